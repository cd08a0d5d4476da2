/*
 * Serializable bean tree for one response: the outer object extends BaseModel and carries one
 * DataBean, which holds a vaildDays string and a list of GroupBean records, each a flat set of
 * int, double, String and Object properties. Every type is plain state with a getter and setter
 * per field and no logic or validation, so values are only as good as whatever fills them. Each
 * nested class implements Serializable on its own, so the whole graph can be serialized together,
 * provided the list and the Object-typed values inside it are serializable as well.
 */
package com.oblarel.NewCloudApp.jiuwei37726.model;

import java.io.Serializable;
import java.util.List;

/**
 * Adds a single data field to what BaseModel provides; that field stays null until setData is
 * called or a deserializer fills it.
 */
public class F4TextModel extends BaseModel implements Serializable {
    /**
     * getData returns this same DataBean instance, not a copy, so changes made through it are
     * visible to every holder of this model.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created and deserialized without an enclosing F4TextModel
     * instance.
     */
    public static class DataBean implements Serializable {

        /**
         * Kept as a String here, unlike the int validDays on each GroupBean; the two are separate
         * fields with different spelling and type, so a value set on one never reaches the other.
         */
        private String vaildDays;

        public String getVaildDays() {
            return vaildDays;
        }

        public void setVaildDays(String vaildDays) {
            this.vaildDays = vaildDays;
        }

        /**
         * Null, not an empty list, until setGroup runs or a deserializer fills it, so callers
         * iterating getGroup must check for null first.
         */
        private List<GroupBean> group;

        public List<GroupBean> getGroup() {
            return group;
        }

        /**
         * Stores the caller's list reference as is, so later additions or removals on that list
         * show through getGroup without another set call.
         */
        public void setGroup(List<GroupBean> group) {
            this.group = group;
        }

        /**
         * One record in the group list; every numeric field is a primitive, so values that were
         * never set read as 0 (or 0.0) rather than null, while String and Object fields read as
         * null.
         */
        public static class GroupBean implements Serializable {

            /**
             * Typed as Object like modelPower, so any value can be stored and is returned
             * unchanged; callers must check the runtime type before casting it.
             */
            private Object allowGroupID;
            private int autoUpdatePostNum;
            private int autoUpdateScore;
            private int autoUpdateTF;
            /**
             * The only floating-point field in the record; every other number here is an int.
             */
            private double autoUpdateXH;
            /**
             * Plain int with no uniqueness check, so two records in the group list can carry the
             * same id.
             */
            private int id;
            private int manageOtherDoc;
            private Object modelPower;
            private String templateFile;
            private String descript;
            private int formID;
            private String groupName;
            private int groupPoint;
            private String groupSetting;
            private String powerList;
            private int showOnReg;
            private int root;
            private int orderID;
            private int powerType;
            private int validDays;
            private int userType;
            private String rclist;

            private int type;
            private int chargeType;
            private int child;
            private int spaceSize;
            private int gtuiguang;

            private int ticheng;
            private int tj;
            private String ts;
            private int tn;

            public int getTicheng() {
                return ticheng;
            }

            public void setTicheng(int ticheng) {
                this.ticheng = ticheng;
            }

            public int getTj() {
                return tj;
            }

            public void setTj(int tj) {
                this.tj = tj;
            }

            public String getTs() {
                return ts;
            }

            public void setTs(String ts) {
                this.ts = ts;
            }

            public int getTn() {
                return tn;
            }

            public void setTn(int tn) {
                this.tn = tn;
            }

            public int getOrderID() {
                return orderID;
            }

            public void setOrderID(int orderID) {
                this.orderID = orderID;
            }

            public int getChargeType() {
                return chargeType;
            }

            public void setChargeType(int chargeType) {
                this.chargeType = chargeType;
            }

            public int getChild() {
                return child;
            }

            public void setChild(int child) {
                this.child = child;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getRoot() {
                return root;
            }

            public void setRoot(int root) {
                this.root = root;
            }

            public int getUserType() {
                return userType;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }

            public String getPowerList() {
                return powerList;
            }

            public void setPowerList(String powerList) {
                this.powerList = powerList;
            }

            public String getDescript() {
                return descript;
            }

            public void setDescript(String descript) {
                this.descript = descript;
            }

            public int getGroupPoint() {
                return groupPoint;
            }

            public void setGroupPoint(int groupPoint) {
                this.groupPoint = groupPoint;
            }

            public int getValidDays() {
                return validDays;
            }

            public void setValidDays(int validDays) {
                this.validDays = validDays;
            }

            public int getPowerType() {
                return powerType;
            }

            public void setPowerType(int powerType) {
                this.powerType = powerType;
            }

            public int getFormID() {
                return formID;
            }

            public void setFormID(int formID) {
                this.formID = formID;
            }

            public int getShowOnReg() {
                return showOnReg;
            }

            public void setShowOnReg(int showOnReg) {
                this.showOnReg = showOnReg;
            }

            public String getTemplateFile() {
                return templateFile;
            }

            public void setTemplateFile(String templateFile) {
                this.templateFile = templateFile;
            }

            public int getSpaceSize() {
                return spaceSize;
            }

            public void setSpaceSize(int spaceSize) {
                this.spaceSize = spaceSize;
            }

            public String getGroupSetting() {
                return groupSetting;
            }

            public void setGroupSetting(String groupSetting) {
                this.groupSetting = groupSetting;
            }

            /**
             * Returns the stored Object without conversion; a caller expecting a particular type
             * gets a ClassCastException if it casts to the wrong one.
             */
            public Object getModelPower() {
                return modelPower;
            }

            public void setModelPower(Object modelPower) {
                this.modelPower = modelPower;
            }

            public int getManageOtherDoc() {
                return manageOtherDoc;
            }

            public void setManageOtherDoc(int manageOtherDoc) {
                this.manageOtherDoc = manageOtherDoc;
            }

            public String getRclist() {
                return rclist;
            }

            public void setRclist(String rclist) {
                this.rclist = rclist;
            }

            public int getGtuiguang() {
                return gtuiguang;
            }

            public void setGtuiguang(int gtuiguang) {
                this.gtuiguang = gtuiguang;
            }

            public Object getAllowGroupID() {
                return allowGroupID;
            }

            public void setAllowGroupID(Object allowGroupID) {
                this.allowGroupID = allowGroupID;
            }

            public int getAutoUpdateTF() {
                return autoUpdateTF;
            }

            public void setAutoUpdateTF(int autoUpdateTF) {
                this.autoUpdateTF = autoUpdateTF;
            }

            public int getAutoUpdatePostNum() {
                return autoUpdatePostNum;
            }

            public void setAutoUpdatePostNum(int autoUpdatePostNum) {
                this.autoUpdatePostNum = autoUpdatePostNum;
            }

            public int getAutoUpdateScore() {
                return autoUpdateScore;
            }

            public void setAutoUpdateScore(int autoUpdateScore) {
                this.autoUpdateScore = autoUpdateScore;
            }

            public double getAutoUpdateXH() {
                return autoUpdateXH;
            }

            public void setAutoUpdateXH(double autoUpdateXH) {
                this.autoUpdateXH = autoUpdateXH;
            }

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            /**
             * Declared after the accessors but an ordinary field of the same record; it defaults
             * to 0 like the other ints.
             */
            private int validtype;

            public int getValidtype() {
                return validtype;
            }

            public void setValidtype(int validtype) {
                this.validtype = validtype;
            }


            private int role;

            public int getRole() {
                return role;
            }

            public void setRole(int role) {
                this.role = role;
            }

            /**
             * String field, null until set, with no format check on what is stored.
             */
            private String validEmail;

            public String getValidEmail() {
                return validEmail;
            }

            public void setValidEmail(String validEmail) {
                this.validEmail = validEmail;
            }
        }
    }
}

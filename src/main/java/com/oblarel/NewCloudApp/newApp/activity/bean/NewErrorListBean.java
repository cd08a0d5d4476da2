/*
 * Integer status with one DataBean holding four lists, type1 to type4. Each list's element is an
 * empty subclass of PracticeModeModel.DataBean. Nothing sets the fields, so they stay 0 or null
 * unless filled by reflection, and any list getter may return null.
 */
package com.oblarel.NewCloudApp.newApp.activity.bean;

import com.oblarel.NewCloudApp.jiuwei37726.model.PracticeModeModel;

import java.util.List;

public class NewErrorListBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The four lists are independent, so one can be null or empty while others hold entries.
     */
    public static class DataBean {

        private List<Type1Bean> type1;
        private List<Type2Bean> type2;
        private List<Type3Bean> type3;
        private List<Type4Bean> type4;

        public List<Type1Bean> getType1() {
            return type1;
        }

        public List<Type2Bean> getType2() {
            return type2;
        }

        public List<Type3Bean> getType3() {
            return type3;
        }

        public List<Type4Bean> getType4() {
            return type4;
        }

        /**
         * The four empty subclasses give each list its own element type while sharing every field
         * of PracticeModeModel.DataBean, so code written for that type accepts any of them.
         */
        public static class Type1Bean extends PracticeModeModel.DataBean {
        }

        public static class Type2Bean extends PracticeModeModel.DataBean {
        }

        public static class Type3Bean extends PracticeModeModel.DataBean {
        }

        public static class Type4Bean extends PracticeModeModel.DataBean {
        }
    }
}

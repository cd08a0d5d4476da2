/*
 * Holds its own status and a list of entries; it does not extend BaseModel, so it has no msg.
 */
package com.oblarel.NewCloudApp.jiuwei37726.model;

import java.util.List;

public class FolderScendModel {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * id is an int here, unlike the String ids in the other list models.
         */
        private int id;
        private String className;
        private String tname;

        public int getId() {
            return id;
        }

        /**
         * Only id and className have setters; tname can only be read.
         */
        public void setId(int id) {
            this.id = id;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getTname() {
            return tname;
        }
    }
}

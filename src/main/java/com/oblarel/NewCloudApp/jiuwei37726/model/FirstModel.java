/*
 * Extends BaseModel, so a reply carries the inherited status and msg next to a list of folder-like
 * entries.
 */
package com.oblarel.NewCloudApp.jiuwei37726.model;

import java.util.List;

public class FirstModel extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * All four values, including id and relatedID, are Strings; a relatedID is matched against
         * ids by text equality only.
         */
        private String id;
        private String appClassName;
        private String folderName;
        private String relatedID;

        public String getId() {
            return id;
        }

        public String getAppClassName() {
            return appClassName;
        }

        public String getFolderName() {
            return folderName;
        }

        public String getRelatedID() {
            return relatedID;
        }
    }
}

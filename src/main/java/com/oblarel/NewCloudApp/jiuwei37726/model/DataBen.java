/*
 * Flat record of three Strings: id, title and classID, with getters only.
 */
package com.oblarel.NewCloudApp.jiuwei37726.model;

public class DataBen {

    private String id;
    private String title;
    private String classID;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getClassID() {
        return classID;
    }
}

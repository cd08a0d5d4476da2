/*
 * Holds one ClassBean record as a mutable Serializable object with plain accessors and no
 * validation. OnlineClass uses it in two ways: as the single pClass entry and as the element type
 * of two lists. Strings stay null and ints stay 0 until their setters run.
 */
package com.oblarel.NewCloudApp.jiuwei37726.bean;

import java.io.Serializable;

public class ClassBean implements Serializable {
    private String img;
    private String tn;
    private String folder;
    private String apptitle;
    /**
     * root and app are primitive ints, unlike the String fields around them. If they were never
     * set they read 0, which looks the same as an explicit 0.
     */
    private int root;
    private int app;
    private String appName;
    /**
     * id and classID are two independent Strings. Nothing in this class keeps them in step, so
     * setting one leaves the other unchanged.
     */
    private String id;
    private String classID;
    /**
     * folder and folderName are stored separately, and neither setter derives one from the other.
     */
    private String folderName;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getApp() {
        return app;
    }

    public void setApp(int app) {
        this.app = app;
    }

    public String getApptitle() {
        return apptitle;
    }

    public void setApptitle(String apptitle) {
        this.apptitle = apptitle;
    }

    public String getClassID() {
        return classID;
    }

    public void setClassID(String classID) {
        this.classID = classID;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public int getRoot() {
        return root;
    }

    public void setRoot(int root) {
        this.root = root;
    }

    public String getTn() {
        return tn;
    }

    public void setTn(String tn) {
        this.tn = tn;
    }

    public String getFolder() {
        return folder;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

/*
 * Entry whose name, int imageurl and belogn are fixed by the constructor. Only type can change
 * afterwards, through setType. The study-tool grid's drag helpers reorder lists of these entries.
 */
package com.oblarel.NewCloudApp.newApp.activity.bean;

public class MyLearnTool {

    private int type;
    private String name;
    private int imageurl;
    private int belogn;

    public MyLearnTool(int type, String name, int imageurl, int belogn) {
        this.type = type;
        this.name = name;
        this.imageurl = imageurl;
        this.belogn = belogn;
    }

    public int getType() {
        return type;
    }

    /**
     * The only setter; name, imageurl and belogn stay as constructed.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getImageurl() {
        return imageurl;
    }

    public int getBelogn() {
        return belogn;
    }
}

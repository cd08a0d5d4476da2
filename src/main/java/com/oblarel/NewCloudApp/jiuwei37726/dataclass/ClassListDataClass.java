/*
 * Article-list reply whose data is an ArrayList of Serializable entries, so one can go into an
 * Intent extra. avgscore is the only int; every other value, id included, is a String.
 */
package com.oblarel.NewCloudApp.jiuwei37726.dataclass;

import java.io.Serializable;
import java.util.ArrayList;

public class ClassListDataClass extends DataClass {

    public ArrayList<ClassListDataInfo> data;

    public static class ClassListDataInfo implements Serializable {
        public String id;
        public String title;
        public String fullTitle;
        public String intro;
        public String comment;
        public int avgscore;
        public String lastHitsTime;
        public String ks_3gpic;
        public String ks_3gtitle;
        public String ks_app;
        public String ks_Video;
        public String ks_appdh;
        public String ks_appdha;
        public String ks_zan;
    }
}

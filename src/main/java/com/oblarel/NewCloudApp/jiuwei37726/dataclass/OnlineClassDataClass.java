/*
 * Online-class reply: data wraps listArtice, whose entries have ClassListDataInfo's fields minus
 * ks_zan. Entries are Serializable but the OnlineClassData wrapper is not, so an Intent or Bundle
 * can carry single entries or the list, not the wrapper.
 */
package com.oblarel.NewCloudApp.jiuwei37726.dataclass;

import java.io.Serializable;
import java.util.List;

public class OnlineClassDataClass extends DataClass {

    public String status;
    public OnlineClassData data;

    public static class OnlineClassData {
        public List<OnlineClassListArtice> listArtice;
    }

    public static class OnlineClassListArtice implements Serializable {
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
    }
}

/*
 * Nests data, then a res list of ResBean items, so callers must null-check both levels before
 * reading an item.
 */
package com.oblarel.NewCloudApp.jiuwei37726.model;

import java.util.List;

public class MyPrcRecordModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ResBean> res;

        public List<ResBean> getRes() {
            return res;
        }

        public static class ResBean {

            private String sjid;
            private String title;
            /**
             * kscount and ksright are Strings; parse both before working out a ratio, and guard a
             * zero count.
             */
            private String kscount;
            private String ksright;

            public String getSjid() {
                return sjid;
            }

            public String getTitle() {
                return title;
            }

            public String getKscount() {
                return kscount;
            }

            public String getKsright() {
                return ksright;
            }
        }
    }
}

/*
 * Article-detail reply: data holds the article's text fields and listCorrelation, the related
 * entries, each with title, comment, lastHitsTime and ks_appdh.
 */
package com.oblarel.NewCloudApp.jiuwei37726.dataclass;

import java.util.List;

public class ArticleDetailsDataClass extends DataClass {

    public ArticleDetailsData data;

    public static class ArticleDetailsData {
        public String title;
        public String intro;
        public String photoUrl;
        public String ks_zan;
        public String origin;
        public String addDate;
        public String articleContent;
        public List<CorrelationDataInfo> listCorrelation;
    }

    public static class CorrelationDataInfo {
        public String title;
        public String comment;
        public String lastHitsTime;
        public String ks_appdh;
    }
}

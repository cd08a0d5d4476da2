/*
 * Holds data made of four lists: images with a title and picUrls; special entries with an id,
 * name, note, date and photo; courses; and articles. Course and article entries declare nothing of
 * their own and inherit every field from CourseFragmentBottomBean.DataBean and ArticeBean.
 */
package com.oblarel.NewCloudApp.newApp.activity.bean;

import com.oblarel.NewCloudApp.jiuwei37726.bean.ArticeBean;
import com.oblarel.NewCloudApp.jiuwei37726.bean.CourseFragmentBottomBean;

import java.io.Serializable;
import java.util.List;

public class XinZiXunBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ImagesBean> images;
        private List<SpecialBean> special;
        private List<CourseBean> course;
        private List<ArticleBean> article;

        public List<ImagesBean> getImages() {
            return images;
        }

        public List<SpecialBean> getSpecial() {
            return special;
        }

        public List<CourseBean> getCourse() {
            return course;
        }

        public List<ArticleBean> getArticle() {
            return article;
        }

        /**
         * Declared Serializable, so an entry can be put into an Intent or Bundle as a Serializable
         * extra. SpecialBean does not declare it.
         */
        public static class ImagesBean implements Serializable {

            private String title;
            /**
             * picUrls is a single String despite the plural name, and nothing in this class splits
             * it.
             */
            private String picUrls;

            public String getTitle() {
                return title;
            }

            public String getPicUrls() {
                return picUrls;
            }
        }

        public static class SpecialBean {

            private String specialID;
            private String specialName;
            private String specialNote;
            /**
             * The add date stays a String as received; no date parsing happens here.
             */
            private String specialAddDate;
            private String photoUrl;

            public String getSpecialID() {
                return specialID;
            }

            public String getSpecialName() {
                return specialName;
            }

            public String getSpecialNote() {
                return specialNote;
            }

            public String getSpecialAddDate() {
                return specialAddDate;
            }

            public String getPhotoUrl() {
                return photoUrl;
            }
        }

        public static class CourseBean extends CourseFragmentBottomBean.DataBean {
        }

        public static class ArticleBean extends ArticeBean {
        }
    }
}

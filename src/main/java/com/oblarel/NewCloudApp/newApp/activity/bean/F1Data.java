/*
 * Integer status wrapping one DataBean that groups a user count and six lists. The lists are
 * headline items reusing ArticeBean, notices, images, purchases with nested order items, learning
 * items reusing CollectVideoBean.DataBean, and work records. Nothing sets any field, so values
 * stay 0 or null unless filled by reflection. Any list getter may return null.
 */
package com.oblarel.NewCloudApp.newApp.activity.bean;

import com.oblarel.NewCloudApp.jiuwei37726.bean.ArticeBean;

import java.util.List;

public class F1Data {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Each getter returns the stored list itself, so a caller that changes it changes this object.
     */
    public static class DataBean {

        private int userCount;
        private List<ToutiaoBean> toutiao;
        private List<NoticeBean> notice;
        private List<ImagesBean> images;
        private List<BuyBean> buy;
        private List<LearnBean> learn;
        private List<WorkRecorderBean> workRecorder;

        public int getUserCount() {
            return userCount;
        }

        public List<ToutiaoBean> getToutiao() {
            return toutiao;
        }

        public List<NoticeBean> getNotice() {
            return notice;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public List<BuyBean> getBuy() {
            return buy;
        }

        public List<LearnBean> getLearn() {
            return learn;
        }

        public List<WorkRecorderBean> getWorkRecorder() {
            return workRecorder;
        }

        /**
         * Adds no fields; extending ArticeBean lets headline items go wherever an ArticeBean is
         * accepted.
         */
        public static class ToutiaoBean extends ArticeBean {
        }

        public static class NoticeBean {

            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }

        public static class ImagesBean {

            /**
             * url and gif_url are separate strings, and neither is checked against the other.
             */
            private String url;
            private String gif_url;

            public String getUrl() {
                return url;
            }

            public String getGif_url() {
                return gif_url;
            }
        }

        public static class BuyBean {

            /**
             * A purchase holds nothing but its list of order items.
             */
            private List<OrderItemsBean> orderItems;

            public List<OrderItemsBean> getOrderItems() {
                return orderItems;
            }

            public static class OrderItemsBean {

                private String title;
                /**
                 * price is a string, so sums or comparisons need parsing first.
                 */
                private String price;
                private String photoUrl;

                public String getTitle() {
                    return title;
                }

                public String getPrice() {
                    return price;
                }

                public String getPhotoUrl() {
                    return photoUrl;
                }
            }
        }

        /**
         * Adds nothing to CollectVideoBean.DataBean; entries share that type's fields and any code
         * written for it.
         */
        public static class LearnBean extends CollectVideoBean.DataBean {
        }

        public static class WorkRecorderBean {

            private String sjid;
            private String title;
            /**
             * tm_type is a string, so compare it as text, not as a number.
             */
            private String tm_type;
            /**
             * kscount and ksright are strings; parse both before computing, e.g., a ratio of the
             * two.
             */
            private String kscount;
            private String ksright;

            public String getSjid() {
                return sjid;
            }

            public String getTitle() {
                return title;
            }

            public String getTm_type() {
                return tm_type;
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

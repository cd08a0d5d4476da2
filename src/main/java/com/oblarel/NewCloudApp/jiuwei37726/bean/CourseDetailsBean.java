/*
 * Models one course-details reply as an envelope of status, page, pageSize and msg around a single
 * DataBean. That DataBean holds a list of RelativeProductBean records and a list of PhotosBean
 * entries. Values flow only from the setters to the getters, with no parsing, defaulting or
 * cross-checking between fields. Only the three nested classes implement Serializable; the
 * envelope does not. A DataBean can therefore go through Java serialization on its own, but
 * writing a CourseDetailsBean with ObjectOutputStream throws NotSerializableException.
 */
package com.oblarel.NewCloudApp.jiuwei37726.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description:课程详情
 */
public class CourseDetailsBean {

    /**
     * status and page are primitive ints, so if they are missing they read 0. Code that checks
     * status cannot tell an absent value from a real 0.
     */
    private int status;
    private int page;
    /**
     * pageSize and msg are typed Object, so any runtime type is accepted. A reader must test the
     * type with instanceof before casting. CourseFragmentBottomBean, by contrast, declares
     * pageSize as an int.
     */
    private Object pageSize;
    private Object msg;
    /**
     * data is a single DataBean, not a list, and stays null until setData runs, so
     * getData().getTitle() needs a null check first.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public Object getPageSize() {
        return pageSize;
    }

    public void setPageSize(Object pageSize) {
        this.pageSize = pageSize;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Describes one course record. The Object-typed attr, the numeric kbprice and the String
     * prices sit side by side without any conversion between them. relativeProduct and photos are
     * typed lists here, while in RelativeProductBean the same two names are plain Object. That is
     * why the typed nesting goes only one level deep.
     */
    public static class DataBean implements Serializable {
        /**
         * attr is an Object with no shape fixed by this class, while attrID beside it is an int.
         * The class does not link one to the other.
         */
        private Object attr;
        /**
         * kbprice is a double, but price and price_Member are Strings. To compare or add them, a
         * caller must first parse the strings, for example with Double.parseDouble, which throws
         * NumberFormatException on text that is not a number.
         */
        private double kbprice;
        /**
         * id is an int here, while ArticeBean and ClassBean use String ids; it reads 0 until set.
         */
        private int id;
        private String proIntro;
        private String price_Member;
        private String ks_Type;
        private String ks_shixi;
        private String ks_baoguo;
        private String ks_keshi;
        private String ks_youhui;
        private String ks_book;
        private String ks_jiuye;
        private String ks_shuoming;
        /**
         * ks_xuni is an int in this class but a String in RelativeProductBean and in
         * CourseFragmentBottomBean.DataBean. Copying it across therefore needs String.valueOf in
         * one direction and Integer.parseInt in the other.
         */
        private int ks_xuni;
        /**
         * price and price_Member are held as text exactly as given, so a value such as "99.00"
         * stays a string until the caller converts it.
         */
        private String price;
        private int attrID;
        private String title;
        /**
         * photoUrl is a single String, kept apart from the bigPicUrl and smallPicUrl entries in
         * photos. Nothing here checks that it matches any of them.
         */
        private String photoUrl;
        /**
         * hits and tid are Strings stored as is; hits needs parsing before any numeric use.
         */
        private String hits;
        private String tid;
        /**
         * The setter stores the list reference it is given, so any change the caller later makes
         * to that list shows through getRelativeProduct. The list is null until set, which is a
         * different case from an empty list of size 0.
         */
        private List<RelativeProductBean> relativeProduct;
        /**
         * photos keeps whatever order it was set in. Each PhotosBean has an orderID, but nothing
         * in this class sorts by it.
         */
        private List<PhotosBean> photos;
        /**
         * ks_video is written in lower case here, whereas ArticeBean has ks_Video, so matching
         * fields by exact name would not treat the two as one.
         */
        private String ks_video;

        public String getKs_video() {
            return ks_video;
        }

        public void setKs_video(String ks_video) {
            this.ks_video = ks_video;
        }

        public Object getAttr() {
            return attr;
        }

        public void setAttr(Object attr) {
            this.attr = attr;
        }

        public double getKbprice() {
            return kbprice;
        }

        public void setKbprice(double kbprice) {
            this.kbprice = kbprice;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getProIntro() {
            return proIntro;
        }

        public void setProIntro(String proIntro) {
            this.proIntro = proIntro;
        }

        public String getPrice_Member() {
            return price_Member;
        }

        public void setPrice_Member(String price_Member) {
            this.price_Member = price_Member;
        }

        public String getKs_Type() {
            return ks_Type;
        }

        public void setKs_Type(String ks_Type) {
            this.ks_Type = ks_Type;
        }

        public String getKs_shixi() {
            return ks_shixi;
        }

        public void setKs_shixi(String ks_shixi) {
            this.ks_shixi = ks_shixi;
        }

        public String getKs_baoguo() {
            return ks_baoguo;
        }

        public void setKs_baoguo(String ks_baoguo) {
            this.ks_baoguo = ks_baoguo;
        }

        public String getKs_keshi() {
            return ks_keshi;
        }

        public void setKs_keshi(String ks_keshi) {
            this.ks_keshi = ks_keshi;
        }

        public String getKs_youhui() {
            return ks_youhui;
        }

        public void setKs_youhui(String ks_youhui) {
            this.ks_youhui = ks_youhui;
        }

        public String getKs_book() {
            return ks_book;
        }

        public void setKs_book(String ks_book) {
            this.ks_book = ks_book;
        }

        public String getKs_jiuye() {
            return ks_jiuye;
        }

        public void setKs_jiuye(String ks_jiuye) {
            this.ks_jiuye = ks_jiuye;
        }

        public String getKs_shuoming() {
            return ks_shuoming;
        }

        public void setKs_shuoming(String ks_shuoming) {
            this.ks_shuoming = ks_shuoming;
        }

        public int getKs_xuni() {
            return ks_xuni;
        }

        public void setKs_xuni(int ks_xuni) {
            this.ks_xuni = ks_xuni;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getAttrID() {
            return attrID;
        }

        public void setAttrID(int attrID) {
            this.attrID = attrID;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public List<RelativeProductBean> getRelativeProduct() {
            return relativeProduct;
        }

        public void setRelativeProduct(List<RelativeProductBean> relativeProduct) {
            this.relativeProduct = relativeProduct;
        }

        public List<PhotosBean> getPhotos() {
            return photos;
        }

        /**
         * The list is stored by reference, as with setRelativeProduct. Passing null clears it, and
         * later reads then return null.
         */
        public void setPhotos(List<PhotosBean> photos) {
            this.photos = photos;
        }

        /**
         * Describes one related record. It has the same field names as its enclosing DataBean
         * except ks_video, but declares ks_xuni as a String and relativeProduct and photos as
         * Object. A list read from it is therefore untyped and must be checked before any cast.
         */
        public static class RelativeProductBean implements Serializable {
            private Object attr;
            private int id;
            /**
             * kbprice is a double, while price and price_Member stay Strings, as in the enclosing
             * DataBean; it reads 0.0 until set.
             */
            private double kbprice;
            private String proIntro;
            private String price_Member;
            private String ks_Type;
            private String ks_shixi;
            private String ks_baoguo;
            private String ks_keshi;
            private String ks_youhui;
            private String ks_book;
            private String ks_jiuye;
            private String ks_shuoming;
            /**
             * This String ks_xuni differs from the int of the same name in the enclosing DataBean,
             * so the two cannot be assigned to each other directly.
             */
            private String ks_xuni;
            private String price;
            private int attrID;
            private String title;
            private String photoUrl;
            private String hits;
            private String tid;
            /**
             * relativeProduct and photos take any Object and keep it unchanged. A reader expecting
             * a List must check with instanceof before casting, or the cast may throw
             * ClassCastException.
             */
            private Object relativeProduct;
            private Object photos;

            public Object getAttr() {
                return attr;
            }

            public void setAttr(Object attr) {
                this.attr = attr;
            }

            public double getKbprice() {
                return kbprice;
            }

            public void setKbprice(double kbprice) {
                this.kbprice = kbprice;
            }

            public Object getRelativeProduct() {
                return relativeProduct;
            }

            public void setRelativeProduct(Object relativeProduct) {
                this.relativeProduct = relativeProduct;
            }

            public Object getPhotos() {
                return photos;
            }

            public void setPhotos(Object photos) {
                this.photos = photos;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getProIntro() {
                return proIntro;
            }

            public void setProIntro(String proIntro) {
                this.proIntro = proIntro;
            }

            public String getPrice_Member() {
                return price_Member;
            }

            public void setPrice_Member(String price_Member) {
                this.price_Member = price_Member;
            }

            public String getKs_Type() {
                return ks_Type;
            }

            public void setKs_Type(String ks_Type) {
                this.ks_Type = ks_Type;
            }

            public String getKs_shixi() {
                return ks_shixi;
            }

            public void setKs_shixi(String ks_shixi) {
                this.ks_shixi = ks_shixi;
            }

            public String getKs_baoguo() {
                return ks_baoguo;
            }

            public void setKs_baoguo(String ks_baoguo) {
                this.ks_baoguo = ks_baoguo;
            }

            public String getKs_keshi() {
                return ks_keshi;
            }

            public void setKs_keshi(String ks_keshi) {
                this.ks_keshi = ks_keshi;
            }

            public String getKs_youhui() {
                return ks_youhui;
            }

            public void setKs_youhui(String ks_youhui) {
                this.ks_youhui = ks_youhui;
            }

            public String getKs_book() {
                return ks_book;
            }

            public void setKs_book(String ks_book) {
                this.ks_book = ks_book;
            }

            public String getKs_jiuye() {
                return ks_jiuye;
            }

            public void setKs_jiuye(String ks_jiuye) {
                this.ks_jiuye = ks_jiuye;
            }

            public String getKs_shuoming() {
                return ks_shuoming;
            }

            public void setKs_shuoming(String ks_shuoming) {
                this.ks_shuoming = ks_shuoming;
            }

            public String getKs_xuni() {
                return ks_xuni;
            }

            public void setKs_xuni(String ks_xuni) {
                this.ks_xuni = ks_xuni;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getAttrID() {
                return attrID;
            }

            public void setAttrID(int attrID) {
                this.attrID = attrID;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPhotoUrl() {
                return photoUrl;
            }

            public void setPhotoUrl(String photoUrl) {
                this.photoUrl = photoUrl;
            }

            public String getHits() {
                return hits;
            }

            public void setHits(String hits) {
                this.hits = hits;
            }

            public String getTid() {
                return tid;
            }

            public void setTid(String tid) {
                this.tid = tid;
            }
        }

        /**
         * Describes one picture entry with a large and a small image URL, a groupName and an
         * orderID. Every field is only stored and returned. The ints proID and orderID read 0 when
         * unset, and nothing here ties proID to the DataBean whose photos list holds this entry.
         */
        public static class PhotosBean implements Serializable {
            private int id;
            private int proID;
            private String bigPicUrl;
            private String smallPicUrl;
            private String groupName;
            /**
             * orderID is only a stored number. This class has no comparator and does no sorting,
             * so ordering by it is up to the caller.
             */
            private int orderID;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getProID() {
                return proID;
            }

            public void setProID(int proID) {
                this.proID = proID;
            }

            public String getBigPicUrl() {
                return bigPicUrl;
            }

            public void setBigPicUrl(String bigPicUrl) {
                this.bigPicUrl = bigPicUrl;
            }

            public String getSmallPicUrl() {
                return smallPicUrl;
            }

            public void setSmallPicUrl(String smallPicUrl) {
                this.smallPicUrl = smallPicUrl;
            }

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public int getOrderID() {
                return orderID;
            }

            public void setOrderID(int orderID) {
                this.orderID = orderID;
            }
        }
    }
}

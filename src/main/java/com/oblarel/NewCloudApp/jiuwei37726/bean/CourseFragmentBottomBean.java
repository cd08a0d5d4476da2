/*
 * Models a paged list reply as status, page, pageSize and msg wrapped around a List of DataBean
 * records. It differs from CourseDetailsBean in two ways: data is a list rather than one object,
 * and pageSize is an int rather than an Object. Only the nested DataBean implements Serializable;
 * the envelope does not. All accessors just store or return values, without computing or
 * validating anything.
 */
package com.oblarel.NewCloudApp.jiuwei37726.bean;

import java.io.Serializable;
import java.util.List;

public class CourseFragmentBottomBean {
    /**
     * status and page are primitive ints, so an absent value reads 0, the same as an explicit 0.
     */
    private int status;
    private int page;
    /**
     * pageSize is only stored. Nothing here computes offsets from page and pageSize or checks that
     * the size of data matches pageSize.
     */
    private int pageSize;
    /**
     * msg is typed Object, so its runtime type must be checked before a cast.
     */
    private Object msg;
    /**
     * data is null until setData runs, and the getter returns the same list reference it was
     * given. A caller should handle both null and an empty list of size 0.
     */
    private List<DataBean> data;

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

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Describes one list entry. It has the same field names and types as
     * CourseDetailsBean.DataBean.RelativeProductBean, but the two are separate classes with no
     * shared supertype. One cannot be assigned to the other, so moving data between them means
     * copying field by field.
     */
    public static class DataBean implements Serializable {
        private Object attr;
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
         * ks_xuni is a String here, while CourseDetailsBean.DataBean declares it as an int, so
         * moving it there needs Integer.parseInt. That call throws NumberFormatException on text
         * that is not a number.
         */
        private String ks_xuni;
        /**
         * price and price_Member are Strings, while kbprice is a double, so comparing them means
         * parsing the strings first.
         */
        private String price;
        private int attrID;
        private String title;
        private String photoUrl;
        private String hits;
        private String tid;
        /**
         * relativeProduct and photos are typed Object, not the typed lists used in
         * CourseDetailsBean.DataBean, so a reader must check the runtime type before casting.
         */
        private Object relativeProduct;
        private Object photos;
        /**
         * kbprice is declared last, but its accessors come first. It reads 0.0 until set, which
         * cannot be told apart from a real zero.
         */
        private double kbprice;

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
}

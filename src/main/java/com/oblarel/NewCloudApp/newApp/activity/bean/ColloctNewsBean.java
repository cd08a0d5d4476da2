/*
 * Holds a paged list of article records as plain mutable data. An outer object carries a status
 * code, a page number, a page size and a message alongside a list of nested DataBean records. Each
 * DataBean carries dozens of per-article text, counter, flag and timestamp fields. No method
 * computes anything: every getter returns its field as stored and every setter overwrites it
 * without checks, so whatever code fills these objects decides their contents. No call order is
 * needed, but any field never set keeps its Java default, which is 0 for numbers and null for
 * references.
 */
package com.oblarel.NewCloudApp.newApp.activity.bean;

import java.util.List;

/**
 * The outer class declares no constructor, so it is built through the implicit no-argument one and
 * filled field by field through setters. It defines no equals or hashCode either, so two instances
 * holding the same values compare unequal.
 */
public class ColloctNewsBean {

    /**
     * status is a primitive int, so an instance that was never given one reports 0, and callers
     * cannot tell that apart from an explicit 0.
     */
    private int status;
    private int page;
    /**
     * pageSize is typed Object while page is int, so it can hold any value or null. Callers must
     * check its runtime type before treating it as a number.
     */
    private Object pageSize;
    /**
     * msg is likewise Object rather than String, so reading it as text needs a type check or
     * String.valueOf. It stays null until setMsg is called.
     */
    private Object msg;
    /**
     * data stays null until setData runs, so a fresh instance has no list at all rather than an
     * empty one. Code that iterates getData must guard against null.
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

    /**
     * Returns the very list reference held in the field, not a copy, so adding or removing
     * elements through the result changes this object's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list as is, so the caller and this object share it and later changes by
     * either side are visible to both. Passing null removes the list.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * DataBean is a static nested class, so its instances need no enclosing ColloctNewsBean and
     * can be created, kept and passed around on their own. It defines no equals or hashCode, so
     * List.contains on two records with the same id still treats them as different.
     */
    public static class DataBean {

        private String otid;
        private int oid;
        private int orderid;
        private int avgscore;
        /**
         * channel, jsid, ks_zs and ks_ketang are typed Object, so they accept any value including
         * null. Readers must check the runtime type before casting.
         */
        private Object channel;
        private String title;
        private String tid;
        private int hits;
        /**
         * photoUrl and ks_3gpic are separate String fields, and neither getter falls back to the
         * other when its own field is null.
         */
        private String photoUrl;
        private String ks_down;
        private String arrGroupID;
        /**
         * addDate, lastHitsTime, modifyDate and signDateEnd are long rather than int, so a value
         * outside the int range, such as 4000000000, is stored without overflow.
         */
        private long addDate;
        private String intro;
        private String fullTitle;
        private long lastHitsTime;
        private String ks_3gpic;
        private String articleContent;

        /**
         * This accessor pair sits among the field declarations. Java resolves fields wherever they
         * are declared in the class body, so the placement has no effect on behaviour.
         */
        public String getArticleContent() {
            return articleContent;
        }

        public void setArticleContent(String articleContent) {
            this.articleContent = articleContent;
        }

        private String author;
        private int ks_app;
        private String ks_Video;
        private String origin;
        private String rank;
        private int ks_zan;
        private String ks_3gtitle;
        private String ks_appdh;
        private String ks_appdha;
        private int verific;
        private int chargeType;
        private String inputer;
        private String ks_kecheng;
        private String keyWords;
        private String titleType;
        private int showComment;
        /**
         * titleFontColor and titleFontType are kept as strings exactly as set, and nothing in this
         * class parses or checks them.
         */
        private String titleFontColor;
        private String titleFontType;
        private Object jsid;
        private int changes;
        private int popular;
        private int strip;
        /**
         * isTop, isSign, isVideo and the other flag-like values are int rather than boolean. Their
         * setters accept any integer, and nothing here limits them to 0 or 1.
         */
        private int isTop;
        /**
         * id is separate from oid, postID and orderid. Each is its own int field with its own
         * accessor pair, so setting one leaves the others unchanged.
         */
        private int id;
        /**
         * comment and cmtNum are two independent int fields. Setting one does not update the
         * other, so code that fills both must keep them consistent if both are read.
         */
        private int  comment;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        private int infoPurview;
        private int readPoint;
        private int pitchTime;
        private int isSign;
        private int signDateLimit;
        private int isVideo;
        private int postID;
        private Object ks_zs;
        private long modifyDate;
        private int cmtNum;
        private int ks_sjtj;
        private String wapTemplateID;

        public String getWapTemplateID() {
            return wapTemplateID;
        }

        public void setWapTemplateID(String wapTemplateID) {
            this.wapTemplateID = wapTemplateID;
        }

        /**
         * getRelatedID reads relatedID, which is declared further down. No DataBean field has an
         * initializer, so declaration order never changes the values seen.
         */
        public String getRelatedID() {
            return relatedID;
        }

        public void setRelatedID(String relatedID) {
            this.relatedID = relatedID;
        }

        private String relatedID;

        /**
         * Returns 0 for a record whose signDateEnd was never set, because the long field starts at
         * zero.
         */
        public long getSignDateEnd() {
            return signDateEnd;
        }

        public void setSignDateEnd(long signDateEnd) {
            this.signDateEnd = signDateEnd;
        }

        public String getOtid() {
            return otid;
        }

        public void setOtid(String otid) {
            this.otid = otid;
        }

        public int getOid() {
            return oid;
        }

        public void setOid(int oid) {
            this.oid = oid;
        }

        public int getOrderid() {
            return orderid;
        }

        public void setOrderid(int orderid) {
            this.orderid = orderid;
        }

        public int getAvgscore() {
            return avgscore;
        }

        public void setAvgscore(int avgscore) {
            this.avgscore = avgscore;
        }

        public Object getChannel() {
            return channel;
        }

        public void setChannel(Object channel) {
            this.channel = channel;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public int getHits() {
            return hits;
        }

        public void setHits(int hits) {
            this.hits = hits;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getKs_down() {
            return ks_down;
        }

        public void setKs_down(String ks_down) {
            this.ks_down = ks_down;
        }

        /**
         * ks_shop is declared between accessor pairs rather than with the other fields, which
         * changes nothing at runtime. Like every String field in this class, it starts as null.
         */
        private String ks_shop;

        public String getKs_shop() {
            return ks_shop;
        }

        public void setKs_shop(String ks_shop) {
            this.ks_shop = ks_shop;
        }

        public String getArrGroupID() {
            return arrGroupID;
        }

        public void setArrGroupID(String arrGroupID) {
            this.arrGroupID = arrGroupID;
        }

        public long getAddDate() {
            return addDate;
        }

        public void setAddDate(long addDate) {
            this.addDate = addDate;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getFullTitle() {
            return fullTitle;
        }

        public void setFullTitle(String fullTitle) {
            this.fullTitle = fullTitle;
        }

        public long getLastHitsTime() {
            return lastHitsTime;
        }

        public void setLastHitsTime(long lastHitsTime) {
            this.lastHitsTime = lastHitsTime;
        }

        public String getKs_3gpic() {
            return ks_3gpic;
        }

        public void setKs_3gpic(String ks_3gpic) {
            this.ks_3gpic = ks_3gpic;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public int getKs_app() {
            return ks_app;
        }

        public void setKs_app(int ks_app) {
            this.ks_app = ks_app;
        }

        public String getKs_Video() {
            return ks_Video;
        }

        public void setKs_Video(String ks_Video) {
            this.ks_Video = ks_Video;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public int getKs_zan() {
            return ks_zan;
        }

        public void setKs_zan(int ks_zan) {
            this.ks_zan = ks_zan;
        }

        public String getKs_3gtitle() {
            return ks_3gtitle;
        }

        public void setKs_3gtitle(String ks_3gtitle) {
            this.ks_3gtitle = ks_3gtitle;
        }

        public String getKs_appdh() {
            return ks_appdh;
        }

        public void setKs_appdh(String ks_appdh) {
            this.ks_appdh = ks_appdh;
        }

        public String getKs_appdha() {
            return ks_appdha;
        }

        public void setKs_appdha(String ks_appdha) {
            this.ks_appdha = ks_appdha;
        }

        public int getVerific() {
            return verific;
        }

        public void setVerific(int verific) {
            this.verific = verific;
        }

        public int getChargeType() {
            return chargeType;
        }

        public void setChargeType(int chargeType) {
            this.chargeType = chargeType;
        }

        public String getInputer() {
            return inputer;
        }

        public void setInputer(String inputer) {
            this.inputer = inputer;
        }

        public String getKs_kecheng() {
            return ks_kecheng;
        }

        public void setKs_kecheng(String ks_kecheng) {
            this.ks_kecheng = ks_kecheng;
        }

        public String getKeyWords() {
            return keyWords;
        }

        public void setKeyWords(String keyWords) {
            this.keyWords = keyWords;
        }

        public String getTitleType() {
            return titleType;
        }

        public void setTitleType(String titleType) {
            this.titleType = titleType;
        }

        public int getShowComment() {
            return showComment;
        }

        public void setShowComment(int showComment) {
            this.showComment = showComment;
        }

        public String getTitleFontColor() {
            return titleFontColor;
        }

        public void setTitleFontColor(String titleFontColor) {
            this.titleFontColor = titleFontColor;
        }

        public String getTitleFontType() {
            return titleFontType;
        }

        public void setTitleFontType(String titleFontType) {
            this.titleFontType = titleFontType;
        }

        public Object getJsid() {
            return jsid;
        }

        public void setJsid(Object jsid) {
            this.jsid = jsid;
        }

        public String getFname() {
            return fname;
        }

        public void setFname(String fname) {
            this.fname = fname;
        }

        private String fname;

        public int getRefreshTF() {
            return refreshTF;
        }

        public void setRefreshTF(int refreshTF) {
            this.refreshTF = refreshTF;
        }

        private int refreshTF;

        public int getPicNews() {
            return picNews;
        }

        public void setPicNews(int picNews) {
            this.picNews = picNews;
        }

        private int picNews;

        public int getChanges() {
            return changes;
        }

        public void setChanges(int changes) {
            this.changes = changes;
        }

        public int getRecommend() {
            return recommend;
        }

        public void setRecommend(int recommend) {
            this.recommend = recommend;
        }

        private int recommend;

        public int getRolls() {
            return rolls;
        }

        public void setRolls(int rolls) {
            this.rolls = rolls;
        }

        private int rolls;

        public int getStrip() {
            return strip;
        }

        public void setStrip(int strip) {
            this.strip = strip;
        }

        public int getPopular() {
            return popular;
        }

        public void setPopular(int popular) {
            this.popular = popular;
        }

        public int getSlide() {
            return slide;
        }

        public void setSlide(int slide) {
            this.slide = slide;
        }

        private int slide;

        public int getIsTop() {
            return isTop;
        }

        public void setIsTop(int isTop) {
            this.isTop = isTop;
        }

        public int getDelTF() {
            return delTF;
        }

        public void setDelTF(int delTF) {
            this.delTF = delTF;
        }

        /**
         * delTF is stored like any other int, and nothing in this class filters records by it, so
         * a list from getData can contain records with any value here.
         */
        private int delTF;

        public int getInfoPurview() {
            return infoPurview;
        }

        public void setInfoPurview(int infoPurview) {
            this.infoPurview = infoPurview;
        }

        public int getReadPoint() {
            return readPoint;
        }

        public void setReadPoint(int readPoint) {
            this.readPoint = readPoint;
        }

        public int getPitchTime() {
            return pitchTime;
        }

        public void setPitchTime(int pitchTime) {
            this.pitchTime = pitchTime;
        }

        public int getReadTimes() {
            return readTimes;
        }

        public void setReadTimes(int readTimes) {
            this.readTimes = readTimes;
        }

        private int readTimes;

        public int getDividePercent() {
            return dividePercent;
        }

        public void setDividePercent(int dividePercent) {
            this.dividePercent = dividePercent;
        }

        /**
         * dividePercent is a plain int with no range check, so a value below 0 or above 100 is
         * stored unchanged.
         */
        private int dividePercent;

        /**
         * hits, hitsByDay, hitsByWeek and hitsByMonth are independent counters. setHits does not
         * update the per-period ones, and none of them is computed from another.
         */
        public int getHitsByDay() {
            return hitsByDay;
        }

        public void setHitsByDay(int hitsByDay) {
            this.hitsByDay = hitsByDay;
        }

        private int hitsByDay;

        public int getHitsByWeek() {
            return hitsByWeek;
        }

        public void setHitsByWeek(int hitsByWeek) {
            this.hitsByWeek = hitsByWeek;
        }

        private int hitsByWeek;

        public int getHitsByMonth() {
            return hitsByMonth;
        }

        public void setHitsByMonth(int hitsByMonth) {
            this.hitsByMonth = hitsByMonth;
        }

        private int hitsByMonth;

        /**
         * title, fullTitle, ks_3gtitle and pageTitle are separate String fields, and none is
         * derived from another. Each getter returns only what its own setter stored, or null.
         */
        private String pageTitle;

        public String getPageTitle() {
            return pageTitle;
        }

        public void setPageTitle(String pageTitle) {
            this.pageTitle = pageTitle;
        }

        public int getIsSign() {
            return isSign;
        }

        public void setIsSign(int isSign) {
            this.isSign = isSign;
        }

        public String getSignUser() {
            return signUser;
        }

        public void setSignUser(String signUser) {
            this.signUser = signUser;
        }

        private String signUser;

        public int getSignDateLimit() {
            return signDateLimit;
        }

        public void setSignDateLimit(int signDateLimit) {
            this.signDateLimit = signDateLimit;
        }

        /**
         * signDateEnd is long while signDateLimit is int. Both are plain stored values, and no
         * method compares or combines them.
         */
        private long signDateEnd;

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        private String province;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        private String city;

        public int getIsVideo() {
            return isVideo;
        }

        public void setIsVideo(int isVideo) {
            this.isVideo = isVideo;
        }

        public String getMapMarker() {
            return mapMarker;
        }

        public void setMapMarker(String mapMarker) {
            this.mapMarker = mapMarker;
        }

        public int getPostID() {
            return postID;
        }

        public void setPostID(int postID) {
            this.postID = postID;
        }

        public String getPostTable() {
            return postTable;
        }

        public void setPostTable(String postTable) {
            this.postTable = postTable;
        }

        /**
         * postTable and mapMarker are declared after their accessors, which is legal Java. Both
         * start as null until their setters run.
         */
        private String postTable;
        private String mapMarker;

        public Object getKs_zs() {
            return ks_zs;
        }

        public void setKs_zs(Object ks_zs) {
            this.ks_zs = ks_zs;
        }

        public String getSeotitle() {
            return seotitle;
        }

        public void setSeotitle(String seotitle) {
            this.seotitle = seotitle;
        }

        public String getSeokeyWord() {
            return seokeyWord;
        }

        public void setSeokeyWord(String seokeyWord) {
            this.seokeyWord = seokeyWord;
        }

        public String getSeodescript() {
            return seodescript;
        }

        public void setSeodescript(String seodescript) {
            this.seodescript = seodescript;
        }

        /**
         * The three seo fields are plain strings with no length or content checks, and each starts
         * as null.
         */
        private String seotitle;
        private String seokeyWord;
        private String seodescript;

        public long getModifyDate() {
            return modifyDate;
        }

        public void setModifyDate(long modifyDate) {
            this.modifyDate = modifyDate;
        }

        public int getCmtNum() {
            return cmtNum;
        }

        public void setCmtNum(int cmtNum) {
            this.cmtNum = cmtNum;
        }

        public int getKs_sjtj() {
            return ks_sjtj;
        }

        public void setKs_sjtj(int ks_sjtj) {
            this.ks_sjtj = ks_sjtj;
        }

        public Object getKs_ketang() {
            return ks_ketang;
        }

        public void setKs_ketang(Object ks_ketang) {
            this.ks_ketang = ks_ketang;
        }

        /**
         * A value passed to setKs_ketang comes back from getKs_ketang as the same reference, with
         * no conversion or copy.
         */
        private Object ks_ketang;
        /**
         * getComment reads only the int comment field. getShowComment and getCmtNum each read
         * their own separate fields, so the three can disagree.
         */
        public int getComment() {
            return comment;
        }

        public void setComment(int comment) {
            this.comment = comment;
        }
    }
}

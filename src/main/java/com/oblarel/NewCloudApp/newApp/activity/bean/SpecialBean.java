/*
 * Holds a response with a status code, paging fields and a message, decoded by Gson, with the
 * payload in a nested DataBean. Gson fills each field by reflection and matches it to the JSON key
 * of the same name, unless @SerializedName gives another key, as in DataBean, whose numeric keys
 * "1" and "5" become articles and list5. Each entry in articles is a _$1Bean, a flat holder of
 * strings, numbers and a few untyped values. Nothing here checks or computes anything; each
 * accessor reads or writes exactly one field. Every class implements Serializable, so a decoded
 * tree can pass through Java serialization as one object.
 */
package com.oblarel.NewCloudApp.newApp.activity.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson builds this with the implicit no-arg constructor, so any key absent from the JSON leaves
 * int fields at 0 and reference fields at null. No serialVersionUID is declared, so the JVM
 * derives one from the class shape. Adding or removing a field therefore changes it and makes
 * copies serialized before the change unreadable; the same holds for both nested classes.
 */
public class SpecialBean implements Serializable{

    /**
     * Stored as received; nothing in this class interprets its values. An absent key or a JSON
     * null both leave 0, so a 0 here cannot be told apart from a missing status.
     */
    private int status;
    private int page;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON token. A number arrives as
     * Double, text as String, an object as a map, an array as a list, and null stays null. For
     * example, JSON 10 gives Double 10.0, not Integer 10.
     */
    private Object pageSize;
    /**
     * Untyped with the same decoding rules as pageSize. A JSON string arrives as String, but a
     * number or object here would arrive as Double or a map, so check the type before casting.
     */
    private Object msg;
    /**
     * Null when the response has no "data" key or carries null there, so callers of getData() need
     * a null check before reading either list.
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

    /**
     * To use a JSON pageSize of 20 as an int, check instanceof Number and call intValue(). A
     * direct (Integer) cast of the Double 20.0 throws ClassCastException.
     */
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
     * Returns this bean's own instance, so changes made through the returned object show up here
     * too.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("1")
        private List<_$1Bean> articles;
        /**
         * With a wildcard element type, Gson decodes each element as a plain Object (map, list,
         * String, Double), not as a bean. A caller needing typed entries must convert them itself.
         */
        @SerializedName("5")
        private List<?> list5;

        /**
         * Null if key "1" was missing or null. An empty JSON array gives an empty list, not null.
         */
        public List<_$1Bean> get_$1() {
            return articles;
        }

        /**
         * Stores the given reference as is, so later edits the caller makes to that list show
         * through this bean.
         */
        public void set_$1(List<_$1Bean> articles) {
            this.articles = articles;
        }

        public List<?> get_$5() {
            return list5;
        }

        public void set_$5(List<?> list5) {
            this.list5 = list5;
        }

        /**
         * One entry of the "1" list. Under Gson's default naming, each field takes the JSON key
         * spelled exactly like it, case included, so "ks_Video" and "ks_video" are different keys.
         * A mismatch does not raise an error; it just leaves the field at its default.
         */
        public static class _$1Bean implements Serializable{

            /**
             * Kept as text. Gson's string decoding also accepts a JSON number here and keeps its
             * digits, so 123 becomes "123"; tid, rank and the other String fields behave the same
             * way.
             */
            private String otid;
            /**
             * int fields accept a JSON number only if it fits the int range with no fractional
             * part. For example, 2.0 decodes as 2, but 2.5 or 3000000000 throws, and the exception
             * ends the whole fromJson call, not just this entry.
             */
            private int oid;
            private int orderid;
            private int avgscore;
            /**
             * Untyped like pageSize in the outer class. The same goes for jsid, ks_zs and
             * ks_ketang below, each of which may hold a Double, String, map, list or null
             * depending on the JSON.
             */
            private Object channel;
            private int id;
            private String origin;
            private int comment;
            private String ks_down;
            private String ks_shop;
            private String photoUrl;
            private String arrGroupID;
            /**
             * Held as long, unlike the counters, so a value above 2147483647 decodes here where an
             * int field would fail. lastHitsTime, signDateEnd and modifyDate follow the same rule.
             * Nothing converts these values, so callers must know their unit.
             */
            private long addDate;
            private String title;
            private String intro;
            private String fullTitle;
            private long lastHitsTime;
            private String ks_3gpic;
            private String articleContent;
            private String author;
            /**
             * Counters such as hits, the hitsBy fields and cmtNum are plain ints with no bounds
             * check, so a negative number from the JSON is stored unchanged.
             */
            private int hits;
            private int ks_app;
            private String ks_Video;
            private String rank;
            private String tid;
            private int ks_zan;
            private String ks_3gtitle;
            private String ks_appdh;
            private String ks_appdha;
            private int verific;
            private int chargeType;
            private String ks_kecheng;
            private String keyWords;
            private String titleType;
            private int showComment;
            private String titleFontColor;
            private String titleFontType;
            private Object jsid;
            private String fname;
            /**
             * The int fields from here to isTop are kept as raw numbers. Nothing here limits them
             * to 0 or 1, so code that reads them should compare against the exact values it
             * expects.
             */
            private int refreshTF;
            private int picNews;
            private int changes;
            private int recommend;
            private int rolls;
            private int strip;
            private int popular;
            private int slide;
            private int isTop;
            private int delTF;
            private int infoPurview;
            private int readPoint;
            private int pitchTime;
            private int readTimes;
            private int dividePercent;
            private int hitsByDay;
            private int hitsByWeek;
            private int hitsByMonth;
            private String inputer;
            private String pageTitle;
            private String wapTemplateID;
            /**
             * Held as int rather than boolean, so a JSON true or false at this key fails to decode
             * and aborts the parse. The same is true of every int field in this class.
             */
            private int isSign;
            private String signUser;
            private int signDateLimit;
            private long signDateEnd;
            private String province;
            private String city;
            private int isVideo;
            private String mapMarker;
            private int postID;
            private String postTable;
            private Object ks_zs;
            private String seotitle;
            private String seokeyWord;
            private String seodescript;
            private long modifyDate;
            private int cmtNum;
            private String relatedID;
            private Object ks_ketang;
            /**
             * Last mapped field. Gson skips JSON keys that match no field without raising an
             * error, so extra keys in the response are simply dropped until a field with that
             * exact name is added here.
             */
            private int ks_sjtj;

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

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getOrigin() {
                return origin;
            }

            public void setOrigin(String origin) {
                this.origin = origin;
            }

            public int getComment() {
                return comment;
            }

            public void setComment(int comment) {
                this.comment = comment;
            }

            public String getKs_down() {
                return ks_down;
            }

            public void setKs_down(String ks_down) {
                this.ks_down = ks_down;
            }

            public String getKs_shop() {
                return ks_shop;
            }

            public void setKs_shop(String ks_shop) {
                this.ks_shop = ks_shop;
            }

            public String getPhotoUrl() {
                return photoUrl;
            }

            public void setPhotoUrl(String photoUrl) {
                this.photoUrl = photoUrl;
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

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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

            public String getArticleContent() {
                return articleContent;
            }

            public void setArticleContent(String articleContent) {
                this.articleContent = articleContent;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public int getHits() {
                return hits;
            }

            public void setHits(int hits) {
                this.hits = hits;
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

            public String getRank() {
                return rank;
            }

            public void setRank(String rank) {
                this.rank = rank;
            }

            public String getTid() {
                return tid;
            }

            public void setTid(String tid) {
                this.tid = tid;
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

            /**
             * Returns the raw decoded value. Check its type with instanceof before casting,
             * because the type follows whatever JSON token arrived.
             */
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

            public int getRefreshTF() {
                return refreshTF;
            }

            public void setRefreshTF(int refreshTF) {
                this.refreshTF = refreshTF;
            }

            public int getPicNews() {
                return picNews;
            }

            public void setPicNews(int picNews) {
                this.picNews = picNews;
            }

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

            public int getRolls() {
                return rolls;
            }

            public void setRolls(int rolls) {
                this.rolls = rolls;
            }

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

            public int getDividePercent() {
                return dividePercent;
            }

            public void setDividePercent(int dividePercent) {
                this.dividePercent = dividePercent;
            }

            public int getHitsByDay() {
                return hitsByDay;
            }

            public void setHitsByDay(int hitsByDay) {
                this.hitsByDay = hitsByDay;
            }

            public int getHitsByWeek() {
                return hitsByWeek;
            }

            public void setHitsByWeek(int hitsByWeek) {
                this.hitsByWeek = hitsByWeek;
            }

            public int getHitsByMonth() {
                return hitsByMonth;
            }

            public void setHitsByMonth(int hitsByMonth) {
                this.hitsByMonth = hitsByMonth;
            }

            public String getInputer() {
                return inputer;
            }

            public void setInputer(String inputer) {
                this.inputer = inputer;
            }

            public String getPageTitle() {
                return pageTitle;
            }

            public void setPageTitle(String pageTitle) {
                this.pageTitle = pageTitle;
            }

            public String getWapTemplateID() {
                return wapTemplateID;
            }

            public void setWapTemplateID(String wapTemplateID) {
                this.wapTemplateID = wapTemplateID;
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

            public int getSignDateLimit() {
                return signDateLimit;
            }

            public void setSignDateLimit(int signDateLimit) {
                this.signDateLimit = signDateLimit;
            }

            public long getSignDateEnd() {
                return signDateEnd;
            }

            public void setSignDateEnd(long signDateEnd) {
                this.signDateEnd = signDateEnd;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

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
             * Returns 0 when the key was absent or null, so a zero here does not prove the JSON
             * carried zero.
             */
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

            public String getRelatedID() {
                return relatedID;
            }

            public void setRelatedID(String relatedID) {
                this.relatedID = relatedID;
            }

            /**
             * Same rule as getJsid: the result may be null, a Double, a String, a map or a list.
             * For Java serialization of this bean to succeed, whatever this field holds at run
             * time must itself be serializable.
             */
            public Object getKs_ketang() {
                return ks_ketang;
            }

            public void setKs_ketang(Object ks_ketang) {
                this.ks_ketang = ks_ketang;
            }

            public int getKs_sjtj() {
                return ks_sjtj;
            }

            public void setKs_sjtj(int ks_sjtj) {
                this.ks_sjtj = ks_sjtj;
            }
        }
    }
}

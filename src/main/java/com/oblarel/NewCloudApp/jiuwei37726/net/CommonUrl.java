/*
 * Central list of service endpoint addresses, each built by appending a fixed path to one base URL
 * that can be overridden with the headurl system property.
 */
package com.oblarel.NewCloudApp.jiuwei37726.net;

public class CommonUrl {

    /**
     * Read once when the class initializes, and every constant below is concatenated from it at
     * that moment, so setting the headurl property afterwards changes none of them. The default
     * base already ends in slashes and the paths have no leading one, so an overriding value must
     * also end with a slash to form the same shape.
     */
    public static final String HEADURL = System.getProperty("headurl", "https://service.example:8443//");
    /**
     * Each constant is a plain string concatenation, for example LOGIN is the base followed by
     * user/userLogin; no encoding or checking of the result is done.
     */
    public static final String APPSETING=HEADURL+"user/appSetting";
    public static final String LOGIN=HEADURL+"user/userLogin";
    public static final String REGISTER=HEADURL+"user/userRegister";
    public static final String getRegisterCode=HEADURL+"user/getRegisterCode";
    public static final String CHANGENICKNAME=HEADURL+"user/changeNickName";
    public static final String THIRDLOGIN=HEADURL+"user/userThirdLogin";
    public static final String NEWS=HEADURL+"home/news";
    public static final String RANK=HEADURL+"paper/rank";
    public static final String HOMEDETAIL=HEADURL+"home/detail";
    public static final String FLODER=HEADURL+"paper/folder";
    public static final String FOLDERSEARCH=HEADURL+"paper/folder/search";
    public static final String SIGIN=HEADURL+"user/signin";
    public static final String JIFEN=HEADURL+"user/jifen";
    public static final String JIFENDETAIL=HEADURL+"user/jifen/detail";
    public static final String USERFAVORITE=HEADURL+"user/favorite";
    public static final String ASKTYPE=HEADURL+"ask/type";
    public static final String ASKCOMMIT=HEADURL+"ask/commit";
    public static final String USERCONTENT=HEADURL+"user/userCenter";
    public static final String special=HEADURL+"paper/special/content";
    public static final String guanliankecheng=HEADURL+"online/relative/course";
    /**
     * Same path as USERISFAVORITE, so both constants hold equal strings and either can be passed
     * to the request helpers.
     */
    public static final String isFavorite=HEADURL+"user/isFavorite";
    public static final String SAVEORDER=HEADURL+"pay/save/Order";
    public static final String GETORDER=HEADURL+"pay/get/order";
    public static final String quxiaodingdan=HEADURL+"pay/del/order";
    public static final String USERISFAVORITE=HEADURL+"user/isFavorite";
    public static final String GETUSERMOVIENEW=HEADURL+"online/getUserMovieNew";
    public static final String CARDQUERY=HEADURL+"user/card/query";
    public static final String CARDUPDATE=HEADURL+"user/card/update";
    public static final String WOORYLIST=HEADURL+"paper/worry/list";
    public static final String WORRYDELETE=HEADURL+"paper/worry/delete";
    public static final String STUSCORE=HEADURL+"user/stu/score";
    public static final String STUCERT=HEADURL+"user/stu/cert";
    public static final String REALIDENTIFY=HEADURL+"user/realIdentify";
    public static final String QUERY=HEADURL+"user/certifications/query";
    public static final String SHOPPINGCAR=HEADURL+"pay/shoppingcar/list";
    public static final String DELSHOPPINGCAR=HEADURL+"pay/del/shoppingcar";
    public static final String COURSE=HEADURL+"user/course";
    public static final String COURSELIST=HEADURL+"course/list";


      /**
       * Ordinary constants under the home/ prefix like NEWS and HOMEDETAIL; the different
       * indentation has no effect.
       */
      public static final String GETCLASSLIST=HEADURL+"home/getClassList";
      public static final String GETALLCLASS=HEADURL+"home/getAllClass";

    public static final String COURSEFOLDER=HEADURL+"course/folder";
    public static final String HANDCONTENT=HEADURL+"paper/handbook/content";

}

/*
 * Turns a URL and a key-value map into an xUtils RequestParams, adding every map entry as a body
 * parameter for a form-style request.
 */
package com.oblarel.NewCloudApp.jiuwei37726.util;

import java.util.HashMap;
import java.util.Iterator;

import org.xutils.http.RequestParams;

public class RequestBuilder {

    /**
     * 请求数据的对象
     */
    public static class RequestObject {
        /**
         * url must be set before buildData is called, because it is passed straight to the
         * RequestParams constructor.
         */
        public String url;
        /**
         * Starts as an empty map. If a caller replaces it with null, the request is built with no
         * body parameters.
         */
        public HashMap<String, Object> map;
        public RequestObject(){
            map = new HashMap<String, Object>();
        }
    }

    /**
     * 构建post请求
     *
     * @param reqObject
     * @return
     */
    public static RequestParams buildData(RequestObject reqObject) {
        StringBuffer postParams = new StringBuffer();
        RequestParams requestParamCom = new RequestParams(reqObject.url);
        HashMap<String, Object> map = reqObject.map;
        if (map != null) {
            // Parameters are added in HashMap iteration order, which is not the order in which the
            // keys were put.
            Iterator<String> it = map.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                // Concatenating with an empty string turns each value into text. A number 5
                // becomes "5", and a null value becomes the four-letter text "null" instead of
                // being skipped.
                String value = map.get(key) + "";
                requestParamCom.addBodyParameter(key, value);
            }
        }
        return requestParamCom;
    }
}

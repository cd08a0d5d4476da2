/*
 * Posts a request to the base URL from SysUtils plus an action path through the xUtils HTTP client
 * and turns the JSON reply into a ResponseBean. A subclass fills the parameters in
 * getRequestParam, which startThread calls just before posting, and supplies the parse Type in
 * getRequestType. The callback keeps the latest body from cache or network in a field. onFinished
 * parses that body, sends status 1 to onSuccessEnd and other outcomes to onErrorEnd, which shows a
 * toast on the stored Activity.
 */
package com.oblarel.NewCloudApp.jiuwei37726.request;

import android.app.Activity;

import com.oblarel.NewCloudApp.jiuwei37726.util.StringUtils;
import com.oblarel.NewCloudApp.jiuwei37726.util.SysUtils;

import java.lang.reflect.Type;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 请求后台的异步方法
 *
 * @param <T> 响应数据类型
 */
public abstract class QuickThreadHandler<T> {

    private Activity context;
    private String action;
    public RequestParams params;
    private boolean isCache = false;//是否使用缓存

    public QuickThreadHandler(Activity context, String action) {
        this.context = context;
        this.action = action;
        params = new RequestParams(SysUtils.getRequestUrl() + action);
    }
    public QuickThreadHandler(Activity context, String action, boolean isCache) {
        this.context = context;
        this.action = action;
        params = new RequestParams(SysUtils.getRequestUrl() + action);
        this.isCache = isCache;
    }
    /**
     * 发起异步数据请求
     */
    public void startThread(Object pageNo) {
        // The subclass gets the params built in the constructor, may add fields or return a new
        // object, and its return value is what gets posted.
        params = getRequestParam(params);
        requestHttpData(params);
    }

    private void requestHttpData(RequestParams params) {
        x.http().post(params, new Callback.CacheCallback<String>() {
            // Latest body, from cache or network, which onFinished parses once the request ends.
            String result ;
            @Override
            public boolean onCache(String result) {
                this.result = result;
                // Keeps the cached body but returns false, so the network request still goes ahead
                // and a later onSuccess overwrites it.
                return false;
            }
            @Override
            public void onSuccess(String result) {
                this.result = result;
                SysUtils.println(result);
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                SysUtils.println(ex.getLocalizedMessage() + "isOnCallback:" + isOnCallback);
                if (ex != null) {
                    // onFinished still runs after this: it parses a cached body if there is one,
                    // otherwise it stops at the empty check.
                    onErrorEnd("请求服务器失败!");
                }
            }
            @Override
            public void onCancelled(Callback.CancelledException cex) {}
            @Override
            public void onFinished() {
                if (StringUtils.isEmpty(result)) {
                    return;
                }
                try {
                    ResponseBean<T> responseBean = SysUtils.getInstance().fromJson(result, getRequestType());
                    // Only status 1 counts as success; any other status passes the server's msg to
                    // onErrorEnd.
                    if (responseBean != null && responseBean.getStatus() == 1) {
                        onSuccessEnd(responseBean);
                    } else{
                        onErrorEnd(responseBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception from parsing or from the subclass's onSuccessEnd ends here
                    // with a generic parse-error toast.
                    onErrorEnd("数据解析错误!");
                }
            }
        });
    }

    public String getParamData() {
        return "";
    }

    public abstract RequestParams getRequestParam(RequestParams params);

    public abstract void onSuccessEnd(ResponseBean<T> responseBean);



    public abstract Type getRequestType();

    /**
     * 获取每页请求的条数
     *
     * @return
     */
    public int getPageSize() {
        return 10;
    }
    public void onErrorEnd(Object obj) {
        // A null message shows nothing.
        if (obj != null) {
            SysUtils.showToast(context, obj.toString());
        }
    }
}

/*
 * Holds its own status and a list of entries, each with a url and a gif_url String.
 */
package com.oblarel.NewCloudApp.jiuwei37726.model;

import java.util.List;

public class WelcomModel {

    /**
     * This status is separate from BaseModel, which WelcomModel does not extend.
     */
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String url;
        private String gif_url;

        public String getUrl() {
            return url;
        }

        public String getGif_url() {
            return gif_url;
        }
    }
}

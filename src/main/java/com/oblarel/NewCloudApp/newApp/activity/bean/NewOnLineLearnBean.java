/*
 * Shapes a reply whose data is a list of groups, each holding a list of course entries. ListBean
 * adds no members and only reuses the fields of OnlineModel.DataBean.
 */
package com.oblarel.NewCloudApp.newApp.activity.bean;

import com.oblarel.NewCloudApp.jiuwei37726.model.OnlineModel;

import java.util.List;

public class NewOnLineLearnBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean extends OnlineModel.DataBean {
        }
    }
}

/*
 * Maps String keys to lists of PracticeModeModel.DataBean, reusing that item shape; this class
 * fixes no key order.
 */
package com.oblarel.NewCloudApp.jiuwei37726.model;

import java.util.List;
import java.util.Map;

public class ErrorListModel {

    private Map<String,List<PracticeModeModel.DataBean>> data;

    public Map<String,List<PracticeModeModel.DataBean>> getData() {
        return data;
    }
}

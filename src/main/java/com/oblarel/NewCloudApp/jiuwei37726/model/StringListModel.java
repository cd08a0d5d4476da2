/*
 * Wraps a plain list of Strings under data.
 */
package com.oblarel.NewCloudApp.jiuwei37726.model;

import java.util.List;

public class StringListModel {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}

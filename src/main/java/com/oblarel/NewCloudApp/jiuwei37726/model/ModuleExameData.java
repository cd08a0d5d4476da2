/*
 * Wraps a list of DataBen items, stored and returned by reference, null until set.
 */
package com.oblarel.NewCloudApp.jiuwei37726.model;

import java.util.List;

public class ModuleExameData  {

    private List<DataBen> data;

    public List<DataBen> getData() {
        return data;
    }

    public void setData(List<DataBen> data) {
        this.data = data;
    }


}

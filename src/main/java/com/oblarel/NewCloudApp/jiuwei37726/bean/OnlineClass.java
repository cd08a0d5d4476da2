/*
 * Groups one ClassBean in pClass, two lists of ClassBean and one list of ArticeBean into a single
 * Serializable object with plain accessors. ClassBean and ArticeBean both implement Serializable,
 * so an OnlineClass can go through Java serialization as long as each List it is given is
 * serializable too.
 */
package com.oblarel.NewCloudApp.jiuwei37726.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description:Bean类
 */
public class OnlineClass implements Serializable {

    private ClassBean pClass;
    /**
     * listClass and cListClass share the element type ClassBean. Nothing here tells them apart or
     * keeps a bean out of both.
     */
    private List<ClassBean> listClass;
    private List<ClassBean> cListClass;
    /**
     * Every setter stores the reference it is given, so later changes the caller makes to a list
     * show through the matching getter.
     */
    private List<ArticeBean> listArtice;

    public ClassBean getpClass() {
        return pClass;
    }

    public void setpClass(ClassBean pClass) {
        this.pClass = pClass;
    }

    public List<ClassBean> getListClass() {
        return listClass;
    }

    public void setListClass(List<ClassBean> listClass) {
        this.listClass = listClass;
    }

    public List<ClassBean> getcListClass() {
        return cListClass;
    }

    public void setcListClass(List<ClassBean> cListClass) {
        this.cListClass = cListClass;
    }

    public List<ArticeBean> getListArtice() {
        return listArtice;
    }

    public void setListArtice(List<ArticeBean> listArtice) {
        this.listArtice = listArtice;
    }
}

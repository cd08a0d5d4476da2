/*
 * Empty outer class whose DataBean declares no fields at all.
 */
package com.oblarel.NewCloudApp.jiuwei37726.bean;

public class CoursePopuBean {

    public static class DataBean {
    }
}

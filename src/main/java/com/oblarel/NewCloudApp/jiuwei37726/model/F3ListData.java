/*
 * Empty class with no fields or methods.
 */
package com.oblarel.NewCloudApp.jiuwei37726.model;

public class F3ListData {
}

/*
 * Reply holding only status, kept as a String rather than an int.
 */
package com.oblarel.NewCloudApp.jiuwei37726.dataclass;

public class CommentGoodDataClass extends DataClass {

    public String status;
}

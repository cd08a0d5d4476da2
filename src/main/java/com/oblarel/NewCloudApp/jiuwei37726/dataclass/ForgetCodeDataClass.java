/*
 * Reply holding msg and a data value kept as a plain string.
 */
package com.oblarel.NewCloudApp.jiuwei37726.dataclass;

public class ForgetCodeDataClass extends DataClass {

    public String msg;
    public String data;
}

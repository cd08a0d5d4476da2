/*
 * Reply with status, msg and data, all held as strings.
 */
package com.oblarel.NewCloudApp.jiuwei37726.dataclass;

public class RegisterCodeDataClass extends DataClass {

    public String status;
    public String msg;
    public String data;
}

/*
 * Register reply: msg plus a Serializable data entry holding userName and money, both as strings.
 */
package com.oblarel.NewCloudApp.jiuwei37726.dataclass;

import java.io.Serializable;

public class UserRegisterDataClass extends DataClass {

    public String msg;
    public UserRegisterDataInfo data;

    public static class UserRegisterDataInfo implements Serializable {
        public String userName;
        public String money;
    }
}

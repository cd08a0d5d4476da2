/*
 * Not a DataClass, so getDataClassFromStr cannot fill it.
 */
package com.oblarel.NewCloudApp.jiuwei37726.dataclass;

public class FixedClassDataClass {

    public static class FixedClassData {
        public String appName;
        public String folderName;
        public String img;
    }
}

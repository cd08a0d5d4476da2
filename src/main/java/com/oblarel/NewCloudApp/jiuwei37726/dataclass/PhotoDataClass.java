/*
 * Not a DataClass subclass; data lists photos with id, title and photoUrl.
 */
package com.oblarel.NewCloudApp.jiuwei37726.dataclass;

import java.util.List;

public class PhotoDataClass {

    public List<photoDataInfo> data;

    public static class photoDataInfo {
        public String id;
        public String title;
        public String photoUrl;
    }
}

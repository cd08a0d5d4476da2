/*
 * Reply whose data wraps listClass, a list of entries each holding an id and an apptitle.
 */
package com.oblarel.NewCloudApp.jiuwei37726.dataclass;

import java.util.List;

public class SecondClassDataClass extends DataClass {

    public String status;
    public SecondClassData data;

    public static class SecondClassData {
        public List<ListClassInfoSecond> listClass;
    }

    public static class ListClassInfoSecond {
        public String id;
        public String apptitle;
    }
}

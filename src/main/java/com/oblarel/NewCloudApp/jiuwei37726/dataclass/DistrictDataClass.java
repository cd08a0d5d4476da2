/*
 * District reply: status plus a list of entries that carry only a city name.
 */
package com.oblarel.NewCloudApp.jiuwei37726.dataclass;

import java.util.List;

public class DistrictDataClass extends DataClass {

    public String status;
    public List<DistrictDataInfo> data;

    public static class DistrictDataInfo {
        public String city;
    }
}

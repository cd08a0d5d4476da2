/*
 * Channel-list reply whose data entries are also ORMLite rows, so objects parsed from JSON can be
 * saved through BaseDaoEnabled once a Dao has been set on them.
 */
package com.oblarel.NewCloudApp.jiuwei37726.dataclass;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

public class AllClassDataClass extends DataClass {

    public List<AllClassDataInfo> data;

    /**
     * One channel tab, kept in the local table; index is the row key.
     */
    @DatabaseTable
    public static class AllClassDataInfo extends BaseDaoEnabled<AllClassDataInfo, Integer> {
        /**
         * index is the primary key: two entries with the same index write to the same row.
         */
        @DatabaseField(id = true)
        public int index;
        @DatabaseField
        public int sortid;
        @DatabaseField
        public int isSelector;
        @DatabaseField
        public String type;
        @DatabaseField
        public String img;
        @DatabaseField
        public String app;
        @DatabaseField
        public String apptitle;
        @DatabaseField
        public String classID;
        @DatabaseField
        public String folderName;
        @DatabaseField
        public String tn;
        @DatabaseField
        public String folder;
        @DatabaseField
        public String id;

        /**
         * ORMLite needs a no-argument constructor to build entries read back from the table.
         */
        public AllClassDataInfo() {
        }
    }
}

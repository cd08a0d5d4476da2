/*
 * Comment-list reply: status plus entries with id, username, content, adddate and praise, all held
 * as strings.
 */
package com.oblarel.NewCloudApp.jiuwei37726.dataclass;

import java.util.List;

public class CommentListDataClass extends DataClass {

    public String status;
    public List<CommentListData> data;

    public static class CommentListData {
        public String praise;
        public String id;
        public String username;
        public String content;
        public String adddate;
    }
}

/*
 * Holds a paged response envelope whose data is a list of category records. Each record repeats
 * the same fields for its linked askClass, nested through DataBean, AskClassBeanX and
 * AskClassBean. The innermost askClass is an untyped Object, so only three levels get typed
 * access. The class holds only plain fields with getters and setters and has no logic. If it is
 * read with Gson, as the activities here read their beans, the field names must match the JSON
 * keys, so renaming a field silently leaves it unset.
 */
package com.oblarel.NewCloudApp.newApp.activity.bean;

import java.util.List;

public class AskTypeBean {

    /**
     * An int here, unlike the String status in RegisterCodeDataClass, so callers compare against
     * 1, not "1".
     */
    private int status;
    private int page;
    /**
     * Typed as Object so any JSON value fits. With Gson's default handling, a number arrives as a
     * Double and an absent key stays null.
     */
    private Object pageSize;
    private String msg;
    /**
     * Null when the reply has no data key, so check it before iterating.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns 0 when the reply omits page, since that is the int default.
     */
    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public Object getPageSize() {
        return pageSize;
    }

    public void setPageSize(Object pageSize) {
        this.pageSize = pageSize;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One category record. Only classid is numeric; rootid, parentid and depth are Strings.
     * Matching a parent against a node needs a conversion, for example Integer.parseInt("12") ==
     * 12 for parentid "12" and classid 12.
     */
    public static class DataBean {

        private int classid;
        private String rootid;
        private String depth;
        private String orders;
        private String parentid;
        private String parentstr;
        private String child;
        /**
         * The record's linked category, in the same shape one level down; null when the key is
         * absent.
         */
        private AskClassBeanX askClass;
        private String readme;
        private String app;
        private String className;

        /**
         * Returns 0 when classid is absent, which cannot be told apart from a real 0.
         */
        public int getClassid() {
            return classid;
        }

        public void setClassid(int classid) {
            this.classid = classid;
        }

        public String getRootid() {
            return rootid;
        }

        public void setRootid(String rootid) {
            this.rootid = rootid;
        }

        public String getDepth() {
            return depth;
        }

        public void setDepth(String depth) {
            this.depth = depth;
        }

        public String getOrders() {
            return orders;
        }

        public void setOrders(String orders) {
            this.orders = orders;
        }

        /**
         * Kept as a String, so a numeric comparison with another record's classid needs parsing
         * first.
         */
        public String getParentid() {
            return parentid;
        }

        public void setParentid(String parentid) {
            this.parentid = parentid;
        }

        public String getParentstr() {
            return parentstr;
        }

        public void setParentstr(String parentstr) {
            this.parentstr = parentstr;
        }

        public String getChild() {
            return child;
        }

        public void setChild(String child) {
            this.child = child;
        }

        /**
         * Callers walking the chain must null-check each level before going deeper.
         */
        public AskClassBeanX getAskClass() {
            return askClass;
        }

        public void setAskClass(AskClassBeanX askClass) {
            this.askClass = askClass;
        }

        public String getReadme() {
            return readme;
        }

        public void setReadme(String readme) {
            this.readme = readme;
        }

        public String getApp() {
            return app;
        }

        public void setApp(String app) {
            this.app = app;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        /**
         * Second level. Same fields as DataBean, except askClass points one level further to
         * AskClassBean.
         */
        public static class AskClassBeanX {

            private int classid;
            private String rootid;
            private String depth;
            private String orders;
            private String parentid;
            private String parentstr;
            private String child;
            /**
             * Third typed level; anything nested deeper ends up in AskClassBean's untyped
             * askClass.
             */
            private AskClassBean askClass;
            private String readme;
            private String app;
            private String className;

            public int getClassid() {
                return classid;
            }

            public void setClassid(int classid) {
                this.classid = classid;
            }

            public String getRootid() {
                return rootid;
            }

            public void setRootid(String rootid) {
                this.rootid = rootid;
            }

            public String getDepth() {
                return depth;
            }

            public void setDepth(String depth) {
                this.depth = depth;
            }

            public String getOrders() {
                return orders;
            }

            public void setOrders(String orders) {
                this.orders = orders;
            }

            public String getParentid() {
                return parentid;
            }

            public void setParentid(String parentid) {
                this.parentid = parentid;
            }

            public String getParentstr() {
                return parentstr;
            }

            public void setParentstr(String parentstr) {
                this.parentstr = parentstr;
            }

            public String getChild() {
                return child;
            }

            public void setChild(String child) {
                this.child = child;
            }

            /**
             * May be null, as with the level above.
             */
            public AskClassBean getAskClass() {
                return askClass;
            }

            public void setAskClass(AskClassBean askClass) {
                this.askClass = askClass;
            }

            public String getReadme() {
                return readme;
            }

            public void setReadme(String readme) {
                this.readme = readme;
            }

            public String getApp() {
                return app;
            }

            public void setApp(String app) {
                this.app = app;
            }

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            /**
             * Innermost typed level. Its askClass is an Object, so nesting below here is not
             * mapped to these classes.
             */
            public static class AskClassBean {

                private int classid;
                private String rootid;
                private String depth;
                private String orders;
                private String parentid;
                private String parentstr;
                private String child;
                /**
                 * Any deeper structure lands here untyped; with Gson that is a map-like object or
                 * null.
                 */
                private Object askClass;
                private String readme;
                private String app;
                private String className;

                public int getClassid() {
                    return classid;
                }

                public void setClassid(int classid) {
                    this.classid = classid;
                }

                public String getRootid() {
                    return rootid;
                }

                public void setRootid(String rootid) {
                    this.rootid = rootid;
                }

                public String getDepth() {
                    return depth;
                }

                public void setDepth(String depth) {
                    this.depth = depth;
                }

                public String getOrders() {
                    return orders;
                }

                public void setOrders(String orders) {
                    this.orders = orders;
                }

                public String getParentid() {
                    return parentid;
                }

                public void setParentid(String parentid) {
                    this.parentid = parentid;
                }

                public String getParentstr() {
                    return parentstr;
                }

                public void setParentstr(String parentstr) {
                    this.parentstr = parentstr;
                }

                public String getChild() {
                    return child;
                }

                public void setChild(String child) {
                    this.child = child;
                }

                /**
                 * Callers must cast or inspect the returned value themselves, since no type is
                 * known here.
                 */
                public Object getAskClass() {
                    return askClass;
                }

                public void setAskClass(Object askClass) {
                    this.askClass = askClass;
                }

                public String getReadme() {
                    return readme;
                }

                public void setReadme(String readme) {
                    this.readme = readme;
                }

                public String getApp() {
                    return app;
                }

                public void setApp(String app) {
                    this.app = app;
                }

                /**
                 * Same field as at the outer levels, so code reading a class name at any depth can
                 * share logic.
                 */
                public String getClassName() {
                    return className;
                }

                public void setClassName(String className) {
                    this.className = className;
                }
            }
        }
    }
}

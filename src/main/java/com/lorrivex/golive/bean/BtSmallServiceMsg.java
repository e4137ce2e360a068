/*
 * Holds a message made of context text, a type code and a list of ArrayEntity items. Each item
 * carries a rangeString, its own type and a LinkEntity with avator, question id, URL and user
 * fields. ArrayEntity and LinkEntity are non-static inner classes, so each instance is tied to an
 * enclosing outer instance and must be created through one.
 */
package com.lorrivex.golive.bean;

import java.util.List;

public class BtSmallServiceMsg {

    private String context;
    private int type;
    /**
     * array is not initialised here and stays null until setArray, so callers iterating getArray
     * need a null check.
     */
    private List<ArrayEntity> array;

    public List<ArrayEntity> getArray() {
        return array;
    }

    public String getContext() {
        return context;
    }

    public int getType() {
        return type;
    }

    public void setArray(List<ArrayEntity> array) {
        this.array = array;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Because this is an inner class, constructing it in code needs an existing BtSmallServiceMsg,
     * as in msg.new ArrayEntity().
     */
    public class ArrayEntity {

        private LinkEntity link;
        private String rangeString;
        private int type;

        public LinkEntity getLink() {
            return link;
        }

        public String getRangeString() {
            return rangeString;
        }

        public int getType() {
            return type;
        }

        public void setLink(LinkEntity link) {
            this.link = link;
        }

        public void setRangeString(String rangeString) {
            this.rangeString = rangeString;
        }

        public void setType(int type) {
            this.type = type;
        }

        public class LinkEntity {
            private String avator;
            /**
             * questionid has a getter but no setter, so code in this file never changes it from 0.
             */
            private int questionid;
            private String url;
            private long useridx;
            private String username;

            public String getAvator() {
                return avator;
            }

            public int getQuestionid() {
                return questionid;
            }

            public String getUrl() {
                return url;
            }

            public long getUseridx() {
                return useridx;
            }

            public String getUsername() {
                return username;
            }

            public void setAvator(String avator) {
                this.avator = avator;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setUseridx(long useridx) {
                this.useridx = useridx;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}

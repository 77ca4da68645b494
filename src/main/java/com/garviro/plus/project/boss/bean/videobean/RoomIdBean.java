/*
 * Holds a top-level code and msg beside a data block that describes one room through url, title,
 * time, room_id, status and last. All values are read-only strings.
 */
package com.garviro.plus.project.boss.bean.videobean;

public class RoomIdBean {
    /**
     * Stored as text, so a result check must compare strings, not numbers.
     */
    private String code;
    private DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private String url;
        private String title;
        private String time;
        private String room_id;
        private String status;
        private String last;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getRoom_id() {
            return room_id;
        }

        public String getStatus() {
            return status;
        }

        public String getLast() {
            return last;
        }
    }
}

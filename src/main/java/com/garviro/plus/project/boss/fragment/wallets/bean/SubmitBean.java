/*
 * Holds a backend reply whose data is a list of groups, each with the strings y and m, an in_price
 * and an out_price, a show flag and its own list of detail entries. Each detail entry carries a
 * bank name, an out_accId, an img, a time and its own out_price. The bean only stores what it is
 * given and computes nothing, so no value here is checked against another.
 */
package com.garviro.plus.project.boss.fragment.wallets.bean;

import java.util.List;

public class SubmitBean {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String y;
            private String m;
            /**
             * Both prices are kept as strings as received, and the group's out_price is not summed
             * from its details here, so the two can differ.
             */
            private String in_price;
            private String out_price;
            /**
             * A plain boolean, false until setShow runs; nothing in the bean ties it to the other
             * fields, so whoever reads it must also set it.
             */
            private boolean show;
            /**
             * May be null when no details were set, or empty; getList_detail hands out the same
             * list it holds, so changes made through it show in the bean.
             */
            private List<ListDetailBean> list_detail;

            public String getY() {
                return y;
            }

            public void setY(String y) {
                this.y = y;
            }

            public String getM() {
                return m;
            }

            public void setM(String m) {
                this.m = m;
            }

            public String getIn_price() {
                return in_price;
            }

            public void setIn_price(String in_price) {
                this.in_price = in_price;
            }

            public String getOut_price() {
                return out_price;
            }

            public void setOut_price(String out_price) {
                this.out_price = out_price;
            }

            public boolean isShow() {
                return show;
            }

            public void setShow(boolean show) {
                this.show = show;
            }

            public List<ListDetailBean> getList_detail() {
                return list_detail;
            }

            public void setList_detail(List<ListDetailBean> list_detail) {
                this.list_detail = list_detail;
            }

            public static class ListDetailBean {

                private String bank_name;
                private String out_accId;
                private String img;
                private String time;
                /**
                 * Same name as the group's out_price but a separate field, one for each detail
                 * entry.
                 */
                private String out_price;

                public String getBank_name() {
                    return bank_name;
                }

                public void setBank_name(String bank_name) {
                    this.bank_name = bank_name;
                }

                public String getOut_accId() {
                    return out_accId;
                }

                public void setOut_accId(String out_accId) {
                    this.out_accId = out_accId;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public String getOut_price() {
                    return out_price;
                }

                public void setOut_price(String out_price) {
                    this.out_price = out_price;
                }

            }
        }
    }
}

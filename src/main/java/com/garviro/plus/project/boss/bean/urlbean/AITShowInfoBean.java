/*
 * Response holding a code and a msg beside a data object with two lists. The first holds
 * recommended subjects, each a subject_name plus a bool flag. The second holds fault groups, each
 * with a name, a fault count and a list of fault descriptions. The subject flag is the only value
 * here with a setter.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class AITShowInfoBean {
    private DataBean data;
    private String code;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private List<DataBean.RecommendSubjectBean> recommend_subject;
        private List<DataBean.FaultListBean> fault_list;

        public List<DataBean.RecommendSubjectBean> getRecommend_subject() {
            return recommend_subject;
        }

        public List<DataBean.FaultListBean> getFault_list() {
            return fault_list;
        }

        /**
         * Each recommended subject pairs subject_name with a bool flag that stays false until
         * setBool is called.
         */
        public static class RecommendSubjectBean {
            private String subject_name;
            private boolean bool;

            public String getSubject_name() {
                return subject_name;
            }

            public boolean isBool() {
                return bool;
            }

            public void setBool(boolean bool) {
                this.bool = bool;
            }
        }

        public static class FaultListBean {
            private String name;
            /**
             * fault_count is text and is held apart from the fault list, so nothing here keeps it
             * equal to that list's size.
             */
            private String fault_count;
            private List<DataBean.FaultListBean.FaultBean> fault;

            public String getName() {
                return name;
            }

            public String getFault_count() {
                return fault_count;
            }

            public List<DataBean.FaultListBean.FaultBean> getFault() {
                return fault;
            }

            public static class FaultBean {
                private String fault_description;

                public String getFault_description() {
                    return fault_description;
                }
            }
        }
    }
}

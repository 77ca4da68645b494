/*
 * Holds question-and-answer entries: data.list holds items, each with one question and two lists
 * of text lines, answer and tip. The outer class and both nested classes implement Serializable,
 * so a whole result can be passed wherever a Serializable is required.
 */
package com.garviro.plus.project.boss.fragment.wallets.bean;

import java.io.Serializable;
import java.util.List;

public class FQABean implements Serializable {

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

    public static class DataBean implements Serializable {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Also reused as the element type of FQABeanTow's value lists.
         */
        public static class ListBean implements Serializable {

            private String question;
            /**
             * answer and tip are declared as List, so Java serialization of this bean succeeds
             * only if the actual list objects set here are themselves serializable.
             */
            private List<String> answer;
            private List<String> tip;

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public List<String> getAnswer() {
                return answer;
            }

            public void setAnswer(List<String> answer) {
                this.answer = answer;
            }

            public List<String> getTip() {
                return tip;
            }

            public void setTip(List<String> tip) {
                this.tip = tip;
            }

        }
    }
}

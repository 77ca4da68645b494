/*
 * Two-level place list: data holds city entries, each with a city name, a city_code and a child
 * list of areas, and each area has a name and an area_code. All values are read-only Strings that
 * stay null until filled.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class AreaBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.ListBean> list;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String city;
            private String city_code;
            /**
             * child may be null or empty for a city. Each ChildBean's area_code is stored apart
             * from the parent's city_code, and no link between the two is checked.
             */
            private List<DataBean.ListBean.ChildBean> child;

            public String getCity() {
                return city;
            }

            public String getCity_code() {
                return city_code;
            }

            public List<DataBean.ListBean.ChildBean> getChild() {
                return child;
            }

            public static class ChildBean {
                private String area;
                private String area_code;

                public String getArea() {
                    return area;
                }

                public String getArea_code() {
                    return area_code;
                }
            }
        }
    }
}

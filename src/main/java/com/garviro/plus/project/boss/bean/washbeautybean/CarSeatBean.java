/*
 * Holds a list of seat options under data.cars_seat, each a name and id pair kept as strings.
 * Nothing here is mutable, and the list is null when absent.
 */
package com.garviro.plus.project.boss.bean.washbeautybean;

import java.util.List;

public class CarSeatBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.CarsSeatBean> cars_seat;

        public List<DataBean.CarsSeatBean> getCars_seat() {
            return cars_seat;
        }

        public static class CarsSeatBean {
            private String name;
            private String id;

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }
        }
    }
}

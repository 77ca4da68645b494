/*
 * Holds one search entry: a sub name, label, spec id, the fields leixing and leixing_en, and a
 * list of part entries, each with a name and a selected value. The selected value is a String
 * rather than a boolean, so a caller compares text to decide whether a part is picked.
 * getPart_list returns the stored list itself, so changing a PartListBean obtained from it changes
 * this bean.
 */
package com.garviro.plus.project.boss.fragment.speedusers.beans;

import java.util.List;

public class SearchJsonBean {

    private String sub_name;
    private String label;
    private String leixing;
    private String leixing_en;
    private String spec_id;
    /**
     * Null until setPart_list runs; a caller walking it must check for null as well as for an
     * empty list.
     */
    private List<PartListBean> part_list;

    public String getSub_name() {
        return sub_name;
    }

    public void setSub_name(String sub_name) {
        this.sub_name = sub_name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLeixing() {
        return leixing;
    }

    public void setLeixing(String leixing) {
        this.leixing = leixing;
    }

    public String getLeixing_en() {
        return leixing_en;
    }

    public void setLeixing_en(String leixing_en) {
        this.leixing_en = leixing_en;
    }

    public String getSpec_id() {
        return spec_id;
    }

    public void setSpec_id(String spec_id) {
        this.spec_id = spec_id;
    }

    public List<PartListBean> getPart_list() {
        return part_list;
    }

    public void setPart_list(List<PartListBean> part_list) {
        this.part_list = part_list;
    }

    public static class PartListBean {

        private String name;
        private String selected;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSelected() {
            return selected;
        }

        public void setSelected(String selected) {
            this.selected = selected;
        }

    }
}

/*
 * Public fields for one tag: ids, label, text, an index, an edit flag and a bound TextView.
 */
package com.garviro.plus.project.boss.bean.otherbean;

import android.widget.TextView;

public class TagItem {

    public int idx;
    public String id;
    public String store_id;
    public String label;
    public boolean tagCustomEdit;
    public TextView mView;
    public String tagText;

}

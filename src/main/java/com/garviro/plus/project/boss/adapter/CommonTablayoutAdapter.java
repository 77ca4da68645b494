/*
 * Backs a ViewPager with a fixed list of prebuilt fragments and a parallel list of titles, and
 * builds custom tab views from item_tab_simple. The page count comes from the fragments list, so
 * titles needs at least that many entries for getPageTitle and getTabView.
 */
package com.garviro.plus.project.boss.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project_base_config.utill.LogStub;

import java.util.List;

public class CommonTablayoutAdapter extends FragmentStatePagerAdapter {

    private List<String> titles;
    private List<Fragment> fragments;
    private Context context;

    public CommonTablayoutAdapter(FragmentManager fm, List<String> list, List<Fragment> fragments, Context context) {
        super(fm);
        this.titles = list;
        this.fragments = fragments;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {

        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Only index 0 gets fake-bold text and a visible line view; other tabs keep whatever
     * item_tab_simple defines.
     */
    public View getTabView(int index) {

        View v = View.inflate(context, R.layout.item_tab_simple, null);
        TextView tv = (TextView) v.findViewById(R.id.tvTabName);
        View view=v.findViewById(R.id.line);
        if (index == 0) {
            tv.getPaint().setFakeBoldText(true);
            view.setVisibility(View.VISIBLE);
        }
        LogStub.logInfo("tabNames>>>>>",titles.get(index));
        tv.setText(titles.get(index));
        return v;
    }
    /**
     * Replaces only the title list; this call itself triggers no refresh of existing titles or
     * tabs.
     */
    public void setTitles(List<String> titles) {
        this.titles = titles;
    }
}

/*
 * Shows one zoomable PhotoView page per image URL in a ViewPager. Each page is inflated when the
 * pager asks for it, its image is loaded with Glide, and the page is removed from the container
 * when the pager discards it.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.garviro.plus.R;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    private Context context;
    private List<String> imageUrls;
    public ViewPagerAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }
    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE marks every existing page as stale on notifyDataSetChanged, so
        // the pager rebuilds all pages from the current imageUrls.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so a plain identity
        // check pairs a view with its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //设置每个item对象
        View view = inflateLayout(R.layout.view_pager_img);
        PhotoView imgIv = (PhotoView) view.findViewById(R.id.img_iv);
        Glide.with(context).load(imageUrls.get(position)).into(imgIv);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private View inflateLayout(@LayoutRes int resource) {
        return LayoutInflater.from(context).inflate(resource, null, false);
    }
}

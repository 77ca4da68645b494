/*
 * Shows a full-screen, swipeable set of images described by a TouchImageBean passed in the
 * fragment arguments. createContentView inflates the layout and makes this fragment the touch
 * listener of the root view. Each onResume reads the bean and builds a fresh pager adapter. That
 * adapter creates one TouchImageView per page and asks ImageLoader to fetch that page's path from
 * the network into it. The pager's current width and height travel to the adapter inside a
 * BitmapFactory.Options object.
 */
package com.garviro.plus.project.boss.fragment.imageshow;

import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.example.lixiang.imageload.ImageLoader;
import com.example.lixiang.imageload.LoadImageBean;
import com.garviro.plus.R;
import com.garviro.plus.TouchImageViewpagerBinding;
import com.garviro.plus.project.boss.bean.otherbean.CarBodyInfoClassificationImageBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.widget.IamgeView.ExtendedViewPager;
import com.garviro.plus.project_base_config.widget.IamgeView.TouchImage.TouchImageBean;
import com.garviro.plus.project_base_config.widget.IamgeView.TouchImage.TouchImageView;

import java.util.ArrayList;

public class TouchImageViewPagerFragment extends BaseFragment implements View.OnTouchListener{

    /**
     * Set in createContentView. Every later method reads its views through it, so none of them may
     * run before the view is created.
     */
    private TouchImageViewpagerBinding binding;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding= DataBindingUtil.inflate(inflater, R.layout.touchimage_viewpager,container,false);
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Touches on the root reach onTouch, which decides whether they are consumed.
        binding.getRoot().setOnTouchListener(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        // Runs before super.onResume. Each resume therefore builds the pager adapter again from
        // the current arguments and replaces the previous adapter.
        loadArguments();
        super.onResume();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    /**
     * 获取参数
     */
    private void loadArguments() {
        // Nothing is set up when the arguments or their "TouchImageBean" entry are absent, and the
        // pager stays empty.
        if(getArguments()!=null&&getArguments().getSerializable("TouchImageBean")!=null){
            setupViewPager((TouchImageBean)getArguments()
                    .getSerializable("TouchImageBean"));
        }
    }

    private void setupViewPager(final TouchImageBean touchImageBean) {
        // The options object decodes nothing here. Only outWidth and outHeight are used, to carry
        // the pager's size at this moment to the adapter as the layout size of each page.
        BitmapFactory.Options options=new BitmapFactory.Options();
        final ExtendedViewPager pager = binding.viewPager;

        options.outWidth=pager.getWidth();
        options.outHeight=pager.getHeight();
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if(touchImageBean.isVisibilityInfo()){
                    binding.tvRemarks.setVisibility(View.VISIBLE);
                    binding.tvProblem.setVisibility(View.VISIBLE);
                    binding.tvDirection.setVisibility(View.VISIBLE);
                    ArrayList<CarBodyInfoClassificationImageBean> listMap=null;
                    CarBodyInfoClassificationImageBean carBodyInfoClassification = listMap.get(position);
                    binding.tvProblem.setText("车身描述："+ buildCarBodyDescription(carBodyInfoClassification));
                    binding.tvRemarks.setText("车身备注："+ carBodyInfoClassification.getRemarks());
                    binding.tvDirection.setText("车身方位："+ carBodyInfoClassification.getDirection());
                }
            }

            @Override
            public void onPageSelected(int position) {

            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The adapter is attached after the listener, using the bean and the size captured above.
        pager.setAdapter(new PagerImageAdapter(touchImageBean,options));
    }
    /**
     * Joins six body fields in a fixed order, each followed by a comma when non-empty. For example
     * "a", "", "b", "", "", "" gives "a,b,", keeping the trailing comma, and six empty fields give
     * an empty string. Each value is logged first.
     */
    private String buildCarBodyDescription(CarBodyInfoClassificationImageBean carBodyInfoClassification) {
        LogStub.logInfo("AX",carBodyInfoClassification.getAX()+"");
        LogStub.logInfo("DQ ",carBodyInfoClassification.getDQ()+"");
        LogStub.logInfo("HH ",carBodyInfoClassification.getGH()+"");
        LogStub.logInfo("LH ",carBodyInfoClassification.getLH()+"");
        LogStub.logInfo("PS ",carBodyInfoClassification.getPS()+"");
        LogStub.logInfo("XS ",carBodyInfoClassification.getXS()+"");
        return formatField(carBodyInfoClassification.getAX()) +
                formatField(carBodyInfoClassification.getDQ()) +
                formatField(carBodyInfoClassification.getGH()) +
                formatField(carBodyInfoClassification.getLH()) +
                formatField(carBodyInfoClassification.getPS()) +
                formatField(carBodyInfoClassification.getXS());
    }
    /**
     * 格式化车身问题描述字段数据。
     */
    private String formatField(String AX) {
        // An empty value adds nothing and any other value gets a trailing comma. A null value
        // throws NullPointerException from equals.
        return AX.equals("")?"":AX+",";
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes the event. Only a view whose id is touchImage_viewpager_All
        // consumes it, and touches on any other view pass on.
        int id = v.getId();
        return id == R.id.touchImage_viewpager_All;
    }

    /**
     * Builds each page on demand. The page view itself is the key object, which isViewFromObject
     * compares by identity and destroyItem casts back to a View and removes.
     */
    static class PagerImageAdapter extends PagerAdapter{
        private final BitmapFactory.Options options;
        TouchImageBean imageBean;
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createPage(container, position);
        }

        public PagerImageAdapter(TouchImageBean imageBean, BitmapFactory.Options options){
              this.options=options;
              this.imageBean=imageBean;
        }
        @Override
        public int getCount() {
            // The page count is the size of the path list, or zero when the bean's info flag is
            // set. The list must be non-null when the flag is clear.
            if(imageBean.isVisibilityInfo()){
                return 0;
            }
            return imageBean.getImagesPathList().size();
        }

        public View createPage(ViewGroup container, int position){
             TouchImageView touchImageView=new TouchImageView(container.getContext());
             // Added at the size captured from the pager when the adapter was built.
             container.addView(touchImageView,options.outWidth,options.outHeight);
            // Loading is skipped when the info flag is set or the path list is null, and the page
            // then stays blank.
            if(!imageBean.isVisibilityInfo()){
               if(imageBean.getImagesPathList()!=null){
                   LogStub.logInfo("TouchImageViewPagerFragment",imageBean.getImagesPathList().get(position)+" wid:"+options.outWidth+" height："+options.outHeight);
                   // Loads the path at this position from the network, using the bean's cache
                   // file.
                   ImageLoader.getInstance().loadImage(new LoadImageBean().setImageName(imageBean.getImagesPathList().get(position)).setImageView(touchImageView).setFromNet(true).setCacheFile(imageBean.getImageCacheFile()));
               }
            }
             return touchImageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view==object;
        }

    }
}

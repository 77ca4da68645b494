/*
 * Shows one FAQ entry passed in the "mData" argument as a serializable item: its question as the
 * title, its answers as one list and its tips as a numbered list. setupViews builds both lists
 * with empty adapters during createContentView, and loadData fills them from the item once it is
 * read. TipAdapter colours and underlines the phrase "点击此处" wherever it appears in a tip. It also
 * prefixes each tip with its 1-based position.
 */
package com.garviro.plus.project.boss.fragment.wallets.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garviro.plus.R;
import com.garviro.plus.YyFaqInfoBinding;
import com.garviro.plus.project.boss.fragment.wallets.bean.FQABean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 常见问题 单条信息
 */

public class FQAInfoFragment extends BaseFragment {

    private YyFaqInfoBinding binding;
    private FQABean.DataBean.ListBean faqItem;
    private AnswerAdapter answerAdapter;
    private TipAdapter tipAdapter;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //绑定成页面
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_yy_faq_info, container, false);
        setupViews();
        bindClicks();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        // Without "mData", faqItem stays null and the guard below leaves the page showing no
        // entry.
        if (getArguments().containsKey("mData")) {
            faqItem = (FQABean.DataBean.ListBean) getArguments().getSerializable("mData");
        }
        // All three must be non-null; the adapters exist only after setupViews has run.
        if (faqItem != null && answerAdapter != null && tipAdapter != null) {
            binding.faqTitle.setText(faqItem.getQuestion());
            answerAdapter.setNewData(faqItem.getAnswer());
            // An empty tip list hides the whole tip section instead of showing an empty list.
            if (faqItem.getTip().size() <= 0) {
                binding.faqTipLayout.setVisibility(View.GONE);
            } else {
                tipAdapter.setNewData(faqItem.getTip());
            }
        }
    }

    private void setupViews() {
        //初始化 list 列表
        LinearLayoutManager manager = new LinearLayoutManager(mainActivity, LinearLayoutManager.VERTICAL, false);
        // Both adapters start with null data and receive rows only through setNewData in loadData.
        answerAdapter = new AnswerAdapter(R.layout.item_yy_fqa01, null);
        binding.faqAnswerList.setLayoutManager(manager);//添加布局管理器
        binding.faqAnswerList.setHasFixedSize(true);
        binding.faqAnswerList.setNestedScrollingEnabled(false);//禁止嵌套滑动
        binding.faqAnswerList.setAdapter(answerAdapter);

        //初始化 list 列表
        //线性布局管理器，构建线性布局管理器
        LinearLayoutManager manager2 = new LinearLayoutManager(mainActivity, LinearLayoutManager.VERTICAL, false);
        tipAdapter = new TipAdapter(R.layout.item_yy_fqa02, null);
        binding.faqTipList.setLayoutManager(manager2);//添加布局管理器
        binding.faqTipList.setHasFixedSize(true);
        binding.faqTipList.setNestedScrollingEnabled(false);//禁止嵌套滑动
        binding.faqTipList.setAdapter(tipAdapter);

    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClicks() {
        RxView.clicks(binding.imgBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    popBack();
                });
    }


    /**
     * Sets each answer string directly on faq_answer with no formatting.
     */
    class AnswerAdapter extends BaseQuickAdapter<String> {


        public AnswerAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, String item) {

            helper.setText(R.id.faq_answer, item);

        }
    }

    class TipAdapter extends BaseQuickAdapter<String> {


        public TipAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // The tip text is wrapped so spans can be applied; with the phrase absent the text is
            // shown plain.
            SpannableStringBuilder spanBuilder = new SpannableStringBuilder(item);
            // indexOf returns -1 when the phrase is absent.
            int indexUrl = item.indexOf("点击此处");
            if (indexUrl >= 0) {
                int color = getResources().getColor(R.color.blue);
                // The span end is indexUrl + 4 because the phrase has four characters; for
                // "请点击此处查看" indexOf gives 1, so characters 1 to 5 are coloured.
                // EXCLUSIVE_INCLUSIVE lets text inserted at the span's end take the colour too.
                spanBuilder.setSpan(new ForegroundColorSpan(color), indexUrl, indexUrl + 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                //下划线
                spanBuilder.setSpan(new UnderlineSpan(), indexUrl, indexUrl + 4, 0);
            }


            // Position is zero-based, so the first tip gets "1、"; the number is computed at bind
            // time from the adapter position.
            String where = helper.getAdapterPosition() + 1 + "";
            helper.setText(R.id.faq_tip_text, new SpannableStringBuilder(where + "、").append(spanBuilder));

            RxView.clicks(helper.a())
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aVoid -> {
                    });
        }
    }
}

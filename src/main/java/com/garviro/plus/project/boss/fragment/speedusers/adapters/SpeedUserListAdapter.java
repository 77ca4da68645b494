/*
 * Binds customer rows for a main list or a collect list, chosen by listType, and routes taps from
 * each row. convert fills the row through bindCarInfo and then subscribes two throttled click
 * streams: the action button goes to handleNextAction, the other view opens the customer detail.
 * On the main list the button's label and destination follow the item's status; on the collect
 * list it collects the customer through collectUser, which sends a request and restyles the row
 * when the reply parses. activityId and the host fragment travel into every page opened from a
 * row.
 */
package com.garviro.plus.project.boss.fragment.speedusers.adapters;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.speedusers.beans.RefreshListBean;
import com.garviro.plus.project.boss.fragment.speedusers.beans.SpeedCodeBean;
import com.garviro.plus.project.boss.fragment.speedusers.beans.SpeedUserListBean;
import com.garviro.plus.project.boss.fragment.speedusers.fragments.BJFragment;
import com.garviro.plus.project.boss.fragment.speedusers.fragments.BJInfoFragment;
import com.garviro.plus.project.boss.fragment.speedusers.fragments.SpeedUserInfoFragment;
import com.garviro.plus.project.boss.fragment.speedusers.fragments.SpeedUserListFrag;
import com.garviro.plus.project.boss.fragment.wallets.tools.CommonHelper;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.analytics.MobclickAgent;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class SpeedUserListAdapter extends BaseQuickAdapter<SpeedUserListBean.DataBean.ListBean> {

    private int listType = 0;//列表类型：0=主列表，其他=收藏列表
    private BaseFragment fragment;
    private String activityId;
    private String keyword = "";

    /**
     * Used with the list fragment; the listType given here selects main (0) or collect (anything
     * else).
     */
    public SpeedUserListAdapter(int layoutResId, List<SpeedUserListBean.DataBean.ListBean> data, int listType, String activityId, SpeedUserListFrag fragment) {
        super(layoutResId, data);
        this.listType = listType;
        this.fragment = fragment;
        this.activityId = activityId;
    }

    /**
     * Leaves listType at 0, so rows built this way behave as the main list.
     */
    public SpeedUserListAdapter(int layoutResId, List<SpeedUserListBean.DataBean.ListBean> data, String activityId, BaseFragment fragment) {
        super(layoutResId, data);
        this.fragment = fragment;
        this.activityId = activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SpeedUserListBean.DataBean.ListBean item) {
        bindCarInfo(helper, item);
        // throttleFirst passes the first tap and drops others within one second, so taps at 0 ms
        // and 400 ms open one page, not two.
        RxView.clicks(helper.getView(R.id.speedNextLayout))
                .throttleFirst(1, TimeUnit.SECONDS)//1秒防抖
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    //防抖操作
                    handleNextAction(helper, item);
                });
        // The analytics event differs by list type, but both lists open the same detail page with
        // the item, activityId and listType as isType.
        RxView.clicks(helper.a())
                .throttleFirst(1, TimeUnit.SECONDS)//1秒防抖
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    if (listType == 0) {
                        MobclickAgent.onEvent(mContext, "UM_CDZPLUS_JKCENTER_CUSTOMER_LIST_CARD");
                    } else {
                        MobclickAgent.onEvent(mContext, "UM_CDZPLUS_SJK_ACTIVITIES_PEOPLE_CARD");
                    }
                    //防抖操作
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("speedUser", item);
                    bundle.putString("activityId", activityId);
                    bundle.putInt("isType", listType);
                    fragment.addFragment(new SpeedUserInfoFragment(), bundle);
                });
    }

    /**
     * Views whose state depends on the item are set on each bind because rows are recycled: the
     * car layout and quick text get their default flags before the status switch may change them.
     */
    public void bindCarInfo(BaseViewHolder helper, SpeedUserListBean.DataBean.ListBean item) {
        helper.setText(R.id.speedCarNumber, item.getCar_number());
        applyPlateColor(item.getPlate_color(), (TextView) helper.getView(R.id.speedCarNumber));
        if (TextUtils.isEmpty(item.getIn_time())) {
            helper.a(R.id.speedGoTime, false);
        } else {
            helper.a(R.id.speedGoTime, true);
            helper.setText(R.id.speedGoTime, "预约到店：" + item.getIn_time());
        }
        helper.setText(R.id.speedUserPhone, item.getMobile());
        // km is joined with no formatting, so "12000" shows as "里程：12000km".
        helper.setText(R.id.speedCarMileage, "里程：" + item.getKm() + "km");
        helper.setText(R.id.speedUserName, item.getName());
        helper.setText(R.id.speedUserLocation, item.getLocation());
        ImageLoader.getInstance().loadImage(item.getBrand_img(), (ImageView) helper.getView(R.id.speedCarIcon), true);
        helper.a(R.id.speedCarLayout, true);
        // Brand, series and spec are joined with no separator.
        helper.setText(R.id.speedCarName, item.getCar_brand() + item.getCar_type() + item.getCars_spec());
        helper.a(R.id.speedQuickText, false);
        //0=主列表  其他=收藏列表
        if (listType == 0) {
            if (!TextUtils.isEmpty(item.getStatus())) {
                switch (item.getStatus()) {
                    case "1":
                        helper.setText(R.id.speedNext, "去闪查");
                        helper.a(R.id.speedQuickText, true);
                        helper.a(R.id.speedCarLayout, false);
                        break;
                    case "2":
                        helper.setText(R.id.speedNext, "去报价");
                        break;
                    case "3":
                        helper.setText(R.id.speedNext, "查看报价");
                        break;
                    case "4":
                        helper.setText(R.id.speedNext, "查看报价");
                        break;
                }
            }
        } else {
            // Anything other than "1", including an empty or null is_coll, is shown as not yet
            // collected; "1" shows "已收藏".
            if (TextUtils.isEmpty(item.getIs_coll()) || !item.getIs_coll().equals("1")) {
                MobclickAgent.onEvent(mContext, "SJK_ACTIVITIES_PEOPLE_COLLECT");
                helper.setText(R.id.speedNext, "收藏");
                helper.a(R.id.speedNextImg, false);
                helper.d(R.id.speedNextLayout, R.drawable.bg_corners_60_blue_stock);
            } else {
                helper.setText(R.id.speedNext, "已收藏");
                helper.a(R.id.speedNextImg, true);
                helper.b(R.id.speedNextLayout, mContext.getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * Accepts English or Chinese color names; "黄绿" goes with green, white uses a drawable
     * background instead of a flat color, and any unknown name gets the same blue look as "blue".
     */
    public void applyPlateColor(String plate, TextView tvPlate) {
        switch (plate) {
            case "white":
            case "白":
                tvPlate.setBackground(mContext.getResources().getDrawable(R.drawable.bg_yy_white_line));
                tvPlate.setTextColor(mContext.getResources().getColor(R.color.text_color_black));
                break;
            case "yellow":
            case "黄":
                tvPlate.setBackgroundColor(mContext.getResources().getColor(R.color.bg_yy_f5a623));
                tvPlate.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
            case "black":
            case "黑":
                tvPlate.setBackgroundColor(mContext.getResources().getColor(R.color.bg_yy_383838));
                tvPlate.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
            case "blue":
            case "蓝":
                tvPlate.setBackgroundColor(mContext.getResources().getColor(R.color.blue));
                tvPlate.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
            case "green":
            case "绿":
            case "黄绿":
                tvPlate.setBackgroundColor(mContext.getResources().getColor(R.color.text_green));
                tvPlate.setTextColor(mContext.getResources().getColor(R.color.text_color_black));
                break;
            default:
                tvPlate.setBackgroundColor(mContext.getResources().getColor(R.color.blue));
                tvPlate.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
        }
    }

    /**
     * Main list: status 1 opens the customer detail with autoQuick set, 2 opens the quote page,
     * and 3 and 4 both open the quote detail. Other statuses, including a null one, do
     * nothing.
     */
    public void handleNextAction(BaseViewHolder helper, SpeedUserListBean.DataBean.ListBean item) {
        //0=主列表  其他=收藏列表
        if (listType == 0) {
            // One bundle carries the item, its status as "type" and activityId to whichever page
            // the status selects.
            Bundle bundle = new Bundle();
            bundle.putSerializable("speedUser", item);
            bundle.putString("type", item.getStatus());
            bundle.putString("activityId", activityId);
            // Switching on a null String throws NullPointerException, so null is mapped to "",
            // which matches no case.
            switch (item.getStatus() == null ? "" : item.getStatus()) {
                case "1":
                    MobclickAgent.onEvent(mContext, "UM_CDZPLUS_JKCENTER_CUSTOMER_LIST_FLASHCHECK");
                    bundle.putSerializable("autoQuick", true);
                    fragment.addFragment(new SpeedUserInfoFragment(), bundle);
                    break;
                case "2":
                    MobclickAgent.onEvent(mContext, "UM_CDZPLUS_JKCENTER_CUSTOMER_LIST_OFFER");
                    fragment.addFragment(new BJFragment(), bundle);
                    break;
                case "3":
                    MobclickAgent.onEvent(mContext, "UM_CDZPLUS_JKCENTER_CUSTOMER_LIST_OFFERLOOK");
                    fragment.addFragment(new BJInfoFragment(), bundle);
                    break;
                case "4":
                    MobclickAgent.onEvent(mContext, "UM_CDZPLUS_JKCENTER_CUSTOMER_LIST_OFFERLOOK");
                    fragment.addFragment(new BJInfoFragment(), bundle);
                    break;
            }
        } else {
            // Only an is_coll of exactly "0" starts a request; empty, null or "1" are ignored.
            if (!TextUtils.isEmpty(item.getIs_coll()) && item.getIs_coll().equals("0")) {
                MobclickAgent.onEvent(mContext, "UM_CDZPLUS_SJK_ACTIVITIES_PEOPLE_COLLECT");
                // is_coll is set to "1" before the request, so repeat clicks are ignored while it
                // runs. A failed request resets it to "0".
                item.setIs_coll("1");
                collectUser(item, helper);
            }
        }
    }

    /**
     * Shows the host's loading dialog when it has one, sends the item's list_id as the only
     * parameter, and closes the dialog in both callbacks. The failure callback resets is_coll; the
     * response callback restyles the captured row when the reply parses.
     */
    private void collectUser(final SpeedUserListBean.DataBean.ListBean item, final BaseViewHolder helper) {

        if (fragment.loadingDialog != null)
            fragment.loadingDialog.show();

        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("list_id", item.getList_id());
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("usersapi.example").b("/collect/collect_user").b(parameters).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                e.printStackTrace();
                item.setIs_coll("0");
                if (fragment.loadingDialog != null)
                    fragment.loadingDialog.dismiss();
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, com.alibaba.cloudapi.sdk.d.d response) {//请求成功
                // The dialog is closed before parsing so it goes away whatever the reply holds.
                if (fragment.loadingDialog != null)
                    fragment.loadingDialog.dismiss();
                //解析response
                SpeedCodeBean bean = (SpeedCodeBean) CommonHelper.parseResponse(mContext, response, SpeedCodeBean.class);
                // If parsing returns null, the row keeps its old look and the item is reset to
                // "0".
                if (bean != null) {
                    // The row is restyled in place through the captured holder, without notifying
                    // the adapter; since is_coll is already "1", later binds show the same
                    // collected look.
                    helper.setText(R.id.speedNext, "已收藏");
                    helper.a(R.id.speedNextImg, true);
                    helper.b(R.id.speedNextLayout, mContext.getResources().getColor(R.color.white));
                    // Sticky, so a subscriber that registers after this post still receives it; it
                    // carries the code 666 and the item's status.
                    EventBus.getDefault().postSticky(new RefreshListBean(666, item.getStatus()));

                } else {
                    item.setIs_coll("0");
                }
            }
        });
    }
}

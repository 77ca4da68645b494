/*
 * Abstract base for the app's swipe-back fragments, which must be hosted in MainActivity and use
 * its shared FragmentController. onCreateView wires the per-fragment helpers, wraps the subclass's
 * content view in a StateLayout whose retry click reruns loadData, and registers the request-tag
 * object with EventBus. onActivityCreated then calls loadData, and onDestroyView drops view-scoped
 * Rx subscriptions. onDestroy unregisters the tag, cancels OkHttp calls carrying the same tag, and
 * dismisses the dialog and keyboards. Navigation helpers and map utilities for request parameters
 * complete the class.
 */
package com.garviro.plus.project_base_config.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import com.example.lixiang.okhttputil.OkHttpUtils;
import com.example.statelayout.allstate.StateLayout;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.basebean.AddFragmentBean;
import com.garviro.plus.project.boss.bean.receivebean.CacheChangeNotificationBean;
import com.garviro.plus.project.boss.ui.MainActivity;
import com.garviro.plus.project_base_config.app.PermissionHelper;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.widget.dialog.LoadingDialog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.yokeyword.swipebackfragment.SwipeBackFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseFragment extends SwipeBackFragment {
    /**
     * 创建内容视图
     */
    public abstract View createContentView(LayoutInflater inflater,
                                           ViewGroup container,
                                           Bundle savedInstanceState);
    /**
     * 创建请求数据的tag
     */
    public abstract Object getRequestTag();

    /**
     * This and the other helpers below are built in onCreateView, so they are null before the
     * first view exists.
     */
    protected PermissionHelper permissionHelper;
    protected FragmentController fragmentController;
    /**
     * fragment关闭动画标志
     */
    boolean animationPending = true;
    public boolean swipeBackEnabled = true;
    protected BaseFragmentHelp fragmentHelp = new BaseFragmentHelp();
    public View contentView;
    public LoadingDialog loadingDialog;
    protected MainActivity mainActivity;
    /**
     * Holds the subscriptions registered through untilViewDestroyed until onDestroyView clears
     * them.
     */
    private final CompositeSubscription viewSubscriptions = new CompositeSubscription();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Because of this cast, the host Activity must be MainActivity; any other host throws
        // ClassCastException here.
        mainActivity = ((MainActivity) (getActivity()));
        fragmentController = mainActivity.fragmentController;
        // Each newly created view makes this fragment the controller's current one.
        fragmentController.setCurrentFragment(this);
        loadingDialog = LoadingDialog.create(mainActivity);
        permissionHelper = new PermissionHelper(mainActivity);
        // setupSwipeBack applies the edge setting from fragmentHelp and returns the subclass's
        // view unchanged.
        contentView = setupSwipeBack(createContentView(inflater, container, savedInstanceState));
        stateLayout = new StateLayout(mainActivity, new StateLayout.refreshOnClickListener() {
            @Override
            public void OnClick() {
                loadData();
            }
        });
        // LP_topMargin is static on StateLayout, so this assignment applies class-wide and is
        // repeated on every view creation.
        StateLayout.LP_topMargin  =  com.zhy.autolayout.c.b.d(130);
        stateLayout.addView(contentView);
        //--------注册EventBus
        if (!EventBus.getDefault().isRegistered(getRequestTag())) {
            EventBus.getDefault().register(getRequestTag());
        }
        initViewListener();
        // attachToSwipeBack wraps the StateLayout, not contentView, so the retry layout sits
        // inside the swipe-back container.
        return attachToSwipeBack(stateLayout);
    }

    protected StateLayout stateLayout;

    public AddFragmentBean getFragmentBean() {
        return fragmentController.createAddFragmentBean();
    }

    /**
     * Runs on the main thread and forwards to onCacheChanged, which does nothing unless a subclass
     * overrides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(CacheChangeNotificationBean cacheChangeNotificationBean){
        onCacheChanged(cacheChangeNotificationBean);
    }

    protected void onCacheChanged(CacheChangeNotificationBean cacheChangeNotificationBean) {

    }

    /**
     * 设置侧滑边界
     */
    private View setupSwipeBack(View rootView) {
        fragmentHelp.applyEdgeOrientation(this);
        return rootView;
    }

    public BaseFragmentHelp getFragmentHelp() {
        return fragmentHelp;
    }

    /**
     * 1.一般不需要刷新;
     */
    protected boolean needsLayoutRefresh() {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs loadData only while the fragment is attached; the default loadData is empty, so
        // nothing loads unless a subclass overrides it.
        if (isAdded()) {
            loadData();
        }
    }

    /**
     * Keeps the subscription until the view is destroyed and unsubscribes it then; a view created
     * again subscribes anew in createContentView.
     */
    protected void untilViewDestroyed(Subscription subscription) {
        viewSubscriptions.add(subscription);
    }

    @Override
    public void onDestroyView() {
        // clear unsubscribes every held subscription but leaves the CompositeSubscription usable,
        // so subscriptions added after the view is recreated are kept. Calling unsubscribe instead
        // would make later adds unsubscribe immediately.
        viewSubscriptions.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering and cancelling use the tag object from registration, so getRequestTag must
        // return the same object for the fragment's whole life.
        EventBus.getDefault().unregister(getRequestTag());
        OkHttpUtils.getInstance().cancelTag(getRequestTag());
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (mainActivity != null) {
            //隐藏键盘布局
            RelativeLayout keyboardLayout = (RelativeLayout) mainActivity.findViewById(R.id.rl_keyboard);
            if (keyboardLayout.getVisibility() == View.VISIBLE) {
                keyboardLayout.setVisibility(View.GONE);
            }
            hideKeyboard(mainActivity);
        }
    }

    public void initViewListener() {
        LogStub.logInfo("initViewListener", "name :" + this.getClass().getSimpleName());
        // Returning true consumes every touch on the content view, so touches do not fall through
        // to views beneath it.
        contentView.setOnTouchListener((v, event) -> true);
    }

    public void loadData() {
    }

    /**
     * 重新加载数据
     */
    public void reload(){
        loadData();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation animation = null;
        // The enter transition uses enterAnimRes when enabled; returning null leaves the
        // transition without a custom animation.
        if (enter) {
            if (fragmentHelp.isEnterAnimationEnabled()) {
                animation = AnimationUtils.loadAnimation(getActivity(), fragmentHelp.enterAnimRes);
            }
        } else {
            if (fragmentHelp.isExitAnimationEnabled()) {
                // animationPending works as a one-shot skip: popToTag sets it false, this exit
                // returns no animation and resets it to true, and the next exit animates again.
                if (animationPending) {
                    animation = AnimationUtils.loadAnimation(getActivity(), fragmentHelp.exitAnimRes);
                } else
                    // 特殊情况下取消退出动画
                    animationPending = true;
            }
        }
        return animation;
    }

    public void popBack() {
        // Passes false and no tag or type, unlike popToTag, and leaves animationPending set, so
        // the exit animation plays.
        fragmentController.popBackStackTo(this, false, null,null);
    }

    /**
     * Clears animationPending before popping, so this fragment's exit runs without its animation.
     */
    public void popToTag(String tag, FragmentController.popType type) {
        animationPending = false;
        fragmentController.popBackStackTo(this, true, tag,type);
    }

    public void addFragment(Fragment fragment, Bundle args) {
        // Each call gets a fresh AddFragmentBean from the controller and commits the fragment with
        // its args into R.id.realcontent, added to the back stack.
        getFragmentBean()
                .setFrameID(R.id.realcontent)
                .setFragment(fragment)
                .setBundle(args)
                .setAddToBackStack(true)
                .commit();
    }

    public void hideKeyboard(Activity context) {
        if (context != null) {
            // peekDecorView returns null before the decor exists, and a view not attached to a
            // window has no token, so both checks must pass before the InputMethodManager is
            // called.
            View view = context.getWindow().peekDecorView();
            if (view != null) {
                if (view.getWindowToken() != null) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context
                            .INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
    }

    /**
     * post请求,参数全部打印
     */
    public void printParams(HashMap<String, String> params, String TAG) {
        // Logs every entry at debug level; keys and values are cast to String.
        Iterator iterator = params.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry
                    .getKey();
            String val = (String) entry
                    .getValue();
            LogStub.logDebug("AAA printParams : " + TAG + ":  key = " + key + ";value = " + val);
        }
    }
    /**
     * 打印集合
     */
    public void printMap(Map<String, List<String>> map) {
        // Logs one line per list element, so a key whose list is empty prints nothing.
        for (Map.Entry<String, List<String>> mapEntry : map.entrySet()) {
            String key = mapEntry.getKey();
            List<String> values = mapEntry.getValue();
            for (String value : values) {
                LogStub.logInfo("BaseFragment", "key =" + key + "     " + "value" + value);
            }
        }
    }

    /**
     * 添加参数时，如果传入的是null,以""代替
     */
    public void putNonNull(HashMap map, String key, String value) {
        // TextUtils.isEmpty is true for both null and "", so either becomes "": putNonNull(map,
        // "k", null) stores "k" -> "".
        if (TextUtils.isEmpty(value)) {
            map.put(key, "");
        } else {
            map.put(key, value);
        }
    }

    /**
     * 遍历hashMap,将value=null 的键值对中value修改为""
     */
    public HashMap fillEmptyValues(HashMap map) {
        Set set = map.entrySet();
        for (Object aMap : set) {
            Map.Entry entry = (Map.Entry) aMap;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // Because of the cast, values must be null or a CharSequence. Null and "" become "",
            // and any other value is written back unchanged.
            if (value == null || TextUtils.isEmpty((CharSequence) value)) {
                // A put on an existing key only replaces its value, so this entry-set iteration
                // does not throw ConcurrentModificationException.
                map.put(key, "");
            } else {
                map.put(key, value);
            }
        }
        // Returns the same map, changed in place.
        return map;
    }

}

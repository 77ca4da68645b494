/*
 * Drives fragment navigation for one FragmentActivity, using the activity's support
 * FragmentManager or, for child fragments, a parent fragment's child manager. Fragments are added
 * through addFragment, either directly or through an AddFragmentBean from createAddFragmentBean,
 * which posts itself to messageHandler so the add runs after a short delay. addFragment and
 * switchFragment keep each BaseFragment's swipeBackEnabled flag in step with whether it is shown,
 * and handleBackPress reads that flag on child fragments to decide whether a back press pops the
 * stack. handleBackPress and popBackStackTo treat needsLayoutRefresh on the fragment they consult
 * as a veto on popping. popBackStackTo also drops calls made less than 500 ms after the previous
 * accepted one.
 */
package com.garviro.plus.project_base_config.base;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.basebean.AddFragmentBean;
import com.garviro.plus.project_base_config.utill.LogStub;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class FragmentController {

    /**
     * Activity-level manager, fixed at construction; getManager falls back to it whenever no child
     * manager is requested.
     */
    private final android.support.v4.app.FragmentManager fragmentManager;
    private FragmentActivity activity;

    private Fragment currentFragment;

    public void setCurrentFragment(Fragment currentFragment) {
        this.currentFragment = currentFragment;
    }

    /**
     * The exit path of handleBackPress casts this activity to BaseActivity, so the activity passed
     * here must also be one.
     */
    public FragmentController(FragmentActivity activity) {
        this.activity = activity;
        fragmentManager = this.activity.getSupportFragmentManager();
    }

    @SuppressLint("RestrictedApi")
    public void handleBackPress(){
        //如果键盘在显示则隐藏
        final RelativeLayout rl_keyboard = activity.findViewById(R.id.rl_keyboard);
        // A visible keyboard panel consumes the back press: the panel is hidden with an animation
        // and nothing is popped.
        if (rl_keyboard.getVisibility() == View.VISIBLE) {
            rl_keyboard.setVisibility(View.INVISIBLE);
             // 获取缩小动画
            Animation hideAnimation = AnimationUtils.loadAnimation(activity, R.anim.hide_keyboard);
            rl_keyboard.startAnimation(hideAnimation);
        }else {

            LogStub.logInfo("回退", "dispatchKeyEvent--Down");
            FragmentManager fragmentManager = getManager(false, null);
            LogStub.logInfo("回退", fragmentManager.getBackStackEntryCount() + "" + " name:"+this.getClass().getSimpleName());
            // With more than one entry, the fragment at index count − 1 of the non-null fragment
            // list is taken as the top; for example, 3 back stack entries select the fragment at
            // index 2.
            if (fragmentManager.getBackStackEntryCount()>1) {
                Fragment topFragment = getFragmentList().get(fragmentManager.getBackStackEntryCount() - 1);
                if (topFragment != null) {
                    LogStub.logInfo("回退", "当前Fragment的名字" + topFragment.getClass().getSimpleName());
                    FragmentManager childManager = topFragment.getChildFragmentManager();
                    if(childManager.getFragments() != null && childManager.getFragments().size() > 0){
                        // The first child BaseFragment that has swipeBackEnabled and needs no
                        // layout refresh triggers the popBackStack, and the parent is then not
                        // popped again below.
                        boolean popped = false;
                        for (Fragment fragment : childManager.getFragments()) {
                            if(fragment != null && fragment instanceof BaseFragment){
                                BaseFragment childFragment = (BaseFragment) fragment;
                                LogStub.logInfo("回退", "子fragment的名字：" + fragment.getClass().getSimpleName());
                                if (!popped && childFragment.swipeBackEnabled && !childFragment.needsLayoutRefresh()){
                                    fragmentManager.popBackStack();
                                    popped = true;
                                }
                            }
                        }
                        // Reached whether or not a child popped; it pops only when no child did,
                        // and then a BaseFragment parent pops unless it needs a layout refresh,
                        // while any other fragment type pops unconditionally.
                        if(topFragment instanceof BaseFragment){
                            BaseFragment baseFragment = (BaseFragment) topFragment;
                            if (!popped && !baseFragment.needsLayoutRefresh()) {
                                fragmentManager.popBackStack();
                            }
                        }else if (!popped) {
                            fragmentManager.popBackStack();
                        }
                    } else if(topFragment instanceof BaseFragment){
                        BaseFragment baseFragment = (BaseFragment) topFragment;
                        if (!baseFragment.needsLayoutRefresh()) {
                            fragmentManager.popBackStack();
                        }
                    }else {
                        fragmentManager.popBackStack();
                    }
                }
            } else {
                // At one back stack entry or fewer, back exits the app unless the first fragment
                // needs a layout refresh, and an empty list exits directly; the cast requires that
                // first fragment to be a BaseFragment.
                if(getFragmentList() != null && getFragmentList().size() > 0 && getFragmentList().get(0) != null){
                    BaseFragment baseFragment = (BaseFragment) getFragmentList().get(0);
                    if(baseFragment != null && !baseFragment.needsLayoutRefresh()){
                        ((BaseActivity) activity).exitApp();
                    }
                }else {
                    ((BaseActivity) activity).exitApp();
                }
            }
        }
    }

    //处理fragment加载的抽走类
    public AddFragmentBean createAddFragmentBean() {
        // The returned bean posts itself to messageHandler when its AddFragmentListener runs, so
        // the add happens later: 305 ms later when isOpenAnimation is true, otherwise 5 ms later.
        return new AddFragmentBean() {
            @Override
            public void AddFragmentListener() {
                Message message = new Message();
                message.obj = this;
                if (isOpenAnimation()) {
                    messageHandler.sendMessageDelayed(message, 305);
                } else {
                    messageHandler.sendMessageDelayed(message, 5);
                }

            }
        };
    }

    /*
            处理fragment加载的handler
         */
    Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The Handler is built without an explicit Looper, so it runs on the looper of the
            // thread that constructs the controller; every message it receives carries an
            // AddFragmentBean in obj.
            AddFragmentBean addFragmentBean = (AddFragmentBean) msg.obj;
            addFragment(addFragmentBean);
            return true;
        }
    });
    /*
    获取fragment栈中的数据
     */
    public ArrayList<Fragment> getFragmentList() {
        // Builds a fresh list on each call from the activity-level manager only, skipping null
        // slots, so the result can be empty but is never null.
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        FragmentManager fragmentManager = getManager(false, null);
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if(fragment != null){
                    fragmentList.add(fragment);
                }
            }
        }
        return fragmentList;
    }
    /*
    处理Fragment重叠的核心代码
    @param addFragmentBean 要加载的Fragment及其加载方式
     */
    @SuppressLint("RestrictedApi")
    public void addFragment(AddFragmentBean addFragmentBean) {
        // Nothing happens, not even setting arguments, once the activity is null or destroyed.
        if(activity != null && !activity.isDestroyed()){
            if (addFragmentBean.bundle != null) {
                addFragmentBean.fragment.setArguments(addFragmentBean.bundle);
            }
            FragmentManager fm = null;
            // Child adds go into the parent's child manager; when no parent is set, getManager
            // falls back to the activity manager.
            if (addFragmentBean.isChildFragment) {
                LogStub.logInfo("addFragment          ", "" + (getManager(false, null).getBackStackEntryCount() - 1));
                LogStub.logInfo("addFragment Fragments", "" + getManager(false, null).getFragments());
                LogStub.logInfo("addFragment           2", "" + (getManager(false, null).getBackStackEntryCount() - 1));
                LogStub.logInfo("addFragment Fragments 2", "" + getFragmentList().size());
                fm = getManager(true, addFragmentBean.getParentFragment());
                BaseFragment baseFragment = (BaseFragment) addFragmentBean.fragment;
                LogStub.logInfo("isChildFragment", addFragmentBean.isChildFragment() + " name:" +baseFragment.getClass().getSimpleName());
            } else {
                fm = fragmentManager;
            }
            if (fm != null) {
                FragmentTransaction mTransaction = fm.beginTransaction();
                //这里加载一个Fragment
                if (addFragmentBean.loadTtpe == AddFragmentBean.LoadTtpe.add) {
                    // Both add and replace use the fragment's full class name as the tag.
                    mTransaction.add(addFragmentBean.FrameID, addFragmentBean.fragment, addFragmentBean.fragment.getClass().getName());
                } else {
                    mTransaction.replace(addFragmentBean.FrameID, addFragmentBean.fragment, addFragmentBean.fragment.getClass().getName());
                }
                //这里是加入到栈中去
                if (addFragmentBean.addToBackStack && !addFragmentBean.isChildFragment) {
                    if (addFragmentBean.aliasName == null) {
                        mTransaction.addToBackStack(addFragmentBean.fragment.getClass().getName());
                        LogStub.logInfo("addFragmentBean.fragment_activity_take_price.getClass:", addFragmentBean.fragment.getClass().getSimpleName());
                        LogStub.logInfo("addFragmentBean.fragment_activity_take_price.getClass:", addFragmentBean.fragment.getClass().getName());
                    } else {
                        mTransaction.addToBackStack(addFragmentBean.aliasName);
                    }
                }
                //这里是是否展示改Frgment
                if (!addFragmentBean.isShow()) {
                    mTransaction.hide(addFragmentBean.fragment);
                    ((BaseFragment) addFragmentBean.fragment).swipeBackEnabled = false;
                }
                // commitAllowingStateLoss lets the transaction run even after the activity has
                // saved its state, at the cost that the change can be lost if that state is
                // restored.
                mTransaction.commitAllowingStateLoss();
            }
        }

    }


    /**
     * Shows one fragment and hides others in the chosen manager, setting swipeBackEnabled true on
     * the shown fragment and false on each hidden one. A null mCurrentFragment hides every other
     * fragment in that manager; otherwise only mCurrentFragment is hidden. Each fragment touched
     * is cast to BaseFragment, and isChildFragment is unboxed, so it must not be null.
     */
    public void switchFragment(Fragment showFragment, Fragment mCurrentFragment, Boolean isChildFragment, Fragment mParentFragment) {

        // Switching to the fragment that is already current does nothing.
        if (showFragment != mCurrentFragment) {

            FragmentManager fm = getManager(isChildFragment, mParentFragment);
            FragmentTransaction mTransaction = fm.beginTransaction();
            if (mCurrentFragment == null) {
                List<android.support.v4.app.Fragment> fragments = fm.getFragments();
                if (fragments != null) {
                    for (android.support.v4.app.Fragment fragment : fragments) {
                        if (fragment != null && fragment != showFragment) {
                            mTransaction.hide(fragment);
                            ((BaseFragment) fragment).swipeBackEnabled = false;
                            LogStub.logInfo("fragmentName", fragment.getClass().getSimpleName());
                        }
                    }
                }
            } else {
                mTransaction.hide(mCurrentFragment);
                ((BaseFragment) mCurrentFragment).swipeBackEnabled = false;
            }
            mTransaction.show(showFragment);
            ((BaseFragment) showFragment).swipeBackEnabled = true;

            mTransaction.commitAllowingStateLoss();
        }

    }

    @SuppressLint("RestrictedApi")
    private FragmentManager getManager(boolean isChild, Fragment mParentFragment) {
        FragmentManager fm;
        // The child manager is used only when isChild is true and a parent is given.
        if (isChild && mParentFragment != null) {
            fm = mParentFragment.getChildFragmentManager();
        } else {
            fm = fragmentManager;
        }
        return fm;
    }
    //上次回退的时间
    private static long lastClickTime = 0;
    /*
回退fragment
@param baseFragment 当前的Fragment
@param isChild 是否为子Fragment
 */
    public void popBackStackTo(BaseFragment baseFragment, boolean isChild, String name, popType mPopType) {
        if(activity != null && !activity.isDestroyed()){
            // lastClickTime is static, so the 500 ms window is shared by every controller; for
            // example, calls at 1000 ms and 1400 ms leave only the first accepted, and the
            // timestamp is updated even when needsLayoutRefresh then blocks the pop.
            long time = Calendar.getInstance().getTimeInMillis();
            if (time - lastClickTime < 500 ) {
                return;
            }
            lastClickTime = time;
            if (!baseFragment.needsLayoutRefresh()) {
                LogStub.logInfo("switchPopBackStack", "内部方法");
                // A top-level fragment pops one entry; a child pops by name, where
                // INCLUDING_YOURSELF also removes the named entry, the other mode stops just above
                // it, and a name with no matching entry pops nothing.
                if (!isChild) {
                    baseFragment.getFragmentManager().popBackStack();
                } else {

                    if (mPopType.equals(popType.INCLUDING_YOURSELF)) {
                        LogStub.logInfo("switchPopBackStack", "INCLUDING_YOURSELF");
                        baseFragment.getFragmentManager().popBackStack(name, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    } else {
                        baseFragment.getFragmentManager().popBackStack(name, 0);
                    }

                }
            }
        }
   
    }


    /**
     * 通过名字查找Fragment
     */
    public Fragment findFragmentByName(String name) {
        // Matches on the simple class name rather than the tag, and returns the first match in
        // getFragmentList order, or null when nothing matches.
        Fragment backFragment = null;
        for (Fragment fragment : getFragmentList()) {
            if (fragment.getClass().getSimpleName().equals(name)) {
                backFragment = fragment;
                break;
            }
        }
        return backFragment;
    }

    public void popToRootFragment() {
        FragmentManager fragmentManager = getManager(false, null);
        // Runs only with more than one back stack entry; the top is picked by the same index rule
        // as handleBackPress and is asked to pop through the root fragment's simple class name,
        // including that entry.
        if (fragmentManager.getBackStackEntryCount() > 1) {
            Fragment fragment = getFragmentList().get(fragmentManager.getBackStackEntryCount() - 1);
            BaseFragment rootFragment = (BaseFragment) getFragmentList().get(0);
            LogStub.logInfo("FragmentController", fragment.getClass().getSimpleName());
            LogStub.logInfo("FragmentController", rootFragment.getClass().getSimpleName());
            BaseFragment topFragment = (BaseFragment) fragment;
            topFragment.popToTag(rootFragment.getClass().getSimpleName(), FragmentController.popType.INCLUDING_YOURSELF);
        }
    }

    /**
     * Chooses whether a pop by name also removes the named entry itself.
     */
    public static enum popType {
        //是否包含
        INCLUDING_YOURSELF, NOT_INCLUDING_YOURSELF
    }


}

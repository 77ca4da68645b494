/*
 * Holds the options for showing a fragment: target container, fragment, arguments, alias,
 * back-stack flag, child-fragment flag with its parent, show and animation flags, and an add or
 * replace mode. Each setter returns this, so options can be chained before commit. commit checks
 * that a child fragment has a parent and then hands control to the subclass's AddFragmentListener,
 * which reads these fields.
 */
package com.garviro.plus.project.boss.bean.basebean;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.garviro.plus.R;

public abstract class AddFragmentBean {
    public enum LoadTtpe{
        add,replace
    }
     /**
      * The container defaults to R.id.realcontent unless setFrameID changes it.
      */
     public int FrameID = R.id.realcontent;
     public Fragment fragment;
     public  Bundle bundle = null;
     public String aliasName = null;
     /**
      * Defaults: no bundle, no alias, added to the back stack.
      */
     public boolean addToBackStack = true;
     public boolean isChildFragment=false;//是否是子Fragmnet
     public boolean isShow=true,isOpenAnimation=true;// 是否隐藏当前Fragment 是否开启动画
     /**
      * The mode defaults to add.
      */
     public LoadTtpe loadTtpe= LoadTtpe.add;

    public Fragment parentFragment;//父Fragmnet
    public Fragment getParentFragment() {
        return parentFragment;
    }

    /**
     * Like every setter here, it returns this, for example setFragment(f).setBundle(b).commit().
     */
    public AddFragmentBean setParentFragment(Fragment parentFragment) {
        this.parentFragment = parentFragment;
        return this;
    }

    public boolean isOpenAnimation() {
        return isOpenAnimation;
    }

    public AddFragmentBean setOpenAnimation(boolean openAnimation) {
        isOpenAnimation = openAnimation;
        return this;
    }

    public boolean isShow() {
        return isShow;
    }

    public AddFragmentBean setShow(boolean show) {
        isShow = show;
        return this;
    }

    public boolean isChildFragment() {
        return isChildFragment;
    }

    public AddFragmentBean setChildFragment(boolean childFragment) {
        isChildFragment = childFragment;
        return this;
    }

    public LoadTtpe getLoadTtpe() {
        return loadTtpe;
    }

    public AddFragmentBean setLoadTtpe(LoadTtpe loadTtpe) {
        this.loadTtpe = loadTtpe;
        return this;
    }

    public boolean isAddToBackStack() {
        return addToBackStack;
    }

    public AddFragmentBean setAddToBackStack(boolean addToBackStack) {
        this.addToBackStack = addToBackStack;
        return this;
    }

    public int getFrameID() {
        return FrameID;
    }

    public AddFragmentBean setFrameID(int frameID) {
        FrameID = frameID;
        return this;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public AddFragmentBean setFragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public AddFragmentBean setBundle(Bundle bundle) {
        this.bundle = bundle;
        return this;
    }

    public String getAliasName() {
        return aliasName;
    }

    public AddFragmentBean setAliasName(String aliasName) {
        this.aliasName = aliasName;
        return this;
    }



    public void commit() {
        // With isChildFragment set and no parent, commit throws RuntimeException before
        // AddFragmentListener runs. The parent is checked in that case only.
        if(isChildFragment&&parentFragment==null)throw new RuntimeException("isChildFragment = true,parentFragment must not's null");
        AddFragmentListener();
    }
    /**
     * Subclasses do the actual work here, using the fields set above. commit calls it after the
     * parent check.
     */
    public abstract void AddFragmentListener();
}

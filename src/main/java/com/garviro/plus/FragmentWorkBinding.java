/*
 * Gives typed access to twenty-three views of one layout, among them three XRecyclerView lists
 * under a CoordinatorLayout root. The id table turns each underscored resource id into a slot.
 * mapBindings fills a 24-slot array by walking the tree once, and the constructor casts each slot
 * into its camel-case field. bindView guards construction with the root's layout tag, and the
 * synchronized dirty flag only reports whether a rebind is pending.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FragmentWorkBinding extends ViewDataBinding {

    /**
     * Null because there are no included layouts, so every slot comes from viewsWithIds or from
     * the root tag.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds;

    @NonNull
    public final TextView baodan;

    @NonNull
    public final TextView caigou;

    @NonNull
    public final TextView groupRightNum;

    @NonNull
    public final TextView groupSevenCenterNum;

    @NonNull
    public final TextView groupSevenCenterText;

    @NonNull
    public final TextView groupSevenHengLeft;

    @NonNull
    public final TextView groupSevenHengRight;

    @NonNull
    public final TextView groupSevenLeftText;

    @NonNull
    public final RelativeLayout groupSevenMore;

    @NonNull
    public final TextView groupSeventLeftNum;

    @NonNull
    public final TextView henger;

    @NonNull
    public final TextView hengsan;

    @NonNull
    public final TextView hengyi;

    @NonNull
    public final TextView homeGroupTextToday;

    @NonNull
    public final ImageView honeGroupImage;

    /**
     * Kept private; outside code reaches the root through the base class's getRoot().
     */
    @NonNull
    private final CoordinatorLayout rootLayout;

    /**
     * Slots 21 to 23 hold the three XRecyclerView lists. The casts require that library class, so
     * a plain RecyclerView at those slots would throw ClassCastException.
     */
    @NonNull
    public final XRecyclerView oneContents;

    @NonNull
    public final RelativeLayout reBottom;

    @NonNull
    public final RelativeLayout reCenter;

    @NonNull
    public final RelativeLayout reTop;

    @NonNull
    public final XRecyclerView threeContents;

    @NonNull
    public final XRecyclerView twoContents;

    @NonNull
    public final ImageView workImageIcon;

    @NonNull
    public final TextView zaChang;

    /**
     * All bits are set until setAllDirty in the constructor narrows the value to 1.
     */
    private long mDirtyFlags = -1L;
    static {

        // Resource ids use underscores while the fields use camel case. For example,
        // R.id.group_seven_more gets slot 6, and bindings[6] ends up in groupSevenMore.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.garviro.plus.R.id.re_top, 1);
        viewsWithIds.put(com.garviro.plus.R.id.work_image_icon, 2);
        viewsWithIds.put(com.garviro.plus.R.id.re_center, 3);
        viewsWithIds.put(com.garviro.plus.R.id.hone_group_image, 4);
        viewsWithIds.put(com.garviro.plus.R.id.home_group_text_today, 5);
        viewsWithIds.put(com.garviro.plus.R.id.group_seven_more, 6);
        viewsWithIds.put(com.garviro.plus.R.id.group_sevent_left_num, 7);
        viewsWithIds.put(com.garviro.plus.R.id.group_seven_left_text, 8);
        viewsWithIds.put(com.garviro.plus.R.id.group_seven_heng_left, 9);
        viewsWithIds.put(com.garviro.plus.R.id.group_seven_center_num, 10);
        viewsWithIds.put(com.garviro.plus.R.id.group_seven_center_text, 11);
        viewsWithIds.put(com.garviro.plus.R.id.group_seven_heng_right, 12);
        viewsWithIds.put(com.garviro.plus.R.id.group_right_num, 13);
        viewsWithIds.put(com.garviro.plus.R.id.re_bottom, 14);
        viewsWithIds.put(com.garviro.plus.R.id.za_chang, 15);
        viewsWithIds.put(com.garviro.plus.R.id.hengyi, 16);
        viewsWithIds.put(com.garviro.plus.R.id.caigou, 17);
        viewsWithIds.put(com.garviro.plus.R.id.henger, 18);
        viewsWithIds.put(com.garviro.plus.R.id.baodan, 19);
        viewsWithIds.put(com.garviro.plus.R.id.hengsan, 20);
        viewsWithIds.put(com.garviro.plus.R.id.one_contents, 21);
        viewsWithIds.put(com.garviro.plus.R.id.two_contents, 22);
        viewsWithIds.put(com.garviro.plus.R.id.three_contents, 23);
    }

    public FragmentWorkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 24 is the highest slot, 23 for three_contents, plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, includedLayouts, viewsWithIds);
        this.baodan = (TextView) bindings[19];
        this.caigou = (TextView) bindings[17];
        this.groupRightNum = (TextView) bindings[13];
        this.groupSevenCenterNum = (TextView) bindings[10];
        this.groupSevenCenterText = (TextView) bindings[11];
        this.groupSevenHengLeft = (TextView) bindings[9];
        this.groupSevenHengRight = (TextView) bindings[12];
        this.groupSevenLeftText = (TextView) bindings[8];
        this.groupSevenMore = (RelativeLayout) bindings[6];
        this.groupSeventLeftNum = (TextView) bindings[7];
        this.henger = (TextView) bindings[18];
        this.hengsan = (TextView) bindings[20];
        this.hengyi = (TextView) bindings[16];
        this.homeGroupTextToday = (TextView) bindings[5];
        this.honeGroupImage = (ImageView) bindings[4];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the root's plain tag, which carried the layout marker; the binding itself is
        // attached through setRootTag below.
        this.rootLayout.setTag(null);
        this.oneContents = (XRecyclerView) bindings[21];
        this.reBottom = (RelativeLayout) bindings[14];
        this.reCenter = (RelativeLayout) bindings[3];
        this.reTop = (RelativeLayout) bindings[1];
        this.threeContents = (XRecyclerView) bindings[23];
        this.twoContents = (XRecyclerView) bindings[22];
        this.workImageIcon = (ImageView) bindings[2];
        this.zaChang = (TextView) bindings[15];
        setRootTag(root);
        setAllDirty();
    }

    public void setAllDirty() {
        // Only bit 0 is set, and it is set under the lock. requestRebind() is called after the lock is
        // released, so it runs without holding this object's monitor.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending: it is 1 after construction and 0 after
            // executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // The only lasting effect is that the shared flag returns to 0, which makes
        // hasPendingBindings report false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentWorkBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag is a string ID calculated from layout's ID and tag defined in layout.
        String tagId = "layout/fragemnt_work_0";
        Object tag = view.getTag();
        // The view's tag must equal this exact string; anything else, null included, leads to the
        // RuntimeException below.
        if (tagId.equals(tag)) {
            return new FragmentWorkBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }

}

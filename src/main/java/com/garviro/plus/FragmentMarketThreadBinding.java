/*
 * Holds typed references to every identified view of the market-thread screen: a title bar, many
 * counter and link text views, two images, and a confirm button. The static table numbers each
 * view id from 1 to 37. The constructor passes the table to mapBindings, which walks the inflated
 * tree once and returns an array indexed by those numbers, and each field is cast from its own
 * index. Since no layout variables exist, invalidateAll(), hasPendingBindings() and
 * executeBindings() only cycle a single dirty flag. bind() refuses a root whose tag is not this
 * layout's.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentMarketThreadBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Numbering starts at 1 because index 0 of the bindings array is kept for the root. Ids
        // are numbered densely up to 37, so every index from 1 to 37 in the array corresponds to
        // exactly one id here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvPas, 4);
        sViewsWithIds.put(R.id.v1, 5);
        sViewsWithIds.put(R.id.tvAllNumber, 6);
        sViewsWithIds.put(R.id.tvAllNumber1, 7);
        sViewsWithIds.put(R.id.tvAddNumber, 8);
        sViewsWithIds.put(R.id.tvWBNumber, 9);
        sViewsWithIds.put(R.id.tvBYNumber, 10);
        sViewsWithIds.put(R.id.tvAddBY, 11);
        sViewsWithIds.put(R.id.tvGoBY, 12);
        sViewsWithIds.put(R.id.tvLSNumber, 13);
        sViewsWithIds.put(R.id.textView, 14);
        sViewsWithIds.put(R.id.tvGOHistory, 15);
        sViewsWithIds.put(R.id.tvAddLS, 16);
        sViewsWithIds.put(R.id.tvGoLS, 17);
        sViewsWithIds.put(R.id.rlTwoProject, 18);
        sViewsWithIds.put(R.id.tvAddEJ, 19);
        sViewsWithIds.put(R.id.tvGoEJ, 20);
        sViewsWithIds.put(R.id.tvYHNumber, 21);
        sViewsWithIds.put(R.id.tvGoGZ, 22);
        sViewsWithIds.put(R.id.tvNJCount, 23);
        sViewsWithIds.put(R.id.ivW1, 24);
        sViewsWithIds.put(R.id.tvWeiT, 25);
        sViewsWithIds.put(R.id.tvWeiShow, 26);
        sViewsWithIds.put(R.id.tvNJResidue, 27);
        sViewsWithIds.put(R.id.tvAddWZ, 28);
        sViewsWithIds.put(R.id.tvGoWZ, 29);
        sViewsWithIds.put(R.id.tvXBI, 30);
        sViewsWithIds.put(R.id.tvXBT, 31);
        sViewsWithIds.put(R.id.tvBYShow, 32);
        sViewsWithIds.put(R.id.tvBYCount, 33);
        sViewsWithIds.put(R.id.tvGoXB, 34);
        sViewsWithIds.put(R.id.tvZhiBao, 35);
        sViewsWithIds.put(R.id.tvGoXQ, 36);
        sViewsWithIds.put(R.id.btnConfirm, 37);
    }

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView w1Image;

    /**
     * Held privately because it is slot 0, the root. Callers reach that view through getRoot()
     * instead.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final RelativeLayout twoProjectLayout;


    @NonNull
    public final TextView sectionText;

    @NonNull
    public final TextView addByText;

    @NonNull
    public final TextView addEjText;

    @NonNull
    public final TextView addLsText;

    @NonNull
    public final TextView addNumberText;
    @NonNull
    public final TextView addWzText;

    @NonNull
    public final TextView allNumberText;

    /**
     * Backed by R.id.tvAllNumber1, slot 7, next to allNumberText at slot 6.
     */
    @NonNull
    public final TextView allNumberText2;

    @NonNull
    public final TextView byCountText;

    @NonNull
    public final TextView byNumberText;

    @NonNull
    public final TextView byShowText;

    @NonNull
    public final TextView goHistoryText;
    @NonNull
    public final TextView goByText;

    @NonNull
    public final TextView goEjText;

    @NonNull
    public final TextView goGzText;

    @NonNull
    public final TextView goLsText;

    @NonNull
    public final TextView goWzText;

    @NonNull
    public final TextView goXbText;

    @NonNull
    public final TextView goXqText;

    @NonNull
    public final TextView lsNumberText;

    @NonNull
    public final TextView njCountText;

    @NonNull
    public final TextView njResidueText;

    @NonNull
    public final TextView pasText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView wbNumberText;

    @NonNull
    public final TextView weiShowText;

    @NonNull
    public final TextView weiTText;
    @NonNull
    public final TextView xbText;

    @NonNull
    public final TextView yhNumberText;

    @NonNull
    public final TextView zhiBaoText;

    /**
     * Cast from slot 5, the view with id R.id.v1.
     */
    @NonNull
    public final ImageView dividerImage;

    @NonNull
    public final ImageView xbImage;
    private long dirtyFlags = -1;

    public FragmentMarketThreadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 38 is the highest slot, 37, plus one for the root, so btnConfirm at index 37 fits as the
        // last entry.
        final Object[] bindings = mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds);
        // Each cast must match the view type the layout inflates for that id. A different type
        // fails here with a ClassCastException when the binding is built.
        this.confirmButton = (Button) bindings[37];
        this.backButton = (ImageView) bindings[2];
        this.w1Image = (ImageView) bindings[24];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's tag means a later bind() on the same view fails its tag check.
        this.rootLayout.setTag(null);
        this.titleLayout= (RelativeLayout) bindings[1];
        this.twoProjectLayout= (RelativeLayout) bindings[18];


        // sectionText reads slot 14, which the table assigns to R.id.textView.
        this.sectionText= (TextView) bindings[14];
        this.addByText= (TextView) bindings[11];
        this.addEjText= (TextView) bindings[19];
        this.addLsText= (TextView) bindings[16];
        this.addNumberText= (TextView) bindings[8];
        this.addWzText= (TextView) bindings[28];
        this.allNumberText= (TextView) bindings[6];
        this.allNumberText2= (TextView) bindings[7];
        this.byCountText= (TextView) bindings[33];
        this.byNumberText= (TextView) bindings[10];
        this.byShowText= (TextView) bindings[32];
        this.goHistoryText= (TextView) bindings[15];
        this.goByText= (TextView) bindings[12];
        this.goEjText= (TextView) bindings[20];
        this.goGzText= (TextView) bindings[22];
        this.goLsText= (TextView) bindings[17];
        this.goWzText= (TextView) bindings[29];
        this.goXbText= (TextView) bindings[34];
        this.goXqText= (TextView) bindings[36];
        this.lsNumberText= (TextView) bindings[13];
        this.njCountText= (TextView) bindings[23];
        this.njResidueText= (TextView) bindings[27];
        this.pasText= (TextView) bindings[4];
        this.titleText= (TextView) bindings[3];
        this.wbNumberText= (TextView) bindings[9];
        this.weiShowText= (TextView) bindings[26];
        this.weiTText= (TextView) bindings[25];
        this.xbText= (TextView) bindings[31];
        this.yhNumberText= (TextView) bindings[21];
        this.zhiBaoText= (TextView) bindings[35];

        // Both ImageView fields come from slots 5 and 30, the ids v1 and tvXBI.
        this.dividerImage = (ImageView) bindings[5];
        this.xbImage= (ImageView) bindings[30];
        setRootTag(root);
        // The new binding starts dirty, with one rebind requested.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
        // Set under the instance lock. requestRebind() runs after the lock is released.
        dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // true while any dirty flag is still set
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
        if (dirtyFlags != 0) {
        return true;
        }
        }
        return false;
    }

    // clears the dirty flags; this layout has no bound variables
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Both steps run under one lock, so an invalidateAll() afterwards leaves 1 set and hasPendingBindings()
            // turns true again.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentMarketThreadBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Comparing with the literal first lets a null tag fall through to the exception instead
        // of a NullPointerException.
        if (!"layout/fragment_market_thread_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new FragmentMarketThreadBinding(bindingComponent, root);
    }
}

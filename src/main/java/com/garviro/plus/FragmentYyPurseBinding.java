/*
 * Binds the purse layout, a LinearLayout root plus sixteen views in slots 1 to 16, to typed public
 * fields. The static id table assigns those slots, mapBindings() returns a 17-element array, and
 * the constructor casts each entry into its field. Slots 10 to 16 are typed only as ImageView,
 * TextView or View. When the fields are set, the constructor registers the binding on the root and
 * calls invalidateAll(), which sets the single dirty flag under the monitor and requests a rebind.
 * executeBindings() just clears the flag, and bind() is the tag-checked factory.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FragmentYyPurseBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Sixteen ids take slots 1 to 16, so the array size passed to mapBindings() is 17, one
        // more than the highest slot.
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.purse_bills, 2);
        sViewsWithIds.put(R.id.img_advertise, 3);
        sViewsWithIds.put(R.id.purse_balance, 4);
        sViewsWithIds.put(R.id.purse_money, 5);
        sViewsWithIds.put(R.id.purse_bank_card, 6);
        sViewsWithIds.put(R.id.purse_bank_card_num, 7);
        sViewsWithIds.put(R.id.purse_favorable_card, 8);
        sViewsWithIds.put(R.id.purse_setting, 9);
        // advImage and advertiseImage use different ids and slots, 10 and 3, so they are two
        // separate views.
        sViewsWithIds.put(R.id.advImage, 10);
        sViewsWithIds.put(R.id.backButton, 11);
        sViewsWithIds.put(R.id.balanceText, 12);
        sViewsWithIds.put(R.id.bankCardText, 13);
        // Slots 14 to 16 are cast to plain View, so their widget classes are unconstrained.
        sViewsWithIds.put(R.id.billButton, 14);
        sViewsWithIds.put(R.id.discountsLayout, 15);
        sViewsWithIds.put(R.id.settingButton, 16);
    }
    /**
     * Nonzero at start, so hasPendingBindings() reports pending work until executeBindings() clears it.
     */
    private long mDirtyFlags = -1;

    // views
    @NonNull
    public final ImageView advertiseImage;
    @NonNull
    public final LinearLayout imgBack;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout balanceLayout;
    @NonNull
    public final LinearLayout bankCardLayout;
    @NonNull
    public final TextView bankCardNum;
    @NonNull
    public final TextView billsText;
    @NonNull
    public final LinearLayout favorableCardLayout;
    @NonNull
    public final TextView moneyText;
    @NonNull
    public final LinearLayout settingLayout;
    @NonNull
    public final android.widget.ImageView advImage;
    @NonNull
    public final android.view.View backButton;
    @NonNull
    public final android.widget.TextView balanceText;
    @NonNull
    public final android.widget.TextView bankCardText;
    @NonNull
    public final android.view.View billButton;
    @NonNull
    public final android.view.View discountsLayout;
    @NonNull
    public final android.view.View settingButton;

    /**
     * Requires a view tree matching this layout; slots 1 to 10 must have the exact widget types
     * cast below, or ClassCastException is thrown.
     */
    public FragmentYyPurseBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // collects the views of the layout by their index in sViewsWithIds
        final Object[] bindings = mapBindings(bindingComponent, view, 17, sIncludes, sViewsWithIds);
        this.advertiseImage = (ImageView) bindings[3];
        this.imgBack = (LinearLayout) bindings[1];
        // The root is slot 0, outside the id table; its tag is cleared before setRootTag()
        // registers the binding.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.balanceLayout = (LinearLayout) bindings[4];
        this.bankCardLayout = (LinearLayout) bindings[6];
        // Slot 7 is read as a TextView while its neighbour slot 6 is a LinearLayout, so the two
        // ids must keep those types.
        this.bankCardNum = (TextView) bindings[7];
        this.billsText = (TextView) bindings[2];
        this.favorableCardLayout = (LinearLayout) bindings[8];
        this.moneyText = (TextView) bindings[5];
        this.settingLayout = (LinearLayout) bindings[9];
        this.advImage = (android.widget.ImageView) bindings[10];
        // Typed as View, so callers must cast further to use any widget-specific methods.
        this.backButton = (android.view.View) bindings[11];
        this.balanceText = (android.widget.TextView) bindings[12];
        this.bankCardText = (android.widget.TextView) bindings[13];
        this.billButton = (android.view.View) bindings[14];
        this.discountsLayout = (android.view.View) bindings[15];
        this.settingButton = (android.view.View) bindings[16];
        // Comes after every cast, so a failing cast leaves no binding attached.
        setRootTag(view);
        // Last step: sets the dirty flag to 1 and requests the first rebind.
        invalidateAll();
    }

    // marks everything dirty and schedules a rebind
    public void invalidateAll() {
        synchronized (this) {
            // The initial -1 and this 1 both read as pending; only executeBindings() writes 0.
            mDirtyFlags = 0x1L;
        }
        // Requested after the synchronized block ends, so the monitor is not held meanwhile.
        requestRebind();
    }

    // true while bindings are pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Locked because Java does not guarantee atomic unsynchronized access to a long.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // clears the dirty flags; this layout has no bound expressions
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing share one lock, so an invalidateAll() made before this block is
            // cleared and one made after it stays pending.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static com.garviro.plus.FragmentYyPurseBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null tag is rejected as well, since equals() is called on the literal.
        if (!"layout/fragment_yy_purse_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        // Builds a new binding each time; nothing is reused between calls.
        return new com.garviro.plus.FragmentYyPurseBinding(bindingComponent, view);
    }
}

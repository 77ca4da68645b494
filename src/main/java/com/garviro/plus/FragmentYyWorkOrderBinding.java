/*
 * Exposes sixty-six views of one order layout as final fields, all found in one pass over the view
 * tree. The static table assigns slots 1 to 66. Slots 2 to 20 and 21 to 39 form two parallel
 * groups whose matching fields sit 19 slots apart, and slots 43 to 54 and 55 to 66 form two more
 * that sit 12 apart. The constructor casts every slot of the 67-entry array from mapBindings into
 * its field, so each view's class in the layout must fit the declared type. bindView checks the
 * root's layout tag before construction, and a synchronized dirty flag only records whether a
 * rebind is pending.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.IamgeView.CircleImageView;
import com.garviro.plus.project_base_config.widget.LabelViewGroup;

public class FragmentYyWorkOrderBinding extends ViewDataBinding {

    /**
     * Null because no included layouts are bound, so mapBindings fills slots only from the id
     * table and the root tag.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Id-to-slot table built once in the static block; it never holds slot 0, which is reserved
     * for the root.
     */
    private static final SparseIntArray viewsWithIds;

    /**
     * Slot 27 is the counterpart of carOwnerAva at slot 8 (8 + 19 = 27). Both must be
     * CircleImageView in the layout, or the cast throws.
     */
    @NonNull
    public final CircleImageView avaWashImg;

    @NonNull
    public final CircleImageView carOwnerAva;

    @NonNull
    public final LinearLayout existRepairOrder;

    @NonNull
    public final LinearLayout existWashOrder;

    /**
     * Slot 1, the only view placed before the two parallel groups start.
     */
    @NonNull
    public final ImageView icBark;

    @NonNull
    public final ImageView imgRightArrow;

    @NonNull
    public final ImageView imgWashRightArrow;

    @NonNull
    public final LabelViewGroup labels;

    @NonNull
    public final LabelViewGroup labelsWash;

    /**
     * Slot 0; kept private and reached from outside through the base class's getRoot().
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Slot 2 heads the first group (slots 2 to 20), and orderWashthe at slot 21 heads the second.
     */
    @NonNull
    public final LinearLayout orderMaintain;

    @NonNull
    public final LinearLayout orderWashthe;

    @NonNull
    public final RelativeLayout rlRepairOrder;

    @NonNull
    public final RelativeLayout rlWashOrder;

    @NonNull
    public final TextView tvActiveUser;

    @NonNull
    public final TextView tvOrderTime;

    @NonNull
    public final TextView tvOrderType;

    @NonNull
    public final TextView tvPartKey;

    @NonNull
    public final TextView tvPartNumValue;

    @NonNull
    public final TextView tvPartPrice;

    @NonNull
    public final TextView tvPartPriceKey;

    @NonNull
    public final TextView tvSubKey;

    @NonNull
    public final TextView tvSubNumValue;

    @NonNull
    public final TextView tvSubPrice;

    @NonNull
    public final TextView tvSubPriceKey;

    /**
     * Cast from slot 10 as ImageView, as tvWashUserLevel is from slot 29, so both layout views
     * must be ImageViews.
     */
    @NonNull
    public final ImageView tvUserLevel;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvWashActiveUser;

    @NonNull
    public final TextView tvWashOrderTime;

    @NonNull
    public final TextView tvWashOrderType;

    @NonNull
    public final TextView tvWashPartKey;

    @NonNull
    public final TextView tvWashPartNumValue;

    @NonNull
    public final TextView tvWashPartPrice;

    @NonNull
    public final TextView tvWashPartPriceKey;

    @NonNull
    public final TextView tvWashSubKey;

    @NonNull
    public final TextView tvWashSubNumValue;

    @NonNull
    public final TextView tvWashSubPrice;

    @NonNull
    public final TextView tvWashSubPriceKey;

    @NonNull
    public final ImageView tvWashUserLevel;

    @NonNull
    public final TextView tvWashUserName;
    /**
     * Slots 40 to 42 hold addOrder, addOtherOrder and back. They are typed only as View, so any
     * widget at those slots passes the cast.
     */
    @NonNull
    public final android.view.View addOrder;
    @NonNull
    public final android.view.View addOtherOrder;
    @NonNull
    public final android.view.View back;
    /**
     * The fields from here to orderTime use slots 43 to 54, and their other-prefixed counterparts
     * below use 55 to 66. Each pair is 12 apart, for example orderLabels at 47 and
     * otherOrderLabels at 59.
     */
    @NonNull
    public final android.widget.ImageView orderAvatar;
    @NonNull
    public final android.widget.ImageView orderCustomerIcon;
    @NonNull
    public final android.widget.TextView orderCustomerType;
    @NonNull
    public final android.view.View orderDetail;
    /**
     * Same class as labels and labelsWash, so four fields in all are cast to LabelViewGroup.
     */
    @NonNull
    public final com.garviro.plus.project_base_config.widget.LabelViewGroup orderLabels;
    @NonNull
    public final android.view.View orderLayout;
    @NonNull
    public final android.widget.TextView orderPartsCount;
    @NonNull
    public final android.widget.TextView orderPartsFee;
    @NonNull
    public final android.widget.TextView orderStoreAlias;
    @NonNull
    public final android.widget.TextView orderSubCount;
    @NonNull
    public final android.widget.TextView orderSubFee;
    @NonNull
    public final android.widget.TextView orderTime;
    /**
     * Starts the second 12-slot group at 55; its fields follow the same order as orderAvatar
     * through orderTime.
     */
    @NonNull
    public final android.widget.ImageView otherOrderAvatar;
    @NonNull
    public final android.widget.ImageView otherOrderCustomerIcon;
    @NonNull
    public final android.widget.TextView otherOrderCustomerType;
    @NonNull
    public final android.view.View otherOrderDetail;
    @NonNull
    public final com.garviro.plus.project_base_config.widget.LabelViewGroup otherOrderLabels;
    @NonNull
    public final android.view.View otherOrderLayout;
    @NonNull
    public final android.widget.TextView otherOrderPartsCount;
    @NonNull
    public final android.widget.TextView otherOrderPartsFee;
    @NonNull
    public final android.widget.TextView otherOrderStoreAlias;
    @NonNull
    public final android.widget.TextView otherOrderSubCount;
    @NonNull
    public final android.widget.TextView otherOrderSubFee;
    @NonNull
    public final android.widget.TextView otherOrderTime;

    /**
     * Starts with every bit set, so a pending rebind is reported from the moment the object
     * exists; the constructor's setAllDirty then sets it to 1.
     */
    private long mDirtyFlags = -1L;
    static {

        // Resource ids mix styles, such as R.id.ic_bark and R.id.car_owner_ava beside
        // R.id.tvOrderType, while every field uses camel case. Only the slot number links an id to
        // its field.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.garviro.plus.R.id.ic_bark, 1);
        viewsWithIds.put(com.garviro.plus.R.id.order_maintain, 2);
        viewsWithIds.put(com.garviro.plus.R.id.existRepairOrder, 3);
        viewsWithIds.put(com.garviro.plus.R.id.rlRepairOrder, 4);
        viewsWithIds.put(com.garviro.plus.R.id.tvOrderType, 5);
        viewsWithIds.put(com.garviro.plus.R.id.imgRightArrow, 6);
        viewsWithIds.put(com.garviro.plus.R.id.tvOrderTime, 7);
        viewsWithIds.put(com.garviro.plus.R.id.car_owner_ava, 8);
        viewsWithIds.put(com.garviro.plus.R.id.tvUserName, 9);
        viewsWithIds.put(com.garviro.plus.R.id.tvUserLevel, 10);
        viewsWithIds.put(com.garviro.plus.R.id.tvActiveUser, 11);
        viewsWithIds.put(com.garviro.plus.R.id.labels, 12);
        viewsWithIds.put(com.garviro.plus.R.id.tvSubKey, 13);
        viewsWithIds.put(com.garviro.plus.R.id.tvSubPrice, 14);
        viewsWithIds.put(com.garviro.plus.R.id.tvSubPriceKey, 15);
        viewsWithIds.put(com.garviro.plus.R.id.tvSubNumValue, 16);
        viewsWithIds.put(com.garviro.plus.R.id.tvPartKey, 17);
        viewsWithIds.put(com.garviro.plus.R.id.tvPartPrice, 18);
        viewsWithIds.put(com.garviro.plus.R.id.tvPartPriceKey, 19);
        viewsWithIds.put(com.garviro.plus.R.id.tvPartNumValue, 20);
        viewsWithIds.put(com.garviro.plus.R.id.order_washthe, 21);
        viewsWithIds.put(com.garviro.plus.R.id.existWashOrder, 22);
        viewsWithIds.put(com.garviro.plus.R.id.rlWashOrder, 23);
        viewsWithIds.put(com.garviro.plus.R.id.tvWashOrderType, 24);
        viewsWithIds.put(com.garviro.plus.R.id.imgWashRightArrow, 25);
        viewsWithIds.put(com.garviro.plus.R.id.tvWashOrderTime, 26);
        viewsWithIds.put(com.garviro.plus.R.id.avaWashImg, 27);
        viewsWithIds.put(com.garviro.plus.R.id.tvWashUserName, 28);
        viewsWithIds.put(com.garviro.plus.R.id.tvWashUserLevel, 29);
        viewsWithIds.put(com.garviro.plus.R.id.tvWashActiveUser, 30);
        viewsWithIds.put(com.garviro.plus.R.id.labelsWash, 31);
        viewsWithIds.put(com.garviro.plus.R.id.tvWashSubKey, 32);
        viewsWithIds.put(com.garviro.plus.R.id.tvWashSubPrice, 33);
        viewsWithIds.put(com.garviro.plus.R.id.tvWashSubPriceKey, 34);
        viewsWithIds.put(com.garviro.plus.R.id.tvWashSubNumValue, 35);
        viewsWithIds.put(com.garviro.plus.R.id.tvWashPartKey, 36);
        viewsWithIds.put(com.garviro.plus.R.id.tvWashPartPrice, 37);
        viewsWithIds.put(com.garviro.plus.R.id.tvWashPartPriceKey, 38);
        viewsWithIds.put(com.garviro.plus.R.id.tvWashPartNumValue, 39);
        viewsWithIds.put(com.garviro.plus.R.id.addOrder, 40);
        viewsWithIds.put(com.garviro.plus.R.id.addOtherOrder, 41);
        viewsWithIds.put(com.garviro.plus.R.id.back, 42);
        viewsWithIds.put(com.garviro.plus.R.id.orderAvatar, 43);
        viewsWithIds.put(com.garviro.plus.R.id.orderCustomerIcon, 44);
        viewsWithIds.put(com.garviro.plus.R.id.orderCustomerType, 45);
        viewsWithIds.put(com.garviro.plus.R.id.orderDetail, 46);
        viewsWithIds.put(com.garviro.plus.R.id.orderLabels, 47);
        viewsWithIds.put(com.garviro.plus.R.id.orderLayout, 48);
        viewsWithIds.put(com.garviro.plus.R.id.orderPartsCount, 49);
        viewsWithIds.put(com.garviro.plus.R.id.orderPartsFee, 50);
        viewsWithIds.put(com.garviro.plus.R.id.orderStoreAlias, 51);
        viewsWithIds.put(com.garviro.plus.R.id.orderSubCount, 52);
        viewsWithIds.put(com.garviro.plus.R.id.orderSubFee, 53);
        viewsWithIds.put(com.garviro.plus.R.id.orderTime, 54);
        viewsWithIds.put(com.garviro.plus.R.id.otherOrderAvatar, 55);
        viewsWithIds.put(com.garviro.plus.R.id.otherOrderCustomerIcon, 56);
        viewsWithIds.put(com.garviro.plus.R.id.otherOrderCustomerType, 57);
        viewsWithIds.put(com.garviro.plus.R.id.otherOrderDetail, 58);
        viewsWithIds.put(com.garviro.plus.R.id.otherOrderLabels, 59);
        viewsWithIds.put(com.garviro.plus.R.id.otherOrderLayout, 60);
        viewsWithIds.put(com.garviro.plus.R.id.otherOrderPartsCount, 61);
        viewsWithIds.put(com.garviro.plus.R.id.otherOrderPartsFee, 62);
        viewsWithIds.put(com.garviro.plus.R.id.otherOrderStoreAlias, 63);
        viewsWithIds.put(com.garviro.plus.R.id.otherOrderSubCount, 64);
        viewsWithIds.put(com.garviro.plus.R.id.otherOrderSubFee, 65);
        // The last slot, 66, sets the size 67 passed to mapBindings.
        viewsWithIds.put(com.garviro.plus.R.id.otherOrderTime, 66);
    }

    public FragmentYyWorkOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns 67 entries. Slot 0 is the root and slots 1 to 66 follow the table,
        // so R.id.tvWashSubPrice found in the tree ends up at bindings[33].
        final Object[] bindings = mapBindings(bindingComponent, root, 67, includedLayouts, viewsWithIds);
        // The assignments follow field order rather than slot order. Each cast must match the view
        // class at that slot, or a ClassCastException ends construction.
        this.avaWashImg = (CircleImageView) bindings[27];
        this.carOwnerAva = (CircleImageView) bindings[8];
        this.existRepairOrder = (LinearLayout) bindings[3];
        this.existWashOrder = (LinearLayout) bindings[22];
        this.icBark = (ImageView) bindings[1];
        this.imgRightArrow = (ImageView) bindings[6];
        this.imgWashRightArrow = (ImageView) bindings[25];
        this.labels = (LabelViewGroup) bindings[12];
        this.labelsWash = (LabelViewGroup) bindings[31];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's plain tag removes the layout marker, so bindView on this same view
        // would now throw.
        this.rootLayout.setTag(null);
        this.orderMaintain = (LinearLayout) bindings[2];
        this.orderWashthe = (LinearLayout) bindings[21];
        this.rlRepairOrder = (RelativeLayout) bindings[4];
        this.rlWashOrder = (RelativeLayout) bindings[23];
        this.tvActiveUser = (TextView) bindings[11];
        this.tvOrderTime = (TextView) bindings[7];
        this.tvOrderType = (TextView) bindings[5];
        this.tvPartKey = (TextView) bindings[17];
        this.tvPartNumValue = (TextView) bindings[20];
        this.tvPartPrice = (TextView) bindings[18];
        this.tvPartPriceKey = (TextView) bindings[19];
        this.tvSubKey = (TextView) bindings[13];
        this.tvSubNumValue = (TextView) bindings[16];
        this.tvSubPrice = (TextView) bindings[14];
        this.tvSubPriceKey = (TextView) bindings[15];
        this.tvUserLevel = (ImageView) bindings[10];
        this.tvUserName = (TextView) bindings[9];
        this.tvWashActiveUser = (TextView) bindings[30];
        this.tvWashOrderTime = (TextView) bindings[26];
        this.tvWashOrderType = (TextView) bindings[24];
        this.tvWashPartKey = (TextView) bindings[36];
        this.tvWashPartNumValue = (TextView) bindings[39];
        this.tvWashPartPrice = (TextView) bindings[37];
        this.tvWashPartPriceKey = (TextView) bindings[38];
        this.tvWashSubKey = (TextView) bindings[32];
        this.tvWashSubNumValue = (TextView) bindings[35];
        this.tvWashSubPrice = (TextView) bindings[33];
        this.tvWashSubPriceKey = (TextView) bindings[34];
        this.tvWashUserLevel = (ImageView) bindings[29];
        this.tvWashUserName = (TextView) bindings[28];
        // Slots 40 to 66 are read in ascending order, one field each.
        this.addOrder = (android.view.View) bindings[40];
        this.addOtherOrder = (android.view.View) bindings[41];
        this.back = (android.view.View) bindings[42];
        this.orderAvatar = (android.widget.ImageView) bindings[43];
        this.orderCustomerIcon = (android.widget.ImageView) bindings[44];
        this.orderCustomerType = (android.widget.TextView) bindings[45];
        this.orderDetail = (android.view.View) bindings[46];
        this.orderLabels = (com.garviro.plus.project_base_config.widget.LabelViewGroup) bindings[47];
        this.orderLayout = (android.view.View) bindings[48];
        this.orderPartsCount = (android.widget.TextView) bindings[49];
        this.orderPartsFee = (android.widget.TextView) bindings[50];
        this.orderStoreAlias = (android.widget.TextView) bindings[51];
        this.orderSubCount = (android.widget.TextView) bindings[52];
        this.orderSubFee = (android.widget.TextView) bindings[53];
        this.orderTime = (android.widget.TextView) bindings[54];
        this.otherOrderAvatar = (android.widget.ImageView) bindings[55];
        this.otherOrderCustomerIcon = (android.widget.ImageView) bindings[56];
        this.otherOrderCustomerType = (android.widget.TextView) bindings[57];
        this.otherOrderDetail = (android.view.View) bindings[58];
        this.otherOrderLabels = (com.garviro.plus.project_base_config.widget.LabelViewGroup) bindings[59];
        this.otherOrderLayout = (android.view.View) bindings[60];
        this.otherOrderPartsCount = (android.widget.TextView) bindings[61];
        this.otherOrderPartsFee = (android.widget.TextView) bindings[62];
        this.otherOrderStoreAlias = (android.widget.TextView) bindings[63];
        this.otherOrderSubCount = (android.widget.TextView) bindings[64];
        this.otherOrderSubFee = (android.widget.TextView) bindings[65];
        this.otherOrderTime = (android.widget.TextView) bindings[66];
        // Attaches this binding to the root so it can be retrieved from the view later.
        setRootTag(root);
        // Called after every field is set; it moves the flags from all bits to bit 0 and schedules
        // a rebind.
        setAllDirty();
    }

    /**
     * Sets only bit 0 under the lock, then requests a rebind outside it; any nonzero value is
     * enough for hasPendingBindings.
     */
    public void setAllDirty() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings runs, and again after each setAllDirty.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // The snapshot and the reset happen under the same lock that hasPendingBindings() and setAllDirty use. This
        // keeps the three from interleaving partway through a flag update.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // From here on hasPendingBindings returns false until setAllDirty is called again.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentYyWorkOrderBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag is a string ID calculated from layout's ID and tag defined in layout.
        String tagId = "layout/fragment_yy_work_order_0";
        Object tag = view.getTag();
        // A null tag compares false against the constant and leads to the throw.
        if (tagId.equals(tag)) {
            return new FragmentYyWorkOrderBinding(bindingComponent, view);
        }
        // The message carries the tag that was actually found, or "null".
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }

}

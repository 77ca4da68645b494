/*
 * Binds a close-out screen layout to typed view references. The constructor maps 41 id-registered
 * views plus the root into a 42-slot array and copies each slot into a public field, so callers
 * reach views without findViewById. No variables are declared, so the only binding state is one
 * dirty flag. The constructor and invalidateAll set it and request a pass, and executeBindings
 * clears it without touching any view. Instances come from bind, which accepts only a view whose
 * tag names this layout, or from the constructor directly.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentCloseIngBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no include
     * slots to fill.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    /**
     * Maps each view id to its slot in the array mapBindings returns. Slot 0 is reserved for the
     * root, so indexes start at 1, and each one must match a cast in the constructor.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    @NonNull
    public final TextView addressText;
    @NonNull

    public final ImageView backImage;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull

    public final RelativeLayout imageContainer;
    @NonNull

    public final RecyclerView recyclerView;
    /**
     * The layout's outer RelativeLayout, taken from slot 0. It is private because callers get the
     * root through getRoot.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView returnNumber;
    @NonNull

    public final TextView returnSales;
    @NonNull

    public final TextView svalueNumber;
    @NonNull

    public final TextView textNumber;
    @NonNull

    public final TextView textPeople;
    @NonNull

    public final TextView textTime;
    @NonNull

    public final TextView titleText;
    @NonNull

    public final TextView valueNumber;
    @NonNull

    public final TextView valuePeople;
    // views
    @NonNull
    public final RelativeLayout textVLayout;
    @NonNull

    public final TextView hengText;
    @NonNull

    public final ImageView iamgeImage;
    @NonNull
    public final TextView numValues;
    @NonNull
    public final TextView numberValues;
    @NonNull
    public final TextView payTimeValues;
    @NonNull
    public final TextView priceValues;
    @NonNull

    public final RelativeLayout threeLayout;
    @NonNull

    public final RelativeLayout topLayout;
    @NonNull

    public final TextView saleValues;
    @NonNull

    public final TextView stextView;
    @NonNull

    public final TextView stextNumber;
    @NonNull
    public final TextView stextPeople;
    @NonNull

    public final TextView stextTel;
    @NonNull

    public final TextView stextTime;
    @NonNull
    public final TextView svaluePeople;
    @NonNull

    public final TextView svalueTime;
    @NonNull

    public final TextView svalueTimeValus;
    @NonNull

    public final TextView text;
    @NonNull

    public final TextView textRealesNum;
    @NonNull

    public final TextView textRealesNumber;
    @NonNull

    public final TextView textRealesPrice;
    @NonNull

    public final TextView textRealesTime;
    @NonNull

    public final TextView textRealesWhy;
    @NonNull
    public final TextView valueTime;
    @NonNull

    public final ImageView telImage;
    @NonNull

    public final ImageView telImageTwo;
    /**
     * Starts with every bit set, but the constructor at once narrows it to 0x1 through
     * invalidateAll. Any nonzero value means a rebind is pending.
     */
    private long dirtyFlags = -1;


    static {
        // Slot numbers follow the order the ids are registered here, 1 through 41. Adding a view
        // means adding an id here, raising the count passed to mapBindings and adding a cast that
        // reads the same slot.
        VIEWS_WITH_IDS.put(R.id.re_top, 1);
        VIEWS_WITH_IDS.put(R.id.back, 2);
        VIEWS_WITH_IDS.put(R.id.tvTitle, 3);
        VIEWS_WITH_IDS.put(R.id.image, 4);
        VIEWS_WITH_IDS.put(R.id.re_three, 5);
        VIEWS_WITH_IDS.put(R.id.return_sales, 6);
        VIEWS_WITH_IDS.put(R.id.return_number, 7);
        VIEWS_WITH_IDS.put(R.id.iamge, 8);
        VIEWS_WITH_IDS.put(R.id.address, 9);
        VIEWS_WITH_IDS.put(R.id.re_re, 10);
        VIEWS_WITH_IDS.put(R.id.re_buttom, 11);
        VIEWS_WITH_IDS.put(R.id.text_reales_why, 12);
        VIEWS_WITH_IDS.put(R.id.text_reales_num, 13);
        VIEWS_WITH_IDS.put(R.id.text_reales_price, 14);
        VIEWS_WITH_IDS.put(R.id.text_reales_time, 15);
        VIEWS_WITH_IDS.put(R.id.heng, 16);
        VIEWS_WITH_IDS.put(R.id.text_reales_number, 17);
        VIEWS_WITH_IDS.put(R.id.sale_values, 18);
        VIEWS_WITH_IDS.put(R.id.number_values, 19);
        VIEWS_WITH_IDS.put(R.id.price_values, 20);
        VIEWS_WITH_IDS.put(R.id.pay_time_values, 21);
        VIEWS_WITH_IDS.put(R.id.num_values, 22);
        VIEWS_WITH_IDS.put(R.id._text_v, 23);
        VIEWS_WITH_IDS.put(R.id.text, 24);
        VIEWS_WITH_IDS.put(R.id.text_number, 25);
        VIEWS_WITH_IDS.put(R.id.value_number, 26);
        VIEWS_WITH_IDS.put(R.id.text_time, 27);
        VIEWS_WITH_IDS.put(R.id.value_time, 28);
        VIEWS_WITH_IDS.put(R.id.text_people, 29);
        VIEWS_WITH_IDS.put(R.id.value_people, 30);
        VIEWS_WITH_IDS.put(R.id.stext, 31);
        VIEWS_WITH_IDS.put(R.id.stext_number, 32);
        VIEWS_WITH_IDS.put(R.id.svalue_number, 33);
        VIEWS_WITH_IDS.put(R.id.stext_time, 34);
        VIEWS_WITH_IDS.put(R.id.svalue_time, 35);
        VIEWS_WITH_IDS.put(R.id.tel_image, 36);
        VIEWS_WITH_IDS.put(R.id.stext_people, 37);
        VIEWS_WITH_IDS.put(R.id.stext_tel, 38);
        VIEWS_WITH_IDS.put(R.id.tel_image_two, 39);
        VIEWS_WITH_IDS.put(R.id.svalue_time_valus, 40);
        VIEWS_WITH_IDS.put(R.id.svalue_people, 41);
    }

    /**
     * Builds the binding over a view tree that is already inflated. The order matters: mapBindings
     * runs first, then the field casts, then root tagging and invalidation.
     */
    public FragmentCloseIngBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 42 is the array length: 41 registered ids plus slot 0 for the root. If the tree lacks
        // one of the ids, its slot stays null and the matching cast passes that null through.
        final Object[] bindings = mapBindings(bindingComponent, root, 42, INCLUDES, VIEWS_WITH_IDS);
        // Each cast must match the widget class in the layout, or the constructor throws
        // ClassCastException. For example, slot 10 (R.id.re_re) must be a RecyclerView.
        this.textVLayout = (RelativeLayout) bindings[23];
        this.addressText = (TextView) bindings[9];
        this.backImage = (ImageView) bindings[2];
        this.bottomLayout = (RelativeLayout) bindings[11];
        this.hengText = (TextView) bindings[16];
        this.iamgeImage = (ImageView) bindings[8];
        this.imageContainer = (RelativeLayout) bindings[4];
        this.numValues = (TextView) bindings[22];
        this.numberValues = (TextView) bindings[19];
        this.payTimeValues = (TextView) bindings[21];
        this.priceValues = (TextView) bindings[20];
        this.recyclerView = (RecyclerView) bindings[10];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checks, so the marker is used up once this binding owns
        // the tree.
        this.rootLayout.setTag(null);
        this.returnNumber = (TextView) bindings[7];
        this.returnSales = (TextView) bindings[6];
        this.saleValues = (TextView) bindings[18];
        this.stextView = (TextView) bindings[31];
        this.stextNumber = (TextView) bindings[32];
        this.stextPeople = (TextView) bindings[37];
        this.stextTel = (TextView) bindings[38];
        this.stextTime = (TextView) bindings[34];
        this.svalueNumber = (TextView) bindings[33];
        this.svaluePeople = (TextView) bindings[41];
        this.svalueTime = (TextView) bindings[35];
        this.svalueTimeValus = (TextView) bindings[40];
        this.telImage = (ImageView) bindings[36];
        this.telImageTwo = (ImageView) bindings[39];
        this.text = (TextView) bindings[24];
        this.textNumber = (TextView) bindings[25];
        this.textPeople = (TextView) bindings[29];
        this.textRealesNum = (TextView) bindings[13];
        this.textRealesNumber = (TextView) bindings[17];
        this.textRealesPrice = (TextView) bindings[14];
        this.textRealesTime = (TextView) bindings[15];
        this.textRealesWhy = (TextView) bindings[12];
        this.textTime = (TextView) bindings[27];
        this.threeLayout = (RelativeLayout) bindings[5];
        this.titleText = (TextView) bindings[3];
        this.topLayout = (RelativeLayout) bindings[1];
        this.valueNumber = (TextView) bindings[26];
        this.valuePeople = (TextView) bindings[30];
        this.valueTime = (TextView) bindings[28];
        // Attaches this binding to the root so the library can find it from the view later.
        setRootTag(root);
        // Marks the binding dirty with 0x1 and schedules the first pass. This is the only place
        // the constructor requests a rebind.
        invalidateAll();
    }

    /**
     * Forces a full rebind. The flag is set under the instance lock so it cannot interleave with
     * executeBindings clearing it, and requestRebind is called after the lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction until executeBindings first runs, and again after each
     * invalidateAll. Nothing else in this class makes the flag nonzero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock. The layout has no bound expressions, so no view
     * is written, and a pass only resets the pending state.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * Checks the root tag against the layout marker before constructing. A view inflated from
     * another layout, or one whose marker was already cleared, fails with a RuntimeException that
     * names the tag found.
     */
    @NonNull
    public static FragmentCloseIngBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal means a null tag just fails the check instead of throwing
        // NullPointerException.
        if (!"layout/fragment_close_ing_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCloseIngBinding(bindingComponent, view);
    }


}

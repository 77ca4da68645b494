/*
 * Maps the views of the fragment_jsc_car_info layout into 68 public fields plus a private root.
 * The layout has no data expressions. The static table assigns each view id a fixed slot from 1 to
 * 68. mapBindings walks the view tree and returns an array of 69 entries, with the root in slot 0.
 * The constructor casts every slot to its declared type. The remaining methods keep one dirty bit
 * so the binding library can ask whether a pass is pending; executeBindings only resets that bit.
 * bind must see the layout's tag on the root before it builds an instance.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.ClearEditText;

public class JscCarInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must be unique and stay below the array size passed to mapBindings. The
        // highest here is 68, so that size is 69. Adding an id at slot 69 without raising the size
        // would make mapBindings write past the array's end.
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.viewLine, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.llQUeryTip, 5);
        sViewsWithIds.put(R.id.tvQueryTip, 6);
        sViewsWithIds.put(R.id.imgDelTip, 7);
        sViewsWithIds.put(R.id.tvQueryResult, 8);
        sViewsWithIds.put(R.id.tvOverNum, 9);
        sViewsWithIds.put(R.id.tvOverTip, 10);
        sViewsWithIds.put(R.id.etVin, 11);
        sViewsWithIds.put(R.id.imgScanVin, 12);
        sViewsWithIds.put(R.id.tvHandSelect, 13);
        sViewsWithIds.put(R.id.carModelRecyclerview, 14);
        sViewsWithIds.put(R.id.tvCarModelType, 15);
        sViewsWithIds.put(R.id.etEnginNum, 16);
        sViewsWithIds.put(R.id.order_nature, 17);
        sViewsWithIds.put(R.id.order_nature_text, 18);
        sViewsWithIds.put(R.id.tvCarColorBlack, 19);
        sViewsWithIds.put(R.id.tvCarColorWhite, 20);
        sViewsWithIds.put(R.id.tvCarColorSilvery, 21);
        sViewsWithIds.put(R.id.tvCarColorRed, 22);
        sViewsWithIds.put(R.id.tvCarColorBlue, 23);
        sViewsWithIds.put(R.id.tvCarColorGray, 24);
        sViewsWithIds.put(R.id.etCustomColor, 25);
        // Slots 26 to 37 form four runs of three ids: an rl container, an img view and an
        // img…Select view. The constructor casts them to RelativeLayout, ImageView and ImageView.
        sViewsWithIds.put(R.id.rlSmallCar, 26);
        sViewsWithIds.put(R.id.imgSmallCar, 27);
        sViewsWithIds.put(R.id.imgSmallCarSelect, 28);
        sViewsWithIds.put(R.id.rlBigCar, 29);
        sViewsWithIds.put(R.id.imgBigCar, 30);
        sViewsWithIds.put(R.id.imgBigCarSelect, 31);
        sViewsWithIds.put(R.id.rlFreightCar, 32);
        sViewsWithIds.put(R.id.imgFreightCar, 33);
        sViewsWithIds.put(R.id.imgFreightCarSelect, 34);
        sViewsWithIds.put(R.id.rlOtherCar, 35);
        sViewsWithIds.put(R.id.imgOtherCar, 36);
        sViewsWithIds.put(R.id.imgOtherCarSelect, 37);
        sViewsWithIds.put(R.id.etCurMileage, 38);
        sViewsWithIds.put(R.id.btnConfirm, 39);
        sViewsWithIds.put(R.id.btnSubmit, 40);
        // Slots 41 to 68 follow the ids in alphabetical order. Several of their fields are typed
        // as plain View or TextView, so their casts accept any view of that kind.
        sViewsWithIds.put(R.id.etEngineNumber, 41);
        sViewsWithIds.put(R.id.etMileage, 42);
        sViewsWithIds.put(R.id.etOtherColor, 43);
        sViewsWithIds.put(R.id.ivBack, 44);
        sViewsWithIds.put(R.id.ivCarTypeNine, 45);
        sViewsWithIds.put(R.id.ivCarTypeOne, 46);
        sViewsWithIds.put(R.id.ivCarTypeThree, 47);
        sViewsWithIds.put(R.id.ivCarTypeTwo, 48);
        sViewsWithIds.put(R.id.ivCloseTip, 49);
        sViewsWithIds.put(R.id.ivScanLicense, 50);
        sViewsWithIds.put(R.id.llCarTypeNine, 51);
        sViewsWithIds.put(R.id.llCarTypeOne, 52);
        sViewsWithIds.put(R.id.llCarTypeThree, 53);
        sViewsWithIds.put(R.id.llCarTypeTwo, 54);
        sViewsWithIds.put(R.id.llRepairType, 55);
        sViewsWithIds.put(R.id.llTip, 56);
        sViewsWithIds.put(R.id.llVinInfo, 57);
        sViewsWithIds.put(R.id.rvCarModels, 58);
        sViewsWithIds.put(R.id.tvBlack, 59);
        sViewsWithIds.put(R.id.tvBlue, 60);
        sViewsWithIds.put(R.id.tvCarModel, 61);
        sViewsWithIds.put(R.id.tvGray, 62);
        sViewsWithIds.put(R.id.tvQueryHint, 63);
        sViewsWithIds.put(R.id.tvRed, 64);
        sViewsWithIds.put(R.id.tvRepairType, 65);
        sViewsWithIds.put(R.id.tvSelectCarModel, 66);
        sViewsWithIds.put(R.id.tvSilvery, 67);
        sViewsWithIds.put(R.id.tvWhite, 68);
    }

    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final RecyclerView carModelRecyclerview;
    /**
     * The root is kept private; callers reach it through the binding's getRoot.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Cast to ClearEditText from the base-config widget package. The view with this id in the
     * layout must be that class or a subclass, or construction throws ClassCastException.
     */
    @NonNull
    public final ClearEditText etCurMileage;
    @NonNull
    public final EditText etCustomColor;
    @NonNull
    public final EditText etEnginNum;
    @NonNull
    public final EditText etVin;
    /**
     * Typed TextView here, so the layout's imageBack view must be a TextView or a subclass.
     */
    @NonNull
    public final TextView imageBack;
    @NonNull
    public final ImageView imgBigCar;
    @NonNull
    public final ImageView imgBigCarSelect;
    @NonNull
    public final ImageView imgDelTip;
    @NonNull
    public final ImageView imgFreightCar;
    @NonNull
    public final ImageView imgFreightCarSelect;
    @NonNull
    public final ImageView imgOtherCar;
    @NonNull
    public final ImageView imgOtherCarSelect;
    @NonNull
    public final ImageView imgScanVin;
    @NonNull
    public final ImageView imgSmallCar;
    @NonNull
    public final ImageView imgSmallCarSelect;
    @NonNull
    public final LinearLayout llQueryTip;
    @NonNull
    public final LinearLayout orderNature;
    @NonNull
    public final TextView orderNatureText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout rlBigCar;
    @NonNull
    public final RelativeLayout rlFreightCar;
    @NonNull
    public final RelativeLayout rlOtherCar;
    @NonNull
    public final RelativeLayout rlSmallCar;
    @NonNull
    public final LinearLayout rlTitle;
    @NonNull
    public final TextView tvCarColorBlack;
    @NonNull
    public final TextView tvCarColorBlue;
    @NonNull
    public final TextView tvCarColorGray;
    @NonNull
    public final TextView tvCarColorRed;
    @NonNull
    public final TextView tvCarColorSilvery;
    @NonNull
    public final TextView tvCarColorWhite;
    @NonNull
    public final TextView tvCarModelType;
    @NonNull
    public final TextView tvHandSelect;
    @NonNull
    public final TextView tvOverNum;
    @NonNull
    public final TextView tvOverTip;
    @NonNull
    public final TextView tvQueryResult;
    @NonNull
    public final TextView tvQueryTip;
    @NonNull
    public final View viewLine;
    /**
     * Declared as View, so any view class under btnSubmit passes the cast, but callers get only
     * View methods without casting again.
     */
    @NonNull
    public final android.view.View btnSubmit;
    @NonNull
    public final android.widget.TextView etEngineNumber;
    @NonNull
    public final android.widget.TextView etMileage;
    @NonNull
    public final android.widget.EditText etOtherColor;
    @NonNull
    public final android.view.View ivBack;
    @NonNull
    public final android.widget.ImageView ivCarTypeNine;
    @NonNull
    public final android.widget.ImageView ivCarTypeOne;
    @NonNull
    public final android.widget.ImageView ivCarTypeThree;
    @NonNull
    public final android.widget.ImageView ivCarTypeTwo;
    @NonNull
    public final android.view.View ivCloseTip;
    @NonNull
    public final android.view.View ivScanLicense;
    @NonNull
    public final android.view.View llCarTypeNine;
    @NonNull
    public final android.view.View llCarTypeOne;
    @NonNull
    public final android.view.View llCarTypeThree;
    @NonNull
    public final android.view.View llCarTypeTwo;
    @NonNull
    public final android.view.View llRepairType;
    @NonNull
    public final android.view.View llTip;
    @NonNull
    public final android.view.View llVinInfo;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvCarModels;
    @NonNull
    public final android.widget.TextView tvBlack;
    @NonNull
    public final android.widget.TextView tvBlue;
    @NonNull
    public final android.widget.TextView tvCarModel;
    @NonNull
    public final android.widget.TextView tvGray;
    @NonNull
    public final android.widget.TextView tvQueryHint;
    @NonNull
    public final android.widget.TextView tvRed;
    @NonNull
    public final android.widget.TextView tvRepairType;
    @NonNull
    public final android.view.View tvSelectCarModel;
    @NonNull
    public final android.widget.TextView tvSilvery;
    @NonNull
    public final android.widget.TextView tvWhite;
    /**
     * All bits set until the constructor's invalidateAll sets the value to 1.
     */
    private long dirtyFlags = -1L;

    public JscCarInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // The 69 is the number of slots: 68 mapped ids plus the root at 0.
        Object[] os = mapBindings(bindingComponent, view, 69, sIncludes, sViewsWithIds);
        // Each field reads the slot its id received in the static table, so reordering these lines
        // is harmless. A wrong cast type throws ClassCastException when the binding is created.
        this.btnConfirm = (Button) os[39];
        this.carModelRecyclerview = (RecyclerView) os[14];
        this.etCurMileage = (ClearEditText) os[38];
        this.etCustomColor = (EditText) os[25];
        this.etEnginNum = (EditText) os[16];
        this.etVin = (EditText) os[11];
        this.imageBack = (TextView) os[2];
        this.imgBigCar = (ImageView) os[30];
        this.imgBigCarSelect = (ImageView) os[31];
        this.imgDelTip = (ImageView) os[7];
        this.imgFreightCar = (ImageView) os[33];
        this.imgFreightCarSelect = (ImageView) os[34];
        this.imgOtherCar = (ImageView) os[36];
        this.imgOtherCarSelect = (ImageView) os[37];
        this.imgScanVin = (ImageView) os[12];
        this.imgSmallCar = (ImageView) os[27];
        this.imgSmallCarSelect = (ImageView) os[28];
        this.llQueryTip = (LinearLayout) os[5];
        this.rootLayout = (RelativeLayout) os[0];
        // This must come after mapBindings, which reads the root's layout tag. Once cleared, the
        // tag check in bind fails for this view, so each root is bound once.
        this.rootLayout.setTag(null);
        this.orderNature = (LinearLayout) os[17];
        this.orderNatureText = (TextView) os[18];
        this.progressBar = (ProgressBar) os[4];
        this.rlBigCar = (RelativeLayout) os[29];
        this.rlFreightCar = (RelativeLayout) os[32];
        this.rlOtherCar = (RelativeLayout) os[35];
        this.rlSmallCar = (RelativeLayout) os[26];
        this.rlTitle = (LinearLayout) os[1];
        this.tvCarColorBlack = (TextView) os[19];
        this.tvCarColorBlue = (TextView) os[23];
        this.tvCarColorGray = (TextView) os[24];
        this.tvCarColorRed = (TextView) os[22];
        this.tvCarColorSilvery = (TextView) os[21];
        this.tvCarColorWhite = (TextView) os[20];
        this.tvCarModelType = (TextView) os[15];
        this.tvHandSelect = (TextView) os[13];
        this.tvOverNum = (TextView) os[9];
        this.tvOverTip = (TextView) os[10];
        this.tvQueryResult = (TextView) os[8];
        this.tvQueryTip = (TextView) os[6];
        this.viewLine = (View) os[3];
        // The fully qualified types name the same classes as the imports above, so these casts
        // behave like the earlier ones.
        this.btnSubmit = (android.view.View) os[40];
        this.etEngineNumber = (android.widget.TextView) os[41];
        this.etMileage = (android.widget.TextView) os[42];
        this.etOtherColor = (android.widget.EditText) os[43];
        this.ivBack = (android.view.View) os[44];
        this.ivCarTypeNine = (android.widget.ImageView) os[45];
        this.ivCarTypeOne = (android.widget.ImageView) os[46];
        this.ivCarTypeThree = (android.widget.ImageView) os[47];
        this.ivCarTypeTwo = (android.widget.ImageView) os[48];
        this.ivCloseTip = (android.view.View) os[49];
        this.ivScanLicense = (android.view.View) os[50];
        this.llCarTypeNine = (android.view.View) os[51];
        this.llCarTypeOne = (android.view.View) os[52];
        this.llCarTypeThree = (android.view.View) os[53];
        this.llCarTypeTwo = (android.view.View) os[54];
        this.llRepairType = (android.view.View) os[55];
        this.llTip = (android.view.View) os[56];
        this.llVinInfo = (android.view.View) os[57];
        this.rvCarModels = (android.support.v7.widget.RecyclerView) os[58];
        this.tvBlack = (android.widget.TextView) os[59];
        this.tvBlue = (android.widget.TextView) os[60];
        this.tvCarModel = (android.widget.TextView) os[61];
        this.tvGray = (android.widget.TextView) os[62];
        this.tvQueryHint = (android.widget.TextView) os[63];
        this.tvRed = (android.widget.TextView) os[64];
        this.tvRepairType = (android.widget.TextView) os[65];
        this.tvSelectCarModel = (android.view.View) os[66];
        this.tvSilvery = (android.widget.TextView) os[67];
        this.tvWhite = (android.widget.TextView) os[68];
        // setRootTag attaches this binding to the root view, so the library can find the binding
        // again from that view.
        setRootTag(view);
        // The dirty bit becomes 1 and a rebind is requested, so hasPendingBindings is true from
        // construction until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the object's monitor, matching the reads in hasPendingBindings and the
            // reset in executeBindings.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1, although the
            // constructor replaces it with 1.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No views take bound values here, so resetting the bit to 0 completes the pass, and
            // hasPendingBindings then returns false.
            this.dirtyFlags = 0L;
        }
    }

    @NonNull
    public static JscCarInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The literal is compared with equals, so a null tag fails safely and reaches the throw.
        // The message includes whatever tag was found.
        if (!"layout/fragment_jsc_car_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new JscCarInfoBinding(bindingComponent, view);
    }
}

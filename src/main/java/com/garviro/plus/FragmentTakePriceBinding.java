/*
 * Wraps the inflated price-quote layout. bind() accepts a root only when its tag reads
 * "layout/fragment_take_price_0". The constructor has mapBindings fill a 62-slot array and reads
 * each slot from 0 to 61 exactly once, casting it into a view field. Slot 0 is the root and slots
 * 1 to 61 are numbered in the static id table, so each number there must agree with one
 * constructor read and with that field's declared type. A dirty flag, guarded by the instance
 * lock, is raised by invalidateAll, reported by hasPendingBindings and cleared by executeBindings,
 * which writes to no view.
 */
package com.garviro.plus;

import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garviro.plus.project.rongcloud.ui.panel.CircleImageView;

public class FragmentTakePriceBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static
    {
        sViewsWithIds.put(R.id.re_top, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.reImageBao, 4);
        sViewsWithIds.put(R.id.imageBao, 5);
        sViewsWithIds.put(R.id.textBao, 6);
        sViewsWithIds.put(R.id.textPrice, 7);
        sViewsWithIds.put(R.id.re_center, 8);
        sViewsWithIds.put(R.id.che_number, 9);
        sViewsWithIds.put(R.id.pu_re_num, 10);
        sViewsWithIds.put(R.id.text_type, 11);
        sViewsWithIds.put(R.id.text_number, 12);
        sViewsWithIds.put(R.id.text_fadong, 13);
        sViewsWithIds.put(R.id.text_time, 14);
        sViewsWithIds.put(R.id.text_type_valus, 15);
        sViewsWithIds.put(R.id.image_type, 16);
        sViewsWithIds.put(R.id.text_number_valus, 17);
        sViewsWithIds.put(R.id.text_fadong_valus, 18);
        sViewsWithIds.put(R.id.text_time_valus, 19);
        sViewsWithIds.put(R.id.reCheType, 20);
        // R.id.name fills slot 21, read as nameText. R.id.nameLayout, further down at 61, is a
        // separate view read as a plain View.
        sViewsWithIds.put(R.id.name, 21);
        sViewsWithIds.put(R.id.reTitle, 22);
        sViewsWithIds.put(R.id.textJiao, 23);
        // R.id.jiaoValus (24) and R.id.jiaotextValus (53) are easy to confuse. Slot 24 becomes
        // jiaoValueLabel and slot 53 becomes jiaoTextValue.
        sViewsWithIds.put(R.id.jiaoValus, 24);
        sViewsWithIds.put(R.id.cheSun, 25);
        sViewsWithIds.put(R.id.chesunValus, 26);
        // R.id.shangye is slot 27 (shangyeText), while R.id.textShangye at 44 becomes shangLabel.
        // Field names do not follow id names one to one, so trace the number.
        sViewsWithIds.put(R.id.shangye, 27);
        sViewsWithIds.put(R.id.nextBottom, 28);
        // Slot 28 is cast to ImageView as nextBottomImage, so the view with this id must be an
        // ImageView.
        sViewsWithIds.put(R.id.shangyeValus, 29);
        sViewsWithIds.put(R.id.reReGone, 30);
        sViewsWithIds.put(R.id.textContents, 31);
        sViewsWithIds.put(R.id.re_liebiao, 32);
        sViewsWithIds.put(R.id.contens, 33);
        sViewsWithIds.put(R.id.baoFei, 34);
        sViewsWithIds.put(R.id.baoFeiValus, 35);
        sViewsWithIds.put(R.id.reVb, 36);
        sViewsWithIds.put(R.id.textTotalPriceNext, 37);
        sViewsWithIds.put(R.id.yuan_price_valusNext, 38);
        sViewsWithIds.put(R.id.price_valusNext, 39);
        sViewsWithIds.put(R.id.youHuiPriceNext, 40);
        sViewsWithIds.put(R.id.priv_you_valusNext, 41);
        sViewsWithIds.put(R.id.reVivi, 42);
        sViewsWithIds.put(R.id.imageBack, 43);
        sViewsWithIds.put(R.id.textShangye, 44);
        // R.id.editShang (45) and R.id.editJiao (50) are cast to ClearEditText in the constructor,
        // not to a plain EditText.
        sViewsWithIds.put(R.id.editShang, 45);
        sViewsWithIds.put(R.id.textCha, 46);
        sViewsWithIds.put(R.id.textC, 47);
        sViewsWithIds.put(R.id.shangValus, 48);
        sViewsWithIds.put(R.id.textYou, 49);
        sViewsWithIds.put(R.id.editJiao, 50);
        sViewsWithIds.put(R.id.efrg, 51);
        sViewsWithIds.put(R.id.sdgf, 52);
        sViewsWithIds.put(R.id.jiaotextValus, 53);
        sViewsWithIds.put(R.id.textTotalPrice, 54);
        sViewsWithIds.put(R.id.yuan_price_valus, 55);
        sViewsWithIds.put(R.id.price_valus, 56);
        sViewsWithIds.put(R.id.youHuiPrice, 57);
        sViewsWithIds.put(R.id.priv_you_valus, 58);
        // R.id.createAdd fills slot 59, read as createAddText. Slots 60 and 61 follow for
        // jiaoTimeValue and nameLayout.
        sViewsWithIds.put(R.id.createAdd, 59);
        sViewsWithIds.put(R.id.jiaoTimeValue, 60);
        sViewsWithIds.put(R.id.nameLayout, 61);
    }
    @android.support.annotation.NonNull
    public final android.widget.ImageView backImage;
    @android.support.annotation.NonNull
    public final android.widget.TextView baoFeiLabel;
    @android.support.annotation.NonNull
    public final android.widget.TextView baoFeiValue;
    @android.support.annotation.NonNull
    public final android.widget.TextView cheNumberLabel;
    @android.support.annotation.NonNull
    public final android.widget.TextView cheSunLabel;
    @android.support.annotation.NonNull
    public final android.widget.TextView cheSunValue;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView contentsList;
    @android.support.annotation.NonNull
    public final android.widget.TextView createAddText;
    /**
     * The cast from slot 50 requires the view carrying R.id.editJiao to be a ClearEditText or a
     * subclass of it. Otherwise the constructor throws ClassCastException.
     */
    @android.support.annotation.NonNull
    public final com.garviro.plus.project_base_config.widget.ClearEditText jiaoEditText;
    @android.support.annotation.NonNull
    public final com.garviro.plus.project_base_config.widget.ClearEditText shangEditText;
    @android.support.annotation.NonNull
    public final android.widget.TextView efrgText;
    @android.support.annotation.NonNull
    public final ImageView imageBackView;
    /**
     * Slot 5, R.id.imageBao, is cast to CircleImageView, so the layout must use that class for
     * this id.
     */
    @android.support.annotation.NonNull
    public final CircleImageView baoImage;
    @android.support.annotation.NonNull
    public final ImageView typeImage;
    @android.support.annotation.NonNull
    public final TextView jiaoValueLabel;
    @android.support.annotation.NonNull
    public final TextView jiaoTextValue;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView nameText;
    @android.support.annotation.NonNull
    public final android.widget.ImageView nextBottomImage;
    @android.support.annotation.NonNull
    public final android.widget.TextView priceValue;
    @android.support.annotation.NonNull
    public final android.widget.TextView priceValueNext;
    @android.support.annotation.NonNull
    public final android.widget.TextView privYouValue;
    @android.support.annotation.NonNull
    public final android.widget.TextView privYouValueNext;
    @android.support.annotation.NonNull
    public final android.widget.TextView puNumText;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout centerLayout;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout cheTypeLayout;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout imageBaoLayout;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout listLayout;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout goneLayout;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout titleLayout;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout topLayout;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout vbLayout;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout viviLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView sdgfText;
    @android.support.annotation.NonNull
    public final android.widget.TextView shangValue;
    @android.support.annotation.NonNull
    public final android.widget.TextView shangyeText;
    @android.support.annotation.NonNull
    public final android.widget.TextView shangyeValue;
    @android.support.annotation.NonNull
    public final android.widget.TextView baoText;
    @android.support.annotation.NonNull
    public final android.widget.TextView cText;
    @android.support.annotation.NonNull
    public final android.widget.TextView chaText;
    @android.support.annotation.NonNull
    public final android.widget.TextView contentsText;
    @android.support.annotation.NonNull
    public final android.widget.TextView fadongText;
    @android.support.annotation.NonNull
    public final android.widget.TextView fadongValue;
    @android.support.annotation.NonNull
    public final android.widget.TextView jiaoText;
    @android.support.annotation.NonNull
    public final android.widget.TextView numberText;
    @android.support.annotation.NonNull
    public final android.widget.TextView numberValue;
    @android.support.annotation.NonNull
    public final android.widget.TextView priceText;
    @android.support.annotation.NonNull
    public final android.widget.TextView shangLabel;
    @android.support.annotation.NonNull
    public final android.widget.TextView timeText;
    @android.support.annotation.NonNull
    public final android.widget.TextView timeValue;
    @android.support.annotation.NonNull
    public final android.widget.TextView totalPriceText;
    @android.support.annotation.NonNull
    public final android.widget.TextView totalPriceNextText;
    @android.support.annotation.NonNull
    public final android.widget.TextView typeText;
    @android.support.annotation.NonNull
    public final android.widget.TextView typeValue;
    @android.support.annotation.NonNull
    public final android.widget.TextView youText;
    @android.support.annotation.NonNull
    public final android.widget.TextView titleText;
    @android.support.annotation.NonNull
    public final android.widget.TextView youHuiPriceText;
    @android.support.annotation.NonNull
    public final android.widget.TextView youHuiPriceNextText;
    @android.support.annotation.NonNull
    public final android.widget.TextView yuanPriceValue;
    @android.support.annotation.NonNull
    public final android.widget.TextView yuanPriceNextValue;
    public final android.widget.TextView jiaoTimeValue;
    public final android.view.View nameLayout;


    public FragmentTakePriceBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // 62 is slot 0 for the root plus the 61 numbered ids. If a new id were given number 62 in
        // the table, this count would have to become 63, or that id would have no slot in the
        // array.
        final Object[] bindings = mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds);
        // Reads are not in slot order. Each field's slot comes from the table, for example
        // R.id.baoFei is 34 so baoFeiLabel reads bindings[34], and R.id.back is 2 so backImage
        // reads bindings[2].
        this.backImage = (android.widget.ImageView) bindings[2];
        this.baoFeiLabel = (android.widget.TextView) bindings[34];
        this.baoFeiValue = (android.widget.TextView) bindings[35];
        this.cheNumberLabel = (android.widget.TextView) bindings[9];
        this.cheSunLabel = (android.widget.TextView) bindings[25];
        this.cheSunValue = (android.widget.TextView) bindings[26];
        this.contentsList = (android.support.v7.widget.RecyclerView) bindings[33];
        this.createAddText = (android.widget.TextView) bindings[59];
        this.jiaoEditText = (com.garviro.plus.project_base_config.widget.ClearEditText) bindings[50];
        this.shangEditText = (com.garviro.plus.project_base_config.widget.ClearEditText) bindings[45];
        this.efrgText = (android.widget.TextView) bindings[51];
        this.imageBackView = (ImageView) bindings[43];
        // The cast assumes the view carrying R.id.imageBao is a CircleImageView.
        this.baoImage = (CircleImageView) bindings[5];
        this.typeImage = (ImageView) bindings[16];
        this.jiaoValueLabel = (TextView) bindings[24];
        this.jiaoTextValue = (TextView) bindings[53];
        // Slot 0 is the root whose tag bind() checked. Clearing its plain tag means that calling
        // bind() again on the same view throws, because the tag is then null.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[21];
        this.nextBottomImage = (android.widget.ImageView) bindings[28];
        this.priceValue = (android.widget.TextView) bindings[56];
        this.priceValueNext = (android.widget.TextView) bindings[39];
        this.privYouValue = (android.widget.TextView) bindings[58];
        this.privYouValueNext = (android.widget.TextView) bindings[41];
        this.puNumText = (android.widget.TextView) bindings[10];
        this.centerLayout = (android.widget.RelativeLayout) bindings[8];
        this.cheTypeLayout = (android.widget.RelativeLayout) bindings[20];
        this.imageBaoLayout = (android.widget.RelativeLayout) bindings[4];
        this.listLayout = (android.widget.RelativeLayout) bindings[32];
        // Slot 30 comes from R.id.reReGone and slot 32 from R.id.re_liebiao. Keep these pairs in
        // step with the table when renaming.
        this.goneLayout = (android.widget.RelativeLayout) bindings[30];
        this.titleLayout = (android.widget.RelativeLayout) bindings[22];
        this.topLayout = (android.widget.RelativeLayout) bindings[1];
        this.vbLayout = (android.widget.RelativeLayout) bindings[36];
        this.viviLayout = (android.widget.RelativeLayout) bindings[42];
        this.sdgfText = (android.widget.TextView) bindings[52];
        this.shangValue = (android.widget.TextView) bindings[48];
        this.shangyeText = (android.widget.TextView) bindings[27];
        this.shangyeValue = (android.widget.TextView) bindings[29];
        this.baoText = (android.widget.TextView) bindings[6];
        this.cText = (android.widget.TextView) bindings[47];
        this.chaText = (android.widget.TextView) bindings[46];
        this.contentsText = (android.widget.TextView) bindings[31];
        this.fadongText = (android.widget.TextView) bindings[13];
        this.fadongValue = (android.widget.TextView) bindings[18];
        this.jiaoText = (android.widget.TextView) bindings[23];
        this.numberText = (android.widget.TextView) bindings[12];
        this.numberValue = (android.widget.TextView) bindings[17];
        this.priceText = (android.widget.TextView) bindings[7];
        this.shangLabel = (android.widget.TextView) bindings[44];
        this.timeText = (android.widget.TextView) bindings[14];
        this.timeValue = (android.widget.TextView) bindings[19];
        this.totalPriceText = (android.widget.TextView) bindings[54];
        this.totalPriceNextText = (android.widget.TextView) bindings[37];
        this.typeText = (android.widget.TextView) bindings[11];
        this.typeValue = (android.widget.TextView) bindings[15];
        this.youText = (android.widget.TextView) bindings[49];
        this.titleText = (android.widget.TextView) bindings[3];
        this.youHuiPriceText = (android.widget.TextView) bindings[57];
        this.youHuiPriceNextText = (android.widget.TextView) bindings[40];
        this.yuanPriceValue = (android.widget.TextView) bindings[55];
        this.yuanPriceNextValue = (android.widget.TextView) bindings[38];
        // Slot 60 is cast to TextView. Slot 61 is kept as a plain View, so any view class may
        // carry R.id.nameLayout.
        this.jiaoTimeValue = (android.widget.TextView) bindings[60];
        this.nameLayout = (android.view.View) bindings[61];
        // setRootTag stores this binding on the root view so the binding can be found again from
        // that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Field initialisers run after super() returns and before the constructor body. This -1
     * therefore holds only until the constructor's invalidateAll() sets 1, and any nonzero value
     * counts as pending.
     */
    private long mDirtyFlags = -1;

    /**
     * Sets the flag under the lock and calls requestRebind() only after the lock is released. Because the flag
     * is already set when requestRebind() runs, hasPendingBindings() returns true from that point on.
     */
    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reading under the same lock that invalidateAll() and executeBindings() use means a flag
        // set on another thread is seen here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flag is copied and zeroed in one locked block. A concurrent invalidateAll() is
        // either cleared by this pass or sets the flag again afterwards and stays pending. Nothing
        // after this block touches any of the views above.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static FragmentTakePriceBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // A null tag or any other string throws, and the message includes the tag found. A root
        // from a different layout therefore fails here rather than on one of the casts in the
        // constructor.
        if(tag == null || !"layout/fragment_take_price_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new FragmentTakePriceBinding(bindingComponent, view);
    }

}

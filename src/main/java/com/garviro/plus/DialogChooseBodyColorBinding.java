package com.garviro.plus;

import android.databinding.d;
import android.databinding.m;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binding for the body colour dialog: six CheckedTextView colour options, a free-text EditText and
 * a confirm label.
 */
public class DialogChooseBodyColorBinding extends m {
  
    @Nullable
    private static final m.b sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 10 are the indexes cast in the constructor. Changing one here means changing
        // its cast too.
        sViewsWithIds.put(R.id.tvLabel, 1);
        sViewsWithIds.put(R.id.imageCancel, 2);
        sViewsWithIds.put(R.id.tvBlack, 3);
        sViewsWithIds.put(R.id.tvWhite, 4);
        sViewsWithIds.put(R.id.tvSilvery, 5);
        sViewsWithIds.put(R.id.tvRed, 6);
        sViewsWithIds.put(R.id.tvBlue, 7);
        sViewsWithIds.put(R.id.tvGray, 8);
        sViewsWithIds.put(R.id.edtColor, 9);
        sViewsWithIds.put(R.id.tvConfirm, 10);
    }

    // views
    @NonNull
    public final EditText edtColor;
    @NonNull
    public final ImageView imageCancel;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final CheckedTextView tvBlack;
    @NonNull
    public final CheckedTextView tvBlue;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final CheckedTextView tvGray;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final CheckedTextView tvRed;
    @NonNull
    public final CheckedTextView tvSilvery;
    @NonNull
    public final CheckedTextView tvWhite;

    private long mDirtyFlags = -1L;

    public DialogChooseBodyColorBinding(@NonNull d bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 is the root at slot 0 plus ten ids.
        final Object[] bindings = a(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.edtColor = (EditText) bindings[9];
        this.imageCancel = (ImageView) bindings[2];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        // The six colour options are cast as CheckedTextView. A plain TextView in the layout would
        // throw ClassCastException.
        this.tvBlack = (CheckedTextView) bindings[3];
        this.tvBlue = (CheckedTextView) bindings[7];
        this.tvConfirm = (TextView) bindings[10];
        this.tvGray = (CheckedTextView) bindings[8];
        this.tvLabel = (TextView) bindings[1];
        this.tvRed = (CheckedTextView) bindings[6];
        this.tvSilvery = (CheckedTextView) bindings[5];
        this.tvWhite = (CheckedTextView) bindings[4];
        a(root);
        // rebind dirty flags cannot be zero
        invalidateAll();
    }

    /**
     * Writes 0x1 under the lock and calls e() only after releasing it.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        e();
    }

    @Override
    public boolean c() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears every flag under the lock. No view is written here because nothing is bound.
     */
    @Override
    protected void b() {
        synchronized(this) {
                long dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0L;
        }
    }
    @NonNull
    public static DialogChooseBodyColorBinding bind(@NonNull View view, @Nullable d bindingComponent) {
        // The tag must equal this string exactly. Otherwise a RuntimeException carries the tag
        // that was found.
        if (!"layout/dialog_choose_body_color_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogChooseBodyColorBinding(bindingComponent, view);
    }
}

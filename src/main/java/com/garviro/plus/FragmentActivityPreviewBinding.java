/*
 * Wraps the inflated preview layout's view tree in a binding object whose public final fields give
 * typed access to its views in slots 0 to 9. The static id table assigns each view id a slot in
 * the array that mapBindings() fills, and the constructor casts each slot into its field. One
 * dirty-flag word, guarded by the object's monitor, is set by invalidateAll() and zeroed by
 * executeBindings(); no expressions are evaluated. bind() is the entry point and rejects any view
 * whose tag is not the expected layout marker.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentActivityPreviewBinding extends android.databinding.ViewDataBinding {

    /**
     * Passed to mapBindings() as null, so no included-layout mapping is supplied.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to array slots; slot 0 is not listed because the constructor takes the
     * root from bindings[0].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must stay unique and below the size 10 passed to mapBindings(), because
        // each one indexes the returned array.
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        // Slot 4 is read into two fields, loadingProgress and progressBar.
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.llWebView, 5);
        sViewsWithIds.put(R.id.llBottom, 6);
        sViewsWithIds.put(R.id.tvLeft, 7);
        sViewsWithIds.put(R.id.tvRight, 8);
        sViewsWithIds.put(R.id.tvDelete, 9);
    }
    /**
     * Starts nonzero, so hasPendingBindings() reports pending bindings until the first executeBindings().
     */
    private long mDirtyFlags = -1;

    // views
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final LinearLayout webViewContainer;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ProgressBar loadingProgress;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView deleteText;
    @NonNull
    public final TextView leftText;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * The view's children must have these ids with the widget types cast below; a mismatch throws
     * ClassCastException at that cast.
     */
    public FragmentActivityPreviewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // collects the views of the layout by their index in sViewsWithIds
        final Object[] bindings = mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds);
        this.backImage = (ImageView) bindings[2];
        this.bottomLayout = (LinearLayout) bindings[6];
        this.webViewContainer = (LinearLayout) bindings[5];
        // Slot 0 is the root; its tag is cleared here and setRootTag() then registers this binding
        // on the view.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingProgress = (ProgressBar) bindings[4];
        this.titleLayout = (RelativeLayout) bindings[1];
        this.deleteText = (TextView) bindings[9];
        this.leftText = (TextView) bindings[7];
        this.rightText = (TextView) bindings[8];
        this.titleText = (TextView) bindings[3];
        // Same slot as loadingProgress, so both fields hold one ProgressBar object.
        this.progressBar = (ProgressBar) bindings[4];
        // Comes after every cast, so if a cast throws, no binding is attached to the view.
        setRootTag(view);
        // Runs last, so the first rebind is requested only after every field has been assigned.
        invalidateAll();
    }

    // marks everything dirty and schedules a rebind
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending, so 0x1 and the initial -1 have the same effect
            // here.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // true while bindings are pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // mDirtyFlags is a long, and unsynchronized long reads and writes need not be atomic
            // in Java, so it is read under the lock.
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
            // The copy and the reset happen in one locked step. A concurrent invalidateAll()
            // either runs before and is cleared, or runs after and stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static com.garviro.plus.FragmentActivityPreviewBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The literal is the receiver, so a null tag compares false and leads to the exception
        // rather than a NullPointerException.
        if (!"layout/fragment_activity_preview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        // Each call builds a new binding; nothing is cached.
        return new com.garviro.plus.FragmentActivityPreviewBinding(bindingComponent, view);
    }
}

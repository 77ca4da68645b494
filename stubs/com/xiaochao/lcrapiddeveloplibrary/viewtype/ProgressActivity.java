// Stand-in for lcrapiddeveloplibrary's ProgressActivity: a RelativeLayout around a screen's
// content that shows either the content, hide(), or an empty page (image, title, description),
// show(drawable, title, description), in its place.
package com.xiaochao.lcrapiddeveloplibrary.viewtype;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Swaps the screen's content for an empty page and back. show() builds the page once, hides every
 * other child and hides the description when it is null or empty; hide() shows the children again
 * and hides the page.
 */
public class ProgressActivity extends RelativeLayout {
    private LinearLayout emptyView;
    private ImageView emptyImage;
    private TextView emptyTitle;
    private TextView emptyDescription;

    public ProgressActivity(Context context) {
        super(context);
    }

    public ProgressActivity(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressActivity(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Hides the empty page and shows the content. */
    public void hide() {
        setContentVisible(true);
        if (emptyView != null) emptyView.setVisibility(View.GONE);
    }

    /** Shows the empty page in place of the content. */
    public void show(Drawable image, String title, String description) {
        if (emptyView == null) {
            emptyView = new LinearLayout(getContext());
            emptyView.setOrientation(LinearLayout.VERTICAL);
            emptyView.setGravity(Gravity.CENTER);
            emptyImage = new ImageView(getContext());
            emptyTitle = new TextView(getContext());
            emptyTitle.setGravity(Gravity.CENTER);
            emptyDescription = new TextView(getContext());
            emptyDescription.setGravity(Gravity.CENTER);
            emptyView.addView(emptyImage);
            emptyView.addView(emptyTitle);
            emptyView.addView(emptyDescription);
            addView(emptyView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        setContentVisible(false);
        emptyImage.setImageDrawable(image);
        emptyTitle.setText(title);
        emptyDescription.setText(description);
        emptyDescription.setVisibility(description == null || description.isEmpty() ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(View.VISIBLE);
    }

    private void setContentVisible(boolean visible) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != emptyView) child.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}

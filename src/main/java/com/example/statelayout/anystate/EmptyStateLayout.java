/*
 * Builds the empty-state view: the layout from inflateLayout is inflated, added full size and
 * centred, and touches on this view are consumed.
 */
package com.example.statelayout.anystate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.example.statelayout.R;

public class EmptyStateLayout extends RelativeLayout{
    public EmptyStateLayout(Context context) {
        this(context,null);
    }

    public EmptyStateLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public EmptyStateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);

    }

    private void init(AttributeSet attrs) {

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root the inflated layout's own layout attributes are ignored, so the params
        // built next decide its size and position.
        View view = inflater.inflate(inflateLayout(),null);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);

        addView(view,lp);

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Called from init while the constructor runs, so an override must not depend on fields of a
     * subclass.
     */
    public int inflateLayout() {
        return R.layout.empty_layout;
    }

}

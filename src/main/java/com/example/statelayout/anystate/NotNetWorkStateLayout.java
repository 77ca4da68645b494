/*
 * Builds the no-network view: the layout from inflateLayout gets a click handler on its refresh
 * view that forwards to the StateLayout listener, then is added full size and centred, and touches
 * on this view are consumed.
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
import com.example.statelayout.allstate.StateLayout;

public class NotNetWorkStateLayout extends RelativeLayout {
    public NotNetWorkStateLayout(Context context) {
        this(context,(AttributeSet) null);
    }

    public NotNetWorkStateLayout(Context context, StateLayout.refreshOnClickListener refreshListener) {
        this(context, (AttributeSet) null);
        // Assigned after init has set up the click handler; the handler reads the field at click
        // time, so this value is the one it uses.
        this.refreshListener = refreshListener;
    }

    public NotNetWorkStateLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public NotNetWorkStateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private StateLayout.refreshOnClickListener refreshListener;

    private void init(AttributeSet attrs) {

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(inflateLayout(),null);
        // Needs a view with id refresh in the inflated layout; without one the next call throws a
        // NullPointerException.
        View textView = view.findViewById(R.id.refresh);
        textView.setOnClickListener(view1 -> {
            // Null when built through a constructor without a listener, in which case a click does
            // nothing.
            if (refreshListener != null) {
                refreshListener.OnClick();
            }
        });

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

    public int inflateLayout() {
        return R.layout.not_net_work_layout;
    }

}

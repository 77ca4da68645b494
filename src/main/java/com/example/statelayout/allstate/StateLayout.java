/*
 * Overlays a transparent, full-size layer on its content that shows an empty, error, no-network or
 * loading view, or clears them to show the content. show picks the view for the requested type and
 * either makes an existing one visible or calls initView, which first clears through
 * setAllViewToGone and then builds and adds a new view. The four view fields are shared by these
 * methods, and at most one of them is non-null after any show or initView call. The refresh
 * listener reaches the error and no-network views only when they are built, and the static margins
 * are read only at construction.
 */
package com.example.statelayout.allstate;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.example.statelayout.anystate.EmptyStateLayout;
import com.example.statelayout.anystate.ErrorStateLayout;
import com.example.statelayout.anystate.LoadingStateLayout;
import com.example.statelayout.anystate.NotNetWorkStateLayout;

public class StateLayout extends RelativeLayout {

    private Context mcontext;

    /**
     * Margins copied into anyLayoutParams by initLayoutParams during construction; changing them
     * afterwards affects only StateLayout instances created later.
     */
    public static int LP_topMargin = 0;
    public static int LP_leftMargin = 0;
    public static int LP_rightMargin = 0;
    public static int LP_bottomMargin = 0;

    private RelativeLayout.LayoutParams anyLayoutParams;

    private EmptyStateLayout emptyStateLayout;
    private NotNetWorkStateLayout notNetWorkStateLayout;
    private LoadingStateLayout loadingStateLayout;
    private ErrorStateLayout errorStateLayout;


    public StateLayout(Context context) {
        this(context, (AttributeSet) null);
    }
    public StateLayout(Context context, refreshOnClickListener refreshListener) {
        this(context, (AttributeSet) null);
        // Assigned after the chained constructor has run init, which does not read it; initView
        // reads it when it builds an error or no-network view, so a later change reaches only
        // views built afterwards.
        this.refreshListener = refreshListener;
    }


    public StateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, context);
    }

    private void init(AttributeSet attrs, Context context) {
        this.mcontext = context;
        initLayoutParams();
        // A transparent background, so only the state views themselves are visible.
        setBackgroundColor(Color.TRANSPARENT);
        // Returning true consumes every touch that reaches this layer itself, so it is not passed
        // on to views beneath it.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    private void initLayoutParams() {
        // One params object, full size with the static margins, is reused for every state view
        // that initView adds.
        anyLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        anyLayoutParams.topMargin = LP_topMargin;
        anyLayoutParams.leftMargin = LP_leftMargin;
        anyLayoutParams.rightMargin = LP_rightMargin;
        anyLayoutParams.bottomMargin = LP_bottomMargin;
    }


    public void show(StateLayoutType type) {
        switch (type) {
            case EmptyState:
                setLayoutObject(emptyStateLayout,StateLayoutType.EmptyState);
                break;
            case ErrorState:
                setLayoutObject(errorStateLayout,StateLayoutType.ErrorState);
                break;
            case NotNetWorkState:
                setLayoutObject(notNetWorkStateLayout,StateLayoutType.NotNetWorkState);
                break;
            case LoadingState:
                setLayoutObject(loadingStateLayout,StateLayoutType.LoadingState);
                break;
            case ShowContentState:
                setAllViewToGone();
                break;
        }
    }

    private void setLayoutObject(View layoutObject,StateLayoutType type) {
        // A null field means the view for this type was never built or was dropped by
        // setAllViewToGone; a non-null one was built since the last clear, so only its visibility
        // is set.
        if (layoutObject == null){
            initView(type);
        }else {
            layoutObject.setVisibility(VISIBLE);
        }
    }

    public void initView(StateLayoutType type) {
        // Clearing first nulls every other state field, so after show(EmptyState) then
        // show(ErrorState), a later show(EmptyState) builds a new empty view instead of reusing
        // the old one.
        setAllViewToGone();
        RelativeLayout childView = null;
        switch (type) {
            case EmptyState:
                emptyStateLayout = new EmptyStateLayout(mcontext);
                childView = emptyStateLayout;
                break;
            case ErrorState:
                errorStateLayout = new ErrorStateLayout(mcontext,refreshListener);
                childView = errorStateLayout;
                break;
            case NotNetWorkState:
                notNetWorkStateLayout = new NotNetWorkStateLayout(mcontext, refreshListener);
                childView = notNetWorkStateLayout;
                break;
            case LoadingState:
                loadingStateLayout = new LoadingStateLayout(mcontext);
                childView = loadingStateLayout;
                break;
        }
        addView(childView, anyLayoutParams);
    }

    // Removes every child except the first one and forgets the state views.
    private void setAllViewToGone() {
        int count = this.getChildCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                if (i != 0) {
                    View view = this.getChildAt(i);
                    if (view != null){
                        try {
                            removeView(view);
                        }catch (Exception ignored){
                        }
                    };
                }
            }
        }
        // Dropping the references makes the next show call for any type rebuild its view through
        // initView.
        if (emptyStateLayout != null) {
            emptyStateLayout = null;
        }
        if (notNetWorkStateLayout != null) {
            notNetWorkStateLayout = null;
        }
        if (loadingStateLayout != null) {
            loadingStateLayout = null;
        }
        if (errorStateLayout != null) {
            errorStateLayout = null;
        }
    }


    public refreshOnClickListener refreshListener;
    public interface refreshOnClickListener{
        void OnClick();
    }


    /**
     * ShowContentState has no view of its own; show handles it by clearing the state views.
     */
    public enum StateLayoutType {
        ErrorState,
        EmptyState,
        NotNetWorkState,
        LoadingState,
        ShowContentState;

    }

    public interface selectStateLayoutResultListtener {
        void StateLayoutType(StateLayoutType type);
    }


}

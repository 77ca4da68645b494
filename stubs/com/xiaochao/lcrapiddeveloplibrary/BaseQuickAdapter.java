// Stand-in for lcrapiddeveloplibrary's BaseQuickAdapter (a BaseRecyclerViewAdapterHelper 1.x
// fork): a RecyclerView adapter over a list, one layout per item, bound by convert(holder, item),
// with footer views, item clicks and "load more" at the list's end. Members that the app knows
// only under obfuscated names (the listener types a, b, d, the load-more calls, o_2 and the row
// factories) keep those names.
package com.xiaochao.lcrapiddeveloplibrary;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /** A listener kept for the adapter; it has no callback. */
    public interface a {
    }

    /** Item click listener: a(item view, data position). */
    public interface b {
        void a(View view, int position);
    }

    /** Load-more listener: c() asks for the next page. */
    public interface d {
        void c();
    }

    /** Alpha fade-in animation type for openLoadAnimation(int). */
    public static final int ALPHAIN = 0x00000001;

    /** Scale-in animation type for openLoadAnimation(int). */
    public static final int SCALEIN = 0x00000002;

    protected static final int HEADER_VIEW = 0x00000111;
    protected static final int LOADING_VIEW = 0x00000222;
    protected static final int FOOTER_VIEW = 0x00000333;
    protected static final int LOAD_FAILED_VIEW = 0x00000444;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;
    /** The view shown when loading more failed (made by b(parent)). */
    protected View o_2;

    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();
    private b itemClickListener;
    private a keptListener;
    private d loadMoreListener;
    private int pageSize = -1;
    private boolean nextLoadEnable;
    private boolean loadingMore;
    private boolean loadMoreFailed;
    private int animationType;
    private int lastAnimatedPosition = -1;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    /** Binds one item. */
    protected void convert(BaseViewHolder holder, T item) {
    }

    // ----- data -----

    /** The data list. */
    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    /** Replaces the data; with a load-more listener, load-more starts over (footers dropped). */
    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (loadMoreListener != null) {
            footerViews.clear();
            nextLoadEnable = true;
        }
        loadingMore = false;
        loadMoreFailed = false;
        lastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    public void setData(List<T> data) {
        setNewData(data);
    }

    /** Appends items. */
    public void addData(List<T> data) {
        if (data != null) {
            int start = mData.size();
            mData.addAll(data);
            notifyItemRangeInserted(headerViews.size() + start, data.size());
        }
    }

    /** Adds an item at a position. */
    public void add(int position, T item) {
        mData.add(position, item);
        notifyItemInserted(headerViews.size() + position);
    }

    /** Removes the item at a position. */
    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(headerViews.size() + position);
    }

    // ----- listeners -----

    public void setOnItemClickListener(b listener) {
        this.itemClickListener = listener;
    }

    public void a(a listener) {
        this.keptListener = listener;
    }

    /** Sets the load-more listener. */
    public void a(d listener) {
        this.loadMoreListener = listener;
    }

    // ----- load more -----

    /** Turns load-more on or off; it asks for more only when a page holds pageSize items. */
    public void a(int pageSize, boolean enable) {
        this.pageSize = pageSize;
        this.nextLoadEnable = enable;
        this.loadingMore = false;
        notifyDataSetChanged();
    }

    /** Adds a loaded page; isNextLoad tells whether more pages may follow. */
    public void a(List<T> data, boolean isNextLoad) {
        if (data != null) mData.addAll(data);
        c(isNextLoad);
    }

    /** Ends the current load-more; isNextLoad tells whether more may be asked for. */
    public void c(boolean isNextLoad) {
        this.nextLoadEnable = isNextLoad;
        this.loadingMore = false;
        notifyDataSetChanged();
    }

    /** Shows (true) or hides (false) the "loading more failed" view in place of the loading one. */
    public void b(boolean failed) {
        this.loadMoreFailed = failed;
        this.loadingMore = false;
        notifyDataSetChanged();
    }

    /** Sets the item animation (ALPHAIN or SCALEIN). */
    public void openLoadAnimation(int animationType) {
        this.animationType = animationType;
    }

    private boolean isLoadMore() {
        return (nextLoadEnable || loadMoreFailed) && pageSize != -1 && loadMoreListener != null
                && mData.size() >= pageSize;
    }

    // ----- headers and footers -----

    /** Adds a header view above the items. */
    public void addHeaderView(View header) {
        if (header == null) return;
        headerViews.add(header);
        notifyDataSetChanged();
    }

    public int getHeaderViewsCount() {
        return headerViews.size();
    }

    /** Adds a footer view below the items; no more pages are asked for after it. */
    public void addFooterView(View footer) {
        if (footer == null) return;
        nextLoadEnable = false;
        footerViews.add(footer);
        notifyDataSetChanged();
    }

    public int getFooterViewsCount() {
        return footerViews.size();
    }

    public void removeAllFooterView() {
        footerViews.clear();
        notifyDataSetChanged();
    }

    // ----- RecyclerView.Adapter -----

    @Override
    public int getItemCount() {
        return headerViews.size() + mData.size() + footerViews.size() + (isLoadMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        int headers = headerViews.size();
        if (position < headers) return HEADER_VIEW + position;
        position -= headers;
        int size = mData.size();
        if (position < size) return getDefItemViewType(position);
        if (position < size + footerViews.size()) return FOOTER_VIEW + position - size;
        return loadMoreFailed ? LOAD_FAILED_VIEW : LOADING_VIEW;
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.mContext = parent.getContext();
        this.mLayoutInflater = LayoutInflater.from(mContext);
        if (viewType == LOADING_VIEW) {
            return a(parent);
        }
        if (viewType == LOAD_FAILED_VIEW) {
            b(parent);
            if (o_2 == null) {
                o_2 = new View(mContext);
            }
            if (o_2.getParent() instanceof ViewGroup) {
                ((ViewGroup) o_2.getParent()).removeView(o_2);
            }
            return new BaseViewHolder(o_2);
        }
        if (viewType >= HEADER_VIEW && viewType < LOADING_VIEW) {
            View header = headerViews.get(viewType - HEADER_VIEW);
            if (header.getParent() instanceof ViewGroup) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            fillWidth(header);
            return new BaseViewHolder(header);
        }
        if (viewType >= FOOTER_VIEW && viewType < LOAD_FAILED_VIEW) {
            View footer = footerViews.get(viewType - FOOTER_VIEW);
            if (footer.getParent() instanceof ViewGroup) {
                ((ViewGroup) footer.getParent()).removeView(footer);
            }
            fillWidth(footer);
            return new BaseViewHolder(footer);
        }
        final BaseViewHolder holder = onCreateDefViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getLayoutPosition() - headerViews.size();
                if (itemClickListener != null && position >= 0 && position < mData.size()) {
                    itemClickListener.a(v, position);
                }
            }
        });
        return holder;
    }

    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return c(parent, mLayoutResId);
    }

    /** Makes the holder of the "loading more" row. */
    protected BaseViewHolder a(ViewGroup parent) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ProgressBar progress = new ProgressBar(parent.getContext());
        frame.addView(progress, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.CENTER));
        return new BaseViewHolder(frame);
    }

    /** Makes the "loading more failed" view into o_2 (a plain empty row unless overridden). */
    protected void b(ViewGroup parent) {
    }

    /** A header or footer inflated without a parent spans the list's width, as in the library. */
    private static void fillWidth(View view) {
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** A holder for a layout inflated into parent. */
    protected BaseViewHolder c(ViewGroup parent, int layoutResId) {
        return new BaseViewHolder(a(layoutResId, parent));
    }

    /** Inflates a layout into parent (not attached). */
    protected View a(int layoutResId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == LOADING_VIEW) {
            if (!loadingMore && loadMoreListener != null && nextLoadEnable) {
                loadingMore = true;
                loadMoreListener.c();
            }
            return;
        }
        if (viewType >= HEADER_VIEW && viewType <= LOAD_FAILED_VIEW + 0x110) {
            return;
        }
        position -= headerViews.size();
        convert(holder, mData.get(position));
        if (animationType != 0 && position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            if (animationType == SCALEIN) {
                ObjectAnimator.ofFloat(holder.itemView, "scaleX", 0.5f, 1f).setDuration(300).start();
                ObjectAnimator.ofFloat(holder.itemView, "scaleY", 0.5f, 1f).setDuration(300).start();
            } else {
                ObjectAnimator.ofFloat(holder.itemView, "alpha", 0f, 1f).setDuration(300).start();
            }
        }
    }
}

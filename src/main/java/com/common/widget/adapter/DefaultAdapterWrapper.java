package com.common.widget.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/**
 * Wraps a RecyclerView.Adapter and adds a load-more footer after its rows (loading / no more /
 * failed, tap to retry), and a load-failed row shown instead of all rows (tap to retry when a
 * retry listener is set).
 * Load more is asked for once the list scrolls within threshold rows of its end, or when the
 * footer is bound, and at most once until loadMoreComplete, showNoMore or showFailToLoadMore.
 */
public class DefaultAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnClickRetryListener {
        void onClickRetry();
    }

    private static final int STATE_LOADING = 0;
    private static final int STATE_NO_MORE = 1;
    private static final int STATE_FAILED = 2;

    private static final int TYPE_FOOTER = Integer.MAX_VALUE - 1;
    private static final int TYPE_LOAD_FAILED = Integer.MAX_VALUE - 2;

    private final RecyclerView.Adapter mAdapter;
    // the footer (and load more) needs more rows than this
    private final int mMinCount;
    // rows before the end at which scrolling asks for more
    private final int mThreshold;

    private int mState = STATE_LOADING;
    private boolean mLoading;
    private boolean mLoadFailed;
    private boolean mLoadMoreEnabled = true;
    private OnLoadMoreListener mOnLoadMoreListener;
    private OnClickRetryListener mOnClickRetryListener;
    private RecyclerView mRecyclerView;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            if (dy > 0 && lm instanceof LinearLayoutManager
                    && ((LinearLayoutManager) lm).findLastVisibleItemPosition() >= getItemCount() - 1 - mThreshold) {
                loadMore();
            }
        }
    };

    public DefaultAdapterWrapper(RecyclerView.Adapter adapter, int minCount, int threshold) {
        mAdapter = adapter;
        mMinCount = minCount;
        mThreshold = threshold;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public void setOnClickRetryListener(OnClickRetryListener listener) {
        mOnClickRetryListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
        notifyDataSetChanged();
    }

    /** The last load brought rows: the footer may ask for the next page again. */
    public void loadMoreComplete() {
        setState(STATE_LOADING);
    }

    /** Back to the first state, e.g. before a fresh first page. */
    public void loadMoreReset() {
        setState(STATE_LOADING);
    }

    public void showNoMore() {
        setState(STATE_NO_MORE);
    }

    public void showFailToLoadMore() {
        setState(STATE_FAILED);
    }

    /** Shows the load-failed row in place of all rows until rows are set or added again. */
    public void showLoadFailed() {
        mLoadFailed = true;
        setState(STATE_FAILED);
    }

    /** For subclasses: their rows changed, so the load-failed row gives way to them. */
    protected void clearLoadFailed() {
        mLoadFailed = false;
    }

    private void setState(int state) {
        mState = state;
        mLoading = false;
        notifyDataSetChanged();
    }

    private boolean hasFooter() {
        return mLoadMoreEnabled && mOnLoadMoreListener != null && mAdapter.getItemCount() > mMinCount;
    }

    private void loadMore() {
        if (mLoading || mLoadFailed || mState != STATE_LOADING || !hasFooter()) {
            return;
        }
        mLoading = true;
        Runnable call = new Runnable() {
            @Override
            public void run() {
                if (mOnLoadMoreListener != null) {
                    mOnLoadMoreListener.onLoadMore();
                }
            }
        };
        // not inside a layout pass: the listener may change the rows
        if (mRecyclerView != null) {
            mRecyclerView.post(call);
        } else {
            call.run();
        }
    }

    // the footer retries with the retry listener, else by loading more; the load-failed row
    // only with the retry listener
    private boolean canRetry() {
        return !mLoadFailed || mOnClickRetryListener != null;
    }

    private void retry() {
        if (mState != STATE_FAILED || !canRetry()) {
            return;
        }
        mState = STATE_LOADING;
        // a retried first page sets the rows anew, after which load more may ask again
        mLoading = !mLoadFailed;
        notifyDataSetChanged();
        if (mOnClickRetryListener != null) {
            mOnClickRetryListener.onClickRetry();
        } else {
            mOnLoadMoreListener.onLoadMore();
        }
    }

    @Override
    public int getItemCount() {
        return mLoadFailed ? 1 : mAdapter.getItemCount() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (mLoadFailed) {
            return TYPE_LOAD_FAILED;
        }
        return position < mAdapter.getItemCount() ? mAdapter.getItemViewType(position) : TYPE_FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOAD_FAILED) {
            return onCreateLoadFailedViewHolder(parent);
        }
        if (viewType == TYPE_FOOTER) {
            return createTextHolder(parent);
        }
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    /** The default load-failed row: a text line, tap to retry. */
    protected RecyclerView.ViewHolder onCreateLoadFailedViewHolder(ViewGroup parent) {
        return createTextHolder(parent);
    }

    protected void onBindLoadFailedViewHolder(RecyclerView.ViewHolder holder) {
        bindText(holder);
    }

    private RecyclerView.ViewHolder createTextHolder(ViewGroup parent) {
        TextView textView = new TextView(parent.getContext());
        int padding = (int) (14 * parent.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.GRAY);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new TextHolder(textView);
    }

    // keeps its TextView: a wrapping adapter (e.g. a swipe menu) may replace itemView
    private static class TextHolder extends RecyclerView.ViewHolder {
        final TextView mText;

        TextHolder(TextView text) {
            super(text);
            mText = text;
        }
    }

    private void bindText(RecyclerView.ViewHolder holder) {
        TextView textView = ((TextHolder) holder).mText;
        textView.setText(mState == STATE_LOADING ? "正在加载..." : mState == STATE_NO_MORE ? "没有更多了"
                : canRetry() ? "加载失败，点击重试" : "加载失败");
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry();
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        int type = holder.getItemViewType();
        if (type == TYPE_LOAD_FAILED) {
            onBindLoadFailedViewHolder(holder);
        } else if (type == TYPE_FOOTER) {
            bindText(holder);
            loadMore();
        } else {
            mAdapter.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.addOnScrollListener(mScrollListener);
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            // the footer and the load-failed row take a whole line of a grid
            final GridLayoutManager grid = (GridLayoutManager) lm;
            final GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    return type == TYPE_FOOTER || type == TYPE_LOAD_FAILED ? grid.getSpanCount() : lookup.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(mScrollListener);
        mRecyclerView = null;
    }
}

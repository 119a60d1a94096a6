package com.dormeria.bbfs.widget.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.common.widget.adapter.DefaultAdapterWrapper;
import com.dormeria.bbfs.widget.adapter.binder.SearchNormalFailedBinder;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The app's list adapter: a MultiTypeAdapter for the rows, wrapped with the load-more footer and
 * the load-failed row of DefaultAdapterWrapper.
 */
public class CommonAdapter extends DefaultAdapterWrapper {

    private final MultiTypeAdapter mAdapter;
    private SearchNormalFailedBinder mLoadFailedBinder;
    private boolean mScrollSaveStrategyEnabled;

    /**
     * Pauses image loading while the list flings, and resumes it when the list slows to a drag
     * or stops.
     */
    private final RecyclerView.OnScrollListener mScrollSaveListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (!mScrollSaveStrategyEnabled || !Fresco.hasBeenInitialized()) {
                return;
            }
            if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                Fresco.getImagePipeline().pause();
            } else {
                Fresco.getImagePipeline().resume();
            }
        }
    };

    /**
     * @param minCount  the footer shows, and load more is asked for, only with more rows than this
     * @param threshold scrolling within this many rows of the end asks for the next page
     */
    public CommonAdapter(int minCount, int threshold) {
        this(new MultiTypeAdapter(new Items()), minCount, threshold);
    }

    private CommonAdapter(MultiTypeAdapter adapter, int minCount, int threshold) {
        super(adapter, minCount, threshold);
        mAdapter = adapter;
    }

    public <T> void register(@NonNull Class<? extends T> clazz, @NonNull ItemViewBinder<T, ?> binder) {
        mAdapter.register(clazz, binder);
    }

    public void setItems(Items items) {
        mAdapter.setItems(items);
        clearLoadFailed();
    }

    @SuppressWarnings("unchecked")
    public List<Object> getItems() {
        return (List<Object>) mAdapter.getItems();
    }

    /** Appends a page of rows. */
    public void addItems(Items items) {
        getItems().addAll(items);
        clearLoadFailed();
        notifyDataSetChanged();
    }

    public void setLoadFailedBinder(SearchNormalFailedBinder binder) {
        mLoadFailedBinder = binder;
    }

    public void setScrollSaveStrategyEnabled(boolean enabled) {
        mScrollSaveStrategyEnabled = enabled;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateLoadFailedViewHolder(ViewGroup parent) {
        if (mLoadFailedBinder == null) {
            return super.onCreateLoadFailedViewHolder(parent);
        }
        return mLoadFailedBinder.onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    protected void onBindLoadFailedViewHolder(RecyclerView.ViewHolder holder) {
        if (mLoadFailedBinder == null) {
            super.onBindLoadFailedViewHolder(holder);
        } else {
            mLoadFailedBinder.onBindViewHolder((SearchNormalFailedBinder.ViewHolder) holder, this);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(mScrollSaveListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(mScrollSaveListener);
        super.onDetachedFromRecyclerView(recyclerView);
    }
}

/*
 * Renders Divider items in a MultiType list with a fixed layout. onCreateViewHolder inflates the
 * divider layout, and onBindViewHolder writes nothing, so every divider looks the same whatever
 * the item holds. The holder only runs ButterKnife binding on its root view.
 */
package com.dormeria.bbfs.ui.main.viewbinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.main.Divider;

import me.drakeet.multitype.ItemViewBinder;

public class DividerViewBinder extends ItemViewBinder<Divider, DividerViewBinder.DividerViewHolder> {

    @NonNull
    @Override
    protected DividerViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // False for attachToRoot is required because RecyclerView attaches holder views itself,
        // and attaching here as well would give the view a second parent.
        View root = inflater.inflate(R.layout.divider, parent, false);
        return new DividerViewHolder(root);
    }

    /**
     * Nothing is copied from the item, so a recycled holder needs no reset.
     */
    @Override
    protected void onBindViewHolder(@NonNull DividerViewHolder holder, @NonNull Divider item) {

    }

    static class DividerViewHolder extends RecyclerView.ViewHolder {

        public DividerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}

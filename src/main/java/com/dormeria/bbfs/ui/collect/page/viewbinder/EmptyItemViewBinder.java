/*
 * Supplies the row for Empty items in a MultiType list. onCreateViewHolder inflates the
 * item_collect_empty layout into an EmptyBodyViewHolder, whose constructor uses ButterKnife to
 * fill its card field. onBindViewHolder receives the Empty item but reads no data from it.
 */
package com.dormeria.bbfs.ui.collect.page.viewbinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.collect.Empty;

import me.drakeet.multitype.ItemViewBinder;

public class EmptyItemViewBinder extends ItemViewBinder<Empty, EmptyItemViewBinder.EmptyBodyViewHolder> {

    @NonNull
    @Override
    protected EmptyBodyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false keeps the inflater from attaching the row, since the RecyclerView adds it
        // itself; parent still supplies the layout params.
        View root = inflater.inflate(R.layout.item_collect_empty, parent, false);
        return new EmptyBodyViewHolder(root);
    }
    @Override
    protected void onBindViewHolder(@NonNull EmptyBodyViewHolder holder, @NonNull Empty item) {
        holder.card.getContext();
    }

    static class EmptyBodyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card)
        LinearLayout card;

        public EmptyBodyViewHolder(View itemView) {
            super(itemView);
            // The bind step runs the matching _ViewBinding class, which assigns card directly, so
            // the field must stay non-private.
            ButterKnife.bind(this, itemView);
        }
    }
}

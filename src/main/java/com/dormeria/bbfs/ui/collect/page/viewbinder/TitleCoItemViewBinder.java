/*
 * Supplies the row for Title items in a MultiType list. onCreateViewHolder inflates
 * item_collect_title into a TitleCoBodyViewHolder, and its constructor has ButterKnife fill the
 * card field. onBindViewHolder takes the Title item but sets nothing from it, so every title row
 * looks the same.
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
import com.dormeria.bbfs.model.bean.collect.Title;

import me.drakeet.multitype.ItemViewBinder;

public class TitleCoItemViewBinder extends ItemViewBinder<Title, TitleCoItemViewBinder.TitleCoBodyViewHolder> {

    @NonNull
    @Override
    protected TitleCoBodyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // With false, the inflater only borrows parent's layout params and leaves attaching the
        // row to the RecyclerView.
        View root = inflater.inflate(R.layout.item_collect_title, parent, false);
        return new TitleCoBodyViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull TitleCoBodyViewHolder holder, @NonNull Title item) {
        holder.card.getContext();
    }

    static class TitleCoBodyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card)
        LinearLayout card;

        public TitleCoBodyViewHolder(View itemView) {
            super(itemView);
            // Binding goes through the generated _ViewBinding class, which writes card directly
            // and throws if the layout lacks a LinearLayout with id card.
            ButterKnife.bind(this, itemView);
        }
    }
}

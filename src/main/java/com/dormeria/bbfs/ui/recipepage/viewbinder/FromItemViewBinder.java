/*
 * Shows where a recipe comes from, using a FromBean, as a single line in a multi-type list.
 * onCreateViewHolder inflates item_from_body, and ButterKnife binds tv_from in the holder's
 * constructor. onBindViewHolder then fills that TextView for each item bound, whether the row is
 * new or reused.
 */
package com.dormeria.bbfs.ui.recipepage.viewbinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.recipepage.FromBean;

import me.drakeet.multitype.ItemViewBinder;

public class FromItemViewBinder extends ItemViewBinder<FromBean, FromItemViewBinder.FromBodyViewHolder> {
    @NonNull
    @Override
    protected FromBodyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing parent with false borrows its layout params without attaching the row; the list
        // adds the row itself.
        View view = inflater.inflate(R.layout.item_from_body, parent, false);
        return new FromBodyViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull FromBodyViewHolder holder, @NonNull FromBean item) {
        // For example, source "X" shows "本菜谱来自: X". A null or empty source clears the line, so a
        // recycled row shows no earlier source.
        if (!TextUtils.isEmpty(item.getSource())) {
            holder.tv_from.setText("本菜谱来自: " + item.getSource());
        } else {
            holder.tv_from.setText("");
        }
    }

    static class FromBodyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_from)
        TextView tv_from;

        public FromBodyViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor makes tv_from ready before any onBindViewHolder call
            // reads it.
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Draws the heading row above the ingredients in a multi-type list. It reuses the item_text_body
 * layout of the plain text rows. onBindViewHolder does not read the ReciTitleBean and always
 * writes the fixed label 食材 in bold at a larger size.
 */
package com.dormeria.bbfs.ui.recipepage.viewbinder;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.recipepage.ReciTitleBean;

import me.drakeet.multitype.ItemViewBinder;

public class ReciTitleItemViewBinder extends ItemViewBinder<ReciTitleBean, ReciTitleItemViewBinder.ReciTitleBodyViewHolder> {
    @NonNull
    @Override
    protected ReciTitleBodyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_text_body, parent, false);
        return new ReciTitleBodyViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ReciTitleBodyViewHolder holder, @NonNull ReciTitleBean item) {

        // Text, typeface and size are all set on every bind, so the row looks the same whether it
        // is new or reused.
        holder.tv_des.setText("食材");
        holder.tv_des.setTypeface(Typeface.DEFAULT_BOLD);
        // The single float argument is read as scaled pixels, so this is 20sp.
        holder.tv_des.setTextSize(20);

    }

    static class ReciTitleBodyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_des)
        TextView tv_des;

        public ReciTitleBodyViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows the heading row above a recipe's steps. ReciStepTitleBean carries nothing the bind reads,
 * so every bind writes the same text and style. The row reuses the plain text layout, and its
 * holder needs only the tv_des view.
 */
package com.dormeria.bbfs.ui.recipepage.viewbinder;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.recipepage.ReciStepTitleBean;

import me.drakeet.multitype.ItemViewBinder;

/**
 * The fixed heading over the steps of a recipe.
 */
public class RecStepTitleViewBinder extends ItemViewBinder<ReciStepTitleBean, RecStepTitleViewBinder.RecStepTitleViewHolder> {
    @NonNull
    @Override
    protected RecStepTitleViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Shares item_text_body with DesItemViewBinder and ReciTitleItemViewBinder.
        View view = inflater.inflate(R.layout.item_text_body, parent, false);
        return new RecStepTitleViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecStepTitleViewHolder holder, @NonNull ReciStepTitleBean item) {
        // The heading reads "Steps". Text, bold face and size are all set in code, overriding
        // whatever item_text_body gives tv_des.
        holder.tv_des.setText("步骤");
        holder.tv_des.setTypeface(Typeface.DEFAULT_BOLD);
        // The one-argument setTextSize takes scaled pixels (sp), so the heading follows the user's
        // font size setting.
        holder.tv_des.setTextSize(20);
    }

    static class RecStepTitleViewHolder extends RecyclerView.ViewHolder {

        TextView tv_des;

        public RecStepTitleViewHolder(View itemView) {
            super(itemView);
            tv_des = itemView.findViewById(R.id.tv_des);
        }
    }
}

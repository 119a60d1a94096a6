/*
 * Shows the heading row above a recipe's recommended recipes. TitleRecBean carries nothing the
 * bind reads, so every bind writes the same fixed text and style. The row reuses the plain text
 * layout, and its holder needs only the tv_des view.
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
import com.dormeria.bbfs.model.bean.recipepage.TitleRecBean;

import me.drakeet.multitype.ItemViewBinder;

/**
 * The fixed heading over the recommended recipes.
 */
public class TitleRecItemViewBinder extends ItemViewBinder<TitleRecBean, TitleRecItemViewBinder.TitleRecViewHolder> {
    @NonNull
    @Override
    protected TitleRecViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Shares item_text_body with DesItemViewBinder and ReciTitleItemViewBinder.
        View view = inflater.inflate(R.layout.item_text_body, parent, false);
        return new TitleRecViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull TitleRecViewHolder holder, @NonNull TitleRecBean item) {
        // The heading reads "related recommendations". Bold face and size are then set in code
        // over the shared layout's defaults.
        holder.tv_des.setText("相关推荐");
        holder.tv_des.setTypeface(Typeface.DEFAULT_BOLD);
        // The one-argument setTextSize takes scaled pixels (sp), so the size follows the user's
        // font scale.
        holder.tv_des.setTextSize(20);
    }

    static class TitleRecViewHolder extends RecyclerView.ViewHolder {

        TextView tv_des;

        public TitleRecViewHolder(View itemView) {
            super(itemView);
            tv_des = itemView.findViewById(R.id.tv_des);
        }
    }
}

/*
 * Binds a CategorybgBean into CategoryItemViewBinder's view holder type, but inflates the
 * item_categorybg layout. A tap opens the recipe list through that class's shared openRecipeList
 * helper. The fields read from the bean and the extras sent match the small category row; only the
 * layout differs.
 */
package com.dormeria.bbfs.ui.category.viewbinder;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.category.CategorybgBean;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A category of a big category with status 1: its name over its picture; a tap opens its recipe list.
 */
public class CategorybgItemViewBinder extends ItemViewBinder<CategorybgBean, CategoryItemViewBinder.CategoryViewHolder> {

    @NonNull
    @Override
    protected CategoryItemViewBinder.CategoryViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Reusing CategoryViewHolder means item_categorybg must provide views with ids iv_cover
        // and tv_name, since the holder looks them up by those ids.
        return new CategoryItemViewBinder.CategoryViewHolder(inflater.inflate(R.layout.item_categorybg, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull CategoryItemViewBinder.CategoryViewHolder holder, @NonNull final CategorybgBean item) {
        holder.iv_cover.setImageURI(item.getImgurl());
        holder.tv_name.setText(item.getCategory_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CategoryItemViewBinder.openRecipeList(v.getContext(), item.getId(), item.getCategory_name(), item.getSummary(), item.getTitle(), item.getSid());
            }
        });
    }
}

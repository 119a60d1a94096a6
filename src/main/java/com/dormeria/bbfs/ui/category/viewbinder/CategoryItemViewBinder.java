/*
 * Renders one CategoryBean as a cover image and a name in a multitype list row, and a tap launches
 * RecipeListActivity. The static openRecipeList helper builds that launch and is shared with
 * CategorybgItemViewBinder, so both row kinds send the same five extras. The view holder finds its
 * two views once when a row is inflated, and each bind only fills them.
 */
package com.dormeria.bbfs.ui.category.viewbinder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.category.CategoryBean;
import com.dormeria.bbfs.ui.recipelist.RecipeListActivity;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A small category: icon and name; a tap opens its recipe list.
 */
public class CategoryItemViewBinder extends ItemViewBinder<CategoryBean, CategoryItemViewBinder.CategoryViewHolder> {

    @NonNull
    @Override
    protected CategoryViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // With attachToRoot false the parent supplies layout params, but the RecyclerView attaches
        // the row itself.
        return new CategoryViewHolder(inflater.inflate(R.layout.item_category, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull CategoryViewHolder holder, @NonNull final CategoryBean item) {
        holder.iv_cover.setImageURI(item.getImgurl());
        holder.tv_name.setText(item.getCategory_name());
        // A new listener is set on every bind so that a recycled row opens the category it now
        // shows, not an earlier one; item is final so the anonymous listener can capture it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRecipeList(v.getContext(), item.getId(), item.getCategory_name(), item.getSummary(), item.getTitle(), item.getSid());
            }
        });
    }

    /**
     * RecipeListActivity in category mode (a "sid"), with the texts of the category's header row.
     */
    static void openRecipeList(Context context, int id, String name, String summary, String title, int sid) {
        // The extra keys are the contract with RecipeListActivity: the category name goes under
        // "title", while the bean's own title goes under "catetitle".
        Intent intent = new Intent(context, RecipeListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", name);
        intent.putExtra("summary", summary);
        intent.putExtra("catetitle", title);
        intent.putExtra("sid", sid);
        context.startActivity(intent);
    }

    /**
     * Package-private and static so CategorybgItemViewBinder can reuse it; any layout given to it
     * needs views with ids iv_cover and tv_name, or the fields stay null.
     */
    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView iv_cover;
        TextView tv_name;

        CategoryViewHolder(View itemView) {
            super(itemView);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}

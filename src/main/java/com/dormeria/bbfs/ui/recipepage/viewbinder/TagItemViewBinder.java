/*
 * Fills a row of clickable tag chips for a TagBean in a multi-type list, and each chip opens
 * RecipeListActivity for its tag. onCreateViewHolder inflates item_tag_body, and ButterKnife binds
 * the AutoLinefeedLayout container. onBindViewHolder empties that container and then inflates one
 * item_tag_single view per Lable, so the chips match the item now bound.
 */
package com.dormeria.bbfs.ui.recipepage.viewbinder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.recipepage.Lable;
import com.dormeria.bbfs.model.bean.recipepage.TagBean;
import com.dormeria.bbfs.ui.recipelist.RecipeListActivity;
import com.dormeria.bbfs.widget.AutoLinefeedLayout;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Description:标签
 */
public class TagItemViewBinder extends ItemViewBinder<TagBean, TagItemViewBinder.TagBodyViewHolder> {
    @NonNull
    @Override
    protected TagBodyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_tag_body, parent, false);
        return new TagBodyViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull TagBodyViewHolder holder, @NonNull TagBean item) {

        final Context context = holder.tab_al.getContext();
        // A recycled holder still carries the chips of its previous item; without this removal the
        // tags would pile up on each bind.
        holder.tab_al.removeAllViews();

        List<Lable> lables = item.getLables();
        // Chips are added in list order; an empty list leaves the container empty.
        for (final Lable lable : lables) {
            View view = LinearLayout.inflate(context, R.layout.item_tag_single, null);
            TextView textView = view.findViewById(R.id.tip);
            textView.setText(lable.getName());
            holder.tab_al.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // context and lable are final so the listener can capture them; the id and
                    // title extras carry the tapped tag to the list screen.
                    Intent intent = new Intent(context, RecipeListActivity.class);
                    intent.putExtra("id", lable.getId());
                    intent.putExtra("title", lable.getName());
                    context.startActivity(intent);
                }
            });
        }
    }

    static class TagBodyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tab_al)
        AutoLinefeedLayout tab_al;

        public TagBodyViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}

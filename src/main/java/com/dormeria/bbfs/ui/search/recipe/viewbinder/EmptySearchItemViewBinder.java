/*
 * Builds the single text row that tells the user a search found nothing. The holder caches its one
 * text view, and each bind writes a sentence built around the searched word.
 */
package com.dormeria.bbfs.ui.search.recipe.viewbinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.search.EmptySearch;

import me.drakeet.multitype.ItemViewBinder;

/**
 * The "no recipe found" row over the recommendations of a search without hits.
 */
public class EmptySearchItemViewBinder extends ItemViewBinder<EmptySearch, EmptySearchItemViewBinder.EmptySearchViewHolder> {
    @NonNull
    @Override
    protected EmptySearchViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_empty_search, parent, false);
        return new EmptySearchViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull EmptySearchViewHolder holder, @NonNull EmptySearch item) {
        // The sentence says no recipe related to the quoted word was found; a search for 南瓜 reads
        // 没有找到与“南瓜”相关的食谱. A null search word would be printed as "null".
        holder.tv_des.setText("没有找到与“" + item.getSearchword() + "”相关的食谱");
    }

    static class EmptySearchViewHolder extends RecyclerView.ViewHolder {

        TextView tv_des;

        public EmptySearchViewHolder(View itemView) {
            super(itemView);
            tv_des = itemView.findViewById(R.id.tv_des);
        }
    }
}

/*
 * Renders a TitleBean as a title row in a multitype list; the row has no click handling, so
 * binding only sets the text.
 */
package com.dormeria.bbfs.ui.main.viewbinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.main.TitleBean;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A section title row.
 */
public class TitleItemViewBinder extends ItemViewBinder<TitleBean, TitleItemViewBinder.TitleBodyViewHolder> {

    @NonNull
    @Override
    protected TitleBodyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View root = inflater.inflate(R.layout.item_title_body, parent, false);
        return new TitleBodyViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull TitleBodyViewHolder holder, @NonNull TitleBean item) {
        holder.tv_title.setText(item.getTitle());
    }

    static class TitleBodyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title;

        public TitleBodyViewHolder(View itemView) {
            super(itemView);
            // item_title_body needs a view with id tv_title; this lookup runs once per inflated
            // row, not on every bind.
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }
}

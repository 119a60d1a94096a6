/*
 * Shows a category header row in a multi-type RecyclerView list. onCreateViewHolder inflates
 * item_catedes_body, and the holder finds its two text views once. onBindViewHolder then copies
 * the bean's title and summary into them on every bind, so a recycled row never keeps old text.
 */
package com.dormeria.bbfs.ui.recipelist.viewbinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.recipelist.CateDesBean;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Header of a category's recipe list: the category title and its summary.
 */
public class CateDesItemViewBinder extends ItemViewBinder<CateDesBean, CateDesItemViewBinder.CateDesViewHolder> {

    @NonNull
    @Override
    protected CateDesViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; passing parent still
        // lets the layout's params be resolved.
        View root = inflater.inflate(R.layout.item_catedes_body, parent, false);
        return new CateDesViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull CateDesViewHolder holder, @NonNull CateDesBean item) {
        holder.tv_title.setText(item.getTitle());
        holder.tv_summary.setText(item.getSummary());
    }

    static class CateDesViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title;
        TextView tv_summary;

        public CateDesViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_summary = itemView.findViewById(R.id.tv_summary);
        }
    }
}

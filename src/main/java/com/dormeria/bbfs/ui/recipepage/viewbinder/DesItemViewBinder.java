/*
 * Shows a DesBean's summary as one plain text row in a multi-type list. onCreateViewHolder
 * inflates item_text_body, and ButterKnife fills the holder's tv_des. onBindViewHolder then writes
 * the summary into tv_des each time the row is bound or reused.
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
import com.dormeria.bbfs.model.bean.recipepage.DesBean;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Description:文本ViewBinder
 */
public class DesItemViewBinder extends ItemViewBinder<DesBean, DesItemViewBinder.DesBodyViewHolder> {
    @NonNull
    @Override
    protected DesBodyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false uses parent only for layout params; the list attaches the row itself.
        View view = inflater.inflate(R.layout.item_text_body, parent, false);
        return new DesBodyViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull DesBodyViewHolder holder, @NonNull DesBean item) {

        // An empty or null summary still sets empty text, so a recycled row never keeps the text
        // of an earlier item.
        if (TextUtils.isEmpty(item.getSummary())) {
            holder.tv_des.setText("");
        } else {
            holder.tv_des.setText(item.getSummary());
        }

    }

    static class DesBodyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_des)
        TextView tv_des;

        public DesBodyViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows one ingredient row in a recipe's multi-type list. The holder finds the name and amount
 * views once, and each bind copies the bean's name and amount into them, replacing whatever a
 * recycled row held.
 */
package com.dormeria.bbfs.ui.recipepage.viewbinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.recipepage.ReciBodyBean;

import me.drakeet.multitype.ItemViewBinder;

/**
 * An ingredient row: its name and amount.
 */
public class ReciBodyItemViewBinder extends ItemViewBinder<ReciBodyBean, ReciBodyItemViewBinder.ReciBodyViewHolder> {
    @NonNull
    @Override
    protected ReciBodyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The row is inflated without being attached, because RecyclerView adds each row to parent
        // itself.
        View view = inflater.inflate(R.layout.item_recibody, parent, false);
        return new ReciBodyViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ReciBodyViewHolder holder, @NonNull ReciBodyBean item) {
        holder.tv_name.setText(item.getName());
        holder.tv_amount.setText(item.getAmount());
    }

    static class ReciBodyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        TextView tv_amount;

        public ReciBodyViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_amount = itemView.findViewById(R.id.tv_amount);
        }
    }
}

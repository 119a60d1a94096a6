package com.dormeria.bbfs.widget.adapter.binder;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormeria.bbfs.R;

import me.drakeet.multitype.ItemViewBinder;

/**
 * The row CommonAdapter shows in place of an empty or failed list: a title and a description.
 * It binds no item, so both methods are public for the adapter to call.
 */
public class SearchNormalFailedBinder extends ItemViewBinder<Object, SearchNormalFailedBinder.ViewHolder> {

    private final int mTitle;
    private final int mDes;

    public SearchNormalFailedBinder(@StringRes int title, @StringRes int des) {
        mTitle = title;
        mDes = des;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_normal_failed, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Object item) {
        holder.tv_title.setText(mTitle);
        holder.tv_des.setText(mDes);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title;
        TextView tv_des;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_des = itemView.findViewById(R.id.tv_des);
        }
    }
}

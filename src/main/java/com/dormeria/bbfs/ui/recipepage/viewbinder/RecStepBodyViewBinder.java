/*
 * Builds the rows for recipe steps in a multi-type list. The holder caches the counter, text and
 * image views. Each bind writes the counter and text, then shows or hides the image according to
 * the step's image URL.
 */
package com.dormeria.bbfs.ui.recipepage.viewbinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.recipepage.RecStepOptimizer;
import com.facebook.drawee.view.SimpleDraweeView;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A step of a recipe: "current/sum", its text, and its picture when it has one.
 */
public class RecStepBodyViewBinder extends ItemViewBinder<RecStepOptimizer, RecStepBodyViewBinder.RecStepBodyViewHolder> {
    @NonNull
    @Override
    protected RecStepBodyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_recstep_body, parent, false);
        return new RecStepBodyViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecStepBodyViewHolder holder, @NonNull RecStepOptimizer item) {
        // The counter is the current step, a slash and the step total: current 2 with sum 5 reads
        // "2/5".
        holder.tv_step.setText(item.getStepCurrent() + "/" + item.getStepSum());
        holder.tv_content.setText(item.getContent());
        // Visibility is set in both branches because rows are recycled. Without that, a step with
        // no image that follows one with an image would keep the old picture's visibility. An
        // empty or null URL gives GONE, so the row takes no space for it.
        if (TextUtils.isEmpty(item.getImgurl())) {
            holder.iv_step.setVisibility(View.GONE);
        } else {
            holder.iv_step.setVisibility(View.VISIBLE);
            // The URL string goes straight to the drawee view, which loads the image into it.
            holder.iv_step.setImageURI(item.getImgurl());
        }
    }

    static class RecStepBodyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_step;
        TextView tv_content;
        SimpleDraweeView iv_step;

        public RecStepBodyViewHolder(View itemView) {
            super(itemView);
            tv_step = itemView.findViewById(R.id.tv_step);
            tv_content = itemView.findViewById(R.id.tv_content);
            iv_step = itemView.findViewById(R.id.iv_step);
        }
    }
}

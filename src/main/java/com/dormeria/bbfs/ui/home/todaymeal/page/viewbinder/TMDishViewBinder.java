/*
 * Builds the list row for a TodayMealBean. onCreateViewHolder inflates item_tmdish_body into a
 * holder whose views ButterKnife fills, and onBindViewHolder copies the bean's cover, title and up
 * to two labels into it. Tapping the card opens RecipeNativeActivity for that dish.
 */
package com.dormeria.bbfs.ui.home.todaymeal.page.viewbinder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.home.TodayMealBean;
import com.dormeria.bbfs.ui.recipepage.RecipeNativeActivity;

import me.drakeet.multitype.ItemViewBinder;

public class TMDishViewBinder extends ItemViewBinder<TodayMealBean, TMDishViewBinder.TMDishBodyViewHolder> {

    @NonNull
    @Override
    protected TMDishBodyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false lets the list attach the row itself; parent only supplies the layout
        // params.
        View v = inflater.inflate(R.layout.item_tmdish_body, parent, false);
        return new TMDishBodyViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(@NonNull TMDishBodyViewHolder holder, @NonNull TodayMealBean item) {
        // The card's context is kept for starting the recipe screen from the click listener below.
        Context context = holder.rl_card.getContext();

        holder.iv_cover.setImageURI(item.getImgurl());
        holder.tv_bitTitle.setText(item.getTitle());

        // a recycled row keeps no label of the dish shown there before
        holder.tv_tip1.setText("");
        holder.tv_tip2.setText("");
        // Only the first two labels are shown. With one label, tv_tip2 stays blank from the reset
        // above, and with a null or empty list both stay blank.
        if(item.getLable_list()!=null&&item.getLable_list().size()>0) {
            holder.tv_tip1.setText(item.getLable_list().get(0).getName());
            if(item.getLable_list().size()>1) {
                holder.tv_tip2.setText(item.getLable_list().get(1).getName());
            }
        }

        // A new listener is set on every bind, so a recycled card opens the dish it now shows
        // rather than the earlier one.
        holder.rl_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //查菜谱详情
                Intent mIntent = new Intent(context, RecipeNativeActivity.class);
                // The recipe screen receives the dish id and title as the extras "id" and "title".
                mIntent.putExtra("id",item.getId());
                mIntent.putExtra("title",item.getTitle());
                context.startActivity(mIntent);
            }
        });
    }

    static class TMDishBodyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_card)
        RelativeLayout rl_card;
        @BindView(R.id.iv_cover)
        SimpleDraweeView iv_cover;
        @BindView(R.id.tv_bitTitle)
        TextView tv_bitTitle;
        @BindView(R.id.tv_tip1)
        TextView tv_tip1;
        @BindView(R.id.tv_tip2)
        TextView tv_tip2;

        public TMDishBodyViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through the matching ViewBinding class.
            ButterKnife.bind(this,itemView);

        }
    }
}

/*
 * Shows a list of recommended meals in a RecyclerView, one card per OptimizerTodayMeal, with its
 * image, its title and a label built from the meal's order and recipe count. The adapter reads the
 * list it was given on every bind, and a tap on any card opens TodayMealAcitivty.
 */
package com.dormeria.bbfs.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormeria.bbfs.App;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.home.OptimizerTodayMeal;
import com.dormeria.bbfs.ui.home.todaymeal.TodayMealAcitivty;

import java.util.ArrayList;
import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.ViewHolder> {
    /**
     * Holds the caller's list by reference, so the constructor replaces this initial empty
     * ArrayList; passing a null list makes getItemCount throw.
     */
    private List<OptimizerTodayMeal> mList = new ArrayList<>();

    public RecommendAdapter(List<OptimizerTodayMeal> list) {
        mList = list;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating from App.getInstance() gives each item view that context rather than the
        // parent's; attachToRoot is false because the RecyclerView adds the view itself.
        View view = LayoutInflater.from(App.getInstance())
                .inflate(R.layout.item_meal, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Context context = holder.rl_meal.getContext();
        holder.civ_meal.setImageURI(mList.get(position).getImgurl());
        holder.title_meal.setText(mList.get(position).getTitle());
        holder.tip_1.setText("第" + mList.get(position).getOrder() + "餐·" + mList.get(position).getNumber() + "个食谱");
        holder.rl_meal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every card opens the same screen with no extras, whatever its position.
                Intent intent = new Intent(context, TodayMealAcitivty.class);
                // The context comes from the view inflated with App.getInstance(), and this flag
                // lets startActivity run from a context that is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView civ_meal;
        TextView title_meal, tip_1;
        RelativeLayout rl_meal;

        public ViewHolder(View itemView) {
            super(itemView);
            civ_meal = itemView.findViewById(R.id.civ_meal);
            title_meal = itemView.findViewById(R.id.title_meal);
            tip_1 = itemView.findViewById(R.id.tip_1);
            rl_meal = itemView.findViewById(R.id.rl_meal);
        }
    }
}

/*
 * Shows one EatOrNotBean as a drawable and a title, both taken from resource ids the bean holds,
 * and opens EatOrNotListActivity for that category on tap. Because the title is an id, the row
 * sets it with setText(int). The extra sent to the next screen has to be turned into a string with
 * getString first.
 */
package com.dormeria.bbfs.ui.home.eatornot.viewbinder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.home.EatOrNotBean;
import com.dormeria.bbfs.ui.home.eatornot.eatornotlist.EatOrNotListActivity;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A food category of the "can baby eat it" grid. Tapping it opens the category's food list.
 */
public class EatCategoryItemViewBinder extends ItemViewBinder<EatOrNotBean, EatCategoryItemViewBinder.EatCategoryViewHolder> {

    @NonNull
    @Override
    protected EatCategoryViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_eat_category, parent, false);
        return new EatCategoryViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull EatCategoryViewHolder holder, @NonNull final EatOrNotBean item) {
        final Context context = holder.itemView.getContext();
        holder.iv_image.setImageResource(item.getImage());
        // the bean holds a string-resource id
        holder.tv_title.setText(item.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EatOrNotListActivity.class);
                intent.putExtra("id", item.getId());
                // Resolving the id here sends the localized text; putting the int would give the
                // list screen a number in place of its title.
                intent.putExtra("title", context.getString(item.getTitle()));
                context.startActivity(intent);
            }
        });
    }

    /**
     * Finds its views once per inflated row; item_eat_category needs ids iv_image and tv_title.
     */
    static class EatCategoryViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_image;
        TextView tv_title;

        public EatCategoryViewHolder(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }
}

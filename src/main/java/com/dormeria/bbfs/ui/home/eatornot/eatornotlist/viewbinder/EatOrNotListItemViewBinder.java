/*
 * Renders one EatBean as a cover, title and summary in a list row. A tap opens RecipePageActivity
 * for that food, passing the extras id, title and from. The flag chosen at construction decides
 * whether the tap is also recorded by the analytics agent. The no-argument constructor leaves the
 * flag false, so ordinary lists log nothing.
 */
package com.dormeria.bbfs.ui.home.eatornot.eatornotlist.viewbinder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.home.EatBean;
import com.dormeria.bbfs.ui.recipepage.RecipePageActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A food of a "can baby eat it" list. Tapping it opens its web detail (from 2).
 */
public class EatOrNotListItemViewBinder extends ItemViewBinder<EatBean, EatOrNotListItemViewBinder.EatBodyViewHolder> {

    /**
     * True in the search results, where a tap also logs analytics event "04".
     */
    private boolean isSearchResult;

    public EatOrNotListItemViewBinder() {
    }

    public EatOrNotListItemViewBinder(boolean isSearchResult) {
        this.isSearchResult = isSearchResult;
    }

    @NonNull
    @Override
    protected EatBodyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_eat_body, parent, false);
        return new EatBodyViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull EatBodyViewHolder holder, @NonNull final EatBean item) {
        // The context is read from the row's view at bind time and captured by the listener, which
        // uses it for both the intent and the event.
        final Context context = holder.itemView.getContext();
        holder.iv_cover.setImageURI(item.getImgurl());
        holder.tv_title.setText(item.getTitle());
        holder.tv_summary.setText(item.getSummary());
        // Setting the listener on each bind ties a recycled row to the item it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RecipePageActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("title", item.getTitle());
                intent.putExtra("from", 2);
                if (isSearchResult)
                    MobclickAgent.onEvent(context, "04");
                context.startActivity(intent);
            }
        });
    }

    /**
     * Holds the three views found once per inflated row; item_eat_body needs ids iv_cover,
     * tv_title and tv_summary.
     */
    static class EatBodyViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView iv_cover;
        TextView tv_title;
        TextView tv_summary;

        public EatBodyViewHolder(View itemView) {
            super(itemView);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_summary = itemView.findViewById(R.id.tv_summary);
        }
    }
}

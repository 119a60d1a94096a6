/*
 * Renders a BabyTip as a card in a MultiType list. onCreateViewHolder inflates babyknow_item and
 * the holder binds its views with ButterKnife. onBindViewHolder fills the cover image, title and
 * read count, then sets a click listener that opens RecipePageActivity for the tip. isSearchResult
 * is fixed by the constructor and only adds an analytics event on click.
 */
package com.dormeria.bbfs.ui.babytip.viewbinder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.babytip.BabyTip;
import com.dormeria.bbfs.ui.recipepage.RecipePageActivity;

import me.drakeet.multitype.ItemViewBinder;

public class BabyKnowItemViewBinder extends ItemViewBinder<BabyTip, BabyKnowItemViewBinder.BabyKnowBodyViewHolder> {

    /**
     * False with the no-argument constructor; when true, every card click also logs analytics
     * event "04" before starting the activity.
     */
    private boolean isSearchResult;

    static class BabyKnowBodyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card)
        CardView card;
        @BindView(R.id.iv_cover)
        SimpleDraweeView iv_cover;
        @BindView(R.id.bigTitle)
        TextView bigTitle;
        @BindView(R.id.collectNumber)
        TextView collectNumber;

        public BabyKnowBodyViewHolder(View itemView) {
            super(itemView);
            // Runs the generated _ViewBinding lookup, so all four fields are non-null once the
            // constructor returns.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    @NonNull
    protected BabyKnowBodyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the item view itself; parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.babyknow_item, parent, false);
        return new BabyKnowBodyViewHolder(root);
    }

    public BabyKnowItemViewBinder() {
    }

    public BabyKnowItemViewBinder(boolean isSearchResult) {
        this.isSearchResult = isSearchResult;
    }

    @Override
    protected void onBindViewHolder(@NonNull BabyKnowBodyViewHolder holder, @NonNull final BabyTip item) {

        // The card's context is captured as final so the click listener can build the Intent and
        // log analytics with it.
        final Context context = holder.card.getContext();

        holder.iv_cover.setImageURI(item.getImgurl());


        holder.bigTitle.setText(item.getTitle());

        // Appends the text "人已阅读" to the loves count, e.g. a loves value of 12 shows "12人已阅读".
        holder.collectNumber.setText(item.getLoves() + "人已阅读");

        // A new listener is set on every bind, and it captures the current item, so a recycled
        // holder opens the tip it now shows.
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RecipePageActivity.class);
                intent.putExtra("sid", item.getId());
                // The tip id travels as "sid", while "id" is always 0 and "from" always 1 for
                // cards from this binder.
                intent.putExtra("id", 0);
                intent.putExtra("title", item.getTitle());
                intent.putExtra("from", 1);
                if (isSearchResult)
                    MobclickAgent.onEvent(context, "04");
                context.startActivity(intent);
            }
        });


    }

}

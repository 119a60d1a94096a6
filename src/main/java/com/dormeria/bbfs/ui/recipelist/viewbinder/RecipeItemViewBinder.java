/*
 * Renders one recipe as a card in a multitype list and handles taps on it. onBindViewHolder fills
 * the cover, title, up to three labels and the favourite count. It then sets a click listener that
 * saves the recipe to the local Realm store, posts LocalRefresh on the EventBus, may log an
 * analytics event, and opens RecipeNativeActivity with the recipe id and title. ButterKnife fills
 * the holder's fields through RecipeItemViewBinder$RecipeBodyViewHolder_ViewBinding.
 */
package com.dormeria.bbfs.ui.recipelist.viewbinder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.home.RecipeBean;
import com.dormeria.bbfs.model.bean.home.RecipeBeanLocal;
import com.dormeria.bbfs.model.bean.recipepage.Lable;
import com.dormeria.bbfs.model.event.LocalRefresh;
import com.dormeria.bbfs.ui.recipepage.RecipeNativeActivity;
import com.dormeria.bbfs.util.RealmHelper;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;

//  专门用来显示菜谱的封面
public class RecipeItemViewBinder extends ItemViewBinder<RecipeBean, RecipeItemViewBinder.RecipeBodyViewHolder> {

    /**
     * Stays 0 with the no-argument constructor, and then no analytics event is sent; 1 and 2 each
     * select a different event id on click.
     */
    private int isSearchResult;//判断是否是搜索结果，如果是就要添加埋点

    @NonNull
    @Override
    protected RecipeBodyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the item view to the list itself.
        View itemView = inflater.inflate(R.layout.item_recipe_body, parent, false);
        return new RecipeBodyViewHolder(itemView);
    }

    public RecipeItemViewBinder(){

    }

    public RecipeItemViewBinder(int value){
        isSearchResult = value;
    }

    @Override
    protected void onBindViewHolder(@NonNull RecipeBodyViewHolder holder, @NonNull final RecipeBean item) {
        // Taken from the card so the click listener below can log events and start the activity
        // with it.
        final Context context = holder.card.getContext();

        //将数据和控件建立起对应关系
        if (TextUtils.isEmpty(item.getVideourl()))//没有视频时隐藏视频标记
            holder.iv_isNotVideo.setVisibility(View.GONE);
        else
            holder.iv_isNotVideo.setVisibility(View.VISIBLE);
        holder.iv_cover.setImageURI(item.getImgurl());
        holder.bigTitle.setText(item.getTitle());
        // Null labels count as zero. Each branch sets the visibility of all three tips, because
        // holders are reused and may still show labels from an earlier recipe. Example: two labels
        // show names 0 and 1 in tip1 and tip2 and hide tip3; five labels show only the first
        // three.
        int labelNum = item.getLables() == null ? 0 : item.getLables().size();
        if (labelNum == 0) {//get(0)后面没有东西时的处理（标签长度为0）
            holder.tip1.setVisibility(View.GONE);
            holder.tip2.setVisibility(View.GONE);
            holder.tip3.setVisibility(View.GONE);
        } else if (labelNum == 1) {
            holder.tip3.setVisibility(View.GONE);
            holder.tip2.setVisibility(View.GONE);
            holder.tip1.setVisibility(View.VISIBLE);
            holder.tip1.setText(item.getLables().get(0).getName());
        } else if (labelNum == 2) {
            holder.tip3.setVisibility(View.GONE);
            holder.tip2.setVisibility(View.VISIBLE);
            holder.tip1.setVisibility(View.VISIBLE);
            holder.tip1.setText(item.getLables().get(0).getName());
            holder.tip2.setText(item.getLables().get(1).getName());
        } else {//标签有3项及以上时的处理，只取前三个标签
            holder.tip1.setVisibility(View.VISIBLE);
            holder.tip2.setVisibility(View.VISIBLE);
            holder.tip3.setVisibility(View.VISIBLE);
            holder.tip1.setText(item.getLables().get(0).getName());
            holder.tip2.setText(item.getLables().get(1).getName());
            holder.tip3.setText(item.getLables().get(2).getName());
        }
        // The favourite count followed by a fixed suffix; loves of 12 shows as 12 with that
        // suffix.
        holder.collectNumber.setText(item.getLoves() + "人已收藏");

        // item is final so the listener uses the recipe bound at this point; each bind replaces
        // the previous listener.
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    // Copies the recipe into a RecipeBeanLocal. The id becomes a string, the label
                    // list is stored as a JSON string, and the insert time is the current time in
                    // milliseconds.
                    RecipeBeanLocal recipeBeanLocal = new RecipeBeanLocal();
                    recipeBeanLocal.setHits(item.getHits());
                    recipeBeanLocal.setId(item.getId()+"");
                    recipeBeanLocal.setImgurl(item.getImgurl());
                    List<Lable> tempList = item.getLables();
                    recipeBeanLocal.setLables(JSON.toJSONString(tempList));
                    Log.e("cyh666","JSON = " + JSON.toJSONString(tempList));
                    recipeBeanLocal.setLoves(item.getLoves());
                    recipeBeanLocal.setVideourl(item.getVideourl());
                    recipeBeanLocal.setTitle(item.getTitle());
                    recipeBeanLocal.setInsertTime(System.currentTimeMillis());
                    //添加到数据库中
                    RealmHelper.getInstance().insertRecipeInfo(recipeBeanLocal);
                    //发送本地刷新事件
                    LocalRefresh localRefresh = new LocalRefresh();
                    // Posted only when the insert returned without throwing.
                    EventBus.getDefault().post(localRefresh);
                }catch (Exception e){
                    Log.e("cyh","插入本地食谱错误 = " + e);
                }
                // A failure while saving is only logged, so the analytics and navigation below
                // still run.
                if (isSearchResult == 1){//进入菜谱详情的页面
                    MobclickAgent.onEvent(context,"04");
                }else if (isSearchResult == 2){//搜索列表页面搜索到结果
                    MobclickAgent.onEvent(context,"012");
                }
                // The detail screen receives the recipe id and title as extras named id and title.
                Intent intent = new Intent(context, RecipeNativeActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("title",item.getTitle());
                context.startActivity(intent);
            }
        });
    }

    /**
     * The annotated fields are package-private because the binding class assigns them directly.
     */
    static class RecipeBodyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        SimpleDraweeView iv_cover;
        @BindView(R.id.card)
        CardView card;
        @BindView(R.id.bigTitle)
        TextView bigTitle;
        @BindView(R.id.tip1)
        TextView tip1;
        @BindView(R.id.tip2)
        TextView tip2;
        @BindView(R.id.tip3)
        TextView tip3;
        @BindView(R.id.collectNumber)
        TextView collectNumber;
        @BindView(R.id.iv_isNotVideo)
        ImageView iv_isNotVideo;
        public RecipeBodyViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView through the matching _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

}

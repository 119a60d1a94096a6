/*
 * Renders a TitleBean as a section row in the same list. The item_tmtitle_body layout is inflated
 * into a holder whose single text view ButterKnife fills, and each bind writes the bean's title
 * into it. Nothing else is bound, so the row has no click handling.
 */
package com.dormeria.bbfs.ui.home.todaymeal.page.viewbinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.main.TitleBean;

import me.drakeet.multitype.ItemViewBinder;

public class TMTitleViewBinder extends ItemViewBinder<TitleBean, TMTitleViewBinder.TMTitleBodyViewHolder> {
    @NonNull
    @Override
    protected TMTitleBodyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View v = inflater.inflate(R.layout.item_tmtitle_body, parent, false);
        return new TMTitleViewBinder.TMTitleBodyViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(@NonNull TMTitleBodyViewHolder holder, @NonNull TitleBean item) {
        // Overwritten on every bind, so a recycled row never keeps an earlier title.
        holder.tv_sequence.setText(item.getTitle());
    }

    static class TMTitleBodyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_sequence)
        TextView tv_sequence;

        public TMTitleBodyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }
}

// Stand-in for the StateView library (com.github.nukc.stateview): a view over a page's content that shows loading or retry.
package com.github.nukc.stateview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class StateView extends FrameLayout {

    public interface OnRetryClickListener {
        void onRetryClick();
    }

    private final ProgressBar loadingView;
    private final TextView retryView;
    private OnRetryClickListener onRetryClickListener;

    /**
     * Builds the loading and retry views at once with fixed text in this stub; the library's
     * StateView inflates its state layouts from resources only when a state is first shown.
     */
    public StateView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        setClickable(true);
        loadingView = new ProgressBar(context);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        retryView = new TextView(context);
        retryView.setText("加载失败，点击重试");
        retryView.setTextColor(Color.GRAY);
        retryView.setPadding(40, 40, 40, 40);
        retryView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRetryClickListener != null) {
                    onRetryClickListener.onRetryClick();
                }
            }
        });
        addView(retryView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    /**
     * Puts a StateView into the given ViewGroup, filling it: on top of the other children, or first in a
     * LinearLayout so that it takes the whole space while shown.
     */
    public static StateView inject(View parent) {
        ViewGroup group = (ViewGroup) parent;
        StateView stateView = new StateView(parent.getContext());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        group.addView(stateView, group instanceof LinearLayout ? 0 : group.getChildCount(), lp);
        return stateView;
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showRetry() {
        show(retryView);
    }

    public void showContent() {
        setVisibility(GONE);
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        onRetryClickListener = listener;
    }

    private void show(View view) {
        loadingView.setVisibility(view == loadingView ? VISIBLE : GONE);
        retryView.setVisibility(view == retryView ? VISIBLE : GONE);
        setVisibility(VISIBLE);
    }
}

/*
 * Shows two wrapping rows of word chips: hot words from App and past searches from RealmHelper.
 * Tapping any chip posts a ClickSearch carrying its word, and SearchActivity turns that into a
 * search. After saving the word, the activity posts SearchRefresh and this fragment rebuilds the
 * history row. Hot words are built once in initViewAndEvent, while history is rebuilt on every
 * refresh. The EventBus subscription spans onCreate to onDestroy, so refreshes arrive even while
 * the result fragment covers this one.
 */
package com.dormeria.bbfs.ui.search;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseMvpFragment;
import com.dormeria.bbfs.App;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.search.HotWord;
import com.dormeria.bbfs.model.bean.search.SearchKey;
import com.dormeria.bbfs.model.event.ClickSearch;
import com.dormeria.bbfs.model.event.SearchRefresh;
import com.dormeria.bbfs.util.RealmHelper;
import com.dormeria.bbfs.widget.AutoLinefeedLayout;

import java.util.List;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchHomeFragment extends BaseMvpFragment<SearchHomePresenter> implements SearchHomeContract.View {
    public static final String TAG = SearchHomeFragment.class.getSimpleName();
    
    @BindView(R.id.rl_his)
    RelativeLayout rl_his;
    @BindView(R.id.alf_hotWords)
    AutoLinefeedLayout alf_hotWords;
    @BindView(R.id.alf_history)
    AutoLinefeedLayout alf_history;
    
    public SearchHomeFragment() {
    }
    
    @Override
    public void showLoadFailed() {
    
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_home;
    }
    
    @Override
    public void onDataUpdated(Items items) {
    
    }
    
    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
    
    @Override
    protected void initViewAndEvent() {
        setHotWords();
        setHistoryWords();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole lifetime rather than just its visible span, so a
        // search made from the result screen still updates history here.
        EventBus.getDefault().register(this);
    
    }
    
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    
    private void setHistoryWords() {
        // A null or empty store hides both the header and the row.
        final List<SearchKey> historyWords = RealmHelper.getInstance().getSearchHistoryListAll();
        if (historyWords != null && historyWords.size() > 0) {
            rl_his.setVisibility(View.VISIBLE);
            alf_history.setVisibility(View.VISIBLE);
            // Clears old chips first, so a rebuild never stacks copies. For example, with two
            // stored words, a third search gives three chips, not five.
            alf_history.removeAllViews();
            for (int i = 0; i < historyWords.size(); i++) {
                View view = LinearLayout.inflate(getContext(), R.layout.item_hotword, null);
                final TextView textView = view.findViewById(R.id.tv_word);
                textView.setText(historyWords.get(i).getSearchKey());
                alf_history.addView(view);
                // The index is copied into a final local so each listener reads its own entry from
                // the list captured when the row was built.
                final int finalI = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickSearch clickSearch = new ClickSearch();
                        clickSearch.setSearchString(historyWords.get(finalI).getSearchKey());
                        EventBus.getDefault().post(clickSearch);
                    }
                });
            }
        } else {
            rl_his.setVisibility(View.GONE);
            alf_history.setVisibility(View.GONE);
        }
    }
    
    private void setHotWords() {
        // Uses the same chip layout and click event as history, so a tapped hot word is searched
        // and saved like any other word.
        final List<HotWord> hotWords = App.getInstance().getHotWords();
        if (hotWords != null && hotWords.size() > 0) {
            alf_hotWords.setVisibility(View.VISIBLE);
            alf_hotWords.removeAllViews();
            for (int i = 0; i < hotWords.size(); i++) {
                View view = LinearLayout.inflate(getContext(), R.layout.item_hotword, null);
                final TextView textView = view.findViewById(R.id.tv_word);
                textView.setText(hotWords.get(i).getKeywords());
                alf_hotWords.addView(view);
                final int finalI = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickSearch clickSearch = new ClickSearch();
                        clickSearch.setSearchString(hotWords.get(finalI).getKeywords());
                        EventBus.getDefault().post(clickSearch);
                    }
                });
            }
        } else {
            // Without hot words only their row is hidden; history is handled separately.
            alf_hotWords.setVisibility(View.GONE);
        }
    }
    
    
    @OnClick({R.id.iv_clear})
    public void clearHistory(View view) {
        RealmHelper.getInstance().deleteSearchHistoryAll();
        rl_his.setVisibility(View.GONE);
        alf_history.setVisibility(View.GONE);
    }
    
    /**
     * refresh history words writed
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchRefresh searchRefresh) {
        Log.e("dev1111", "onevent =  searchrefresh=============");
        setHistoryWords();
    }
    
    
}

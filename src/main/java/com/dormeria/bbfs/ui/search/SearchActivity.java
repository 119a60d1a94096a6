/*
 * Runs the search screen: a toolbar with a search box above a container that first holds the home
 * fragment of hot and past words and later a result fragment. Every search ends in GoSearchAction,
 * whether it comes from the keyboard's search key or from a ClickSearch event posted when a word
 * is tapped. GoSearchAction fills the box, shows or updates results, stores the word and posts
 * SearchRefresh so the history row redraws. onCreate loads searchHomeFragment, so injection must
 * have set that field by then. ClickSearch events reach this activity only between onStart and
 * onStop.
 */
package com.dormeria.bbfs.ui.search;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.IBaseMvpActivity;
import com.umeng.analytics.MobclickAgent;
import com.dormeria.bbfs.App;
import com.dormeria.bbfs.BaseUmActivity;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.search.SearchKey;
import com.dormeria.bbfs.model.event.ClickSearch;
import com.dormeria.bbfs.model.event.SearchRefresh;
import com.dormeria.bbfs.model.event.VisibleClickSearch;
import com.dormeria.bbfs.util.InputImeUtil;
import com.dormeria.bbfs.util.RealmHelper;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends BaseUmActivity implements IBaseMvpActivity<SearchPresenter>, SearchContract.View {
    /**
     * Set by the members injector and handed out by getPresenter.
     */
    @Inject
    SearchPresenter mPresenter;
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.search_container)
    FrameLayout mFrameLayout;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;

    /**
     * Shown as the root fragment in onCreate; it also posts the ClickSearch events this activity
     * handles.
     */
    @Inject
    SearchHomeFragment searchHomeFragment;
    /**
     * The injected instance is used only while it is visible; any search started while it is not
     * visible replaces this field with a new fragment.
     */
    @Inject
    SearchResultFragment searchResultFragment;
    
    public SearchActivity() {
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.acitivty_search;
    }
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs searchHomeFragment already injected, or the container gets a null root.
        loadRootFragment(R.id.search_container, searchHomeFragment);
    }
    
    
    @OnClick({R.id.back_iv})
    public void backClick() {
        onBackPressedSupport();
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so ClickSearch events posted while the activity is
        // stopped are not handled here.
        EventBus.getDefault().register(this);
    
    }
    
    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Page timing starts here and ends in onPause under the same page name, so each visible
        // stretch is counted once.
        MobclickAgent.onPageStart("搜索页");
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("搜索页");
    }
    
    
    @Override
    public void onBackPressedSupport() {
        // With two or more back stack entries, back pops the top one; with one or none, the
        // activity closes. For example, a count of 2 pops once and stays on this screen, while a
        // count of 1 finishes.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            finish();
        }
    
    }
    
    /**
     * Shared end point for typed and tapped searches; hotword may be the empty string when the box
     * and hint are both empty.
     */
    private void GoSearchAction(String hotword) {
        search_et.setText(hotword);
        // Moves the cursor past the last character of the new text.
        search_et.setSelection(search_et.getText().length());
        InputImeUtil.hideKeyboard(search_et);
        // If results are already on screen, the word is posted as VisibleClickSearch for the
        // visible fragment to act on. Otherwise a fresh fragment is built with the word and the
        // launch source and started on top.
        if (searchResultFragment.isVisible()) {
            /**
             * resultfragment 显示的情况
             */
            searchResultFragment.onAttach(this);
            VisibleClickSearch visibleClickSearch = new VisibleClickSearch();
            visibleClickSearch.setSearchword(hotword);
            EventBus.getDefault().post(visibleClickSearch);
        } else {
            searchResultFragment = null;
            searchResultFragment = new SearchResultFragment();
            Bundle args = new Bundle();
            args.putString("search_word", hotword);
            // The "from" value comes from the launching intent, with 3 when the intent has no such
            // extra.
            args.putInt("from", getIntent().getIntExtra("from", 3));
            searchResultFragment.setArguments(args);
            start(searchResultFragment, 1);
        }
    
        // Runs in both branches, so every search, repeated ones included, is written to history.
        addSearchHistory(hotword);
    }
    
    /**
     * add a new searchword to database
     *
     * @param historyWord
     */
    private void addSearchHistory(String historyWord) {
        // Each entry carries the current time in milliseconds next to the word.
        SearchKey searchKey = new SearchKey(historyWord, System.currentTimeMillis());
        RealmHelper.getInstance().insertSearchHistory(searchKey);
        /**
         * notify the history list to refresh
         */
        SearchRefresh searchRefresh = new SearchRefresh();
        // SearchHomeFragment subscribes to this event and rebuilds its history row from the store.
        EventBus.getDefault().post(searchRefresh);
    }
    
    @Override
    public void initInject() {
        // Fills mPresenter, searchHomeFragment and searchResultFragment through the activity
        // component.
        App.getInstance().getActivityComponent().inject(this);
    }
    
    @Override
    public void initViewAndEvent() {
        initTitlePart(getString(R.string.search_Title));
        // The first hot word, if any, is the hint. The hint also becomes the search word for an
        // empty box.
        search_et.setHint(App.getInstance().getHotWords().isEmpty() ? "" : App.getInstance().getHotWords().get(0).getKeywords());
        // Only the IME search action is consumed, and it returns true. Any other action returns
        // false so the default editor handling still runs.
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputImeUtil.hideKeyboard(search_et);
                    onSearch();
                    return true;
                }
                return false;
            }
        });
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            
            }
            
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            
            }
            
            @Override
            public void afterTextChanged(Editable editable) {
            
            }
        });
    
    }
    
    /**
     * An empty box searches the hint instead. For example, with hot words "a" and "b" the hint is
     * "a", so submitting an empty box searches "a". With no hot words the hint is "", and the
     * search runs with "".
     */
    void onSearch() {
        String text = search_et.getText().toString();
        if (TextUtils.isEmpty(text)) {
            text = search_et.getHint().toString();
        }
        GoSearchAction(text);
    }
    
    /**
     * 统一处理标题事件
     *
     * @param title
     */
    private void initTitlePart(String title) {
        setSupportActionBar(toolbar);
        // The title and bold typefaces are set only when the collapsing layout is bound; the
        // toolbar becomes the action bar either way.
        if (collapsingToolbarLayout != null) {
            collapsingToolbarLayout.setTitle(title);
            collapsingToolbarLayout.setCollapsedTitleTypeface(Typeface.DEFAULT_BOLD);
            collapsingToolbarLayout.setExpandedTitleTypeface(Typeface.DEFAULT_BOLD);
        }
    }
    
    @Override
    public SearchPresenter getPresenter() {
        return mPresenter;
    }
    
    /**
     * click search event get;
     */
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClickSearch clickSearch) {
        String word = clickSearch.getSearchString();
        GoSearchAction(word);
    }
    
}

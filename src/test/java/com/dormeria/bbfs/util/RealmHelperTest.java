/*
 * Robolectric tests of the history rules RealmHelper keeps. Each search word and each recipe id is
 * stored once, and a repeat moves it to the front. Entries are ordered newest first by time,
 * search history is capped at 29, and deletion clears or removes exactly what is asked.
 */
package com.dormeria.bbfs.util;

import static org.junit.Assert.assertEquals;

import com.dormeria.bbfs.model.bean.home.RecipeBeanLocal;
import com.dormeria.bbfs.model.bean.search.SearchKey;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RealmHelperTest {

    private static RecipeBeanLocal recipe(String id, long time) {
        RecipeBeanLocal recipe = new RecipeBeanLocal();
        recipe.setId(id);
        recipe.setTitle("食谱" + id);
        recipe.setInsertTime(time);
        return recipe;
    }

    @Test
    public void searchHistoryKeepsOneEntryPerWordNewestFirstAndAtMost29() {
        RealmHelper helper = RealmHelper.getInstance();
        helper.insertSearchHistory(new SearchKey("南瓜", 1));
        helper.insertSearchHistory(new SearchKey("米粉", 2));
        // Inserting 南瓜 again at time 3 replaces its entry rather than adding a second one, and
        // moves it ahead of 米粉 at time 2.
        helper.insertSearchHistory(new SearchKey("南瓜", 3));
        List<String> words = new ArrayList<>();
        for (SearchKey key : helper.getSearchHistoryListAll()) {
            words.add(key.getSearchKey());
        }
        assertEquals(java.util.Arrays.asList("南瓜", "米粉"), words);

        // Thirty more words at times 10 to 39 make 32 distinct words in all. Only the newest 29
        // are kept, 词29 through 词1, so 南瓜, 米粉 and 词0 are dropped.
        for (int i = 0; i < 30; i++) {
            helper.insertSearchHistory(new SearchKey("词" + i, 10 + i));
        }
        List<SearchKey> all = helper.getSearchHistoryListAll();
        assertEquals(29, all.size());
        assertEquals("词29", all.get(0).getSearchKey());
        assertEquals("词1", all.get(28).getSearchKey());

        helper.deleteSearchHistoryAll();
        assertEquals(0, helper.getSearchHistoryListAll().size());
    }

    @Test
    public void recipeHistoryMatchesIdsExactly() {
        RealmHelper helper = RealmHelper.getInstance();
        // The ids "12" and "1" check that matching is exact and not by prefix or substring.
        // Re-inserting "12" at time 3 moves it first, and deleting "1" leaves "12".
        helper.insertRecipeInfo(recipe("12", 1));
        helper.insertRecipeInfo(recipe("1", 2));
        helper.insertRecipeInfo(recipe("12", 3));
        List<RecipeBeanLocal> all = helper.getRecipesInfoAll();
        assertEquals(2, all.size());
        assertEquals("12", all.get(0).getId());
        assertEquals("1", all.get(1).getId());

        helper.deleteRecipeList("1");
        assertEquals(1, helper.getRecipesInfoAll().size());
    }
}

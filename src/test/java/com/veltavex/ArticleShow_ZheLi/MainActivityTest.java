package com.veltavex.ArticleShow_ZheLi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

public class MainActivityTest extends AppTestCase {
    @Test
    public void startUnpacksTheDatabaseAndShowsTheCategoryGrid() {
        MainActivity main = startMain();
        assertTrue(Settings.databasePath.endsWith("JSMC.AppData/com.veltavex.ArticleShow_ZheLi.1"));
        assertEquals(6, main.typeGrid.getAdapter().getCount());
        assertEquals("人生感悟", ((java.util.Map<?, ?>) main.typeItems.get(0)).get("ItemText"));
        assertEquals(View.VISIBLE, main.typeGrid.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.showhideview).getVisibility());
    }
}

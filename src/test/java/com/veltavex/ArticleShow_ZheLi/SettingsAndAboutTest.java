/*
 * Robolectric tests of the settings screen, opened from menu item 4, and of the about page, opened
 * from an article list. Each settings checkbox click writes both the "1"/"0" preference and the
 * static Settings flag.
 */
package com.veltavex.ArticleShow_ZheLi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.telephony.TelephonyManager;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;

public class SettingsAndAboutTest extends AppTestCase {
    @Test
    public void settingsOpenFromTheMenuShowTheStoredFlagsAndStoreChanges() {
        AppUtils.putPref(app(), "EnableListPage", "1");
        MainActivity main = startMain();
        pick(main, 4);
        Settings settings = next(main);
        CheckBox listPage = settings.findViewById(R.id.checkBoxEnableListPage);
        CheckBox contentPage = settings.findViewById(R.id.checkBoxEnableContentPage);
        assertTrue(listPage.isChecked());
        assertFalse(contentPage.isChecked());
        assertFalse(((CheckBox) settings.findViewById(R.id.checkBoxSaveContentScroll)).isChecked());
        click(contentPage);
        assertEquals("1", AppUtils.getPref(app(), "EnableContentPage"));
        assertTrue(Settings.contentPageEnabled);
        click(listPage);
        assertEquals("0", AppUtils.getPref(app(), "EnableListPage"));
        assertFalse(Settings.listPageEnabled);
    }

    @Test
    public void aboutShowsTheVersionAndTheOnlineTextAndTheMarkIsNoLongerRed() {
        shadowOf((TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("861234567890123");
        onlineParams("onlineAbout", "本机编号：'IMEI'");
        ArticleList list = openList("1");
        assertEquals("关于 v1.0", list.aboutView.getText().toString());
        // The about label is red until the about page has been opened once.
        assertEquals(Color.RED, list.aboutView.getCurrentTextColor());
        click(list.findViewById(R.id.switchOrderTextView));
        about page = next(list);
        assertEquals("哲理文章 v1.0", page.getTitle().toString());
        assertEquals("本机编号：3456789012", ((TextView) page.findViewById(R.id.textViewOnLineText)).getText().toString());
        assertNotEquals(Color.RED, list.aboutView.getCurrentTextColor());
        // The cleared mark is stored, since a newly opened list also shows the label without red.
        assertNotEquals(Color.RED, openList("1").aboutView.getCurrentTextColor());
    }
}

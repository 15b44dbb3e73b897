/*
 * Tests colour and background settings on the article list and the reader through their options
 * menus. A red text colour or background is picked on the colour wheel, saved under the screen's
 * class name plus a suffix, applied to the screen's views, and then cleared by a reset item. A
 * background can also be a picture chosen in File_Select, and a later colour pick removes the
 * stored picture path.
 */
package com.veltavex.ArticleShow_ZheLi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

public class ColoursTest extends AppTestCase {
    private static String pref(Activity screen, String key) {
        // Preference keys are the screen's full class name plus a suffix such as _Word_Color.
        return AppUtils.getPref(app(), screen.getClass().getName() + key);
    }

    private static int colourOf(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /** Writes a picture under pics/ on the external storage, opens it in the picker from the menu and confirms. */
    private static String choosePicture(Activity screen) throws IOException {
        // The picture file holds the bytes of the icon resource, so the picker has a real image
        // file to list.
        File picture = new File(Environment.getExternalStorageDirectory(), "pics/a.png");
        picture.getParentFile().mkdirs();
        try (InputStream in = app().getResources().openRawResource(R.drawable.icon);
                FileOutputStream out = new FileOutputStream(picture)) {
            in.transferTo(out);
        }
        // Going by what the tests check, item 101 starts the picture chooser for a result, 102
        // opens the background colour wheel, and 199 and 19 restore the defaults.
        pick(screen, 101);
        IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        File_Select picker = Robolectric.buildActivity(File_Select.class, request.intent).setup().get();
        // Once pics is opened, fileAdapter is the new adapter, whose only row is a.png, and row 0
        // then picks it.
        for (int i = 0; i < picker.fileAdapter.getCount(); i++) {
            if ("pics".equals(((Map<?, ?>) picker.fileAdapter.getItem(i)).get("ItemText"))) {
                clickItem(picker.fileGrid, i);
            }
        }
        clickItem(picker.fileGrid, 0);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming finishes the picker, which by then has set its result.
        assertTrue(picker.isFinishing());
        // Robolectric does not pass results between activities by itself, so the picker's result
        // code and intent are handed to the screen here.
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return picture.getPath();
    }

    private static void backgroundsAreSetKeptAndRestored(Activity screen, int root, int defaultBackground) throws IOException {
        String picture = choosePicture(screen);
        assertEquals(picture, pref(screen, "_BG_FILE_PATH"));
        assertTrue(screen.findViewById(root).getBackground() instanceof BitmapDrawable);
        // A colour picked after the picture must replace it and clear the saved path.
        pick(screen, 102);
        pickRed();
        assertEquals(Color.RED, colourOf(screen.findViewById(root)));
        assertEquals(String.valueOf(Color.RED), pref(screen, "_BG_Color"));
        assertEquals("", pref(screen, "_BG_FILE_PATH")); // the picture is dropped
        pick(screen, 199);
        // The reset brings back the layout's default drawable, checked by its resource id.
        assertEquals(defaultBackground, shadowOf(screen.findViewById(root).getBackground()).getCreatedFromResId());
        assertEquals("", pref(screen, "_BG_Color"));
    }

    @Test
    public void theListsTextColourIsSetKeptAndRestored() {
        ArticleList list = openList("1");
        pick(list, 11);
        pickRed();
        assertEquals(String.valueOf(Color.RED), pref(list, "_Word_Color"));
        TextView title = list.articleListView.getChildAt(0).findViewById(R.id.ebook_list_item_title);
        assertEquals(Color.RED, title.getCurrentTextColor());
        // The first row is looked up again after the reset so the check sees the row now shown.
        pick(list, 19);
        assertEquals("", pref(list, "_Word_Color"));
        title = list.articleListView.getChildAt(0).findViewById(R.id.ebook_list_item_title);
        assertNotEquals(Color.RED, title.getCurrentTextColor());
    }

    @Test
    public void theListsBackgroundIsAPictureOrAColourAndIsRestored() throws IOException {
        backgroundsAreSetKeptAndRestored(openList("1"), R.id.mainpage_root, R.drawable.bg);
    }

    @Test
    public void theReadersTextColourIsSetKeptAndRestored() {
        ShowArtContent reader = openRow(openList("1"), 0);
        TextView content = reader.pageViews.get(0).findViewById(R.id.artContent);
        pick(reader, 11);
        pickRed();
        assertEquals(String.valueOf(Color.RED), pref(reader, "_Word_Color"));
        assertEquals(Color.RED, content.getCurrentTextColor());
        pick(reader, 19);
        assertEquals("", pref(reader, "_Word_Color"));
        // White is the reader's text colour when no preference is stored.
        assertEquals(Color.WHITE, content.getCurrentTextColor());
    }

    @Test
    public void theReadersBackgroundIsAPictureOrAColourAndIsRestored() throws IOException {
        backgroundsAreSetKeptAndRestored(openRow(openList("1"), 0), R.id.art_show_root, R.drawable.content_bg);
    }
}

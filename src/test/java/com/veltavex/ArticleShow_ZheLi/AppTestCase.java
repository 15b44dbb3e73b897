/*
 * Base class for Robolectric tests that drive the app through its real screens. Its static helpers
 * start MainActivity, wait for its loading, open lists and the reader, tap views, choose menu
 * items and pick colours. The main looper runs only when told to, so each action is followed by
 * idle to run what the action posted. waitFor mixes looper runs with real sleeps so the app's own
 * threads can finish. The app keeps state in static fields, so the statics of Settings,
 * MainActivity and ArticleList are recorded once when this class loads and written back before
 * each test.
 */
package com.veltavex.ArticleShow_ZheLi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Starts the app as a user does and puts its static state back before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * Maps each non-final static field to the value it held when this class was loaded.
     */
    private static final Map<Field, Object> STATICS = new HashMap<>();

    static {
        for (Class<?> c : new Class<?>[] {Settings.class, MainActivity.class, ArticleList.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                    f.setAccessible(true);
                    try {
                        // The snapshot keeps references, not copies, so changes made inside a
                        // mutable object held by a static are not undone.
                        STATICS.put(f, f.get(null));
                    } catch (IllegalAccessException e) {
                        throw new AssertionError(e);
                    }
                }
            }
        }
    }

    @Before
    public void resetStatics() throws IllegalAccessException {
        for (Map.Entry<Field, Object> e : STATICS.entrySet()) {
            // Restores the values by assignment only. Statics of any other class keep whatever
            // earlier tests left in them.
            e.getKey().set(null, e.getValue());
        }
    }

    /** Runs what the main looper has due in the next few milliseconds: messages, layout, drawing. */
    static void idle() {
        // Advances the looper clock by 20 ms. Messages due later stay queued, which is why waitFor
        // calls this repeatedly.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Runs the main looper until the condition holds, while the app's threads work. */
    static void waitFor(BooleanSupplier condition) {
        // Up to 1000 rounds, each of idle plus a 10 ms real sleep, give roughly ten seconds before
        // failing. The sleep gives the app's threads real time to run, while the looper clock
        // moves 20 ms per round.
        for (int i = 0; i < 1000; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static void tap(View view, float x, float y) {
        // A DOWN is sent before the UP because a view that handles the UP needs to have received
        // the DOWN first. Both events use the same view-relative point.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Taps the red sector of the open colour picker, then its centre. */
    static void pickRed() {
        ColorPickerDialog dialog = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        // This must match the dialog's radius, 120 times density.
        float radius = 120 * app().getResources().getDisplayMetrics().density;
        // The point (1.8r, r+1) is 0.8r right of the centre and 1 pixel below it. That is an angle
        // just above 0 degrees, so sector 0, red. It is also inside the ring, since r/3 < 0.8r <
        // r.
        tap(dialog.wheel, 1.8f * radius, radius + 1);
        // A tap on the centre confirms the colour, which closes the dialog.
        tap(dialog.wheel, radius, radius);
        assertFalse(dialog.isShowing());
    }

    /** Writes the article database in place of the shipped one. */
    static void writeDatabase(int types, int perType) {
        File dir = new File(Environment.getExternalStorageDirectory(), "JSMC.AppData");
        dir.mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(dir, "com.veltavex.ArticleShow_ZheLi.1"), null);
        // The tables are created without if-not-exists, so a second call on the same storage
        // fails.
        db.execSQL("create table articletype(id integer primary key, typename text)");
        db.execSQL("create table article(id integer primary key, title text, neirong text, typeid integer)");
        // Article ids keep counting across categories: with perType 65, category 2 starts at id
        // 66.
        int id = 0;
        for (int t = 1; t <= types; t++) {
            db.execSQL("insert into articletype values(?,?)", new Object[] {t, "类别" + t});
            for (int i = 1; i <= perType; i++) {
                db.execSQL("insert into article values(?,?,?,?)", new Object[] {++id, "类别" + t + " 第" + i + "篇", "正文", t});
            }
        }
        db.close();
    }

    /** Puts the online parameters where the analytics SDK keeps its copy of them. */
    static void onlineParams(String... keysAndValues) {
        SharedPreferences.Editor params = app().getSharedPreferences("online_params", Context.MODE_PRIVATE).edit();
        // Arguments alternate key and value. An odd count throws on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        // commit writes synchronously, so the values are stored before the app reads them.
        params.commit();
    }

    /** Takes the device's active network away. */
    static void offline() {
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The grid adapter is the last thing buildLayout sets. The thread must also not be alive,
        // which is true once it has finished and also if it was never started.
        waitFor(() -> main.typeGrid.getAdapter() != null && !main.startupThread.isAlive());
        return main;
    }

    /** Starts the activity the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) {
        // Robolectric only records started intents, so the test builds the next activity itself
        // from that intent. getNextStartedActivity also removes the intent from the queue.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        try {
            Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void clickItem(AdapterView<?> view, int position) {
        // performItemClick needs a row view, so one is made from the adapter; the position also
        // serves as the row id.
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
        idle();
    }

    /** Taps the grid entry whose typeid is given. */
    static void clickType(MainActivity main, String typeId) {
        for (int i = 0; i < main.typeItems.size(); i++) {
            // Matching on typeid instead of position keeps tests valid however many categories the
            // database holds.
            if (typeId.equals(((Map<?, ?>) main.typeItems.get(i)).get("typeid"))) {
                clickItem(main.typeGrid, i);
                return;
            }
        }
        fail("no type " + typeId);
    }

    static ArticleList waitForList(ArticleList list) {
        waitFor(() -> list.isLoading && list.articleListView.getAdapter() != null);
        return list;
    }

    /** Opens the category's list from the start screen. */
    static ArticleList openList(String typeId) {
        MainActivity main = startMain();
        clickType(main, typeId);
        return waitForList(next(main));
    }

    /** Opens the reader on the list's row. */
    static ShowArtContent openRow(ArticleList list, int row) {
        clickItem(list.articleListView, row);
        return next(list);
    }

    /** Picks the options menu item, as a user does. */
    static MenuItem pick(Activity activity, int itemId) {
        // A fresh RoboMenu is filled by the activity's own onCreateOptionsMenu, so it holds
        // exactly the items and titles the activity offers at that moment.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        MenuItem item = find(menu, itemId);
        assertNotNull("no menu item " + itemId, item);
        activity.onOptionsItemSelected(item);
        idle();
        return item;
    }

    private static MenuItem find(Menu menu, int itemId) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Submenus are searched first. An item that opens a submenu, such as ids 1 and 2 on
            // the start screen, is never returned itself.
            MenuItem found = item.hasSubMenu() ? find(item.getSubMenu(), itemId) : null;
            if (found != null) {
                return found;
            }
            if (item.getItemId() == itemId && !item.hasSubMenu()) {
                return item;
            }
        }
        return null;
    }
}

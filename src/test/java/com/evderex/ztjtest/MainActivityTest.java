package com.evderex.ztjtest;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evderex.ztjtest.Activities.ContactActivity;
import com.evderex.ztjtest.Activities.HelpActivity;
import com.evderex.ztjtest.Activities.MainActivity;
import com.evderex.ztjtest.Prefs.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Starts the app: its launcher, the menu tiles and the first start's getting-started pages. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the launcher as a later start does, past the getting-started pages. */
    public static MainActivity launch() {
        new Session(RuntimeEnvironment.getApplication()).setFirstTime(false);
        return Robolectric.setupActivity(MainActivity.class);
    }

    /** Taps the launcher tile with the given title and returns the intent it started. */
    public static Intent tapTile(MainActivity activity, String title) {
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.menu_grid);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            if (((TextView) tile.findViewById(R.id.title)).getText().toString().equals(title)) {
                tap(grid, tile);
                return shadowOf(activity).getNextStartedActivity();
            }
        }
        throw new AssertionError("no tile " + title);
    }

    /** A single tap on a RecyclerView's row, as a finger gives it. */
    public static void tap(RecyclerView list, View row) {
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void tilesOpenTheirScreens() {
        MainActivity activity = launch();
        assertEquals(ContactActivity.class.getName(), tapTile(activity, "联系我们").getComponent().getClassName());
        assertEquals(HelpActivity.class.getName(), tapTile(activity, "使用帮助").getComponent().getClassName());
    }

    @Test
    public void onlyTheFirstStartShowsTheGettingStartedPages() {
        MainActivity first = Robolectric.setupActivity(MainActivity.class);
        assertEquals(HelpActivity.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        MainActivity second = Robolectric.setupActivity(MainActivity.class);
        assertNull(shadowOf(second).getNextStartedActivity());
    }
}

package com.evderex.ztjtest;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.evderex.ztjtest.Activities.ContactActivity;
import com.evderex.ztjtest.Activities.HelpActivity;
import com.evderex.ztjtest.Activities.MainActivity;
import com.evderex.ztjtest.Adapters.MenuGridAdapter;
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
    public void aTileBoundAgainShowsOnlyItsOwnIconAndTips() {
        RecyclerView grid = (RecyclerView) launch().findViewById(R.id.menu_grid);
        RecyclerView.Adapter adapter = grid.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(grid, 0);
        ViewFlipper flipper = (ViewFlipper) holder.itemView.findViewById(R.id.flipper);
        // the Poultry Tips tile, bound twice, holds each tip once
        adapter.onBindViewHolder(holder, 3);
        adapter.onBindViewHolder(holder, 3);
        assertEquals(grid.getResources().getStringArray(R.array.tips).length, flipper.getChildCount());
        // after the first tile is deleted, the holder bound to 养殖商店 shows its icon and no tips
        ((MenuGridAdapter) adapter).delete(0);
        adapter.onBindViewHolder(holder, 3);
        assertEquals("养殖商店", ((TextView) holder.itemView.findViewById(R.id.title)).getText().toString());
        assertEquals(R.drawable.tile_stores, shadowOf(((ImageView) holder.itemView.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, flipper.getVisibility());
        assertEquals(0, flipper.getChildCount());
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

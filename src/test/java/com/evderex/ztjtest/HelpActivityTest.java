/*
 * Robolectric tests of the help screen's pager. One test walks the five getting-started pages,
 * checking each tab title against the caption and body of the fragment shown for it, and checks
 * that titles repeat once the adapter's count is raised past five. The other test recreates the
 * activity and checks that the first page keeps its caption.
 */
package com.evderex.ztjtest;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.evderex.ztjtest.Activities.HelpActivity;
import com.evderex.ztjtest.Adapters.GettingStartedFragmentAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Test
    public void showsTheFiveGettingStartedPages() {
        HelpActivity activity = Robolectric.setupActivity(HelpActivity.class);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        // The two arrays run in page order, so index i pairs a tab title with the caption its
        // fragment must show.
        String[] titles = {"鸡舍", "饲养管理", "光照", "鸡种选择", "设备"};
        String[] captions = {"鸡舍选址与建设", "雏鸡饲养管理", "温度与光照", "鸡种与密度", "设备清洁"};
        assertEquals(5, pager.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i));
            pager.setCurrentItem(i);
            // Idling the main looper lets the pager commit the fragment for the newly selected
            // page before that fragment is looked up.
            shadowOf(activity.getMainLooper()).idle();
            // FragmentPagerAdapter tags each page it adds as android:switcher:<pager
            // id>:<position>, so the page for position i is found by that tag.
            Fragment page = activity.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.pager + ":" + i);
            assertEquals(captions[i], ((TextView) page.getView().findViewById(R.id.txt_head)).getText().toString());
            assertTrue(((TextView) page.getView().findViewById(R.id.txt)).getText().length() > 0);
        }
        // a longer count wraps the titles as it wraps the pages
        ((GettingStartedFragmentAdapter) pager.getAdapter()).setCount(7);
        // The titles wrap modulo five: position 5 gives 5 % 5 = 0, the first title.
        assertEquals(titles[0], pager.getAdapter().getPageTitle(5));
    }

    @Test
    public void aPageKeepsItsCaptionWhenTheScreenIsRecreated() {
        ActivityController<HelpActivity> help = Robolectric.buildActivity(HelpActivity.class).setup();
        // recreate() destroys and rebuilds the activity, so the page found afterwards is the one
        // the fragment manager restored, not a fresh one.
        HelpActivity activity = help.recreate().get();
        Fragment page = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":0");
        assertEquals("鸡舍选址与建设", ((TextView) page.getView().findViewById(R.id.txt_head)).getText().toString());
    }
}

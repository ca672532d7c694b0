/*
 * Checks the tips screen reached from the launcher's Poultry Tips tile, the feeding guide's
 * stage-by-stage details, and the tile's flipping tip bodies, all under Robolectric. openTab
 * builds TipsActivity from the tile's intent, moves the pager to a tab and idles the looper before
 * fetching that tab's fragment. Guide tests go from the guide fragment to FeedingDetailsActivity
 * through openDetails. They then check each stage with assertStage against string arrays read from
 * resources: titles, age ranges, and then one feeds array per stage.
 */
package com.evderex.ztjtest;

import android.content.Intent;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.evderex.ztjtest.Activities.FeedingDetailsActivity;
import com.evderex.ztjtest.Activities.MainActivity;
import com.evderex.ztjtest.Activities.TipsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static com.evderex.ztjtest.FlockRecordsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Poultry Tips tile, the infection-prevention tips and the feeding guide. */
@RunWith(RobolectricTestRunner.class)
public class TipsActivityTest {

    /** Opens the tips from the launcher's tile and returns the fragment of the given tab. */
    private static Fragment openTab(int tab) {
        // Each call launches a new main activity and a new TipsActivity.
        Intent intent = MainActivityTest.tapTile(MainActivityTest.launch(), "Poultry Tips");
        TipsActivity activity = Robolectric.buildActivity(TipsActivity.class, intent).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        // Idling after the page change lets the tab's fragment create its view before getView is
        // read.
        pager.setCurrentItem(tab);
        shadowOf(activity.getMainLooper()).idle();
        return (Fragment) pager.getAdapter().instantiateItem(pager, tab);
    }

    @Test
    public void tipsStepToAnotherAndBack() {
        // the tips' history is shared: a second opening steps back to its own first tip too
        for (int opening = 0; opening < 2; opening++) {
            View tips = openTab(0).getView();
            String first = text(tips, R.id.myTips);
            assertTrue(first.length() > 0);
            // tipsButton steps on and tipsPrev steps back; the test doesn't predict which tip
            // comes next, only that one shows and that stepping back returns the first.
            tips.findViewById(R.id.tipsButton).performClick();
            assertTrue(text(tips, R.id.myTips).length() > 0);
            tips.findViewById(R.id.tipsPrev).performClick();
            assertEquals(first, text(tips, R.id.myTips));
        }
        // stepped back, then on again: each previous shows the tip shown just before
        View tips = openTab(0).getView();
        // A stack of the tips shown: n pushes the new tip, while p pops and expects the new top.
        // For nnnppnnpp the stack grows to 4, drops to 2, grows to 4 and drops to 2, so it never
        // pops the first tip.
        ArrayList<String> shown = new ArrayList<String>();
        shown.add(text(tips, R.id.myTips));
        for (char step : "nnnppnnpp".toCharArray()) {
            if (step == 'n') {
                tips.findViewById(R.id.tipsButton).performClick();
                shown.add(text(tips, R.id.myTips));
            } else {
                tips.findViewById(R.id.tipsPrev).performClick();
                shown.remove(shown.size() - 1);
                assertEquals(shown.get(shown.size() - 1), text(tips, R.id.myTips));
            }
        }
    }

    @Test
    public void feedingGuideStepsThroughTheStages() {
        Fragment guide = openTab(1);
        Resources res = guide.getResources();
        View details = openDetails(guide, R.id.layers, "layers");
        // Index 0 holds the stage titles and index 1 the age ranges; indexes 2, 3 and 4 hold the
        // feeds of stages 0, 1 and 2, read by assertStage as guide[2 + stage].
        String[][] layers = {res.getStringArray(R.array.age_titles_layers), res.getStringArray(R.array.age_ranges_layers),
                res.getStringArray(R.array.layers_chicks), res.getStringArray(R.array.layers_growers),
                res.getStringArray(R.array.layers_finishers)};
        assertStage(details, layers, 0);
        // stages[i] is the stage expected after steps[i]: from 0, next gives 1, prev 0, next 1,
        // next 2, prev 1 and prev 0.
        int[] steps = {R.id.next, R.id.prev, R.id.next, R.id.next, R.id.prev, R.id.prev};
        int[] stages = {1, 0, 1, 2, 1, 0};
        for (int i = 0; i < steps.length; i++) {
            details.findViewById(steps[i]).performClick();
            assertStage(details, layers, stages[i]);
        }
        // left on its last stage: the next guide still opens on its first
        details.findViewById(R.id.next).performClick();
        // From stage 0 the two taps reach stage 2, the last.
        details.findViewById(R.id.next).performClick();

        // The same guide fragment starts the broilers details; openDetails takes the newest
        // started intent, so this tap's intent is the one checked.
        details = openDetails(guide, R.id.broilers, "broilers");
        String[][] broilers = {res.getStringArray(R.array.age_titles_broil), res.getStringArray(R.array.age_ranges_broil),
                res.getStringArray(R.array.broilers_chicks), res.getStringArray(R.array.broilers_growers),
                res.getStringArray(R.array.broilers_finishers)};
        assertStage(details, broilers, 0);
        details.findViewById(R.id.next).performClick();
        assertStage(details, broilers, 1);
    }

    /** Taps a bird type in the guide and returns the view of the FeedingDetailsActivity it starts. */
    private static View openDetails(Fragment guide, int bird, String type) {
        guide.getView().findViewById(bird).performClick();
        // The started intent must name FeedingDetailsActivity and carry the bird in its type
        // extra.
        Intent intent = shadowOf(guide.getActivity()).getNextStartedActivity();
        assertEquals(FeedingDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getStringExtra("type"));
        return Robolectric.buildActivity(FeedingDetailsActivity.class, intent).setup().get()
                .findViewById(R.id.container);
    }

    /** The stage's title and age range show, its feeds list, and next/prev show where they lead. */
    private static void assertStage(View details, String[][] guide, int stage) {
        assertEquals(guide[0][stage], text(details, R.id.title));
        assertEquals(guide[1][stage], text(details, R.id.age_range));
        ListView list = (ListView) details.findViewById(R.id.list);
        String[] feeds = guide[2 + stage];
        assertEquals(feeds.length, list.getAdapter().getCount());
        // Only the first row is compared; its feeds entry must be the name and quantity joined by
        // a colon.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(feeds[0], text(row, R.id.feed_name) + ":" + text(row, R.id.feed_quantity));
        // With three stages, next shows on stages 0 and 1, and prev shows on stages 1 and 2.
        assertEquals(stage < 2, details.findViewById(R.id.next).getVisibility() == View.VISIBLE);
        assertEquals(stage > 0, details.findViewById(R.id.prev).getVisibility() == View.VISIBLE);
    }

    @Test
    public void poultryTipsTileCyclesTheTipsBodies() {
        MainActivity activity = MainActivityTest.launch();
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.menu_grid);
        // Set from the tile titled Poultry Tips; every other tile must keep its flipper hidden.
        ViewFlipper flipper = null;
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            boolean tips = text(tile, R.id.title).equals("Poultry Tips");
            assertEquals(tips, tile.findViewById(R.id.flipper).getVisibility() == View.VISIBLE);
            if (tips) flipper = (ViewFlipper) tile.findViewById(R.id.flipper);
        }
        String[] tips = activity.getResources().getStringArray(R.array.tips);
        assertEquals(tips.length, flipper.getChildCount());
        for (int i = 0; i < tips.length; i++) {
            // The body is each entry's second line; an entry without a newline would throw here.
            String body = tips[i].split("\n")[1];
            // Each flipper child is a group whose first child is the body's TextView.
            assertEquals(body, ((TextView) ((ViewGroup) flipper.getChildAt(i)).getChildAt(0)).getText().toString());
            // one line of a phone's tile holds about twelve characters
            assertTrue(body, body.length() <= 11);
        }
        // Flipping has started without any tap.
        assertTrue(flipper.isFlipping());
    }
}

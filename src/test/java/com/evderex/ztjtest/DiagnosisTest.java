/*
 * Drives the diagnosis feature under Robolectric, starting from the main screen's tile as a user
 * would. The helpers chain together: diagnosis() taps the tile and hands the resulting intent to
 * open(), while tapRow() and check() act on a shown screen and then open whatever intent it fired,
 * so each test reads as a walk through the screens. copyOnSend() has to be registered before the
 * diagnosis screen sends the possible-diseases intent. The tests cover the common-disease list,
 * symptom checks including the empty and all-normal cases, and the drug store button on a
 * disease's detail.
 */
package com.evderex.ztjtest;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import com.evderex.ztjtest.Activities.DiagnosisActivity;
import com.evderex.ztjtest.Activities.PossibleDiseasesListActivity;
import com.evderex.ztjtest.Activities.ResultActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.evderex.ztjtest.FlockRecordsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Diagnosis from its launcher tile: the common diseases, the symptom checker and a disease's detail. */
@RunWith(RobolectricTestRunner.class)
public class DiagnosisTest {

    /** Starts the screen an intent names and lets its pages settle. */
    static Activity open(Intent intent) throws ClassNotFoundException {
        // The intent only names a class, so it is resolved by name; this lets one helper start
        // whichever screen the app chose, and asSubclass fails at once if that class is not an
        // Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs the whole create-to-resume sequence, so views and adapters exist when the
        // activity is returned.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Drains the paused main looper so posted work, such as a pager building its pages, is
        // done before the caller reads any view.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The system copies an intent's extras when it is sent (CustomFragment empties its list right
     * after); Robolectric keeps the sender's objects, so copy them here.
     */
    static void copyOnSend() {
        // The monitor sees each startActivity made through instrumentation; returning null means
        // it does not intercept, so the start goes ahead with only the extras rewritten.
        InstrumentationRegistry.getInstrumentation().addMonitor(new Instrumentation.ActivityMonitor() {
            @Override
            public Instrumentation.ActivityResult onStartActivity(Intent intent) {
                // A round trip through a Parcel gives the receiver its own copy, so later changes
                // the sender makes to its list do not reach the started screen.
                Parcel parcel = Parcel.obtain();
                parcel.writeBundle(intent.getExtras());
                // The read position must go back to zero, or readBundle would start after the data
                // just written.
                parcel.setDataPosition(0);
                intent.replaceExtras(parcel.readBundle());
                // Recycled only after readBundle has built its own Bundle from the parcel.
                parcel.recycle();
                return null;
            }
        });
    }

    static Activity diagnosis() throws ClassNotFoundException {
        // The tile is found by its caption, so this text must match the launcher's label exactly.
        Intent intent = MainActivityTest.tapTile(MainActivityTest.launch(), "疾病诊断");
        // Checked before open() so that a wrong tile fails here with a class mismatch rather than
        // somewhere inside another screen's setup.
        assertEquals(DiagnosisActivity.class.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    /** Taps a list's row and opens the screen it starts. */
    static Activity tapRow(Activity activity, int row) throws ClassNotFoundException {
        ListView list = (ListView) activity.findViewById(R.id.list);
        // With a null view, the listener gets the row index as both position and id, so it must
        // not depend on the row's view.
        list.performItemClick(null, row, row);
        // getNextStartedActivity pops the oldest unread started intent, so each tap consumes its
        // own; if the tap started nothing it is null and open() throws.
        return open(shadowOf(activity).getNextStartedActivity());
    }

    /** Picks each spinner's position in the order of ids and taps 诊断. */
    static void check(Activity activity, int[] ids, int[] positions) {
        // ids and positions are paired by index, so positions must be at least as long as ids;
        // spinners that are not listed keep their current selection.
        for (int i = 0; i < ids.length; i++) {
            ((Spinner) activity.findViewById(ids[i])).setSelection(positions[i]);
        }
        // The selections are made first because the button reads the spinners when it is clicked.
        activity.findViewById(R.id.testbt).performClick();
    }

    @Test
    public void eachCommonDiseaseOpensItsDetail() throws Exception {
        Activity diagnosis = diagnosis();
        ListView list = (ListView) diagnosis.findViewById(R.id.list);
        int[] images = {R.drawable.coci, R.drawable.nc, R.drawable.gumboro, R.drawable.pox, R.drawable.fungal, R.drawable.ib, R.drawable.malek};
        // Seven rows, paired in list order with the seven drawables above.
        assertEquals(7, list.getCount());
        for (int i = 0; i < images.length; i++) {
            Activity detail = tapRow(diagnosis, i);
            assertEquals(ResultActivity.class, detail.getClass());
            // trim() because a list row's text may carry spaces that the detail heading does not.
            assertEquals(list.getItemAtPosition(i).toString().trim(), text(detail, R.id.heading));
            assertFalse(text(detail, R.id.disp).isEmpty() || text(detail, R.id.prevention).isEmpty() || text(detail, R.id.textCaption).isEmpty());
            ImageView image = (ImageView) detail.findViewById(R.id.symptomImage);
            // getCreatedFromResId gives the resource the ImageView's drawable was inflated from,
            // which ties the picture to row i.
            assertEquals(images[i], shadowOf(image.getDrawable()).getCreatedFromResId());
            // Finishing the detail returns to the diagnosis screen, so the next tap in the loop
            // starts from there.
            detail.onBackPressed();
            assertTrue(detail.isFinishing());
        }
    }

    @Test
    public void chosenSymptomsListThePossibleDiseasesAndOneOpensItsDetail() throws Exception {
        // Registered before the diagnosis screen opens, so the extras of the intent it sends are
        // copied at the moment of sending.
        copyOnSend();
        Activity diagnosis = diagnosis();
        // eggs dropping (新城疫, 传染性支气管炎), bloody droppings (鸡球虫病), pox on the comb (鸡痘)
        check(diagnosis, new int[]{R.id.segg, R.id.sdrop, R.id.scomb}, new int[]{1, 1, 1});
        Activity possible = open(shadowOf(diagnosis).getNextStartedActivity());
        assertEquals(PossibleDiseasesListActivity.class, possible.getClass());
        ListView list = (ListView) possible.findViewById(R.id.list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            names.add(list.getItemAtPosition(i).toString());
        }
        // The order follows the app's list of diseases, not the order the spinners were set: 鸡球虫病
        // comes first even though its symptom is listed second.
        assertEquals(Arrays.asList("鸡球虫病", "新城疫", "传染性支气管炎", "鸡痘"), names);
        // Row 2 of that list is 传染性支气管炎, so its detail heading must show that name.
        assertEquals("传染性支气管炎", text(tapRow(possible, 2), R.id.heading));
    }

    @Test
    public void aSecondCheckListsOnlyItsOwnDiseases() throws Exception {
        copyOnSend();
        Activity diagnosis = diagnosis();
        check(diagnosis, new int[]{R.id.segg}, new int[]{1});
        // Discards the first check's intent so that the next read returns the second check's
        // intent.
        shadowOf(diagnosis).getNextStartedActivity();
        // Putting segg back to position 0 removes its symptom, leaving only sdrop; the second list
        // must therefore hold none of the first check's diseases.
        check(diagnosis, new int[]{R.id.segg, R.id.sdrop}, new int[]{0, 1});
        assertEquals(Arrays.asList("鸡球虫病"),
                shadowOf(diagnosis).getNextStartedActivity().getStringArrayListExtra("possibleDiseases"));
    }

    @Test
    public void noSymptomChosenToasts() throws Exception {
        Activity diagnosis = diagnosis();
        int[] spinners = {R.id.sfeathers, R.id.shead, R.id.scomb, R.id.seye, R.id.snost, R.id.swatt,
                R.id.snec, R.id.smou, R.id.sleg, R.id.segg, R.id.sdeath, R.id.sdrop};
        // No spinner has been touched, so each one is still at its default position.
        diagnosis.findViewById(R.id.testbt).performClick();
        assertEquals("你未选择任何临床症状", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(diagnosis).getNextStartedActivity());
        // each spinner's last choice is "normal": it adds no disease either
        int[] normal = new int[spinners.length];
        for (int i = 0; i < spinners.length; i++) {
            // Spinners hold different numbers of entries, so the last position is worked out per
            // spinner: a spinner of five entries gets position 4.
            normal[i] = ((Spinner) diagnosis.findViewById(spinners[i])).getCount() - 1;
        }
        // Clears the first toast, so the next assertion proves that a new toast was shown.
        ShadowToast.reset();
        check(diagnosis, spinners, normal);
        assertEquals("你未选择任何临床症状", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(diagnosis).getNextStartedActivity());
    }

    @Test
    public void aDetailsDrugStoreButtonOpensTheStoreListsOnTheDrugTab() throws Exception {
        // Any AsyncTask the detail or store screen starts runs at once on the calling thread, so
        // its results are in place before the assertions.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Activity detail = tapRow(diagnosis(), 0);
        detail.findViewById(R.id.drugStoreBt).performClick();
        ViewPager pager = (ViewPager) open(shadowOf(detail).getNextStartedActivity()).findViewById(R.id.pager);
        // The title is read through the adapter for the current item, which pins the store screen
        // to its drug tab.
        assertEquals("兽药", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
    }
}

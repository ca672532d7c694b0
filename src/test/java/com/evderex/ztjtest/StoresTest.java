/*
 * Drives the store lists and store map screens under Robolectric against the stub store server.
 * Each test starts the server on the port taken from the app's store_server_url string, and the
 * @After hook stops it. Tests open StoreListsActivity, optionally with a "pos" extra for the
 * starting tab, idle the main looper through loaded(), then either read the rows through the list
 * adapter or tap rows to catch the map activity they start. Background loads are forced to run on
 * the calling thread before each test, so a page's list is filled once the looper has idled.
 */
package com.evderex.ztjtest;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.evderex.ztjtest.Activities.DrugStoreMapActivity;
import com.evderex.ztjtest.Activities.FeedsMapActivity;
import com.evderex.ztjtest.Activities.MarketsMapActivity;
import com.evderex.ztjtest.Activities.StoreListsActivity;
import com.evderex.ztjtest.utils.HandleJSON;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StoreServer;

import static java.util.Arrays.asList;
import static com.evderex.ztjtest.FlockRecordsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The store lists and maps, against the store server (stubs/server) started on this machine. */
@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    /**
     * A path relative to the working directory the tests run in.
     */
    static final String STORES = "stubs/server/stores.tsv";
    /**
     * Expected rows of the feed category in STORES, in served order, each as the name and then the
     * location separated by one space, the shape rows() builds.
     */
    static final List<String> FEEDS = asList("城东动物医院 县城东街12号", "河西兽医站 河西镇中心路3号");
    static final List<String> DRUGS = asList("康达兽药店 县城南街8号", "丰收兽药门市 北关镇农贸路5号");

    /**
     * Gives each test fresh files, which are removed after it; write() puts custom data files
     * here.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    HttpServer server;

    /** Starts the store server with a data file on the port of the app's store_server_url setting. */
    void startServer(String file) throws Exception {
        // Only the port is taken from the URL; Uri.getPort gives -1 when the URL names none, so
        // the setting must carry an explicit port.
        Context app = RuntimeEnvironment.getApplication();
        server = StoreServer.start(Uri.parse(app.getString(R.string.store_server_url)).getPort(), file);
    }

    /** The lists' loads run in place of a background thread, so each ends before the next step. */
    @Before
    public void runLoadsInPlace() {
        // doInBackground then runs inside execute(); the result is still posted to the main
        // looper, so loaded() idles that looper before reading adapters.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** A data file of the given stores. */
    String write(String stores) throws Exception {
        // The server reads the file only when it starts, so the file must be written before its
        // path is passed to startServer.
        File file = tmp.newFile();
        Files.write(file.toPath(), stores.getBytes(StandardCharsets.UTF_8));
        return file.getPath();
    }

    @After
    public void stopServer() {
        // Tests that never start a server leave this null.
        if (server != null) {
            server.stop(0);
        }
    }

    static StoreListsActivity openLists(Intent intent) {
        // setup() drives create, start and resume and makes the activity visible, so the pager and
        // its first pages exist on return.
        return Robolectric.buildActivity(StoreListsActivity.class, intent).setup().get();
    }

    /** The tab's list fragment once its load has ended. */
    static ListFragment loaded(StoreListsActivity activity, int page) {
        // Runs posted work, including load results, before the page's fragment is read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        return (ListFragment) pager.getAdapter().instantiateItem(pager, page);
    }

    /** Each row's store name and place, as the list shows them. */
    static List<String> rows(ListFragment tab) {
        ListAdapter adapter = tab.getListAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter build a fresh row for each position.
            View row = adapter.getView(i, null, tab.getListView());
            rows.add(text(row, R.id.Storename) + " " + text(row, R.id.storelocation));
        }
        return rows;
    }

    /** Taps a row of the tab and returns the intent it started. */
    static Intent tapRow(StoreListsActivity activity, ListFragment tab, int row) {
        ListView list = tab.getListView();
        // The position is also passed as the row id; getNextStartedActivity takes and clears the
        // latest started intent, giving null if none was started.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachTabListsItsCategorysStores() throws Exception {
        startServer(STORES);
        // Opened through the launcher's tile; the pager is expected on page 0, feeds, with drugs
        // on page 1.
        StoreListsActivity activity = openLists(MainActivityTest.tapTile(MainActivityTest.launch(), "养殖商店"));
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        assertEquals(0, pager.getCurrentItem());
        assertEquals("动物医院", pager.getAdapter().getPageTitle(0));
        assertEquals(FEEDS, rows(loaded(activity, 0)));
        assertEquals("兽药", pager.getAdapter().getPageTitle(1));
        assertEquals(DRUGS, rows(loaded(activity, 1)));
    }

    @Test
    public void aCategoryWithoutStoresShowsTheServersMessage() throws Exception {
        // The only store is in the feed category, so a request for the market category finds none
        // and the server answers success 0 with its message.
        startServer(write("feed\t1\t城东动物医院\t县城东街12号\t邮政信箱101号\t+8600000000011\t诊治鸡病。\t30.27\t120.15\tchengdong@example.com\n"));
        // The pos extra selects the starting tab; 2 is the markets tab.
        StoreListsActivity activity = openLists(new Intent().putExtra("pos", 2));
        ListFragment markets = loaded(activity, 2);
        // No adapter is set when the load fails; the server's message goes both to the empty view
        // and to a toast.
        assertNull(markets.getListAdapter());
        assertEquals("暂无此类商店", text(markets.getView(), R.id.tv_list_empty));
        assertEquals("暂无此类商店", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withTheServerDownTheListComesFromTheCacheElseNoConnection() throws Exception {
        // There is no server yet and nothing has been cached in this test, so the first load fails
        // and shows the no-connection text.
        ListFragment uncached = loaded(openLists(new Intent()), 0);
        assertNull(uncached.getListAdapter());
        assertEquals("网络未连接", text(uncached.getView(), R.id.tv_list_empty));

        startServer(STORES);
        // The successful load caches the feeds; after the server stops, a new activity still lists
        // them from that cache.
        assertEquals(FEEDS, rows(loaded(openLists(new Intent()), 0)));
        server.stop(0);
        assertEquals(FEEDS, rows(loaded(openLists(new Intent()), 0)));
    }

    @Test
    public void aFetchFromTheServerParsesWhatItCaches() throws Exception {
        startServer(STORES);
        // Fetches outside any activity: fetchJSON reports success, and the parsed list holds the
        // two feed stores of STORES.
        HandleJSON feeds = new HandleJSON("feed.php");
        assertTrue(feeds.fetchJSON(RuntimeEnvironment.getApplication()));
        assertEquals(2, feeds.getAllList().size());
        feeds.stopThread();
    }

    @Test
    public void refreshOnTheDrugTabLoadsTheListAgain() throws Exception {
        startServer(STORES);
        StoreListsActivity activity = openLists(new Intent().putExtra("pos", 1));
        assertEquals(DRUGS, rows(loaded(activity, 1)));

        // Swaps in a server holding one new drug store; the refresh menu item must fetch again
        // rather than keep the first list.
        server.stop(0);
        startServer(write("drug\t5\t新开兽药店\t县城西街1号\t邮政信箱203号\t+8600000000023\t新店开业。\t30.27\t120.15\txinkai@example.com\n"));
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        assertEquals(asList("新开兽药店 县城西街1号"), rows(loaded(activity, 1)));
    }

    @Test
    public void tappingAStoreOpensItsMap() throws Exception {
        startServer(STORES);
        StoreListsActivity lists = openLists(new Intent());
        // Row 0 of tab 1 opens the drug map and row 0 of tab 2 the market map; each tapRow reads
        // the newest intent, so earlier taps don't leak into later ones.
        assertEquals(DrugStoreMapActivity.class.getName(),
                tapRow(lists, loaded(lists, 1), 0).getComponent().getClassName());
        StoreListsActivity markets = openLists(new Intent().putExtra("pos", 2));
        assertEquals(MarketsMapActivity.class.getName(),
                tapRow(markets, loaded(markets, 2), 0).getComponent().getClassName());
        // Row 1 of the feeds tab is the second feed store, and its intent is then used to build
        // the map screen.
        Intent open = tapRow(lists, loaded(lists, 0), 1);
        FeedsMapActivity activity = Robolectric.buildActivity(FeedsMapActivity.class, open).setup().get();
        GoogleMap map = ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
        LatLng marker = map.getMarkers().get(0).getPosition();
        // Delta 0 makes these comparisons exact: the marker sits on the tapped store's
        // coordinates, and the camera is centred there too.
        assertEquals(30.2803, marker.latitude, 0);
        assertEquals(120.1410, marker.longitude, 0);
        assertEquals(30.2803, map.getCameraPosition().target.latitude, 0);

        activity.findViewById(R.id.rb_terrain).performClick();
        assertEquals(GoogleMap.MAP_TYPE_TERRAIN, map.getMapType());
        // The satellite button selects the hybrid type, not a pure satellite one.
        activity.findViewById(R.id.rb_satellite).performClick();
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.getMapType());
        activity.findViewById(R.id.rb_normal).performClick();
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.getMapType());

        shadowOf(activity).clickMenuItem(R.id.menu_details);
        // The details menu item shows a dialog of the store's fields; its call button dials the
        // tel field as a tel: URI.
        Dialog details = ShadowDialog.getLatestDialog();
        View shown = details.getWindow().getDecorView();
        assertEquals("河西兽医站", text(shown, R.id.dt_heading));
        assertEquals("hexi@example.com", text(shown, R.id.dt_email));
        assertEquals("邮政信箱102号", text(shown, R.id.dt_pobox));
        assertEquals("免疫接种和鸡病诊断。", text(shown, R.id.dt_snippet));
        assertEquals("+8600000000012", text(shown, R.id.dt_telephone));
        details.findViewById(R.id.dt_call).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+8600000000012", call.getDataString());

        // A marker tap opens a fresh dialog rather than showing the menu's dialog again, and it
        // shows the same store.
        map.tapMarker(map.getMarkers().get(0));
        assertTrue(ShadowDialog.getLatestDialog() != details && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("河西兽医站", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dt_heading));

        Context app = RuntimeEnvironment.getApplication();
        // With no active network, creating the map screen alone makes it finish with a toast
        // before any map work.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        FeedsMapActivity offline = Robolectric.buildActivity(FeedsMapActivity.class, open).create().get();
        assertTrue(offline.isFinishing());
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Checks the flock records through the records screen's flocks tab and the flock grid, seeding the
 * app's SQLite helpers directly and reading them back to see what the screens wrote. The @Before
 * hook makes AsyncTasks run inline and idle() drains the main looper, so after each tap the
 * database and the views have settled before any assertion. Several helpers are public and static,
 * so other test classes reuse them; DiagnosisTest imports text(). The tests cover saving with its
 * validation, the overview's totals, navigation from each tile, editing and deleting, and the grid
 * refreshing when it is returned to.
 */
package com.evderex.ztjtest;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.DrawableInflater;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.evderex.ztjtest.Activities.DeathActivity;
import com.evderex.ztjtest.Activities.EggProductionActivity;
import com.evderex.ztjtest.Activities.EntryDetailsActivity;
import com.evderex.ztjtest.Activities.EntryExpenseDetailsActivity;
import com.evderex.ztjtest.Activities.EntryIncomeDetailsActivity;
import com.evderex.ztjtest.Activities.EntryListActivity;
import com.evderex.ztjtest.Activities.NewEntryActivity;
import com.evderex.ztjtest.Activities.RecordsActivity;
import com.evderex.ztjtest.Fragments.BirdsFragment;
import com.evderex.ztjtest.databases.DeathRecordsDBSQLiteHelper;
import com.evderex.ztjtest.databases.EggProductionDBSQLiteHelper;
import com.evderex.ztjtest.databases.GrowthvDBSQLiteHelper;
import com.evderex.ztjtest.databases.IncomeDBSQLiteHelper;
import com.evderex.ztjtest.databases.TaskDBSQLiteHelper;
import com.evderex.ztjtest.databases.TransactionDBSQLiteHelper;
import com.evderex.ztjtest.databaseutils.DeathTB;
import com.evderex.ztjtest.databaseutils.ExpenseTB;
import com.evderex.ztjtest.databaseutils.IncomeTB;
import com.evderex.ztjtest.databaseutils.RecordTB;
import com.evderex.ztjtest.databaseutils.TaskTB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The records screen's flocks: add, overview, edit and delete, and the flock grid. */
@RunWith(RobolectricTestRunner.class)
public class FlockRecordsTest {

    /**
     * Each test runs on a new instance, so this is the application of the test that is running.
     */
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void runTasksInPlace() {
        // Runnable::run runs each AsyncTask on the calling thread as soon as it is executed, so
        // the saves and loads a click starts have finished when the click returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    public static void idle() {
        // Runs every task queued on the paused main looper, including tasks posted by work that
        // has just run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void flock(String name, String type, String number) {
        // RecordTB takes date, type, name, age and count in that order; each seeded flock gets the
        // same date and an age of 10, which row() and the overview assertions rely on.
        new GrowthvDBSQLiteHelper(RuntimeEnvironment.getApplication()).addRecord(new RecordTB("01/03/2024", type, name, "10", number));
    }

    /** Opens the records screen from its launcher tile. */
    public static ActivityController<RecordsActivity> openRecords() {
        Intent intent = MainActivityTest.tapTile(MainActivityTest.launch(), "家禽档案");
        // The tab fragments are attached only once posted work runs, hence the idle before
        // returning.
        ActivityController<RecordsActivity> records = Robolectric.buildActivity(RecordsActivity.class, intent).setup();
        idle();
        return records;
    }

    /** Opens the records screen and returns its flocks tab. */
    static View openFlocks() {
        // Only fragments already added to the manager are searched, which is why openRecords()
        // idles first.
        for (Fragment page : openRecords().get().getSupportFragmentManager().getFragments()) {
            if (page instanceof BirdsFragment) return page.getView();
        }
        throw new AssertionError("no flocks tab");
    }

    /**
     * AppCompat's TintResources load drawable classes through the system class loader, which under
     * Robolectric holds the framework uninstrumented (a device has the one framework), so the
     * ProgressDialog of a save could not inflate its spinner: point them at the sandbox's.
     */
    public static void sandboxDrawables(Activity activity) throws Exception {
        // The field is private, so it is written by reflection; this must happen after setup and
        // before anything that shows the save's progress dialog.
        Resources res = activity.getResources();
        Field inflater = Resources.class.getDeclaredField("mDrawableInflater");
        inflater.setAccessible(true);
        inflater.set(res, new DrawableInflater(res, Resources.class.getClassLoader()));
    }

    /** Picks a date through the form's date button, as NewEntryActivity and the money forms have. */
    public static void pickDate(Activity form, int year, int month, int day) {
        // The date button shows a picker dialog instead of an inline DatePicker.
        form.findViewById(R.id.gDate).performClick();
        idle();
        // getLatestDialog returns the dialog shown most recently, which must be the picker, or the
        // cast throws.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months start at zero here, so month 2 is stored as 03.
        picker.updateDate(year, month, day);
        // Clicking the positive button fires the dialog's date-set listener, which is what fills
        // in the form; updateDate alone does not.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * An overload of the View version, for lookups against an activity's content.
     */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static Intent started() {
        // Reads from the application's shadow, so it also catches starts made through a fragment's
        // context; each call consumes the intent it returns.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Fills the new-flock form and taps its done item. */
    static void save(NewEntryActivity form, String name, int type, String age, String number) {
        ((EditText) form.findViewById(R.id.gEntryName)).setText(name);
        ((Spinner) form.findViewById(R.id.types)).setSelection(type);
        ((EditText) form.findViewById(R.id.gAge)).setText(age);
        ((EditText) form.findViewById(R.id.gAmount)).setText(number);
        // Runs the form's options-item handler for done, which is where it validates and saves.
        shadowOf(form).clickMenuItem(R.id.done);
        idle();
    }

    static String row(RecordTB r) {
        // The order matches the expected strings in the assertions: name, type, age, count, date.
        return r.getName() + " " + r.getType() + " " + r.getAge() + " " + r.getAmount() + " " + r.getDate();
    }

    /** The stored flocks, one "name type age count date" line each. */
    List<String> rows() {
        List<String> rows = new ArrayList<>();
        GrowthvDBSQLiteHelper db = new GrowthvDBSQLiteHelper(app);
        // getEntryIds joins ids with newlines; with no flocks it yields "" and split gives [""],
        // so the empty piece is skipped before parseInt.
        for (String id : db.getEntryIds().split("\n")) {
            if (!id.isEmpty()) rows.add(row(db.getRecord(Integer.parseInt(id))));
        }
        return rows;
    }

    @Test
    public void aFlockIsSavedWithItsDateAndReminders() throws Exception {
        View flocks = openFlocks();
        flocks.findViewById(R.id.new_entry).performClick();
        // The intent sent by the new-entry button, so the form starts as the tab would start it.
        NewEntryActivity form = Robolectric.buildActivity(NewEntryActivity.class, started()).setup().get();
        // Must come before save(), since saving shows a progress dialog.
        sandboxDrawables(form);
        pickDate(form, 2024, 2, 5);
        // Type position 1 is stored as 蛋鸡, as the row below shows.
        save(form, "一号鸡群", 1, "10", "500");

        assertEquals(Arrays.asList("一号鸡群 蛋鸡 10 500 05/03/2024"), rows());
        // Only non-emptiness is checked: the save must have created at least one task and
        // scheduled at least one alarm.
        assertFalse(new TaskDBSQLiteHelper(app).getAllTasks().isEmpty());
        assertFalse(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().isEmpty());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // After a save, the form offers another entry in a dialog whose message view has the id
        // body.
        assertEquals("继续添加新记录?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.body)).getText().toString());
    }

    @Test
    public void allRecordsGiveEachFlockItsOwnNameTypeAndCount() {
        flock("一号鸡群", "蛋鸡", "500");
        assertEquals("一号鸡群 蛋鸡 10 500 01/03/2024", row(new GrowthvDBSQLiteHelper(app).getAllRecords().get(0)));
    }

    @Test
    public void aUsedUnknownOrIncompleteFlockIsRefused() {
        flock("一号鸡群", "蛋鸡", "500");
        // Started with no extras; the one form is reused for every case, so each save() overwrites
        // all four fields.
        NewEntryActivity form = Robolectric.setupActivity(NewEntryActivity.class);
        // Each case is name, type position, age, count and expected toast; position 0 is the type
        // that draws the choose-a-type toast.
        String[][] cases = {
                {"一号鸡群", "1", "10", "500", "该鸡群名称已存在，请使用其它名称"},
                {"unknown", "1", "10", "500", "'unknown' Is not allowed! use another name."},
                {"", "1", "10", "500", "请先给鸡群取名"},
                {"二号鸡群", "0", "10", "500", "请选择鸡群的类型"},
                {"二号鸡群", "2", "", "500", "请输入鸡群的日龄"},
                {"二号鸡群", "2", "10", "", "请输入鸡只数"}};
        for (String[] c : cases) {
            save(form, c[0], Integer.parseInt(c[1]), c[2], c[3]);
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        // Only the seeded flock is stored, and the refused saves created no tasks.
        assertEquals(1, rows().size());
        assertTrue(new TaskDBSQLiteHelper(app).getAllTasks().isEmpty());
    }

    @Test
    public void theOverviewShowsAFlocksTotalsRemainingBirdsAndTodaysTasks() {
        flock("一号鸡群", "蛋鸡", "500");
        flock("二号鸡群", "肉鸡", "200");
        new IncomeDBSQLiteHelper(app).addIncome(new IncomeTB("02/03/2024", "一号鸡群", "鸡的销售", "800", "20", ""));
        new IncomeDBSQLiteHelper(app).addIncome(new IncomeTB("02/03/2024", "二号鸡群", "鸡的销售", "900", "30", ""));
        new TransactionDBSQLiteHelper(app).addExpense(new ExpenseTB("03/03/2024", "饲料", "300", "一号鸡群"));
        new DeathRecordsDBSQLiteHelper(app).addEntryDeathRecord(new DeathTB("一号鸡群", "5", "中暑", "04/03/2024", "0"));
        new EggProductionDBSQLiteHelper(app).addEntryEggProduction(new DeathTB("一号鸡群", "120", "05/03/2024", "0"));
        // Task times are stored as epoch milliseconds in strings; one hour ahead is meant to count
        // as today, three days ahead is not.
        long now = System.currentTimeMillis();
        TaskDBSQLiteHelper tasks = new TaskDBSQLiteHelper(app);
        tasks.addTask(new TaskTB("一号鸡群", "", "" + (now + 3600 * 1000L), "防疫"));
        tasks.addTask(new TaskTB("一号鸡群", "", "" + (now + 3 * 24 * 3600 * 1000L), "换料"));
        tasks.addTask(new TaskTB("二号鸡群", "", "" + (now + 3600 * 1000L), "防疫"));

        View flocks = openFlocks();
        // With no selection made, the overview shows the first stored flock.
        assertEquals("一号鸡群 蛋鸡 购进日 01/03/2024 10", text(flocks, R.id.entry_name) + " " + text(flocks, R.id.type)
                + " " + text(flocks, R.id.date) + " " + text(flocks, R.id.ages));
        // 500 bought minus 5 dead gives 475; the 20 in the income record is not subtracted.
        assertEquals("现存鸡只数: 475", text(flocks, R.id.remaining));
        // Only 一号鸡群's 800 is counted; the 900 under 二号鸡群 is left out.
        assertEquals("总收入 -> 一号鸡群: 800", text(flocks, R.id.income));
        assertEquals("总成本-> 一号鸡群: 300", text(flocks, R.id.expenses));
        assertEquals("死亡总数-> 一号鸡群: 5 只", text(flocks, R.id.deaths));
        assertEquals("产蛋总数-> 一号鸡群: 120 个", text(flocks, R.id.eggs));
        // Of the three tasks, only one is both for this flock and an hour ahead, so the count is
        // 1.
        assertEquals("1", text(flocks, R.id.today));
    }

    @Test
    public void theEggTileIsHiddenForBroilerTypesOnly() {
        String[] types = {"蛋鸡", "肉鸡", "白羽肉鸡", "白壳蛋鸡"};
        // Flocks are stored in this order, so spinner position i picks types[i], as the type
        // assertion confirms.
        for (String type : types) flock(type + "群", type, "100");
        View flocks = openFlocks();
        int[] eggs = {View.VISIBLE, View.GONE, View.GONE, View.VISIBLE};
        for (int i = 0; i < types.length; i++) {
            ((Spinner) flocks.findViewById(R.id.e_spinner)).setSelection(i);
            idle();
            assertEquals(types[i], text(flocks, R.id.type));
            // The type is passed as the failure message, so a failed assertion names the type that
            // broke.
            assertEquals(types[i], eggs[i], flocks.findViewById(R.id.item_egg_production).getVisibility());
        }
    }

    @Test
    public void eachTileOpensItsScreenForTheFlock() {
        flock("一号鸡群", "蛋鸡", "500");
        View flocks = openFlocks();
        // tiles, screens and titles are parallel arrays; started() consumes each tile's intent
        // before the next click.
        int[] tiles = {R.id.item_activity, R.id.item_income, R.id.item_expenses, R.id.item_deaths, R.id.item_egg_production};
        Class<?>[] screens = {EntryDetailsActivity.class, EntryIncomeDetailsActivity.class,
                EntryExpenseDetailsActivity.class, DeathActivity.class, EggProductionActivity.class};
        String[] titles = {"Activities", "收入", "成本", "死亡", "产蛋"};
        for (int i = 0; i < tiles.length; i++) {
            flocks.findViewById(tiles[i]).performClick();
            Intent intent = started();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals("一号鸡群", intent.getStringExtra("entryName"));
            // Each screen is built from its tile's own intent so that it gets the flock's extras;
            // the cast gives access to the support action bar.
            ActionBarActivity screen = (ActionBarActivity) Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get();
            assertEquals(titles[i], screen.getSupportActionBar().getTitle());
        }
    }

    @Test
    public void aFlocksAgeAndCountAreEditedAndTheFlockDeleted() {
        flock("一号鸡群", "蛋鸡", "500");
        View flocks = openFlocks();
        // The overflow button opens a dialog that offers edit and delete.
        flocks.findViewById(R.id.overflow).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.edit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("500", ((EditText) edit.findViewById(R.id.gNumber)).getText().toString());
        ((EditText) edit.findViewById(R.id.gNumber)).setText("");
        edit.findViewById(R.id.done).performClick();
        // An empty count is refused with a toast, and the stored record stays unchanged.
        assertEquals("Enter number of birds", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("一号鸡群 蛋鸡 10 500 01/03/2024"), rows());

        ((EditText) edit.findViewById(R.id.gAge)).setText("30");
        ((EditText) edit.findViewById(R.id.gNumber)).setText("450");
        // The same dialog instance takes the valid edit after the refused one.
        edit.findViewById(R.id.done).performClick();
        idle();
        assertEquals(Arrays.asList("一号鸡群 蛋鸡 30 450 01/03/2024"), rows());
        // After the save, the overview shows the new age without being reopened.
        assertEquals("30", text(flocks, R.id.ages));

        flocks.findViewById(R.id.overflow).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        // Delete asks for confirmation in a second dialog, whose yes button does the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        idle();
        assertTrue(rows().isEmpty());
        // With no flocks left, the tab shows its feedback view.
        assertEquals(View.VISIBLE, flocks.findViewById(R.id.feedback).getVisibility());
    }

    @Test
    public void anEditedFlockShowsItsOwnFiguresAndSoDoesAFlockPickedAfter() {
        flock("乙区肉鸡", "肉鸡", "250");
        flock("甲区蛋鸡", "蛋鸡", "600");
        new DeathRecordsDBSQLiteHelper(app).addEntryDeathRecord(new DeathTB("甲区蛋鸡", "58", "中暑", "04/03/2024", "0"));
        new TransactionDBSQLiteHelper(app).addExpense(new ExpenseTB("03/03/2024", "饲料", "230", "甲区蛋鸡"));
        View flocks = openFlocks();
        Spinner spinner = (Spinner) flocks.findViewById(R.id.e_spinner);
        // Position 1 is 甲区蛋鸡, the second flock stored.
        spinner.setSelection(1);
        idle();
        flocks.findViewById(R.id.overflow).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.edit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.gNumber)).setText("640");
        edit.findViewById(R.id.done).performClick();
        idle();
        // 640 - 58 = 582: the remaining count comes from the edited count minus the deaths stored
        // for this flock.
        assertEquals("甲区蛋鸡 现存鸡只数: 582", text(flocks, R.id.entry_name) + " " + text(flocks, R.id.remaining));

        spinner.setSelection(0);
        idle();
        // Switching back, 乙区肉鸡 must show its own 250 and the no-cost text, not 甲区蛋鸡's figures.
        assertEquals("乙区肉鸡 现存鸡只数: 250 未有成本记录-> 乙区肉鸡", text(flocks, R.id.entry_name) + " "
                + text(flocks, R.id.remaining) + " " + text(flocks, R.id.expenses));
    }

    @Test
    public void afterTheFirstFlockIsDeletedTheOverviewShowsTheNextFlocksFigures() {
        // Stored with age 27 rather than flock()'s 10, so an age of 10 after the delete shows that
        // the overview reloaded from the next flock.
        new GrowthvDBSQLiteHelper(app).addRecord(new RecordTB("01/03/2024", "蛋鸡", "甲区蛋鸡", "27", "600"));
        flock("乙区肉鸡", "肉鸡", "250");
        new DeathRecordsDBSQLiteHelper(app).addEntryDeathRecord(new DeathTB("甲区蛋鸡", "18", "中暑", "04/03/2024", "0"));
        new TransactionDBSQLiteHelper(app).addExpense(new ExpenseTB("03/03/2024", "饲料", "230", "甲区蛋鸡"));
        new TaskDBSQLiteHelper(app).addTask(new TaskTB("甲区蛋鸡", "", "" + (System.currentTimeMillis() + 3600 * 1000L), "防疫"));
        View flocks = openFlocks();
        // The only task is due within the hour and belongs to the first flock.
        assertEquals("1", text(flocks, R.id.today));
        flocks.findViewById(R.id.overflow).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        idle();
        // Each figure must now come from 乙区肉鸡; today drops to 0 because the only task belonged to
        // the deleted flock.
        assertEquals("乙区肉鸡 10 现存鸡只数: 250 未有成本记录-> 乙区肉鸡 0", text(flocks, R.id.entry_name) + " "
                + text(flocks, R.id.ages) + " " + text(flocks, R.id.remaining) + " " + text(flocks, R.id.expenses)
                + " " + text(flocks, R.id.today));
    }

    static ActivityController<EntryListActivity> openGrid() {
        Intent intent = MainActivityTest.tapTile(MainActivityTest.launch(), "我的鸡群");
        // setup() followed by idle(), so the grid's cells are bound before they are read.
        ActivityController<EntryListActivity> grid = Robolectric.buildActivity(EntryListActivity.class, intent).setup();
        idle();
        return grid;
    }

    @Test
    public void theGridShowsEachFlocksNameAndCountAndItsButtonAddsAFlock() throws Exception {
        // This first grid, opened before any flock exists, is only used to check the empty text
        // and is then discarded.
        assertEquals("未记录鸡群", ((TextView) openGrid().get().findViewById(R.id.feedback)).getText().toString());
        flock("一号鸡群", "蛋鸡", "500");
        ActivityController<EntryListActivity> grid = openGrid();
        grid.get().findViewById(R.id.new_entry).performClick();
        Intent intent = started();
        assertEquals(NewEntryActivity.class.getName(), intent.getComponent().getClassName());
        // Pausing and stopping the grid, as happens when the form covers it, lets the later
        // restart run the refresh that comes with returning.
        grid.pause().stop();
        NewEntryActivity form = Robolectric.buildActivity(NewEntryActivity.class, intent).setup().get();
        // Must come before save(), since saving shows a progress dialog.
        sandboxDrawables(form);
        save(form, "二号鸡群", 1, "10", "200");
        // back on the grid, it shows the flock just added
        grid.restart().start().resume();
        idle();
        RecyclerView list = (RecyclerView) grid.get().findViewById(R.id.list);
        List<String> cells = new ArrayList<>();
        // Reads only cells that are laid out; both flocks fit on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            cells.add(text(list.getChildAt(i), R.id.name) + " " + text(list.getChildAt(i), R.id.number));
        }
        // Each count is shown with the unit 只 after it.
        assertEquals(Arrays.asList("一号鸡群 500 只", "二号鸡群 200 只"), cells);
    }
}

/*
 * Robolectric tests of the records screen's expense and income tabs and of the forms and editors
 * those tabs open. Static helpers drive the UI as a user would: they switch to a tab, read its
 * laid-out rows, tap a row into its editor, tick rows through the delete-confirmation dialog, and
 * fill the new-income form. Shared fixtures for flocks, idling, date picking and started intents
 * come from FlockRecordsTest. A @Before hook makes AsyncTask work run inline, so loads and deletes
 * finish before the next assertion. One test swaps in a queueing executor to control when a delete
 * completes.
 */
package com.evderex.ztjtest;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.evderex.ztjtest.Activities.EditExpenseRecordsActivity;
import com.evderex.ztjtest.Activities.EditIncomeRecordsActivity;
import com.evderex.ztjtest.Activities.NewExpenseActivity;
import com.evderex.ztjtest.Activities.NewIncomeActivity;
import com.evderex.ztjtest.Activities.RecordsActivity;
import com.evderex.ztjtest.Fragments.DatePickerFragment;
import com.evderex.ztjtest.Fragments.ExpenseFragment;
import com.evderex.ztjtest.Fragments.IncomeFragment;
import com.evderex.ztjtest.databases.DeathRecordsDBSQLiteHelper;
import com.evderex.ztjtest.databases.EggProductionDBSQLiteHelper;
import com.evderex.ztjtest.databases.IncomeDBSQLiteHelper;
import com.evderex.ztjtest.databases.TransactionDBSQLiteHelper;
import com.evderex.ztjtest.databaseutils.DeathTB;
import com.evderex.ztjtest.databaseutils.ExpenseTB;
import com.evderex.ztjtest.databaseutils.IncomeTB;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.evderex.ztjtest.FlockRecordsTest.flock;
import static com.evderex.ztjtest.FlockRecordsTest.idle;
import static com.evderex.ztjtest.FlockRecordsTest.openRecords;
import static com.evderex.ztjtest.FlockRecordsTest.pickDate;
import static com.evderex.ztjtest.FlockRecordsTest.sandboxDrawables;
import static com.evderex.ztjtest.FlockRecordsTest.started;
import static com.evderex.ztjtest.FlockRecordsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The records screen's money tabs: expenses and income are added, listed, edited and deleted. */
@RunWith(RobolectricTestRunner.class)
public class MoneyRecordsTest {

    /**
     * Each helper and form below is given this application context, so all of them reach the same
     * databases.
     */
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void runTasksInPlace() {
        // AsyncTasks normally run on a background executor. Running each Runnable on the calling
        // thread makes every record load, save and delete finish within the click that started it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Shows the records screen's tab at the position and returns its page. */
    static View tab(RecordsActivity records, int position, Class<? extends Fragment> kind) {
        ((ViewPager) records.findViewById(R.id.pager)).setCurrentItem(position);
        // The pager has to attach the selected page before its fragment can be found among the
        // manager's fragments.
        idle();
        // The manager can also hold neighbouring pages, so the page is matched by fragment class
        // rather than by its index in the list.
        for (Fragment page : records.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(page)) return page.getView();
        }
        throw new AssertionError("no tab " + position);
    }

    /** Each shown row as "name flock amount date". */
    static List<String> rows(View tab) {
        // Only rows currently laid out as children of the ListView are read, so rows scrolled out
        // of view are not returned.
        ListView list = (ListView) tab.findViewById(R.id.list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // For example, an expense row reads "饲料 一号鸡群 2,500 05/03/2024": the name, the flock,
            // the formatted amount and the date, in that order.
            rows.add(text(row, R.id.textRecordName) + " " + text(row, R.id.textRecordBatch) + " "
                    + text(row, R.id.textRecordAmount) + " " + text(row, R.id.textRecordDate));
        }
        return rows;
    }

    /** Taps a row of the tab's list and returns what it starts. */
    static Intent tapRow(View tab, int position) {
        ListView list = (ListView) tab.findViewById(R.id.list);
        // The position is passed as both the adapter position and the row id.
        list.performItemClick(list.getChildAt(position), position, position);
        return started();
    }

    /** Sets the editor's amount and taps its save button. */
    static void editAmount(Intent editor, Class<? extends Activity> screen, String amount) {
        // The editor is built from the intent the tapped row started, so it gets the row's extras
        // exactly as the list sent them.
        Activity edit = Robolectric.buildActivity(screen, editor).setup().get();
        ((EditText) edit.findViewById(R.id.amount)).setText(amount);
        edit.findViewById(R.id.save_record).performClick();
    }

    /** Long-presses the list, ticks the rows and confirms their deletion. */
    static void deleteRows(View tab, int... positions) {
        ListView list = (ListView) tab.findViewById(R.id.list);
        // The long-click listener is called directly on the first row; this puts the list into
        // selection mode without ticking anything.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        tab.findViewById(R.id.delete).performClick();
        // Pressing delete with no row ticked only raises this toast and opens no dialog.
        assertEquals("Select records to delete.", ShadowToast.getTextOfLatestToast());
        for (int p : positions) list.performItemClick(list.getChildAt(p), p, p);
        // The header counts the ticked rows: ticking positions 0 and 2 shows "删除 2 个记录".
        assertEquals("删除 " + positions.length + " 个记录", text(tab, R.id.num_selected));
        // With rows ticked, delete opens the confirmation dialog, and its yes button carries out
        // the deletion.
        tab.findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        // Lets the deletion's result reach the tab before the caller reads the rows again.
        idle();
    }

    /** Picks the flock and the income type, fills the counts and the amount, and taps done. */
    static void income(NewIncomeActivity form, int flock, String type, String birds, String eggs, String amount) {
        ((Spinner) form.findViewById(R.id.editbatch)).setSelection(flock);
        // Choosing a flock rebuilds the income-type list for that flock's kind, so the type's
        // index must be looked up only after this idle.
        idle();
        ((Spinner) form.findViewById(R.id.editincometype)).setSelection(types(form).indexOf(type));
        idle();
        ((EditText) form.findViewById(R.id.editnosold)).setText(birds);
        ((EditText) form.findViewById(R.id.editnoeggssold)).setText(eggs);
        ((EditText) form.findViewById(R.id.editamount)).setText(amount);
        // The form saves through its options-menu item, not through a button.
        shadowOf(form).clickMenuItem(R.id.done);
        idle();
    }

    static List<String> types(NewIncomeActivity form) {
        // The type spinner's items are read straight from its adapter as strings, in display
        // order, including the leading prompt item.
        Adapter types = ((Spinner) form.findViewById(R.id.editincometype)).getAdapter();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < types.getCount(); i++) items.add(types.getItem(i).toString());
        return items;
    }

    @Test
    public void anExpenseIsAddedWithThePickedDateEditedAndSeveralDeleted() throws Exception {
        // Creates a flock named 一号鸡群 so that the expense is saved under it.
        flock("一号鸡群", "蛋鸡", "500");
        ActivityController<RecordsActivity> records = openRecords();
        View expenses = tab(records.get(), 1, ExpenseFragment.class);
        assertEquals("未有成本记录", text(expenses, R.id.feedback));
        expenses.findViewById(R.id.new_entry).performClick();
        NewExpenseActivity form = Robolectric.buildActivity(NewExpenseActivity.class, started()).setup().get();
        // The month argument counts from zero, so 2024, 2, 5 is shown as 05/03/2024 in the
        // day/month/year form the rows use.
        pickDate(form, 2024, 2, 5);
        ((EditText) form.findViewById(R.id.editexpense)).setText("饲料");
        ((EditText) form.findViewById(R.id.editamount)).setText("2500");
        shadowOf(form).clickMenuItem(R.id.done);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // After a save the form asks whether to add another record; the no button closes the form,
        // as the next assertion checks.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_no).performClick();
        assertTrue(form.isFinishing());
        // Pausing and resuming the records screen makes the tab reload its rows from the database.
        records.pause().resume();
        idle();
        // An amount of 2500 is shown with a thousands separator as "2,500".
        assertEquals(Arrays.asList("饲料 一号鸡群 2,500 05/03/2024"), rows(expenses));
        assertEquals("2,500", text(expenses, R.id.total));

        editAmount(tapRow(expenses, 0), EditExpenseRecordsActivity.class, "3000");
        assertEquals("记录已更新 ", ShadowToast.getTextOfLatestToast());
        // Two more expenses go straight into the database, bypassing the form, so the next reload
        // lists three rows.
        TransactionDBSQLiteHelper db = new TransactionDBSQLiteHelper(app);
        db.addExpense(new ExpenseTB("06/03/2024", "疫苗", "400", "一号鸡群"));
        db.addExpense(new ExpenseTB("07/03/2024", "电费", "100", "一号鸡群"));
        records.pause().resume();
        idle();
        assertEquals("饲料 一号鸡群 3,000 05/03/2024", rows(expenses).get(0));
        // The total sums every row: 3000 + 400 + 100 = 3500, shown as "3,500".
        assertEquals("3,500", text(expenses, R.id.total));

        sandboxDrawables(records.get());
        // Positions 0 and 2 are the 饲料 and 电费 rows, so only the 疫苗 row, with 400, is left.
        deleteRows(expenses, 0, 2);
        assertEquals(Arrays.asList("疫苗 一号鸡群 400 06/03/2024"), rows(expenses));
        assertEquals("400", text(expenses, R.id.total));
    }

    @Test
    public void anIncomeIsAddedItsAmountEditedKeepingItsSoldCountAndSeveralDeleted() throws Exception {
        flock("二号鸡群", "肉鸡", "200");
        ActivityController<RecordsActivity> records = openRecords();
        View incomes = tab(records.get(), 2, IncomeFragment.class);
        assertEquals("未有收入记录", text(incomes, R.id.feedback));
        incomes.findViewById(R.id.new_entry).performClick();
        NewIncomeActivity form = Robolectric.buildActivity(NewIncomeActivity.class, started()).setup().get();
        // Flock index 0 is the only flock; 150 birds are sold for 9000, and the egg count stays
        // empty.
        income(form, 0, "鸡的销售", "150", "", "9000");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_no).performClick();
        records.pause().resume();
        idle();
        // No date was picked, so the income takes the form's default date, which this call returns
        // for the present day.
        String today = new DatePickerFragment().showDialogs();
        assertEquals(Arrays.asList("鸡的销售 二号鸡群 9,000 " + today), rows(incomes));
        assertEquals("9,000", text(incomes, R.id.total));

        editAmount(tapRow(incomes, 0), EditIncomeRecordsActivity.class, "9500");
        assertEquals("记录已更新 ", ShadowToast.getTextOfLatestToast());
        IncomeDBSQLiteHelper db = new IncomeDBSQLiteHelper(app);
        IncomeTB edited = db.getAllIncomes().get(0);
        // The editor changes only the amount; the sold count of 150 entered on the form is kept
        // alongside the new 9500.
        assertEquals("9500 150", edited.getKEY_IAMOUNT() + " " + edited.getKEY_SOLD());

        db.addIncome(new IncomeTB("06/03/2024", "二号鸡群", "其它销售", "300", "", ""));
        db.addIncome(new IncomeTB("07/03/2024", "二号鸡群", "其它", "200", "", ""));
        records.pause().resume();
        idle();
        sandboxDrawables(records.get());
        // The first two rows hold the 9500 income and the 300 其它销售 income, so the 其它 row of 200
        // remains.
        deleteRows(incomes, 0, 1);
        assertEquals(Arrays.asList("其它 二号鸡群 200 07/03/2024"), rows(incomes));
        assertEquals("200", text(incomes, R.id.total));
    }

    @Test
    public void ticksSurviveTheScreenComingBackAndADeleteEndingOffScreenIsHarmless() throws Exception {
        flock("一号鸡群", "蛋鸡", "500");
        TransactionDBSQLiteHelper expenses = new TransactionDBSQLiteHelper(app);
        IncomeDBSQLiteHelper incomes = new IncomeDBSQLiteHelper(app);
        // Each table gets three rows on one flock and date, with amounts 100, 200 and 300.
        for (String amount : new String[] {"100", "200", "300"}) {
            expenses.addExpense(new ExpenseTB("03/03/2024", "饲料", amount, "一号鸡群"));
            incomes.addIncome(new IncomeTB("03/03/2024", "一号鸡群", "其它", amount, "", ""));
        }
        List<Runnable> background = new ArrayList<>();
        // From here the AsyncTasks queue up in this list instead of running, so the test decides
        // when a delete's background work runs.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        Class<?>[] kinds = {ExpenseFragment.class, IncomeFragment.class};
        for (int t = 0; t < kinds.length; t++) {
            ActivityController<RecordsActivity> records = openRecords();
            sandboxDrawables(records.get());
            // Tab 1 is expenses and tab 2 is income, matching kinds[t] for t = 0 and t = 1.
            View tab = tab(records.get(), t + 1, kinds[t].asSubclass(Fragment.class));
            ListView list = (ListView) tab.findViewById(R.id.list);
            list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
            list.performItemClick(list.getChildAt(0), 0, 0);
            // back from another screen while ticking: the tick stays and the next row ticks too
            records.pause().resume();
            idle();
            list.performItemClick(list.getChildAt(1), 1, 1);
            assertEquals("删除 2 个记录", text(tab, R.id.num_selected));
            tab.findViewById(R.id.delete).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
            // the rows go, and the screen is left before the delete reports back
            background.remove(0).run();
            records.pause().stop().destroy();
            idle();
        }
        // The first two rows (100 and 200) are gone from each table, leaving one row of 300 in
        // each.
        List<ExpenseTB> leftExpenses = expenses.getAllExpenses();
        List<IncomeTB> leftIncomes = incomes.getAllIncomes();
        assertEquals("1 300 1 300", leftExpenses.size() + " " + leftExpenses.get(0).getAmount() + " "
                + leftIncomes.size() + " " + leftIncomes.get(0).getKEY_IAMOUNT());
    }

    @Test
    public void incomeTypesFollowTheFlockAndSalesBeyondTheStockAreRefused() {
        flock("一号鸡群", "蛋鸡", "500");
        flock("二号鸡群", "肉鸡", "200");
        // The second flock of 200 birds loses 10 to deaths and, below, 50 more to a bird sale,
        // leaving 140 in stock.
        new DeathRecordsDBSQLiteHelper(app).addEntryDeathRecord(new DeathTB("二号鸡群", "10", "中暑", "04/03/2024", "0"));
        // The first flock records 120 eggs, and 20 of them are sold below, leaving 100 that can
        // still be sold.
        new EggProductionDBSQLiteHelper(app).addEntryEggProduction(new DeathTB("一号鸡群", "120", "05/03/2024", "0"));
        IncomeDBSQLiteHelper db = new IncomeDBSQLiteHelper(app);
        db.addIncome(new IncomeTB("05/03/2024", "二号鸡群", "鸡的销售", "3000", "50", ""));
        db.addIncome(new IncomeTB("05/03/2024", "一号鸡群", "蛋的销售", "100", "", "20"));
        NewIncomeActivity form = Robolectric.setupActivity(NewIncomeActivity.class);
        idle();
        // These are the income types offered with the first flock, a 蛋鸡 flock, selected.
        assertEquals(Arrays.asList("请选择", "鸡的销售", "蛋的销售", "肥料销售", "其它"), types(form));

        // Selecting the 肉鸡 flock swaps in its own type list; 141 birds exceed the 140 left, so the
        // sale is refused with this toast.
        income(form, 1, "鸡的销售", "141", "", "9000");
        assertEquals(Arrays.asList("请选择", "鸡的销售", "其它销售", "其它"), types(form));
        assertEquals("售出的鸡不可大于 140 (现存的鸡)", ShadowToast.getTextOfLatestToast());
        // 101 eggs exceed the 100 left from 120 produced minus 20 sold.
        income(form, 0, "蛋的销售", "", "101", "900");
        assertEquals("售出的蛋不可大于 100 (现存的鸡)", ShadowToast.getTextOfLatestToast());
        // Neither refused sale was stored; only the two incomes added directly remain.
        assertEquals(2, db.getAllIncomes().size());
    }

    @Test
    public void emptyFieldsAreToldAndNothingIsSaved() {
        flock("一号鸡群", "蛋鸡", "500");
        new TransactionDBSQLiteHelper(app).addExpense(new ExpenseTB("03/03/2024", "饲料", "300", "一号鸡群"));
        new IncomeDBSQLiteHelper(app).addIncome(new IncomeTB("03/03/2024", "一号鸡群", "其它", "800", "", ""));
        NewExpenseActivity expense = Robolectric.setupActivity(NewExpenseActivity.class);
        ((EditText) expense.findViewById(R.id.editamount)).setText("300");
        // The expense form has only its amount filled, so it reports the empty fields and saves
        // nothing.
        shadowOf(expense).clickMenuItem(R.id.done);
        assertEquals("要填好所有空项", ShadowToast.getTextOfLatestToast());

        NewIncomeActivity form = Robolectric.setupActivity(NewIncomeActivity.class);
        idle();
        // Each case gives the type to pick, the amount to enter and the toast expected; the bird
        // and egg counts stay empty throughout.
        String[][] cases = {{"请选择", "900", "请选择收入的类型"}, {"鸡的销售", "900", "Enter number of birds sold"},
                {"蛋的销售", "900", "Enter number of eggs sold"}, {"肥料销售", "", "要填好所有空项"}};
        for (String[] c : cases) {
            income(form, 0, c[0], "", "", c[1]);
            // The case's type is the assertion message, so a failure names the case that failed.
            assertEquals(c[0], c[2], ShadowToast.getTextOfLatestToast());
        }

        Class<?>[] editors = {EditExpenseRecordsActivity.class, EditIncomeRecordsActivity.class};
        for (Class<?> editor : editors) {
            // Each editor is opened directly with the extras under the keys colid and ammount,
            // exactly as they are spelled here.
            Intent intent = new Intent(app, editor).putExtra("colid", "1").putExtra("ammount", "300");
            editAmount(intent, editor.asSubclass(Activity.class), "");
            assertEquals("请输入总数", ShadowToast.getTextOfLatestToast());
        }
        // The rows added at the start still hold their original amounts, so no refused form or
        // editor wrote anything.
        List<ExpenseTB> expenses = new TransactionDBSQLiteHelper(app).getAllExpenses();
        List<IncomeTB> incomes = new IncomeDBSQLiteHelper(app).getAllIncomes();
        assertEquals("1 300 1 800", expenses.size() + " " + expenses.get(0).getAmount() + " "
                + incomes.size() + " " + incomes.get(0).getKEY_IAMOUNT());
    }

    @Test
    public void anExpenseOfAnOlderDatabaseIsKeptOnUpgrade() {
        // The database directory may not exist yet, and openOrCreateDatabase needs it to create
        // the file.
        app.getDatabasePath("MyRecords").getParentFile().mkdirs();
        // Builds MyRecords at version 3 with a transactions table that has no flock column and
        // holds one expense.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("MyRecords"), null);
        old.execSQL("CREATE TABLE transactions (tid INTEGER PRIMARY KEY AUTOINCREMENT, tdate TEXT NOT NULL, ttype TEXT NOT NULL, tamout TEXT NOT NULL)");
        old.execSQL("INSERT INTO transactions (tdate, ttype, tamout) VALUES ('03/03/2024', '饲料', '300')");
        old.setVersion(3);
        old.close();
        // Opening the records screen opens the database through the app's helper, which carries
        // the old row over; its flock then shows as Unknown.
        View expenses = tab(openRecords().get(), 1, ExpenseFragment.class);
        assertEquals(Arrays.asList("饲料 Unknown 300 03/03/2024"), rows(expenses));
    }

    @Test
    public void anIncomeIdWithNoRowGivesNull() {
        // The income table is empty, so no row matches id 1.
        assertNull(new IncomeDBSQLiteHelper(app).getIncome(1));
    }

    @Test
    public void withoutFlocksAnExpenseIsKeptUnderUnknownAndNoIncomeIsSaved() {
        // No flock exists in this test.
        NewExpenseActivity expense = Robolectric.setupActivity(NewExpenseActivity.class);
        ((EditText) expense.findViewById(R.id.editexpense)).setText("工具");
        ((EditText) expense.findViewById(R.id.editamount)).setText("50");
        shadowOf(expense).clickMenuItem(R.id.done);
        // The expense is still saved, with Unknown recorded as its flock.
        assertEquals("Unknown", new TransactionDBSQLiteHelper(app).getAllExpenses().get(0).getKEY_TENTRY());
        NewIncomeActivity income = Robolectric.setupActivity(NewIncomeActivity.class);
        ((EditText) income.findViewById(R.id.editamount)).setText("50");
        shadowOf(income).clickMenuItem(R.id.done);
        // The income form, by contrast, stores nothing when there is no flock.
        assertTrue(new IncomeDBSQLiteHelper(app).getAllIncomes().isEmpty());
    }
}

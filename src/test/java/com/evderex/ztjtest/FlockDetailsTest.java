/*
 * Starts each flock detail screen directly, with the same extras the flocks tab passes, then
 * drives its form and checks the list, the total line and the database helpers behind them.
 * record() fills in and saves a form, then idles the looper so that the list and the total refresh
 * before any assertion. rows() turns the shown rows into strings, and deleteFirst() deletes
 * through the adapter and rebinds the new first row by hand. The money test stores incomes and
 * expenses for two flocks before opening the screens, so only filtering by flock name decides
 * which rows appear.
 */
package com.evderex.ztjtest;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evderex.ztjtest.Activities.DeathActivity;
import com.evderex.ztjtest.Activities.EggProductionActivity;
import com.evderex.ztjtest.Activities.EntryExpenseDetailsActivity;
import com.evderex.ztjtest.Activities.EntryIncomeDetailsActivity;
import com.evderex.ztjtest.Adapters.EggProductionListAdapter;
import com.evderex.ztjtest.Adapters.EntryDeathListAdapter;
import com.evderex.ztjtest.databases.DeathRecordsDBSQLiteHelper;
import com.evderex.ztjtest.databases.EggProductionDBSQLiteHelper;
import com.evderex.ztjtest.databases.IncomeDBSQLiteHelper;
import com.evderex.ztjtest.databases.TransactionDBSQLiteHelper;
import com.evderex.ztjtest.databaseutils.ExpenseTB;
import com.evderex.ztjtest.databaseutils.IncomeTB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A flock's detail screens, started with the extras BirdsFragment gives them. */
@RunWith(RobolectricTestRunner.class)
public class FlockDetailsTest {

    /**
     * entryName must match the name that the helpers store and look up records under; id goes in
     * as a string.
     */
    static <T extends Activity> T start(Class<T> screen, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // putExtra returns the intent, which lets the three extras chain.
        intent.putExtra("title", title).putExtra("entryName", "一号鸡群").putExtra("id", "1");
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Fills the form with a count, a cause (when shown) and a day of 2024, and saves it. */
    static void record(Activity activity, String number, String cause, int month, int day) {
        ((EditText) activity.findViewById(R.id.number)).setText(number);
        ((EditText) activity.findViewById(R.id.cause)).setText(cause);
        ((DatePicker) activity.findViewById(R.id.date_picker)).updateDate(2024, month, day);
        // Saving validates first; with an empty count, the form shows a toast and adds nothing.
        activity.findViewById(R.id.save).performClick();
        // The list and total are refreshed by posted work, which has to run before they are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each shown row's texts, joined by spaces. */
    static List<String> rows(ViewGroup list) {
        List<String> rows = new ArrayList<>();
        // Only children that are currently laid out are read, so rows beyond the visible area are
        // left out.
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each child must be a ViewGroup whose direct children are all TextViews, or the casts
            // throw.
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            String text = "";
            for (int j = 0; j < row.getChildCount(); j++) {
                // Spaces go only between texts, so a row holding "3" and "中暑" followed by a date
                // reads "3 中暑 " and then the date.
                text += (j == 0 ? "" : " ") + ((TextView) row.getChildAt(j)).getText();
            }
            rows.add(text);
        }
        return rows;
    }

    /** Deletes the list's first row through its adapter and binds the new first row afresh. */
    static List<String> deleteFirst(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Only these two adapter types are handled; any other type fails the cast in the else
        // branch.
        if (adapter instanceof EntryDeathListAdapter) ((EntryDeathListAdapter) adapter).delete(0);
        else ((EggProductionListAdapter) adapter).delete(0);
        // The RecyclerView has not laid out again after the delete, so a holder is created and
        // bound by hand for position 0, using view type 0.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 0);
        // Wrapping the item view in a FrameLayout lets rows() read it as a list of one row.
        FrameLayout shown = new FrameLayout(list.getContext());
        shown.addView(holder.itemView);
        return rows(shown);
    }

    static String total(Activity activity) {
        return ((TextView) activity.findViewById(R.id.total)).getText().toString();
    }

    @Test
    public void deathsAreRecordedAndListedNewestFirst() {
        DeathActivity activity = start(DeathActivity.class, "死亡");
        assertEquals("死亡", activity.getSupportActionBar().getTitle());
        // DatePicker months start at zero, so month 6 is stored and shown as 07.
        record(activity, "3", "中暑", 6, 20);
        // This record has the earlier day, so although it is saved second it must be listed
        // second.
        record(activity, "2", "球虫病", 2, 5);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.list);
        assertEquals(Arrays.asList("3 中暑 20/07/2024", "2 球虫病 05/03/2024"), rows(list));
        // 3 + 2 = 5, the sum of the two saved counts.
        assertEquals("死亡总数: 5 只", total(activity));
        // stored under the flock's name, which the flock overview reads
        assertEquals(5, new DeathRecordsDBSQLiteHelper(activity).getEntryTotalDead("一号鸡群"));

        // An empty count is refused: the item count stays at 2 and the total stays at 5.
        record(activity, "", "中暑", 7, 1);
        assertEquals("要填好所有空项", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("死亡总数: 5 只", total(activity));
        // After deleting row 0, the remaining record becomes the first row.
        assertEquals(Arrays.asList("2 球虫病 05/03/2024"), deleteFirst(list));
    }

    @Test
    public void eggCountsAreRecordedAndListedNewestFirst() {
        EggProductionActivity activity = start(EggProductionActivity.class, "产蛋");
        record(activity, "120", "", 6, 20);
        record(activity, "95", "", 2, 5);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.list);
        assertEquals(Arrays.asList("120 20/07/2024", "95 05/03/2024"), rows(list));
        // 120 + 95 = 215.
        assertEquals("产蛋总数: 215 个", total(activity));
        assertEquals(215, new EggProductionDBSQLiteHelper(activity).getEntryTotalEggs("一号鸡群"));

        record(activity, "", "", 7, 1);
        assertEquals("要填好所有空项", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("产蛋总数: 215 个", total(activity));
        assertEquals(Arrays.asList("95 05/03/2024"), deleteFirst(list));
    }

    @Test
    public void incomesAndExpensesShowOnlyTheirFlock() {
        IncomeDBSQLiteHelper incomes = new IncomeDBSQLiteHelper(RuntimeEnvironment.getApplication());
        // The fourth argument is the amount: 500 + 40 = 540 for 一号鸡群, while the 900 under 二号鸡群
        // must be left out.
        incomes.addIncome(new IncomeTB("01/03/2024", "一号鸡群", "鸡的销售", "500", "10", ""));
        incomes.addIncome(new IncomeTB("02/03/2024", "一号鸡群", "肥料销售", "40", "", ""));
        incomes.addIncome(new IncomeTB("03/03/2024", "二号鸡群", "蛋的销售", "900", "", "300"));
        TransactionDBSQLiteHelper expenses = new TransactionDBSQLiteHelper(RuntimeEnvironment.getApplication());
        // Of the two expenses, only the 300 stored under 一号鸡群 belongs to the flock these screens
        // are started for.
        expenses.addExpense(new ExpenseTB("04/03/2024", "饲料", "300", "一号鸡群"));
        expenses.addExpense(new ExpenseTB("05/03/2024", "疫苗", "70", "二号鸡群"));

        EntryIncomeDetailsActivity income = start(EntryIncomeDetailsActivity.class, "收入");
        assertEquals(Arrays.asList("鸡的销售 500 01/03/2024", "肥料销售 40 02/03/2024"),
                rows((ListView) income.findViewById(R.id.list)));
        assertEquals("总收入: 540", total(income));

        EntryExpenseDetailsActivity expense = start(EntryExpenseDetailsActivity.class, "成本");
        assertEquals(Arrays.asList("饲料 300 04/03/2024"), rows((ListView) expense.findViewById(R.id.list)));
        assertEquals("总成本: 300", total(expense));
    }
}

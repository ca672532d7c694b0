/*
 * Robolectric tests of the reminders created for a new flock. RegisterTask.saveTask stores one
 * task per future milestone of the flock's type and arms one alarm for each. A fired alarm reaches
 * a receiver that starts SchedulingService, which posts a notification whose tap opens
 * VaccinationActivity. Other tests check that a boot broadcast re-arms the alarms until they are
 * cancelled, and that a flock's details screen lists its tasks with relative due labels. All
 * checks go through the shadow AlarmManager, NotificationManager and PackageManager.
 */
package com.evderex.ztjtest;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import com.evderex.ztjtest.Activities.EntryDetailsActivity;
import com.evderex.ztjtest.Activities.StoreListsActivity;
import com.evderex.ztjtest.Activities.VaccinationActivity;
import com.evderex.ztjtest.Recievers.BootReceiver;
import com.evderex.ztjtest.Recievers.MyAlarmReceiver;
import com.evderex.ztjtest.Services.SchedulingService;
import com.evderex.ztjtest.databases.TaskDBSQLiteHelper;
import com.evderex.ztjtest.databaseutils.RegisterTask;
import com.evderex.ztjtest.databaseutils.TaskTB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.evderex.ztjtest.FlockRecordsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new flock's feeding and vaccination reminders: stored, alarmed, notified, listed. */
@RunWith(RobolectricTestRunner.class)
public class RemindersTest {

    /**
     * One day in milliseconds, 86,400,000; the L suffix makes the product a long.
     */
    static final long DAY = 24 * 3600 * 1000L;
    final Application app = RuntimeEnvironment.getApplication();

    /** Saves a flock of age 10 as NewEntryActivity's RegisterTaskAsync does. */
    boolean save(String name, String type) {
        // The flock's age is fixed at 10, so only the milestones after day 10 are expected to
        // become tasks.
        return new RegisterTask().saveTask(app, name, 10, type);
    }

    List<TaskTB> tasksOf(String name) {
        List<TaskTB> tasks = new ArrayList<>();
        // Tasks of every flock share one table, so they are filtered by the flock name stored as
        // each task's entry.
        for (TaskTB task : new TaskDBSQLiteHelper(app).getAllTasks()) {
            if (task.getEntry().equals(name)) tasks.add(task);
        }
        return tasks;
    }

    ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void aNewFlockStoresItsTasksOnceAndArmsEachFutureOne() {
        List<Integer> layer = Arrays.asList(14, 14, 15, 18, 21, 25, 28, 35, 49, 84, 112);
        List<Integer> broiler = Arrays.asList(14, 14, 15, 18, 21, 28, 29);
        String[] types = {"蛋鸡", "肉鸡", "白羽肉鸡", "白壳蛋鸡"};
        List<List<Integer>> days = Arrays.asList(layer, broiler, broiler, layer);
        int armed = 0;
        for (int i = 0; i < types.length; i++) {
            // now is read before the save, so each due time lies a whole number of days after it,
            // give or take the time the save itself takes.
            long now = System.currentTimeMillis();
            assertTrue(save("鸡群" + i, types[i]));
            // the age-day of each stored task's due time: the milestones after day 10, once each
            List<Integer> due = new ArrayList<>();
            for (TaskTB task : tasksOf("鸡群" + i)) {
                // A due time 4 days ahead gives 10 + round(4.0) = day 14; rounding absorbs the
                // milliseconds between now and the save.
                due.add(10 + (int) Math.round((Long.parseLong(task.getDueDate()) - now) / (double) DAY));
            }
            Collections.sort(due);
            // The sorted days must match the type's milestone list exactly, which also checks that
            // no task is stored twice.
            assertEquals(types[i], days.get(i), due);
            armed += due.size();
            // Each stored task arms one alarm, so the count of scheduled alarms grows by the
            // number of tasks for each flock saved.
            assertEquals(armed, alarms().getScheduledAlarms().size());
        }
        // An unrecognised type returns false and adds no task and no alarm.
        assertFalse(save("鸡群4", "火鸡"));
        assertEquals(0, tasksOf("鸡群4").size());
        assertEquals(armed, alarms().getScheduledAlarms().size());
    }

    @Test
    public void aMilestoneOnlyADayPastIsNotifiedInFiveMinutes() {
        long now = System.currentTimeMillis();
        // At age 15, the day-14 and day-15 milestones are already due rather than in the future.
        new RegisterTask().saveTask(app, "一号鸡群", 15, "蛋鸡");
        List<String> soon = new ArrayList<>();
        for (TaskTB task : tasksOf("一号鸡群")) {
            long due = Long.parseLong(task.getDueDate());
            // Tasks due within six minutes are the ones rescheduled to the near future; each must
            // still lie at least five minutes ahead.
            if (due < now + 6 * 60 * 1000) {
                assertTrue(due >= now + 5 * 60 * 1000);
                // The first two characters of each description mark whether the task was for
                // yesterday or is due now.
                soon.add(task.getDesc().substring(0, 2));
            }
        }
        // day 14's feed change and vaccine were yesterday, day 15's vaccine is today
        Collections.sort(soon);
        assertEquals(Arrays.asList("昨天", "昨天", "该为"), soon);

        // a broiler flock of age 2: both day-1 shots were yesterday
        new RegisterTask().saveTask(app, "二号鸡群", 2, "肉鸡");
        String shots = "";
        for (TaskTB task : tasksOf("二号鸡群")) {
            if (task.getDesc().startsWith("昨天")) shots += task.getDesc();
        }
        assertTrue(shots, shots.contains("新城疫-鸡传染性支气管炎二联苗-1日龄") && shots.contains("马立克氏疫苗-1日龄"));
    }

    /** Fires the earliest alarm and runs the service that its broadcast starts. */
    Notification fireNextAlarm() {
        ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        // Firing the alarm sends its broadcast; idling the main looper lets the receiver run and
        // start the service.
        alarms().fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SchedulingService.class.getName(), started.getComponent().getClassName());
        // The IntentService is created and its intent handled synchronously, so the notification
        // exists once this returns.
        Robolectric.buildIntentService(SchedulingService.class, started).create().handleIntent();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted under the task id carried in the service intent; -1 is only
        // the lookup default when that extra is missing.
        return shadowOf(manager).getNotification(started.getIntExtra("TASK_ID", -1));
    }

    VaccinationActivity open(Notification notification) {
        // The notification's content PendingIntent holds the intent a tap would send, and the
        // activity is built from that intent.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        return Robolectric.buildActivity(VaccinationActivity.class, tap).setup().get();
    }

    @Test
    public void anAlarmPostsTheTaskWhoseTapOpensIt() {
        save("一号鸡群", "肉鸡");
        Notification notification = fireNextAlarm();
        String message = shadowOf(notification).getContentText().toString();
        // The message names the flock and its type, taken from the saved task.
        assertTrue(message, message.contains("一号鸡群 鸡群(肉鸡)"));

        VaccinationActivity activity = open(notification);
        assertEquals("鸡群名称: 一号鸡群", text(activity, R.id.Ihead));
        assertEquals(message, text(activity, R.id.myBody));
        // The date shown is the stored date text of the flock's first task.
        assertEquals(tasksOf("一号鸡群").get(0).getDate(), text(activity, R.id.Idate));
        activity.findViewById(R.id.exitNotification).performClick();
        assertTrue(activity.isFinishing());

        // The screen is opened again because the previous instance was finished.
        activity = open(notification);
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_stores, 0);
        Intent stores = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreListsActivity.class.getName(), stores.getComponent().getClassName());
        // The stores shortcut passes 0 under the pos extra.
        assertEquals(0, stores.getIntExtra("pos", -1));
    }

    @Test
    public void eachTasksNotificationKeepsItsOwnMessage() {
        save("一号鸡群", "肉鸡");
        // The two earliest alarms belong to two different tasks of one flock.
        Notification first = fireNextAlarm(), second = fireNextAlarm();
        for (Notification n : Arrays.asList(first, second)) {
            // Each PendingIntent has to carry the same message as its own notification, so two
            // notifications must not end up sharing one extras set.
            assertEquals(shadowOf(n).getContentText().toString(),
                    shadowOf(n.contentIntent).getSavedIntent().getStringExtra("message"));
        }
        assertFalse(shadowOf(first).getContentText().equals(shadowOf(second).getContentText()));
    }

    @Test
    public void aBootArmsTheFutureTasksAgainUntilTheyAreCancelled() throws Exception {
        ComponentName boot = new ComponentName(app, BootReceiver.class);
        PackageManager pm = app.getPackageManager();
        // The boot receiver starts disabled, and saving a flock with tasks enables it.
        assertFalse(pm.getReceiverInfo(boot, PackageManager.MATCH_DISABLED_COMPONENTS).enabled);
        save("一号鸡群", "肉鸡");
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(boot));

        AlarmManager manager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Every alarm is cancelled through its PendingIntent, so the re-arming seen afterwards can
        // only come from the boot broadcast.
        for (ScheduledAlarm alarm : alarms().getScheduledAlarms()) manager.cancel(alarm.operation);
        assertEquals(0, alarms().getScheduledAlarms().size());
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // The boot receiver re-arms the flock's 7 future tasks, the 肉鸡 milestones after day 10.
        assertEquals(7, alarms().getScheduledAlarms().size());

        // cancelAlarm removes every armed alarm and disables the boot receiver again.
        new MyAlarmReceiver().cancelAlarm(app);
        assertEquals(0, alarms().getScheduledAlarms().size());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(boot));
    }

    @Test
    public void aFlocksScreenListsItsTasksAndOpensOne() {
        TaskDBSQLiteHelper db = new TaskDBSQLiteHelper(app);
        long now = System.currentTimeMillis();
        // Due times are stored as epoch-millisecond strings: the first task is an hour from now,
        // the second two days plus an hour from now, and the third belongs to another flock.
        db.addTask(new TaskTB("一号鸡群", "01/03/2024   08:00:00", "" + (now + 3600 * 1000), "该时期 一号鸡群 饲料为 生长期饲料"));
        db.addTask(new TaskTB("一号鸡群", "01/03/2024   08:00:00", "" + (now + 2 * DAY + 3600 * 1000), "该为 一号鸡群 免疫 鸡痘苗"));
        db.addTask(new TaskTB("二号鸡群", "01/03/2024   08:00:00", "" + (now + DAY), "该为 二号鸡群 免疫 鸡痘苗"));

        // The screen shows only the tasks of the flock passed as entryName.
        Intent intent = new Intent(app, EntryDetailsActivity.class)
                .putExtra("title", "Activities").putExtra("entryName", "一号鸡群");
        EntryDetailsActivity activity = Robolectric.buildActivity(EntryDetailsActivity.class, intent).setup().get();
        // The header counts the tasks labelled as due today.
        assertEquals("今日 (1)", text(activity, R.id.feedback));
        ListView list = (ListView) activity.findViewById(R.id.list);
        // Each row is the task's message followed by its due time relative to now, such as 今天 or 2
        // 天后.
        assertEquals(Arrays.asList("该时期 一号鸡群 饲料为 生长期饲料 今天", "该为 一号鸡群 免疫 鸡痘苗 2 天后"),
                FlockDetailsTest.rows(list));

        // Tapping a row opens VaccinationActivity with that task's name, relative date and message
        // as extras.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(VaccinationActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("一号鸡群", opened.getStringExtra("name"));
        assertEquals("2 天后", opened.getStringExtra("date"));
        assertEquals("该为 一号鸡群 免疫 鸡痘苗", opened.getStringExtra("message"));
    }

    @Test
    public void aFlockWithoutTasksSaysSo() {
        Intent intent = new Intent(app, EntryDetailsActivity.class).putExtra("entryName", "一号鸡群");
        EntryDetailsActivity activity = Robolectric.buildActivity(EntryDetailsActivity.class, intent).setup().get();
        // With no task stored for the flock, the feedback text reports that there are no
        // activities and the list stays empty.
        assertEquals("No activities.", text(activity, R.id.feedback));
        assertEquals(0, ((ListView) activity.findViewById(R.id.list)).getChildCount());
    }
}

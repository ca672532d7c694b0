/*
 * Schedules one RTC_WAKEUP alarm per task in TaskDBSQLiteHelper whose due time has not passed,
 * using a PendingIntent keyed by task id that targets this same receiver. When an alarm fires,
 * onReceive passes the task id to SchedulingService under a wake lock. setAlarm first deletes
 * past-due tasks and then enables BootReceiver; cancelAlarm cancels the alarms of future tasks and
 * disables BootReceiver. The db field is shared: setAlarm opens it and deletingFinishedTasks uses
 * it and closes it.
 */
package com.evderex.ztjtest.Recievers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.evderex.ztjtest.Services.SchedulingService;
import com.evderex.ztjtest.databases.TaskDBSQLiteHelper;
import com.evderex.ztjtest.databaseutils.TaskTB;

import java.util.List;

public class MyAlarmReceiver extends WakefulBroadcastReceiver {

	private AlarmManager alarmMgr;
	TaskDBSQLiteHelper db;

	// Triggered by the alarm; starts the service for the task
	@Override
	public void onReceive(Context context, Intent intent) {

		// TASK_ID is the extra that getPendingIntent put into the intent.
		int id = intent.getExtras().getInt("TASK_ID");
		Intent in = new Intent(context, SchedulingService.class).putExtra(
				"TASK_ID", id);
		// The wake lock stays held until the service calls completeWakefulIntent with this intent.
		startWakefulService(context, in);

	}

	public void setAlarm(Context context) {

		db = new TaskDBSQLiteHelper(context);
		// Read before the deletion, so the list still holds past-due tasks; the time check below
		// skips them.
		List<TaskTB> tasks = db.getAllTasks();
		// Relies on db having been set just above.
		deletingFinishedTasks();

		for (TaskTB tb : tasks) {
			
			// The due date is stored as a string of epoch milliseconds, and Long.valueOf throws if
			// it is not numeric.
			long time = Long.valueOf(tb.getDueDate());

			if (time >= System.currentTimeMillis()) { 

				setAlarmInner(context, tb);
			}

		}
		db.close();
		anableRestartCode(context);
	}

	public void setAlarmInner(Context context, TaskTB tb) {

		long time = Long.valueOf(tb.getDueDate());
		int id = tb.getId();
		// Set the alarm here.
		alarmMgr = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		
		// AlarmManager.set replaces any alarm with an equal PendingIntent, so calling setAlarm
		// again does not create a duplicate for the same task.
		alarmMgr.set(AlarmManager.RTC_WAKEUP, time, getPendingIntent(context, id));

	}

	public PendingIntent getPendingIntent(Context context, int id) {

		Intent intent = new Intent(context, MyAlarmReceiver.class).putExtra(
				"TASK_ID", id);

		// The task id is the request code, so task 7 gets its own PendingIntent, and
		// cancelAlarmInner can rebuild an equal one from the same id to cancel it.
		return PendingIntent.getBroadcast(context, id,
				intent, 0);
	}

	public void disableRestartCode(Context context) {

		ComponentName receiver = new ComponentName(context, BootReceiver.class);
		PackageManager pm = context.getPackageManager();

		pm.setComponentEnabledSetting(receiver,
				PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
				PackageManager.DONT_KILL_APP);
	}

	public void anableRestartCode(Context context) {

		ComponentName receiver = new ComponentName(context, BootReceiver.class);
		PackageManager pm = context.getPackageManager();

		pm.setComponentEnabledSetting(receiver,
				PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
				PackageManager.DONT_KILL_APP);
	}

	public void cancelAlarm(Context context) {

		db = new TaskDBSQLiteHelper(context);
		List<TaskTB> tasks = db.getAllTasks();

		for (TaskTB tb : tasks) {
			long time = Long.valueOf(tb.getDueDate());
			int id = tb.getId();
			// Only future tasks are cancelled, and BootReceiver is disabled for each of them; if
			// there are none, it stays enabled.
			if (time >= System.currentTimeMillis()) {
				cancelAlarmInner(context, id);
				disableRestartCode(context);
			}
		}
		db.close();
	}

	public void deletingFinishedTasks() {

		// Uses the db set by the caller and closes it when done.
		List<TaskTB> tasks = db.getAllTasks();
		for (TaskTB tb : tasks) {
			long time = Long.valueOf(tb.getDueDate());
			if (time < System.currentTimeMillis()) {
				db.deleteTask(tb);	
			}
		}
		db.close();
	}
	// Cancel alarms
	public void cancelAlarmInner(Context context, int id) {

		alarmMgr = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		// Cancels the alarm whose intent and request code match the one getPendingIntent builds
		// for this id.
		alarmMgr.cancel(getPendingIntent(context, id));
	}

}

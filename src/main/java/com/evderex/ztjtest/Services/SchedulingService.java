package com.evderex.ztjtest.Services;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.evderex.ztjtest.Activities.VaccinationActivity;
import com.evderex.ztjtest.R;
import com.evderex.ztjtest.Recievers.MyAlarmReceiver;
import com.evderex.ztjtest.databases.TaskDBSQLiteHelper;
import com.evderex.ztjtest.databaseutils.TaskTB;

/**
 * This {@code IntentService} loads the scheduled task whose id is passed in the intent
 * and shows a notification for it. Tapping the notification opens
 * {@link com.evderex.ztjtest.Activities.VaccinationActivity}.
 */
public class SchedulingService extends IntentService {
    private NotificationManager mNotificationManager;

    NotificationCompat.Builder builder;
    /**
     * Set in onHandleIntent before sendNotification runs, which reads it for the request code and
     * notification id.
     */
    int id;

    public SchedulingService() {
        super("SchedulingService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // get the task id
        id = intent.getExtras().getInt("TASK_ID");
        Log.i("TASK_ID: ", id +"");
        // access the database for this information
        TaskDBSQLiteHelper db = new TaskDBSQLiteHelper(this);
        TaskTB task = db.getTask(id);
        // build the notification and pass this info to the notification builder; a task deleted
        // since its alarm was set has none
        if (task != null)
            sendNotification(task.getDesc(), task.getEntry(), task.getDate());
        db.close();
        // Release the wake lock provided by the WakefulBroadcastReceiver.
        MyAlarmReceiver.completeWakefulIntent(intent);
    }

    /**
     * Put the task message into a notification and send it.
     * The message is shown in full in the notification's BigView.
     * @param msg the task message
     * @param entryName the task's entry name
     * @param entryDate the task's date
     */
    private void sendNotification(String msg, String entryName, String entryDate) {
        mNotificationManager = (NotificationManager)
                this.getSystemService(Context.NOTIFICATION_SERVICE);

        Bundle b = new Bundle();
        b.putString("name", entryName);
        b.putString("date", entryDate);
        b.putString("message", msg);
        Intent notificationIntent = new Intent(this, VaccinationActivity.class);
        notificationIntent.putExtras(b);

        // The task id serves as the request code. Intents that differ only in extras would
        // otherwise share one PendingIntent, so tasks would overwrite each other's name, date and
        // message. FLAG_UPDATE_CURRENT refreshes the extras when the same task fires again.
        PendingIntent contentIntent = PendingIntent.getActivity(this, id,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The light blinks cyan, 100 ms on and 3000 ms off.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.notification)
                        .setContentTitle("扬大养鸡手册提醒你")
                        .setAutoCancel(true)// remove notification once clicked
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(msg))
                        .setLights(Color.rgb(0, 255, 255), 100,3000)
                        .setContentText(msg);

        mBuilder.setDefaults(131);
        mBuilder.setContentIntent(contentIntent);
        // Posting under the task id replaces any notification still showing for the same task
        // rather than adding another.
        mNotificationManager.notify(id, mBuilder.build());
    }
}

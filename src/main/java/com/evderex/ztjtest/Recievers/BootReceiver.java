package com.evderex.ztjtest.Recievers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Alarms do not survive a reboot: once the device has booted, arms the future tasks again.
 * Disabled in the manifest until MyAlarmReceiver.setAlarm enables it.
 */
public class BootReceiver extends BroadcastReceiver {

	MyAlarmReceiver alarm = new MyAlarmReceiver();

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
			alarm.setAlarm(context);
		}
	}
}

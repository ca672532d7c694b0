package com.evderex.ztjtest.databases;

import android.content.Context;

/**
 * The live task store: the task table of TaskReflectionDBSQLiteHelper in a database of its own,
 * "TaskDB". Its tasks are the ones listed, alarmed and notified.
 */
public class TaskDBSQLiteHelper extends TaskReflectionDBSQLiteHelper {

    public TaskDBSQLiteHelper(Context context) {
        super(context, "TaskDB");
    }
}

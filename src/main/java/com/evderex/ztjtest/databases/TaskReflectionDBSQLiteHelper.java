package com.evderex.ztjtest.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.evderex.ztjtest.databaseutils.TaskTB;

import java.util.LinkedList;
import java.util.List;

/**
 * Wraps the "TaskReflectionDB" database with one task table. Every field except the autoincrement
 * id is TEXT NOT NULL.
 */
public class TaskReflectionDBSQLiteHelper extends SQLiteOpenHelper {

    // current version
    private static final int DATABASE_VERSION = 2;

    // Database Name
    private static final String DATABASE_NAME = "TaskReflectionDB";

    private static final String TABLE_TASK = "TaskReflection";
    private static final String DATE = "date";
    private static final String DUEDATE = "due";
    private static final String DESC = "desc";
    private static final String TID = "id";
    private static final String ENTRYNAME = "entry";
    /**
     * Same order as CREATE TABLE, so index 0 to 4 in getTask and in the SELECT * of getAllTasks
     * mean id, date, due, desc, entry. Keep the two in step.
     */
    private static final String[] COLUMNS = {
            TID,
            DATE,
            DUEDATE,
            DESC,
            ENTRYNAME};

    public TaskReflectionDBSQLiteHelper(Context context) {
        this(context, DATABASE_NAME);
    }

    protected TaskReflectionDBSQLiteHelper(Context context, String name) {
        super(context, name, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQL statement to create task table
        String CREATE_TASK_TABLE = "CREATE TABLE " + TABLE_TASK + " ("+
                TID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+
                DATE+" TEXT NOT NULL, "+
                DUEDATE+" TEXT NOT NULL, "+
                DESC+" TEXT NOT NULL, "+
                ENTRYNAME+" TEXT NOT NULL"+
                ");";

        // create table
        db.execSQL(CREATE_TASK_TABLE);
    }

    /**
     * Any version change drops every stored task and creates an empty table.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,
                          int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TASK);

        // create fresh task table
        this.onCreate(db);
    }

    //---------------------------------------------------------------------

    /**
     * Task operations: add, get, get all, delete
     */

    public void addTask(TaskTB task){
        //for logging
        Log.d("addTask", task.toString());

        // 1. get reference to writable DB
        SQLiteDatabase db = this.getWritableDatabase();

        // 2. create ContentValues to add key "column"/value
        ContentValues values = new ContentValues();
        // All four columns are NOT NULL. If any getter returns null, insert stores no row and
        // returns -1.
        values.put(DATE, task.getDate()); // get date
        values.put(DUEDATE, task.getDueDate()); // get due date
        values.put(DESC, task.getDesc()); // get description
        values.put(ENTRYNAME, task.getEntry()); // get entry

        // 3. insert
        db.insert(TABLE_TASK, // table
                null, //nullColumnHack
                values); // key/value -> keys = column names/ values = column values

        // 4. close
        db.close();
    }

    /**
     * Reads one task by its id, taking the columns in COLUMNS order.
     */
    public TaskTB getTask(int id){

        // 1. get reference to readable DB
        SQLiteDatabase db = this.getReadableDatabase();

        // 2. build query
        Cursor cursor = db.query(TABLE_TASK, // a. table
                COLUMNS, // b. column names
                " "+ TID +" = ?", // c. selections
                new String[] { String.valueOf(id) }, // d. selections args
                null, // e. group by
                null, // f. having
                null, // g. order by
                null); // h. limit

        // 3. if we got results get the first one, else there is no such task: null
        if (cursor != null && !cursor.moveToFirst()) {
            cursor.close();
            return null;
        }

        // 4. build task object
        TaskTB task = new TaskTB();
        task.setId(Integer.parseInt(cursor.getString(0)));
        task.setDate(cursor.getString(1));
        task.setDueDate(cursor.getString(2));
        task.setDesc(cursor.getString(3));
        task.setEntry(cursor.getString(4));
        cursor.close();

        //log
        Log.d("getTaskTB("+id+")", task.toString());

        // 5. return task
        return task;
    }

    /**
     * Returns every task in an unspecified order. The list is empty when the table has no rows.
     */
    public List<TaskTB> getAllTasks() {
        List<TaskTB> tasks = new LinkedList<>();

        // 1. build the query
        String query = "SELECT * FROM " + TABLE_TASK;

        // 2. get reference to writable DB
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        // 3. go over each row, build task and add it to list
        TaskTB task = null;
        if (cursor.moveToFirst()) {
            do {
                task = new TaskTB();
                task.setId(Integer.parseInt(cursor.getString(0)));
                task.setDate(cursor.getString(1));
                task.setDueDate(cursor.getString(2));
                task.setDesc(cursor.getString(3));
                task.setEntry(cursor.getString(4));

                tasks.add(task);
            } while (cursor.moveToNext());
        }
        cursor.close();

        Log.d("getAllTaskTB()", tasks.toString());

        // return tasks
        return tasks;
    }


    /**
     * Deletes by task.getId() only. The other fields of the passed object are not compared.
     */
    public void deleteTask(TaskTB task) {

        // 1. get reference to writable DB
        SQLiteDatabase db = this.getWritableDatabase();

        // 2. delete
        db.delete(TABLE_TASK,
                TID +" = ?",
                new String[] { String.valueOf(task.getId()) });

        // 3. close
        db.close();

        Log.d("deleteTask", task.toString());

    }

}

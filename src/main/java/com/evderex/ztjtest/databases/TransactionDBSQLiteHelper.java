package com.evderex.ztjtest.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.evderex.ztjtest.databaseutils.ExpenseTB;

import java.util.LinkedList;
import java.util.List;

/**
 * Wraps the "MyRecords" database, whose transactions table holds expenses. tentry is the only
 * nullable column, so rows may carry no entry.
 */
public class TransactionDBSQLiteHelper extends SQLiteOpenHelper {
    // Database table
    private static final String DATABASE_TABLE = "transactions";
    /**
     * Exists only during an upgrade to 5. The name must not match any live table, because the
     * upgrade drops it at the end.
     */
    private static final String DATABASE_TEMPTABLE = "TempOldExpenseTable";

    // current version
    private static final int DATABASE_VERSION = 5;

    // Database Name
    private static final String DATABASE_NAME = "MyRecords";

    // Table Columns names
    private static final String ROWTID = "tid";
    private static final String KEY_TDATE = "tdate";
    private static final String KEY_TENTRYID = "tentry";
    private static final String KEY_TTYPE = "ttype";
    /**
     * This string is the stored column name. Reads from existing databases depend on it as spelled
     * here.
     */
    private static final String KEY_TAMOUNT = "tamout";

    /**
     * Matches the CREATE TABLE order, so index 4 is the entry column both here and in SELECT *.
     */
    private static final String[] COLUMNS = {ROWTID, KEY_TDATE, KEY_TTYPE, KEY_TAMOUNT, KEY_TENTRYID};

    public TransactionDBSQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Must stay identical to the CREATE statement in onUpgrade. Otherwise fresh installs and
     * upgraded installs end up with different tables.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {


        // SQL statement to create Expenses table
        String CREATE_EXPENSE_TABLE = "CREATE TABLE " + DATABASE_TABLE + " ("+
                ROWTID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+
                KEY_TDATE+" TEXT NOT NULL, "+
                KEY_TTYPE+" TEXT NOT NULL, "+
                KEY_TAMOUNT+" TEXT NOT NULL, "+
                KEY_TENTRYID+" TEXT" +
                ");";

        // create table
        db.execSQL(CREATE_EXPENSE_TABLE);
    }

    /**
     * SQLiteOpenHelper runs this inside a transaction, so a failing statement rolls the whole
     * upgrade back. The rename has to come first because the new table reuses the same name.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,
                          int newVersion) {
        // Keep the old table aside so its rows can be copied over
        if (oldVersion < 5 && newVersion == 5) {
            db.execSQL("ALTER TABLE "+DATABASE_TABLE+" RENAME TO "+DATABASE_TEMPTABLE);
        }

        // Same schema as onCreate, now with the nullable entry column.
        db.execSQL("CREATE TABLE " + DATABASE_TABLE + " ("+
                ROWTID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+
                KEY_TDATE+" TEXT NOT NULL, "+
                KEY_TTYPE+" TEXT NOT NULL, "+
                KEY_TAMOUNT+" TEXT NOT NULL, "+
                KEY_TENTRYID+" TEXT" +
                ") ;");

        // Copy the old rows into the new table, leaving the entry column empty
        db.execSQL("INSERT INTO "+DATABASE_TABLE+"("+ROWTID+","+KEY_TDATE+","+KEY_TTYPE+","+KEY_TAMOUNT+" ) " +
                "SELECT "+ROWTID+","+KEY_TDATE+","+KEY_TTYPE+","+KEY_TAMOUNT+" FROM "+DATABASE_TEMPTABLE);

        // Dropped only after the copy. Copied rows keep their tid values and have a null tentry.
        db.execSQL("DROP TABLE "+DATABASE_TEMPTABLE);

    }

    //---------------------------------------------------------------------

    /**
     * CRUD operations (create "add", read "get", update, delete) expense + get all expenses + delete all expenses
     */

    public void addExpense(ExpenseTB expense){
        //for logging
        Log.d("addTask", expense.toString());

        // 1. get reference to writable DB
        SQLiteDatabase db = this.getWritableDatabase();

        // 2. create ContentValues to add key "column"/value
        ContentValues values = new ContentValues();
        // Date, type and amount are NOT NULL. The entry may be null and is stored as NULL.
        values.put(KEY_TDATE, expense.getDate()); // get date
        values.put(KEY_TTYPE, expense.getExpense()); // get type
        values.put(KEY_TAMOUNT, expense.getAmount()); // get money
        values.put(KEY_TENTRYID, expense.getKEY_TENTRY()); // get entry

        // 3. insert
        db.insert(DATABASE_TABLE, // table
                null, //nullColumnHack
                values); // key/value -> keys = column names/ values = column values

        Log.d("NewExpenses()", expense.toString());

        // 4. close
        db.close();
    }

    /**
     * Reads one expense by tid, taking the columns in COLUMNS order.
     */
    public ExpenseTB getExpense(int id){

        // 1. get reference to readable DB
        SQLiteDatabase db = this.getReadableDatabase();

        // 2. build query
        Cursor cursor = db.query(DATABASE_TABLE, // a. table
                COLUMNS, // b. column names
                " "+ROWTID+" = ?", // c. selections
                new String[] { String.valueOf(id) }, // d. selections args
                null, // e. group by
                null, // f. having
                null, // g. order by
                null); // h. limit

        // 3. if we got results get the first one, else there is no such expense: null
        if (cursor != null && !cursor.moveToFirst()) {
            cursor.close();
            return null;
        }

        // 4. build expense object
        ExpenseTB expense = new ExpenseTB();
        expense.setId(Integer.parseInt(cursor.getString(0)));
        expense.setDate(cursor.getString(1));
        expense.setExpense(cursor.getString(2));
        expense.setAmount(cursor.getString(3));

        // If reading index 4 throws, the exception is swallowed and the entry stays at the
        // object's default.
        try {
            expense.setKEY_TENTRY(cursor.getString(4));
        } catch (Exception e) {

        }
        cursor.close();

        //log
        Log.i("getExpense("+id+")", expense.toString());

        // 5. return expense
        return expense;
    }

    /**
     * Returns all expenses. A null entry, such as on rows copied during the upgrade to 5, is
     * reported as "Unknown".
     */
    public List<ExpenseTB> getAllExpenses() {
        List<ExpenseTB> expenses = new LinkedList<>();

        // 1. build the query
        String query = "SELECT * FROM " + DATABASE_TABLE;

        // 2. get reference to writable DB
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        // 3. go over each row, build expense and add it to list
        ExpenseTB expense = null;
        if (cursor.moveToFirst()) {
            do {
                expense = new ExpenseTB();
                expense.setId(Integer.parseInt(cursor.getString(0)));
                expense.setDate(cursor.getString(1));
                expense.setExpense(cursor.getString(2));
                expense.setAmount(cursor.getString(3));

                try {
                    expense.setKEY_TENTRY(cursor.getString(4) != null ? cursor.getString(4): "Unknown");
                } catch (Exception e) {

                }

                // Add expense to list
                expenses.add(expense);
            } while (cursor.moveToNext());
        }
        cursor.close();

        Log.d("getAllExpenses()", expenses.toString());

        // return expenses
        return expenses;
    }

    /**
     * Sums tamout over all rows, with SQLite's text-to-int conversion: "40" and "9.99" give 49.
     * Returns 0 on an empty table.
     */
    public int getTotalExpense() {
        int total = 0;

        String[] projection = {
                ROWTID,
                KEY_TDATE,
                KEY_TTYPE,
                KEY_TAMOUNT  // The column to measure
        };

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(DATABASE_TABLE, // a. table
                projection, // b. column names
                null, // c. selections
                null, // d. selections args
                null, // e. group by
                null, // f. having
                null); // g. order by

        int colID= cursor.getColumnIndex(KEY_TAMOUNT);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            total += cursor.getInt(colID);
            cursor.moveToNext();
        }
        cursor.close();

        db.close();
        // return total
        return total;
    }

    /**
     * Returns rows whose tentry equals Bid exactly. NULL = ? is never true, so rows with no entry
     * are never returned here.
     */
    public List<ExpenseTB> getAllBatchExpenses(String Bid) {
        List<ExpenseTB> records = new LinkedList<>();

        // 2. get reference to writable DB
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(DATABASE_TABLE, // a. table
                COLUMNS, // b. column names
                " "+ KEY_TENTRYID +" = ?", // c. selections
                new String[] { Bid }, // d. selections args
                null, // e. group by
                null, // f. having
                null, // g. order by
                null); // h. limit

        // 3. go over each row, build expense and add it to list
        ExpenseTB expense = null;
        if (cursor.moveToFirst()) {
            do {
                expense = new ExpenseTB();
                expense.setId(Integer.parseInt(cursor.getString(0)));
                expense.setDate(cursor.getString(1));
                expense.setExpense(cursor.getString(2));
                expense.setAmount(cursor.getString(3));


                try {
                    expense.setKEY_TENTRY( cursor.getString(4));
                } catch (Exception e) {

                }

                // Add expense to list
                records.add(expense);
            } while (cursor.moveToNext());
        }
        cursor.close();

        Log.d("getAllBatchExpenses()", records.toString());

        // return expenses
        return records;
    }

    /**
     * Sums tamout for one entry. Rows with a null tentry never match and are left out of the
     * total.
     */
    public int getEntryTotalExpense(String entry) {
        int total = 0;

        String[] projection = {
                ROWTID,
                KEY_TDATE,
                KEY_TTYPE,
                KEY_TAMOUNT, // The column to measure
                KEY_TENTRYID
        };

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(DATABASE_TABLE, // a. table
                projection, // b. column names
                " "+KEY_TENTRYID+" = ?", // c. selections
                new String[] { entry }, // d. selections args
                null, // e. group by
                null, // f. having
                null); // g. order by

        int colID= cursor.getColumnIndex(KEY_TAMOUNT);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            total += cursor.getInt(colID);
            cursor.moveToNext();
        }
        cursor.close();

        db.close();
        // return total
        return total;
    }

    /**
     * Changes only tamout, on the row whose tid equals record.getId(). Returns how many rows
     * changed, 0 if none matched.
     */
    public int updateExpenseRecord(ExpenseTB record) {

        // 1. get reference to writable DB
        SQLiteDatabase db = this.getWritableDatabase();

        // 2. create ContentValues to add key "column"/value
        ContentValues values = new ContentValues();
        values.put(KEY_TAMOUNT, record.getAmount()); // get Amount

        Log.d("update Expense", values.toString());

        // 3. updating row
        return db.update(DATABASE_TABLE, //table
                values, // column/value
                ROWTID+" = ?", // selections
                new String[] { String.valueOf(record.getId()) }); //selection args

    }

    /**
     * Deletes by expense.getId(). A missing row is not an error.
     */
    public void deleteExpense(ExpenseTB expense) {

        // 1. get reference to writable DB
        SQLiteDatabase db = this.getWritableDatabase();

        // 2. delete
        db.delete(DATABASE_TABLE,
                ROWTID +" = ?",
                new String[] { String.valueOf(expense.getId()) });

        // 3. close
        db.close();

        Log.d("deleteExpense", expense.toString());

    }

    /**
     * Empties the table but keeps it. Because of AUTOINCREMENT, new tids continue above the
     * largest ever issued.
     */
    public void deleteAllExpenses() {

        // 1. get reference to writable DB
        SQLiteDatabase db = this.getWritableDatabase();

        // 2. delete
        db.delete(DATABASE_TABLE,
                null,
                null);

        // 3. close
        db.close();

        Log.i("deleteAllExpenses", " ");

    }

}

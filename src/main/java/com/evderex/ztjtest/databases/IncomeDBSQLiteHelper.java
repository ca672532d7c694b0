package com.evderex.ztjtest.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.evderex.ztjtest.databaseutils.IncomeTB;

import java.util.LinkedList;
import java.util.List;

/**
 * Wraps the "MyIncomes" database, which holds a single income table. Every column except the id is
 * TEXT, amounts and counts included, so the totals below depend on SQLite turning that text into a
 * number when it is read with getInt.
 */
public class IncomeDBSQLiteHelper extends SQLiteOpenHelper {

    // Database table
    private static final String DATABASE_TABLE = "income";

    // current version
    private static final int DATABASE_VERSION = 4;

    // Database Name
    private static final String DATABASE_NAME = "MyIncomes";

    // Table Columns names
    private static final String ROWTID = "income_id";
    /**
     * These strings are the stored column names. Changing one makes queries against an existing
     * database miss the column until a version bump rebuilds the table.
     */
    private static final String KEY_IDATE = "income_date";
    private static final String KEY_IBATCH = "income_batch";
    private static final String KEY_ITYPE = "income_type";
    private static final String KEY_IAMOUNT = "income_amount";
    private static final String KEY_SOLD = "number_sold";
    private static final String KEY_EGGSOLD = "number_eggsold";

    /**
     * This order fixes the cursor indexes 0 to 6 that getIncome, getAllBatchIncomes and
     * getTypeIncomesDetails read by position. It also matches the CREATE TABLE order that SELECT *
     * follows. Reordering it hands values to the wrong setters.
     */
    private static final String[] COLUMNS = {ROWTID,KEY_IDATE,KEY_IBATCH,KEY_ITYPE,KEY_IAMOUNT,KEY_SOLD,KEY_EGGSOLD};

    /**
     * When this version differs from the version stored in the file, onUpgrade runs on the next
     * open.
     */
    public IncomeDBSQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs only when the database file is first created, on the first getWritableDatabase or
     * getReadableDatabase call.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQL statement to create income table
        String CREATE_INCOME_TABLE = "CREATE TABLE " + DATABASE_TABLE + " ("+
                ROWTID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+
                KEY_IDATE+" TEXT NOT NULL, "+
                KEY_IBATCH+" TEXT NOT NULL, "+
                KEY_ITYPE+" TEXT NOT NULL, "+
                KEY_IAMOUNT+" TEXT NOT NULL, "+
                KEY_SOLD+" TEXT NOT NULL, "+
                KEY_EGGSOLD+" TEXT NOT NULL"+
                ");";

        // create table
        db.execSQL(CREATE_INCOME_TABLE);
    }

    /**
     * Any version change drops the table and recreates it, whatever oldVersion is. Raising
     * DATABASE_VERSION therefore deletes every stored income.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,
                          int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);

        // create fresh  table
        this.onCreate(db);
    }

    //---------------------------------------------------------------------

    /**
     * CRUD operations (create "add", read "get", update, delete) income + get all incomes + delete all incomes
     */

    public void addIncome(IncomeTB income){
        //for logging
        Log.d("addIncome", income.toString());

        // 1. get reference to writable DB
        SQLiteDatabase db = this.getWritableDatabase();

        // 2. create ContentValues to add key "column"/value
        ContentValues values = new ContentValues();
        // All six columns are NOT NULL. If any getter returns null, SQLiteDatabase.insert stores
        // nothing and returns -1 instead of throwing.
        values.put(KEY_IDATE, income.getKEY_IDATE()); // get date
        values.put(KEY_IBATCH, income.getKEY_IBATCH()); // get batch
        values.put(KEY_ITYPE, income.getKEY_ITYPE()); // get type
        values.put(KEY_IAMOUNT, income.getKEY_IAMOUNT()); // get money
        values.put(KEY_SOLD, income.getKEY_SOLD()); // get number sold
        values.put(KEY_EGGSOLD, income.getKEY_EGGSOLD()); // get number eggs sold

        // 3. insert
        db.insert(DATABASE_TABLE, // table
                null, //nullColumnHack
                values); // key/value -> keys = column names/ values = column values

        // 4. close
        db.close();
    }

    /**
     * Looks up one income by income_id and reads its columns by position, in COLUMNS order.
     */
    public IncomeTB getIncome(int id){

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

        // 3. if we got results get the first one, else there is no such income: null
        if (cursor != null && !cursor.moveToFirst()) {
            cursor.close();
            return null;
        }

        // 4. build income object
        IncomeTB newIncome = new IncomeTB();
        // income_id is an INTEGER, and getString returns its decimal text, so parseInt gives back
        // the same id.
        newIncome.setId(Integer.parseInt(cursor.getString(0)));
        newIncome.setKEY_IDATE(cursor.getString(1));
        newIncome.setKEY_IBATCH(cursor.getString(2));
        newIncome.setKEY_ITYPE(cursor.getString(3));
        newIncome.setKEY_IAMOUNT(cursor.getString(4));
        newIncome.setKEY_SOLD(cursor.getString(5));
        newIncome.setKEY_EGGSOLD(cursor.getString(6));
        cursor.close();

        //log
        Log.i("getIncome("+id+")", newIncome.toString());

        // 5. return income
        return newIncome;
    }

    /**
     * Returns every income row in an unspecified order. The list is empty when the table is empty.
     */
    public List<IncomeTB> getAllIncomes() {
        List<IncomeTB> Incomes = new LinkedList<>();

        // 1. build the query
        String query = "SELECT * FROM " + DATABASE_TABLE;

        // 2. get reference to writable DB
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        // 3. go over each row, build income and add it to list
        IncomeTB newIncome = null;
        if (cursor.moveToFirst()) {
            do {
                newIncome = new IncomeTB();
                newIncome.setId(Integer.parseInt(cursor.getString(0)));
                newIncome.setKEY_IDATE(cursor.getString(1));
                newIncome.setKEY_IBATCH(cursor.getString(2) != null ? cursor.getString(2): "Unknown");
                newIncome.setKEY_ITYPE(cursor.getString(3));
                newIncome.setKEY_IAMOUNT(cursor.getString(4));
                newIncome.setKEY_SOLD(cursor.getString(5));
                newIncome.setKEY_EGGSOLD(cursor.getString(6));


                // Add income to list
                Incomes.add(newIncome);
            } while (cursor.moveToNext());
        }
        cursor.close();

        Log.d("getAllIncomes()", Incomes.toString());

        // return incomes
        return Incomes;
    }

    /**
     * Returns incomes whose income_batch equals Bid exactly. The default binary comparison makes
     * the match case-sensitive, so "B1" does not match "b1".
     */
    public List<IncomeTB> getAllBatchIncomes(String Bid) {
        List<IncomeTB> records = new LinkedList<IncomeTB>();

        // 2. get reference to writable DB
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(DATABASE_TABLE, // a. table
                COLUMNS, // b. column names
                " "+KEY_IBATCH+" = ?", // c. selections
                new String[] { Bid }, // d. selections args
                null, // e. group by
                null, // f. having
                null, // g. order by
                null); // h. limit

        // 3. go over each row, build income and add it to list
        IncomeTB incomeTB = null;
        if (cursor.moveToFirst()) {
            do {
                incomeTB = new IncomeTB();
                incomeTB.setId(Integer.parseInt(cursor.getString(0)));
                incomeTB.setKEY_IDATE(cursor.getString(1));
                incomeTB.setKEY_IBATCH(cursor.getString(2) != null ? cursor.getString(2): "Unknown");
                incomeTB.setKEY_ITYPE(cursor.getString(3));
                incomeTB.setKEY_IAMOUNT(cursor.getString(4));
                incomeTB.setKEY_SOLD(cursor.getString(5));
                incomeTB.setKEY_EGGSOLD(cursor.getString(6));

                // Add income to list
                records.add(incomeTB);
            } while (cursor.moveToNext());
        }
        cursor.close();

        Log.d("getAllBatchIncomes()", records.toString());

        // return incomes
        return records;
    }

    /**
     * Filters on income_id, not on batch or type, so Bid must be a row id as text. The INTEGER
     * column converts "5" to 5 before comparing, so it matches row 5. Since income_id is the
     * primary key, the list holds at most one record.
     */
    public List<IncomeTB> getTypeIncomesDetails(String Bid) {
        List<IncomeTB> records = new LinkedList<IncomeTB>();

        // 2. get reference to writable DB
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(DATABASE_TABLE, // a. table
                COLUMNS, // b. column names
                " "+ROWTID+" = ?", // c. selections
                new String[] { Bid }, // d. selections args
                null, // e. group by
                null, // f. having
                null, // g. order by
                null); // h. limit

        // 3. go over each row, build income and add it to list
        IncomeTB incomeTB;
        if (cursor.moveToFirst()) {
            do {
                incomeTB = new IncomeTB();
                incomeTB.setId(Integer.parseInt(cursor.getString(0)));
                incomeTB.setKEY_IDATE(cursor.getString(1));
                incomeTB.setKEY_IBATCH(cursor.getString(2) != null ? cursor.getString(2): "Unknown");
                incomeTB.setKEY_ITYPE(cursor.getString(3));
                incomeTB.setKEY_IAMOUNT(cursor.getString(4));
                incomeTB.setKEY_SOLD(cursor.getString(5));
                incomeTB.setKEY_EGGSOLD(cursor.getString(6));

                // Add income to list
                records.add(incomeTB);
            } while (cursor.moveToNext());
        }
        cursor.close();

        Log.d("gettypeIncomesDetails()", records.toString());

        // return incomes
        return records;
    }

    /**
     * Sums income_amount over all rows. getInt converts text the way SQLite casts: "100", "25.9"
     * and "x" add up to 100 + 25 + 0 = 125. The sum is a Java int and wraps past
     * Integer.MAX_VALUE.
     */
    public int getTotalIncome() {
        int total = 0;

        // Only income_amount is read. It is found by name, so the other projected columns and
        // their order do not affect the result.
        String[] projection = {
                ROWTID,
                KEY_IDATE,
                KEY_IBATCH,
                KEY_ITYPE,
                KEY_IAMOUNT // The column to measure
        };

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(DATABASE_TABLE, // a. table
                projection, // b. column names
                null, // c. selections
                null, // d. selections args
                null, // e. group by
                null, // f. having
                null); // g. order by

        int colID= cursor.getColumnIndex(KEY_IAMOUNT);
        // On an empty result moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and 0 is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            total += cursor.getInt(colID);
            cursor.moveToNext();
        }
        cursor.close();

        // Closes the connection this helper shares. The next getWritableDatabase call opens a new
        // one.
        db.close();
        // return total
        return total;
    }

    /**
     * Same sum as getTotalIncome, restricted to rows whose income_batch equals entry exactly.
     * Returns 0 when no row matches.
     */
    public int getEntryTotalIncome(String entry) {
        int total = 0;

        String[] projection = {
                ROWTID,
                KEY_IDATE,
                KEY_IBATCH,
                KEY_ITYPE,
                KEY_IAMOUNT, // The column to measure
                KEY_SOLD
        };

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(DATABASE_TABLE, // a. table
                projection, // b. column names
                " "+KEY_IBATCH+" = ?", // c. selections
                new String[] { entry }, // d. selections args
                null, // e. group by
                null, // f. having
                null); // g. order by

        int colID= cursor.getColumnIndex(KEY_IAMOUNT);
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
     * Changes only income_amount. Date, batch, type and both sold counts keep their stored
     * values. The row is chosen by getROWTID(). The return value is the number of rows
     * changed, 0 when no id matches.
     */
    public int updateRecord(IncomeTB income) {

        // 1. get reference to writable DB
        SQLiteDatabase db = this.getWritableDatabase();

        // 2. create ContentValues to add key "column"/value
        ContentValues values = new ContentValues();
        values.put(KEY_IAMOUNT, income.getKEY_IAMOUNT()); // get Amount

        Log.d("updateIncome", values.toString());

        // 3. updating row
        return db.update(DATABASE_TABLE, //table
                values, // column/value
                ROWTID+" = ?", // selections
                new String[] { String.valueOf(income.getROWTID()) }); //selection args

    }

    /**
     * Removes the row whose income_id equals income.getId(). If no row matches, nothing happens
     * and no error is raised.
     */
    public void deleteIncome(IncomeTB income) {

        // 1. get reference to writable DB
        SQLiteDatabase db = this.getWritableDatabase();

        // 2. delete
        db.delete(DATABASE_TABLE,
                ROWTID+" = ?",
                new String[] { String.valueOf(income.getId()) });

        // 3. close
        db.close();

        Log.d("deleteIncome", income.toString());

    }

    /**
     * A null where clause deletes every row but keeps the table. Because of AUTOINCREMENT, later
     * ids continue after the highest id ever used instead of restarting at 1.
     */
    public void deleteAllIncomes() {

        // 1. get reference to writable DB
        SQLiteDatabase db = this.getWritableDatabase();

        // 2. delete
        db.delete(DATABASE_TABLE,
                null,
               null);

        // 3. close
        db.close();

        Log.i("deleteAllIncomes", " ");

    }

    /**
     * Sums number_sold for one batch, with the same text-to-int conversion and int range as
     * getTotalIncome. Returns 0 for an unknown batch.
     */
    public int getEntryTotalSold(String entry) {
        int BirdsSold = 0;

        String[] projection = {
                ROWTID,
                KEY_IDATE,
                KEY_IBATCH,
                KEY_ITYPE,
                KEY_IAMOUNT,
                KEY_SOLD // The column to measure
        };

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(DATABASE_TABLE, // a. table
                projection, // b. column names
                " "+KEY_IBATCH+" = ?", // c. selections
                new String[] { entry }, // d. selections args
                null, // e. group by
                null, // f. having
                null); // g. order by

        int colID= cursor.getColumnIndex(KEY_SOLD);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            BirdsSold += cursor.getInt(colID);
            cursor.moveToNext();
        }
        cursor.close();

        Log.d("EntrySoldBirds()", "="+ BirdsSold);
        db.close();
        // return total sold
        return BirdsSold;
    }

    /**
     * Sums number_eggsold for one batch. Text such as "12 eggs" counts as 12, and non-numeric text
     * counts as 0.
     */
    public int getEntryTotalEggsSold(String entry) {
        int EggsSold = 0;

        String[] projection = {
                ROWTID,
                KEY_IDATE,
                KEY_IBATCH,
                KEY_ITYPE,
                KEY_IAMOUNT,
                KEY_SOLD,
                KEY_EGGSOLD // The column to measure
        };

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(DATABASE_TABLE, // a. table
                projection, // b. column names
                " "+KEY_IBATCH+" = ?", // c. selections
                new String[] { entry }, // d. selections args
                null, // e. group by
                null, // f. having
                null); // g. order by

        int colID= cursor.getColumnIndex(KEY_EGGSOLD);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            EggsSold += cursor.getInt(colID);
            cursor.moveToNext();
        }
        cursor.close();

        Log.d("EntrySoldEggs()", "="+ EggsSold);
        db.close();
        // return total eggs sold
        return EggsSold;
    }

}

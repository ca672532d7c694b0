/*
 * Stores death entries in their own SQLite database, one row per event, tied to a batch by the eid
 * text. Callers add a row from a DeathTB, list a batch's rows newest first, total the deaths for a
 * batch, or delete one row by its numeric id. Each method gets its own database handle, so no call
 * order is needed beyond building the helper with a Context.
 */
package com.evderex.ztjtest.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.evderex.ztjtest.databaseutils.DeathTB;

import java.util.LinkedList;
import java.util.List;

public class DeathRecordsDBSQLiteHelper extends SQLiteOpenHelper{

	private static final int DATABASE_VERSION = 1;

	private static final String DATABASE_NAME = "death_db";
	
	public static final String TABLE_DEATHRECORDS = "deathrecords_tb";
	public static final String ENTRY_ID = "eid";
	public static final String ID = "id";
	public static final String BIRDS_DIED = "dead_birds";
	public static final String DEATH_CAUSE = "death_cause";
	public static final String DEATH_DATE = "death_date";
	public static final String DEATH_MSDATE = "death_msdate";

	/**
	 * getAllBatchDeaths reads by position in this order: 0 id, 1 eid, 2 dead_birds, 3 death_cause,
	 * 4 death_date. death_msdate is left out.
	 */
	public String[] deathColumns = {ID, ENTRY_ID, BIRDS_DIED, DEATH_CAUSE, DEATH_DATE};

	
	public DeathRecordsDBSQLiteHelper( Context context){

		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Every column but id is TEXT NOT NULL, so counts and dates are stored as strings. SQLite
		// assigns id on insert.
		String CREATE_RECORDS_TABLE = "CREATE TABLE " + TABLE_DEATHRECORDS + " (" +
				ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + ENTRY_ID + " TEXT NOT NULL, " + BIRDS_DIED + 
				" TEXT NOT NULL, "  + DEATH_CAUSE + " TEXT NOT NULL, " + DEATH_DATE + " TEXT NOT NULL, " 
				+ DEATH_MSDATE + " TEXT NOT NULL);";

		db.execSQL(CREATE_RECORDS_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change drops the table with all its rows and recreates it empty.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_DEATHRECORDS);
		onCreate(db);
	}

	public void addEntryDeathRecord(DeathTB record){

		Log.i("addRecord", record.toString());
		//Get database to write
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(ENTRY_ID, record.getKEY_DBATCH());

		values.put(BIRDS_DIED, record.getKEY_NUMBER());
		values.put(DEATH_CAUSE, record.getKEY_DCAUSE());
		values.put(DEATH_DATE, record.getKEY_DDATE());
		values.put(DEATH_MSDATE, record.getKEY_DMDATE());
		// If a NOT NULL column is given null, insert returns -1 instead of throwing, and that
		// result is not checked here.
		db.insert(TABLE_DEATHRECORDS, null, values);
		db.close();
	}
		public List<DeathTB> getAllBatchDeaths(String entry){
		List<DeathTB> deaths = new LinkedList<DeathTB>();


		//Obtain database
		SQLiteDatabase db = this.getWritableDatabase();

		// Sorting uses death_msdate, compared as text because the column is TEXT. The sort column
		// is not read back, so setKEY_DMDATE is never called here. A batch with no rows gives an
		// empty list.
		Cursor cursor =
				db.query(TABLE_DEATHRECORDS, deathColumns, " eid = ?", new String[]{entry}, null, null, "death_msdate DESC ", null);
		
		if (cursor.moveToFirst()) {
			do {
				DeathTB death = new DeathTB();
				death.setROWDID(Integer.parseInt(cursor.getString(0)));
				death.setKEY_DBATCH(cursor.getString(1));
				death.setKEY_NUMBER(cursor.getString(2));
				death.setKEY_DCAUSE(cursor.getString(3));
				death.setKEY_DDATE(cursor.getString(4));

				// Add record to records
				deaths.add(death);
			} while (cursor.moveToNext());
		}
		cursor.close();

		Log.d("getAllBatchDeaths()", deaths.toString());

		return deaths;
	}

	public int getEntryTotalDead(String batch) {

		String[] column = {ID, ENTRY_ID, BIRDS_DIED, DEATH_CAUSE, DEATH_DATE};

		int allDeaths = 0;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.query(TABLE_DEATHRECORDS, column, " eid = ?",
				new String[]{batch}, null, null, null);

		// loop through cursor
		int q = cursor.getColumnIndex("dead_birds");
		cursor.moveToFirst();

		while (!(cursor.isAfterLast())) {

			// dead_birds is TEXT but is read with getInt, so SQLite converts each value; counts 3
			// and 5 sum to 8. A batch with no rows returns 0, because after moveToFirst the cursor
			// is already after the last row.
			allDeaths += cursor.getInt(q);
			cursor.moveToNext();
		}
		cursor.close();

		db.close();
		return allDeaths;
	}

	/**
	 * Only the row id of record is used to find the row; its other fields are ignored.
	 */
	public void deleteDeathRecord(DeathTB record) {

		//Get database to write
		SQLiteDatabase db = this.getWritableDatabase();

		// Delete by ID
		db.delete(TABLE_DEATHRECORDS, ID + " = ?",
				new String[] { String.valueOf(record.getROWDID()) });
		db.close();

		Log.d("deleteRecord", "ID " + record.getROWDID());

	}

}

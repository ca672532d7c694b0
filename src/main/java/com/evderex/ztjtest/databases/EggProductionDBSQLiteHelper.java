/*
 * Keeps egg counts per batch in a separate SQLite database and reuses DeathTB to carry them.
 * KEY_DBATCH holds the batch eid, KEY_NUMBER the count, KEY_DDATE the date and KEY_DMDATE the sort
 * time; KEY_DCAUSE is not used. Rows can be added, listed newest first, summed per batch, changed
 * in count only, or deleted by id, given either a DeathTB or a raw id string.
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

public class EggProductionDBSQLiteHelper extends SQLiteOpenHelper{

	private static final int DATABASE_VERSION = 1;

	private static final String DATABASE_NAME = "eggproduction_db";
	
	public static final String TABLE_EGGPRODUCTION = "eggproduction_tb";
	public static final String MSDATE = "msdate";
	public static final String ENTRY_ID = "eid";
	public static final String ID = "id";
	public static final String NUMBER = "number";
	public static final String DATE = "date";

	/**
	 * getAllBatchEggProduction reads by position in this order: 0 id, 1 eid, 2 number, 3 date, 4
	 * msdate.
	 */
	public String[] Columns = {ID, ENTRY_ID, NUMBER, DATE, MSDATE};

	
	public EggProductionDBSQLiteHelper( Context context){

		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Same layout as the death table without the cause column. Every value except id is TEXT
		// NOT NULL.
		String CREATE_RECORDS_TABLE = "CREATE TABLE " + TABLE_EGGPRODUCTION + " (" +
				ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + ENTRY_ID + " TEXT NOT NULL, " + NUMBER +
				" TEXT NOT NULL, "  + DATE + " TEXT NOT NULL, " + MSDATE + " TEXT NOT NULL);";

		db.execSQL(CREATE_RECORDS_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Changing the version discards every stored egg row.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_EGGPRODUCTION);
		onCreate(db);
	}

	public void addEntryEggProduction(DeathTB record){

		Log.i("addRecord", record.toString());
		//Get database to write
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(ENTRY_ID, record.getKEY_DBATCH());

		values.put(NUMBER, record.getKEY_NUMBER());
		values.put(DATE, record.getKEY_DDATE());
		values.put(MSDATE, record.getKEY_DMDATE());
		// An insert failure, such as a null getter result in a NOT NULL column, returns -1 here,
		// and that result is not checked.
		db.insert(TABLE_EGGPRODUCTION, null, values);
		db.close();
	}
		public List<DeathTB> getAllBatchEggProduction(String entry){
		List<DeathTB> eggRecords = new LinkedList<DeathTB>();


		//Obtain database
		SQLiteDatabase db = this.getWritableDatabase();

		// msdate sets the order, compared as text, but is not copied into the record. Only id,
		// eid, number and date reach each DeathTB. A batch with no rows gives an empty list.
		Cursor cursor =
				db.query(TABLE_EGGPRODUCTION, Columns, " eid = ?", new String[]{entry}, null, null, "msdate DESC ", null);

		if (cursor.moveToFirst()) {
			do {
				DeathTB eggRecord = new DeathTB();
				eggRecord.setROWDID(Integer.parseInt(cursor.getString(0)));
				eggRecord.setKEY_DBATCH(cursor.getString(1));
				eggRecord.setKEY_NUMBER(cursor.getString(2));
				eggRecord.setKEY_DDATE(cursor.getString(3));

				// Add record to records
				eggRecords.add(eggRecord);
			} while (cursor.moveToNext());
		}
		cursor.close();

		Log.d("getAllBatchDeaths()", eggRecords.toString());

		return eggRecords;
	}

	public int getEntryTotalEggs(String batch) {

		String[] column = {ID, ENTRY_ID, NUMBER, DATE};

		int allEggs = 0;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.query(TABLE_EGGPRODUCTION, column, " eid = ?",
				new String[]{batch}, null, null, null);

		// loop through cursor
		int q = cursor.getColumnIndex("number");
		cursor.moveToFirst();

		while (!(cursor.isAfterLast())) {

			// getInt converts each text count before it is added; entries 12 and 30 give 42, and a
			// batch with no rows gives 0.
			allEggs += cursor.getInt(q);
			cursor.moveToNext();
		}
		cursor.close();

		db.close();
		return allEggs;
	}

	public int updateRecord(DeathTB record){
		//Get Database to write
		SQLiteDatabase db = this.getWritableDatabase();

		//Create ContentValues to add key.
		ContentValues values = new ContentValues();
		// Only the count changes; the batch and dates keep their stored values. The return is the
		// number of rows matched by the id, or 0 when that id no longer exists.
		values.put(NUMBER, record.getKEY_NUMBER());

		//Updating row
		return db.update(TABLE_EGGPRODUCTION, values, ID + " = ?",
				new String[] { String.valueOf(record.getROWDID()) });

	}

	public void deleteEggRecord(DeathTB record) {

		//Get database to write
		SQLiteDatabase db = this.getWritableDatabase();

		// Delete by ID
		db.delete(TABLE_EGGPRODUCTION, ID + " = ?",
				new String[] { String.valueOf(record.getROWDID()) });
		db.close();

		Log.d("deleteRecord", "ID " + record.getROWDID());

	}
	public void deleteRecord(String id) {

		SQLiteDatabase db = this.getWritableDatabase();

		// The string id is bound as given, so "7" deletes the row whose id is 7. This matches what
		// deleteEggRecord does with the id from a DeathTB.
		db.delete(TABLE_EGGPRODUCTION, ID + " = ?", new String[] { String.valueOf(id) });
		db.close();

		Log.d("deleteRecord", id);
	}
}

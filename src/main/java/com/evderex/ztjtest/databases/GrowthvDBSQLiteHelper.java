/*
 * Holds growth entries in their own SQLite database, one row per named entry, with date, age, type
 * and amount stored as text. Writes come from RecordTB objects, or in update_Entry from parallel
 * column and value arrays. Reads either rebuild RecordTB objects by fixed column position or
 * return newline-joined strings of one column across all rows. The entry name is the lookup key
 * for verify_entryId and getEntryTotalBirds, while updateRecord and the row deletes target the
 * numeric gid. Each method gets its own database handle, so calls have no required order.
 */
package com.evderex.ztjtest.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.evderex.ztjtest.databaseutils.RecordTB;

import java.util.LinkedList;
import java.util.List;

public class GrowthvDBSQLiteHelper extends SQLiteOpenHelper{

	//All database constants
	private static final int DATABASE_VERSION = 4;

	private static final String DATABASE_NAME = "Growth";
	
	public static final String TABLE_GROWTH = "growth";
	public static final String GID = "gid";
	public static final String GDATE = "gdate";
	public static final String GENTRYNAME = "gname";
	public static final String GTYPE = "gtype";
	/**
	 * The stored column name is gamout. Queries and update_Entry callers must use this exact
	 * spelling.
	 */
	public static final String GAMOUNT = "gamout";
	public static final String GAGE = "gage";

	//Data columns in the table
	public static final String[] COLUMNS = {GDATE, GAGE, GENTRYNAME, GTYPE, GAMOUNT};


	
	public GrowthvDBSQLiteHelper( Context context){

		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
		String CREATE_RECORDS_TABLE = "CREATE TABLE " + TABLE_GROWTH + " (" +
				GID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + GDATE + " TEXT NOT NULL, " + GAGE + 
				" TEXT NOT NULL, "  + GTYPE + " TEXT NOT NULL, " + GAMOUNT + " TEXT NOT NULL, " +GENTRYNAME + " TEXT NOT NULL);";

		db.execSQL(CREATE_RECORDS_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any upgrade, for instance from version 3 to 4, drops the growth table with its rows and
		// recreates it empty.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_GROWTH);
		onCreate(db);
	}

	/** CRUD Operations**/
	public void addRecord(RecordTB record){

		Log.d("addRecord", record.toString());
		//Get database to write
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(GDATE, record.getDate());

		values.put(GAGE, record.getAge());
		values.put(GENTRYNAME, record.getName());
		values.put(GTYPE, record.getType());
		values.put(GAMOUNT, record.getAmount());

		// insert returns -1 instead of throwing when a NOT NULL column gets null, and that result
		// is not checked.
		db.insert(TABLE_GROWTH, null, values);
		db.close();
	}

	public RecordTB getRecord(int id){
		SQLiteDatabase db = this.getReadableDatabase();

		// Column order matches the indexes read below
		String[] recordColumns = {GID, GDATE, GAGE, GENTRYNAME, GTYPE, GAMOUNT};

		Cursor cursor =
				db.query(TABLE_GROWTH, recordColumns, " gid = ?",
						new String[] { String.valueOf(id) }, null, null, null,
						null);

		// An id with no row gives null.
		if (cursor != null && !cursor.moveToFirst()) {
			cursor.close();
			return null;
		}

		RecordTB record = new RecordTB();
		record.setId(Integer.parseInt(cursor.getString(0)));
		record.setDate(cursor.getString(1));
		record.setAge(cursor.getString(2));
		record.setName(cursor.getString(3));
		record.setType(cursor.getString(4));
		record.setAmount(cursor.getString(5));
		cursor.close();
		
		Log.d("getRecord(" + id + ")", record.toString());

		return record;

	}
	public String getData(int id) {

		String results = "";

		String[] column = {"gid", "gdate", "gtype", "gamout", "gage", "gname"};
		SQLiteDatabase db = this.getWritableDatabase();
		// The column indexes below are looked up by name, so the order of this projection does not
		// matter.
		Cursor cursor = db.query(TABLE_GROWTH, column, null, null, null, null, null);

		// loop through cursor
		int o = cursor.getColumnIndex("gid");
		int p = cursor.getColumnIndex("gdate");
		int q = cursor.getColumnIndex("gtype");
		int r = cursor.getColumnIndex("gage");
		int s = cursor.getColumnIndex("gname");
		int t = cursor.getColumnIndex("gamout");

		// Each row adds a block of labeled lines: Record, Date, Chicken Type, Age On Entry with
		// "days" appended directly, Entry name, and Number followed by Chicks. Each block ends in
		// three newlines, and an empty table returns an empty string.
		cursor.moveToFirst();
		while (!(cursor.isAfterLast())) {

			results += "Record " + cursor.getString(o) + ". \nDate:   "
					+ cursor.getString(p) + "  \nChicken Type:  "
					+ cursor.getString(q) + " \nAge On Entry: "
					+ cursor.getString(r) + "days \nEntry name: "
					+ cursor.getString(s) + " \nNumber:  "
					+ cursor.getString(t) + " Chicks\n\n\n";

			cursor.moveToNext();
		}
		cursor.close();
		
		db.close();
		return results;
	}

	public String getEntryNames() {

		String results = "";
		
		String[] column = {"gname"};
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.query(TABLE_GROWTH, column, null, null, null, null, null);

		int s = cursor.getColumnIndex("gname");

		cursor.moveToFirst();
		while (!(cursor.isAfterLast())) {

			// Every value is preceded by a newline, so names A and B give "\nA\nB", and an empty
			// table gives "". Splitting the result on newline yields an empty first element.
			results += "\n" + cursor.getString(s);

			cursor.moveToNext();
		}
		cursor.close();
		
		db.close();
		Log.d("getName()", results);
		return results;
	}
	
	/**
	 * Same layout as getEntryNames but built from gid values, so ids 1 and 4 give "\n1\n4".
	 */
	public String getEntryIds() {

		String results = "";
		
		String[] column = {"gid"};
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.query(TABLE_GROWTH, column, null, null, null, null, null);

		int s = cursor.getColumnIndex("gid");

		cursor.moveToFirst();
		while (!(cursor.isAfterLast())) {

			results += "\n" + cursor.getString(s);

			cursor.moveToNext();
		}
		cursor.close();
		
		db.close();
		Log.d("getId()", results);
		return results;
	}

	public String getEntryTypes() {

		String results = "";
		
		String[] column = {"gtype"};
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.query(TABLE_GROWTH, column, null, null, null, null, null);

		int s = cursor.getColumnIndex("gtype");

		cursor.moveToFirst();
		while (!(cursor.isAfterLast())) {

			results += "\n" + cursor.getString(s);

			cursor.moveToNext();
		}
		cursor.close();
		
		db.close();
		Log.d("getType()", results);
		return results;
	}
	/**
	 * gamout is read with getString, so counts come back exactly as the stored text.
	 */
	public String getEntryNumber() {

		String results = "";
		
		String[] column = {"gamout"};
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.query(TABLE_GROWTH, column, null, null, null, null, null);

		int s = cursor.getColumnIndex("gamout");

		cursor.moveToFirst();
		while (!(cursor.isAfterLast())) {

			results += "\n" + cursor.getString(s);

			cursor.moveToNext();
		}
		cursor.close();
		
		db.close();
		Log.d("getNumber()", results);
		return results;
	}
	public String getEntryDates() {

		String results = "";
		
		String[] column = {"gdate"};
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.query(TABLE_GROWTH, column, null, null, null, null, null);

		int s = cursor.getColumnIndex("gdate");

		cursor.moveToFirst();
		while (!(cursor.isAfterLast())) {

			results += "\n" + cursor.getString(s);

			cursor.moveToNext();
		}
		cursor.close();
		
		db.close();
		Log.d("getDate()", results);
		return results;
	}
	public String getEntryAges() {

		String results = "";
		
		String[] column = {"gage"};
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.query(TABLE_GROWTH, column, null, null, null, null, null);

		int s = cursor.getColumnIndex("gage");

		cursor.moveToFirst();
		while (!(cursor.isAfterLast())) {

			results += "\n" + cursor.getString(s);

			cursor.moveToNext();
		}
		cursor.close();
		
		db.close();
		Log.d("getAge()", results);
		return results;
	}


	public List<RecordTB> getAllRecords(){
		List<RecordTB> records = new LinkedList<RecordTB>();

		// Selects the same six columns in the same order as getRecord, so the index reads below
		// match. No ORDER BY is given.
		String query = "SELECT " + GID + ", " + GDATE + ", " + GAGE + ", " + GENTRYNAME + ", " + GTYPE + ", " + GAMOUNT + " FROM " + TABLE_GROWTH;

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(query, null);


		if (cursor.moveToFirst()) {
			do {
				RecordTB record = new RecordTB();
				// parseInt works on gid because getString returns the INTEGER PRIMARY KEY as
				// digits.
				record.setId(Integer.parseInt(cursor.getString(0)));
				record.setDate(cursor.getString(1));
				record.setAge(cursor.getString(2));
				record.setName(cursor.getString(3));
				record.setType(cursor.getString(4));
				record.setAmount(cursor.getString(5));

				// Add record to records
				records.add(record);
			} while (cursor.moveToNext());
		}
		cursor.close();

		Log.d("getAllRecords()", records.toString());

		return records;
	}
	public void deleteRecord(RecordTB record) {

		SQLiteDatabase db = this.getWritableDatabase();

		// Only getId of record selects the row; the other fields are used only in the log line.
		db.delete(TABLE_GROWTH, GID + " = ?",
				new String[] { String.valueOf(record.getId()) });
		db.close();

		Log.d("deleteRecord", record.toString());

	}
	public void deleteRecord(String id) {

		SQLiteDatabase db = this.getWritableDatabase();

		// String.valueOf returns a String argument unchanged, or "null" for a null id, and "null"
		// matches no integer gid.
		db.delete(TABLE_GROWTH, GID + " = ?", new String[] { String.valueOf(id) });
		db.close();

		Log.d("deleteRecord", id);
	}
	public void deleteAllRecords() {
		SQLiteDatabase db = this.getWritableDatabase();
		// A null where clause removes every row. AUTOINCREMENT still keeps new gids above the old
		// ones.
		db.delete(TABLE_GROWTH, null, null);
		db.close();
		Log.d("deleteAllRecords", "");
	}
	public int updateRecord(RecordTB record){
		//Get Database to write
		SQLiteDatabase db = this.getWritableDatabase();

		//Create ContentValues to add key.
		ContentValues values = new ContentValues();
		// Only age and amount change; date, name and type keep their stored values. Returns the
		// number of rows updated, or 0 for an unknown gid.
		values.put(GAGE, record.getAge());
		values.put(GAMOUNT, record.getAmount());

		//Updating row
		return db.update(TABLE_GROWTH, values, GID + " = ?",
				new String[] { String.valueOf(record.getId()) });

	}

	/**
	 * columns and updated_values are parallel arrays, and columns must be at least as long.
	 * Example: {gid, gage, gamout} with {"3", "21", "500"} sets gage 21 and gamout 500 where gid
	 * is 3. A single-element array leaves the values empty, which update rejects.
	 */
	public void update_Entry(String table, String[] columns, String[] updated_values){
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues new_values =  new ContentValues();
		// Column names past updated_values.length are never read.
		int array_size = updated_values.length;

		// Element 0 is the key used to select the row, the rest are the new values
		for(int i = 1; i < array_size; i++){
			new_values.put(columns[i], updated_values[i]);
		}



		// The table comes from the caller, and columns[0] names the key column, which need not be
		// gid.
		db.update(table, new_values, columns[0] + " = ?", new String[] { String.valueOf(updated_values[0]) });
	}

	public int verify_entryId(String entryId){
		SQLiteDatabase db = this.getWritableDatabase();

		// Counts the rows whose gname equals the argument, so 0 means no entry has that name and 2
		// means the name is stored twice. queryNumEntries returns a long, which is cast here to
		// int.
		return (int) DatabaseUtils.queryNumEntries(db, TABLE_GROWTH,
				GENTRYNAME + " = ?", new String[] { String.valueOf(entryId) });
	}

	public int getEntryTotalBirds(String batch) {
		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor =
				db.query(TABLE_GROWTH, new String[] { GAMOUNT }, GENTRYNAME + "=?",
						new String[] { batch }, null, null, null, null);

		if (cursor != null)
			cursor.moveToFirst();

		// Only the first matching row's gamout is parsed; the values are not summed. With no
		// match, moveToFirst fails and getString throws, and non-numeric text makes parseInt throw
		// NumberFormatException.
		int AllBirds = Integer.parseInt(cursor.getString(0));
		cursor.close();
		Log.d("getNumber()", "All Birds" + AllBirds);
		return AllBirds;
	}
}

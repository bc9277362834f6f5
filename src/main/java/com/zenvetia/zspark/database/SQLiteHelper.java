/*
 * Static helpers that run raw SQL through a supplied SQLiteOpenHelper. They cover single-row,
 * multi-row and scalar queries, single statements, and lists of statements run in one transaction.
 * In its finally block, each call closes the cursor, the database and the helper, so no cursor or
 * connection outlives the call. Failures are logged and returned as null or false instead of being
 * thrown. Rows are returned as LinkedHashMaps built by getRecord, keyed by column name and kept in
 * column order.
 */
package com.zenvetia.zspark.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenvetia.zspark.utils.LogUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class SQLiteHelper {
	
	private static final String TAG = "SQLiteHelper";
	
	private SQLiteHelper() {
	}
	
	/**
	 * Only the first row is read. The result is null when the query returns no rows, when it
	 * fails, or when getRecord rejects the first row.
	 */
	public static LinkedHashMap<String,Object> queryRecord(SQLiteOpenHelper iXDDbHelper, String sql) {
		LogUtils.d(TAG, "queryRecord() invoked!!");
		LogUtils.d(TAG, "sql: " + sql);
		
		LinkedHashMap<String,Object> record = null;
		
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try{
			db = iXDDbHelper.getWritableDatabase();
			cursor = db.rawQuery(sql, null);
			if(cursor.moveToNext()){
				record = getRecord(cursor);
			}
		}catch(Exception e){
			LogUtils.e(TAG, "queryRecord exception, sql: " + sql);
		}finally{
			if(cursor != null)
				cursor.close();
			if(db != null)
				db.close();
			iXDDbHelper.close();
		}
		return record;
	}

	public static List<LinkedHashMap<String,Object>> queryDataset(SQLiteOpenHelper iXDDbHelper, String sql) {
		LogUtils.d(TAG, "queryDataset() invoked!!");
		LogUtils.d(TAG, "sql: " + sql);
		
		List<LinkedHashMap<String,Object>> ret = null;
		
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try{
			db = iXDDbHelper.getWritableDatabase();
			cursor = db.rawQuery(sql, null);

			// The list is created before the loop, so a query with no rows returns an empty list
			// rather than the null returned on failure.
			ret = new ArrayList<LinkedHashMap<String,Object>>();
			while(cursor.moveToNext()){
				LinkedHashMap<String,Object> record = getRecord(cursor);
				// If getRecord rejects one row, for example because a column is NULL, the whole
				// result is discarded; finally still closes everything before null is returned.
				if(record == null)
					return null;
				ret.add(record);
			}
		}catch(Exception e){
			LogUtils.e(TAG, "queryDateset exception, sql: " + sql);
			ret = null;
		}finally{
			if(cursor != null)
				cursor.close();
			if(db != null)
				db.close();
			iXDDbHelper.close();
		}
		
		return ret;
    }

	public static Integer queryScalarInteger(SQLiteOpenHelper iXDDbHelper,
			String sql) {
		LogUtils.d(TAG, "queryScalarInteger() invoked!!");
		LogUtils.d(TAG, "sql: " + sql);
		
		SQLiteDatabase db = null;
		Cursor cursor = null;
		
		Integer iVal = null;
		try {
			db = iXDDbHelper.getWritableDatabase();
			cursor = db.rawQuery(sql, null);
			// The result of moveToFirst is ignored. On an empty result getInt throws, and the
			// catch leaves iVal null.
			cursor.moveToFirst();
			int idxVal = cursor.getInt(0);
			iVal = Integer.valueOf(idxVal);
		} catch (Exception e) {
			LogUtils.e(TAG, "queryScalarInt exception, sql: " + sql);
		}
		finally{
			if(cursor != null)
				cursor.close();
			if(db != null)
				db.close();
			iXDDbHelper.close();
		}
		
		return iVal;
	}

	public static String queryScalarString(SQLiteOpenHelper iXDDbHelper,
			String sql) {
		LogUtils.d(TAG, "queryScalarString() invoked!!");
		LogUtils.d(TAG, "sql: " + sql);
		
		String sVal = null;
		
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try{
			db = iXDDbHelper.getReadableDatabase();
			cursor = db.rawQuery(sql, null);

			cursor.moveToFirst();
			// String.valueOf turns a NULL column into the text "null" rather than a null
			// reference.
			sVal = String.valueOf(cursor.getString(0));
		}catch(Exception e){
			LogUtils.e(TAG, "queryScalarString exception, sql: " + sql);
		}finally{
			if(cursor != null)
				cursor.close();
			if(db != null)
				db.close();
			iXDDbHelper.close();
		}
		
		return sVal;
	}

	public static boolean executeNonQuery(SQLiteOpenHelper iXDDbHelper,
			String sql) {
		LogUtils.d(TAG, "executeNonQuery() invoked!!");
		LogUtils.d(TAG, "sql: " + sql);
		
		boolean ret = false;
		
		SQLiteDatabase db = null;
		try {
			db = iXDDbHelper.getWritableDatabase();
			// execSQL returns nothing, so true only means that no exception was thrown.
			db.execSQL(sql);
			ret = true;
		} catch (Exception e) {
			ret = false;
			LogUtils.e(TAG, "executeNonQuery exception, sql: " + sql);
		}finally{
			if (db != null)
				db.close();
			iXDDbHelper.close();
		}
		
		return ret;		
	}
	
	public static boolean execCommands(SQLiteOpenHelper iXDDbHelper,
			List<String> sqls) {
		LogUtils.d(TAG, "execCommands() invoked!!");
	
		for(final String sql: sqls) {
			LogUtils.d(TAG, "sql: " + sql);
		}

		boolean ret = false;
		
		SQLiteDatabase db = null;
		try {
			db = iXDDbHelper.getWritableDatabase();
			// All statements share one transaction. If any statement throws,
			// setTransactionSuccessful is skipped and endTransaction rolls back the statements
			// that already ran.
			db.beginTransaction();
			
			for(final String sqlCommand: sqls){
				db.execSQL(sqlCommand);
			}
			db.setTransactionSuccessful();
			ret = true;
		} catch (Exception e) {
			ret = false;
			LogUtils.e(TAG, "execCommands exception: " + e.getMessage());
		}finally{
			if (db != null){
				// The transaction is ended before close: it commits if it was marked successful
				// and rolls back otherwise.
				db.endTransaction();
				db.close();
			}
			iXDDbHelper.close();
		}
		
		return ret;
	}

	/**
	 * Reads the current row by column type: INTEGER as Integer, FLOAT as Float, TEXT as String and
	 * BLOB as byte[]. Any NULL column, unknown type or exception makes the whole row null, and
	 * callers treat that as failure.
	 */
	private static LinkedHashMap<String, Object> getRecord(final Cursor cursor) {
		
		try {
			LinkedHashMap<String, Object> retMap = new LinkedHashMap<String, Object>();
			int columnCount = cursor.getColumnCount();
			for (int i = 0; i < columnCount; i++) {
				String cName = cursor.getColumnName(i);
				int vType = cursor.getType(i);
				Object oVal = null;
				switch (vType) {
				case Cursor.FIELD_TYPE_BLOB:
					oVal = cursor.getBlob(i);
					break;
				case Cursor.FIELD_TYPE_FLOAT:
					oVal = Float.valueOf(cursor.getFloat(i));
					break;
				case Cursor.FIELD_TYPE_INTEGER:
					oVal = Integer.valueOf(cursor.getInt(i));
					break;
				case Cursor.FIELD_TYPE_STRING:
					oVal = cursor.getString(i);
					break;
				case Cursor.FIELD_TYPE_NULL:
					oVal = null;
					break;
				default:
					oVal = null;
					break;
				}
				
				if(oVal == null){
					LogUtils.e(TAG, "getRecord error: value is null!!");
					return null;
				}
				
				retMap.put(cName, oVal);
			}

			return retMap;
		}catch(Exception e){
			LogUtils.e(TAG, "getRecord exception: " + e.getMessage());
			return null;
		}
	}
}

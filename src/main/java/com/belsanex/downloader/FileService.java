/*
 * Stores per-thread download progress in the SQLite table filedownlog, with one row per download
 * path and thread id. Callers insert rows once with save, change them with update, read them back
 * with getData as a thread-id-to-length map, and remove them with delete. The DBOpenHelper is a
 * static field that every constructor call replaces, so closeDb and all instances share the most
 * recently created helper.
 */
package com.belsanex.downloader;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

/**
 * 业务bean,采用单实立模式
 */
public class FileService {
	/**
	 * Static, so a direct constructor call replaces the helper that the singleton and closeDb use.
	 */
	private static DBOpenHelper openHelper = null;
	private static FileService instence = null;
	
	public FileService(Context context){
		openHelper = new DBOpenHelper(context);
	}
	public static void closeDb(){
		if(openHelper != null){
			openHelper.getWritableDatabase().close();
		}
	}
	/**
	 * Lazy and not synchronized; the context from the first call is the one the database helper
	 * keeps.
	 */
	public static FileService getInstence(Context context){
		if(instence == null){
			instence = new FileService(context);
		}
		return instence;
	}
	/**
	 * 删除指定url的下载记录
	 * @param downpath 下载的url
	 */
	public void delete(String downpath){
		SQLiteDatabase sqlitedb = openHelper.getWritableDatabase();
		if(sqlitedb!=null){
			sqlitedb.execSQL("delete from filedownlog where downpath=?", new Object[]{downpath});
		}
	}
	/**
	 * 获取每条线程已经下载的文件长度
	 * @param downpath 下载的path
	 * @return key为线程id，value为已下载长度；
	 */
	public Map<Integer,Integer> getData(String downpath){
		Map<Integer,Integer> data = new HashMap<Integer,Integer>();
		try{
			SQLiteDatabase sqlitedb = openHelper.getReadableDatabase();
		if(sqlitedb!=null){
			Cursor cursor = sqlitedb.rawQuery("select threadid, downlength from filedownlog where downpath=?", new String[]{downpath});
			// If a path has several rows for the same thread id, the last row read overwrites the
			// earlier ones in the map.
			while(cursor.moveToNext()){			
				data.put(cursor.getInt(0), cursor.getInt(1));
			}
			cursor.close();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return data;
	}
	
	/**
	 * 保存每条线程已经下载的文件长度
	 * @param downpath 下载的url
	 * @param map 现在的id对应的长度的集合
	 */
	public void save(String downpath,Map<Integer,Integer> map){
		SQLiteDatabase sqlitedb = openHelper.getWritableDatabase();
		if(sqlitedb!=null){
			// All inserts run in one transaction, so if any insert throws,
			// setTransactionSuccessful is skipped and endTransaction rolls back every row of this
			// batch.
			sqlitedb.beginTransaction();
			try{
				for(Map.Entry<Integer, Integer> entry : map.entrySet()){
					sqlitedb.execSQL("insert into filedownlog(downpath, threadid, downlength) values(?,?,?)",
							new Object[]{downpath, entry.getKey(), entry.getValue()});
				}
				sqlitedb.setTransactionSuccessful();
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				sqlitedb.endTransaction();
			}
		}
	}
/**
 * 实时更新每条线程已经下载的文件长度
 * @param downpath
 * @param map
 */
	public void update(String downpath, Map<Integer,Integer> map){
		SQLiteDatabase sqlitedb = openHelper.getWritableDatabase();
		if(sqlitedb!=null){
			sqlitedb.beginTransaction();
			try{
				// Update only changes rows that already exist, so save must have inserted them
				// first or the new lengths are dropped silently.
				for(Map.Entry<Integer, Integer> entry : map.entrySet()){
					sqlitedb.execSQL("update filedownlog set downlength=? where downpath=? and threadid=?",
								new Object[]{entry.getValue(), downpath, entry.getKey()});
					}
				sqlitedb.setTransactionSuccessful();
				}catch(Exception e){
					e.printStackTrace();
				}finally{
					sqlitedb.endTransaction();
				}
			}
		
	}
}

/*
 * Reads province and city names from an SQLite file at a fixed path under the app's files
 * directory. Each static method opens its own connection, runs one query, copies every row into a
 * new list, then closes the cursor and the database before returning, so no connection is shared
 * between calls. openDatabase is called without the create flag, so the file must already exist at
 * that path; if it does not, the open throws.
 */
package com.norvania.ybtappcal.commons.utils;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norvania.ybtappcal.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

public class CommonNumDao {
	 public static final String path="/data/data/com.norvania.ybtappcal/files/CIty.db";


	 /**
	  * Fills only the province name on each bean; setCode is never called here.
	  */
	 public static List<ProvinceBean> getProvince2Name(){
		 List<ProvinceBean> list=new ArrayList<>();
		 
		 SQLiteDatabase db1 = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
			Cursor cursor1 = db1.rawQuery("select Name from province",null);
			while(cursor1.moveToNext()){
				ProvinceBean bean=new ProvinceBean();
				String province = cursor1.getString(0);
				bean.setProvince(province);
				list.add(bean);
			}
			cursor1.close();
			db1.close();
			return list;
	 }

	public static List<ProvinceBean> getProvinceName(){
		SQLiteDatabase db1 = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
		// The column order in the select fixes the cursor indexes: 0 is Name and 1 is Code.
		Cursor cursor1 = db1.rawQuery("select Name,Code from province",null);
		List<ProvinceBean> classnames = new ArrayList<ProvinceBean>();
		while(cursor1.moveToNext()) {
			ProvinceBean classname = new ProvinceBean();
			String name = cursor1.getString(0); 
			String code = cursor1.getString(1);
			classname.setCode(code);
			classname.setProvince(name);
			classnames.add(classname);
		}
		cursor1.close();
		db1.close();
		return classnames;
	}
	 /**
	  * 根据省名找到省code，查找 对应的市
	  */
	  public static List<String> getCityName(String code){	  
	  SQLiteDatabase db1 = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
		// The code is bound as a query parameter rather than joined into the SQL text; a code with
		// no matching rows yields an empty list, not null.
		Cursor cursor1 =db1.rawQuery("select Name from city where code=?",	new String[] { code });
		List<String> classnames = new ArrayList<String>();
		while(cursor1.moveToNext()) {
			String name = cursor1.getString(0);
			classnames.add(name);
		}
		cursor1.close();
		db1.close();
		return classnames;
	  }
}

/*
 * Reads rows from a prebuilt SQLite file named lvyou.db that ships in the app assets. openDatabase
 * copies that asset into the app's database folder the first time and opens the copy; later calls
 * open the existing file directly. The two static loaders each open their own connection, read
 * every row of one table into entity objects via setters, then close cursor and database before
 * returning, so nothing is shared between calls.
 */
package com.travel.boast.traboa.f;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.travel.boast.traboa.App;
import com.travel.boast.traboa.entity.GonglueEntity;
import com.travel.boast.traboa.entity.ZixunEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper {

    public static List<GonglueEntity> loadGonglueList() {
        DatabaseHelper databaseHelper = new DatabaseHelper();
        SQLiteDatabase sqLiteDatabase = databaseHelper.openDatabase(App.getContext());
        // Columns are looked up by name, so the table must have title, content, image and
        // desstring; a NULL value makes the entity setter throw.
        Cursor cursor = sqLiteDatabase.rawQuery("select * from gonglueentity", null);
        List<GonglueEntity> list = new ArrayList<>();
        // moveToFirst is false for an empty table, which skips the loop and returns an empty list.
        if (cursor.moveToFirst()) {
            do {
                GonglueEntity entity = new GonglueEntity();
                entity.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                entity.setContent(cursor.getString(cursor.getColumnIndex("content")));
                entity.setImage(cursor.getString(cursor.getColumnIndex("image")));
                entity.setDesString(cursor.getString(cursor.getColumnIndex("desstring")));
                list.add(entity);
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqLiteDatabase.close();
        return list;
    }

    public static List<ZixunEntity> loadZixunList() {
        DatabaseHelper databaseHelper = new DatabaseHelper();
        SQLiteDatabase sqLiteDatabase = databaseHelper.openDatabase(App.getContext());
        Cursor cursor = sqLiteDatabase.rawQuery("select * from zixunentity", null);
        List<ZixunEntity> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                ZixunEntity entity = new ZixunEntity();
                entity.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                entity.setContent(cursor.getString(cursor.getColumnIndex("content")));
                entity.setImage(cursor.getString(cursor.getColumnIndex("image")));
                list.add(entity);
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqLiteDatabase.close();
        return list;
    }

    //建立数据库
    public SQLiteDatabase openDatabase(Context context) {
        //存放数据库的文件夹 注意后面没有 /
        String pathStr = context.getDatabasePath("lvyou.db").getParent();
        //数据库文件的路径  注意前面有 /
        String filepathStr = pathStr +"/lvyou.db";
        //文件全路径
        File file = new File(filepathStr);
        // Once the copy exists this branch is taken on every call, so the asset is copied only on
        // first use.
        if (file.exists()) {
            //判断从数据库文件夹中是否存在该文件
            Log.i("test", "存在数据库");
            return SQLiteDatabase.openOrCreateDatabase(file, null);
        }
        //数据库文件夹路径
        File pathFile = new File(pathStr);
        Log.i("test", "pathStr="+pathFile);
        // The result is only logged; mkdir also returns false when the folder already exists, and
        // the copy is attempted either way.
        boolean mkdir = pathFile.mkdir();
        if (mkdir) {
            Log.i("test", "创建成功");
        } else {
            Log.i("test", "创建失败");
        }
        try {
            //获得assets目录下数据库文件输入流
            InputStream is = context.getAssets().open("lvyou.db");
            Log.i("test", is+"");
            //创建文件
            FileOutputStream fos = new FileOutputStream(file);
            int len = -1;
            byte[] buffer = new byte[1024];
            //写入文件
            while ((len = is.read(buffer)) > 0) {
                fos.write(buffer, 0, len);
            }
            fos.flush();
            fos.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            // On a read or write failure the method returns null instead of a database.
            return null;
        }
        // Calls itself again so the freshly written file is opened by the exists branch above.
        return openDatabase(context);
    }
}

package com.brarefen.basics.greendao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brarefen.basics.entitys.PaintInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The paintings, kept in the app's SQLite database.
 */
public class DbController {
    private static DbController instance;
    private final Context context;
    private final SQLiteDatabase db;

    private DbController(Context context) {
        this.context = context;
        db = new SQLiteOpenHelper(context, "paint.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE paint_info (id INTEGER PRIMARY KEY AUTOINCREMENT, path TEXT, name TEXT, date TEXT, folder_id INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    public static synchronized DbController getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new DbController(context.getApplicationContext());
        }
        return instance;
    }

    public void insertPaintInfo(PaintInfo info) {
        info.setId(db.insert("paint_info", null, values(info)));
    }

    public List<PaintInfo> queryPaintInfos() {
        return queryPaintInfos(null, null);
    }

    private List<PaintInfo> queryPaintInfos(String selection, String[] args) {
        List<PaintInfo> list = new ArrayList<>();
        try (Cursor cursor = db.query("paint_info", null, selection, args, null, null, "id DESC")) {
            while (cursor.moveToNext()) {
                PaintInfo info = new PaintInfo();
                info.setId(cursor.getLong(0));
                info.setPath(cursor.getString(1));
                info.setName(cursor.getString(2));
                info.setDate(cursor.getString(3));
                info.setFolderId(cursor.isNull(4) ? null : cursor.getLong(4));
                list.add(info);
            }
        }
        return list;
    }

    private static ContentValues values(PaintInfo info) {
        ContentValues values = new ContentValues();
        values.put("path", info.getPath());
        values.put("name", info.getName());
        values.put("date", info.getDate());
        values.put("folder_id", info.getFolderId());
        return values;
    }
}

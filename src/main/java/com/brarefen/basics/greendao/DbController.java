/*
 * Keeps paintings and folders in two tables of the SQLite database paint.db, which is created on
 * first open and held open by one shared instance. getInstance hands out that instance and
 * rebuilds it when called with another application context. Inserts write the new row id back into
 * the object passed in, updates and deletes match rows by that id, and queries build new objects
 * in descending id order, newest first.
 */
package com.brarefen.basics.greendao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brarefen.basics.entitys.FolderEntity;
import com.brarefen.basics.entitys.PaintInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The paintings and their folders, kept in the app's SQLite database.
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
                // queryPaintInfos reads these columns by index, so adding or reordering columns
                // means changing those reads too.
                db.execSQL("CREATE TABLE paint_info (id INTEGER PRIMARY KEY AUTOINCREMENT, path TEXT, name TEXT, date TEXT, folder_id INTEGER)");
                db.execSQL("CREATE TABLE folder (id INTEGER PRIMARY KEY AUTOINCREMENT, folder_name TEXT, create_time INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    public static synchronized DbController getInstance(Context context) {
        // Compares against the application context, so a call made with an activity reuses the
        // instance whenever its application is the same.
        if (instance == null || instance.context != context.getApplicationContext()) {
            if (instance != null) {
                // The old database is closed before the instance is replaced, so its connection is
                // not left open.
                instance.db.close();
            }
            instance = new DbController(context.getApplicationContext());
        }
        return instance;
    }

    public void insertPaintInfo(PaintInfo info) {
        // SQLiteDatabase.insert returns the new row id, or -1 on failure, and either value becomes
        // the object's id.
        info.setId(db.insert("paint_info", null, values(info)));
    }

    public void updatePaintInfo(PaintInfo info) {
        // The id must come from an earlier insert or query; an id of 0 matches no row, since
        // AUTOINCREMENT ids start at 1, so nothing changes.
        db.update("paint_info", values(info), "id = ?", new String[]{String.valueOf(info.getId())});
    }

    public void deletePaintInfo(PaintInfo info) {
        db.delete("paint_info", "id = ?", new String[]{String.valueOf(info.getId())});
    }

    public void deletePaintInfo(List<PaintInfo> infos) {
        for (PaintInfo info : infos) {
            deletePaintInfo(info);
        }
    }

    public List<PaintInfo> queryPaintInfos() {
        return queryPaintInfos(null, null);
    }

    /**
     * With outsideFolders, only the paintings that are in no folder; else all of them.
     */
    public List<PaintInfo> queryPaintInfos(boolean outsideFolders) {
        // With false this is the same as queryPaintInfos(), so paintings inside folders are
        // included.
        return outsideFolders ? queryPaintInfos("folder_id IS NULL", null) : queryPaintInfos();
    }

    public List<PaintInfo> queryPaintInfos(long folderId) {
        return queryPaintInfos("folder_id = ?", new String[]{String.valueOf(folderId)});
    }

    private List<PaintInfo> queryPaintInfos(String selection, String[] args) {
        List<PaintInfo> list = new ArrayList<>();
        // Null columns select all of them in table order, which the reads below rely on: 0 id, 1
        // path, 2 name, 3 date, 4 folder_id.
        try (Cursor cursor = db.query("paint_info", null, selection, args, null, null, "id DESC")) {
            while (cursor.moveToNext()) {
                PaintInfo info = new PaintInfo();
                info.setId(cursor.getLong(0));
                info.setPath(cursor.getString(1));
                info.setName(cursor.getString(2));
                info.setDate(cursor.getString(3));
                // isNull is checked first because getLong returns a primitive and cannot report
                // NULL.
                info.setFolderId(cursor.isNull(4) ? null : cursor.getLong(4));
                list.add(info);
            }
        }
        return list;
    }

    public void insertFolder(FolderEntity folder) {
        folder.setId(db.insert("folder", null, values(folder)));
    }

    public void updateFolder(FolderEntity folder) {
        db.update("folder", values(folder), "id = ?", new String[]{String.valueOf(folder.getId())});
    }

    public void deleteFolder(FolderEntity folder) {
        // Only the folder row is removed; paint_info rows holding this folder_id are left as they
        // are.
        db.delete("folder", "id = ?", new String[]{String.valueOf(folder.getId())});
    }

    public List<FolderEntity> queryFolder() {
        List<FolderEntity> list = new ArrayList<>();
        try (Cursor cursor = db.query("folder", null, null, null, null, null, "id DESC")) {
            while (cursor.moveToNext()) {
                FolderEntity folder = new FolderEntity(cursor.getString(1));
                folder.setId(cursor.getLong(0));
                folder.setCreateTime(cursor.getLong(2));
                list.add(folder);
            }
        }
        return list;
    }

    private static ContentValues values(FolderEntity folder) {
        ContentValues values = new ContentValues();
        values.put("folder_name", folder.getFolderName());
        values.put("create_time", folder.getCreateTime());
        return values;
    }

    private static ContentValues values(PaintInfo info) {
        ContentValues values = new ContentValues();
        values.put("path", info.getPath());
        values.put("name", info.getName());
        values.put("date", info.getDate());
        // A null folder id is put as SQL NULL, which is what the folder_id IS NULL query matches.
        values.put("folder_id", info.getFolderId());
        return values;
    }
}

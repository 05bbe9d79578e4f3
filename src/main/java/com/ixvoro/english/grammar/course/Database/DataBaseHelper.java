/*
 * Supplies the app's prebuilt SQLite database and reads chapter, category and song rows from it.
 * The database is copied from the app asset named DB_NAME into the app's database folder.
 * createDataBase must run before any query: it makes the helper create an empty file, then
 * overwrites that file with the asset bytes. Each query method reopens the file through
 * openDataBase into the static myDataBase, which every instance shares. getAllChapters and
 * getAllSubCategory close that handle after reading, getSongByID leaves it open behind the
 * returned cursor, and UpdateDownloadCheck writes through whatever handle it holds.
 */
package com.ixvoro.english.grammar.course.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import com.ixvoro.english.grammar.course.Model.Category_Details;
import com.ixvoro.english.grammar.course.Model.Category_Model;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DataBaseHelper extends SQLiteOpenHelper {
    /**
     * Only a default, because the constructor replaces it with the context's database folder;
     * being static, the last constructed helper sets it for all.
     */
    private static String DB_PATH = "/data/data/com.ixvoro.english.grammar.course/databases/";
    private static String DB_NAME = "grammar.sqlite";
    /**
     * Static, so a handle opened by one helper instance is the one that another instance reads,
     * updates or closes.
     */
    private static SQLiteDatabase myDataBase;
    private final Context myContext;

    public DataBaseHelper(Context context) {
        // Version 1 with empty onCreate and onUpgrade means the helper never builds or migrates
        // tables; the whole schema comes from the copied asset.
        super(context, DB_NAME, null, 1);
        this.myContext = context;
        // The database folder comes from the context, so it matches the helper's own path.
        DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
    }

    public void createDataBase() throws IOException {
        // The copy runs only when no file exists, so an existing file, even an older one, is never
        // replaced by the asset.
        if (!checkDataBase()) {
            // Opening and closing the helper's database first creates the database folder and an
            // empty file, so the FileOutputStream in copyDataBase has a folder to write into.
            this.getReadableDatabase();
            this.close();

            try {
                copyDataBase();
            } catch (IOException e) {
                // A failed copy surfaces as an Error, not an IOException. Its empty or partial
                // file is deleted first, so the next call copies again.
                myContext.deleteDatabase(DB_NAME);
                throw new Error("Error copying database");
            }

        }
    }


    /**
     * Checks only that the file exists, so an empty or damaged file still counts as present and is
     * never copied over.
     */
    private boolean checkDataBase() {
        boolean checkDB = false;
        try {
            String myPath = DB_PATH + DB_NAME;
            File dbfile = new File(myPath);
            checkDB = dbfile.exists();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        return checkDB;

    }

    private void copyDataBase() throws IOException {

        InputStream myInput = myContext.getAssets().open(DB_NAME);

        String outFileName = null;
        // From API 28 the target path comes from the helper's own database path, the same file as
        // DB_PATH + DB_NAME.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On this branch a second helper is built just to learn the file path; opening it also
            // creates the file if it is missing.
            SQLiteDatabase db = new DataBaseHelper(myContext).getReadableDatabase();
            outFileName = db.getPath();
            db.close();
        } else {
            outFileName = DB_PATH + DB_NAME;
        }

        // FileOutputStream truncates the empty file made by getReadableDatabase, so the result
        // holds only the asset's bytes.
        OutputStream myOutput = new FileOutputStream(outFileName);

        byte[] buffer = new byte[1024];
        int length;
        // Copies in 1024-byte chunks until read stops returning data; a 2500-byte asset is written
        // as 1024, 1024 and then 452 bytes.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    /**
     * Always opens DB_PATH + DB_NAME, the context's database file, read-write.
     */
    public void openDataBase() throws SQLException {
        // Each query method calls this first, so myDataBase always holds the most recently opened
        // handle.
        String myPath = DB_PATH + DB_NAME;
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    @Override
    public synchronized void close() {
        if (myDataBase != null)
            myDataBase.close();
        super.close();

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    //Main Category
    public ArrayList<Category_Model> getAllChapters() {
        // Reads every ChapterName row in query order, mapping column 0 to the ID and column 1 to
        // the name.
        Category_Model ChapterData = null;
        // Open Database
        openDataBase();

        ArrayList<Category_Model> sampleDataList = null;
        try {

            String query = "Select * from ChapterName";
            //Getting Cursor
            Cursor cursor = myDataBase.rawQuery(query, null);
            sampleDataList = new ArrayList<Category_Model>();
            // looping through all rows and adding to list
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToNext();
                ChapterData = new Category_Model();
                ChapterData.setID(cursor.getString(0));
                ChapterData.setName(cursor.getString(1));
                sampleDataList.add(ChapterData);
            }
            // The shared handle is closed here, so any later call needs openDataBase again.
            myDataBase.close();
            cursor.close();
            // Database release
            myDataBase.releaseMemory();
            // Returning Categorys
            return sampleDataList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // null if the query failed, otherwise the rows read so far
        return sampleDataList;
    }

    //Sub Category
    public ArrayList<Category_Details> getAllSubCategory(String ChapterID) {
        // Returns the Category rows whose ChapterID equals the argument, with columns 0 to 4
        // mapped to ID, chapter ID, name, file name and folder name.
        Category_Details SubCategoryData = null;
        // Open Database
        openDataBase();

        ArrayList<Category_Details> sampleDataList = null;
        try {

            String query = "Select * from Category Where ChapterID =?";
            //Getting Cursor
            Cursor cursor = myDataBase.rawQuery(query, new String[]{String.valueOf(ChapterID)});
            sampleDataList = new ArrayList<Category_Details>();
            // looping through all rows and adding to list
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToNext();
                SubCategoryData = new Category_Details();
                SubCategoryData.setID(cursor.getString(0));
                SubCategoryData.setChapterID(cursor.getString(1));
                SubCategoryData.setCategoryName(cursor.getString(2));
                SubCategoryData.setFileName(cursor.getString(3));
                SubCategoryData.setFolderName(cursor.getString(4));
                sampleDataList.add(SubCategoryData);
            }
            myDataBase.close();
            cursor.close();
            // Database release
            myDataBase.releaseMemory();
            // Returning Categorys
            return sampleDataList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // null if the query failed, otherwise the rows read so far
        return sampleDataList;
    }

    //Song Details
    public Cursor getSongByID(int ID, String Category_Name) {
        // Returns a cursor already positioned on the first row matching both song ID and folder
        // name, or null when there is no match.
        openDataBase();
        Cursor mCursor;
        String query = "Select * from All_Songs Where song_id=? AND FOLDER_NAME=?";
        Log.v("log_tag", "Query " + query);
        mCursor = myDataBase.rawQuery(query, new String[]{String.valueOf(ID), String.valueOf(Category_Name)});
        if (mCursor == null) {
            return null;
        } else if (!mCursor.moveToFirst()) {
            mCursor.close();
            return null;
        }
        // The database is left open so the caller can read through this cursor.
        return mCursor;
    }

    /**
     * Sets DOWNLOAD_CHECK on the All_Songs rows matching the song ID and folder name; it does not
     * call openDataBase, so it needs myDataBase to be left open, for example by getSongByID.
     */
    public void UpdateDownloadCheck(int ID, String Category_Name, String Check) {
        ContentValues data = new ContentValues();
        data.put("DOWNLOAD_CHECK", Check);
        String[] selectionArgs = {String.valueOf(ID), Category_Name};
        try {
            myDataBase.update("All_Songs", data, "song_id=? AND FOLDER_NAME=?", selectionArgs);
        } catch (Exception e) {
            // Failures are only logged, and the row count from update is discarded, so the caller
            // cannot tell whether a row changed.
            Log.v("log_tag", "Error Update " + e.toString());
        }
    }
}

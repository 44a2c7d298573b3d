/*
 * Manages the app's SQLite database, which starts as a prebuilt file bundled in the assets and
 * copied to the app's database path, and also keeps two user tables: recently viewed words and
 * favourite words. Callers build the helper with a Context and call createDatabase before any
 * query so the copied file is in place. The add, delete and check methods each take their own
 * handle from the helper. The two list readers store theirs in the shared myDataBase field, which
 * closeDataBase releases along with the helper. Two lookups read a table named data, which
 * onCreate does not create.
 */
package info.dalmedor.navvp.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import info.dalmedor.navvp.WordModel.WordModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DataBase extends SQLiteOpenHelper {
    private SQLiteDatabase myDataBase;
    private final Context context;
    /**
     * Passed to SQLiteOpenHelper, which calls onUpgrade when the stored version is lower;
     * onUpgrade here leaves the schema unchanged.
     */
    private static final int DATABASE_VERSION = 2;

    public static final String DATABASE_PATH = "/data/data/com.dicthub.englishLatintranslator/databases/";

    private static final String DATABASE_NAME = "translation";
    //////////////////hisotory  table name
    private static final String TABLE_RECENT = "RECENT";
    //////////////////hisotory coloum names
    private static final String KEY_RECENT_WORD = "recentWord";
    private static final String KEY_RECENT_Meaning = "recentMeaning";
    //////////////////favourite table name
    private static final String TABLE_FAVOURITE = "FAVOURITE";
    //////////////////fav coloum names
    private static final String KEY_FAVOURITE_WORD = "favouriteWord";
    private static final String KEY_FAVOURITE_Meaning = "favouriteMeaning";

    ///////////////////history structure query
    String CREATE_RECENT_TABLE = "CREATE TABLE " + TABLE_RECENT + "(" + KEY_RECENT_WORD + " TEXT PRIMARY KEY ," + KEY_RECENT_Meaning + " TEXT )";
    /////////////////////favourite table structure query
    String CREATE_FAVOURITE_TABLE = "CREATE TABLE " + TABLE_FAVOURITE + "(" + KEY_FAVOURITE_WORD + " TEXT PRIMARY KEY," + KEY_FAVOURITE_Meaning + " TEXT )";

    public DataBase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    // Copies the bundled database from assets when it is not yet on disk
    public void createDatabase() throws IOException {

        // Opening the database first makes the helper create the databases directory and a file
        // (running onCreate); closing it then releases that file so copyDataBase can overwrite it
        // with the asset. Any copy failure is rethrown as an Error, not an IOException.
        if (!checkDataBase()) {
            this.getReadableDatabase();
            try {
                this.close();
                copyDataBase();
            } catch (IOException e) {
                throw new Error("Error copying database");
            }
        }

    }

    private boolean checkDataBase() {
        boolean exists = false;
        try {
            String myPath = context.getDatabasePath(DATABASE_NAME).getPath();
            // Only the file's existence is checked, so a partly copied file from an earlier failed
            // run still counts as present and is not copied again.
            exists = new File(myPath).exists();
        } catch (SQLiteException e) {
        }
        return exists;
    }

    private void copyDataBase() throws IOException {

        OutputStream myOutput = new FileOutputStream(context.getDatabasePath(DATABASE_NAME));

        InputStream myInput = context.getAssets().open(DATABASE_NAME);

        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream; the loop copies up to 1024 bytes per pass until then.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        //Close the streams
        myInput.close();
        myOutput.flush();
        myOutput.close();
    }

    /**
     * Returns column 1 of the last row whose key is the text 'first', or null when there is no
     * such row or the query fails, since exceptions are swallowed and the cursor is closed in
     * finally.
     */
    public String checker(String first) {
        SQLiteDatabase db = getReadableDatabase();
        String value = null;
        Cursor cursor = db.rawQuery(
                "SELECT * FROM data where key = 'first'", null);

        try {

            if (cursor.moveToFirst()) {
                do {
                    value = cursor.getString(1);

                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {

        }
        finally {
            cursor.close();
        }

        return value;
    }


    public void openDatabase() throws SQLException {

        String myPath = context.getDatabasePath(DATABASE_NAME).getPath();
        // Opens the same file read-write directly, outside the helper's cached handle, and keeps
        // it in myDataBase for closeDataBase.
        myDataBase = SQLiteDatabase.openDatabase(myPath, null,
                SQLiteDatabase.OPEN_READWRITE);
    }

    public synchronized void closeDataBase() throws SQLException {
        if (myDataBase != null)
            myDataBase.close();
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        Log.d("appdev_go", "db upgrade");
        sqLiteDatabase.execSQL(CREATE_RECENT_TABLE);
        sqLiteDatabase.execSQL(CREATE_FAVOURITE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }


    public boolean addRecent(WordModel wordData) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_RECENT_WORD, wordData.getWord());
        values.put(KEY_RECENT_Meaning, wordData.getMeaning());

        // insert reports a refused row, such as a duplicate word, by returning -1 rather than
        // throwing; that result is not checked, so true is returned either way.
        db.insert(TABLE_RECENT, null, values);
        db.close();
        return true;
    }

    public int deleteAllRecent() {

        SQLiteDatabase db = this.getWritableDatabase();

        // Removes every row in RECENT; the method returns 0 whatever was deleted.
        db.execSQL("delete from " + TABLE_RECENT);

        db.close();
        return 0;

    }


    public List<WordModel> getAllRecentWord() {
        List<WordModel> words = new ArrayList<WordModel>();
        Cursor cursor = null;
        // Select All Query
        String selectQuery = "SELECT  * FROM  " + TABLE_RECENT + ";";
        try {
            myDataBase = this.getWritableDatabase();
            cursor = myDataBase.rawQuery(selectQuery, null);

            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    WordModel data = new WordModel();
                    Log.d("word", "word= " + cursor.getString(0));
                    // Column 0 is the word and column 1 the meaning, following the column order in
                    // CREATE_RECENT_TABLE.
                    data.setWord(cursor.getString(0));
                    data.setMeaning(cursor.getString(1));
                    words.add(data);
                } while (cursor.moveToNext());
            }
        }finally {
            cursor.close();
        }
        // return word list
        return words;

    }


    public boolean addFavourite(WordModel wordData) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_FAVOURITE_WORD, wordData.getWord());
        values.put(KEY_FAVOURITE_Meaning, wordData.getMeaning());

        db.insert(TABLE_FAVOURITE, null, values);
        db.close();
        return true;
    }

    public int deleteFromFavourite(String word) {

        SQLiteDatabase db = this.getWritableDatabase();

        // Returns the number of rows deleted, 0 or 1 because the word is the key. String.valueOf
        // turns a null word into the text "null", which is then matched literally.
        int result = db.delete(TABLE_FAVOURITE, KEY_FAVOURITE_WORD + " = ?",
                new String[]{String.valueOf(word)});
        db.close();
        return result;
    }

    public int checkerInDb(String word) {
        int status = 0;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(
                "SELECT " + KEY_FAVOURITE_WORD
                        + " FROM " + TABLE_FAVOURITE
                        + " where " + KEY_FAVOURITE_WORD + " = ?",
                new String[]{String.valueOf(word)});
        // The row count serves as a flag: 1 when the word is a favourite, 0 when it is not, since
        // the primary key allows no duplicates.
        status = cursor.getCount();

        cursor.close();
        return status;
    }


    public List<WordModel> getAllFavouriteWord() {
        List<WordModel> words = new ArrayList<WordModel>();
        Cursor cursor = null;
        // Select All Query
        String selectQuery = "SELECT  * FROM  " + TABLE_FAVOURITE + ";";
        try {
            myDataBase = this.getWritableDatabase();
            cursor = myDataBase.rawQuery(selectQuery, null);

            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    WordModel data = new WordModel();
                    Log.d("appdevword", "word= " + cursor.getString(0));
                    // Rows come back in whatever order SQLite returns for a plain select, as no
                    // ORDER BY is given.
                    data.setWord(cursor.getString(0));
                    data.setMeaning(cursor.getString(1));
                    words.add(data);
                } while (cursor.moveToNext());
            }
        }finally {
            cursor.close();
        }
        // return word list
        return words;

    }


    /**
     * Same lookup as checker, but for the row whose key is the text 'second'. It returns column 1
     * of the last match, or null.
     */
    public String toclean(String first) {
        SQLiteDatabase db = getReadableDatabase();
        String value = null;
        Cursor cursor = db.rawQuery(
                "SELECT * FROM data where key = 'second'", null);

        try {

            if (cursor.moveToFirst()) {
                do {
                    value = cursor.getString(1);

                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {

        }
        finally {
            cursor.close();
        }

        return value;
    }

}

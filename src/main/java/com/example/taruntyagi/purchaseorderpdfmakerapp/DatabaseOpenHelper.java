/*
 * Creates and versions the SQLite database "userdata". Its "user" table has an integer _id key
 * plus productcode text, itemdescription text, quantity integer and unitprice real columns.
 */
package com.example.taruntyagi.purchaseorderpdfmakerapp;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseOpenHelper extends SQLiteOpenHelper {


    // Database Name
    public static final String DATABASE_NAME = "userdata";
    public static final String TABLE_NAME = "user";

    // Database Version
    private static final int DATABASE_VERSION = 1;


    /**
     * An INTEGER PRIMARY KEY column aliases SQLite's rowid, so the id returned by insert equals
     * _id.
     */
    public static final String KEY_ID = "_id";
    public static final String KEY_PRODUCTCODE = "productcode";
    public static final String KEY_ITEMDESCRIPTION = "itemdescription";
    public static final String KEY_QUANTITY = "quantity";
    public static final String KEY_UNITPRICE = "unitprice";
    public static final String KEY_SALESTAX = "salestax";


    public DatabaseOpenHelper(Context context) {

        // A null cursor factory means the default cursors are used. SQLiteOpenHelper compares
        // DATABASE_VERSION with the stored version to decide whether onUpgrade runs.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Runs only when the database file does not yet exist, so later changes to this schema
        // need a higher DATABASE_VERSION to take effect.
        String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY , " + KEY_PRODUCTCODE
                + " TEXT , " + KEY_ITEMDESCRIPTION + " TEXT ," + KEY_QUANTITY + " INTEGER , "
                + KEY_UNITPRICE + " REAL "
                + ")";
        db.execSQL(CREATE_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading deletes the table and every saved row, then rebuilds the empty schema through
        // onCreate.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);

    }
}

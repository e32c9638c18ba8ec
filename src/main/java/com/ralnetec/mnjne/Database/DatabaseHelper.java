package com.ralnetec.mnjne.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralnetec.mnjne.R;

import java.util.Scanner;

/**
 * Opens the app's database; on creation runs res/raw/content.sql, which holds the chapter,
 * subchapter, pages and questions tables and the content shipped with the app.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private final Context context;

    public DatabaseHelper(Context context) {
        // Version 1 with an empty onUpgrade means edits to content.sql reach only new installs,
        // because onCreate runs once per new database.
        super(context, "mnjne.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The script is split on a semicolon plus any following whitespace, so a semicolon inside
        // a string literal would cut that statement in two.
        Scanner statements = new Scanner(context.getResources().openRawResource(R.raw.content), "UTF-8")
                .useDelimiter(";\\s*");
        while (statements.hasNext()) {
            db.execSQL(statements.next());
        }
        statements.close();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

/*
 * Loads every chapter row from the provider into Category objects and lists them through the index
 * adaptor. onCreate also saves the application context and this activity in static fields, which
 * the adaptors read through the two getters. Both fields stay null until the first onCreate runs.
 */
package com.ralnetec.mnjne;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.ralnetec.mnjne.Adaptor.RecyclerView_IndexPage_Adaptor;
import com.ralnetec.mnjne.ContentProvider.CategoryProvider;
import com.ralnetec.mnjne.DataModel.Category;

import java.util.ArrayList;

/**
 * The launcher: lists the chapters. The adaptors start screens from its application context and
 * finish the running index screen.
 */
public class mainIndex_Activity extends Activity {

    private static Context context;
    private static mainIndex_Activity instance;

    public static Context getContext() {
        return context;
    }

    public static mainIndex_Activity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getApplicationContext();
        // Replaced on each creation, so after the activity is recreated getInstance returns the
        // newest instance.
        instance = this;
        setContentView(R.layout.activity_index);

        ArrayList<Category> categories = new ArrayList<>();
        // Columns in table order: _id, chapter_name, sub_chapter_number.
        Cursor cursor = getContentResolver().query(CategoryProvider.CONTENT_URI_CATEGORY, null, null, null, null);
        while (cursor.moveToNext()) {
            categories.add(new Category(cursor.getLong(0), cursor.getString(1), cursor.getInt(2)));
        }
        // The cursor is closed once its rows are copied, so the adaptor only holds the Category
        // list.
        cursor.close();
        ((RecyclerView) findViewById(R.id.index_list)).setAdapter(new RecyclerView_IndexPage_Adaptor(categories));
    }
}

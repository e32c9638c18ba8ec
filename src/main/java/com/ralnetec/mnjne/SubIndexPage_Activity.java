/*
 * Loads the sub-chapter rows of one chapter from the provider into SubCategory objects and hands
 * them to the sub-index adaptor. The int extra "chapterId" becomes the single selection argument.
 */
package com.ralnetec.mnjne;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.ralnetec.mnjne.Adaptor.RecyclerView_SubIndexPage_Adaptor;
import com.ralnetec.mnjne.ContentProvider.CategoryProvider;
import com.ralnetec.mnjne.DataModel.SubCategory;

import java.util.ArrayList;

/**
 * Lists the sub-chapters of the chapter given by the int extra "chapterId".
 */
public class SubIndexPage_Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);

        // A missing extra yields 0, so only rows stored with chapter_id 0 would match.
        String chapterId = String.valueOf(getIntent().getIntExtra("chapterId", 0));
        ArrayList<SubCategory> subCategories = new ArrayList<>();
        // Columns in table order: _id, chapter_id, chapter_name, doc_type.
        Cursor cursor = getContentResolver().query(CategoryProvider.CONTENT_URI_SUBCATEGORY, null,
                "chapter_id=?", new String[] { chapterId }, null);
        while (cursor.moveToNext()) {
            // Reads by column position, so this depends on a null projection returning the table's
            // columns in that order.
            subCategories.add(new SubCategory(cursor.getLong(0), cursor.getLong(1), cursor.getString(2), cursor.getInt(3)));
        }
        cursor.close();
        ((RecyclerView) findViewById(R.id.index_list)).setAdapter(new RecyclerView_SubIndexPage_Adaptor(subCategories));
    }
}

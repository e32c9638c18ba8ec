package com.ralnetec.mnjne;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.ralnetec.mnjne.ContentProvider.CategoryProvider;

/**
 * The reader: shows the text of the pages of the int extras "chapterId" and "subChapterID"; a
 * chapter opened from the index sends no "subChapterID", and its own pages have sub-chapter 0.
 */
public class MainActivity extends Activity {

    /** The rows this screen shows; the mock test shows questions instead. */
    protected Uri getContentUri() {
        // Subclasses point this at another table that has the same chapter_id, subchapter_id and
        // text columns.
        return CategoryProvider.CONTENT_URI_DATA;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Both extras are read as ints and passed as strings for the ? arguments. A missing extra
        // becomes "0", which selects a chapter's own pages.
        String[] ids = { String.valueOf(getIntent().getIntExtra("chapterId", 0)),
                String.valueOf(getIntent().getIntExtra("subChapterID", 0)) };
        StringBuilder text = new StringBuilder();
        Cursor cursor = getContentResolver().query(getContentUri(), new String[] { "text" },
                "chapter_id=? AND subchapter_id=?", ids, null);
        while (cursor.moveToNext()) {
            // Each page is followed by a blank line and trim drops the last one. No rows leaves
            // the view empty.
            text.append(cursor.getString(0)).append("\n\n");
        }
        cursor.close();
        ((TextView) findViewById(R.id.page_text)).setText(text.toString().trim());
    }
}

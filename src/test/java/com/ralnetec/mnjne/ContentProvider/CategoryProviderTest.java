/*
 * Exercises the provider through a ContentResolver on the database the helper builds from the
 * shipped script, plus two page rows and two question rows for chapter 9 written before each test.
 * It checks that queries apply the caller's selection on all four tables, and that an appended
 * numeric id narrows to one row while a selection still applies. It also checks that updates
 * return counts and notify observers, and that some URIs throw.
 */
package com.ralnetec.mnjne.ContentProvider;

import static com.ralnetec.mnjne.ContentProvider.CategoryProvider.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.ralnetec.mnjne.Database.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The provider's jobs through a ContentResolver, on rows the test writes for chapter 9. */
@RunWith(RobolectricTestRunner.class)
public class CategoryProviderTest {

    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    @Before
    public void writeRows() {
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // The rows are inserted as 12 then 11 while the queries expect 11 then 12, so the
        // assertions check the order the provider returns, not the insertion order.
        db.execSQL("INSERT INTO pages VALUES (12, 9, 0, 'b'), (11, 9, 0, 'a')");
        db.execSQL("INSERT INTO questions VALUES (21, 9, 0, 'q'), (22, 9, 0, 'r')");
    }

    private List<Long> ids(Uri uri, String selection, String... args) {
        List<Long> ids = new ArrayList<>();
        Cursor cursor = resolver.query(uri, new String[] { "_id" }, selection, args, null);
        while (cursor.moveToNext()) {
            ids.add(cursor.getLong(0));
        }
        cursor.close();
        return ids;
    }

    @Test
    public void queryFiltersEachTableByTheCallersSelection() {
        // Exam% matches only the shipped Exam Practice chapter, id 3, and the sub-chapters of
        // chapter 3 are ids 3 and 4.
        assertEquals(Arrays.asList(3L), ids(CONTENT_URI_CATEGORY, "chapter_name LIKE ?", "Exam%"));
        assertEquals(Arrays.asList(3L, 4L), ids(CONTENT_URI_SUBCATEGORY, "chapter_id=?", "3"));
        assertEquals(Arrays.asList(11L, 12L), ids(CONTENT_URI_DATA, "chapter_id=?", "9"));
        assertEquals(Arrays.asList(21L, 22L), ids(CONTENT_URI_QUESTIONS, "chapter_id=?", "9"));
    }

    @Test
    public void queryByIdReturnsThatRowWithinTheCallersSelection() {
        assertEquals(Arrays.asList(12L), ids(Uri.withAppendedPath(CONTENT_URI_DATA, "12"), null));
        assertEquals(Arrays.asList(22L), ids(Uri.withAppendedPath(CONTENT_URI_QUESTIONS, "22"), "chapter_id=?", "9"));
        // Row 12 belongs to chapter 9, so a chapter 8 selection empties the result: the id narrows
        // the selection rather than replacing it.
        assertEquals(Arrays.asList(), ids(Uri.withAppendedPath(CONTENT_URI_DATA, "12"), "chapter_id=?", "8"));
    }

    @Test
    public void updateCountsRowsAndNotifiesObservers() {
        Uri page = Uri.withAppendedPath(CONTENT_URI_DATA, "11");
        final boolean[] notified = { false };
        resolver.registerContentObserver(page, false, new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                notified[0] = true;
            }
        });
        ContentValues values = new ContentValues();
        values.put("text", "new");
        assertEquals(0, resolver.update(page, values, "chapter_id=?", new String[] { "9" }));
        assertEquals(1, resolver.update(page, values, null, null));
        // The flag sits in an array so the anonymous observer can set it. It must be set by the
        // time the unselected update returns.
        assertTrue(notified[0]);
        assertEquals(1, resolver.update(Uri.withAppendedPath(CONTENT_URI_QUESTIONS, "21"), values, null, null));
        assertEquals(1, resolver.update(CONTENT_URI_QUESTIONS, values, "_id=?", new String[] { "22" }));
        // Only row 11 has the new text, while both question rows do: one changed through its id
        // URI and one through an _id selection.
        assertEquals(Arrays.asList(11L), ids(CONTENT_URI_DATA, "text=?", "new"));
        assertEquals(Arrays.asList(21L, 22L), ids(CONTENT_URI_QUESTIONS, "text=?", "new"));
    }

    @Test
    public void unknownUriThrows() {
        // A non-numeric id segment must be rejected on query, and the bare chapter path on update.
        assertThrows(IllegalArgumentException.class,
                () -> resolver.query(Uri.withAppendedPath(CONTENT_URI_DATA, "abc"), null, null, null, null));
        assertThrows(IllegalArgumentException.class, () -> resolver.update(
                Uri.parse("content://com.ralnetec.mnjne.ContentProvider/chapter"), new ContentValues(), null, null));
    }
}

/*
 * Exposes the app's SQLite tables for chapters, sub-chapters, pages and questions through content
 * URIs under one authority. A static UriMatcher maps each path to an integer code. query uses that
 * code to pick the table, defaults the sort to _id, and adds an _id filter for the id forms.
 * update accepts pages/#, questions and questions/#, writes through DatabaseHelper and notifies
 * observers of the URI; any other URI throws. Insert, delete and getType change nothing.
 */
package com.ralnetec.mnjne.ContentProvider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.ralnetec.mnjne.Database.DatabaseHelper;

public class CategoryProvider extends ContentProvider{

    private static final String TAG = "CategoryProvider_Debug";
    private static final String AUTHORITY = "com.ralnetec.mnjne.ContentProvider";
    private static final String PATH_SUBCATEGORY = "subchapter";
    private static final String PATH_CATEGORY = "categories";
    private static final String PATH_DATA = "pages";
    private static final String PATH_QUESTIONS = "questions";

    //All the bellow user code snippet is for porviding URI
    public static final Uri CONTENT_URI_CATEGORY = Uri.parse("content://" + AUTHORITY + "/" + PATH_CATEGORY);
    public static final Uri CONTENT_URI_SUBCATEGORY = Uri.parse("content://" + AUTHORITY + "/" + PATH_SUBCATEGORY);
    public static final Uri CONTENT_URI_DATA = Uri.parse("content://" + AUTHORITY + "/" + PATH_DATA);
    public static final Uri CONTENT_URI_QUESTIONS = Uri.parse("content://" + AUTHORITY + "/" + PATH_QUESTIONS);

    //Because to give uniqueness to any URI content
    private static final int CATEGORIES = 1;
    private static final int SUBCATEGORIES = 2;
    private static final int DATA = 3;
    private static final int DATAID = 4;
    private static final int QUESTIONS = 5;
    private static final int QUESTIONID = 6;

    //For SQLite Database Handler
    private DatabaseHelper database;

    private static final UriMatcher sURIMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        sURIMatcher.addURI(AUTHORITY, PATH_CATEGORY, CATEGORIES);
        sURIMatcher.addURI(AUTHORITY,PATH_SUBCATEGORY,SUBCATEGORIES);
        sURIMatcher.addURI(AUTHORITY,PATH_DATA,DATA);
        // The # wildcard matches only a numeric segment, so pages/7 gives DATAID while pages/abc
        // matches nothing.
        sURIMatcher.addURI(AUTHORITY,PATH_DATA+"/#",DATAID);
        sURIMatcher.addURI(AUTHORITY,PATH_QUESTIONS,QUESTIONS);
        sURIMatcher.addURI(AUTHORITY,PATH_QUESTIONS+"/#",QUESTIONID);
    }

    @Override
    public boolean onCreate() {
        database = new DatabaseHelper(getContext());
        return false;
    }

    @Nullable
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables("chapter");
        int uriType = sURIMatcher.match(uri);
        // Each case picks the table behind the URI; the single and collection forms of pages and
        // questions read the same table and differ only in the _id filter added after the switch.
        switch (uriType) {

            case CATEGORIES:
                queryBuilder.setTables("chapter");
                if(sortOrder==null|| sortOrder=="")
                    sortOrder = "_id";
                break;
            case SUBCATEGORIES:
                queryBuilder.setTables("subchapter");
                if(sortOrder==null|| sortOrder=="")
                    sortOrder = "_id";
                break;
            case DATA:
                queryBuilder.setTables("pages");
                if(sortOrder==null|| sortOrder=="")
                    sortOrder = "_id";
                break;
            case DATAID:
                queryBuilder.setTables("pages");
                if(sortOrder==null|| sortOrder=="")
                    sortOrder = "_id";
                break;
            case QUESTIONS:
                queryBuilder.setTables("questions");
                if(sortOrder==null|| sortOrder=="")
                    sortOrder = "_id";
                break;
            case QUESTIONID:
                queryBuilder.setTables("questions");
                if(sortOrder==null|| sortOrder=="")
                    sortOrder = "_id";
                break;

            default:
                // Unmatched URIs, including those with a non-numeric id segment, throw instead of
                // returning a cursor.
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        if(sortOrder==null || sortOrder==""){
            sortOrder = "_id";
        }

        SQLiteDatabase db = database.getWritableDatabase();
        // For DATAID and QUESTIONID the id in the URI is added to the caller's selection.
        if (uriType == DATAID || uriType == QUESTIONID) {
            // Example: pages/7 with selection "done=?" and args {"1"} becomes "(done=?) AND
            // (_id=?)" with args {"1","7"}; a null selection becomes just "_id=?".
            selection = DatabaseUtils.concatenateWhere(selection, "_id=?");
            selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs, new String[] { uri.getLastPathSegment() });
        }
        Cursor cursor = queryBuilder.query(db, projection, selection,selectionArgs, null, null, sortOrder);
        // Registering the URI lets this cursor's observers receive the notifyChange that update
        // sends for the same URI.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }


    @Nullable
    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Nothing is inserted, and callers always get null.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Nothing is deleted, and the count is always 0.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {

        int uriType = sURIMatcher.match(uri);
        SQLiteDatabase sqlDB = database.getWritableDatabase();
        // Stays 0 when a branch skips its update; that 0 is returned after the change notification
        // has still fired.
        int rowsUpdated = 0;
        String id;
        switch (uriType) {
            case DATAID:
                id = uri.getLastPathSegment();
                Log.d(TAG,"Updating ID :" + id);
                // pages/# updates only when no selection is given, matching the row by the id
                // segment, so pages/7 runs the update with "_id=?" and {"7"}; with a selection,
                // nothing is updated.
                if (TextUtils.isEmpty(selection)) {
                    rowsUpdated = sqlDB.update("pages",
                            values,
                            "_id=?",
                            new String[] { id });
                }
                break;
            case QUESTIONS:
                // On the collection URI the last segment is just "questions" and is only logged;
                // when a selection is present, the row is matched by the caller's selectionArgs
                // against "_id=?".
                id = uri.getLastPathSegment();
                Log.d(TAG,"Updating ID :" + id);
                if (!TextUtils.isEmpty(selection)) {
                    rowsUpdated = sqlDB.update("questions",
                            values,
                            "_id=?",
                            selectionArgs);
                }
                break;
            case QUESTIONID:
                id = uri.getLastPathSegment();
                Log.d(TAG,"Updating ID :" + id);
                if (TextUtils.isEmpty(selection)) {
                    rowsUpdated = sqlDB.update("questions",
                            values,
                            "_id=?",
                            new String[] { id });
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        // Observers of the URI are notified even when zero rows changed.
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsUpdated;
    }

}

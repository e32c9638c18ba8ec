package com.ralnetec.mnjne;

import android.net.Uri;

import com.ralnetec.mnjne.ContentProvider.CategoryProvider;

/**
 * The mock test: shows the questions of a sub-chapter the way the reader shows pages.
 */
public class MockTestActivity extends MainActivity {

    /**
     * Only the table differs, so the questions table must keep the columns the reader selects.
     */
    @Override
    protected Uri getContentUri() {
        return CategoryProvider.CONTENT_URI_QUESTIONS;
    }
}

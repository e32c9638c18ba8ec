/*
 * Immutable value for one chapter row: the id, name and sub-chapter number are fixed by the
 * constructor, and mainIndex_Activity builds one per cursor row for the index adaptor.
 */
package com.ralnetec.mnjne.DataModel;

/**
 * One row of the chapter table, as the chapter index lists it.
 */
public class Category {
    private final long chapterId;
    private final String chapterName;
    private final int subChapterNumber;

    public Category(long chapterId, String chapterName, int subChapterNumber) {
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        this.subChapterNumber = subChapterNumber;
    }

    public long getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public int getSubChapterNumber() {
        return subChapterNumber;
    }
}

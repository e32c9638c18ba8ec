package com.ralnetec.mnjne.DataModel;

/**
 * One row of the subchapter table; doc type 1 is a mock test, any other a reading.
 */
public class SubCategory {
    private final long id;
    private final long chapterId;
    private final String chapterName;
    private final int docType;

    /**
     * Arguments follow the subchapter table's column order (_id, chapter_id, chapter_name,
     * doc_type), which is how the sub-index cursor reads them.
     */
    public SubCategory(long id, long chapterId, String chapterName, int docType) {
        this.id = id;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        this.docType = docType;
    }

    public long getID() {
        return id;
    }

    public long getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public int getDocType() {
        return docType;
    }
}

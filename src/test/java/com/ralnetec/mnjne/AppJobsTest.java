/*
 * Drives the real screens with Robolectric over the content shipped in the database script: the
 * chapter list and its icons, tapping into sub-chapters, the reader and the mock test, and the
 * icon reset on a reused view holder. The helpers lay a list out at a fixed size so view holders
 * exist, read a row's text and icon, and replay the intent a tap recorded to build the next
 * screen.
 */
package com.ralnetec.mnjne;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnetec.mnjne.Adaptor.RecyclerView_IndexPage_Adaptor;
import com.ralnetec.mnjne.DataModel.Category;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The four jobs of the screens, on the content the app ships. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    private static RecyclerView laidOut(Activity activity) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.index_list);
        // Without a measure and layout pass the RecyclerView creates no view holders, so row()
        // would find none.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // A position with no laid-out holder gives null and throws here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.index_info_text)).getText().toString();
    }

    private static ImageView icon(View row) {
        return (ImageView) row.findViewById(R.id.submenu_option);
    }

    /** Taps a row and opens the screen it starts, with the intent it sends. */
    private static <T extends Activity> T tap(View row, Class<T> expected) {
        row.performClick();
        // Robolectric records started activities rather than launching them. This takes the one
        // the click started, and the name check fails if the adaptor chose another screen.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup() creates, starts and resumes the screen with the recorded intent, so it reads the
        // extras the adaptor sent.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static String shown(Activity reader) {
        return ((TextView) reader.findViewById(R.id.page_text)).getText().toString();
    }

    @Test
    public void startListsChaptersWithTheirIcons() {
        RecyclerView list = laidOut(Robolectric.buildActivity(mainIndex_Activity.class).setup().get());
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Introduction", text(row(list, 0)));
        assertEquals("Grammar", text(row(list, 1)));
        assertEquals("Exam Practice", text(row(list, 2)));
        // Introduction opens the reader directly and hides its icon. The other two rows show
        // icons, told apart by the drawable resource each was created from.
        assertEquals(View.INVISIBLE, icon(row(list, 0)).getVisibility());
        assertEquals(View.VISIBLE, icon(row(list, 1)).getVisibility());
        assertEquals(R.drawable.ic_submenu, shadowOf(icon(row(list, 1)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_question_answer_black_24dp,
                shadowOf(icon(row(list, 2)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void chapterWithSubChaptersOpensTheirList() {
        mainIndex_Activity index = Robolectric.buildActivity(mainIndex_Activity.class).setup().get();
        SubIndexPage_Activity subIndex = tap(row(laidOut(index), 1), SubIndexPage_Activity.class);
        RecyclerView list = laidOut(subIndex);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Nouns", text(row(list, 0)));
        assertEquals("Verbs", text(row(list, 1)));
        assertEquals(View.INVISIBLE, icon(row(list, 0)).getVisibility());
    }

    @Test
    public void chapterWithoutSubChaptersClosesIndexAndOpensReader() {
        mainIndex_Activity index = Robolectric.buildActivity(mainIndex_Activity.class).setup().get();
        MainActivity reader = tap(row(laidOut(index), 0), MainActivity.class);
        // Opening the reader must also leave the index finishing, not just start the new screen.
        assertTrue(index.isFinishing());
        // Two page rows are joined by a blank line, and the reader trims the trailing separator.
        assertEquals("How to use this book.\n\nStudy one chapter a day.", shown(reader));
    }

    @Test
    public void subChapterOpensMockTestOrReaderByDocType() {
        mainIndex_Activity index = Robolectric.buildActivity(mainIndex_Activity.class).setup().get();
        RecyclerView list = laidOut(tap(row(laidOut(index), 2), SubIndexPage_Activity.class));
        // The first sub-chapter of Exam Practice has doc type 1 and starts MockTestActivity; the
        // second starts the plain reader.
        MainActivity test = tap(row(list, 0), MockTestActivity.class);
        assertTrue(index.isFinishing());
        assertEquals("1. Which word is a noun: run, table, quickly?\n\n"
                + "2. Which word is a verb: blue, jump, chair?", shown(test));
        assertEquals("Read every question twice.", shown(tap(row(list, 1), MainActivity.class)));
    }

    @Test
    public void recycledExamRowGetsTheDefaultIconBack() {
        // Binding an exam row and then a normal row into one holder imitates recycling. The second
        // bind has to set the sub-menu icon again instead of keeping the question icon.
        RecyclerView_IndexPage_Adaptor adaptor = new RecyclerView_IndexPage_Adaptor(new ArrayList<>(
                Arrays.asList(new Category(1, "Exam Practice", 2), new Category(2, "Grammar", 2))));
        RecyclerView_IndexPage_Adaptor.ViewHolder holder =
                adaptor.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adaptor.onBindViewHolder(holder, 0);
        adaptor.onBindViewHolder(holder, 1);
        assertEquals(R.drawable.ic_submenu, shadowOf(holder.mImageView.getDrawable()).getCreatedFromResId());
    }
}

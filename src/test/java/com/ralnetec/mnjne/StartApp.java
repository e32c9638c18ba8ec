/*
 * Starts the launcher the way the system would: it takes the launch intent from the package
 * manager, loads the activity class that intent names and builds it with that intent, so it
 * follows the manifest. It then lays out the chapter list and prints the screen title and each
 * row, adding '>' where the sub-menu icon is visible.
 */
package com.ralnetec.mnjne;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Example, not a test: starts the launcher activity the way Android does, with the content as
 * shipped, and prints what the chapter index lists. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity index = Robolectric.buildActivity(launcher, launch).setup().get();
        RecyclerView list = (RecyclerView) index.findViewById(R.id.index_list);
        // Only rows laid out within 800 pixels become children, so only those are printed.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        System.out.println(index.getTitle());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            boolean more = row.findViewById(R.id.submenu_option).getVisibility() == View.VISIBLE;
            System.out.println(((TextView) row.findViewById(R.id.index_info_text)).getText() + (more ? "  >" : ""));
        }
    }
}

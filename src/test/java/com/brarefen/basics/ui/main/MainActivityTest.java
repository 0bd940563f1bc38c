/*
 * Drives MainActivity through its two tabs. It starts with the template area fl_classroom showing
 * and the new-folder button hidden. Switching to the works tab swaps in the recycler list and lets
 * tv_new_folder create a folder that the list shows at once.
 */
package com.brarefen.basics.ui.main;

import static com.lhzjxf.yqhhb.TestSupport.answerEditDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.basics.R;
import com.brarefen.basics.entitys.FolderEntity;
import com.killua.ui.adapter.BaseRecyclerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensOnTheTemplateTabAndTheWorksTabMakesFolders() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.findViewById(R.id.fl_classroom).isShown());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_new_folder).getVisibility());

        activity.findViewById(R.id.tv_tab_works).performClick();
        // The tab switch posts work to the main looper, so the looper is drained before the list's
        // visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView works = activity.findViewById(R.id.recyclerView);
        assertTrue(works.isShown() && !activity.findViewById(R.id.fl_classroom).isShown());

        activity.findViewById(R.id.tv_new_folder).performClick();
        // The edit dialog's positive button stores the folder, which is expected as the adapter's
        // first item right after.
        answerEditDialog("旅行");
        Object first = ((BaseRecyclerAdapter<?>) works.getAdapter()).getItem(0);
        assertEquals("旅行", ((FolderEntity) first).getFolderName());
    }
}

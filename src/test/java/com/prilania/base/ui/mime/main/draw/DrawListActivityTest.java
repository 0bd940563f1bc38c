/*
 * Checks that the con_2 entry of DrawListActivity shows its picture and starts
 * SDrawingBoardActivity for a result with index 2. It also checks that the returned image path
 * ends up in the log and that the back icon closes the list.
 */
package com.prilania.base.ui.mime.main.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.lhzjxf.yqhhb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DrawListActivityTest {

    @Test
    public void entryOpensItsBoardAndTheSavedPathIsLogged() {
        DrawListActivity activity = Robolectric.buildActivity(DrawListActivity.class).setup().get();
        ImageView entry = activity.findViewById(R.id.con_2);
        assertEquals(R.mipmap.aa_11_11, shadowOf(entry.getDrawable()).getCreatedFromResId());

        entry.performClick();
        // The board is started for a result, so it is read from the for-result queue rather than
        // from getNextStartedActivity.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SDrawingBoardActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("index", 0));

        // A result carrying an "image" path is fed back. The activity logs it under the dashed
        // tag, and the first entry there must end with that path.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("image", "/pics/a.png"));
        assertTrue(ShadowLog.getLogsForTag("----------------------").get(0).msg.endsWith("/pics/a.png"));
    }

    @Test
    public void backClosesTheList() {
        DrawListActivity activity = Robolectric.buildActivity(DrawListActivity.class).setup().get();
        activity.findViewById(R.id.ic_back).performClick();
        assertTrue(activity.isFinishing());
    }
}

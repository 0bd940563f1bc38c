/*
 * Robolectric tests of the classroom article screens: the list opens the detail for a tapped
 * article, the detail fills its text from the article passed in or keeps the layout defaults
 * without one, and the practice button opens a blank board once storage permission is granted.
 */
package com.brarefen.basics.ui.classroom;

import static com.lhzjxf.yqhhb.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.basics.R;
import com.brarefen.basics.entitys.ArticleModel;
import com.brarefen.basics.ui.board.BoardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest {

    /**
     * Reads a TextView's text as a String for the equality checks.
     */
    private static String text(ArticleDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void classroomListOpensTheArticleItShows() {
        ClassroomListActivity list = Robolectric.buildActivity(ClassroomListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        // The list shows five articles; tapping the first yields the intent that builds the detail
        // screen.
        assertEquals(5, rv.getAdapter().getItemCount());
        rv.getChildAt(0).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();

        // The detail screen is built from the list's own intent, so the article reaches it only
        // through that intent's extras.
        ArticleDetailActivity activity = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        assertEquals("从线条开始", text(activity, R.id.tv_title));
        assertEquals("从线条开始", text(activity, R.id.tv_name));
        assertEquals("入门 · 5 分钟", text(activity, R.id.tv_watch));
        assertTrue(text(activity, R.id.tv_detail).startsWith("握笔放松"));
        // The cover image may arrive after setup, so waitUntil polls until the ImageView has a
        // drawable.
        waitUntil(() -> ((ImageView) activity.findViewById(R.id.iv_cover)).getDrawable() != null);

        // More opens the list again; back finishes the detail screen and then the list.
        activity.findViewById(R.id.tv_more).performClick();
        assertEquals(ClassroomListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.iv_left_back).performClick();
        assertTrue(activity.isFinishing());
        list.findViewById(R.id.iv_left_back).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void missingArticleKeepsTheLayoutDefaults() {
        // Started with no data extra, the screen shows the layout's default title and an empty
        // body.
        ArticleDetailActivity activity = Robolectric.buildActivity(ArticleDetailActivity.class).setup().get();
        assertEquals("文章", text(activity, R.id.tv_name));
        assertEquals("", text(activity, R.id.tv_detail));
    }

    @Test
    public void practiceOpensABlankBoardOnceStorageIsGranted() {
        // The second article is passed directly as the data extra.
        ArticleModel article = ArticleModel.getArticles().get(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class).putExtra("data", article);
        ArticleDetailActivity activity = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        activity.findViewById(R.id.v_practice).performClick();
        // Without the storage grant, practice starts the system permission request, and a denial
        // starts nothing.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        String[] asked = {Manifest.permission.MANAGE_EXTERNAL_STORAGE};
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Once storage is granted, a second tap goes straight to the board with no extras, and
        // this screen stays open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.v_practice).performClick();
        Intent board = shadowOf(activity).getNextStartedActivity();
        assertEquals(BoardActivity.class.getName(), board.getComponent().getClassName());
        assertNull(board.getExtras());
        assertFalse(activity.isFinishing());
    }
}

/*
 * Checks two screens. On the template list, a tap copies the chosen template picture to a file and
 * opens BoardActivity on that file's path. MineActivity shows fixed texts and has a working back
 * button. Native graphics mode lets the test decode real pixels from both the resource and the
 * copy.
 */
package com.brarefen.basics.ui.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;

import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.basics.R;
import com.brarefen.basics.ui.board.BoardActivity;
import com.brarefen.basics.ui.main.MineActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TemplateListActivityTest {

    @Test
    public void tappedTemplateOpensTheBoardOnACopyOfIt() {
        TemplateListActivity activity = Robolectric.buildActivity(TemplateListActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        assertEquals(4, rv.getAdapter().getItemCount());
        // The third child is expected to map to template_3, the resource the copy is compared
        // with.
        rv.getChildAt(2).performClick();
        Intent board = shadowOf(activity).getNextStartedActivity();
        assertEquals(BoardActivity.class.getName(), board.getComponent().getClassName());
        // The copy counts as matching when its pixel at (1, 1) equals the resource's pixel there;
        // the copy is read from the path in the extra_image_path extra.
        int template = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.template_3).getPixel(1, 1);
        assertEquals(template, BitmapFactory.decodeFile(board.getStringExtra("extra_image_path")).getPixel(1, 1));
    }

    @Test
    public void mineShowsTheAppNameAndVersion() {
        MineActivity activity = Robolectric.buildActivity(MineActivity.class).setup().get();
        assertEquals("我的", ((android.widget.TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(activity.getString(R.string.app_name), ((android.widget.TextView) activity.findViewById(R.id.tv_app_name)).getText().toString());
        assertEquals("版本 1.0", ((android.widget.TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        // The back arrow closes the screen, which shows as isFinishing.
        activity.findViewById(R.id.iv_left_back).performClick();
        assertTrue(activity.isFinishing());
    }
}

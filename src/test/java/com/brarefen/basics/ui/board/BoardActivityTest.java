/*
 * Runs the board screen under Robolectric with native graphics, so bitmap pixels are real, and
 * checks what it shows and saves: a sized canvas on a texture with a photo, the default square
 * canvas, and closing with back.
 */
package com.brarefen.basics.ui.board;

import static com.lhzjxf.yqhhb.TestSupport.drag;
import static com.lhzjxf.yqhhb.TestSupport.picture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.brarefen.basics.R;
import com.brarefen.basics.entitys.PaintInfo;
import com.brarefen.basics.greendao.DbController;
import com.brarefen.board.widget.DrawBoardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BoardActivityTest {
    /**
     * The pixel value expected wherever bg_texture_2 shows and the photo does not.
     */
    private static final int TEXTURE_2 = 0xFFD7DDE3;

    /**
     * setup takes the activity through create, start, resume and visible, so the board has a size
     * when the tests read it.
     */
    private static BoardActivity open(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), BoardActivity.class);
        return Robolectric.buildActivity(BoardActivity.class, intent).setup().get();
    }

    @Test
    public void canvasOfTheGivenSizeOnItsTextureIsSavedIntoItsFolder() throws Exception {
        File output = File.createTempFile("painting", ".png");
        // A 200 x 100 canvas with a 50 x 100 red photo: centred, the photo spans x 75 to 125,
        // which leaves texture on both sides.
        BoardActivity activity = open(new Intent().putExtra("extra_width", 200).putExtra("extra_height", 100)
                .putExtra("extra_board_bg_res", R.mipmap.bg_texture_2)
                .putExtra("extra_image_path", picture(50, 100, Color.RED).getPath())
                .putExtra("extra_output", output.getPath()).putExtra("extra_folder_id", 5L));
        DrawBoardView board = activity.findViewById(R.id.drawBoardView);
        // Allowing 2 px for rounding, the view keeps the 2 : 1 shape of the canvas.
        assertEquals(board.getWidth(), 2 * board.getHeight(), 2);
        Bitmap shown = board.getImageBitmap();
        assertEquals(Color.RED, shown.getPixel(board.getWidth() / 2, board.getHeight() / 2));
        assertEquals(TEXTURE_2, shown.getPixel(2, board.getHeight() / 2));
        // The stroke runs down the left edge, away from the photo, so the red check after saving
        // still holds.
        drag(board, 2, 2, 2, board.getHeight() - 2);

        activity.findViewById(R.id.iv_save).performClick();
        Bitmap saved = BitmapFactory.decodeFile(output.getPath());
        assertEquals(200, saved.getWidth());
        assertEquals(100, saved.getHeight());
        // Read in canvas pixels: x 40 lies left of the photo's span, x 100 inside it.
        assertEquals(TEXTURE_2, saved.getPixel(40, 50));
        assertEquals(Color.RED, saved.getPixel(100, 50));
        // Saving also stores a row with the output path, folder 5 and a date to the minute, then
        // finishes with RESULT_OK and the path.
        List<PaintInfo> rows = DbController.getInstance(activity).queryPaintInfos();
        assertEquals(output.getAbsolutePath(), rows.get(0).getPath());
        assertEquals(Long.valueOf(5), rows.get(0).getFolderId());
        assertTrue(rows.get(0).getDate().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(output.getAbsolutePath(), result.getStringExtra("extra_output"));
        assertTrue(result.getBooleanExtra("image_is_edit", false) && activity.isFinishing());
    }

    @Test
    public void withoutSizeTheCanvasIsASquareOnTheTemplate() throws Exception {
        // No size extras: the square canvas shows the 10 x 10 blue picture from file_path at its
        // centre.
        BoardActivity activity = open(new Intent().putExtra("file_path", picture(10, 10, Color.BLUE).getPath()));
        DrawBoardView board = activity.findViewById(R.id.drawBoardView);
        assertEquals(board.getWidth(), board.getHeight());
        assertEquals(Color.BLUE, board.getImageBitmap().getPixel(board.getWidth() / 2, board.getHeight() / 2));

        activity.findViewById(R.id.iv_save).performClick();
        PaintInfo row = DbController.getInstance(activity).queryPaintInfos().get(0);
        // Without extra_folder_id the row's folder is null, and the saved file is 1080 x 1080.
        assertNull(row.getFolderId());
        assertEquals(1080, BitmapFactory.decodeFile(row.getPath()).getWidth());
        assertEquals(1080, BitmapFactory.decodeFile(row.getPath()).getHeight());
    }

    @Test
    public void backCloses() {
        // Even an empty intent opens a board, which starts white; back finishes the activity.
        BoardActivity activity = open(new Intent());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Color.WHITE, ((DrawBoardView) activity.findViewById(R.id.drawBoardView)).getImageBitmap().getPixel(5, 5));
    }
}

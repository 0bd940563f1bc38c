/*
 * Exercises the drawing board screen end to end with native graphics, reading real pixels from the
 * board's bitmap. The board loads a preset picture by "index" or a file by "path", and otherwise
 * starts blank white. Strokes come from the drag helper, whose points become one down, some moves
 * and one up. Toolbar buttons cover undo, redo, clear, pen width, eraser, stroke style and colour.
 * Saving goes through a storage permission, writes a PNG and returns its path as the "image"
 * result.
 */
package com.prilania.base.ui.mime.main.draw;

import static com.lhzjxf.yqhhb.TestSupport.drag;
import static com.lhzjxf.yqhhb.TestSupport.find;
import static com.lhzjxf.yqhhb.TestSupport.popupView;
import static com.lhzjxf.yqhhb.TestSupport.picture;
import static com.lhzjxf.yqhhb.TestSupport.pressDialogButton;
import static com.lhzjxf.yqhhb.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.brarefen.board.widget.DrawBoardView;
import com.lhzjxf.yqhhb.R;
import com.skydoves.colorpickerview.ColorPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SDrawingBoardActivityTest {
    /**
     * The opaque colour the default pen is expected to leave on the board.
     */
    private static final int INK = 0xFF333333;

    /**
     * The component is set here on whatever intent is passed in, so tests build intents with only
     * their extras.
     */
    private SDrawingBoardActivity start(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), SDrawingBoardActivity.class);
        return Robolectric.buildActivity(SDrawingBoardActivity.class, intent).setup().get();
    }

    private static DrawBoardView board(Activity activity) {
        return activity.findViewById(R.id.drawBoardView);
    }

    /**
     * Reads from the board's picture bitmap, not from a capture of the screen.
     */
    private static int pixel(Activity activity, int x, int y) {
        return board(activity).getImageBitmap().getPixel(x, y);
    }

    @Test
    public void presetIndexShowsItsPictureOnASquareBoard() {
        SDrawingBoardActivity activity = start(new Intent().putExtra("index", 1));
        // The preset picture loads asynchronously, so the test polls until img_dw has a drawable;
        // by then the board is laid out square.
        waitUntil(() -> ((android.widget.ImageView) activity.findViewById(R.id.img_dw)).getDrawable() != null);
        assertTrue(board(activity).getWidth() > 0);
        assertEquals(board(activity).getWidth(), board(activity).getHeight());
    }

    @Test
    public void pathPictureIsCompressedOntoTheBoard() throws Exception {
        SDrawingBoardActivity activity = start(new Intent().putExtra("path", picture(300, 300, Color.RED).getPath()));
        DrawBoardView board = board(activity);
        // Polls until the centre stops being white, which means the decoded 300 by 300 red picture
        // has been drawn onto the board.
        waitUntil(() -> board.getImageBitmap().getPixel(board.getWidth() / 2, board.getHeight() / 2) != Color.WHITE);
        int center = board.getImageBitmap().getPixel(board.getWidth() / 2, board.getHeight() / 2);
        // Compression allows some drift, so red only needs to be high and green low rather than
        // exactly Color.RED.
        assertTrue(Color.red(center) > 200 && Color.green(center) < 60);
    }

    @Test
    public void undecodablePathLeavesTheBoardBlank() throws Exception {
        File junk = File.createTempFile("junk", ".png");
        // An empty temp file cannot be decoded. Once the latest dialog has closed, the board
        // centre must still be white.
        SDrawingBoardActivity activity = start(new Intent().putExtra("path", junk.getPath()));
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Color.WHITE, pixel(activity, board(activity).getWidth() / 2, board(activity).getHeight() / 2));
    }

    @Test
    public void penDrawsAndUndoRedoClearFollowTheStrokes() {
        SDrawingBoardActivity activity = start(new Intent());
        // A horizontal stroke along y = 50 from x = 20 to 100, with pixel (60, 50) lying on it.
        drag(board(activity), 20, 50, 60, 50, 100, 50);
        assertEquals(INK, pixel(activity, 60, 50));
        // iv_left undoes the stroke and iv_right redoes it.
        activity.findViewById(R.id.iv_left).performClick();
        assertEquals(Color.WHITE, pixel(activity, 60, 50));
        activity.findViewById(R.id.iv_right).performClick();
        assertEquals(INK, pixel(activity, 60, 50));

        activity.findViewById(R.id.iv_clear).performClick();
        // Clear asks first. The negative button keeps the ink, and the positive one wipes the
        // board.
        pressDialogButton(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(INK, pixel(activity, 60, 50));
        activity.findViewById(R.id.iv_clear).performClick();
        pressDialogButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Color.WHITE, pixel(activity, 60, 50));
    }

    @Test
    public void eraserRemovesInkWithItsOwnWidth() {
        SDrawingBoardActivity activity = start(new Intent());
        activity.findViewById(R.id.iv_02).performClick();
        ((SeekBar) popupView(R.id.sb_width)).setProgress(30);
        // Width progress 30, set just above, makes the stroke along y = 50 thick enough to ink
        // (60, 62), 12 pixels off its centre line.
        drag(board(activity), 20, 50, 60, 50, 100, 50);
        assertEquals(INK, pixel(activity, 60, 62));

        // After iv_eraser is chosen, iv_04 becomes visible, and its popup sets a separate width,
        // here progress 4.
        activity.findViewById(R.id.iv_eraser).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_04).getVisibility());
        activity.findViewById(R.id.iv_04).performClick();
        ((SeekBar) popupView(R.id.sb_width)).setProgress(4);
        // A vertical erase along x = 60 clears (60, 50) but leaves (66, 50) inked, 6 pixels to the
        // side, so the eraser did not take on the pen's width of 30.
        drag(board(activity), 60, 20, 60, 50, 60, 90);
        assertEquals(Color.WHITE, pixel(activity, 60, 50));
        assertEquals(INK, pixel(activity, 66, 50));

        // Choosing iv_pen switches back to drawing with ink.
        activity.findViewById(R.id.iv_pen).performClick();
        drag(board(activity), 20, 120, 60, 120, 100, 120);
        assertEquals(INK, pixel(activity, 60, 120));
    }

    @Test
    public void penStylesDrawLineRectangleAndOval() {
        SDrawingBoardActivity activity = start(new Intent());
        View style = activity.findViewById(R.id.iv_03);
        style.performClick();
        // Picking iv_pen_02 also changes the style button's icon to s_ic_46.
        popupView(R.id.iv_pen_02).performClick();
        assertEquals(R.mipmap.s_ic_46, shadowOf(((android.widget.ImageView) style).getDrawable()).getCreatedFromResId());
        // Drag (20,20) to (100,20) to (100,100): only the straight line from the first point to
        // the last is drawn. So (60, 60) on the diagonal is inked, while (60, 20) on the finger's
        // path is not.
        drag(board(activity), 20, 20, 100, 20, 100, 100);
        assertEquals(INK, pixel(activity, 60, 60));
        assertEquals(Color.WHITE, pixel(activity, 60, 20));

        board(activity).clear();
        style.performClick();
        popupView(R.id.iv_pen_05).performClick();
        // With iv_pen_05, a drag from (20,20) to (100,100) gives a rectangle outline: the
        // left-edge point (20, 60) is inked and the centre stays white.
        drag(board(activity), 20, 20, 100, 100);
        assertEquals(INK, pixel(activity, 20, 60));
        assertEquals(Color.WHITE, pixel(activity, 60, 60));

        board(activity).clear();
        style.performClick();
        popupView(R.id.iv_pen_04).performClick();
        // With iv_pen_04, the same drag gives an oval: the top of the box at (60, 20) is inked,
        // but (22, 22) near the box corner lies outside the curve and stays white.
        drag(board(activity), 20, 20, 100, 100);
        assertEquals(INK, pixel(activity, 60, 20));
        assertEquals(Color.WHITE, pixel(activity, 22, 22));
    }

    @Test
    public void pickedColourGoesToBoardAndSwatch() {
        SDrawingBoardActivity activity = start(new Intent());
        activity.findViewById(R.id.iv_01).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView picker = find((ViewGroup) dialog.getWindow().getDecorView(), ColorPickerView.class);
        // The dialog is confirmed with the picker's starting colour, which must differ from the
        // default ink.
        pressDialogButton(AlertDialog.BUTTON_POSITIVE);
        drag(board(activity), 20, 50, 60, 50, 100, 50);
        assertNotEquals(INK, picker.getColor());
        // Alpha is forced to full on both sides, so only the colour channels are compared.
        assertEquals(picker.getColor() | 0xFF000000, pixel(activity, 60, 50) | 0xFF000000);
        View swatch = activity.findViewById(R.id.iv_01);
        // The swatch is rendered into a bitmap so its centre pixel can be compared exactly with
        // the picked colour.
        Bitmap drawn = Bitmap.createBitmap(swatch.getWidth(), swatch.getHeight(), Bitmap.Config.ARGB_8888);
        swatch.draw(new Canvas(drawn));
        assertEquals(picker.getColor(), drawn.getPixel(swatch.getWidth() / 2, swatch.getHeight() / 2));
    }

    @Test
    public void refusedPermissionSavesNothing() {
        SDrawingBoardActivity activity = start(new Intent());
        activity.findViewById(R.id.iv_save).performClick();
        String[] asked = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        int code = shadowOf(activity).getLastRequestedPermission().requestCode;
        // The permission request is answered with both storage permissions denied, using the
        // request code the activity asked with.
        activity.onRequestPermissionsResult(code, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.tip_1), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void grantedSaveWritesThePngAndReturnsItsPath() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SDrawingBoardActivity activity = start(new Intent());
        drag(board(activity), 20, 50, 60, 50, 100, 50);
        activity.findViewById(R.id.iv_save).performClick();
        // Saving finishes asynchronously, so the test polls until the activity is finishing.
        waitUntil(activity::isFinishing);
        assertEquals(activity.getString(R.string.fra_56), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = shadowOf(activity).getResultIntent().getStringExtra("image");
        // The returned path contains the s_file_name string and ends in .png, and the saved file
        // keeps the ink at (60, 50).
        assertTrue(path.contains(activity.getString(R.string.s_file_name)) && path.endsWith(".png"));
        assertEquals(INK, BitmapFactory.decodeFile(path).getPixel(60, 50));
    }

    @Test
    public void failedSaveToastsAndStays() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Not laid out: the board has no size, so its picture cannot be made.
        ActivityController<SDrawingBoardActivity> controller = Robolectric.buildActivity(SDrawingBoardActivity.class).create().start().resume();
        SDrawingBoardActivity activity = controller.get();
        activity.findViewById(R.id.iv_save).performClick();
        // The failure is detected by the fra_57 toast; after it, the activity stays open and sets
        // no result.
        waitUntil(() -> activity.getString(R.string.fra_57).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getResultIntent());
    }
}

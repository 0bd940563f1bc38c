/*
 * Drives the canvas creation screen under Robolectric: each test opens it through open, optionally
 * granting MANAGE_EXTERNAL_STORAGE first, acts through the small view helpers and checks the
 * intent that create starts. The tests cover the opening tab, the extras handed to the board, a
 * refused permission, preset and custom sizes with their limits, the preview box, the texture
 * switch and the photo picker.
 */
package com.brarefen.basics.ui.board;

import static com.lhzjxf.yqhhb.TestSupport.picture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.brarefen.basics.R;
import com.brarefen.basics.entitys.CanvasSizeModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateCanvasActivityTest {
    /**
     * Set by open; the helpers always act on the last activity opened.
     */
    private CreateCanvasActivity activity;

    private void open(Intent intent, boolean granted) {
        // Granted before the build, the permission check passes when create is tapped; otherwise
        // create asks for it.
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        }
        intent.setClass(RuntimeEnvironment.getApplication(), CreateCanvasActivity.class);
        activity = Robolectric.buildActivity(CreateCanvasActivity.class, intent).setup().get();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    /**
     * Idles the main looper after the tap so that posted work has run before the next assertion.
     */
    private void click(int id) {
        view(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    /**
     * Taps create without idling and returns the next started intent: the board, or the system
     * permission request when storage is not granted.
     */
    private Intent create() {
        view(R.id.tv_bt_right).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void opensOnItsTabAndCreatesTheCanvasWithTheIncomingExtras() {
        // type 1 opens on the texture tab; file_path, extra_output and extra_folder_id are handed
        // to the board unchanged.
        open(new Intent().putExtra("type", 1).putExtra("file_path", "/t/white.jpg")
                .putExtra("extra_output", "/t/out.png").putExtra("extra_folder_id", 7L), true);
        assertTrue(view(R.id.tv_canvas_texture).isSelected());
        assertEquals("创建画布", ((TextView) view(R.id.tv_bt_right)).getText().toString());
        click(R.id.tv_canvas_blank);
        assertTrue(view(R.id.tv_canvas_blank).isSelected() && view(R.id.rv).isShown());

        Intent board = create();
        assertEquals(BoardActivity.class.getName(), board.getComponent().getClassName());
        assertEquals("/t/white.jpg", board.getStringExtra("file_path"));
        assertEquals("/t/out.png", board.getStringExtra("extra_output"));
        assertEquals(7L, board.getLongExtra("extra_folder_id", 0));
        // No size chosen gives 1080 x 1920, and with no texture or photo none of the background
        // extras is sent; starting the board finishes this screen.
        assertEquals(1080, board.getIntExtra("extra_width", 0));
        assertEquals(1920, board.getIntExtra("extra_height", 0));
        assertFalse(board.hasExtra("extra_board_bg") || board.hasExtra("extra_board_bg_res") || board.hasExtra("extra_image_path"));
        assertTrue(activity.isFinishing());

        // With type 7 the blank tab is selected, and the back view finishes the activity.
        open(new Intent().putExtra("type", 7), true);
        assertTrue(view(R.id.tv_canvas_blank).isSelected());
        view(R.id.iv_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startedWithoutExtrasStillOpensTheBoard() {
        // Without any extras, create still starts a board 1080 wide; newPaint on the activity and
        // on its texture fragment each start a board of the given size.
        open(new Intent(), true);
        assertEquals(1080, create().getIntExtra("extra_width", 0));
        activity.newPaint(new CanvasSizeModel(600, 400));
        assertEquals(600, shadowOf(activity).getNextStartedActivity().getIntExtra("extra_width", 0));
        activity.canvasTextureFragment.newPaint(new CanvasSizeModel(500, 300));
        assertEquals(300, shadowOf(activity).getNextStartedActivity().getIntExtra("extra_height", 0));
    }

    @Test
    public void refusedPermissionStartsNothing() {
        open(new Intent().putExtra("file_path", "/t/white.jpg"), false);
        // Not granted: create starts the permission request, and a denial leaves nothing started
        // and the screen open.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, create().getAction());
        String[] asked = {Manifest.permission.MANAGE_EXTERNAL_STORAGE};
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void tappedPresetIsTheCanvasSize() {
        open(new Intent().putExtra("file_path", "/t/white.jpg"), true);
        ((ViewGroup) view(R.id.rv)).getChildAt(1).performClick();
        Intent board = create();
        assertEquals(1080, board.getIntExtra("extra_width", 0));
        assertEquals(1080, board.getIntExtra("extra_height", 0));
    }

    @Test
    public void customSizeIsCappedAndRaisedToSixteen() {
        open(new Intent().putExtra("file_path", "/t/white.jpg"), true);
        view(R.id.tv_tab2).performClick();
        // Height 8000 is cut to 6000 and ppi 700 to 600 as they are typed, but width 10 stays 10
        // until create, where it becomes 16.
        type(R.id.et_width, "10");
        type(R.id.et_height, "8000");
        type(R.id.et_ppi, "700");
        assertEquals("6000", ((TextView) view(R.id.et_height)).getText().toString());
        assertEquals("600", ((TextView) view(R.id.et_ppi)).getText().toString());
        assertEquals("10 x 6000 px", ((TextView) view(R.id.tv_canvas_preview)).getText().toString());
        // An empty width leaves the preview at the last valid size.
        type(R.id.et_width, "");
        assertEquals("10 x 6000 px", ((TextView) view(R.id.tv_canvas_preview)).getText().toString());

        type(R.id.et_width, "10");
        Intent board = create();
        assertEquals(16, board.getIntExtra("extra_width", 0));
        assertEquals(6000, board.getIntExtra("extra_height", 0));
    }

    @Test
    public void previewKeepsTheAspectRatioInsideTheFrame() {
        open(new Intent().putExtra("file_path", "/t/white.jpg"), true);
        view(R.id.tv_tab2).performClick();
        View frame = view(R.id.fl_canvas_preview);
        // The preview box may fill the frame's measured size less 12 dp.
        int maxWidth = frame.getMeasuredWidth() - SizeUtils.dp2px(12);
        int maxHeight = frame.getMeasuredHeight() - SizeUtils.dp2px(12);
        ViewGroup.LayoutParams box = view(R.id.v_canvas_preview).getLayoutParams();
        // 1000 x 2000 is limited by height: the box is maxHeight tall and about half as wide; 4000
        // x 2000 is limited by width: maxWidth wide and about half as tall.
        type(R.id.et_width, "1000");
        type(R.id.et_height, "2000");
        assertEquals(maxHeight, box.height);
        assertEquals(maxHeight / 2, box.width, 1);
        type(R.id.et_width, "4000");
        assertEquals(maxWidth, box.width);
        assertEquals(maxWidth / 2, box.height, 1);
        type(R.id.et_width, "50");
        assertEquals(maxWidth, box.width);
    }

    @Test
    public void textureOnSendsTheChosenTexture() {
        // With the texture switch on, the third texture view sends index 2 and bg_texture_3.
        open(new Intent().putExtra("type", 1), true);
        ((CompoundButton) view(R.id.switch_texture)).setChecked(true);
        ((ViewGroup) view(R.id.bg_layer_view)).getChildAt(2).performClick();
        Intent board = create();
        assertEquals(2, board.getIntExtra("extra_board_bg", -1));
        assertEquals(R.mipmap.bg_texture_3, board.getIntExtra("extra_board_bg_res", 0));
    }

    @Test
    public void pickedPhotoShowsWithItsSizeAndGoesToTheBoard() throws Exception {
        open(new Intent().putExtra("type", 2), true);
        // Tapping the photo frame starts a GET_CONTENT picker for a result, which is answered by
        // hand with a 300 x 200 green file.
        view(R.id.fl_canvas_photo).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File photo = picture(300, 200, Color.GREEN);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The size of the picked photo is shown and the add prompt is hidden.
        assertEquals("300 x 200 px", ((TextView) view(R.id.tv_photo_size)).getText().toString());
        assertEquals(View.GONE, view(R.id.tv_add_photo).getVisibility());

        // The board gets a path to a file with the same byte length as the picked photo.
        String path = create().getStringExtra("extra_image_path");
        assertEquals(photo.length(), new File(path).length());
    }
}

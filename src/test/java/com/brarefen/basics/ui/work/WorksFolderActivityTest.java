/*
 * Covers the screen that lists one folder's paintings, opened with the folder in the EXTRA_FOLDER
 * extra. Paintings are seeded through the shared painting helper, some inside the folder and one
 * loose, so the count proves the list filters by folder. The first test follows a new canvas from
 * the add button through CreateCanvasActivity and BoardActivity's save back into the folder. The
 * second opens and deletes a painting, and the third starts with no folder at all.
 */
package com.brarefen.basics.ui.work;

import static com.brarefen.basics.ui.work.WorksFragmentTest.painting;
import static com.lhzjxf.yqhhb.TestSupport.popupView;
import static com.lhzjxf.yqhhb.TestSupport.pressDialogButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.basics.R;
import com.brarefen.basics.entitys.FolderEntity;
import com.brarefen.basics.greendao.DbController;
import com.brarefen.basics.ui.board.BoardActivity;
import com.brarefen.basics.ui.board.CreateCanvasActivity;
import com.brarefen.basics.ui.paint.PaintDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorksFolderActivityTest {

    /**
     * The folder is put in as a serializable extra, and the activity takes its id and name from
     * it.
     */
    private static Intent folderIntent(FolderEntity folder) {
        return new Intent(RuntimeEnvironment.getApplication(), WorksFolderActivity.class).putExtra(WorksFolderActivity.EXTRA_FOLDER, folder);
    }

    @Test
    public void listsOnlyItsPaintingsAndANewCanvasLandsInIt() throws Exception {
        // Storage access is granted first so that the add button may go on to start the canvas
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        DbController db = DbController.getInstance(RuntimeEnvironment.getApplication());
        FolderEntity folder = new FolderEntity("风景");
        db.insertFolder(folder);
        painting(db, "山", folder.getId());
        painting(db, "花", null);
        ActivityController<WorksFolderActivity> controller = Robolectric.buildActivity(WorksFolderActivity.class, folderIntent(folder)).setup();
        WorksFolderActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals("风景", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // Only 山 belongs to the folder and the loose 花 is left out, so the list has one item.
        assertEquals(1, list.getAdapter().getItemCount());

        activity.findViewById(R.id.iv_bt_right).performClick();
        Intent create = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateCanvasActivity.class.getName(), create.getComponent().getClassName());
        // The folder id is carried along as extra_folder_id; 0 is only the default for a missing
        // extra.
        assertEquals(folder.getId(), create.getLongExtra("extra_folder_id", 0));
        CreateCanvasActivity canvas = Robolectric.buildActivity(CreateCanvasActivity.class, create).setup().get();
        canvas.findViewById(R.id.tv_bt_right).performClick();
        Intent board = shadowOf(canvas).getNextStartedActivity();
        assertEquals(BoardActivity.class.getName(), board.getComponent().getClassName());
        // Saving on the board is what records the new painting, under the folder id carried
        // through the chain of screens.
        Robolectric.buildActivity(BoardActivity.class, board).setup().get().findViewById(R.id.iv_save).performClick();

        // Pausing and resuming makes the screen reload, which takes the list from 1 to 2 items;
        // the database query by folder id agrees.
        controller.pause().resume();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, db.queryPaintInfos(folder.getId()).size());
    }

    @Test
    public void paintingsInTheFolderOpenAndDelete() throws Exception {
        DbController db = DbController.getInstance(RuntimeEnvironment.getApplication());
        FolderEntity folder = new FolderEntity("风景");
        db.insertFolder(folder);
        painting(db, "山", folder.getId());
        WorksFolderActivity activity = Robolectric.buildActivity(WorksFolderActivity.class, folderIntent(folder)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.getChildAt(0).performClick();
        assertEquals(PaintDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A long press opens a popup. Its delete entry asks for confirmation, and the positive
        // button removes the only painting, leaving the empty-state text visible.
        list.getChildAt(0).performLongClick();
        popupView(R.id.tv_more_delete).performClick();
        pressDialogButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_nodata).getVisibility());
        activity.findViewById(R.id.iv_left_back).performClick();
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void withoutAFolderNothingIsListedOrStarted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // Built with no intent extras, so there is no folder. The list stays empty, and the add
        // button starts nothing even though storage is granted.
        WorksFolderActivity activity = Robolectric.buildActivity(WorksFolderActivity.class).setup().get();
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        activity.findViewById(R.id.iv_bt_right).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

/*
 * Tests the works list fragment in both of its modes. With folders shown, it lists folders first
 * and then the paintings that belong to no folder; without them, it lists every painting. Each
 * test seeds one folder holding 山 plus one loose painting 花, opens the fragment in a bare host,
 * and reads the adapter's items back as names. Long presses open a popup whose share, rename and
 * delete entries act on paintings and folders. The add button goes through a storage permission
 * before starting CreateCanvasActivity.
 */
package com.brarefen.basics.ui.work;

import static com.lhzjxf.yqhhb.TestSupport.answerEditDialog;
import static com.lhzjxf.yqhhb.TestSupport.picture;
import static com.lhzjxf.yqhhb.TestSupport.popupView;
import static com.lhzjxf.yqhhb.TestSupport.pressDialogButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.basics.R;
import com.brarefen.basics.entitys.FolderEntity;
import com.brarefen.basics.entitys.PaintInfo;
import com.brarefen.basics.greendao.DbController;
import com.brarefen.basics.ui.board.CreateCanvasActivity;
import com.brarefen.basics.ui.main.MineActivity;
import com.brarefen.basics.ui.paint.PaintDetailActivity;
import com.killua.ui.adapter.BaseRecyclerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WorksFragmentTest {
    private DbController db;
    private AppCompatActivity host;
    private WorksFragment fragment;
    private RecyclerView list;
    private FolderEntity folder;
    /**
     * The painting filed inside folder; loose, below, has no folder id.
     */
    private PaintInfo inFolder;
    private PaintInfo loose;

    /**
     * Writes a 20 by 20 red PNG under dearxy on external storage, named after the painting, and
     * inserts a PaintInfo that points at it. A null folderId makes the painting loose.
     * WorksFolderActivityTest uses this too.
     */
    public static PaintInfo painting(DbController db, String name, Long folderId) throws Exception {
        PaintInfo info = new PaintInfo();
        File file = new File(Environment.getExternalStorageDirectory(), "dearxy/" + name + ".png");
        file.getParentFile().mkdirs();
        // picture() writes to a temporary file, and the rename must succeed or the stored path
        // would point at nothing.
        assertTrue(picture(20, 20, Color.RED).renameTo(file));
        info.setPath(file.getPath());
        info.setName(name);
        info.setFolderId(folderId);
        db.insertPaintInfo(info);
        return info;
    }

    @Before
    public void fill() throws Exception {
        db = DbController.getInstance(RuntimeEnvironment.getApplication());
        folder = new FolderEntity("风景");
        // folder.getId() is read after the insert, where it is expected to hold the stored id used
        // by the paintings and later assertions.
        db.insertFolder(folder);
        inFolder = painting(db, "山", folder.getId());
        loose = painting(db, "花", null);
    }

    /**
     * Builds a fresh host on each call, so opening twice in one test replaces host, fragment and
     * list. Idling lets the fragment's posted loading finish before the list is read.
     */
    private void open(boolean showFolder) {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = WorksFragment.newInstance(showFolder);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        list = host.findViewById(R.id.recyclerView);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Turns each adapter item into its display name, keeping adapter order: the folder name for a
     * FolderEntity and the painting name otherwise.
     */
    private List<String> names() {
        BaseRecyclerAdapter<?> adapter = (BaseRecyclerAdapter<?>) list.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object item = adapter.getItem(i);
            names.add(item instanceof FolderEntity ? ((FolderEntity) item).getFolderName() : ((PaintInfo) item).getName());
        }
        return names;
    }

    /**
     * position indexes the list's attached child views. action is the id of the entry to click in
     * the latest popup, the one the long press just opened.
     */
    private void longPress(int position, int action) {
        list.getChildAt(position).performLongClick();
        popupView(action).performClick();
    }

    @Test
    public void folderModeListsFoldersThenLoosePaintingsAndPlainModeAll() {
        open(true);
        // Folder mode gives the folder 风景 then the loose 花, with 山 hidden inside the folder. Plain
        // mode lists both paintings, 花 ahead of 山.
        assertEquals(List.of("风景", "花"), names());
        assertEquals(View.GONE, host.findViewById(R.id.tv_nodata).getVisibility());
        open(false);
        assertEquals(List.of("花", "山"), names());

        // With both paintings deleted, plain mode has nothing to show and the empty-state text
        // appears.
        db.deletePaintInfo(List.of(inFolder, loose));
        open(false);
        assertEquals(View.VISIBLE, host.findViewById(R.id.tv_nodata).getVisibility());
    }

    @Test
    public void tapOpensThePaintingOrTheFolder() {
        open(true);
        // In folder mode, child 1 is the loose painting, and its detail screen is titled with its
        // name.
        list.getChildAt(1).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(PaintDetailActivity.class.getName(), detail.getComponent().getClassName());
        PaintDetailActivity activity = Robolectric.buildActivity(PaintDetailActivity.class, detail).setup().get();
        assertEquals("花", ((android.widget.TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        activity.findViewById(R.id.iv_left_back).performClick();
        assertTrue(activity.isFinishing());

        // Child 0 is the folder, which opens in WorksFolderActivity with the same folder id.
        list.getChildAt(0).performClick();
        Intent folderScreen = shadowOf(host).getNextStartedActivity();
        assertEquals(WorksFolderActivity.class.getName(), folderScreen.getComponent().getClassName());
        assertEquals(folder.getId(), ((FolderEntity) folderScreen.getSerializableExtra(WorksFolderActivity.EXTRA_FOLDER)).getId());
    }

    @Test
    public void paintingIsSharedRenamedAndDeletedWithItsFile() {
        open(true);
        longPress(1, R.id.tv_more_share);
        Intent chooser = shadowOf(host).getNextStartedActivity();
        // The share chooser wraps the real send intent in EXTRA_INTENT. Its EXTRA_STREAM is a
        // content URI from the app's file provider, not a file path.
        Uri shared = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.lhzjxf.yqhhb.fileprovider", shared.getAuthority());

        longPress(1, R.id.tv_more_rename);
        answerEditDialog("玫瑰");
        // Here queryPaintInfos(true) returns just the loose painting, so the new name shows at
        // index 0 and in the list.
        assertEquals("玫瑰", db.queryPaintInfos(true).get(0).getName());
        assertEquals(List.of("风景", "玫瑰"), names());

        // The file is checked before deletion so that the later check proves delete removed it.
        assertTrue(new File(loose.getPath()).exists());
        longPress(1, R.id.tv_more_delete);
        pressDialogButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(List.of("风景"), names());
        assertTrue(db.queryPaintInfos(true).isEmpty());
        assertFalse(new File(loose.getPath()).exists());
    }

    @Test
    public void folderIsRenamedAndDeletedWithItsPaintings() {
        open(true);
        longPress(0, R.id.tv_more_rename);
        // The popup for a folder hides its share entry.
        assertEquals(View.GONE, popupView(R.id.tv_more_share).getVisibility());
        answerEditDialog("山水");
        assertEquals("山水", db.queryFolder().get(0).getFolderName());

        longPress(0, R.id.tv_more_delete);
        // Deleting the folder also removes 山 from the database, leaving only 花 of the two
        // paintings.
        pressDialogButton(AlertDialog.BUTTON_POSITIVE);
        assertTrue(db.queryFolder().isEmpty());
        assertEquals(List.of("花"), names());
        assertEquals(1, db.queryPaintInfos().size());
    }

    @Test
    public void createdFolderIsStoredAndListed() {
        open(true);
        fragment.createFolder();
        // The new folder gets a positive create time and is listed ahead of the existing folder.
        answerEditDialog("人物");
        FolderEntity created = db.queryFolder().get(0);
        assertEquals("人物", created.getFolderName());
        assertTrue(created.getCreateTime() > 0);
        assertEquals(List.of("人物", "风景", "花"), names());
    }

    @Test
    public void newCanvasWritesTheBlankTemplateOnceStorageIsGranted() {
        open(true);
        host.findViewById(R.id.iv_add).performClick();
        // Without storage access, the add button only asks for it, which shows up as a
        // permission-request intent.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(host).getNextStartedActivity().getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // Once access is granted, layout_my_paint writes dearxy/white.jpg and passes its path as
        // file_path, with a .png output path in extra_output.
        host.findViewById(R.id.layout_my_paint).performClick();
        Intent create = shadowOf(host).getNextStartedActivity();
        File template = new File(Environment.getExternalStorageDirectory(), "dearxy/white.jpg");
        assertTrue(template.exists());
        assertEquals(CreateCanvasActivity.class.getName(), create.getComponent().getClassName());
        assertEquals(template.getAbsolutePath(), create.getStringExtra("file_path"));
        assertTrue(create.getStringExtra("extra_output").endsWith(".png"));

        host.findViewById(R.id.iv_mine).performClick();
        assertEquals(MineActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}

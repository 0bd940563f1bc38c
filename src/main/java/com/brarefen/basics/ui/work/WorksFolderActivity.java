/*
 * Shows the paintings stored in one folder as a three-column grid and lets the user open, share,
 * rename or delete them, or start a new canvas inside that folder. The folder arrives as a
 * serializable extra under EXTRA_FOLDER and is read in initView. Every query and the new-canvas
 * intent key off its id, so a null folder leaves the grid empty and blocks creating. The list is
 * rebuilt from the database in onResume and again after each rename or delete. A long press opens
 * a popup whose share, rename and delete callbacks call back into this activity.
 */
package com.brarefen.basics.ui.work;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.killua.ui.adapter.BaseRecyclerAdapter;
import com.brarefen.basics.R;
import com.brarefen.basics.adapter.RecyclePaintInfoAdapter;
import com.brarefen.basics.databinding.ActivityWorksFolderBinding;
import com.brarefen.basics.entitys.FolderEntity;
import com.brarefen.basics.entitys.PaintInfo;
import com.brarefen.basics.greendao.DbController;
import com.brarefen.basics.ui.board.CreateCanvasActivity;
import com.brarefen.basics.ui.paint.PaintDetailActivity;
import com.brarefen.basics.utils.FileUtils;
import com.brarefen.basics.view.GridSpacesItemDecoration;
import com.brarefen.basics.view.WorkMorePopup;
import com.brarefen.board.utils.BitmapUtils;
import com.brarefen.board.widget.dialog.DeleteConfirmDialog;
import com.brarefen.board.widget.dialog.EditDialog;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.utils.XXPermissionManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WorksFolderActivity extends BaseActivity<ActivityWorksFolderBinding, BasePresenter> implements BaseRecyclerAdapter.OnItemClickListener<Object>, BaseRecyclerAdapter.OnItemLongClickLitener {

    /**
     * Intent extra key under which a caller such as WorksFragment passes the FolderEntity to show.
     */
    public static final String EXTRA_FOLDER = "extra_folder";
    private RecyclePaintInfoAdapter adapter;
    /**
     * Set once in initView and stays null when the extra is absent, which is why initData and the
     * create-button handler both check it.
     */
    private FolderEntity folder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_works_folder);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    public void initView() {
        // The title and the right-hand button icon are set only when a folder was passed;
        // otherwise the title bar keeps its defaults.
        folder = (FolderEntity) getIntent().getSerializableExtra(EXTRA_FOLDER);
        if (folder != null) {
            binding.includeTitleBar.setTitleStr(folder.getFolderName());
            // The right title-bar button becomes the create-canvas action handled under
            // iv_bt_right in onClickCallback.
            binding.includeTitleBar.ivBtRight.setImageResource(R.mipmap.icon_create_canvas);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new GridSpacesItemDecoration(3, SizeUtils.dp2px(15), false));
        adapter = new RecyclePaintInfoAdapter(mContext);
        // Uses the same view type 2 as the grid in WorksFragment, so both screens render paintings
        // alike.
        adapter.setViewType(2);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickLitener(this);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.includeTitleBar.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume, not once in initView, keeps the grid current after returning
        // from PaintDetailActivity or CreateCanvasActivity.
        initData();
    }

    private void initData() {
        if (folder == null) return;
        List<Object> list = new ArrayList<>();
        // Only paintings whose folder id matches this folder's id are fetched.
        List<PaintInfo> paintInfo = DbController.getInstance(mContext).queryPaintInfos(folder.getId());
        list.addAll(paintInfo);
        // The whole adapter list is handed over through addAllAndClear on each reload, rather than
        // patched item by item.
        adapter.addAllAndClear(list);
        // With an empty list the grid is hidden and tvNodata shown, and the reverse when at least
        // one painting exists.
        binding.recyclerView.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        binding.tvNodata.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onItemClick(View view, int postion, Object o) {
        if (o instanceof PaintInfo) {
            Bundle bundle = new Bundle();
            // Sent under the same INTENTKEY_PAINTINFO key that WorksFragment uses when opening
            // PaintDetailActivity.
            bundle.putSerializable("INTENTKEY_PAINTINFO", (PaintInfo) o);
            skipAct(PaintDetailActivity.class, bundle);
        }
    }

    @Override
    public void onItemLongClick(View view, int postion, Object o) {
        if (o instanceof PaintInfo) {
            PaintInfo info = (PaintInfo) o;
            // The anonymous listeners close over info and postion from this long press, so the
            // popup acts on the item that was pressed.
            new WorkMorePopup(mContext, new WorkMorePopup.MoreClickListener() {
                @Override
                public void onShare() {
                    BitmapUtils.shareImage(mContext, info.getPath());
                }

                @Override
                public void onRename() {
                    renameWork(info);
                }

                @Override
                public void onDelete() {
                    DeleteConfirmDialog dialog = new DeleteConfirmDialog(mContext, new DeleteConfirmDialog.ConfirmClickListener() {
                        @Override
                        public void onConfirm() {
                            // Deletion goes by the position captured at long-press time;
                            // deleteAdapter re-reads the adapter item there and does nothing
                            // unless it is a PaintInfo.
                            deleteAdapter(postion);
                        }
                    });
                    dialog.show();
                }
            }).show(view);
        }
    }

    //重命名
    private void renameWork(PaintInfo info) {
        // The dialog is prefilled with the current name; on confirm the entity is renamed in
        // place, saved through DbController, and the grid reloaded.
        new EditDialog(mContext, "重命名", "请输入画布名称", info.getName(), new EditDialog.EditDialogListener() {
            @Override
            public void onEditContent(String content) {
                info.setName(content);
                DbController.getInstance(mContext).updatePaintInfo(info);
                ToastUtils.showShort("重命名成功");
                initData();
            }
        }).show();
    }

    /**
     * Removes the database row first, then the image file (without throwing if that fails), then
     * the adapter item, and finally reloads the whole list from the database.
     */
    private void deleteAdapter(int postion) {
        if (adapter.getItem(postion) instanceof PaintInfo) {
            PaintInfo deletePaint = (PaintInfo) adapter.getItem(postion);
            DbController.getInstance(mContext).deletePaintInfo(deletePaint);
            FileUtils.deleteFileNoThrow(deletePaint.getPath());
            adapter.reMoveItem(postion);
            initData();
            ToastUtils.showShort("成功删除一个作品");
        }
    }


    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.iv_left_back) {
            finish();
        } else if (id == R.id.iv_bt_right) {
            // The storage permission is requested first, and newPaint runs only when it is granted
            // and a folder is present, because newPaint reads folder.getId().
            XXPermissionManager.requestPersmissionsWithoutRepeat(WorksFolderActivity.this,
                    true, true, new XXPermissionManager.PermissionListener() {
                @Override
                public void requestResult(boolean isSuccess) {
                    if (isSuccess && folder != null) {
                        newPaint();
                    }
                }
            }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        }
    }

    // Opens the canvas editor on a blank template image, creating the template first if missing
    public void newPaint() {
        // The blank template lives at a fixed path under the external storage root, whatever
        // folder is open.
        String templateImagePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "dearxy" + File.separator + "white.jpg";
        // If no file exists there, the bundled bg_white image is decoded and passed to
        // saveImageToGallery under the same name white.jpg; the intent still carries
        // templateImagePath either way.
        if (!FileUtils.fileIsExists(templateImagePath)) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_white);
            FileUtils.saveImageToGallery(mContext, bitmap, "white.jpg");
        }
        File dstFile = FileUtils.genEditFile();
        Intent intent = new Intent(mContext, CreateCanvasActivity.class);
        // The folder id goes to the editor under extra_folder_id, which WorksFragment's newPaint
        // does not send; the editor is started without waiting for a result.
        intent.putExtra("extra_folder_id", folder.getId());
        intent.putExtra("file_path", templateImagePath);
        intent.putExtra("extra_output", dstFile.getAbsolutePath());
        startActivity(intent);
    }
}

/*
 * Runs the works tab: a three-column grid of paintings, optionally preceded by folders, with tap
 * and long-press menus and actions to create canvases and folders. The showFolder argument, given
 * through newInstance(boolean) and read in initView, chooses between folders plus the paintings
 * from queryPaintInfos(true), or the result of queryPaintInfos(). initData rebuilds the list from
 * DbController on every onResume and after each create, rename or delete. Items are plain Objects,
 * so the click handlers branch on PaintInfo versus FolderEntity. A new canvas needs the storage
 * permission first; newPaint then launches CreateCanvasActivity for a result under
 * ACTION_REQUEST_EDITIMAGE.
 */
package com.brarefen.basics.ui.work;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.killua.ui.adapter.BaseRecyclerAdapter;
import com.brarefen.basecore.EventStatConstant;
import com.brarefen.basecore.VTBEventMgr;
import com.brarefen.basics.R;
import com.brarefen.basics.adapter.RecyclePaintInfoAdapter;
import com.brarefen.basics.databinding.FragmentWorksBinding;
import com.brarefen.basics.entitys.FolderEntity;
import com.brarefen.basics.entitys.PaintInfo;
import com.brarefen.basics.greendao.DbController;
import com.brarefen.basics.ui.board.CreateCanvasActivity;
import com.brarefen.basics.ui.main.MineActivity;
import com.brarefen.basics.ui.paint.PaintDetailActivity;
import com.brarefen.basics.utils.FileUtils;
import com.brarefen.basics.view.GridSpacesItemDecoration;
import com.brarefen.basics.view.WorkMorePopup;
import com.brarefen.board.utils.BitmapUtils;
import com.brarefen.board.widget.dialog.DeleteConfirmDialog;
import com.brarefen.board.widget.dialog.EditDialog;
import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.utils.XXPermissionManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 我的作品
 */
public class WorksFragment extends BaseFragment<FragmentWorksBinding, BasePresenter> implements BaseRecyclerAdapter.OnItemClickListener<Object>, BaseRecyclerAdapter.OnItemLongClickLitener {

    /**
     * Holds a mixed list of FolderEntity and PaintInfo items, so a position may refer to either
     * type.
     */
    private RecyclePaintInfoAdapter recyclePaintInfoAdapter;

    /**
     * Defaults to false; it is true only when the fragment was built by newInstance(true).
     */
    private boolean showFolder;

    public WorksFragment() {
    }

    public static WorksFragment newInstance() {
        WorksFragment fragment = new WorksFragment();
        // An empty bundle still makes getArguments non-null, so initView reaches getBoolean and
        // falls back to false.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public static WorksFragment newInstance(boolean showFolder) {
        WorksFragment fragment = new WorksFragment();
        Bundle args = new Bundle();
        args.putBoolean("showFolder", showFolder);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_works;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            // A missing showFolder key yields false, giving the paintings-only list.
            showFolder = getArguments().getBoolean("showFolder", false);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new GridSpacesItemDecoration(3, SizeUtils.dp2px(15), false));
        recyclePaintInfoAdapter = new RecyclePaintInfoAdapter(mContext);
        recyclePaintInfoAdapter.setViewType(2);
        recyclePaintInfoAdapter.setOnItemClickListener(this);
        recyclePaintInfoAdapter.setOnItemLongClickLitener(this);
        binding.recyclerView.setAdapter(recyclePaintInfoAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
        // Besides reloading, each resume reports a PAGE_TAB3 tab event through VTBEventMgr.
        VTBEventMgr.getInstance().statEventTab(getActivity(), EventStatConstant.PAGE_TAB3);
    }

    private void initData() {
        List<Object> list = new ArrayList<>();
        // Folders are added before the paintings, so they take the first grid cells and the lowest
        // adapter positions.
        if (showFolder) {
            List<FolderEntity> folders = DbController.getInstance(mContext).queryFolder();
            List<PaintInfo> paintInfos = DbController.getInstance(mContext).queryPaintInfos(true);
            list.addAll(folders);
            list.addAll(paintInfos);
        } else {
            list.addAll(DbController.getInstance(mContext).queryPaintInfos());
        }
        recyclePaintInfoAdapter.addAllAndClear(list);
        // Unlike WorksFolderActivity, the grid itself stays visible here; only the no-data view is
        // toggled.
        binding.tvNodata.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onItemClick(View view, int postion, Object o) {
        if (o instanceof PaintInfo) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("INTENTKEY_PAINTINFO", (PaintInfo) o);
            skipAct(PaintDetailActivity.class, bundle);
        } else if (o instanceof FolderEntity) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(WorksFolderActivity.EXTRA_FOLDER, (FolderEntity) o);
            skipAct(WorksFolderActivity.class, bundle);
        }
    }

    @Override
    public void onItemLongClick(View view, int postion, Object o) {
        if (o instanceof PaintInfo) {
            PaintInfo info = (PaintInfo) o;
            new WorkMorePopup(requireContext(), new WorkMorePopup.MoreClickListener() {
                @Override
                public void onShare() {
                    BitmapUtils.shareImage(requireContext(), info.getPath());

                }

                @Override
                public void onRename() {
                    renameWork(info);
                }

                @Override
                public void onDelete() {
                    DeleteConfirmDialog dialog = new DeleteConfirmDialog(requireContext(), new DeleteConfirmDialog.ConfirmClickListener() {
                        @Override
                        public void onConfirm() {
                            // Uses the position captured when the long press happened;
                            // deleteAdapter checks that the item there is still a PaintInfo before
                            // deleting.
                            deleteAdapter(postion);
                        }
                    });
                    dialog.show();
                }
            }).show(view);

        } else if (o instanceof FolderEntity) {
            FolderEntity info = (FolderEntity) o;
            // The folder menu is built with the extra true argument, and only its rename and
            // delete callbacks act.
            new WorkMorePopup(requireContext(), true, new WorkMorePopup.MoreClickListener() {
                @Override
                public void onShare() {
                }

                @Override
                public void onRename() {
                    renameFolder(info);
                }

                @Override
                public void onDelete() {
                    // The confirm text warns that every work in the folder is deleted as well,
                    // which deleteFolder carries out.
                    new DeleteConfirmDialog(requireContext(), "确认删除？", "删除时会删除该文件夹下所有作品，确认删除吗？", new DeleteConfirmDialog.ConfirmClickListener() {
                        @Override
                        public void onConfirm() {
                            deleteFolder(info);
                        }
                    }).show();
                }
            }).show(view);
        }
    }

    @Override
    public void bindEvent() {
        binding.setOnCLickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.tv_delete) {
            deleteAdapterChecked();
        } else if (id == R.id.iv_mine) {
            skipAct(MineActivity.class);
        } else if (id == R.id.layout_my_paint
                || id == R.id.iv_add
                || id == R.id.btn_nodata) {  // 新建画布
            // The three creation controls share this path; no folder is needed because this
            // newPaint sends no folder id.
            XXPermissionManager.requestPersmissionsWithoutRepeat(WorksFragment.this,
                    true, true, new XXPermissionManager.PermissionListener() {
                        @Override
                        public void requestResult(boolean isSuccess) {
                            if (isSuccess) {
                                newPaint();
                            }
                        }
                    }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Deletes the database row, then the image file without throwing, then the adapter item, then
     * reloads the full list from the database.
     */
    private void deleteAdapter(int postion) {
        if (recyclePaintInfoAdapter.getItem(postion) instanceof PaintInfo) {
            PaintInfo deletePaint = (PaintInfo) recyclePaintInfoAdapter.getItem(postion);
            DbController.getInstance(mContext).deletePaintInfo(deletePaint);
            FileUtils.deleteFileNoThrow(deletePaint.getPath());
            recyclePaintInfoAdapter.reMoveItem(postion);
            initData();
            ToastUtils.showShort("成功删除一个作品");
        }
    }

    /**
     * Removes the folder's paintings from the database before the folder itself; only database
     * rows are touched here, and the list is then reloaded.
     */
    private void deleteFolder(FolderEntity folder) {
        List<PaintInfo> paintInfos = DbController.getInstance(mContext).queryPaintInfos(folder.getId());
        // A null or empty painting list skips the bulk delete, so an empty folder goes straight to
        // deleteFolder.
        if (paintInfos != null && paintInfos.size() > 0) {
            DbController.getInstance(mContext).deletePaintInfo(paintInfos);
        }
        DbController.getInstance(mContext).deleteFolder(folder);
        initData();
        ToastUtils.showShort("成功删除一个文件夹");
    }

    private void deleteAdapterChecked() {
    }

    /**
     * Public entry for making a folder: the dialog starts empty, and on confirm a FolderEntity
     * with that name and the current time in milliseconds is inserted and the grid reloaded.
     */
    public void createFolder() {
        new EditDialog(requireContext(), "创建文件夹", "请输入文件夹名称", "", new EditDialog.EditDialogListener() {
            @Override
            public void onEditContent(String content) {
                FolderEntity folderEntity = new FolderEntity(content);
                folderEntity.setCreateTime(System.currentTimeMillis());
                DbController.getInstance(requireContext()).insertFolder(folderEntity);
                ToastUtils.showShort("创建成功");
                initData();
            }
        }).show();
    }

    //重命名
    private void renameWork(PaintInfo info) {
        new EditDialog(requireContext(), "重命名", "请输入画布名称", info.getName(), new EditDialog.EditDialogListener() {
            @Override
            public void onEditContent(String content) {
                info.setName(content);
                DbController.getInstance(requireContext()).updatePaintInfo(info);
                ToastUtils.showShort("重命名成功");
                initData();
            }
        }).show();
    }

    private void renameFolder(FolderEntity info) {
        // Prefilled with the folder's current name; on confirm the entity is renamed in place,
        // saved through updateFolder, and the grid reloaded.
        new EditDialog(requireContext(), "重命名", "请输入文件夹名称", info.getFolderName(), new EditDialog.EditDialogListener() {
            @Override
            public void onEditContent(String content) {
                info.setFolderName(content);
                DbController.getInstance(requireContext()).updateFolder(info);
                ToastUtils.showShort("重命名成功");
                initData();
            }
        }).show();
    }

    // Opens the canvas editor on a blank template image, creating the template first if missing
    public void newPaint() {
        // The blank template sits at a fixed path under the external storage root, shared with
        // WorksFolderActivity.
        String templateImagePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "dearxy" + File.separator + "white.jpg";
        // If no file exists at that path, the bundled bg_white image is decoded and passed to
        // saveImageToGallery under the name white.jpg; the path below is passed on regardless.
        if (!FileUtils.fileIsExists(templateImagePath)) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_white);
            FileUtils.saveImageToGallery(mContext, bitmap, "white.jpg");
        }
        // genEditFile supplies the output file whose absolute path the editor receives as
        // extra_output.
        File dstFile = FileUtils.genEditFile();
        Intent intent = new Intent(mContext, CreateCanvasActivity.class);
        intent.putExtra("file_path", templateImagePath);
        intent.putExtra("extra_output", dstFile.getAbsolutePath());
        // Started for a result, so the editor's reply returns to onActivityResult tagged with
        // ACTION_REQUEST_EDITIMAGE.
        startActivityForResult(intent, ACTION_REQUEST_EDITIMAGE);
    }

    /**
     * Request code 9 identifies the canvas-editor launch made by newPaint.
     */
    public static final int ACTION_REQUEST_EDITIMAGE = 9;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the superclass; the request code is not checked here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the output path under extra_output and the image_is_edit flag, which defaults to
     * false; only when it is true is a new PaintInfo stored with that path and the current time
     * formatted as yyyy-MM-dd HH:mm, so 2:05 pm appears as 14:05.
     */
    private void handleEditorImage(Intent data) {
        String newFilePath = data.getStringExtra("extra_output");
        boolean isImageEdit = data.getBooleanExtra("image_is_edit", false);
        if (isImageEdit) {
            PaintInfo info = new PaintInfo();
            info.setPath(newFilePath);
            info.setDate(TimeUtils.date2String(new Date(), TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm")));
            DbController.getInstance(mContext).insertPaintInfo(info);
        }
        // The flag is logged whether or not a row was inserted.
        Log.d("image is edit", isImageEdit + "");
    }
}

/*
 * Lets the user pick one photo from the device album, previews it with its pixel size, and keeps
 * its path for other code to read through getPhotoPath. A tap on the photo frame asks for the
 * external storage permission. On grant, selectPicture asks for it again before opening a
 * single-pick album, and the chosen path flows into setImagePath, which fills the image view and
 * the size label. newPaint, after the same permission check, starts BoardActivity with the
 * fragment's arguments plus a width and height, then finishes the host activity.
 */
package com.brarefen.basics.ui.board;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.brarefen.basics.R;
import com.brarefen.basics.databinding.FragmentCanvasPhotoBinding;
import com.brarefen.basics.entitys.CanvasSizeModel;
import com.brarefen.basics.utils.GlideEngine;
import com.brarefen.board.utils.BitmapUtils;
import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.utils.XXPermissionManager;

import java.text.MessageFormat;
import java.util.ArrayList;

public class CanvasPhotoFragment extends BaseFragment<FragmentCanvasPhotoBinding, BasePresenter> {

    public static CanvasPhotoFragment newInstance() {
        CanvasPhotoFragment fragment = new CanvasPhotoFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {
        // Routes clicks set on the binding to onClickCallback, where only the photo frame id is
        // handled.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.fl_canvas_photo:
                // The result callback calls selectPicture only when every requested permission was
                // granted; a denial leaves the frame as it was.
                XXPermissionManager.requestPersmissionsWithoutRepeat(CanvasPhotoFragment.this, true, true, new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean isAllGranted) {
                        if (isAllGranted) {
                            selectPicture();
                        }
                    }
                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                break;
        }
    }

    public void newPaint(CanvasSizeModel model) {
        XXPermissionManager.requestPersmissionsWithoutRepeat(this, true, true, new XXPermissionManager.PermissionListener() {
            @Override
            public void requestResult(boolean isAllGranted) {
                if (isAllGranted) {
                    Intent intent = new Intent(mContext, BoardActivity.class);
                    // putExtras copies every argument into the intent; newInstance sets an empty
                    // bundle, so there always are arguments.
                    intent.putExtras(getArguments());
                    // Width and height come from the passed model, not from any photo picked in
                    // this fragment.
                    intent.putExtra("extra_width", model.getWidth());
                    intent.putExtra("extra_height", model.getHeight());
                    startActivity(intent);
                    // Finishing the host activity closes the setup screen once the board has been
                    // started.
                    getActivity().finish();
                }
            }
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /**
     * Path of the last picked photo; null until setImagePath first runs, and replaced on each new
     * pick.
     */
    private String photoPath;

    private void selectPicture() {
        XXPermissionManager.requestPersmissionsWithoutRepeat(this, true, true, new XXPermissionManager.PermissionListener() {
            @Override
            public void requestResult(boolean isAllGranted) {
                if (isAllGranted) {

                    // The album is limited to one photo, with the puzzle and clean menus turned
                    // off; the file provider authority is the package name plus ".fileprovider".
                    EasyPhotos.createAlbum(CanvasPhotoFragment.this.requireActivity(), false,false, GlideEngine.getInstance())
                            .setFileProviderAuthority(requireContext().getPackageName() + ".fileprovider")
                            .setCount(1)
                            .setPuzzleMenu(false)
                            .setCleanMenu(false)
                            .start(new SelectCallback() {
                                @Override
                                public void onResult(ArrayList<Photo> photos, boolean isOriginalImg) {
                                    // setCount(1) means the result list holds the single chosen
                                    // photo at index 0.
                                    String path = photos.get(0).path;
                                    setImagePath(path);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });

                }
            }
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    private void setImagePath(String path) {
        this.photoPath = path;
        binding.ivCanvasPhoto.setImageURI(Uri.parse(path));
        // The first entry is shown as the width and the second as the height. MessageFormat
        // formats int arguments with locale grouping, so a 4000 by 3000 image reads "4,000 x 3,000
        // px" in an English locale.
        int[] wh = BitmapUtils.getImageWidthHeight(path);
        binding.tvPhotoSize.setText(MessageFormat.format("{0} x {1} px", wh[0], wh[1]));
        // Swapping these two views hides the add-photo prompt once a photo is shown.
        binding.tvPhotoSize.setVisibility(View.VISIBLE);
        binding.tvAddPhoto.setVisibility(View.GONE);
    }

    public String getPhotoPath() {
        return photoPath;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_canvas_photo;
    }

}

/*
 * Supplies the canvas background choice, where a switch decides whether the background picked in
 * bgLayerView is used at all. getBgTexture and getBoardBg read that view only while the switch is
 * on. Otherwise they return null and -1, so callers can tell "no texture" apart from a chosen one.
 * newPaint and selectPicture each ask for the external storage permission, then start
 * BoardActivity with the fragment's arguments plus either a canvas width and height or a picked
 * image path.
 */
package com.brarefen.basics.ui.board;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.brarefen.basics.R;
import com.brarefen.basics.databinding.FragmentCanvasTextureBinding;
import com.brarefen.basics.entitys.BgLayerModel;
import com.brarefen.basics.entitys.CanvasSizeModel;
import com.brarefen.basics.utils.GlideEngine;
import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.utils.XXPermissionManager;

import java.util.ArrayList;

public class CanvasTextureFragment extends BaseFragment<FragmentCanvasTextureBinding, BasePresenter> {

    /**
     * The empty Bundle gives newPaint and selectPicture non-null arguments to copy into their
     * intents.
     */
    public static CanvasTextureFragment newInstance() {
        CanvasTextureFragment fragment = new CanvasTextureFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void initView() {
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
    }

    /**
     * Returns null while the switch is off, so callers must check for null before using the model.
     */
    public BgLayerModel getBgTexture(){
        if (binding.switchTexture.isChecked()) {
            return binding.bgLayerView.getBoardBgModel();
        }
        return null;
    }

    /**
     * -1 means the texture switch is off; any other value comes straight from bgLayerView.
     */
    public int getBoardBg() {
        if (binding.switchTexture.isChecked()) {
            return binding.bgLayerView.getBoardBg();
        }
        return -1;
    }

    /**
     * BoardActivity starts only once the permission is granted. The size comes from the model, and
     * the host activity is finished afterwards.
     */
    public void newPaint(CanvasSizeModel model) {
        XXPermissionManager.requestPersmissionsWithoutRepeat(this, true, true, new XXPermissionManager.PermissionListener() {
            @Override
            public void requestResult(boolean isAllGranted) {
                if (isAllGranted) {
                    Intent intent = new Intent(mContext, BoardActivity.class);
                    intent.putExtras(getArguments());
                    intent.putExtra("extra_width", model.getWidth());
                    intent.putExtra("extra_height", model.getHeight());
                    startActivity(intent);
                    getActivity().finish();
                }
            }
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    private void selectPicture() {
        XXPermissionManager.requestPersmissionsWithoutRepeat(this, true, true, new XXPermissionManager.PermissionListener() {
            @Override
            public void requestResult(boolean isAllGranted) {
                if (isAllGranted) {

                    // One-photo album with the puzzle and clean menus off, using the package name
                    // plus ".fileprovider" as the file provider authority.
                    EasyPhotos.createAlbum(CanvasTextureFragment.this.requireActivity(), false,false, GlideEngine.getInstance())
                            .setFileProviderAuthority(requireContext().getPackageName() + ".fileprovider")
                            .setCount(1)
                            .setPuzzleMenu(false)
                            .setCleanMenu(false)
                            .start(new SelectCallback() {
                                @Override
                                public void onResult(ArrayList<Photo> photos, boolean isOriginalImg) {
                                    // With setCount(1), index 0 is the pick. This path passes
                                    // extra_image_path in place of a size and leaves the host
                                    // activity open.
                                    String path = photos.get(0).path;
                                    Intent intent = new Intent(mContext, BoardActivity.class);
                                    intent.putExtras(getArguments());
                                    intent.putExtra("extra_image_path", path);
                                    startActivity(intent);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });

                }
            }
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_canvas_texture;
    }

}

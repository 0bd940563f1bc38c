/*
 * Lets the user set up a new drawing board, then launches BoardActivity with it. Three child
 * fragments (canvas size, background texture and photo) are added once into the same container and
 * switched by hiding two and showing one. The right title-bar button asks for storage permission.
 * When it is granted, createCanvas reads the current choice from all three fragments, visible or
 * not, and forwards it as intent extras. newPaint and the album picker are other routes to
 * BoardActivity that pass fewer extras.
 */
package com.brarefen.basics.ui.board;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.brarefen.basecore.VTBEventMgr;
import com.brarefen.basics.R;
import com.brarefen.basics.databinding.ActivityCreateCanvasBinding;
import com.brarefen.basics.entitys.BgLayerModel;
import com.brarefen.basics.entitys.CanvasSizeModel;
import com.brarefen.basics.utils.GlideEngine;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.utils.XXPermissionManager;

import java.util.ArrayList;

/**
 * @description 创建画板
 **/
public class CreateCanvasActivity extends BaseActivity<ActivityCreateCanvasBinding, BasePresenter> {
    public static final int SELECT_GALLERY_IMAGE_CODE = 0x007;
    public static final int ACTION_REQUEST_EDITIMAGE = 9;

    /**
     * Created and added in initView. The show methods and createCanvas dereference these, so they
     * must not run before initView.
     */
    CanvasSizeTabFragment canvasSizeTabFragment;
    CanvasTextureFragment canvasTextureFragment;
    CanvasPhotoFragment canvasPhotoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_create_canvas);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    public void initView() {
        binding.includeTitleBar.setTitleRight("创建画布");
        binding.includeTitleBar.tvBtRight.setTextColor(Color.parseColor("#1A1A1D"));
        binding.includeTitleBar.tvBtRight.setBackgroundResource(R.drawable.shape_btn_create_canvas);

        // All three are added to fl_container in one transaction, so later tab switches only
        // toggle visibility and each fragment keeps its selections when the user changes tabs.
        canvasSizeTabFragment = CanvasSizeTabFragment.newInstance();
        canvasTextureFragment = CanvasTextureFragment.newInstance();
        canvasPhotoFragment = CanvasPhotoFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_container, canvasSizeTabFragment);
        transaction.add(R.id.fl_container, canvasTextureFragment);
        transaction.add(R.id.fl_container, canvasPhotoFragment);
        transaction.commitAllowingStateLoss();

        // The "type" extra picks the opening tab: 0 shows the size tab, 1 the texture tab and 2
        // the photo tab. Any other value falls back to the size tab, as does a missing extra,
        // since the default is 0.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            showFragment1();
        } else if (type == 1) {
            showFragment2();
        } else if (type == 2) {
            showFragment3();
        } else {
            showFragment1();
        }

        VTBEventMgr.getInstance().statEventActivity(this);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.includeTitleBar.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        // Back closes the screen. The right title button builds the canvas only once permission is
        // granted and does nothing on refusal. The three tab labels switch the visible fragment.
        switch (view.getId()) {
            case R.id.iv_left_back:
                finish();
                break;
            case R.id.tv_bt_right:
                XXPermissionManager.requestPersmissionsWithoutRepeat(
                        this,
                        true,
                        true,
                        new XXPermissionManager.PermissionListener() {
                            @Override
                            public void requestResult(boolean hasPermission) {
                                if (hasPermission) {
                                    createCanvas();
                                }
                            }
                        },
                        "android.permission.MANAGE_EXTERNAL_STORAGE");
                break;
            case R.id.tv_canvas_blank:
                showFragment1();
                break;
            case R.id.tv_canvas_texture:
                showFragment2();
                break;
            case R.id.tv_canvas_photo:
                showFragment3();
                break;
        }
    }

    /**
     * Marks the blank-canvas label selected and clears the other two, so one tab label looks
     * active. It then hides the other fragments and shows the size fragment in a single commit.
     * showFragment2 and showFragment3 follow the same pattern for their tabs.
     */
    private void showFragment1() {
        binding.tvCanvasBlank.setSelected(true);
        binding.tvCanvasTexture.setSelected(false);
        binding.tvCanvasPhoto.setSelected(false);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(canvasTextureFragment)
                .hide(canvasPhotoFragment);
        transaction.show(canvasSizeTabFragment);
        transaction.commitAllowingStateLoss();
    }

    private void showFragment2() {
        binding.tvCanvasBlank.setSelected(false);
        binding.tvCanvasTexture.setSelected(true);
        binding.tvCanvasPhoto.setSelected(false);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(canvasSizeTabFragment)
                .hide(canvasPhotoFragment);
        transaction.show(canvasTextureFragment);
        transaction.commitAllowingStateLoss();
    }

    private void showFragment3() {
        binding.tvCanvasBlank.setSelected(false);
        binding.tvCanvasTexture.setSelected(false);
        binding.tvCanvasPhoto.setSelected(true);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(canvasSizeTabFragment)
                .hide(canvasTextureFragment);
        transaction.show(canvasPhotoFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Combines choices from all three fragments, not just the visible one, so a texture and a
     * photo path chosen earlier both travel with the size.
     */
    private void createCanvas() {
        int[] canvasSize = canvasSizeTabFragment.getCanvasSize();
        BgLayerModel bgTexture = canvasTextureFragment.getBgTexture();
        String photoPath = canvasPhotoFragment.getPhotoPath();
        //1.画布宽、高 2.背景类型（颜色值、图片背景路径、默认白色背景） 3.图片批注路径
        if (canvasSize[0] > 0 && canvasSize[0] < 16) {
            canvasSize[0] = 16;
        }
        if (canvasSize[1] > 0 && canvasSize[1] < 16) {
            canvasSize[1] = 16;
        }
        Intent intent = new Intent(mContext, BoardActivity.class);
        // Copies every extra this screen was started with, such as "type", onto the board intent
        // first. The canvas extras are put afterwards, so any same-named key set below wins.
        intent.putExtras(getIntent());
        intent.putExtra("extra_width", canvasSize[0]);
        intent.putExtra("extra_height", canvasSize[1]);
        // Background extras are sent only when a texture was chosen; otherwise BoardActivity gets
        // no background keys.
        if (bgTexture != null) {
            intent.putExtra("extra_board_bg", bgTexture.getLayerId());
            intent.putExtra("extra_board_bg_res", bgTexture.getBgResId());
        }
        // The image path is attached only when it is non-null and non-empty, since
        // TextUtils.isEmpty treats both as empty.
        if (!TextUtils.isEmpty(photoPath)) {
            intent.putExtra("extra_image_path", photoPath);
        }
        startActivity(intent);
        // Finishing here removes this setup screen from the back stack, so backing out of the
        // board does not return to it.
        finish();
    }

    /**
     * Once permission is granted, opens the board with the size taken straight from the given
     * model and finishes this screen. It skips the minimum of 16 and the background and photo
     * extras that createCanvas adds.
     */
    public void newPaint(CanvasSizeModel item) {
        XXPermissionManager.requestPersmissionsWithoutRepeat(
                this,
                true,
                true,
                new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean hasPermission) {
                        if (hasPermission) {
                            Intent intent = new Intent(mContext, BoardActivity.class);
                            intent.putExtras(getIntent());
                            intent.putExtra("extra_width", item.getWidth());
                            intent.putExtra("extra_height", item.getHeight());
                            startActivity(intent);
                            finish();
                        }
                    }
                },
                "android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    /**
     * Lets the user pick one album photo, with the puzzle and clean menus off, then opens the
     * board with that photo's path. This screen stays open, and cancelling the picker does
     * nothing.
     */
    private void selectPicture() {
        XXPermissionManager.requestPersmissionsWithoutRepeat(
                this,
                true,
                true,
                new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean hasPermission) {
                        if (hasPermission) {
                            EasyPhotos.createAlbum(CreateCanvasActivity.this, false, false, GlideEngine.getInstance())
                                    .setFileProviderAuthority(getPackageName() + ".fileprovider")
                                    .setCount(1)
                                    .setPuzzleMenu(false)
                                    .setCleanMenu(false)
                                    .start(new SelectCallback() {
                                        @Override
                                        public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                            // Takes the first result, since the album was limited
                                            // to one selection by setCount(1).
                                            String path = photos.get(0).path;
                                            Intent intent = new Intent(mContext, BoardActivity.class);
                                            intent.putExtras(getIntent());
                                            intent.putExtra("extra_image_path", path);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        }
                    }
                },
                "android.permission.MANAGE_EXTERNAL_STORAGE");
    }

}

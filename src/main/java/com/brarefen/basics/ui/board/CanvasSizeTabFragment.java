/*
 * Lets the user choose a canvas size, either from a preset list on the first tab or by typing a
 * width, height and PPI on the second. Text watchers cap width and height at 6000 and PPI at 600,
 * and each width or height change redraws a preview box scaled to fit inside the preview frame.
 * The frame's usable size is measured once, on its first layout, and stored in the two preview
 * limits that setCanvasPreview depends on. getCanvasSize uses the list's visibility to tell which
 * tab is active. newPaint and selectPicture each ask for the external storage permission, then
 * start BoardActivity with the fragment's arguments plus either a size or a picked image path.
 */
package com.brarefen.basics.ui.board;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.brarefen.basics.R;
import com.brarefen.basics.adapter.CanvasSizeAdapter;
import com.brarefen.basics.databinding.FragmentCanvasSizeBinding;
import com.brarefen.basics.entitys.CanvasSizeModel;
import com.brarefen.basics.utils.GlideEngine;
import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.utils.XXPermissionManager;

import java.text.MessageFormat;
import java.util.ArrayList;

public class CanvasSizeTabFragment extends BaseFragment<FragmentCanvasSizeBinding, BasePresenter> {

    /**
     * Largest preview box size in pixels, read from the preview frame on its first layout. Both
     * stay zero until then, which makes setCanvasPreview skip resizing.
     */
    int previewMaxWidth = 0;
    int previewMaxHeight = 0;

    public static CanvasSizeTabFragment newInstance() {
        CanvasSizeTabFragment fragment = new CanvasSizeTabFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void initView() {
        binding.rv.setLayoutManager(new LinearLayoutManager(requireContext()));
        // This decoration only calls the default getItemOffsets, so list items get no extra
        // spacing.
        binding.rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
            }
        });
        canvasSizeAdapter = new CanvasSizeAdapter(requireContext(), CanvasSizeModel.getSizeList(), R.layout.item_canvas_szie);
        binding.rv.setAdapter(canvasSizeAdapter);
        // Starts on the preset list tab, which also makes getCanvasSize read from the adapter
        // until the user switches tabs.
        checkTab1();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.etWidth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Calling setText here fires this watcher again with "6000", which is not above
                // the cap, so the nested call only refreshes the preview and stops. setSelection
                // puts the cursor back at the end because setText resets it. Typing 7500 becomes
                // 6000.
                if (!TextUtils.isEmpty(s) && Integer.parseInt(s.toString()) > 6000) {
                    binding.etWidth.setText("6000");
                    binding.etWidth.setSelection(binding.etWidth.getText().length());
                }
                setCanvasPreview();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.etHeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same cap as the width field: a height above 6000 is rewritten to 6000 before the
                // preview updates.
                if (!TextUtils.isEmpty(s) && Integer.parseInt(s.toString()) > 6000) {
                    binding.etHeight.setText("6000");
                    binding.etHeight.setSelection(binding.etHeight.getText().length());
                }
                setCanvasPreview();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.etPpi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // PPI is capped at 600 but does not feed the preview, so no redraw follows.
                if (!TextUtils.isEmpty(s) && Integer.parseInt(s.toString()) > 600) {
                    binding.etPpi.setText("600");
                    binding.etPpi.setSelection(binding.etPpi.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.flCanvasPreview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Twelve dp is taken off each measured side to leave a margin around the preview
                // box. The listener removes itself, so the limits are read once and later layout
                // changes do not update them.
                previewMaxWidth = binding.flCanvasPreview.getMeasuredWidth() - SizeUtils.dp2px(12);
                previewMaxHeight = binding.flCanvasPreview.getMeasuredHeight() - SizeUtils.dp2px(12);
                binding.flCanvasPreview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tv_tab1:
                checkTab1();
                break;
            case R.id.tv_tab2:
                checkTab2();
                break;
        }
    }


    /**
     * The tabs are told apart only by which of rv and llCanvasSize is VISIBLE, and getCanvasSize
     * relies on rv's visibility. INVISIBLE rather than GONE keeps the hidden view's space in the
     * layout.
     */
    private void checkTab1() {
        binding.tvTab1.setBackgroundResource(R.drawable.shape_canvas_size_tab_bg);
        binding.tvTab2.setBackground(null);
        binding.rv.setVisibility(View.VISIBLE);
        binding.llCanvasSize.setVisibility(View.INVISIBLE);
    }

    private void checkTab2() {
        binding.tvTab1.setBackground(null);
        binding.tvTab2.setBackgroundResource(R.drawable.shape_canvas_size_tab_bg);
        binding.rv.setVisibility(View.INVISIBLE);
        binding.llCanvasSize.setVisibility(View.VISIBLE);
    }

    private void setCanvasPreview() {
        String widthStr = binding.etWidth.getText().toString().trim();
        String heightStr = binding.etHeight.getText().toString().trim();
        // If either field is empty, the label and the preview box keep their previous state.
        if (TextUtils.isEmpty(widthStr) || TextUtils.isEmpty(heightStr)) {

            return;
        }
        // The label is set from the raw strings before the size checks, so it also shows values
        // under 100, with no grouping separators.
        binding.tvCanvasPreview.setText(MessageFormat.format("{0} x {1} px", widthStr, heightStr));
        int width = Integer.parseInt(widthStr);
        int height = Integer.parseInt(heightStr);
        //宽高小于100不允许调整
        if (width < 100 || height < 100) return;
        // Until the frame has been measured both limits are zero, and scaling to them would shrink
        // the box to nothing, so the box keeps its old size.
        if (previewMaxWidth == 0 || previewMaxHeight == 0) return;
        ViewGroup.LayoutParams layoutParams = binding.vCanvasPreview.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        // The longer side is scaled to its limit first. With limits of 600 by 400 and a 3000 by
        // 2000 canvas, s is 0.2 and the box becomes 600 by 400.
        if (height > width) {
            float s = previewMaxHeight * 1.0f / layoutParams.height;
            layoutParams.height = previewMaxHeight;
            layoutParams.width = (int) (layoutParams.width * s);
        } else {
            float s = previewMaxWidth * 1.0f / layoutParams.width;
            layoutParams.width = previewMaxWidth;
            layoutParams.height = (int) (layoutParams.height * s);
        }
        // The first pass can overflow the other limit, so both limits are checked again. A 1000 by
        // 900 canvas with limits of 600 by 400 first becomes 600 by 540, then the height check
        // scales it to 444 by 400.
        if (layoutParams.width > previewMaxWidth) {
            float s = previewMaxWidth * 1.0f / layoutParams.width;
            layoutParams.width = previewMaxWidth;
            layoutParams.height = (int) (layoutParams.height * s);
        }
        if (layoutParams.height > previewMaxHeight) {
            float s = previewMaxHeight * 1.0f / layoutParams.height;
            layoutParams.height = previewMaxHeight;
            layoutParams.width = (int) (layoutParams.width * s);
        }
        // Setting the params again is what makes the view lay out at the new size.
        binding.vCanvasPreview.setLayoutParams(layoutParams);

    }

    /**
     * Returns width then height. While the preset list is visible it reads the adapter's selected
     * model; otherwise it parses the two fields, which the watchers keep at 6000 or less.
     */
    public int[] getCanvasSize() {
        if (binding.rv.getVisibility() == View.VISIBLE) {
            CanvasSizeModel selectedData = canvasSizeAdapter.getSelectedData();
            return new int[]{selectedData.getWidth(), selectedData.getHeight()};
        } else {
            String widthStr = binding.etWidth.getText().toString().trim();
            String heightStr = binding.etHeight.getText().toString().trim();
            return new int[]{Integer.parseInt(widthStr), Integer.parseInt(heightStr)};
        }
    }

    /**
     * Created in initView; getCanvasSize reads its current selection.
     */
    CanvasSizeAdapter canvasSizeAdapter;

    /**
     * After the storage permission is granted, opens BoardActivity with the fragment's arguments
     * and the model's width and height, then finishes the host activity.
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

    /**
     * Unlike newPaint, this path starts BoardActivity with extra_image_path and no size, and
     * leaves the host activity open.
     */
    private void selectPicture() {
        XXPermissionManager.requestPersmissionsWithoutRepeat(this, true, true, new XXPermissionManager.PermissionListener() {
            @Override
            public void requestResult(boolean isAllGranted) {
                if (isAllGranted) {

                    EasyPhotos.createAlbum(CanvasSizeTabFragment.this.requireActivity(), false,false, GlideEngine.getInstance())
                            .setFileProviderAuthority(requireContext().getPackageName() + ".fileprovider")
                            .setCount(1)
                            .setPuzzleMenu(false)
                            .setCleanMenu(false)
                            .start(new SelectCallback() {
                                @Override
                                public void onResult(ArrayList<Photo> photos, boolean isOriginalImg) {
                                    // The album allows only one photo, so index 0 is the pick.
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
        return R.layout.fragment_canvas_size;
    }

}

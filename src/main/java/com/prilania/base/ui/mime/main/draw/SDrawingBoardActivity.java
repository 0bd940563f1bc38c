/*
 * Runs a drawing screen: a DrawBoardView is optionally seeded with the image file named by the
 * "path" extra, and an "index" extra picks a picture for imgDw. Every toolbar tap goes through
 * onClickCallback, which runs undo, redo and clear on the board, switches between the pen and
 * eraser tabs, and opens popups for shape, line width, eraser width and colour. The fields
 * showPen, lineStrokeWidth and eraserStrokeWidth hold the tool state that those branches share.
 * The popup helper pop is created in initView, so the clicks that open popups rely on initView
 * having run. Saving asks for storage permission, writes the board bitmap as a PNG on an IO thread
 * and returns its path to the caller as the "image" result.
 */
package com.prilania.base.ui.mime.main.draw;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.lhzjxf.yqhhb.R;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;
import com.brarefen.board.widget.DrawBoardView;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BaseViewModel;
import com.brarefen.common.popup.base.BasePopup;
import com.brarefen.common.utils.FileUtil;
import com.brarefen.common.utils.PermissionUtil;
import com.brarefen.common.utils.ToastUtil;
import com.brarefen.common.widget.dialog.ConfirmDialog;
import com.brarefen.common.widget.dialog.DialogUtil;
import com.prilania.base.common.popup.PenSettingPopup;
import com.prilania.base.databinding.ActivitySdrawingBoardBinding;
import com.prilania.base.utils.VTBStringUtils;
import com.prilania.base.widget.view.FileNameGenerator;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

public class SDrawingBoardActivity extends BaseActivity<ActivitySdrawingBoardBinding, BaseViewModel> {


    /**
     * One PenSettingPopup, built in initView and reused for the shape, line width and eraser width
     * choices.
     */
    private PenSettingPopup pop;

    /**
     * True while the pen tab is selected and false while the eraser tab is; the tab branches check
     * it so that tapping the tab already active does nothing.
     */
    private boolean showPen = true;

    /**
     * Holds the last widths chosen in the popups. Each is passed to its popup as the current value
     * and is sent to the board only after a choice, so until then the board keeps its own starting
     * width; for example, the first line-width popup opens showing 5.
     */
    private int lineStrokeWidth = 5;
    private int eraserStrokeWidth = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds activity_sdrawing_board, whose views (drawBoardView, imgDw, conRoot and the
        // toolbar icons) are what binding gives the rest of the class.
        setDataBindingLayout(R.layout.activity_sdrawing_board);
    }


    @Override
    public void initView() {
        // Path may be null or empty, and the check further down treats both as having no source
        // image.
        String path = getIntent().getStringExtra("path");
        // Each index from 1 to 20 loads one fixed mipmap into imgDw. Any other value, including
        // the default 0 when the extra is missing, loads nothing and leaves imgDw as the layout
        // defines it.
        int index = getIntent().getIntExtra("index", 0);
        if (index == 1) {
            Glide.with(mContext).load(R.mipmap.aa_12_12).into(binding.imgDw);
        } else if (index == 2) {
            Glide.with(mContext).load(R.mipmap.aa_11_11).into(binding.imgDw);
        } else if (index == 3) {
            Glide.with(mContext).load(R.mipmap.aa_10_10).into(binding.imgDw);
        } else if (index == 4) {
            Glide.with(mContext).load(R.mipmap.aa_9_9).into(binding.imgDw);
        } else if (index == 5) {
            Glide.with(mContext).load(R.mipmap.aa_16_16).into(binding.imgDw);
        } else if (index == 6) {
            Glide.with(mContext).load(R.mipmap.aa_15_15).into(binding.imgDw);
        } else if (index == 7) {
            Glide.with(mContext).load(R.mipmap.aa_14_14).into(binding.imgDw);
        } else if (index == 8) {
            Glide.with(mContext).load(R.mipmap.aa_13_13).into(binding.imgDw);
        } else if (index == 9) {
            Glide.with(mContext).load(R.mipmap.aa_20_20).into(binding.imgDw);
        } else if (index == 10) {
            Glide.with(mContext).load(R.mipmap.aa_19_19).into(binding.imgDw);
        } else if (index == 11) {
            Glide.with(mContext).load(R.mipmap.aa_18_18).into(binding.imgDw);
        } else if (index == 12) {
            Glide.with(mContext).load(R.mipmap.aa_17_17).into(binding.imgDw);
        } else if (index == 13) {
            Glide.with(mContext).load(R.mipmap.aa_24_24).into(binding.imgDw);
        } else if (index == 14) {
            Glide.with(mContext).load(R.mipmap.aa_23_23).into(binding.imgDw);
        } else if (index == 15) {
            Glide.with(mContext).load(R.mipmap.aa_22_22).into(binding.imgDw);
        } else if (index == 16) {
            Glide.with(mContext).load(R.mipmap.aa_21_21).into(binding.imgDw);
        } else if (index == 17) {
            Glide.with(mContext).load(R.mipmap.aa_25_25).into(binding.imgDw);
        } else if (index == 18) {
            Glide.with(mContext).load(R.mipmap.aa_28_28).into(binding.imgDw);
        } else if (index == 19) {
            Glide.with(mContext).load(R.mipmap.aa_27_27).into(binding.imgDw);
        } else if (index == 20) {
            Glide.with(mContext).load(R.mipmap.aa_26_26).into(binding.imgDw);
        }
        if (StringUtils.isEmpty(path)) {
            // no source image: make the board square
            ConstraintSet set = new ConstraintSet();
            // Cloning first copies the current constraints of conRoot, so applying the set changes
            // only the board's ratio. "h,1:1" makes the height follow the width, so a board 1080
            // px wide becomes 1080 px tall.
            set.clone(binding.conRoot);
            set.setDimensionRatio(R.id.drawBoardView, "h,1:1");
            set.applyTo(binding.conRoot);
        } else {
            // The loading dialog stays up until the callback below reports either a result file or
            // an error; both paths hide it.
            showLoadingDialog();
            com.zs.easy.imgcompress.a_2.g(mContext, path)
                    .n(4000)
                    .o(10 * 1024)
                    .p(new com.zs.easy.imgcompress.b.a_2() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void a(File compressFile) {
                            hideLoadingDialog();
                            // The file handed to a is decoded here; a null bitmap, such as from an
                            // unreadable file, leaves the board blank with no message.
                            Bitmap bitmap = BitmapFactory.decodeFile(compressFile.getPath());
                            if (bitmap != null) {
                                binding.drawBoardView.setImageBitmap(bitmap);
                            }
                        }

                        // An error only closes the dialog, so the board stays empty and the user
                        // sees nothing.
                        @Override
                        public void onError(String e) {
                            hideLoadingDialog();
                        }
                    }).q();
        }
        pop = new PenSettingPopup(mContext);
        // The board starts in MODE_PEN, matching showPen = true and the pen tab being selected at
        // launch.
        binding.drawBoardView.setDrawMode(DrawBoardView.MODE_PEN);
        // Black is the starting colour; the swatch iv01 is updated only when a colour is picked in
        // the dialog.
        binding.drawBoardView.setDrawTextColor(ContextCompat.getColor(mContext, R.color.colorBlack333));
    }

    @Override
    public void bindEvent() {
        // One handler serves all the clickable views in the layout and branches on the view id.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_save) {
            // Both read and write storage permissions must be granted for save to run; if either
            // is refused, the tip_1 toast is shown and nothing is written.
            PermissionUtil.requestPermissions(SDrawingBoardActivity.this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtil.PermissionCallback() {
                @Override
                public void onResult(boolean all) {
                    if (all) {
                        save();
                    } else {
                        ToastUtil.show(getString(R.string.tip_1));
                    }
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else if (id == R.id.iv_left) {
            binding.drawBoardView.undo();
        } else if (id == R.id.iv_right) {
            binding.drawBoardView.redo();
        } else if (id == R.id.iv_clear) {
            // Clearing waits for confirmation, and cancel does nothing, so the drawing stays as it
            // is.
            DialogUtil.showConfirmDialog(mContext, "", "点击确定清除画布", new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    binding.drawBoardView.clear();
                }

                @Override
                public void cancel() {

                }
            });
        } else if (id == R.id.iv_pen) {
            if (showPen) {
                return;
            }
            showPen = true;
            // llPen and iv04 swap visibility, so the pen controls show only with the pen tab and
            // iv04, which opens the eraser width popup, only with the eraser tab.
            binding.llPen.setVisibility(View.VISIBLE);
            binding.iv04.setVisibility(View.GONE);
            // The selected tab gets 80 px of bottom padding and the other tab loses it, which is
            // how the active tool is marked; the eraser branch mirrors this.
            binding.ivPen.setPadding(0, 0, 0, 80);
            binding.ivEraser.setPadding(0, 0, 0, 0);
            // Sets MODE_PEN even if a line, oval or rectangle was chosen earlier in the style
            // popup.
            binding.drawBoardView.setDrawMode(DrawBoardView.MODE_PEN);
        } else if (id == R.id.iv_eraser) {
            if (!showPen) {
                return;
            }
            showPen = false;
            binding.llPen.setVisibility(View.GONE);
            binding.iv04.setVisibility(View.VISIBLE);
            binding.ivPen.setPadding(0, 0, 0, 0);
            binding.ivEraser.setPadding(0, 0, 0, 80);
            // MODE_ERASER is the eraser mode on the board; the pen tab switches back to MODE_PEN.
            binding.drawBoardView.setDrawMode(DrawBoardView.MODE_ERASER);
        } else if (id == R.id.iv_03) {
            // The popup returns the tapped View, and its id picks the board's draw mode and the
            // icon shown on iv03.
            pop.showPenStylePopup(view, new BasePopup.OnSelectListener() {
                @Override
                public void onSelect(Object o) {
                    View view = (View) o;
                    int iv_id = view.getId();
                    if (iv_id == R.id.iv_pen_01) {
                        binding.drawBoardView.setDrawMode(DrawBoardView.MODE_PEN);
                        binding.iv03.setImageResource(R.mipmap.s_ic_48);
                    } else if (iv_id == R.id.iv_pen_02) {
                        binding.drawBoardView.setDrawMode(DrawBoardView.MODE_LINE);
                        binding.iv03.setImageResource(R.mipmap.s_ic_46);
                    } else if (iv_id == R.id.iv_pen_03) {
                        binding.iv03.setImageResource(R.mipmap.s_ic_49);
                    } else if (iv_id == R.id.iv_pen_04) {
                        binding.drawBoardView.setDrawMode(DrawBoardView.MODE_OVAL);
                        binding.iv03.setImageResource(R.mipmap.s_ic_50);
                    } else if (iv_id == R.id.iv_pen_05) {
                        binding.drawBoardView.setDrawMode(DrawBoardView.MODE_RECT);
                        binding.iv03.setImageResource(R.mipmap.s_ic_51);
                    } else if (iv_id == R.id.iv_pen_06) {
                        binding.iv03.setImageResource(R.mipmap.s_ic_52);
                    }
                }
            });
        } else if (id == R.id.iv_02) {
            // The current width is passed in so the popup can start from it. The returned value is
            // cast to int, so the popup must deliver an Integer.
            pop.showLineWidthPopup(view, lineStrokeWidth, new BasePopup.OnSelectListener() {
                @Override
                public void onSelect(Object o) {
                    lineStrokeWidth = (int) o;
                    binding.drawBoardView.setLineStrokeWidth(lineStrokeWidth);
                }
            });
        } else if (id == R.id.iv_01) {
            // The picker keeps its last choice under the preference name "MyColorPickerDialog";
            // only the positive button applies a colour.
            new ColorPickerDialog.Builder(this, R.style.MyDialog)
                    .setTitle("画笔颜色")
                    .setPreferenceName("MyColorPickerDialog")
                    .setPositiveButton("确定", new ColorEnvelopeListener() {
                        @Override
                        public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
                            // The same colour goes to the board and to the iv01 swatch, so the
                            // toolbar shows the active colour.
                            binding.drawBoardView.setDrawTextColor(envelope.getColor());
                            binding.iv01.setColor(envelope.getColor());
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .attachAlphaSlideBar(true)
                    .attachBrightnessSlideBar(true)
                    .setBottomSpace(12)
                    .show();
        } else if (id == R.id.iv_04) {
            // Works like the line width: the stored eraser width seeds the popup, and the chosen
            // Integer is stored and sent to the board.
            pop.showEraserWidthPopup(view, eraserStrokeWidth, new BasePopup.OnSelectListener() {
                @Override
                public void onSelect(Object o) {
                    eraserStrokeWidth = (int) o;
                    binding.drawBoardView.setEraserStrokeWidth(eraserStrokeWidth);
                }
            });
        }
    }

    /**
     * Writes the board image on an IO thread and reports back on the main thread; whichever
     * consumer runs hides the loading dialog shown first.
     */
    private void save() {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                        // The file goes in the folder that FileUtil.getSavePath gives for the
                        // s_file_name string, named by FileNameGenerator.generate() plus ".png"
                        // and joined with "/".
                        String saveFolder = FileUtil.getSavePath(mContext, getString(R.string.s_file_name));
                        String fileName = FileNameGenerator.generate() + ".png";
                        String imagePath = saveFolder + "/" + fileName;
                        Bitmap bitmap = binding.drawBoardView.getImageBitmap();
                        // ImageUtils.save returns whether the write succeeded, and a File is built
                        // only on success.
                        File file = ImageUtils.save(bitmap, imagePath, Bitmap.CompressFormat.PNG) ? new File(imagePath) : null;
                        emitter.onNext(file);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        hideLoadingDialog();
                        // A failed save gives null, in which case the loading dialog closes but
                        // the activity stays open with no toast.
                        if (file != null) {
                            Intent intent = new Intent();
                            intent.putExtra("image", file.getPath());
                            // The caller gets RESULT_OK with the saved file's path under "image",
                            // and then the activity closes.
                            setResult(RESULT_OK, intent);
                            ToastUtil.show(getString(R.string.fra_56));
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // Any exception thrown while building the path, reading the bitmap or
                        // writing the file ends up here and shows fra_57, while the activity stays
                        // open.
                        hideLoadingDialog();
                        ToastUtil.show(getString(R.string.fra_57));
                    }
                });

    }
}

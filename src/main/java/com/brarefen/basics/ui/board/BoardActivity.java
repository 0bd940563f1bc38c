/*
 * Builds one working bitmap in initView and reads it back from the view when saving. initView
 * gives the board view the canvas aspect ratio, shrinks the canvas to fit WORK_SIZE and paints
 * white, then the background stretched to fill, then the picture. save scales the view's bitmap up
 * to the full canvas size, writes a PNG, inserts a PaintInfo row and returns the path with
 * RESULT_OK.
 */
package com.brarefen.basics.ui.board;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brarefen.basics.R;
import com.brarefen.basics.databinding.ActivityBoardBinding;
import com.brarefen.basics.entitys.PaintInfo;
import com.brarefen.basics.greendao.DbController;
import com.brarefen.basics.utils.FileUtils;
import com.brarefen.board.utils.BitmapUtils;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * The board that every new canvas opens: a canvas of extra_width x extra_height (square without
 * them) over its background, the texture of extra_board_bg_res or else the template picture of
 * file_path or else white, with the picture of extra_image_path on it. Save writes the painting
 * at the canvas size to extra_output and stores it.
 */
public class BoardActivity extends BaseActivity<ActivityBoardBinding, BasePresenter> {
    private static final int DEFAULT_SIZE = 1080;
    /** The longest side of the picture the board works on; the saved file has the canvas size. */
    private static final int WORK_SIZE = 2048;

    /**
     * The full canvas size, set in initView and used again by save for the output size.
     */
    private int width;
    private int height;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_board);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        width = intent.getIntExtra("extra_width", 0);
        height = intent.getIntExtra("extra_height", 0);
        // Both sides fall back together, so one missing or non-positive extra gives a 1080 x 1080
        // canvas rather than a single odd side.
        if (width <= 0 || height <= 0) {
            width = DEFAULT_SIZE;
            height = DEFAULT_SIZE;
        }
        ConstraintSet set = new ConstraintSet();
        set.clone(binding.conRoot);
        // A ratio string such as "2480:3508" lets the layout give drawBoardView the canvas shape
        // on any screen size.
        set.setDimensionRatio(R.id.drawBoardView, width + ":" + height);
        set.applyTo(binding.conRoot);

        // Capped at 1 so small canvases are never enlarged. Example: 2480 x 3508 gives 2048 / 3508
        // ≈ 0.5838, a 1448 x 2048 working bitmap; 1080 x 1920 gives 1.067, capped to 1, so it
        // stays 1080 x 1920.
        float scale = Math.min(1f, WORK_SIZE / (float) Math.max(width, height));
        // max(1, ...) keeps each side at least 1 pixel when a very thin canvas would round to 0,
        // which createBitmap rejects.
        int workWidth = Math.max(1, Math.round(width * scale));
        int workHeight = Math.max(1, Math.round(height * scale));
        Bitmap canvasBitmap = Bitmap.createBitmap(workWidth, workHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(canvasBitmap);
        canvas.drawColor(Color.WHITE);
        int bgRes = intent.getIntExtra("extra_board_bg_res", 0);
        // decodeFile returns null for an unreadable file, which the check below treats as no
        // background.
        Bitmap background = bgRes != 0 ? BitmapFactory.decodeResource(getResources(), bgRes)
                : decode(intent.getStringExtra("file_path"));
        if (background != null) {
            // A null source rect and the full destination stretch the background over the canvas
            // regardless of its own aspect ratio.
            canvas.drawBitmap(background, null, new Rect(0, 0, workWidth, workHeight), null);
        }
        Bitmap picture = decode(intent.getStringExtra("extra_image_path"));
        if (picture != null) {
            // Unlike the background, the picture goes into the rect that BitmapUtils.fitCenter
            // gives for the working size.
            canvas.drawBitmap(picture, null, BitmapUtils.fitCenter(picture, workWidth, workHeight), null);
        }
        binding.drawBoardView.setImageBitmap(canvasBitmap);
    }

    private static Bitmap decode(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.iv_save) {
            save();
        }
    }

    private void save() {
        String output = getIntent().getStringExtra("extra_output");
        File file = output != null ? new File(output) : FileUtils.genEditFile();
        // Scales the working bitmap back to the canvas size with filtering; for example, 1448 x
        // 2048 becomes 2480 x 3508.
        Bitmap painting = Bitmap.createScaledBitmap(binding.drawBoardView.getImageBitmap(), width, height, true);
        try (FileOutputStream out = new FileOutputStream(file)) {
            painting.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            ToastUtils.showShort("保存失败");
            // Returns before anything is stored, so no row is written and the screen stays open.
            return;
        }
        PaintInfo info = new PaintInfo();
        info.setPath(file.getAbsolutePath());
        info.setDate(TimeUtils.date2String(new Date(), TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm")));
        // hasExtra keeps folderId null when no folder was given, since getLongExtra alone would
        // yield 0.
        if (getIntent().hasExtra("extra_folder_id")) {
            info.setFolderId(getIntent().getLongExtra("extra_folder_id", 0));
        }
        DbController.getInstance(mContext).insertPaintInfo(info);
        Intent result = new Intent();
        result.putExtra("extra_output", file.getAbsolutePath());
        result.putExtra("image_is_edit", true);
        setResult(RESULT_OK, result);
        finish();
    }
}

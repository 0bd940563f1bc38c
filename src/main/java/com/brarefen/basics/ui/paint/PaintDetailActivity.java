/*
 * Shows one saved painting. The PaintInfo arrives as a Serializable extra under
 * INTENTKEY_PAINTINFO, its name (or its date when the name is null) becomes the title, and Glide
 * loads the picture from the stored file path. The back icon in the title bar finishes the screen.
 */
package com.brarefen.basics.ui.paint;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.brarefen.basics.R;
import com.brarefen.basics.databinding.ActivityPaintDetailBinding;
import com.brarefen.basics.entitys.PaintInfo;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;

/**
 * One painting, passed as INTENTKEY_PAINTINFO, with its name (or date) as the title.
 */
public class PaintDetailActivity extends BaseActivity<ActivityPaintDetailBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_paint_detail);
    }

    @Override
    public void initView() {
        // If the extra is missing, getSerializableExtra returns null and the screen stays empty
        // instead of failing.
        PaintInfo info = (PaintInfo) getIntent().getSerializableExtra("INTENTKEY_PAINTINFO");
        if (info != null) {
            // Only a null name falls back to the date. An empty name is used as it is, giving a
            // blank title.
            binding.includeTitleBar.setTitleStr(info.getName() != null ? info.getName() : info.getDate());
            // Glide is tied to this activity, so the load is cancelled when the activity is
            // destroyed.
            Glide.with(this).load(info.getPath()).into(binding.ivPaint);
        }
    }

    @Override
    public void bindEvent() {
        binding.includeTitleBar.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_left_back) {
            finish();
        }
    }
}

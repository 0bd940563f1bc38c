/*
 * Shows the app's name and its installed version name under a 我的 title bar, and finishes when the
 * back icon is tapped.
 */
package com.brarefen.basics.ui.main;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.brarefen.basics.R;
import com.brarefen.basics.databinding.ActivityMineBinding;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;

/**
 * The user's page: the app's name and version.
 */
public class MineActivity extends BaseActivity<ActivityMineBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_mine);
    }

    @Override
    public void initView() {
        binding.includeTitleBar.setTitleStr("我的");
        binding.tvAppName.setText(R.string.app_name);
        // AppUtils reads the version name from the installed package, so it always matches the
        // build that is running.
        binding.tvVersion.setText("版本 " + AppUtils.getAppVersionName());
    }

    @Override
    public void bindEvent() {
        // The whole title bar reports clicks, but onClickCallback acts only on the back icon's id.
        binding.includeTitleBar.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_left_back) {
            finish();
        }
    }
}

/*
 * Base for screens that show a title bar over one fragment. Subclasses supply the title and the
 * fragment; the base sets the activity_list layout, fills in the title, places the fragment and
 * finishes when the title bar's back button is tapped.
 */
package com.brarefen.basics.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.brarefen.basics.R;
import com.brarefen.basics.databinding.ActivityListBinding;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;

/**
 * A titled screen around one list fragment, with back.
 */
public abstract class ListActivity extends BaseActivity<ActivityListBinding, BasePresenter> {

    protected abstract String title();

    protected abstract Fragment newList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_list);
    }

    @Override
    public void initView() {
        binding.includeTitleBar.setTitleStr(title());
        // replace, not add, so each run of initView leaves only the new fragment in fl_container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, newList()).commit();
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

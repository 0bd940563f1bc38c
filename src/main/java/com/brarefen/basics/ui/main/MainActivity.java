/*
 * The home screen puts two fragments, templates and works, into one container. initView adds both
 * once, and showTab then switches between them with hide and show, so each fragment keeps its
 * views and scroll position across switches. The tab buttons and the new-folder button all reach
 * onClickCallback. The new-folder button is visible only on the works tab and forwards to
 * worksFragment.
 */
package com.brarefen.basics.ui.main;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.brarefen.basics.R;
import com.brarefen.basics.databinding.ActivityMainBinding;
import com.brarefen.basics.ui.main.fragment.TemplateFragment;
import com.brarefen.basics.ui.work.WorksFragment;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;

/**
 * The app's start: the 临摹 tab and the 作品 tab, which also offers 新建文件夹.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> {
    /**
     * Both fields are set in initView and used by showTab and onClickCallback, so clicks only work
     * after initView has run.
     */
    private TemplateFragment templateFragment;
    private WorksFragment worksFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseActivity.setDataBindingLayout binds the layout and then runs initView and bindEvent,
        // which is where the fragments are created.
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {
        templateFragment = TemplateFragment.newInstance();
        worksFragment = WorksFragment.newInstance(true);
        // Both fragments are added to the same container in one transaction. Without the showTab
        // call that follows, they would be stacked and both visible.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, templateFragment)
                .add(R.id.fl_container, worksFragment)
                .commitAllowingStateLoss();
        // Starts on the template tab, which hides the works fragment and the new-folder button.
        showTab(true);
    }

    @Override
    public void bindEvent() {
        // One listener on the binding sends every clickable view in the layout to onClickCallback,
        // which tells them apart by id.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.tv_tab_template) {
            showTab(true);
        } else if (id == R.id.tv_tab_works) {
            showTab(false);
        } else if (id == R.id.tv_new_folder) {
            worksFragment.createFolder();
        }
    }

    /**
     * Updates the tab highlight, the new-folder button and which fragment shows, all from one
     * flag, so the three cannot disagree. commitAllowingStateLoss commits even after the state has
     * been saved, at the cost that the switch may be lost if the activity is restored.
     */
    private void showTab(boolean template) {
        binding.tvTabTemplate.setSelected(template);
        binding.tvTabWorks.setSelected(!template);
        binding.tvNewFolder.setVisibility(template ? View.GONE : View.VISIBLE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (template) {
            transaction.hide(worksFragment).show(templateFragment);
        } else {
            transaction.hide(templateFragment).show(worksFragment);
        }
        transaction.commitAllowingStateLoss();
    }
}

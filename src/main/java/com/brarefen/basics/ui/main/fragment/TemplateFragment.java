/*
 * Builds the tracing tab of the main screen, hosting a classroom list and a template list as child
 * fragments and linking to the full lists and the mine page. It reports an express stat into
 * container5 once the view is set up, and a tab stat each time the fragment resumes.
 */
package com.brarefen.basics.ui.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.brarefen.basecore.EventStatConstant;
import com.brarefen.basecore.VTBEventMgr;
import com.brarefen.basics.R;
import com.brarefen.basics.databinding.FragmentTabTemplateBinding;
import com.brarefen.basics.ui.classroom.ClassroomListActivity;
import com.brarefen.basics.ui.classroom.ClassroomListFragment;
import com.brarefen.basics.ui.main.MineActivity;
import com.brarefen.basics.ui.template.TemplateListActivity;
import com.brarefen.basics.ui.template.TemplateListFragment;
import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BasePresenter;

/**
 * 临摹
 **/
public class TemplateFragment extends BaseFragment<FragmentTabTemplateBinding, BasePresenter> {

    public static TemplateFragment newInstance() {
        TemplateFragment fragment = new TemplateFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void initView() {

        // Uses the child fragment manager so the embedded lists belong to this fragment. replace
        // rather than add keeps one list per container if initView runs again.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_classroom, ClassroomListFragment.newInstance(4));
        transaction.replace(R.id.fl_template, TemplateListFragment.newInstance());
        transaction.commit();

        VTBEventMgr.getInstance().statEventExpress(getActivity(), binding.container5);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so each return to this tab is reported under
        // PAGE_TAB1.
        VTBEventMgr.getInstance().statEventTab(getActivity(), EventStatConstant.PAGE_TAB1);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_mine:
                skipAct(MineActivity.class);
                break;
            case R.id.tv_classroom_more:
                skipAct(ClassroomListActivity.class);
                break;
            case R.id.tv_template_more:
                skipAct(TemplateListActivity.class);
                break;
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_tab_template;
    }
}

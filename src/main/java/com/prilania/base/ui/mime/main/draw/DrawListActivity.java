/*
 * A screen with twenty tappable entries, con_1 to con_20. Tapping one opens SDrawingBoardActivity
 * for a result, with an "index" extra from 1 to 20, and the back control closes the screen.
 * onCreate hands the layout to the base class, and bindEvent routes the binding's clicks to
 * onClickCallback. The launcher registered as a field receives the board's result. An OK result
 * carrying a non-empty "image" extra is written to the log as a storage path, and nothing else is
 * done with it.
 */
package com.prilania.base.ui.mime.main.draw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.StringUtils;
import com.lhzjxf.yqhhb.R;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BaseViewModel;
import com.brarefen.common.utils.LogUtil;
import com.prilania.base.databinding.ActivityDrawListBinding;

public class DrawListActivity extends BaseActivity<ActivityDrawListBinding, BaseViewModel> {
    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {
        // The method reference passes each view clicked through the binding to onClickCallback,
        // whose view id selects the action.
        binding.setOnClickListener(this::onClickCallback);
    }

    /**
     * Registration happens during field initialisation, before the activity is created, as the
     * Activity Result API requires; registering once the activity is started throws
     * IllegalStateException.
     */
    private ActivityResultLauncher boardLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // Cancelled results, or any code other than RESULT_OK, are ignored; the data Intent is
            // null-checked first because a result may carry none.
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() != null) {
                    String image = result.getData().getStringExtra("image");
                    // StringUtils.isEmpty treats null and "" alike, so a missing extra logs
                    // nothing.
                    if (!StringUtils.isEmpty(image)) {
                        LogUtil.log("----------------------", "存储路径" + image);
                    }

                }

            }
        }
    });

    @Override
    public void onClickCallback(View view) {
        // The Intent is built before the id is known, so each launching case only adds its index
        // before starting the board.
        Intent intent = new Intent(mContext, SDrawingBoardActivity.class);
        switch (view.getId()) {
            case R.id.con_1:
                // Each con_N id maps to index N; for example, a tap on con_7 launches the board
                // with index 7 through the shared launcher.
                intent.putExtra("index", 1);
                boardLauncher.launch(intent);
                break;
            case R.id.con_2:
                intent.putExtra("index", 2);
                boardLauncher.launch(intent);
                break;
            case R.id.con_3:
                intent.putExtra("index", 3);
                boardLauncher.launch(intent);
                break;
            case R.id.con_4:
                intent.putExtra("index", 4);
                boardLauncher.launch(intent);
                break;
            case R.id.con_5:
                intent.putExtra("index", 5);
                boardLauncher.launch(intent);
                break;
            case R.id.con_6:
                intent.putExtra("index", 6);
                boardLauncher.launch(intent);
                break;
            case R.id.con_7:
                intent.putExtra("index", 7);
                boardLauncher.launch(intent);
                break;
            case R.id.con_8:
                intent.putExtra("index", 8);
                boardLauncher.launch(intent);
                break;
            case R.id.con_9:
                intent.putExtra("index", 9);
                boardLauncher.launch(intent);
                break;
            case R.id.con_10:
                intent.putExtra("index", 10);
                boardLauncher.launch(intent);
                break;
            case R.id.con_11:
                intent.putExtra("index", 11);
                boardLauncher.launch(intent);
                break;
            case R.id.con_12:
                intent.putExtra("index", 12);
                boardLauncher.launch(intent);
                break;
            case R.id.con_13:
                intent.putExtra("index", 13);
                boardLauncher.launch(intent);
                break;
            case R.id.con_14:
                intent.putExtra("index", 14);
                boardLauncher.launch(intent);
                break;
            case R.id.con_15:
                intent.putExtra("index", 15);
                boardLauncher.launch(intent);
                break;
            case R.id.con_16:
                intent.putExtra("index", 16);
                boardLauncher.launch(intent);
                break;
            case R.id.con_17:
                intent.putExtra("index", 17);
                boardLauncher.launch(intent);
                break;
            case R.id.con_18:
                intent.putExtra("index", 18);
                boardLauncher.launch(intent);
                break;
            case R.id.con_19:
                intent.putExtra("index", 19);
                boardLauncher.launch(intent);
                break;
            case R.id.con_20:
                intent.putExtra("index", 20);
                boardLauncher.launch(intent);
                break;
            // The back control closes the screen without launching; ids not listed match no case
            // and do nothing.
            case R.id.ic_back:
                finish();
                break;


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout id goes to the base class's data-binding setup after super.onCreate has run.
        setDataBindingLayout(R.layout.activity_draw_list);
    }
}

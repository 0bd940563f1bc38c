/*
 * Shows one article passed in by start as a serializable "data" extra. The title goes in the title
 * bar and heading, alongside a Glide-loaded cover image, an info line and the body text. The
 * practice button first runs a common stat event; when that reports finished, it asks for storage
 * permission and opens a blank BoardActivity. The more button opens the classroom list.
 */
package com.brarefen.basics.ui.classroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.brarefen.basecore.VTBEventMgr;
import com.brarefen.basics.R;
import com.brarefen.basics.databinding.ActivityArticleDetailBinding;
import com.brarefen.basics.entitys.ArticleModel;
import com.brarefen.basics.ui.board.BoardActivity;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.utils.XXPermissionManager;

/**
 * @description 文章内容
 **/
public class ArticleDetailActivity extends BaseActivity<ActivityArticleDetailBinding, BasePresenter> {

    private static final String TAG = "com.brarefen.basics.ui.classroom.ArticleDetailActivity";

    ArticleModel article;

    /**
     * Preferred entry point, since initView reads the article back only under the "data" key and
     * casts it to ArticleModel.
     */
    public static void start(Context context, ArticleModel article) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("data", article);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_article_detail);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    public void initView() {
        article = (ArticleModel) getIntent().getSerializableExtra("data");
        // With no article the views keep their layout defaults, but the banner stat call below
        // still runs.
        if (article != null) {
            // The title is trimmed for both the title bar and the heading, so surrounding
            // whitespace does not show.
            binding.includeTitleBar.setTitleStr(article.getTitle().trim());
            Glide.with(this)
                    .load(article.getPicture())
                    .into(binding.ivCover);
            binding.tvName.setText(article.getTitle().trim());
            binding.tvWatch.setText(article.getInfo());
            binding.tvDetail.setText(article.getContent());
        }

        VTBEventMgr.getInstance().statEventBanner(this, binding.container);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.includeTitleBar.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_left_back:
                finish();
                break;
            case R.id.v_practice:
                // newPaint runs only from eventFinish, so the board opens after the stat event
                // completes rather than on the tap itself.
                VTBEventMgr.getInstance().statEventCommon(this, new VTBEventMgr.EventCallback() {
                    @Override
                    public void eventFinish() {
                        newPaint();
                    }
                });
                break;
            case R.id.tv_more:
                skipAct(ClassroomListActivity.class);
                break;
        }
    }

    /**
     * Starts the board with no extras and without finishing, so pressing back on the board returns
     * to this article.
     */
    public void newPaint() {
        XXPermissionManager.requestPersmissionsWithoutRepeat(
                this,
                true,
                true,
                new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean hasPermission) {
                        if (hasPermission) {
                            Intent intent = new Intent(mContext, BoardActivity.class);
                            startActivity(intent);
                        }
                    }
                },
                "android.permission.MANAGE_EXTERNAL_STORAGE");
    }
}

/*
 * Holds the views of the article detail screen, each looked up once in the constructor, along with
 * a binding of its own for the nested title bar. v_practice and tv_more, the ids passed to super,
 * are the views whose clicks reach this binding's listener.
 */
package com.brarefen.basics.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brarefen.basics.R;
import com.brarefen.common.base.ClickBinding;

/**
 * Binding for activity_article_detail.
 */
public class ActivityArticleDetailBinding extends ClickBinding {
    @NonNull
    public final LayoutTitleBarBinding includeTitleBar;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvWatch;
    @NonNull
    public final TextView tvDetail;
    @NonNull
    public final ViewGroup container;

    public ActivityArticleDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, R.id.v_practice, R.id.tv_more);
        // The included bar gets a separate binding over the include_title_bar view, so its buttons
        // are wired through includeTitleBar, not through this binding.
        includeTitleBar = new LayoutTitleBarBinding(bindingComponent, find(R.id.include_title_bar));
        ivCover = find(R.id.iv_cover);
        tvName = find(R.id.tv_name);
        tvWatch = find(R.id.tv_watch);
        tvDetail = find(R.id.tv_detail);
        container = find(R.id.container);
    }
}

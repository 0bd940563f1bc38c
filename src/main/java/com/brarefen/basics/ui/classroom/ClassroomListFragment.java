/*
 * Shows the classroom articles as a vertical list, cut to the first maxCount entries. The cap goes
 * into the fragment's arguments when the fragment is created and is read back in initView. Each
 * row shows the cover, the trimmed title and the info text, and a tap opens ArticleDetailActivity
 * for that article.
 */
package com.brarefen.basics.ui.classroom;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.brarefen.basics.R;
import com.brarefen.basics.databinding.FragmentListBinding;
import com.brarefen.basics.entitys.ArticleModel;
import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.BaseRecylerAdapter;

import java.util.List;

/**
 * The classroom articles, at most the given number; a tap opens the article.
 */
public class ClassroomListFragment extends BaseFragment<FragmentListBinding, BasePresenter> {

    /**
     * The cap is kept in the arguments Bundle rather than a field, so the framework keeps it when
     * it re-creates the fragment. Callers must pass a value of zero or more.
     */
    public static ClassroomListFragment newInstance(int maxCount) {
        ClassroomListFragment fragment = new ClassroomListFragment();
        Bundle args = new Bundle();
        args.putInt("maxCount", maxCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void initView() {
        List<ArticleModel> articles = ArticleModel.getArticles();
        // Math.min clamps the end index to the list size. A cap of 3 over 10 articles keeps
        // indexes 0 to 2, and a cap of Integer.MAX_VALUE over 10 keeps all 10. A cap of 0 gives an
        // empty list, and a negative cap makes subList throw.
        articles = articles.subList(0, Math.min(articles.size(), requireArguments().getInt("maxCount")));
        binding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rv.setAdapter(new BaseRecylerAdapter<ArticleModel>(mContext, articles, R.layout.item_article) {
            @Override
            protected void convert(ViewHolder holder, ArticleModel item, int position) {
                // Glide is tied to the row view, so a load started for a recycled row is replaced
                // by the next load into the same ImageView.
                Glide.with(holder.itemView).load(item.getPicture()).into((ImageView) holder.itemView.findViewById(R.id.iv_cover));
                ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(item.getTitle().trim());
                ((TextView) holder.itemView.findViewById(R.id.tv_watch)).setText(item.getInfo());
                // The listener is set again on every bind because rows are recycled, so a tap
                // always opens the article the row shows now.
                holder.itemView.setOnClickListener(v -> ArticleDetailActivity.start(mContext, item));
            }
        });
    }

    @Override
    public void bindEvent() {
    }
}

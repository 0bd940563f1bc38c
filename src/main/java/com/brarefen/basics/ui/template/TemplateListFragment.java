/*
 * Shows the built-in template pictures in a two-column grid. A tap copies the chosen resource into
 * a PNG file in the cache directory and starts BoardActivity with that file's absolute path under
 * extra_image_path. The board therefore receives a file path rather than a resource id.
 */
package com.brarefen.basics.ui.template;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileIOUtils;
import com.brarefen.basics.R;
import com.brarefen.basics.databinding.FragmentListBinding;
import com.brarefen.basics.ui.board.BoardActivity;
import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.BaseRecylerAdapter;

import java.io.File;
import java.util.Arrays;

/**
 * The template pictures; a tap opens the board on a copy of the picture.
 */
public class TemplateListFragment extends BaseFragment<FragmentListBinding, BasePresenter> {
    /**
     * Boxed Integers are used so that Arrays.asList yields a List<Integer> for the adapter; an
     * int[] would become a single-element List<int[]>.
     */
    private static final Integer[] TEMPLATES = {R.mipmap.template_1, R.mipmap.template_2, R.mipmap.template_3, R.mipmap.template_4};

    public static TemplateListFragment newInstance() {
        return new TemplateListFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void initView() {
        // Two columns, so the four templates fill two rows.
        binding.rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.rv.setAdapter(new BaseRecylerAdapter<Integer>(mContext, Arrays.asList(TEMPLATES), R.layout.item_template) {
            @Override
            protected void convert(ViewHolder holder, Integer item, int position) {
                ((ImageView) holder.itemView).setImageResource(item);
                // Rebound on each bind because grid cells are recycled, so the tap always opens
                // the template the cell shows.
                holder.itemView.setOnClickListener(v -> openBoard(item));
            }
        });
    }

    /**
     * The file name comes from the resource id, for example template_<id>.png. Tapping the same
     * template again overwrites the same cache file instead of adding a new one. The copy finishes
     * before the board is started, so the file is ready when BoardActivity reads the path.
     */
    private void openBoard(int template) {
        File file = new File(mContext.getCacheDir(), "template_" + template + ".png");
        FileIOUtils.writeFileFromIS(file, getResources().openRawResource(template));
        Intent intent = new Intent(mContext, BoardActivity.class);
        intent.putExtra("extra_image_path", file.getAbsolutePath());
        startActivity(intent);
    }

    @Override
    public void bindEvent() {
    }
}

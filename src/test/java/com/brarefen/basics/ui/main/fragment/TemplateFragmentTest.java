/*
 * Hosts TemplateFragment in a bare AppCompatActivity and checks that its article section and its
 * template section each hold four entries. Tapping an article opens ArticleDetailActivity with the
 * article passed as the serializable "data" extra. Each of the three header buttons starts its own
 * screen.
 */
package com.brarefen.basics.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.basics.R;
import com.brarefen.basics.ui.classroom.ArticleDetailActivity;
import com.brarefen.basics.ui.classroom.ClassroomListActivity;
import com.brarefen.basics.ui.main.MineActivity;
import com.brarefen.basics.ui.template.TemplateListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TemplateFragmentTest {

    @Test
    public void showsFourArticlesAndTheTemplatesAndOpensTheirScreens() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, TemplateFragment.newInstance()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // Both sections contain a view with id rv, so each lookup is scoped to its section
        // container first.
        RecyclerView articles = host.findViewById(R.id.fl_classroom).findViewById(R.id.rv);
        RecyclerView templates = host.findViewById(R.id.fl_template).findViewById(R.id.rv);
        assertEquals(4, articles.getAdapter().getItemCount());
        assertEquals(4, templates.getAdapter().getItemCount());

        // Child 3 is the fourth article; its title is checked after the "data" extra is cast back
        // to ArticleModel.
        articles.getChildAt(3).performClick();
        Intent article = shadowOf(host).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("色彩搭配", ((com.brarefen.basics.entitys.ArticleModel) article.getSerializableExtra("data")).getTitle());

        int[] buttons = {R.id.tv_classroom_more, R.id.tv_template_more, R.id.iv_mine};
        // buttons and screens are parallel arrays. Each getNextStartedActivity call takes the
        // started intent off the queue, so every click is matched only to its own screen.
        Class<?>[] screens = {ClassroomListActivity.class, TemplateListActivity.class, MineActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            host.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }
    }
}

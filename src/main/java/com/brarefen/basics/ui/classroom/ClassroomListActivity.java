/*
 * Fills in the title and list fragment that ListActivity asks for; the Integer.MAX_VALUE cap lets
 * every classroom article through.
 */
package com.brarefen.basics.ui.classroom;

import androidx.fragment.app.Fragment;

import com.brarefen.basics.ui.ListActivity;

/**
 * All the classroom articles.
 */
public class ClassroomListActivity extends ListActivity {

    @Override
    protected String title() {
        return "绘画课堂";
    }

    @Override
    protected Fragment newList() {
        return ClassroomListFragment.newInstance(Integer.MAX_VALUE);
    }
}

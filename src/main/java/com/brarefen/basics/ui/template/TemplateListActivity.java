/*
 * Fills in the title and template list fragment that ListActivity asks for.
 */
package com.brarefen.basics.ui.template;

import androidx.fragment.app.Fragment;

import com.brarefen.basics.ui.ListActivity;

/**
 * All the template pictures.
 */
public class TemplateListActivity extends ListActivity {

    @Override
    protected String title() {
        return "临摹模板";
    }

    @Override
    protected Fragment newList() {
        return TemplateListFragment.newInstance();
    }
}

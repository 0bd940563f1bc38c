/*
 * Subclasses call super.onCreate and then setDataBindingLayout, which sets the content view
 * through data binding and then runs initView and bindEvent in that order, so both can use
 * binding. The class also provides activity start helpers and one lazily created, non-cancelable
 * loading dialog.
 */
package com.brarefen.common.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base of every screen: binds the layout, then runs initView and bindEvent.
 */
public abstract class BaseActivity<B extends ViewDataBinding, P> extends AppCompatActivity {
    protected B binding;
    protected Context mContext;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any subclass calls setDataBindingLayout, so initView and bindEvent can rely
        // on it.
        mContext = this;
    }

    /**
     * Must be called once, after super.onCreate. binding is assigned before initView, and event
     * wiring comes after it, so listeners attach to views that are already set up.
     */
    protected void setDataBindingLayout(int layoutId) {
        binding = DataBindingUtil.setContentView(this, layoutId);
        initView();
        bindEvent();
    }

    public abstract void initView();

    public abstract void bindEvent();

    /**
     * Does nothing by default. Subclasses override it and route their listeners here.
     */
    public void onClickCallback(View view) {
    }

    public void skipAct(Class<?> cls) {
        skipAct(cls, null);
    }

    /**
     * A null bundle starts the activity with no extras.
     */
    public void skipAct(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showLoadingDialog() {
        // The dialog is built on first use and reused after that, so repeated calls show the same
        // dialog.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        // Calling this before showLoadingDialog does nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}

/*
 * Serves as a base for screens. Each subclass supplies a layout resource, which is set as the
 * content view in onCreate. Each of the four overridden lifecycle callbacks logs the class tag and
 * the callback name before passing on to the framework.
 */
package com.zalmedex.viatv.ott.base;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.base.AppUtils;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Must return a valid layout resource. It is inflated on every onCreate, including when the
     * activity is recreated.
     */
    @LayoutRes
    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppUtils.log(AppUtils.getTag(this) + "onCreate");
        super.onCreate(savedInstanceState);
        // This call comes after super.onCreate so that the AppCompat setup is finished before the
        // layout is inflated.
        setContentView(getLayoutId());
    }

    @Override
    public void onDestroy() {
        AppUtils.log(AppUtils.getTag(this) + "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onPause() {
        AppUtils.log(AppUtils.getTag(this) + "onPause");
        super.onPause();
    }

    @Override
    public void onResume() {
        AppUtils.log(AppUtils.getTag(this) + "onResume");
        super.onResume();
    }
}

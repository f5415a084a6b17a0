/*
 * Base screen that sets its layout from getLayoutId, binds its views, then calls the initData and
 * initView hooks. Subclasses override only the hooks they need.
 */
package app.common.base.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.common.base.widget.dialog.LoadingDialog;
import butterknife.ButterKnife;

/**
 * A screen built from a layout id: it binds the layout's views (ButterKnife finds the screen's
 * _ViewBinding class) before initData and initView run.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public Context context;
    public boolean loadingShowing;
    public LoadingDialog loadingDialog;

    public abstract int getLayoutId();

    public void initData() {
    }

    public void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, so the hooks and anything they start can use context.
        context = this;
        setContentView(getLayoutId());
        // Binding needs the content view already set, otherwise there are no views to find.
        ButterKnife.bind(this);
        initData();
        initView();
    }
}

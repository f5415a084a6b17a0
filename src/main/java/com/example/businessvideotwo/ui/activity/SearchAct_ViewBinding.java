/*
 * Binds SearchAct's views: the constructor finds four view fields and two buttons by id in source
 * and gives each button a debouncing click listener that calls SearchAct.onClick. The button views
 * are kept in fields so unbind can remove those listeners. unbind also nulls the activity's fields
 * and may be called only once.
 */
package com.example.businessvideotwo.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuao.suxue.R;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;

public class SearchAct_ViewBinding implements Unbinder
{
    public SearchAct target;

    /**
     * Held only so unbind can detach the listener set in the constructor; back and search share
     * the same target method.
     */
    public View searchButton;
    public View backButton;

    public SearchAct_ViewBinding(final SearchAct target, View source) {
        this.target = target;

        target.editText = Utils.castView(Utils.findRequiredView(source, R.id.editText, "field 'editText'"), R.id.editText, "field 'editText'", EditText.class);
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.multipleStatusView = Utils.castView(Utils.findRequiredView(source, R.id.multipleStatusView, "field 'multipleStatusView'"), R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
        target.smartRefresh = Utils.castView(Utils.findRequiredView(source, R.id.smartRefresh, "field 'smartRefresh'"), R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rightWithIcon, "method 'onClick'");
        searchButton = view;
        // DebouncingOnClickListener ignores a click that comes right after one it has just
        // accepted, so a quick double tap on search gives one onClick and one loadPage(1).
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Uses the captured target parameter, not the field that unbind nulls; unbind also
                // removes this listener.
                target.onClick(p0);
            }
        });
        // The back button is routed to the same onClick, whose switch on the view id tells the two
        // buttons apart.
        view = Utils.findRequiredView(source, R.id.backLayout, "method 'onClick'");
        backButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchAct target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editText = null;
        target.recyclerView = null;
        target.multipleStatusView = null;
        target.smartRefresh = null;

        // Removing the listeners drops the anonymous classes' references to the activity before
        // the button fields are cleared.
        searchButton.setOnClickListener(null);
        searchButton = null;
        backButton.setOnClickListener(null);
        backButton = null;
    }
}

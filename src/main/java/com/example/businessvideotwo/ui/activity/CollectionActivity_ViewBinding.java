/*
 * Fills each view field of a CollectionActivity by looking up its id in the given source view and
 * casting the result to the field's declared type; unbind later clears those same fields. The
 * constructor does all the binding at once, so the activity's fields are only usable after it has
 * run. Calling unbind a second time throws, because the first call drops the reference to the
 * activity.
 */
package com.example.businessvideotwo.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuao.suxue.R;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;

import butterknife.internal.Utils;

public class CollectionActivity_ViewBinding implements Unbinder {
  public CollectionActivity target;

  /**
   * Each findRequiredView call fails with an exception naming the field if the id is absent from
   * source, and castView fails if the found view has a different type; so a layout missing any of
   * these eight views, or using another widget type for one, fails here rather than later.
   */
  public CollectionActivity_ViewBinding(CollectionActivity target, View source) {
    this.target = target;

    target.back = Utils.castView(Utils.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'", ImageView.class);
    target.text1 = Utils.castView(Utils.findRequiredView(source, R.id.text1, "field 'text1'"), R.id.text1, "field 'text1'", TextView.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multipleStatusView = Utils.castView(Utils.findRequiredView(source, R.id.multipleStatusView, "field 'multipleStatusView'"), R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.smartRefresh = Utils.castView(Utils.findRequiredView(source, R.id.smartRefresh, "field 'smartRefresh'"), R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.qx = Utils.castView(Utils.findRequiredView(source, R.id.qx, "field 'qx'"), R.id.qx, "field 'qx'", TextView.class);
    target.sc = Utils.castView(Utils.findRequiredView(source, R.id.sc, "field 'sc'"), R.id.sc, "field 'sc'", TextView.class);
    target.line1 = Utils.castView(Utils.findRequiredView(source, R.id.line1, "field 'line1'"), R.id.line1, "field 'line1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The activity is copied to a local and the field nulled before clearing, so a repeat call
    // reaches the null check and throws instead of silently clearing again.
    CollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.text1 = null;
    target.recyclerView = null;
    target.multipleStatusView = null;
    target.smartRefresh = null;
    target.qx = null;
    target.sc = null;
    target.line1 = null;
  }
}

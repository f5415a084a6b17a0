/*
 * Binds FragSubscribeList's recycler view, status view and refresh layout from its inflated
 * layout, and clears them again on unbind. The constructor throws through Utils when an id is
 * missing or names another view type. unbind may be called only once; a second call throws
 * IllegalStateException.
 */
package com.example.businessvideotwo.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuao.suxue.R;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;

public class FragSubscribeList_ViewBinding implements Unbinder {
  public FragSubscribeList target;

  public FragSubscribeList_ViewBinding(FragSubscribeList target, View source) {
    this.target = target;

    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multipleStatusView = Utils.castView(Utils.findRequiredView(source, R.id.multipleStatusView, "field 'multipleStatusView'"), R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.smartRefresh = Utils.castView(Utils.findRequiredView(source, R.id.smartRefresh, "field 'smartRefresh'"), R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragSubscribeList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // No listeners are attached here, so unbinding only nulls the three fields.
    this.target = null;

    target.recyclerView = null;
    target.multipleStatusView = null;
    target.smartRefresh = null;
  }
}

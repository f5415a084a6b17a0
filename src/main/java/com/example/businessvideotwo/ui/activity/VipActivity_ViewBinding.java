/*
 * Connects VipActivity's fields to the views of its inflated layout and sends clicks on six of
 * them to the activity's single onViewClicked handler. The constructor does every lookup at once.
 * It keeps each clickable view in a field of its own so that unbind can later detach its listener.
 * unbind may run only once, and it returns the activity's view fields to null.
 */
package com.example.businessvideotwo.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.businessvideotwo.view.LollipopFixedWebView;
import com.xuao.suxue.R;

public class VipActivity_ViewBinding implements Unbinder {
  public VipActivity target;

  public View backView;

  public View text3View;

  public View text2View;

  public View payView;

  public View wxView;

  public View zfbView;

  /**
   * Each lookup goes through Utils.findRequiredView and Utils.castView, which throw when the id is
   * absent from source or the view has another type. A layout lacking any of these nine ids
   * therefore fails here rather than on first use.
   */
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener lets one tap through and drops further taps on any debounced view
    // until the main thread runs the re-enable it posts, so a double tap reaches onViewClicked
    // once. The view passed in lets the handler tell back, text3, text2, pay, wx and zfb apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // recyclerView, text7 and trueXz get no click listener, so they have no companion View field,
    // and unbind only clears them on the target.
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text3, "field 'text3' and method 'onViewClicked'");
    target.text3 = Utils.castView(view, R.id.text3, "field 'text3'", TextView.class);
    text3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text2, "field 'text2' and method 'onViewClicked'");
    target.text2 = Utils.castView(view, R.id.text2, "field 'text2'", TextView.class);
    text2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onViewClicked'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx, "field 'wx' and method 'onViewClicked'");
    target.wx = Utils.castView(view, R.id.wx, "field 'wx'", CheckBox.class);
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zfb, "field 'zfb' and method 'onViewClicked'");
    target.zfb = Utils.castView(view, R.id.zfb, "field 'zfb'", CheckBox.class);
    zfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.text7 = Utils.castView(Utils.findRequiredView(source, R.id.text7, "field 'text7'"), R.id.text7, "field 'text7'", LollipopFixedWebView.class);
    target.trueXz = Utils.castView(Utils.findRequiredView(source, R.id.true_xz, "field 'trueXz'"), R.id.true_xz, "field 'trueXz'", CheckBox.class);
  }

  @Override
  public void unbind() {
    VipActivity target = this.target;
    // Reading target into a local and clearing the field first makes a second unbind call throw
    // instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recyclerView = null;
    target.text3 = null;
    target.text2 = null;
    target.pay = null;
    target.wx = null;
    target.zfb = null;
    target.text7 = null;
    target.trueXz = null;

    // Removing each listener drops the anonymous class's hold on the activity, which the views
    // would otherwise keep alive through the captured target.
    backView.setOnClickListener(null);
    backView = null;
    text3View.setOnClickListener(null);
    text3View = null;
    text2View.setOnClickListener(null);
    text2View = null;
    payView.setOnClickListener(null);
    payView = null;
    wxView.setOnClickListener(null);
    wxView = null;
    zfbView.setOnClickListener(null);
    zfbView = null;
  }
}

/*
 * Binds the nine view fields of a ConsulteActivity from the source view, casting each to its
 * declared type, and routes clicks on the submit view to the activity's onViewClicked. The submit
 * view is kept in a field so unbind can remove its click listener after nulling the activity's
 * fields. As with the other bindings, a second unbind throws because the first one nulls the
 * stored activity.
 */
package com.example.businessvideotwo.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.xuao.suxue.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ConsulteActivity_ViewBinding implements Unbinder {
  public ConsulteActivity target;

  /**
   * Kept only so unbind can detach the click listener from the same view it was set on.
   */
  public View submitView;

  public ConsulteActivity_ViewBinding(final ConsulteActivity target, View source) {
    this.target = target;

    target.text4 = Utils.castView(Utils.findRequiredView(source, R.id.text4, "field 'text4'"), R.id.text4, "field 'text4'", TextView.class);
    target.text2 = Utils.castView(Utils.findRequiredView(source, R.id.text2, "field 'text2'"), R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.castView(Utils.findRequiredView(source, R.id.text3, "field 'text3'"), R.id.text3, "field 'text3'", TextView.class);
    target.text5 = Utils.castView(Utils.findRequiredView(source, R.id.text5, "field 'text5'"), R.id.text5, "field 'text5'", TextView.class);
    target.text6 = Utils.castView(Utils.findRequiredView(source, R.id.text6, "field 'text6'"), R.id.text6, "field 'text6'", TextView.class);
    target.back = Utils.castView(Utils.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'", ImageView.class);
    target.input_question_et = Utils.castView(Utils.findRequiredView(source, R.id.input_question_et, "field 'input_question_et'"), R.id.input_question_et, "field 'input_question_et'", EditText.class);
    target.input_phone_et = Utils.castView(Utils.findRequiredView(source, R.id.input_phone_et, "field 'input_phone_et'"), R.id.input_phone_et, "field 'input_phone_et'", EditText.class);
    target.input_email_et = Utils.castView(Utils.findRequiredView(source, R.id.input_email_et, "field 'input_email_et'"), R.id.input_email_et, "field 'input_email_et'", EditText.class);
    View view;
    // The description names the handler method, so a layout without submit_tv fails with a message
    // pointing at onViewClicked.
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    submitView = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until the main
    // thread re-enables it, so a quick double tap sends a single question.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ConsulteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text4 = null;
    target.text2 = null;
    target.text3 = null;
    target.text5 = null;
    target.text6 = null;
    target.back = null;
    target.input_question_et = null;
    target.input_phone_et = null;
    target.input_email_et = null;

    // Removing the listener drops the anonymous handler, which holds the activity, from the view.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}

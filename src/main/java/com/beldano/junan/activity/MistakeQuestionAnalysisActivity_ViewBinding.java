/*
 * Binds the six text fields of MistakeQuestionAnalysisActivity to views in its layout and forwards
 * clicks on the title back view to the activity's onClick. Each lookup is by id and casts to
 * TextView, failing immediately if a view is missing. The back view is held so unbind can remove
 * its listener; unbind then clears the fields and refuses a second call.
 */
package com.beldano.junan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.junan.R;

public class MistakeQuestionAnalysisActivity_ViewBinding implements Unbinder {
  private MistakeQuestionAnalysisActivity target;

  private View ivTitleBackView;

  @UiThread
  public MistakeQuestionAnalysisActivity_ViewBinding(MistakeQuestionAnalysisActivity target) {
    // Uses the window's decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MistakeQuestionAnalysisActivity_ViewBinding(final MistakeQuestionAnalysisActivity target, View source) {
    this.target = target;

    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'mQuestion'", TextView.class);
    target.mOptions = Utils.findRequiredViewAsType(source, R.id.tv_question_options, "field 'mOptions'", TextView.class);
    target.mRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_right_answer, "field 'mRightAnswer'", TextView.class);
    target.mYourAnswer = Utils.findRequiredViewAsType(source, R.id.tv_your_answer, "field 'mYourAnswer'", TextView.class);
    target.mAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'mAnalysis'", TextView.class);
    // Kept in a field because unbind needs this view again to detach its listener.
    ivTitleBackView = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    // The debouncing listener drops rapid repeat taps before calling target.onClick.
    ivTitleBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MistakeQuestionAnalysisActivity target = this.target;
    // target is nulled by the first unbind, so a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mQuestion = null;
    target.mOptions = null;
    target.mRightAnswer = null;
    target.mYourAnswer = null;
    target.mAnalysis = null;

    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}

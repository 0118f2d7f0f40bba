/*
 * Connects MineFragment to its inflated layout. The constructor looks up eight views by id and
 * stores them, cast to their types, in the fragment's fields. It then finds fourteen clickable
 * containers and gives each one a listener that passes the clicked view to the fragment's single
 * onClick(View). The clickable views are kept in this object's own fields only so that unbind()
 * can reach them later. unbind() reverses all of this once, and a second call throws.
 */
package com.beldano.junan.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.junan.R;
import com.beldano.junan.view.widgets.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Runs on the UI thread, with source as the root of the fragment's inflated layout. Every lookup
   * below is required, so a layout missing any of these ids makes the constructor throw instead of
   * leaving a field null.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // One local is reused for every clickable view, and each value is copied into its own field
    // before the next lookup overwrites it.
    View view;
    // The quoted string names the field in the exception raised when the id is missing or the view
    // has a different type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mAvatar'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mName'", TextView.class);
    target.mLearnTime = Utils.findRequiredViewAsType(source, R.id.tv_learn_time, "field 'mLearnTime'", TextView.class);
    target.mUsableIntegral = Utils.findRequiredViewAsType(source, R.id.tv_usable_integral, "field 'mUsableIntegral'", TextView.class);
    target.mAmountIntegral = Utils.findRequiredViewAsType(source, R.id.tv_amount_integral, "field 'mAmountIntegral'", TextView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.iv_user_sex, "field 'mSex'", ImageView.class);
    target.mRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_red_point, "field 'mRedPoint'", ImageView.class);
    // Clickable containers are looked up as plain View, because only setOnClickListener is called
    // on them. The string names the handler method for the error message.
    view = Utils.findRequiredView(source, R.id.rl_mine_user_info, "method 'onClick'");
    rlMineUserInfo = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fourteen listeners call the same onClick, so the fragment has to tell the sources
        // apart from the view p0 passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message_container, "method 'onClick'");
    rlMessageContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integral_container, "method 'onClick'");
    llIntegralContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_learn_record, "method 'onClick'");
    llLearnRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_score_record, "method 'onClick'");
    llScoreRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_score_arc, "method 'onClick'");
    llScoreArc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bm, "method 'onClick'");
    llBm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_volunteer, "method 'onClick'");
    rlMineVolunteer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_comment, "method 'onClick'");
    rlMineComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_dianzan, "method 'onClick'");
    rlMineDianzan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_feedback, "method 'onClick'");
    rlMineFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_history, "method 'onClick'");
    rlMineHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_collect, "method 'onClick'");
    rlMineCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_three, "method 'onClick'");
    rlMineThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A null target marks the bindings as already cleared, so a second unbind() throws
    // IllegalStateException instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, so the object already counts as unbound even if a later step
    // throws.
    this.target = null;

    // After these fields are nulled, any later access to them in the fragment sees null rather
    // than the old views.
    target.mRefreshLayout = null;
    target.mAvatar = null;
    target.mName = null;
    target.mLearnTime = null;
    target.mUsableIntegral = null;
    target.mAmountIntegral = null;
    target.mSex = null;
    target.mRedPoint = null;

    // Removing each listener drops the anonymous listener, which holds a reference to the
    // fragment, before the view field itself is cleared.
    rlMineUserInfo.setOnClickListener(null);
    rlMineUserInfo = null;
    rlMessageContainer.setOnClickListener(null);
    rlMessageContainer = null;
    llIntegralContainer.setOnClickListener(null);
    llIntegralContainer = null;
    llLearnRecord.setOnClickListener(null);
    llLearnRecord = null;
    llScoreRecord.setOnClickListener(null);
    llScoreRecord = null;
    llScoreArc.setOnClickListener(null);
    llScoreArc = null;
    llBm.setOnClickListener(null);
    llBm = null;
    rlMineVolunteer.setOnClickListener(null);
    rlMineVolunteer = null;
    rlMineComment.setOnClickListener(null);
    rlMineComment = null;
    rlMineDianzan.setOnClickListener(null);
    rlMineDianzan = null;
    rlMineFeedback.setOnClickListener(null);
    rlMineFeedback = null;
    rlMineHistory.setOnClickListener(null);
    rlMineHistory = null;
    rlMineCollect.setOnClickListener(null);
    rlMineCollect = null;
    rlMineThree.setOnClickListener(null);
    rlMineThree = null;
  }

  /**
   * Set in the constructor and nulled by unbind(); null here is the unbound state.
   */
  private MineFragment target;

  /**
   * Each clickable view below is held only so unbind() can remove its listener.
   */
  private View rlMineUserInfo;

  private View rlMessageContainer;

  private View llIntegralContainer;

  private View llLearnRecord;

  private View llScoreRecord;

  private View llScoreArc;

  private View llBm;

  private View rlMineVolunteer;

  private View rlMineComment;

  private View rlMineDianzan;

  private View rlMineFeedback;

  private View rlMineHistory;

  private View rlMineCollect;

  private View rlMineThree;
}

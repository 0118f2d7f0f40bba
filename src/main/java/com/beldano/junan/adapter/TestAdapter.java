/*
 * Binds exam questions to one of three row layouts, chosen by view type: 1 is single choice, 2 is
 * multiple choice and 3 is true/false. Each bind first restores the check marks from the item's
 * stored answer. It then fills in the option texts and attaches the listeners, so the boxes
 * already show the saved answer when the new listeners go on. Taps change only the views, and the
 * item's stored answer is not written here. The registered OnAnswerChangeListener is told the
 * row's current layout position and whether any option is now checked; that one field serves every
 * row and is read at tap time.
 */
package com.beldano.junan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.junan.R;
import com.beldano.junan.bean.ExamQuestionBean;
import com.beldano.junan.view.widgets.MCheckBox;

import java.util.List;

/**
 * The three type numbers registered here must match the cases of the switch in convert, which
 * reads the same view type back from the holder.
 */
public class TestAdapter extends BaseMultiItemQuickAdapter<ExamQuestionBean, BaseViewHolder> {
    public TestAdapter(Context mContext, List<ExamQuestionBean> data) {
        super(data);
        this.mContext = mContext;
        addItemType(1, R.layout.item_exam_radiogroup);
        addItemType(2, R.layout.item_exam_checkbox);
        addItemType(3, R.layout.item_exam_judge);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamQuestionBean item) {
        // Every layout must contain the refreshlayout view. Refresh and load-more are turned off,
        // and the view is scrolled back to the top so a recycled row does not keep the scroll
        // offset of the question it showed before.
        SmartRefreshLayout refreshLayout = helper.getView(R.id.refreshlayout);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.scrollTo(0, 0);
        // The number shown is one-based: layout position 0 gives "1、" before the question text.
        int position = helper.getLayoutPosition();
        // Types 1 and 2 get their own labels; every other type value, 3 included, gets the
        // true/false label.
        helper.setText(R.id.tv_question_type, item.getType() == 1 ? "单选题" : (item.getType() == 2 ? "多选题" : "判断题"))
                .setText(R.id.tv_question_title, (position + 1) + "、" + item.getContent());
        // The switch uses the holder's view type, not item.getType(), so the label above and the
        // layout below come from different sources.
        switch (helper.getItemViewType()) {
            case 1:
                // Options are matched by letter containment, so a stored answer of "AC" checks A
                // and C, and a null or empty answer checks none.
                helper.setChecked(R.id.exam_option_c, !TextUtils.isEmpty(item.getYourAnswer()) && item.getYourAnswer().contains("C"))
                        .setChecked(R.id.exam_option_a, !TextUtils.isEmpty(item.getYourAnswer()) && item.getYourAnswer().contains("A"))
                        .setChecked(R.id.exam_option_b, !TextUtils.isEmpty(item.getYourAnswer()) && item.getYourAnswer().contains("B"))
                        .setChecked(R.id.exam_option_d, !TextUtils.isEmpty(item.getYourAnswer()) && item.getYourAnswer().contains("D"));
                setOptions(helper, item);
                // Listeners go on after the checks are restored, so restoring the saved answer is
                // not reported through the listeners bound here.
                singleChoice(helper);
                break;
            case 2:
                helper.setChecked(R.id.exam_option_c, !TextUtils.isEmpty(item.getYourAnswer()) && item.getYourAnswer().contains("C"))
                        .setChecked(R.id.exam_option_a, !TextUtils.isEmpty(item.getYourAnswer()) && item.getYourAnswer().contains("A"))
                        .setChecked(R.id.exam_option_b, !TextUtils.isEmpty(item.getYourAnswer()) && item.getYourAnswer().contains("B"))
                        .setChecked(R.id.exam_option_d, !TextUtils.isEmpty(item.getYourAnswer()) && item.getYourAnswer().contains("D"));
                setOptions(helper, item);
                // Multiple choice reuses the same restore and option texts as type 1; it differs
                // only in that checking one box does not uncheck the others.
                multipleChoice(helper);
                break;
            case 3:
                // True/false rows read "Y" and "N" instead of option letters and have no option
                // texts to set.
                judgeChoice(helper, item);
                break;
        }
    }

    /**
     * 判断题选择
     * @param helper
     * @param item
     */
    private void judgeChoice(final BaseViewHolder helper, final ExamQuestionBean item) {
        // The row containers take the taps, not the boxes. Tapping A's row checks A and unchecks
        // B, and tapping B's row does the reverse, so after any tap exactly one box is checked and
        // the answer cannot be cleared.
        LinearLayout layoutA = helper.getView(R.id.ll_a);
        LinearLayout layoutB = helper.getView(R.id.ll_b);
        final MCheckBox a = helper.getView(R.id.exam_option_a);
        final MCheckBox b = helper.getView(R.id.exam_option_b);
        // An answer containing "Y" checks A and one containing "N" checks B; a null or empty
        // answer leaves both unchecked.
        a.setChecked(!TextUtils.isEmpty(item.getYourAnswer()) && item.getYourAnswer().contains("Y"));
        b.setChecked(!TextUtils.isEmpty(item.getYourAnswer()) && item.getYourAnswer().contains("N"));

        layoutA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a.setChecked(true);
                b.setChecked(false);
                // After either tap one box is checked, so this always reports answered; the
                // position is read now so it matches where the row sits at tap time.
                if (mListener != null)
                    mListener.OnAnswerChange(helper.getLayoutPosition(), a.isCheck() || b.isCheck());
            }
        });
        layoutB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a.setChecked(false);
                b.setChecked(true);
                if (mListener != null)
                    mListener.OnAnswerChange(helper.getLayoutPosition(), a.isCheck() || b.isCheck());
            }
        });
    }

    /**
     * 设置选项
     */
    private void setOptions(BaseViewHolder helper, ExamQuestionBean item) {
        helper.setText(R.id.tv_exam_option_a, item.getAoption())
                .setText(R.id.tv_exam_option_b, item.getBoption())
                .setText(R.id.tv_exam_option_c, item.getCoption())
                .setText(R.id.tv_exam_option_d, item.getDoption());
    }

    /**
     * 单选题
     */
    private void singleChoice(final BaseViewHolder helper) {
        // In single choice only one box may stay checked, because checking one unchecks the other
        // three. Trace: with A checked, checking B runs B's listener, which unchecks A. A's own
        // listener then reports with B already checked, so it says answered, and B's listener
        // reports again afterwards. Boxes that are already unchecked fire nothing, because their
        // state does not change.
        final CheckBox optionA = helper.getView(R.id.exam_option_a);
        final CheckBox optionB = helper.getView(R.id.exam_option_b);
        final CheckBox optionC = helper.getView(R.id.exam_option_c);
        final CheckBox optionD = helper.getView(R.id.exam_option_d);
        optionA.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Unchecking a box clears nothing else, so unchecking the chosen box leaves no
                // option chosen and reports unanswered.
                if (checked) {
                    optionB.setChecked(false);
                    optionC.setChecked(false);
                    optionD.setChecked(false);
                }
                if (mListener != null)
                    mListener.OnAnswerChange(helper.getLayoutPosition(), optionA.isChecked() || optionB.isChecked() || optionC.isChecked() || optionD.isChecked());
            }
        });
        optionB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {

                if (checked) {
                    optionA.setChecked(false);
                    optionC.setChecked(false);
                    optionD.setChecked(false);
                }
                if (mListener != null)
                    mListener.OnAnswerChange(helper.getLayoutPosition(), optionA.isChecked() || optionB.isChecked() || optionC.isChecked() || optionD.isChecked());
            }
        });
        optionC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    optionA.setChecked(false);
                    optionB.setChecked(false);
                    optionD.setChecked(false);
                }
                if (mListener != null)
                    mListener.OnAnswerChange(helper.getLayoutPosition(), optionA.isChecked() || optionB.isChecked() || optionC.isChecked() || optionD.isChecked());
            }
        });
        optionD.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {

                if (checked) {
                    optionA.setChecked(false);
                    optionB.setChecked(false);
                    optionC.setChecked(false);
                }
                if (mListener != null)
                    mListener.OnAnswerChange(helper.getLayoutPosition(), optionA.isChecked() || optionB.isChecked() || optionC.isChecked() || optionD.isChecked());
            }
        });

        // Tapping an option's text flips its box, which runs the check listener above, so text
        // taps and box taps behave the same.
        helper.getView(R.id.tv_exam_option_a).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionA.setChecked(!optionA.isChecked());
            }
        });
        helper.getView(R.id.tv_exam_option_b).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionB.setChecked(!optionB.isChecked());
            }
        });
        helper.getView(R.id.tv_exam_option_c).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionC.setChecked(!optionC.isChecked());
            }
        });
        helper.getView(R.id.tv_exam_option_d).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionD.setChecked(!optionD.isChecked());
            }
        });
    }

    /**
     * 多选题
     */
    private void multipleChoice(final BaseViewHolder helper) {
        // Multiple-choice boxes are independent, and each change reports whether at least one of
        // the four is checked; for example, unchecking C while A is still checked reports
        // answered.
        final CheckBox optionA = helper.getView(R.id.exam_option_a);
        final CheckBox optionB = helper.getView(R.id.exam_option_b);
        final CheckBox optionC = helper.getView(R.id.exam_option_c);
        final CheckBox optionD = helper.getView(R.id.exam_option_d);
        optionA.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (mListener != null) {
                    mListener.OnAnswerChange(helper.getLayoutPosition(), optionA.isChecked() || optionB.isChecked() || optionC.isChecked() || optionD.isChecked());
                }
            }
        });
        optionB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (mListener != null) {
                    mListener.OnAnswerChange(helper.getLayoutPosition(), optionA.isChecked() || optionB.isChecked() || optionC.isChecked() || optionD.isChecked());
                }
            }
        });
        optionC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (mListener != null) {
                    mListener.OnAnswerChange(helper.getLayoutPosition(), optionA.isChecked() || optionB.isChecked() || optionC.isChecked() || optionD.isChecked());
                }
            }
        });
        optionD.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (mListener != null) {
                    mListener.OnAnswerChange(helper.getLayoutPosition(), optionA.isChecked() || optionB.isChecked() || optionC.isChecked() || optionD.isChecked());
                }
            }
        });

        // As in single choice, a text tap flips the box and goes through that box's check
        // listener.
        helper.getView(R.id.tv_exam_option_a).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionA.setChecked(!optionA.isChecked());
            }
        });
        helper.getView(R.id.tv_exam_option_b).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionB.setChecked(!optionB.isChecked());
            }
        });
        helper.getView(R.id.tv_exam_option_c).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionC.setChecked(!optionC.isChecked());
            }
        });
        helper.getView(R.id.tv_exam_option_d).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionD.setChecked(!optionD.isChecked());
            }
        });
    }

    /**
     * Passing null stops the reports, since every report is guarded by a null check.
     */
    public void setOnAnswerChangeListener(OnAnswerChangeListener listener) {
        this.mListener = listener;
    }

    /**
     * Package-visible and shared by all rows; it is read at each tap rather than captured at bind
     * time.
     */
    OnAnswerChangeListener mListener;

    /**
     * Callbacks give the row's zero-based layout position, unlike the one-based number in the
     * title. They give whether any option is checked, not which ones.
     */
    public interface OnAnswerChangeListener {
        /**
         * 作答状态改变
         * @param questionPosition 第几题
         * @param isAnswered 是否作答
         */
        void OnAnswerChange(int questionPosition, boolean isAnswered);
    }
}

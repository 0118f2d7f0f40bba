/*
 * Each show method builds a fresh dialog through create, which sizes and places the window from
 * the layout, and then wires its buttons. setChoices gives every listed id one shared click
 * handler that forwards the tapped view, so callers tell the choices apart by view id. setCancel
 * only dismisses. showJobDialog instead fills a list adapter and reports the tapped row's text and
 * position. No state is kept between dialogs.
 */
package com.beldano.junan.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.beldano.junan.R;
import com.beldano.junan.adapter.JobAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * The app's small choice and notice dialogs. A tap on a choice closes the dialog and then tells
 * the listener which view was tapped; cancel, back and outside taps close it without a call.
 */
public class DialogUtils {

    /**
     * Receives the tapped view; callers compare its id with the layout ids named in each show
     * method's comment.
     */
    public interface OnClickDialogListener {
        void onClick(View view);
    }

    /**
     * Adds no methods; it only narrows the listener type that showSexDialog accepts.
     */
    public interface OnCheckSexListener extends OnClickDialogListener {
    }

    /**
     * job is the tapped row's text and id is its position written as a string.
     */
    public interface OnCheckJobListener {
        void onClick(View v, String job, String id);
    }

    /**
     * When bottom is true the dialog is a full-width sheet at the foot of the screen; otherwise it
     * is centred at four fifths of the width, so a 1080 px screen gives 864.
     */
    private static Dialog create(Context context, int layoutId, boolean bottom) {
        Dialog dialog = new Dialog(context, R.style.dialog_with_alpha);
        dialog.setContentView(layoutId);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        lp.width = bottom ? screenWidth : screenWidth * 4 / 5;
        lp.gravity = bottom ? Gravity.BOTTOM : Gravity.CENTER;
        // Writing the params back applies the new width and gravity to the window.
        dialog.getWindow().setAttributes(lp);
        return dialog;
    }

    /**
     * Every id must exist in the dialog's layout, or findViewById returns null and the call fails.
     */
    private static void setChoices(final Dialog dialog, final OnClickDialogListener listener, int... ids) {
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, so anything the listener opens comes after this dialog is gone.
                dialog.dismiss();
                // With a null listener a choice still closes the dialog.
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        };
        for (int id : ids) {
            dialog.findViewById(id).setOnClickListener(onClick);
        }
    }

    private static void setCancel(final Dialog dialog, int id) {
        dialog.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /** The rules before a paper: "不再提示" (tv_exam_no_notice) or "确定" (tv_exam_sure). */
    public static void showExamNoticeDialog(Context context, String notice, OnClickDialogListener listener) {
        Dialog dialog = create(context, R.layout.dialog_utils_exam_notice, false);
        // A null or empty notice keeps the text already in the layout.
        if (!TextUtils.isEmpty(notice)) {
            ((TextView) dialog.findViewById(R.id.tv_exam_notice)).setText(notice);
        }
        setChoices(dialog, listener, R.id.tv_exam_no_notice, R.id.tv_exam_sure);
        dialog.show();
    }

    /** The service number with cancel and call; only call reaches the listener. */
    public static void showCallCenterDialog(Activity activity, String phone, OnClickDialogListener listener) {
        Dialog dialog = create(activity, R.layout.dialog_utils_call_center, false);
        ((TextView) dialog.findViewById(R.id.tv_call_phone)).setText(phone);
        setCancel(dialog, R.id.tv_call_cancel);
        setChoices(dialog, listener, R.id.tv_call_sure);
        dialog.show();
    }

    /** Bottom sheet: man (R.id.man), woman (R.id.woman), cancel. */
    public static void showSexDialog(Activity activity, OnCheckSexListener listener) {
        Dialog dialog = create(activity, R.layout.dialog_utils_sex, true);
        setCancel(dialog, R.id.tv_sex_cancel);
        setChoices(dialog, listener, R.id.man, R.id.woman);
        dialog.show();
    }

    /** The points just earned, and a button that closes and reports. */
    public static void showSigninSuccessDialog(Activity activity, int score, OnClickDialogListener listener) {
        Dialog dialog = create(activity, R.layout.dialog_utils_signin_success, false);
        ((TextView) dialog.findViewById(R.id.tv_signin_score)).setText("+" + score + "积分");
        setChoices(dialog, listener, R.id.tv_signin_sure);
        dialog.show();
    }

    /** Bottom sheet of the rankings: personal, department, street, community, enterprise. */
    public static void showRankTypeDialog(Activity activity, OnClickDialogListener listener) {
        Dialog dialog = create(activity, R.layout.dialog_utils_rank_type, true);
        setChoices(dialog, listener, R.id.tv_rank_geren, R.id.tv_rank_bumen, R.id.tv_rank_jiedao,
                R.id.tv_rank_shequ, R.id.tv_rank_qiye);
        dialog.show();
    }

    /** Bottom sheet of the job names; the id reported is the job's index in the list. */
    public static void showJobDialog(Activity activity, List<String> jobs, final OnCheckJobListener listener) {
        final Dialog dialog = create(activity, R.layout.dialog_utils_job, true);
        RecyclerView recyclerView = dialog.findViewById(R.id.rv_job);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        JobAdapter adapter = new JobAdapter();
        // Rows are the job strings in the order given.
        adapter.setNewData(jobs);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unlike setChoices, this path has no null check, so a listener is required.
                dialog.dismiss();
                // Tapping the third row reports its text with id "2".
                listener.onClick(view, (String) adapter.getItem(position), String.valueOf(position));
            }
        });
        recyclerView.setAdapter(adapter);
        dialog.show();
    }
}

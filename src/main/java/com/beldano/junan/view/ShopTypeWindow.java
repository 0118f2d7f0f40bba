/*
 * A popup list with one checkable row. It is built once from a layout in the constructor and
 * refilled by selectData for each form item. selectData keeps the caller's list, so the confirm
 * button writes the check flags straight into the caller's objects, and getDatas returns that same
 * list.
 */
package com.beldano.junan.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.beldano.junan.R;
import com.beldano.junan.bean.AreaDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down single choice of a sign-up form item: a title, the options (the checked one
 * preselected) and a confirm button that marks the choice in the options and reports its name.
 */
public class ShopTypeWindow extends PopupWindow {

    public interface ClickListener {
        /**
         * From this window parentId is always empty, and childId carries the chosen option's name.
         */
        void clickListener(String parentId, String childId);
    }

    private final Activity mContext;
    private final TextView mTitle;
    private final ListView mListView;
    /**
     * Starts empty, so a confirm before any selectData reports an empty name.
     */
    private List<AreaDto> mDatas = new ArrayList<>();
    private ClickListener listener;

    public ShopTypeWindow(Activity context) {
        super(context);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.window_shop_type, null);
        mTitle = view.findViewById(R.id.tv_shop_type_title);
        mListView = view.findViewById(R.id.lv_shop_type);
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        view.findViewById(R.id.tv_shop_type_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is -1 when no row is checked; then every option is unmarked and name stays
                // empty.
                int checked = mListView.getCheckedItemPosition();
                String name = "";
                for (int i = 0; i < mDatas.size(); i++) {
                    mDatas.get(i).check = i == checked;
                    if (i == checked) {
                        name = mDatas.get(i).name;
                    }
                }
                dismiss();
                if (listener != null) {
                    listener.clickListener("", name);
                }
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the list take touches and lets back close the popup; a transparent
        // background is set alongside.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setSureListener(ClickListener listener) {
        this.listener = listener;
    }

    public List<AreaDto> getDatas() {
        return mDatas;
    }

    /** Shows these options under the title; the one marked check is preselected. */
    public void selectData(List<AreaDto> datas, String title) {
        // The list is kept by reference, not copied, so a confirm marks the caller's items.
        mDatas = datas;
        mTitle.setText(title);
        List<String> names = new ArrayList<>();
        for (AreaDto dto : datas) {
            names.add(dto.name);
        }
        mListView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_single_choice, names));
        // Clears the choice left from the previous list. If several items are flagged,
        // single-choice mode leaves only the last one checked.
        mListView.clearChoices();
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).check) {
                mListView.setItemChecked(i, true);
            }
        }
    }
}

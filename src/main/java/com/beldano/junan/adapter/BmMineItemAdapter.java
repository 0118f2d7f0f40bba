/*
 * Binds each form item bean into one shared row layout, showing one section chosen by the bean's
 * type: a multiline text box for 1, a selected-name line for 2, a tag cloud for 3 and 4, and an
 * image grid for 5. A bean's content is a string that Gson parses: a list of beans with name and
 * selected for the choice types, and a list of paths for images. Edits in the text box are written
 * back into the bean through a watcher kept in the EditText's tag. Tags are built in the
 * adapter-wide tags list, which convert clears and refills before setTagAdapter turns it into
 * Custom_TagBtn views. A type outside 1 to 5 changes no visibility, so a recycled row keeps the
 * sections of the bean it showed before.
 */
package com.beldano.junan.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beldano.junan.R;
import com.beldano.junan.bean.AreaDto;
import com.beldano.junan.bean.ArtilcleDetailBean;
import com.beldano.junan.bean.BaseType;
import com.beldano.junan.utils.DensityUtil;
import com.beldano.junan.view.widgets.Custom_TagBtn;
import com.beldano.junan.view.widgets.NoScrollGridView;
import com.beldano.junan.wxapi.FlexboxLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BmMineItemAdapter extends BaseQuickAdapter<ArtilcleDetailBean, BaseViewHolder> {
    private UploadPicAdapter mAdapter;
    /**
     * Shared scratch list: convert refills it for types 3 and 4, and setTagAdapter reads it right
     * after, so it holds only the last bound choice row.
     */
    private List<BaseType> tags = new ArrayList<>();
    private List<AreaDto> dto = new ArrayList<>();
    private Gson mGson = new Gson();
    private Map<String, String> map = new HashMap<>();

    /**
     * Every row inflates item_bms_layouts; mContext is kept because createBaseFlexItemTextView and
     * initAdapter use it for inflating, dp conversion and the grid adapter.
     */
    public BmMineItemAdapter(Context context) {
        super(R.layout.item_bms_layouts);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ArtilcleDetailBean artilcleDetailBean) {
        // All eight sections and dividers are looked up on each bind because every branch below
        // sets the visibility of each of them, so a recycled row never shows the sections of its
        // previous type.
        View rlBg1 = baseViewHolder.getView(R.id.rl_bg1);
        View rlBg2 = baseViewHolder.getView(R.id.rl_bg2);
        View llBg = baseViewHolder.getView(R.id.ll_bg);
        View llUpload = baseViewHolder.getView(R.id.ll_upload);
        View line1 = baseViewHolder.getView(R.id.line1);
        View line2 = baseViewHolder.getView(R.id.line2);
        View line3 = baseViewHolder.getView(R.id.line3);
        View line4 = baseViewHolder.getView(R.id.line4);
        NoScrollGridView recyView = baseViewHolder.getView(R.id.grid_content);

        // Type 1 shows only rl_bg1 and line1.
        if (artilcleDetailBean.type == 1) {//1.多行文本输入框
            rlBg1.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            rlBg2.setVisibility(View.GONE);
            llBg.setVisibility(View.GONE);
            llUpload.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
            line4.setVisibility(View.GONE);

            baseViewHolder.setText(R.id.tv_name, artilcleDetailBean.title);
            EditText etContent = baseViewHolder.getView(R.id.et_content);
            // A recycled EditText first drops the watcher of the bean it showed before, so it writes
            // into this bean alone. setText runs before addTextChanged, so the initial text does
            // not trigger this watcher.
            etContent.removeTextChangedListener((TextWatcher) etContent.getTag());
            etContent.setText(artilcleDetailBean.getContent());
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // The whole current text is stored on each change, so the bean always matches
                    // the box; typing "a" then "b" stores "a", then "ab".
                    artilcleDetailBean.setContent(charSequence.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };
            etContent.addTextChangedListener(watcher);
            // The watcher is kept in the view's tag so the next bind of this recycled view can
            // remove it before setting new text.
            etContent.setTag(watcher);


        } else if (artilcleDetailBean.type == 3 || artilcleDetailBean.type == 4) {//3 单选框，4多选框
            // Types 3 and 4 share one layout: ll_bg with line3 and line4 shown.
            FlexboxLayout flexLayout = baseViewHolder.getView(R.id.fbl_zw);
            baseViewHolder.setText(R.id.tv_type, artilcleDetailBean.title);
            rlBg1.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            rlBg2.setVisibility(View.GONE);
            llUpload.setVisibility(View.GONE);
            llBg.setVisibility(View.VISIBLE);
            line2.setVisibility(View.GONE);
            line3.setVisibility(View.VISIBLE);
            line4.setVisibility(View.VISIBLE);
            // The content is parsed as a JSON array of beans; an empty content skips parsing. An
            // element whose selected is null throws on equals.
            tags.clear();
            //已选择的选项

            if (!TextUtils.isEmpty(artilcleDetailBean.getContent())) {
                // Two entries, A with selected "1" and B with "0", give two tags in that order: A
                // chosen and B not.
                List<ArtilcleDetailBean> choices = mGson.fromJson(artilcleDetailBean.getContent(), new TypeToken<List<ArtilcleDetailBean>>() {
                }.getType());

                for (ArtilcleDetailBean choice : choices) {
                    BaseType tag = new BaseType();
                    tag.name = choice.name;
                    // Only the exact string "1" marks a tag as chosen; any other value, such as
                    // "0", leaves it unchosen.
                    tag.isChoos = choice.selected.equals("1");
                    tags.add(tag);
                }
            }

            // The content lists every option with its choice; only without one are the option
            // names shown, none marked as chosen.
            //可选项
            if (tags.isEmpty() && artilcleDetailBean.options != null) {

                for (String option : artilcleDetailBean.options) {
                    BaseType tag = new BaseType();
                    tag.name = option;
                    tags.add(tag);
                }
            }
            // Must run after tags is refilled above, since setTagAdapter draws whatever the list
            // holds at that moment.
            setTagAdapter(flexLayout);
        } else if (artilcleDetailBean.type == 2) {//单选
            // Type 2 shows rl_bg2 and line2.
            rlBg1.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            rlBg2.setVisibility(View.VISIBLE);
            llBg.setVisibility(View.GONE);
            llUpload.setVisibility(View.GONE);
            line2.setVisibility(View.VISIBLE);
            line3.setVisibility(View.GONE);
            line4.setVisibility(View.GONE);


            // Gson returns null for a null or empty content, which then has no entries. A recycled
            // row first drops the name it showed.
            List<ArtilcleDetailBean> choices = mGson.fromJson(artilcleDetailBean.getContent(), new TypeToken<List<ArtilcleDetailBean>>() {
            }.getType());
            baseViewHolder.setText(R.id.tv_enterprise_hint, "");
            if (choices != null) {
                for (ArtilcleDetailBean choice : choices) {
                    if (choice.selected.equals("1")) {
                        // If several entries have selected "1", the last one wins.
                        baseViewHolder.setText(R.id.tv_enterprise_hint, choice.name);
                    }
                }
            }
            baseViewHolder.setText(R.id.tv_tag, artilcleDetailBean.title);

        } else if (artilcleDetailBean.type == 5) {//5图片
            // Type 5 shows ll_upload and line4.
            baseViewHolder.setText(R.id.tv_load, artilcleDetailBean.title);
            rlBg1.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            rlBg2.setVisibility(View.GONE);
            llUpload.setVisibility(View.VISIBLE);
            llBg.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            line4.setVisibility(View.VISIBLE);
            line3.setVisibility(View.GONE);


            // Empty or null content gives a null list, which Brandsdapter's getCount treats as
            // zero images.
            List<String> paths = mGson.fromJson(artilcleDetailBean.getContent(), new TypeToken<List<String>>() {
            }.getType());
            // A new grid adapter is made on every bind, so a recycled row never keeps the previous
            // row's images.
            initAdapter(recyView, paths);

        }
    }

    /**
     * Rebuilds the layout from the shared tags list: it removes all children first, or a recycled
     * layout would keep the tags of its last bean, then adds one tag view for each entry in list
     * order.
     */
    public void setTagAdapter(FlexboxLayout flexLayout) {
        flexLayout.removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            Custom_TagBtn tag = null;
            BaseType item = tags.get(i);
            tag = createBaseFlexItemTextView(item);

            tag.setCustom_TagBtnListener(new Custom_TagBtn.Custom_TagBtnListener() {
                @Override
                public void clickDelete(int id) {

                }
            });

            flexLayout.addView(tag);
        }
    }

    /**
     * Each call makes a fresh Brandsdapter and only then hands it the list, which refreshes the
     * grid.
     */
    private void initAdapter(NoScrollGridView recyView, List<String> list) {
        Brandsdapter adapter = new Brandsdapter(mContext);
        recyView.setAdapter(adapter);
        adapter.setData(list);

    }

    /**
     * Builds one tag view with wrap-content size, 10dp top margin and 7dp left and right margins.
     * A chosen option gets the 007dff colour and the checked state; any other option is unchecked
     * with the 333333 colour.
     */
    public Custom_TagBtn createBaseFlexItemTextView(BaseType option) {
        FlexboxLayout.LayoutParams lp = null;
        Custom_TagBtn tag;
        // 设置 tag属性
        {
            lp = new FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            lp.topMargin = DensityUtil.dip2px(mContext, 10);
            lp.leftMargin = DensityUtil.dip2px(mContext, 7);
            lp.rightMargin = DensityUtil.dip2px(mContext, 7);
        }
        // Inflating with a null parent applies none of the root's layout attributes, which is why
        // lp is set on the view below.
        tag = (Custom_TagBtn) LayoutInflater.from(mContext).inflate(R.layout.dish_item, null);
        if (option.isChoos) {
            tag.setColors(R.color.upsdk_blue_text_007dff);
            tag.setCheck(true);
        } else {
            tag.setCheck(false);
            if (option.iscreate) {
                tag.setColors(R.color.my_color_333333);
            } else {
                tag.setColors(R.color.my_color_333333);
            }
        }
        int ww = DensityUtil.getWidth(mContext) / 3;

        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(15.0F);
        // The name is measured at text size 15 in pixels, and the float is cut to an int, so 62.7
        // becomes 62.
        float width = textPaint.measureText(option.name);
        tag.setSize((int) width, 49, 15, 1);
        tag.setLayoutParams(lp);

        tag.setCustomText(option.name);
        return tag;
    }

}

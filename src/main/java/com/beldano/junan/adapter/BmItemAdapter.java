/*
 * Renders a form with one row per ArtilcleDetailBean, where the bean's type picks which section of
 * item_bms_layout is shown: 1 a text field, 2 a tappable choice row, 3 or 4 a set of tag buttons,
 * 5 a grid of images to upload. Answers are written back into the beans: typed text and the JSON
 * of chosen tags both go through setContent, and images come from item.resultList. Taps that need
 * the host go to the BmItemClickListener set with setBmItemClick, which must be set before any
 * type-2 row or add cell is tapped. Tag rows redraw themselves on each tap through setTagAdapter,
 * with the row's bean held as the layout's tag.
 */
package com.beldano.junan.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lwkandroid.imagepicker.ImagePicker;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.lwkandroid.imagepicker.data.ImagePickType;
import com.lwkandroid.imagepicker.utils.GlideImagePickerDisplayer;
import com.beldano.junan.R;
import com.beldano.junan.bean.AreaDto;
import com.beldano.junan.bean.ArtilcleDetailBean;
import com.beldano.junan.bean.BaseType;
import com.beldano.junan.bean.FormBean;
import com.beldano.junan.utils.DensityUtil;
import com.beldano.junan.view.widgets.Custom_TagBtn;
import com.beldano.junan.wxapi.FlexboxLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BmItemAdapter extends BaseQuickAdapter<ArtilcleDetailBean, BaseViewHolder> {
    private UploadPicAdapter mAdapter;
    /**
     * Activity used both for the storage permission request and to start the image picker.
     */
    private Activity activitys;
    /**
     * Decides in tag rows whether a tap toggles one tag or makes it the only chosen tag.
     */
    private boolean isMore;
    private List<BaseType> tags = new ArrayList<>();
    private List<AreaDto> dto = new ArrayList<>();
    /**
     * Turns the tag choices into the JSON stored as a bean's content.
     */
    private Gson mGson = new Gson();
    private ArtilcleDetailBean tagt;
    /**
     * Keyed by image path; a deleted image's entry is removed here.
     */
    private Map<String, String> map = new HashMap<>();
    private BmItemClickListener mListener;

    public BmItemAdapter(Context context, Activity activity) {
        super(R.layout.item_bms_layout);
        mContext = context;
        activitys = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArtilcleDetailBean item) {
        View bg1 = helper.getView(R.id.rl_bg1);
        View bg2 = helper.getView(R.id.rl_bg2);
        View bg3 = helper.getView(R.id.ll_bg);
        View bg4 = helper.getView(R.id.ll_upload);
        View line1 = helper.getView(R.id.line1);
        View line2 = helper.getView(R.id.line2);
        View line3 = helper.getView(R.id.line3);
        View line4 = helper.getView(R.id.line4);
        RecyclerView recyclerView = helper.getView(R.id.recy_view);
        // Each branch sets all four sections and all four lines, since rows are recycled; a type
        // outside 1 to 5 changes none of them, so the row keeps what it last showed.
        if (item.type == 1) {
            bg1.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            bg2.setVisibility(View.GONE);
            bg3.setVisibility(View.GONE);
            bg4.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
            line4.setVisibility(View.GONE);
            helper.setText(R.id.tv_name, item.title);
            EditText name_edit = helper.getView(R.id.et_content);
            name_edit.setHint("请输入" + item.title);
            // A recycled EditText drops the watcher of the item it showed before and shows this
            // item's text, so typing writes into this item alone.
            name_edit.removeTextChangedListener((TextWatcher) name_edit.getTag());
            // setText runs after the old watcher is removed and before the new one is added, so
            // filling the field writes into no bean.
            name_edit.setText(item.getContent());
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each keystroke stores the whole current text, so the bean's content tracks
                    // the field.
                    item.setContent(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            name_edit.addTextChangedListener(watcher);
            name_edit.setTag(watcher);
        } else if (item.type == 3 || item.type == 4) {
            FlexboxLayout fblZw = helper.getView(R.id.fbl_zw);
            helper.setText(R.id.tv_type, item.title);
            bg1.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            bg2.setVisibility(View.GONE);
            bg4.setVisibility(View.GONE);
            bg3.setVisibility(View.VISIBLE);
            line2.setVisibility(View.GONE);
            line3.setVisibility(View.VISIBLE);
            line4.setVisibility(View.VISIBLE);
            tags.clear();
            // Storing the bean on the FlexboxLayout lets setTagAdapter and its tap callbacks find
            // the bean now bound to that view, even after the row is rebound.
            fblZw.setTag(item);
            setTagAdapter(fblZw);
        } else if (item.type == 2) {
            bg1.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            bg2.setVisibility(View.VISIBLE);
            bg3.setVisibility(View.GONE);
            bg4.setVisibility(View.GONE);
            line2.setVisibility(View.VISIBLE);
            line3.setVisibility(View.GONE);
            line4.setVisibility(View.GONE);
            for (String name : item.options) {
                AreaDto option = new AreaDto();
                option.name = name;
                dto.add(option);
            }
            // Clearing the hint when hasContest is empty stops a recycled row from showing the
            // previous item's text.
            if (!TextUtils.isEmpty(item.hasContest))
                helper.setText(R.id.tv_enterprise_hint, item.hasContest);
            else
                helper.setText(R.id.tv_enterprise_hint, "");
            helper.setText(R.id.tv_tag, item.title);
            // A new listener on each bind captures this item, so a tap reports the bean now shown;
            // mListener is called directly, so it must already be set.
            bg2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.itemClick(2, item);
                }
            });
        } else if (item.type == 5) {
            helper.setText(R.id.tv_load, item.title);
            bg1.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            bg2.setVisibility(View.GONE);
            bg4.setVisibility(View.VISIBLE);
            bg3.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            line4.setVisibility(View.VISIBLE);
            line3.setVisibility(View.GONE);
            initAdapter(recyclerView, item);
        }
    }

    public void setBmItemClick(BmItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Rebuilds the tag buttons from the bean held as the view's tag, removing the old buttons
     * first so none are duplicated. Each tap changes isChoos flags, stores the choices as JSON and
     * calls this method again to redraw.
     */
    public void setTagAdapter(FlexboxLayout view) {
        List<BaseType> tagList = ((ArtilcleDetailBean) view.getTag()).tags;
        view.removeAllViews();
        for (int i = 0; i < tagList.size(); i++) {
            Custom_TagBtn btn = createBaseFlexItemTextView(tagList.get(i));
            final int position = i;
            btn.setCustom_TagBtnListener(new Custom_TagBtn.Custom_TagBtnListener() {
                @Override
                public void clickDelete(int pos) {
                    // The bean is read from the view again on each tap rather than captured, so a
                    // rebound row updates its current bean.
                    ArtilcleDetailBean tagged = (ArtilcleDetailBean) view.getTag();
                    List<BaseType> currentTags = tagged.tags;
                    for (int j = 0; j < currentTags.size(); j++) {
                        // The tapped index comes from position, captured in the loop, not from
                        // pos. With isMore true only that tag flips; otherwise, for tags A B C and
                        // a tap on B, B becomes chosen and A and C are cleared.
                        if (isMore) {
                            if (position == j) {
                                if (currentTags.get(j).isChoos) {
                                    currentTags.get(j).isChoos = false;
                                } else {
                                    currentTags.get(j).isChoos = true;
                                }
                            }
                        } else {
                            if (position == j) {
                                currentTags.get(j).isChoos = true;
                            } else {
                                currentTags.get(j).isChoos = false;
                            }
                        }
                    }
                    // Every tag is written with selected set to 1 or 0, so for A B C with B chosen
                    // the JSON list holds three FormBean entries, only B's with selected 1.
                    List<FormBean> list = new ArrayList<>();
                    for (BaseType result : currentTags) {
                        FormBean bean = new FormBean();
                        bean.name = result.name;
                        if (result.isChoos) {
                            bean.selected = 1;
                        } else {
                            bean.selected = 0;
                        }
                        list.add(bean);
                    }
                    tagged.setContent(mGson.toJson(list));
                    view.setTag(tagged);
                    setTagAdapter(view);
                }
            });
            view.addView(btn);
        }
    }

    /**
     * Builds a new three-column UploadPicAdapter on each bind of a type-5 row, fed from
     * item.resultList.
     */
    private void initAdapter(RecyclerView recyclerView, final ArtilcleDetailBean item) {
        final UploadPicAdapter mAdapter = new UploadPicAdapter(null, 9, "evaluate_pic");
        mAdapter.setNewData(item.resultList);
        mAdapter.refresh();
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setHasFixedSize(true);
        //给RecyclerView添加adapter
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the placeholder cell whose path is "default_add" starts picking, up to nine
                // images less those in the grid besides it. The listener is told first, then
                // storage permission is asked for.
                if ("default_add".equals(mAdapter.getItem(position).getImagePath())) {
                    mListener.itemClick(1, item);
                    new RxPermissions(activitys).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)

                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    // When storage permission is refused the picker is not opened,
                                    // though the listener has already been told.
                                    if (!granted) {
                                        return;
                                    }
                                    // With three images plus the add cell, getItemCount is 4 and
                                    // maxNum is 9 - 3 = 6. Picking is started from activitys with
                                    // request code 50, which that activity must check when the
                                    // result comes back.
                                    new ImagePicker()
                                            .pickType(ImagePickType.MULTI)
                                            .maxNum(9 - (mAdapter.getItemCount() - 1))
                                            .needCamera(true)
                                            .displayer(new GlideImagePickerDisplayer())
                                            .start(activitys, 50);
                                }
                            });

                }

            }
        });
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the ll_del child deletes; the path is read at position before the row is
                // removed, since removing first would shift the list.
                if (view.getId() == R.id.ll_del) {
                    List<ImageBean> data = mAdapter.getData();
                    map.remove(data.get(position).getImagePath());
                    mAdapter.remove(position);
                    mAdapter.refresh();
                }
            }
        });
    }

    /**
     * Inflates one tag button for a BaseType: chosen tags are shown checked in the blue color,
     * others unchecked in my_color_333333.
     */
    public Custom_TagBtn createBaseFlexItemTextView(BaseType tag) {

        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtil.dip2px(mContext, 10);
        layoutParams.leftMargin = DensityUtil.dip2px(mContext, 7);
        layoutParams.rightMargin = DensityUtil.dip2px(mContext, 7);
        // Inflated without a parent, so the button gets its margins only from the layout params
        // set below.
        Custom_TagBtn btn = (Custom_TagBtn) LayoutInflater.from(mContext).inflate(R.layout.dish_item, null);
        if (tag.isChoos) {
            btn.setColors(R.color.upsdk_blue_text_007dff);
            btn.setCheck(true);
        } else {
            btn.setCheck(false);
            if (tag.iscreate) {
                btn.setColors(R.color.my_color_333333);
            } else {
                btn.setColors(R.color.my_color_333333);
            }
        }
        int minWidth = DensityUtil.getWidth(mContext) / 3;
        TextPaint textPaint = new TextPaint();
        // TextPaint sizes are in pixels, so the width given to setSize is the name's width at
        // 15px, not at 15sp.
        textPaint.setTextSize(15f);
        float textPaintWidth = textPaint.measureText(tag.name);
        btn.setSize((int) textPaintWidth, 49, 15, 1);
        btn.setLayoutParams(layoutParams);
        btn.setCustomText(tag.name);
        return btn;
    }

    /**
     * Type 1 reports a tap on the add cell of an image grid, and type 2 a tap on a choice row; the
     * bean is that row's item.
     */
    public interface BmItemClickListener {
        void itemClick(int type, ArtilcleDetailBean bean);
    }
}

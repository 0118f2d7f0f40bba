/*
 * Shows a form as one RecyclerView row per ArtilcleDetailBean, and picks each row's layout from
 * the bean's type. Type 1 is a text field, type 2 a tappable row, types 3 and 4 a flexbox of tag
 * buttons (single- and multi-select), and type 5 a nested image grid. Input is written back into
 * the beans in place: typed text, and a Gson JSON of the tag choices, go through setContent, and
 * deleted images leave resultList. The caller reads the results through getData. Taps on type-2
 * rows and on the add-image cell go to BmItemClickListener. The image picker is launched from the
 * Activity that the constructor casts the context to.
 */
package com.beldano.junan.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lwkandroid.imagepicker.ImagePicker;
import com.lwkandroid.imagepicker.data.ImagePickType;
import com.lwkandroid.imagepicker.utils.GlideImagePickerDisplayer;
import com.beldano.junan.R;
import com.beldano.junan.bean.ArtilcleDetailBean;
import com.beldano.junan.bean.BaseType;
import com.beldano.junan.bean.FormBean;
import com.beldano.junan.utils.DensityUtil;
import com.beldano.junan.view.widgets.Custom_TagBtn;
import com.beldano.junan.wxapi.FlexboxLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes 0 to 3, returned by getItemViewType and matched in onCreateViewHolder.
     * RECYC_ONE is 0, the same value the base class returns by default, so a bean type outside 1
     * to 5 gets the text-field layout.
     */
    private int RECYC_ONE = 0;
    private int RECYC_TWO = 1;
    private int RECYC_THREE = 2;
    private int RECYC_FOUR = 3;
    private Context context;
    /**
     * The row controls change these beans directly, so they hold the form's answers. The list may
     * be null, in which case getItemCount reports 0.
     */
    private List<ArtilcleDetailBean> messages;//管理的是javaBean数据

    /**
     * Serialises the selection state of a tag row into the bean's content string.
     */
    private Gson mGson = new Gson();

    private BmItemClickListener mListener;
    private Activity activitys;

    /**
     * The context must be an Activity, or the cast throws. The Activity is needed to request the
     * storage permission and to start the image picker.
     */
    public MessageAdapter(List<ArtilcleDetailBean> messages, Context context) {
        this.messages = messages;
        this.context = context;
        activitys = (Activity) context;
    }

    /**
     * Keeps the given list reference and rebinds every row.
     */
    public void setData(List<ArtilcleDetailBean> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    public List<ArtilcleDetailBean> getData() {
        return messages;
    }


    @Override
    public long getItemId(int position) {

        // Uses the default, which gives RecyclerView.NO_ID, so items have no stable ids.
        return super.getItemId(position);
    }

    /**
     * 返回值的作用：
     * Item类型的标记，将来onCreateViewHolder的第二个参数viewType的值
     * 即表示当前Item的类型(多Item需要)
     * （通常这个值需要 根据数据的情况 结合特定类型的静态变量加以判断）
     * <p>
     * 这个参数解析：
     * Item类型是根据后台返回数据的类型（type）来分类的，即不同type类型数据，展现的Item布局也就不同。
     *
     * @param position item的位置下标
     * @return Item的布局类型
     */
    @Override
    public int getItemViewType(int position) {
        // Example: type 4 returns RECYC_THREE (2), type 5 returns RECYC_FOUR (3), and type 0 or 6
        // falls through to the base value 0.
        if (messages.get(position).type == 1) {
            return RECYC_ONE;
        } else if (messages.get(position).type == 3 || messages.get(position).type == 4) {//三级菜单和四级菜单都是Flexbox
            return RECYC_THREE;
        } else if (messages.get(position).type == 2) {
            return RECYC_TWO;
        } else if (messages.get(position).type == 5) {
            return RECYC_FOUR;
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Any view type other than 0, 1 or 2 gets the image-grid layout, although getItemViewType
        // only ever produces 3 for it.
        if (i == RECYC_ONE) {
            //1
            View view = LayoutInflater.from(context).inflate(R.layout.recycler_one, viewGroup, false);
            return new RecycOneHolder(view);
        } else if (i == RECYC_TWO) {
            //2
            View view = LayoutInflater.from(context).inflate(R.layout.recycler_two, viewGroup, false);
            return new RecycTwoHolder(view);
        } else if (i == RECYC_THREE) {
            //3
            View view = LayoutInflater.from(context).inflate(R.layout.recycler_three, viewGroup, false);
            return new RecycThreeHolder(view);
        } else {
            //4
            View view = LayoutInflater.from(context).inflate(R.layout.recycler_four, viewGroup, false);
            return new RecycFourHolder(view);
        }

    }

    //数据匹配
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int i) {
        // Dispatches on the holder class, so each branch must match the layout that
        // onCreateViewHolder created for it.
        if (viewHolder instanceof RecycOneHolder) {
            final RecycOneHolder holder = (RecycOneHolder) viewHolder;
            final ArtilcleDetailBean bean = messages.get(i);
            holder.oneName.setText(bean.title);

            // 先绑定当前数据，避免复用时旧的监听把文字写进上一条数据
            boolean watched = holder.et_content.getTag() != null;
            // The value of watched must be read before this setTag, because once the tag is set
            // the field would always look as if it were already watched.
            holder.et_content.setTag(bean);

            // Clearing the text on an empty bean stops a recycled field from showing the previous
            // row's text. That setText also fires the watcher, which stores "" into the newly
            // tagged bean.
            if (TextUtils.isEmpty(bean.getContent())) {
                holder.et_content.setHint("请输入" + bean.title);
                holder.et_content.setText("");
            } else {
                holder.et_content.setText(bean.getContent());

            }

            // The watcher reads the current tag, so each field gets one on its first bind and a
            // recycled field keeps it.
            if (!watched) holder.et_content.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit copies the whole current text into whichever bean the field is
                    // tagged with at that moment.
                    ArtilcleDetailBean tag = (ArtilcleDetailBean) holder.et_content.getTag();
                    if (TextUtils.isEmpty(s.toString())) {
                        tag.setContent("");
                    } else {
                        tag.setContent(s.toString());
                    }
                    holder.et_content.setTag(tag);
                }
            });


        } else if (viewHolder instanceof RecycTwoHolder) {
            final RecycTwoHolder holder = (RecycTwoHolder) viewHolder;
            final ArtilcleDetailBean bean = messages.get(i);
            // The hint is reset to "" when hasContest is empty, so a recycled row drops the old
            // one.
            if (!TextUtils.isEmpty(bean.hasContest)) {
                holder.tv_hint.setText(bean.hasContest);
            } else {
                holder.tv_hint.setText("");
            }

            holder.tv_tag.setText(bean.title);
            // The listener is replaced on every bind and reports flag 2 with the bean and with the
            // adapter position captured at bind time. The listener must be set through
            // setBmItemClick before the row is tapped.
            holder.rl_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.itemClick(2, bean, i);

                }
            });
        } else if (viewHolder instanceof RecycThreeHolder) {
            final RecycThreeHolder rvHolder = (RecycThreeHolder) viewHolder;
            final ArtilcleDetailBean bean = messages.get(i);
            rvHolder.tv_type.setText(bean.title);
            // The bean has to be on the flexbox tag before setTagAdapter runs, because that method
            // and its click handlers read it back from there.
            rvHolder.fbl_zw.setTag(bean);
            setTagAdapter(rvHolder.fbl_zw, i);

        } else if (viewHolder instanceof RecycFourHolder) {
            //第四级
            final ArtilcleDetailBean bean = messages.get(i);

            final RecycFourHolder holder = (RecycFourHolder) viewHolder;
            holder.tv_load.setText(bean.title);

            // A fresh grid adapter is built on every bind of this row.
            initAdapter(holder.recy_view, bean, i);
        }
    }

    /*
     * 为每个标签创建按钮，点击后更新选中状态并重新生成
     * */
    public void setTagAdapter(final FlexboxLayout fblZw, final int itemPosition) {
        // Rebuilds one button per entry of bean.tags, coloured by isChoos. After each click it
        // calls itself again, so only this flexbox is redrawn and not the whole list.
        final ArtilcleDetailBean bean = (ArtilcleDetailBean) fblZw.getTag();
        final List<BaseType> tags = bean.tags;
        // Clears old buttons so that a rebind or redraw does not add a duplicate set.
        fblZw.removeAllViews();
        //设置背景效果（是否被选中）
        for (int i = 0; i < tags.size(); i++) {
            final Custom_TagBtn textView = createBaseFlexItemTextView(tags.get(i));
            // The loop index is captured so the handler knows which tag was pressed.
            final int position = i;
            textView.setCustom_TagBtnListener(new Custom_TagBtn.Custom_TagBtnListener() {
                @Override
                public void clickDelete(int pos) {
                    ArtilcleDetailBean tag = (ArtilcleDetailBean) fblZw.getTag();
                    List<BaseType> tags = tag.tags;
                    //设置选择的背景颜色
                    for (int j = 0; j < tags.size(); j++) {
                        // Example with tags A, B, C and B chosen: clicking C on a type-4 bean
                        // toggles only C, leaving B and C chosen. On any other type, C becomes the
                        // only chosen tag.
                        if (tag.type == 4) {//多选
                            if (position == j) {
                                if (tags.get(j).isChoos) {
                                    tags.get(j).isChoos = false;
                                } else {
                                    tags.get(j).isChoos = true;
                                }
                            }
                        } else if (position == j) {//单选
                            tags.get(j).isChoos = true;
                        } else {
                            tags.get(j).isChoos = false;
                        }
                    }
                    // Builds one FormBean per tag in the same order, with selected set to 1 or 0.
                    // The JSON of this list becomes the bean's content, so content always reflects
                    // the full tag state.
                    List<FormBean> content = new ArrayList<>();
                    for (BaseType baseType : tags) {
                        FormBean formBean = new FormBean();
                        formBean.name = baseType.name;
                        if (baseType.isChoos) {
                            formBean.selected = 1;
                        } else {
                            formBean.selected = 0;
                        }
                        content.add(formBean);
                    }
                    tag.tags = tags;
                    tag.setContent(mGson.toJson(content));
                    fblZw.setTag(tag);
                    // The redraw is what makes the new isChoos values show as button colours.
                    setTagAdapter(fblZw, itemPosition);
                }
            });

            fblZw.addView(textView);


        }


    }

    /**
     * 第四级
     */
    private void initAdapter(RecyclerView recy_view, final ArtilcleDetailBean bean, final int itemPosition) {

        // A new grid adapter is created and fed the bean's resultList.
        final UploadPicAdapter mAdapter = new UploadPicAdapter(null, 9, "evaluate_pic");

        mAdapter.setNewData(bean.resultList);
        mAdapter.refresh();
        // Shows the images in three columns.
        recy_view.setLayoutManager(new GridLayoutManager(context, 3));
        recy_view.setHasFixedSize(true);
        recy_view.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The "default_add" path marks the add-image cell; up to nine images less those in
                // the grid besides it may be picked. The listener is told first, and then the
                // picker opens only if storage permission is granted.
                if ("default_add".equals(mAdapter.getItem(position).getImagePath())) {
                    mListener.itemClick(1, bean, itemPosition);
                    RxPermissions rxPermissions = new RxPermissions(activitys);
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (!aBoolean) {
                                return;
                            }
                            ImagePicker imagePicker = new ImagePicker();
                            // Example: four grid items, meaning three images plus the add cell,
                            // allow 9 − 3 = 6 more picks. The result comes back to the Activity
                            // with request code 50.
                            imagePicker.pickType(ImagePickType.MULTI)
                                    .maxNum(9 - (mAdapter.getItemCount() - 1))
                                    .needCamera(true)
                                    .displayer(new GlideImagePickerDisplayer())
                                    .start(activitys, 50);
                        }
                    });
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped grid position is used as the index into bean.resultList. The whole
                // outer list is then rebound, which rebuilds this grid with a new adapter.
                if (view.getId() == R.id.ll_del) {
                    if (bean.resultList != null) {
                        bean.resultList.remove(position);
                    }
                    notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Builds one tag button with a 10dp top margin and 7dp side margins. A chosen tag is drawn
     * checked in the blue colour; an unchosen one is unchecked in my_color_333333, whatever
     * iscreate holds.
     */
    public Custom_TagBtn createBaseFlexItemTextView(BaseType tag) {
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtil.dip2px(context, 10);
        layoutParams.leftMargin = DensityUtil.dip2px(context, 7);
        layoutParams.rightMargin = DensityUtil.dip2px(context, 7);
        // Inflated with no parent, so the layout params are set explicitly below.
        Custom_TagBtn tagBtn = (Custom_TagBtn) LayoutInflater.from(context).inflate(R.layout.dish_item, null);
        if (tag.isChoos) {
            tagBtn.setColors(R.color.upsdk_blue_text_007dff);
            tagBtn.setCheck(true);
        } else {
            tagBtn.setCheck(false);
            if (tag.iscreate) {
                tagBtn.setColors(R.color.my_color_333333);
            } else {
                tagBtn.setColors(R.color.my_color_333333);
            }
        }
        int MaxWidth = DensityUtil.getWidth(context) / 3;
        String content = tag.name;
        TextPaint paint = new TextPaint();
        paint.setTextSize(15);
        // Measures the tag name in pixels at text size 15 and truncates it to an int. The button
        // is then sized with that width and a fixed height of 39.
        float width = paint.measureText(content);
        int w = (int) width;
        int h = 39;
        tagBtn.setSize(w, h, 15, 1);

        tagBtn.setLayoutParams(layoutParams);
        tagBtn.setCustomText(tag.name);
        return tagBtn;
    }

    public class RecycOneHolder extends RecyclerView.ViewHolder {

        private EditText et_content;
        private TextView oneName;

        public RecycOneHolder(@NonNull View view) {
            super(view);
            oneName = view.findViewById(R.id.tv_name);
            et_content = view.findViewById(R.id.et_content);
        }
    }

    public class RecycTwoHolder extends RecyclerView.ViewHolder {
        private TextView tv_tag;
        private RelativeLayout rl_bg;
        private TextView tv_hint;//提示文字

        public RecycTwoHolder(@NonNull View view) {
            super(view);
            tv_tag = view.findViewById(R.id.tv_tag);
            tv_hint = view.findViewById(R.id.tv_hint);
            rl_bg = view.findViewById(R.id.rl_bg);

        }

    }

    public class RecycThreeHolder extends RecyclerView.ViewHolder {
        private TextView tv_type;
        private FlexboxLayout fbl_zw;


        public RecycThreeHolder(@NonNull View view) {
            super(view);
            tv_type = view.findViewById(R.id.tv_type);
            fbl_zw = view.findViewById(R.id.fbl_zw);
        }
    }

    public class RecycFourHolder extends RecyclerView.ViewHolder {
        private TextView tv_load;
        private RecyclerView recy_view;

        public RecycFourHolder(@NonNull View view) {
            super(view);
            tv_load = view.findViewById(R.id.tv_load);
            recy_view = view.findViewById(R.id.recy_view);
        }
    }

    /**
     * Must be called before any type-2 row or add-image cell is tapped, since both handlers call
     * mListener directly.
     */
    public void setBmItemClick(BmItemClickListener l) {
        this.mListener = l;
    }

    public interface BmItemClickListener {
        /**
         * Flag 1 means the add-image cell was tapped; flag 2 means a type-2 row was tapped.
         */
        void itemClick(int flag, ArtilcleDetailBean bean, int position);
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();//没有值默认为0
    }
}

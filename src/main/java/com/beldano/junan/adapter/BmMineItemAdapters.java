/*
 * Shows form item beans in a RecyclerView with four view types chosen from each bean's type: 1
 * shows the text in an EditText that cannot take focus, 2 shows the name of the selected entry, 3
 * and 4 show a flex layout of tags, and 5 shows an image grid. getItemViewType maps the bean type
 * to one of the RECYC_ constants, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder dispatches on the holder's class. Content strings are parsed with Gson. For tag
 * rows the bind stores the parsed tags in the bean and puts the bean in the FlexboxLayout's tag,
 * and setTagAdapter reads it from there, so that tag must be set first. setData replaces the list
 * and rebinds every row.
 */
package com.beldano.junan.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beldano.junan.R;
import com.beldano.junan.bean.ArtilcleDetailBean;
import com.beldano.junan.bean.BaseType;
import com.beldano.junan.utils.DensityUtil;
import com.beldano.junan.view.widgets.Custom_TagBtn;
import com.beldano.junan.view.widgets.NoScrollGridView;
import com.beldano.junan.wxapi.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

public class BmMineItemAdapters extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private BmItemClickListener mListener;

    /**
     * View type ids returned by getItemViewType and compared in onCreateViewHolder; RECYC_ONE
     * being 0 also makes it the fallback for unknown bean types.
     */
    private int RECYC_ONE = 0;
    private int RECYC_TWO = 1;
    private int RECYC_THREE = 2;
    private int RECYC_FOUR = 3;

    /**
     * May be null; getItemCount then reports no rows.
     */
    private List<ArtilcleDetailBean> messages;
    private Gson mGson = new Gson();

    public BmMineItemAdapters(List<ArtilcleDetailBean> messages, Context context) {
        this.messages = messages;
        this.context = context;
    }

    //=========================  文本框 ==========================
    public class RecycOneHolder extends RecyclerView.ViewHolder {
        private EditText et_content;
        private TextView oneName;

        /**
         * Each holder looks up its views once, when it is created, and every later bind reuses
         * them.
         */
        public RecycOneHolder(@NonNull View itemView) {
            super(itemView);
            oneName = itemView.findViewById(R.id.tv_name);
            et_content = itemView.findViewById(R.id.et_content);
        }
    }

    //=========================   单选 ===========================
    public class RecycTwoHolder extends RecyclerView.ViewHolder {
        private TextView tv_tag;
        private TextView tv_hint;
        private RelativeLayout rl_bg;

        public RecycTwoHolder(@NonNull View itemView) {
            super(itemView);
            tv_tag = itemView.findViewById(R.id.tv_tag);
            tv_hint = itemView.findViewById(R.id.tv_hint);
            rl_bg = itemView.findViewById(R.id.rl_bg);

        }
    }

    //=========================     流布局      =========================
    public class RecycThreeHolder extends RecyclerView.ViewHolder {
        private TextView tv_type;
        private FlexboxLayout fbl_zw;

        public RecycThreeHolder(@NonNull View itemView) {
            super(itemView);
            tv_type = itemView.findViewById(R.id.tv_type);
            fbl_zw = itemView.findViewById(R.id.fbl_zw);

        }
    }

    //=========================      图片布局       ========================
    public class RecycFourHolder extends RecyclerView.ViewHolder {
        private NoScrollGridView recy_view;
        private TextView tv_load;

        public RecycFourHolder(@NonNull View itemView) {
            super(itemView);
            tv_load = itemView.findViewById(R.id.tv_load);
            recy_view = itemView.findViewById(R.id.grid_content);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Text rows are display only: turning off focus, including touch focus, keeps the keyboard
        // from opening, and clicks are turned off too.
        if (holder instanceof RecycOneHolder) {//只读文本
            RecycOneHolder holders = (RecycOneHolder) holder;
            ArtilcleDetailBean message = messages.get(position);

            holders.oneName.setText(message.title);
            holders.et_content.setText(message.getContent());
            holders.et_content.setFocusable(false);
            holders.et_content.setFocusableInTouchMode(false);
            holders.et_content.setClickable(false);
        } else if (holder instanceof RecycTwoHolder) {//单选处理
            RecycTwoHolder holders = (RecycTwoHolder) holder;
            ArtilcleDetailBean message = messages.get(position);

            holders.tv_tag.setText(message.title);

            // A recycled view first drops the name it showed, so a row with empty content or no
            // selected entry shows none.
            holders.tv_hint.setText("");
            // Empty content also clears the hint, so the row shows an empty line.
            if (TextUtils.isEmpty(message.getContent())) {

                holders.tv_hint.setHint("");
            } else {

                List<ArtilcleDetailBean> choices = mGson.fromJson(message.getContent(), new TypeToken<List<ArtilcleDetailBean>>() {
                }.getType());
                // If several entries have selected "1", the last one's name is shown; with none,
                // the line stays empty.
                for (ArtilcleDetailBean choice : choices) {
                    if (choice.selected.equals("1")) {
                        holders.tv_hint.setText(choice.name);

                    }
                }
                holders.tv_tag.setText(message.title);
            }
        } else if (holder instanceof RecycThreeHolder) {//流布局处理
            RecycThreeHolder holders = (RecycThreeHolder) holder;
            ArtilcleDetailBean message = messages.get(position);
            // Each bind builds a new list and stores it in the bean's tags, so every bean carries
            // its own tags and rows do not share state; empty content leaves an empty list and an
            // empty layout.
            List<BaseType> tags = new ArrayList<>();

            if (!TextUtils.isEmpty(message.getContent())) {
                List<ArtilcleDetailBean> choices = mGson.fromJson(message.getContent(), new TypeToken<List<ArtilcleDetailBean>>() {
                }.getType());
                for (ArtilcleDetailBean choice : choices) {
                    BaseType tag = new BaseType();
                    tag.name = choice.name;
                    tag.isChoos = choice.selected.equals("1");
                    tags.add(tag);
                }
            }
            // Stored before the bean goes into the layout's tag, because setTagAdapter reads the
            // tags from that bean.
            message.tags = tags;
            holders.tv_type.setText(message.title);
            // Must come before setTagAdapter, which reads the bean back from this tag.
            holders.fbl_zw.setTag(message);
            setTagAdapter(holders.fbl_zw);
        } else if (holder instanceof RecycFourHolder) {//图片
            ArtilcleDetailBean message = messages.get(position);
            RecycFourHolder holders = (RecycFourHolder) holder;
            // Empty content gives an empty grid, so a recycled row drops the previous row's images.
            if (!TextUtils.isEmpty(message.getContent())) {
                List<String> paths = mGson.fromJson(message.getContent(), new TypeToken<List<String>>() {
                }.getType());
                // A new grid adapter is made per bind, so the grid shows only this bean's paths.
                initAdapter(holders.recy_view, paths);
            } else {
                initAdapter(holders.recy_view, null);
            }
            holders.tv_load.setText(message.title);

        }
    }

    /**
     * Precondition: the layout's tag holds an ArtilcleDetailBean with a non-null tags list, as
     * onBindViewHolder sets it. The layout is emptied first, then gets one tag view per entry in
     * list order.
     */
    public void setTagAdapter(FlexboxLayout flexLayout) {
        ArtilcleDetailBean tag = (ArtilcleDetailBean) flexLayout.getTag();
        List<BaseType> tags = tag.tags;
        flexLayout.removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            Custom_TagBtn tagView = null;
            BaseType item = tags.get(i);
            tagView = createBaseFlexItemTextView(item);

            tagView.setCustom_TagBtnListener(new Custom_TagBtn.Custom_TagBtnListener() {
                @Override
                public void clickDelete(int id) {

                }
            });

            flexLayout.addView(tagView);
        }
    }

    private void initAdapter(NoScrollGridView recyView, List<String> list) {
        Brandsdapter adapter = new Brandsdapter(context);
        recyView.setAdapter(adapter);
        adapter.setData(list);

    }

    /**
     * Same tag construction as BmMineItemAdapter's, with chosen tags in the 007dff colour and
     * checked, but it passes 39 rather than 49 to setSize.
     */
    public Custom_TagBtn createBaseFlexItemTextView(BaseType tag) {
        FlexboxLayout.LayoutParams lp = null;
        Custom_TagBtn tagView;

        lp = new FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = DensityUtil.dip2px(context, 10);
        lp.leftMargin = DensityUtil.dip2px(context, 7);
        lp.rightMargin = DensityUtil.dip2px(context, 7);

        // Inflated with no parent, so the layout params come only from lp.
        tagView = (Custom_TagBtn) LayoutInflater.from(context).inflate(R.layout.dish_item, null);
        if (tag.isChoos) {
            tagView.setColors(R.color.upsdk_blue_text_007dff);
            tagView.setCheck(true);
        } else {
            tagView.setCheck(false);
            if (tag.iscreate) {
                tagView.setColors(R.color.my_color_333333);
            } else {
                tagView.setColors(R.color.my_color_333333);
            }
        }
        int ww = DensityUtil.getWidth(context) / 3;

        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(15.0F);
        // The name's width at text size 15 in pixels is cut to an int before setSize, so 62.7
        // becomes 62.
        float width = textPaint.measureText(tag.name);
        tagView.setSize((int) width, 39, 15, 1);
        tagView.setLayoutParams(lp);

        tagView.setCustomText(tag.name);
        return tagView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // Any viewType other than 0, 1 or 2 gets the image layout and holder.
        if (viewType == RECYC_ONE) {
            View view = LayoutInflater.from(context).inflate(R.layout.recycler_one, parent, false);
            holder = new RecycOneHolder(view);
        } else if (viewType == RECYC_TWO) {
            View view = LayoutInflater.from(context).inflate(R.layout.recycler_two, parent, false);
            holder = new RecycTwoHolder(view);
        } else if (viewType == RECYC_THREE) {

            View view = LayoutInflater.from(context).inflate(R.layout.recycler_three, parent, false);
            holder = new RecycThreeHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.recycler_fours, parent, false);
            holder = new RecycFourHolder(view);
        }
        return holder;
    }

    @Override
    public long getItemId(int position) {
        // RecyclerView.Adapter's default returns NO_ID, so items have no stable ids.
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Types 3 and 4 share the tag layout. Any other type falls through to the default, which
        // returns 0, so an unknown type such as 7 is shown as a text row.
        if (messages.get(position).type == 1) {
            return RECYC_ONE;
        } else if (messages.get(position).type == 3 || messages.get(position).type == 4) {
            return RECYC_THREE;
        } else if (messages.get(position).type == 2) {
            return RECYC_TWO;
        } else if (messages.get(position).type == 5) {
            return RECYC_FOUR;
        }

        return super.getItemViewType(position);
    }


    /**
     * Only stores the listener; it is replaced by each later call.
     */
    public void setBmItemClick(BmItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Keeps the caller's list itself rather than a copy, and notifyDataSetChanged rebinds every
     * visible row.
     */
    public void setData(List<ArtilcleDetailBean> messages) {
        this.messages = messages;
        notifyDataSetChanged();

    }

    public interface BmItemClickListener {
        void itemClick(int flag, ArtilcleDetailBean bean, int position);
    }

    /**
     * Returns the same list the adapter displays, so the tags that binding stores in beans are
     * visible through it.
     */
    public List<ArtilcleDetailBean> getData() {
        return messages;
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }
}

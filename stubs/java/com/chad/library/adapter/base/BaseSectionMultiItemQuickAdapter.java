// Stand-in for BaseRecyclerViewAdapterHelper 2.x (BaseSectionMultiItemQuickAdapter): rows are
// SectionEntity items; header rows use the section head layout and convertHead, the other rows
// pick their layout by MultiItemEntity.getItemType(), registered with addItemType.
package com.chad.library.adapter.base;

import android.support.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public abstract class BaseSectionMultiItemQuickAdapter<T extends SectionEntity & MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    protected static final int SECTION_HEADER_VIEW = 0x00000444;
    private final SparseIntArray layouts = new SparseIntArray();
    protected int mSectionHeadResId;

    public BaseSectionMultiItemQuickAdapter(int sectionHeadResId, List<T> data) {
        super(data);
        this.mSectionHeadResId = sectionHeadResId;
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    protected abstract void convertHead(K helper, T item);

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        // In a grid, section header rows take one span here; the library stretches them across the
        // full width.
        return item.isHeader ? SECTION_HEADER_VIEW : item.getItemType();
    }

    /** A type with no registered layout gets an empty view. */
    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int layoutResId = viewType == SECTION_HEADER_VIEW ? mSectionHeadResId : layouts.get(viewType);
        return layoutResId == 0 ? createBaseViewHolder(new View(parent.getContext())) : createBaseViewHolder(parent, layoutResId);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (holder.getItemViewType() == SECTION_HEADER_VIEW) {
            convertHead(holder, getItem(position - getHeaderLayoutCount()));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }
}

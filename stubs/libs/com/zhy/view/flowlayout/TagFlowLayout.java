// Stand-in replacement of the zhy TagFlowLayout written for this project: adapter tags in wrapping rows, toggled by taps up to a maximum.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter mTagAdapter;
    private int mSelectedMax = -1;
    private final Set<Integer> mSelectedView = new HashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxSelectCount(int count) {
        mSelectedMax = count;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelectedView);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        removeAllViews();
        mSelectedView.clear();
        Set<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            // Adds the adapter's view itself, while the library's TagFlowLayout wraps each tag in
            // a checkable TagView, so state_checked selectors switch there but not in this stub.
            addView(tagView);
            final int position = i;
            tagView.setOnClickListener(v -> doSelect(v, position));
            if (preChecked.contains(i)) {
                adapter.onSelected(i, tagView);
                mSelectedView.add(i);
            }
        }
    }

    private void doSelect(View view, int position) {
        if (mSelectedView.contains(position)) {
            mTagAdapter.unSelected(position, view);
            mSelectedView.remove(position);
            return;
        }
        if (mSelectedMax == 1 && mSelectedView.size() == 1) {
            int previous = mSelectedView.iterator().next();
            mTagAdapter.unSelected(previous, getChildAt(previous));
            mSelectedView.remove(previous);
        } else if (mSelectedMax > 0 && mSelectedView.size() >= mSelectedMax) {
            return;
        }
        mTagAdapter.onSelected(position, view);
        mSelectedView.add(position);
    }
}

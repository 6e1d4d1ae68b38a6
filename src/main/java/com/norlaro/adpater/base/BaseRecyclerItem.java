/*
 * Lets a list item report its own view type for a RecyclerView adapter.
 */
package com.norlaro.adpater.base;

public interface BaseRecyclerItem {

    int getViewType();
}

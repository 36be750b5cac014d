/*
 * Collects what deployAdapter needs through a builder block: the data, an optional layout manager,
 * header and footer layouts, click handlers and the per-item bind function.
 */
package com.gartelor.anti.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * What deployAdapter builds an adapter from: unset parts fall back to its defaults.
 */
class AdapterConfig<T> {
    var dataList: MutableList<T>? = null
    var layoutManger: RecyclerView.LayoutManager? = null
    var headerLayoutId: Int? = null
    var footerLayoutId: Int? = null
    var mOnItemClick: ((View, T, Int) -> Unit)? = null
    var mOnItemLongClick: ((View, T, Int) -> Unit)? = null
    var convertView: ((RecyclerViewHolder, T, Int) -> Unit)? = null

    /**
     * Each setter replaces any earlier listener; only the last one set is kept.
     */
    fun onItemClick(listener: (View, T, Int) -> Unit) {
        mOnItemClick = listener
    }

    fun onItemLongClick(listener: (View, T, Int) -> Unit) {
        mOnItemLongClick = listener
    }

    fun onConvert(convert: (RecyclerViewHolder, T, Int) -> Unit) {
        convertView = convert
    }
}

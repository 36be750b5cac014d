/*
 * Holds one row view and sets a data-binding variable on it, creating the binding lazily on first
 * use and skipping the set when the binding is null.
 */
package com.gartelor.anti.recycler

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewHolder(val convertView: View) : RecyclerView.ViewHolder(convertView) {
    private val viewDataBinding: ViewDataBinding? by lazy {
        DataBindingUtil.bind<ViewDataBinding>(convertView)
    }

    fun <T> bindData(variableId: Int, item: T) {
        viewDataBinding?.setVariable(variableId, item)
    }
}

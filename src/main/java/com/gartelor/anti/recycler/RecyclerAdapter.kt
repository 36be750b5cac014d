/*
 * A generic RecyclerView adapter that can place one header row before a list of items and one
 * footer row after it, plus an extension that builds such an adapter from a configuration block.
 * Each position maps to a view type, and each view type maps to a layout. Only item rows reach the
 * abstract convert, with the data index shifted by one when a header exists. deployAdapter wires
 * data binding, click handlers and a layout manager, then attaches the header and footer.
 */
package com.gartelor.anti.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mu.KLogger
import mu.KotlinLogging

/**
 * layoutId inflates every item row; dataList is stored as passed, so changes made to it from
 * outside need a matching notify call.
 */
abstract class RecyclerAdapter<T>(val layoutId: Int, var dataList: MutableList<T> = ArrayList()) : RecyclerView.Adapter<RecyclerViewHolder>() {
    private var headerLayoutId: Int? = null
    private var footerLayoutId: Int? = null
    /**
     * View type codes are header 0, item 1 and footer 2; getItemViewType and onCreateViewHolder
     * must agree on them.
     */
    private val typeNormal = 1
    private var typeHeader = 0
    private val typeFooter = 2

    /**
     * Adds one row each for a header and a footer when set, e.g. 5 items with both set give 7
     * rows.
     */
    override fun getItemCount(): Int {
        return when {
            headerLayoutId != null && footerLayoutId != null -> dataList.size + 2
            headerLayoutId != null && footerLayoutId == null -> dataList.size + 1
            headerLayoutId == null && footerLayoutId != null -> dataList.size + 1
            else -> dataList.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            headerLayoutId != null && position == 0 -> typeHeader
            // Checked after the header, so with both set and no items, row 0 is the header and row
            // 1 the footer.
            footerLayoutId != null && position == itemCount - 1 -> typeFooter
            else -> typeNormal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any view type other than header or footer falls back to the item layout.
        val tempLayoutId = when {
            headerLayoutId != null && viewType == typeHeader -> headerLayoutId!!
            footerLayoutId != null && viewType == typeFooter -> footerLayoutId!!
            else -> layoutId
        }
        return RecyclerViewHolder(layoutInflater.inflate(tempLayoutId, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        // Header and footer rows are inflated but never bound.
        if (getItemViewType(position) == typeNormal) {
            when {
                // With a header, adapter position 1 is data index 0, while convert still receives
                // the adapter position.
                headerLayoutId != null -> convert(holder, dataList[position - 1], position)
                else -> convert(holder, dataList[position], position)
            }
        }
    }

    abstract fun convert(holder: RecyclerViewHolder, item: T, position: Int)

    fun addHeader(layoutId: Int) {
        headerLayoutId = layoutId
        notifyItemInserted(0)
    }

    fun addFooter(layoutId: Int) {
        footerLayoutId = layoutId
        // itemCount already includes the new footer, so itemCount - 1 is its position.
        notifyItemInserted(itemCount - 1)
    }

    fun addItem(t: T) {
        dataList.add(t)
        // With a header, an item added as the 3rd entry (index 2) sits at adapter position 3.
        notifyItemInserted(if (headerLayoutId != null) dataList.size else dataList.size - 1)
    }
}

val logger: KLogger = KotlinLogging.logger("RecyclerAdapter")

/**
 * variableId names the data-binding variable that each row's item is set into.
 */
fun <T> RecyclerView.deployAdapter(layoutId: Int, variableId: Int, config: AdapterConfig<T>.() -> Unit): RecyclerAdapter<T> {
    val adapterConfig = AdapterConfig<T>().also(config)
    val adapter = object : RecyclerAdapter<T>(layoutId, adapterConfig.dataList ?: ArrayList()) {
        override fun convert(holder: RecyclerViewHolder, item: T, position: Int) {
            holder.bindData(variableId, item)
            // The listeners are set again on every bind, so they capture that row's current item
            // and position.
            holder.convertView.setOnClickListener { adapterConfig.mOnItemClick?.invoke(it, item, position) }
            // Returning true marks the long click as consumed.
            holder.convertView.setOnLongClickListener { adapterConfig.mOnItemLongClick?.invoke(it, item, position); true }
            adapterConfig.convertView?.invoke(holder, item, position)
        }
    }
    this.layoutManager = adapterConfig.layoutManger ?: LinearLayoutManager(this.context)
    this.adapter = adapter
    // Header and footer are added after the adapter is attached, so the view is told about their
    // insertion.
    adapterConfig.headerLayoutId?.let {
        adapter.addHeader(it)
    }
    adapterConfig.footerLayoutId?.let {
        adapter.addFooter(it)
    }
    return adapter
}

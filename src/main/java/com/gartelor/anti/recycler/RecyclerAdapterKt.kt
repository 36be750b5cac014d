package com.gartelor.anti.recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mu.KLogger
import mu.KotlinLogging

val logger: KLogger = KotlinLogging.logger("RecyclerAdapter")

fun <T> RecyclerView.deployAdapter(layoutId: Int, variableId: Int, config: AdapterConfig<T>.() -> Unit): RecyclerAdapter<T> {
    val adapterConfig = AdapterConfig<T>().also(config)
    // A list given in the config is used as is; otherwise a fresh list is created.
    val adapter = object : RecyclerAdapter<T>(layoutId, adapterConfig.dataList ?: ArrayList()) {
        override fun convert(holder: com.gartelor.anti.recycler.RecyclerViewHolder, item: T, position: Int) {
            holder.bindData(variableId, item)
            // Listeners are set again on every bind, so the item and position they capture match
            // the current row.
            holder.convertView.setOnClickListener { adapterConfig.mOnItemClick?.invoke(it, item, position) }
            // Returning true consumes the long press, so no click follows it.
            holder.convertView.setOnLongClickListener { adapterConfig.mOnItemLongClick?.invoke(it, item, position); true }
            adapterConfig.convertView?.invoke(holder, item, position)
        }
    }
    this.layoutManager = adapterConfig.layoutManger ?: LinearLayoutManager(this.context)
    this.adapter = adapter
    // Header and footer are added after the adapter is attached, so their insert notices reach
    // this view.
    adapterConfig.headerLayoutId?.let {
        adapter.addHeader(it)
    }
    adapterConfig.footerLayoutId?.let {
        adapter.addFooter(it)
    }
    return adapter
}

/*
 * Binds paged history records to rows. PagedList supplies items as they load, diffCallback lets
 * the adapter animate updates, and each row's binding receives its record through the item
 * variable.
 */
package com.gartelor.anti.recycler.info

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.gartelor.anti.BR
import com.gartelor.anti.databinding.ItemSystemInfoFragmentBinding
import com.gartelor.anti.protocol.BatteryRecord.Record

/**
 * Shows each history record's time and detail through item_system_info_fragment.
 */
class CustomPagedAdapter : PagedListAdapter<Record, CustomPagedAdapter.ViewHolder>(diffCallback) {

    class ViewHolder(val binding: ItemSystemInfoFragmentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemSystemInfoFragmentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * getItem returns null for a placeholder that has not loaded yet, so the layout must
         * accept a null item.
         */
        holder.binding.setVariable(BR.item, getItem(position))
        /**
         * Applies the binding now rather than on the next frame, so a recycled row never shows the
         * previous record.
         */
        holder.binding.executePendingBindings()
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Record>() {
            // Both checks use equals, so a record whose contents change is treated as a different
            // item.
            override fun areItemsTheSame(oldItem: Record, newItem: Record) = oldItem == newItem
            override fun areContentsTheSame(oldItem: Record, newItem: Record) = oldItem == newItem
        }
    }
}

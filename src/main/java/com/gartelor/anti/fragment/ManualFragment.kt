/*
 * Fills a list with the manual's page images. A tap navigates to the full-manual screen and passes
 * the tapped position, so that screen opens on that page.
 */
package com.gartelor.anti.fragment

import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import com.gartelor.anti.BR
import com.gartelor.anti.R
import com.gartelor.anti.base.BaseFragment
import com.gartelor.anti.databinding.FragmentManualBinding
import com.gartelor.anti.recycler.deployAdapter

/**
 * The manual's pages as thumbnails; a tap opens the full manual at that page.
 */
class ManualFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.fragment_manual

    override fun initialView() {
        FragmentManualBinding.bind(requireView()).recyclerView.deployAdapter<Int>(R.layout.item_manual_fragment, BR.item) {
            // Order matters: list position 0 is page 0001, and that position is what the click
            // passes on.
            dataList = mutableListOf(
                R.drawable.battery_manual_0001, R.drawable.battery_manual_0002, R.drawable.battery_manual_0003,
                R.drawable.battery_manual_0004, R.drawable.battery_manual_0005, R.drawable.battery_manual_0006,
                R.drawable.battery_manual_0007, R.drawable.battery_manual_0008, R.drawable.battery_manual_0009,
                R.drawable.battery_manual_0010, R.drawable.battery_manual_0011, R.drawable.battery_manual_0012,
                R.drawable.battery_manual_0013, R.drawable.battery_manual_0014, R.drawable.battery_manual_0015
            )
            // page is the drawable id itself; the row layout must contain imageView, or the !!
            // throws.
            onConvert { holder, page, _ ->
                holder.itemView.findViewById<ImageView>(R.id.imageView)!!.setImageResource(page)
            }
            // The third argument is the 0-based position, passed to FullManualFragmentArgs.
            onItemClick { _, _, position ->
                findNavController().navigate(
                    R.id.action_manualFragment_to_fullManualFragment,
                    FullManualFragmentArgs(position).toBundle()
                )
            }
        }
    }
}

/*
 * Builds the info screen once its view exists: a ViewPager over three child fragments, with a dot
 * indicator that a page-change listener keeps in step.
 */
package com.gartelor.anti.fragment

import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.gartelor.anti.R
import com.gartelor.anti.base.BaseFragment
import com.gartelor.anti.databinding.InfoFragmentBinding
import com.gartelor.anti.fragment.info.BasicInfoFragment
import com.gartelor.anti.fragment.info.DetailsInfoFragment
import com.gartelor.anti.fragment.info.SystemInfoFragment

/**
 * The info pages (basic, details, records) side by side, with dots that follow the shown page.
 */
class InfoFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.info_fragment

    override fun initialView() {
        val binding = InfoFragmentBinding.bind(requireView())
        // The instances are created here and handed out by getItem; childFragmentManager nests
        // them under this fragment.
        val pages = listOf(BasicInfoFragment(), DetailsInfoFragment(), SystemInfoFragment())
        binding.viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getCount() = pages.size
            override fun getItem(position: Int) = pages[position]
        }
        // The dot count must match the page count so that each page has a dot.
        binding.pageIndicatorView.count = pages.size
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Fires for swipes and for programmatic page changes alike.
                binding.pageIndicatorView.selection = position
            }
        })
    }
}

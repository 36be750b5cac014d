/*
 * Shows battery_manual.pdf from the app assets in a viewer swiped sideways. It opens at the page
 * given in the navigation arguments, or at page 0 when there are no arguments. A page counter and
 * the next and previous buttons follow the viewer's current page.
 */
package com.gartelor.anti.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartelor.anti.R
import com.gartelor.anti.base.BaseFragment
import com.gartelor.anti.databinding.FragmentFullManualBinding

class FullManualFragment : BaseFragment() {

    private var _binding: FragmentFullManualBinding? = null

    /**
     * Throws if used before onCreateView or after onDestroyView, which clears the backing field so
     * the destroyed view is not kept.
     */
    private val binding get() = _binding!!

    override fun getLayoutId(): Int {
        return R.layout.fragment_full_manual
    }

    override fun initialView() {
        val page = arguments?.let {
            FullManualFragmentArgs.fromBundle(it).page
        } ?: 0
        binding.pdfView.fromAsset("battery_manual.pdf")
            .defaultPage(page)
            .spacing(0)
            .enableSwipe(true)
            .swipeHorizontal(true)
            .enableAntialiasing(true)
            .onPageChange { page, pageCount ->
                val text = "${page + 1}/$pageCount"
                binding.pageTv.text = text
            }
            .load()
        binding.nextBtn.setOnClickListener {
            binding.pdfView.jumpTo(binding.pdfView.currentPage + 1)
        }
        binding.prevBtn.setOnClickListener {
            binding.pdfView.jumpTo(binding.pdfView.currentPage - 1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFullManualBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}

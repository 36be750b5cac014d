/*
 * Inflates the notice layout through data binding and hands it NoticeViewModel, so the switches
 * read and write the model directly.
 */
package com.gartelor.anti.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.gartelor.anti.R
import com.gartelor.anti.base.BaseFragment
import com.gartelor.anti.databinding.FragmentNoticeBinding
import com.gartelor.anti.viewmodel.NoticeViewModel

/**
 * The notice switches; the layout binds each one to NoticeViewModel.
 */
class NoticeFragment : BaseFragment() {

    /**
     * Scoped to this fragment and created on first access, after the fragment is attached.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(NoticeViewModel::class.java)
    }

    override fun getLayoutId() = R.layout.fragment_notice

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentNoticeBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Lets bound LiveData update the view, and stops those updates when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}

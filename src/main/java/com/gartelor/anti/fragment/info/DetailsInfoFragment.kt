/*
 * Shows detailed device information by binding a DetailsInfoViewModel into a data-binding layout.
 * A factory builds the view model from the MainViewModel held in the activity's ViewModelStore.
 */
package com.gartelor.anti.fragment.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.gartelor.anti.MainViewModel
import com.gartelor.anti.R
import com.gartelor.anti.base.BaseFragment
import com.gartelor.anti.databinding.FragmentDetailsInfoBinding
import com.gartelor.anti.viewmodel.DetailsInfoViewModel
import com.gartelor.anti.viewmodel.factory.DetailsInfoViewModelFactory

class DetailsInfoFragment : BaseFragment() {

    private lateinit var fragmentBinding: FragmentDetailsInfoBinding
    /**
     * Lazy, so the activity lookup happens on first access in onCreateView, when the fragment is
     * already attached and requireActivity does not throw.
     */
    private val viewModel by lazy {
        val mainViewModel =
            ViewModelProviders.of(requireActivity()).get(MainViewModel::class.java)
        ViewModelProviders.of(
            this,
            DetailsInfoViewModelFactory(mainViewModel)
        ).get(
            DetailsInfoViewModel::class.java
        )
    }

    override fun getLayoutId(): Int = R.layout.fragment_details_info

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentBinding =
            DataBindingUtil.inflate(inflater, layoutId, container, false)
        fragmentBinding.viewModel = viewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not observe changes.
        fragmentBinding.lifecycleOwner = viewLifecycleOwner
        return fragmentBinding.root
    }

}

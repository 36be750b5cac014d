/*
 * Shows basic device information through a data-binding layout and links its alarm button to the
 * alarm screen. The activity-shared MainViewModel, obtained through Koin, is handed to
 * BasicInfoViewModelFactory, and the resulting view model is bound as the layout's viewModel
 * variable.
 */
package com.gartelor.anti.fragment.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import com.gartelor.anti.BR
import com.gartelor.anti.MainViewModel
import com.gartelor.anti.R
import com.gartelor.anti.base.BaseFragment
import com.gartelor.anti.databinding.FragmentBasicInfoBinding
import com.gartelor.anti.viewmodel.BasicInfoViewModel
import com.gartelor.anti.viewmodel.factory.BasicInfoViewModelFactory
import mu.KLogging
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BasicInfoFragment : BaseFragment() {

    companion object : KLogging()

    private lateinit var fragmentBinding: FragmentBasicInfoBinding
    private val mainViewModel by sharedViewModel<MainViewModel>()
    /**
     * Scoped to this fragment's ViewModelStore; the factory is only consulted when no
     * BasicInfoViewModel exists there yet.
     */
    private val mViewModel by lazy {
        ViewModelProviders.of(
            this,
            BasicInfoViewModelFactory(mainViewModel)
        )
            .get(BasicInfoViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.fragment_basic_info

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentBinding =
            DataBindingUtil.inflate(
                inflater,
                layoutId,
                container,
                false
            )
        // setVariable returns false and binds nothing if the layout declares no variable with that
        // BR id.
        fragmentBinding.setVariable(BR.viewModel, mViewModel)
        // Using the view's lifecycle lets bound LiveData update while the view exists and stop
        // when it is destroyed.
        fragmentBinding.lifecycleOwner = viewLifecycleOwner
        return fragmentBinding.root
    }

    override fun initialView() {
        fragmentBinding.alarmBt.setOnClickListener(
            Navigation.createNavigateOnClickListener(R.id.action_infoFragment_to_alarmFragment)
        )
    }

}

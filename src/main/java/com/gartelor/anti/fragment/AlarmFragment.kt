/*
 * Inflates the alarm screen through data binding and gives the layout an AlarmViewModel, so the
 * screen's behaviour lives in layout expressions and that model. The model is created on first
 * use, inside onCreateView, around the activity-wide MainViewModel.
 */
package com.gartelor.anti.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.gartelor.anti.BR
import com.gartelor.anti.MainViewModel
import com.gartelor.anti.R
import com.gartelor.anti.base.BaseFragment
import com.gartelor.anti.databinding.FragmentAlarmBinding
import com.gartelor.anti.viewmodel.AlarmViewModel
import com.gartelor.anti.viewmodel.factory.AlarmViewModelFactory

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class AlarmFragment : BaseFragment() {

    private lateinit var fragmentBinding: FragmentAlarmBinding

    private val viewModel : AlarmViewModel by lazy {
        // The factory gets the MainViewModel shared through Koin and runs only if this fragment's
        // store has no AlarmViewModel yet.
        ViewModelProviders.of(this, AlarmViewModelFactory(getSharedViewModel<MainViewModel>())).get(AlarmViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_alarm
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        fragmentBinding = DataBindingUtil.inflate(inflater,getLayoutId(),container,false)
        fragmentBinding.setVariable(BR.viewModel,viewModel)
        // Binding expressions that read LiveData then update with, and stop with, the view's
        // lifecycle.
        fragmentBinding.lifecycleOwner = viewLifecycleOwner


        return fragmentBinding.root
    }
}

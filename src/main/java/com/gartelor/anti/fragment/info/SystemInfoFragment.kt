/*
 * Shows a paged list in a RecyclerView with pull-to-refresh. The view model's paged data is pushed
 * into a CustomPagedAdapter. Each refresh gesture clears the list, then observes a fresh paged
 * stream, and stops the spinner when a page list arrives.
 */
package com.gartelor.anti.fragment.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.gartelor.anti.MainViewModel
import com.gartelor.anti.R
import com.gartelor.anti.base.BaseFragment
import com.gartelor.anti.databinding.FragmentSystemInfoBinding
import com.gartelor.anti.protocol.BatteryRecord
import com.gartelor.anti.recycler.RecyclerAdapter
import com.gartelor.anti.recycler.info.CustomPagedAdapter
import com.gartelor.anti.viewmodel.SystemInfoViewModel
import com.gartelor.anti.viewmodel.factory.SystemInfoViewModelFactory
import mu.KLogging

class SystemInfoFragment : BaseFragment() {
    private lateinit var binding: FragmentSystemInfoBinding
    /**
     * Fetches the activity-scoped MainViewModel first and hands it to the factory, so this
     * fragment's view model is built on the instance the activity holds; lazy defers the lookup
     * until first use, when requireActivity can succeed.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(MainViewModel::class.java).let { mainViewModel ->
            ViewModelProviders.of(this, SystemInfoViewModelFactory(mainViewModel)).get(SystemInfoViewModel::class.java)

        }
    }
    private var adapter: RecyclerAdapter<BatteryRecord.Record>? = null
    private val recyclerAdapter = CustomPagedAdapter()

    override fun initialView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = recyclerAdapter

        // Every delivered list also ends any running refresh animation, so the spinner stops
        // whichever source produced the data.
        viewModel.recyclerLiveData.observe(viewLifecycleOwner) { pagedList ->
            binding.refreshLayout.isRefreshing = false
            recyclerAdapter.submitList(pagedList)
        }
        binding.refreshLayout.setOnRefreshListener {
            // Clearing first empties the adapter so old rows are not shown while the new stream
            // loads; each swipe registers another observer on the LiveData that getRefreshLiveData
            // returns.
            recyclerAdapter.submitList(null)
            viewModel.getRefreshLiveData().observe(viewLifecycleOwner) { pagedList ->
                binding.refreshLayout.isRefreshing = false
                recyclerAdapter.submitList(pagedList)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_system_info
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is lateinit, so code that reads it, such as initialView, throws if it runs
        // before this assignment.
        binding = FragmentSystemInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object : KLogging()
}

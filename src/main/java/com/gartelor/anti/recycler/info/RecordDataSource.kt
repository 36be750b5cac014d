/*
 * Pages battery records for the paging library by passing each load request to the view model and
 * answering it when the view model's LiveData emits. loadInitial parks its callback and loadAfter
 * queues callbacks in order. The observers set up in init pop them first-in first-out, so each
 * emission answers the oldest pending request. Page keys move down from the index reported with
 * each result.
 */
package com.gartelor.anti.recycler.info

import androidx.paging.PageKeyedDataSource
import com.gartelor.anti.protocol.BatteryRecord.Record
import com.gartelor.anti.viewmodel.SystemInfoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import mu.KLogging

class RecordDataSource(val viewModel: SystemInfoViewModel) : PageKeyedDataSource<Int, Record>() {

    companion object : KLogging()

    /**
     * At most one initial callback is held, and it is cleared after its first result, so later
     * emissions of that LiveData do nothing.
     */
    private var initialCallback: LoadInitialCallback<Int, Record>? = null
    private val callbacks:ArrayList<LoadCallback<Int, Record>> = arrayListOf()
    private var afterKey = 0
    init {
        GlobalScope.launch(Dispatchers.Main) {
            viewModel.initialRecordLiveData.observeForever {
                // There is no previous key, and the next key is the index minus 10, e.g. index 50
                // gives 40.
                initialCallback?.onResult(it.records, null, it.index - 10)
                initialCallback = null
            }

            viewModel.loadRecordsLiveData.observeForever {
                if(callbacks.size < 1) {
                    return@observeForever
                }
                val callback = callbacks[0]
                // Page keys count down by 10; a negative key ends paging in loadAfter
                callback.onResult(it.records, if(it.index in 1..9) 0 else it.index - 10)
                callbacks.removeAt(0)

            }
        }
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Record>) {
        // Discards callbacks still waiting from an earlier load.
        callbacks.clear()
        initialCallback = callback
        viewModel.obtainRecords()
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Record>) {
        // A negative key, e.g. -10 after index 0, stops paging because this callback is never
        // answered.
        if(params.key < 0) {
            return
        }
        afterKey = params.key
        callbacks.add(callback)
        viewModel.loadRecords(params.key)
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Record>) {
    }
}

/*
 * Collects battery records that MainViewModel delivers, cleans each batch, and routes it either to
 * the initial-load LiveData or to the load-more LiveData. obtainRecords starts a fresh load and
 * loadRecords asks for more from an index; each sets a flag that tells the shared observer where
 * the next batch goes. Paged lists for the recycler are built from a data source factory that is
 * given this view model.
 */
package com.gartelor.anti.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.gartelor.anti.MainViewModel
import com.gartelor.anti.protocol.BatteryRecord
import com.gartelor.anti.recycler.info.RecordDataSourceFactory

class SystemInfoViewModel(private val mainViewModel: MainViewModel) : ViewModel() {

    val initialRecordLiveData = MutableLiveData<BatteryRecord>()

    val loadRecordsLiveData = MutableLiveData<BatteryRecord>()

    private var recordCount = 0

    private val factory = RecordDataSourceFactory(this)

    private val mPagedListConfig = PagedList.Config.Builder()
            .setPageSize(10)
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(50)
            .build()

    val recyclerLiveData: LiveData<PagedList<BatteryRecord.Record>> by lazy {
        LivePagedListBuilder(factory, mPagedListConfig).build()
    }

    private var refreshLiveData: LiveData<PagedList<BatteryRecord.Record>>? = null

    val recordsLiveData = mainViewModel.deviceRecordsLiveData

    private var isInitial = true

    private val recordsObserver = Observer<BatteryRecord> { record ->
        val sz = record.records.size
        // The record is changed in place. Only effective entries whose year is not 2000 are
        // kept, sorted newest first (by the date's numbers: the shown time is not zero-padded).
        record.records = record.records.filter {
            it.isEffective && it.year != 2000
        }.sortedByDescending {
            "%d%02d%02d%02d%02d".format(it.year, it.month, it.day, it.hour, it.minute)
        }
        if (sz > record.records.size) { // 过滤掉了一些数据
            if (record.records.isEmpty()) { // 整页数据都是不合法的，需要往前补
                this.mainViewModel.obtainRecords(if (record.index < 0) 0 else record.index - 10)
                // 小于 0 说明没数据了，大于 0 就继续追
            }
        }
        recordCount += record.records.size
        // Example: when loading more, a batch of 10 with 3 year-2000 entries leaves 7, which is
        // not empty so nothing is re-requested, and since 7 is under 10 it is not posted to
        // loadRecordsLiveData.
        if (isInitial) {
            initialRecordLiveData.value = record
        } else if (record.records.size >= 10) { // 数据够一页才填充
            loadRecordsLiveData.value = record
        }
    }

    /**
     * Registered without a lifecycle, so onCleared must remove it, or MainViewModel's LiveData
     * would keep this instance alive.
     */
    init {
        mainViewModel.deviceRecordsLiveData.observeForever(recordsObserver)
    }

    override fun onCleared() {
        mainViewModel.deviceRecordsLiveData.removeObserver(recordsObserver)
    }

    /**
     * Each call builds a new paged list from the same factory and config and keeps the latest one
     * in refreshLiveData.
     */
    fun getRefreshLiveData(): LiveData<PagedList<BatteryRecord.Record>> = LivePagedListBuilder(factory, mPagedListConfig).build().also {
        refreshLiveData = it
    }

    /**
     * Resets the running count and marks the next batch as initial before requesting records.
     */
    fun obtainRecords() {
        isInitial = true
        recordCount = 0
        mainViewModel.obtainRecords(200)
    }

    /**
     * The next batch goes to loadRecordsLiveData, and only if it still holds at least 10 entries
     * after filtering.
     */
    fun loadRecords(index: Int) {
        isInitial = false
        mainViewModel.obtainRecords(index)
    }

}

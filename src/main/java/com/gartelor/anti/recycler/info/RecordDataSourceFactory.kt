/*
 * Supplies the paging library with record data sources backed by one view model.
 */
package com.gartelor.anti.recycler.info

import androidx.paging.DataSource
import com.gartelor.anti.protocol.BatteryRecord.Record
import com.gartelor.anti.viewmodel.SystemInfoViewModel

class RecordDataSourceFactory(val viewModel: SystemInfoViewModel) : DataSource.Factory<Int, Record>() {
    /**
     * Built once, so every create() returns this same instance and its observers are registered
     * only once.
     */
    private val dataSource = RecordDataSource(viewModel)

    override fun create(): DataSource<Int, Record> {
        return dataSource
    }
}

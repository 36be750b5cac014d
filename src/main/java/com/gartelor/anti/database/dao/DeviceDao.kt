/*
 * Room access to the device table. Because the list query returns LiveData, observers are pushed a
 * fresh list after each insert, update or delete commits.
 */
package com.gartelor.anti.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.gartelor.anti.database.entity.Device

@Dao
interface DeviceDao {

    /**
     * Oldest connection first; the home list shows it reversed, newest first.
     */
    @Query("SELECT * FROM device ORDER BY lastConnectionTime")
    fun getAllDevice(): LiveData<List<Device>>

    /**
     * A row for the same address is replaced, so each connection refreshes its name and time.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(device: Device)

    /**
     * Delete and update find their row by the entity's primary key.
     */
    @Delete
    fun deleteDevice(device: Device)

    @Update
    fun updateDevice(device: Device)
}

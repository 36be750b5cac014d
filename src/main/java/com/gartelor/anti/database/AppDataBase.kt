/*
 * Provides one process-wide Room database file named "battery" that holds the device table,
 * reached through deviceDao(). getInstance builds it lazily from the application context on the
 * first call and returns the same object afterwards.
 */
package com.gartelor.anti.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.gartelor.anti.database.dao.DeviceDao
import com.gartelor.anti.database.entity.Device

@Database(
    entities = arrayOf(Device::class), version = 1, exportSchema = false
)
abstract class AppDataBase : RoomDatabase() {

    abstract fun deviceDao(): DeviceDao


    companion object {
        private var instance: AppDataBase? = null
        @Synchronized
        fun getInstance(context: Context): AppDataBase {
            if (instance == null) {
                // applicationContext keeps the database from holding an Activity, and
                // fallbackToDestructiveMigration recreates the tables on a version change that has
                // no migration, losing stored devices.
                instance = Room.databaseBuilder(
                    context.applicationContext,
                    AppDataBase::class.java,
                    "battery"
                )
                    .fallbackToDestructiveMigration()
                    .build()
            }
            return instance!!
        }
    }
}

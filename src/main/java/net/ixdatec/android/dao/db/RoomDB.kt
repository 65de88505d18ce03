/*
 * Room database holding the device and report-type tables, kept as a single process-wide instance
 * built from the application context. Callers reach the DAO through getDatabase(context).appDao().
 */
package net.ixdatec.android.dao.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import net.ixdatec.android.dao.entity.MdlLocalDevice
import net.ixdatec.android.dao.entity.MdlReportType

@Database(entities = [MdlLocalDevice::class, MdlReportType::class], version = 1)
@TypeConverters(value = [(Converters::class)])
abstract class RoomDB : RoomDatabase(){

    abstract fun appDao() : AppDao

    companion object {
        /**
         * Volatile makes an instance written by one thread visible to the unsynchronized null
         * check on other threads.
         */
        @Volatile
        private var INSTANCE: RoomDB?= null
        fun getDatabase(context: Context): RoomDB {
            if (INSTANCE == null) {
                synchronized(RoomDB::class.java) {
                    if (INSTANCE == null) {
                        // The second check inside the lock stops two threads that both saw null
                        // from building two databases. Destructive fallback drops all stored data
                        // when the schema version changes without a migration.
                        // allowMainThreadQueries lets the synchronous DAO calls run on the UI
                        // thread.
                        INSTANCE = Room.databaseBuilder(
                                context.applicationContext,
                                RoomDB::class.java,
                                "database")
                                .fallbackToDestructiveMigration()
                                .allowMainThreadQueries()
                                .build()
                    }
                }
            }
            return INSTANCE!!
        }

    }
}

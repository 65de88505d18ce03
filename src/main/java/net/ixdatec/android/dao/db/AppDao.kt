/*
 * Room data access for two tables: locally stored devices and report types. The insert methods
 * replace rows on conflict, so they also serve as updates. Every method except the LiveData query
 * runs synchronously on the calling thread.
 */
package net.ixdatec.android.dao.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import net.ixdatec.android.dao.entity.MdlLocalDevice
import net.ixdatec.android.dao.entity.MdlReportType

@Dao
interface AppDao{
    /**
     * Replaces on conflict, so a row with an existing id is updated and a new one (id 0) is added.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUpdateLocalDevice(localDevice: MdlLocalDevice)

    @Query("SELECT * FROM tblLocalDevice")
    fun getLocalDevice(): List<MdlLocalDevice>

    /**
     * Returns an empty list when no row has that devId.
     */
    @Query("SELECT * FROM tblLocalDevice WHERE devId = :devId")
    fun getLocalDeviceBaseOnServerDevice(devId: String): List<MdlLocalDevice>

    @Query("DELETE FROM tblLocalDevice")
    fun deleteLocalDevices()

    /**
     * This overload removes a single row by its primary key, while the overload without an
     * argument empties the whole table.
     */
    @Query("DELETE FROM tblLocalDevice WHERE id = :id")
    fun deleteLocalDevices(id:Int)

    @Query("SELECT * FROM tblReportList")
    fun getAllReportType(): List<MdlReportType>

    /**
     * Room re-runs this query and emits a new list whenever tblReportList changes.
     */
    @Query("SELECT * FROM tblReportList")
    fun getAllReportTypeLive(): LiveData<List<MdlReportType>>

    /**
     * Returns null when no row has that command.
     */
    @Query("SELECT * FROM tblReportList WHERE command = :command")
    fun getReportType(command: String): MdlReportType?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun bulkInsertReportType(data: ArrayList<MdlReportType>)
}

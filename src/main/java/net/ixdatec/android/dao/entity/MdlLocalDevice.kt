/*
 * Defines the Room table row for a locally saved device, with its address and ports.
 */
package net.ixdatec.android.dao.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.util.ArrayList

/**
 * Inserting with id 0 lets Room assign the key.
 */
@Entity(tableName = "tblLocalDevice")
data class MdlLocalDevice(
    @PrimaryKey(autoGenerate = true) val id: Int, val devId: String, val name: String, val ip: String,
    val ports: ArrayList<String>,
)

/*
 * Maps report types to the Room table tblReportList, where commandst is stored in the command
 * column.
 */
package net.ixdatec.android.dao.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * commandst is the primary key, so two report types with the same command collide as one row.
 */
@Entity(tableName = "tblReportList")
data class MdlReportType(
    val st: String,
    val name: String,
    @PrimaryKey @ColumnInfo(name = "command") val commandst: String,
    val col: String
)

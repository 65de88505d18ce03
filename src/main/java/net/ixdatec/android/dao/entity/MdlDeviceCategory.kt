/*
 * Holds one device category as an id, a title and a type.
 */
package net.ixdatec.android.dao.entity

data class MdlDeviceCategory(
    val id: String,
    var title: String,
    var type: String
)

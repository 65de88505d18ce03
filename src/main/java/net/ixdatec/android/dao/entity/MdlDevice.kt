/*
 * Holds one device record, with its core fields as strings and the last four defaulting for
 * display state and status.
 */
package net.ixdatec.android.dao.entity

import java.util.ArrayList

/**
 * Generated equality and hash code cover every constructor property, including mutable ones such
 * as isExpand.
 */
data class MdlDevice(
    val id: String,
    var serial: String,
    var type: String,
    var mobile: String,
    var name: String,
    var date: String,
    var registerby: String,
    var registerbystaff: String,
    var memberid: String,
    var actstate: String,
    var place: String,
    var token: String,
    var deadtime: String,
    var sendadminst: String,
    var isExpand: Boolean = false,
    var lastStatus: String? = "",
    var partsStatus: ArrayList<MdlStatus>? = ArrayList(),
    var ports: ArrayList<String> = ArrayList()
)

/*
 * Holds one device report record in which every field, dates and times included, is an immutable
 * String, so no parsing or checking happens here.
 */
package net.ixdatec.android.dao.entity

data class MdlReportDevice(
    val id: String,
    val fromval: String,
    val toval: String,
    val message: String,
    val date: String,
    val time: String,
    val memberid: String,
    val deviceid: String,
    val zoneid: String,
    val zone: String,
    val orderst: String,
    val sendorderbyclient: String,
    val sendorderbymember: String,
    val sendorderbymemberstaff: String,
    val res: String
)

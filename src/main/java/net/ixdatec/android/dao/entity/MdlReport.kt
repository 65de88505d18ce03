/*
 * Holds one report by member and staff, with its date, time and comment as strings.
 */
package net.ixdatec.android.dao.entity

data class MdlReport(
    val id: String,
    val memberid: String,
    val staffid: String,
    val date: String,
    val time: String,
    val comment: String,
    val memberstaffid: String
)

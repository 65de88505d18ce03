/*
 * Holds a server status record whose id is fixed while every other field can be reassigned after
 * creation.
 */
package net.ixdatec.android.dao.entity

data class MdlStatusServer(
    val id: String,
    var mobile: String,
    var acttime: String,
    var registerdate: String,
    var registertime: String,
    var rep: String,
    var TI: String
)

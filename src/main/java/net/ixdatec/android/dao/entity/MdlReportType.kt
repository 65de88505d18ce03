package net.ixdatec.android.dao.entity

/**
 * Immutable. Two instances are equal only when st, name, commandst and col all match.
 */
data class MdlReportType(
    val st: String,
    val name: String,
    val commandst: String,
    val col: String
)

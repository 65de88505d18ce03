/*
 * Holds a mutable status for one named part, with status defaulting to "A" and isGsm to false.
 */
package net.ixdatec.android.dao.entity

data class MdlStatus(
    var partName: String,
    var isActive: Boolean,
    var status: String = "A",
    var isGsm: Boolean = false
)

/*
 * Holds an immutable user record in which only TI may be null.
 */
package net.ixdatec.android.dao.entity

data class MdlUser(
    val id: String,
    val actst: String,
    val name: String,
    val mobile: String,
    val TI: String?
)

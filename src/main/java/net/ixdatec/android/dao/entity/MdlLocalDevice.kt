package net.ixdatec.android.dao.entity

import java.util.ArrayList

/**
 * ports cannot be reassigned, but its list contents can change and alter equality.
 */
data class MdlLocalDevice(
    val id: Int, val device_id: String, val name: String, val ip: String,
    val ports: ArrayList<String>,
)

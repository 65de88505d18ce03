/*
 * Immutable zone record; every field, including id, date and the flag-like values, is a non-null
 * String.
 */
package net.ixdatec.android.dao.entity

data class MdlZone (

        val id: String,
        val name: String,
        val comment: String,
val date: String,
val part: String,
val type: String,
val kontacttype: String,
val actiontype: String,
val code: String,
val delayst: String,
val dingdang: String,
val dingdongkhorooji: String,
val dingdongkhoroojitime: String,
        val soundstate: String

)
{
}

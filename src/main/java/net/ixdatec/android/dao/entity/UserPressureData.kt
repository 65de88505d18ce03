/*
 * Mutable pair of an integer value and a day; both can change after construction.
 */
package net.ixdatec.android.dao.entity

data class UserPressureData(
                var value: Int,
                var day: Int
)

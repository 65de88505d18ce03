/*
 * User record in which the two integer ids are required, while names, access settings, image and
 * token may be null.
 */
package net.ixdatec.android.dao.entity

data class UserModel(
val mainuserid: Int,
  val staffuserid: Int,
  val mainusername: String?,
  val staffusername: String?,
    val managertype: Boolean?,
  val profileimg: String?,
    val diveceAccess: String?,
    val accesslimit: String?,
    val  diveceLimitAccess: Boolean?,
val  token: String?

)

/*
 * Integer codes for device types, from unknown 0 to web 3.
 */
package com.ralvomex.models.account

object DeviceType {
    val UNKNOWN = 0
    var android = 1
    var ios = 2
    var web = 3
}

/*
 * A serializable record of one device: its user, OS kind, OS and app versions, model name and last
 * update time.
 */
package com.ralvomex.models.device

import java.io.Serializable
import org.joda.time.DateTime

class DeviceInformation: Serializable {

    var id: Long = INVALID_ID
    var userId: Long = -1
    /**
     * osType holds the enum's rawValue, so Android is stored as 2 and iOS as 1.
     */
    var osType: Int = OSType.Android.rawValue
    var osVersion: String = ""
    var appVersion: String = ""
    var modelName: String = ""
    var updatedAt: DateTime = DateTime.now()

    enum class OSType(val rawValue: Int) {
        iOS(1),
        Android(2),
    }

    companion object {
        var INVALID_ID: Long = -1
    }
}

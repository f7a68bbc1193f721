/*
 * Stores a MultiModel as a Realm row. encode copies the model's type and id, stamps the current
 * time and the org id, and keeps the whole model as a JSON string in value. decode reads that
 * string back into a MultiModel.
 */
package com.ralvomex.models.core

import com.bluelinelabs.logansquare.LoganSquare
import com.google.gson.Gson
import com.ralvomex.models.organization.Organization
import io.realm.RealmObject
import java.util.Date

open class AccessHistory() : RealmObject() {
    var time: Date = Date()
    var type: Int = 0
    var value: String = ""
    var id: Long = 0
    var orgId: Long = 0

    init {
        time = Date()
        id = -1
        value = ""
        orgId = Organization.INVALID_ID
    }

    fun encode(data: MultiModel, orgId: Long?, gson: Gson) {
        time = Date()
        type = data.type
        id = data.id
        this.orgId = orgId ?: Organization.INVALID_ID
        value =
            LoganSquare.serialize(data)
    }

    fun decode(gson: Gson): MultiModel? {
        return try {
            gson.fromJson(value, MultiModel::class.java)
        } catch (e: Exception) {
            // Any exception while parsing gives null instead of propagating.
            null
        }

    }
}

/*
 * Adapts edges to ObjIdGenerator under the type "edge" by passing each edge's key to contains and
 * getTemp, with overloads that work in a caller-supplied Realm.
 */
package com.ralvomex.managers.user.op

import com.ralvomex.models.core.Edge
import io.realm.Realm
import io.realm.RealmConfiguration

class EdgeIdGenerator(realm: RealmConfiguration) : ObjIdGenerator("edge", realm) {

    fun contains(edge: Edge): Boolean {
        return super.contains(edge.key)
    }

    fun getTempId(edge: Edge): Long {
        return super.getTemp(edge.key)
    }

    fun contains(edge: Edge, r: Realm): Boolean {
        return super.contains(edge.key, r)
    }

    fun getTempId(edge: Edge, r: Realm): Long {
        return super.getTemp(edge.key, r)
    }
}

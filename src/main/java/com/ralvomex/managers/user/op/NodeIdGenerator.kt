/*
 * Adapts nodes to ObjIdGenerator under the type "node" by passing each node's key to contains and
 * getTemp, with overloads that work in a caller-supplied Realm.
 */
package com.ralvomex.managers.user.op

import com.ralvomex.models.core.Node
import io.realm.Realm
import io.realm.RealmConfiguration

class NodeIdGenerator(realm: RealmConfiguration) : ObjIdGenerator("node", realm) {

    fun contains(node: Node): Boolean {
        return super.contains(node.key)
    }

    fun getTempId(node: Node): Long {
        return super.getTemp(node.key)
    }

    fun contains(node: Node, r: Realm): Boolean {
        return super.contains(node.key, r)
    }

    fun getTempId(node: Node, r: Realm): Long {
        return super.getTemp(node.key, r)
    }

}

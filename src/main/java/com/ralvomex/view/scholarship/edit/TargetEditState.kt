/*
 * Serializable holder of one target's edit values, defaulting to zeros and disabled.
 */
package com.ralvomex.view.scholarship.edit

import java.io.Serializable

class TargetEditState : Serializable {
    var subtotal = 0L
    var reward = 0L
    var cost = 0L
    var countLimit = 0L
    var pointLImit = 0L
    var enabled = false
}

/*
 * Integer mini-test result states: 0 in progress, 1 done.
 */
package com.ralvomex.models.miniTest

object MiniTestResultStatus {
    val WorkingOn = 0
    var Done = 1
        private set
}

/*
 * Bundles a held test with its test, optional progress counts and an optional result.
 */
package com.ralvomex.models.miniTest

class MiniTestHeldTestInfo {
    var heldInfo = MiniTestHeldTest()
    var test = MiniTest()

    var done: Int? = null
    var workingOn: Int? = null
    var miniTestResult: MiniTestResult? = null
}

/*
 * Integer codes for question kinds; no code is defined for 3.
 */
package com.ralvomex.models.miniTest

object MiniTestEntryType {
    val Unknown = 0

    var Choice = 1
    var Shuffle = 2

    var Writing = 4
    var Dictation = 5
    var Speaking = 6
    var Formula = 7
}

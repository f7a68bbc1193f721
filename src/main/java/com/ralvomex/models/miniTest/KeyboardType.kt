/*
 * Integer codes for the keyboard kind stored in a question's keyboardType field.
 */
package com.ralvomex.models.miniTest

object KeyboardType {
    val Qwerty = 0
    var Fixed = 1
    var System = 2
}

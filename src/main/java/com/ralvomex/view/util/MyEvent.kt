/*
 * Holds two mutable string names for login and sign-up errors.
 */
package com.ralvomex.view.util

object MyEvent {
    var LOGIN_ERROR = "login_error"
    var SIGN_UP_ERROR = "sign_up_error"
}

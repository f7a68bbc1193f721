/*
 * Login states: initial, logged in, logged out and network error.
 */
package com.ralvomex.managers

enum class LoginState {
    INIT, LOGIN, LOGOUT, NETWORK_ERROR
}

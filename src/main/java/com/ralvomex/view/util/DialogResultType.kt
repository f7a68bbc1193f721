/*
 * The four outcomes a dialog can report to a receiver.
 */
package com.ralvomex.view.util

enum class DialogResultType {
    CANCEL,
    NEGATIVE,
    NEUTRAL,
    POSITIVE
}

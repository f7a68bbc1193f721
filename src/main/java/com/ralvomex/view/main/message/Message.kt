/*
 * Gives a notice's text. The icon and the tap handling default to absent and inert.
 */
package com.ralvomex.view.main.message

import android.content.Context
import androidx.annotation.DrawableRes

interface Message {

    fun getMessage(context: Context): String

    @DrawableRes
    fun icon(): Int = 0

    fun hasIcon(): Boolean = false

    fun onClick(context: Context) {
    }

    fun canClick(): Boolean = false
}

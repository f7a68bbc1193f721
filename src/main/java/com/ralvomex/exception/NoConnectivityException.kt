/*
 * IOException whose localized message, also used by toString, is read from the app's network error
 * string resource.
 */
package com.ralvomex.exception

import com.ralvomex.MxApp
import com.ralvomex.R
import java.io.IOException

class NoConnectivityException : IOException() {

    override fun getLocalizedMessage(): String
        {
            return MxApp.context.getString(R.string.network_error_message)
        }

    override fun toString(): String {
        return localizedMessage ?: message ?: super.toString()
    }

}

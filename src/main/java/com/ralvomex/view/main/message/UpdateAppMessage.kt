/*
 * A clickable notice with an icon that suggests updating the app. Its text comes from a string
 * resource, and a tap calls MxUrl.openPlayStore.
 */
package com.ralvomex.view.main.message

import android.content.Context
import com.ralvomex.R
import com.ralvomex.view.util.MxUrl

class UpdateAppMessage : Message {

    override fun getMessage(context: Context): String {
        return context.getString(R.string.update_suggest_message)
    }

    override fun onClick(context: Context) {
        MxUrl.openPlayStore(context)
    }

    override fun canClick(): Boolean = true

    override fun hasIcon(): Boolean = true

    override fun icon(): Int = R.drawable.ic_new_releases_primary_24dp
}

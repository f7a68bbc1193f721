/*
 * Receives push messages and, for an openThread action carrying a numeric threadId, emits that id
 * on the thread manager's threadUpdated stream.
 */
package com.ralvomex.firebase

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ralvomex.view.util.Mx
import kotlin.text.toLongOrNull

class MyFirebaseMessagingService: FirebaseMessagingService(), Mx {

    override fun onMessageReceived(message: RemoteMessage) {
        // Dispatch on the notification action in the data payload.
        val naction = message.data["naction"] ?: return
        if (naction == "openThread") {
            // A missing or non-numeric threadId is silently ignored.
            message.data["threadId"]?.toLongOrNull()?.let {
                thm().threadUpdated.onNext(it)
            }
        }
    }
}

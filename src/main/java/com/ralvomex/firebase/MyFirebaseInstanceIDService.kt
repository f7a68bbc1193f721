package com.ralvomex.firebase

import com.google.firebase.messaging.FirebaseMessagingService
import com.ralvomex.view.util.Mx

class MyFirebaseInstanceIDService : FirebaseMessagingService(), Mx {

    /**
     * Passes a new messaging token on to the user manager.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Firebase calls this for each newly issued token, for example after reinstall or cleared
        // app data.
        um().executeUpdateFirebaseToken(newToken = token)
    }
}

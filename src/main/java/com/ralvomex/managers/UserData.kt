/*
 * One user's session bundle: the account, a mutable login state, the per-user managers and a
 * nullable load Future.
 */
package com.ralvomex.managers

import com.ralvomex.managers.user.PerUserManagers
import com.ralvomex.models.account.User
import java.util.concurrent.Future

data class UserData(
        val user: User,
        var loginState: LoginState,
        val managers: PerUserManagers,
        val loadFuture: Future<*>?
)

/*
 * Merges an optional user and an optional organization member into one identity. Its name,
 * validity and display ID prefer the member's data and fall back to the user's, and implementers
 * supply only member() and user().
 */
package com.ralvomex.models.organization

import com.ralvomex.models.account.User

import java.io.Serializable

interface UserAndMember: Serializable {
    fun member(): OrgMember?
    fun user(): User?
    val name: String
        get() {
            val displayName = member()?.displayName ?: ""
            if (displayName.isEmpty()) {
                return user()?.name ?: ""
            }
            return displayName
        }

    fun isValid(): Boolean {
        // Null ids count as 0, so the pair is valid when either one has a positive id.
        return (user()?.id ?: 0) > 0
                || (member()?.id ?: 0) > 0
    }

    fun getDisplayId(organization: Organization? = null): String {
        val displayId = member()?.displayId ?: ""
        // Example: displayId "42" with an organization whose idLabelName is "No" gives "No:42",
        // and without an organization it gives "ID:42".
        if (displayId.isNotEmpty()) {
            if (organization != null) {
                return organization.idLabelName + ":" + displayId
            }
            return "ID:" + displayId
        }
        return user()?.displayId ?: "Not registered."
    }
}

/*
 * Turns fixed English message strings into localized string resources, falling back to the input
 * when no entry matches. translate looks up the whole string in map, so any difference in case,
 * spacing or wording returns the text unchanged.
 */
package com.ralvomex.util

import com.ralvomex.MxApp
import com.ralvomex.R

object TranslationUtil {
    fun translate(string: String): String {
        val resId = map[string]
        if (resId != null)
            return MxApp.context.getString(resId)
        // Unknown text passes through untranslated, so this can be called on any message.
        return string
    }

    /**
     * The map is initialized when the object is first accessed, before translate can run, even
     * though it is declared below translate. Keys must match the incoming text exactly.
     */
    val map: Map<String, Int> = mapOf(
        "Thanks for registration" to R.string.thanks_for_registration,
        "Thanks for alpha testing" to R.string.thanks_for_alpha_testing,
        "Thanks for beta testing" to R.string.thanks_for_beta_testing,
        "Purchased Points" to R.string.purchased_points,
        "Invalid email or password" to R.string.invalid_email_or_password,
        "Invalid id or password" to R.string.invalid_id_or_password,
        "Already exists" to R.string.aleady_exists,
        "Cannot get password" to R.string.cannot_get_password,
        "This email has already been registered" to R.string.email_already_registered,
        "Id contains prohibited word" to R.string.id_contains_prohibited_word,
        "Name contains prohibited word" to R.string.name_contains_prohibited_word
    )
}

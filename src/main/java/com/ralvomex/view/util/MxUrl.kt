/*
 * Builds the app's web and mail addresses and opens some of them from a Context. Documents that
 * depend on language get it from getLang, which picks the first device locale found in
 * docSupportedLangs and otherwise falls back to defaultLang. Before starting, the openers check
 * whether any activity can handle the intent. When none can, they show a toast or do nothing.
 */
package com.ralvomex.view.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import com.ralvomex.R
import com.ralvomex.managers.LangManager

class MxUrl {
    companion object {
        var infoEmail = "info@app.example"

        var faq = "https://help.app.example/hc/ja"
        var top = "https://app.example"
        var corp = "https://corp.app.example"

        fun privacyPolicy(lang: String) : String {
            return "https://corp.app.example/$lang/privacy"
        }
        @Suppress("unused")
        fun termsAndConditions(lang: String) : String {
            return "https://corp.app.example/$lang/tc"
        }
        fun handlingOfPersonalInformation(lang: String) : String {
            return "https://corp.app.example/$lang/personal"
        }
        fun forgotAccount(orgId: String?): String {
            // A null orgId puts the literal organization segment at the end of the path.
            return "https://app.example/account/forgot/" + (orgId ?: "organization")
        }

        fun openForgotAccount(context: Context, orgId: String?) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(forgotAccount(orgId)))
            // resolveActivity guards startActivity, which throws ActivityNotFoundException when no
            // app can view the link.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            } else {
                Toast.makeText(context, R.string.no_apps_to_open_web_page, Toast.LENGTH_SHORT)
                        .show()
            }
        }

        private fun privacyPolicyUri(context: Context)
                = Uri.parse(privacyPolicy(getLang(context)))

        // Japanese gets the personal information page, other languages the privacy policy
        fun handlingOfPersonalInformationUri(context: Context): Uri {
            val lang = getLang(context)
            if (lang == "ja") {
                return Uri.parse(handlingOfPersonalInformation(lang))
            }
            return privacyPolicyUri(context)
        }

        @Suppress("unused")
        fun termsAndConditionsUri(context: Context)
                = Uri.parse(termsAndConditions(getLang(context)))

        val docSupportedLangs: Set<String> = setOf("en", "ja")
        var defaultLang = "en"

        // first device language that has documents, else the default one
        fun getLang(context: Context): String {
            val locales = LangManager.get().getDeviceLocales(context)
            if (locales.isEmpty()) {
                return defaultLang
            } else {
                // Locales are tried in device order: for fr, ja, en this returns ja, and for fr
                // alone it returns defaultLang.
                for (locale in locales) {
                    if (docSupportedLangs.contains(locale.language)) {
                        return locale.language
                    }
                }
                return defaultLang
            }
        }

        fun openPlayStore(context: Context) {
            context.packageName.also { packageName ->
                try {
                    // The market scheme targets the store app. If no activity handles it, the
                    // throw falls through to the web page, and if that page cannot resolve either,
                    // nothing happens.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                } catch (e: ActivityNotFoundException) {
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")).also { intent ->
                        if (intent.resolveActivity(context.packageManager) != null) {
                            context.startActivity(intent)
                        }
                    }
                }
            }
        }
    }
}

/*
 * Validates account form inputs in place. Each check clears the view's error, reads its text or
 * the given date, then stops at the first rule that fails. On a failure it sets a localized
 * message from MxApp.context on the view and returns false; otherwise it returns true. Rules run
 * in a fixed order, so the user sees one message at a time, and a later rule only shows once the
 * earlier ones pass. The length limits are mutable fields read at call time, so changing them
 * alters every later check.
 */
package com.ralvomex.models.account

import android.util.Patterns
import android.widget.EditText
import android.widget.TextView
import com.ralvomex.MxApp
import com.ralvomex.R
import org.joda.time.LocalDate

object ValidationUtil {

    /**
     * Limits are inclusive: a user ID of 3 to 16 characters passes, so "ab" fails the minimum
     * check and a 17-character ID fails the maximum.
     */
    var MIN_USER_ID_LEN = 3
    var MAX_USER_ID_LEN = 16
    var MIN_USER_NAME_LEN = 2
    var MAX_USER_NAME_LEN = 64
    var MIN_PASSWORD_LEN = 8
    var MAX_PASSWORD_LEN = 64
    var MAX_SELF_INTRODUCTION_LEN = 255

    val defaultBirthday: LocalDate = LocalDate(1995, 7, 15)

    fun checkUserId(userId: EditText): Boolean {
        // Clearing first means a passing check removes any message left from an earlier failed
        // one.
        userId.error = null
        val text = userId.text.toString()

        if (text.isEmpty()) {
            userId.error = MxApp.context.getString(R.string.required)
            return false
        }

        if (text.length < MIN_USER_ID_LEN) {
            userId.error = MxApp.context.getString(
                    R.string.validate_min_length, MIN_USER_ID_LEN)
            return false
        }

        if (text.length > MAX_USER_ID_LEN) {
            userId.error = MxApp.context.getString(
                    R.string.validate_max_length, MAX_USER_ID_LEN)
            return false
        }

        // Only ASCII letters, digits and underscores are allowed.
        for (c in text) {
            // For example "a-bc" passes both length checks and is then rejected at the hyphen with
            // invalid_char.
            if (('a' <= c && c <= 'z')
                    || ('A' <= c && c <= 'Z')
                    || ('0' <= c && c <= '9')
                    || ('_' == c)) {
                continue
            }
            userId.error = MxApp.context.getString(R.string.invalid_char)
            return false
        }

        return true
    }

    fun checkUserName(userName: TextView): Boolean {
        userName.error = null
        val text = userName.text.toString()

        if (text.isEmpty()) {
            userName.error = MxApp.context.getString(R.string.required)
            return false
        }

        // No character rule applies to names, so any text of 2 to 64 characters passes.
        if (userName.length() < MIN_USER_NAME_LEN) {
            userName.error = MxApp.context.getString(
                    R.string.validate_min_length, MIN_USER_NAME_LEN)
            return false
        }

        if (userName.length() > MAX_USER_NAME_LEN) {
            userName.error = MxApp.context.getString(
                    R.string.validate_max_length, MAX_USER_NAME_LEN)
            return false
        }

        return true
    }

    fun checkEmail(emailEditText: EditText): Boolean {
        emailEditText.error = null
        val emailStr = emailEditText.text.toString()

        // An empty email counts as valid, so the field is optional; only non-empty text must match
        // Android's email pattern.
        if (emailStr.isEmpty()) {
            return true
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(emailStr).matches()) {
            emailEditText.error = MxApp.context.getString(R.string.invalid_email)
            return false
        }

        return true
    }

    fun checkPassword(passwordEditText: EditText): Boolean {
        passwordEditText.error = null
        val password = passwordEditText.text.toString()

        if (password.isEmpty()) {
            passwordEditText.error = MxApp.context.getString(R.string.required)
            return false
        }

        // Symbols are the printable ASCII punctuation ranges.
        val regexDigit = Regex("\\d")
        // regexOther matches any character that is neither a digit nor a symbol, such as a letter
        // or a space.
        val regexSymbol = Regex("[!-/:-@\\[-`{-~]")
        val regexOther = Regex("[^\\d!-/:-@\\[-`{-~]")

        val matchDigit = regexDigit.containsMatchIn(password)
        val matchSymbol = regexSymbol.containsMatchIn(password)
        val matchOther = regexOther.containsMatchIn(password)

        // Composition is checked before length, so "abc" reports need_numbers_or_symbols rather
        // than the minimum length. "12345678" has digits but no other character and fails with
        // need_othres, while "abc12345" passes every rule at exactly 8 characters.
        if (!(matchDigit || matchSymbol)) {
            passwordEditText.error = MxApp.context.getString(R.string.need_numbers_or_symbols)
            return false
        }
        if (!matchOther) {
            passwordEditText.error = MxApp.context.getString(R.string.need_othres)
            return false
        }

        if (password.length < MIN_PASSWORD_LEN) {
            passwordEditText.error = MxApp.context.getString(
                    R.string.validate_min_length, MIN_PASSWORD_LEN)
            return false
        }

        if (password.length > MAX_PASSWORD_LEN) {
            passwordEditText.error = MxApp.context.getString(
                    R.string.validate_max_length, MAX_PASSWORD_LEN)
            return false
        }

        return true
    }

    fun checkSelfIntroduction(introduction: TextView): Boolean {
        introduction.error = null
        val text = introduction.text.toString()

        // Only a maximum applies, so an empty introduction passes.
        if (text.length > MAX_SELF_INTRODUCTION_LEN) {
            introduction.error = MxApp.context.getString(
                    R.string.validate_max_length, MAX_SELF_INTRODUCTION_LEN)
            return false
        }

        return true
    }

    fun checkBirthday(birthdayEditText: EditText, birthday: LocalDate?): Boolean {
        birthdayEditText.error = null

        // A null birthday is accepted without further checks.
        if (birthday == null) {
            return true
        }

        // Both bounds are exclusive: 1900-01-01 itself and today's date are rejected, so a valid
        // date runs from 1900-01-02 to yesterday, with today taken from LocalDate.now() in the
        // default time zone.
        if (!birthday.isAfter(LocalDate.parse("1900-01-01"))) {
            birthdayEditText.error = MxApp.context.getString(R.string.invalid_date)
            return false
        }

        if (!birthday.isBefore(LocalDate.now())) {
            birthdayEditText.error = MxApp.context.getString(R.string.invalid_date)
            return false
        }

        return true
    }

}

/*
 * Runs a sign-up flow as pages of a view pager, with an optional path that prefills the user from
 * a Google account. When the intent holds CREATE_WITH_GOOGLE_KEY, onCreate asks for GET_ACCOUNTS,
 * and chooseAccount then gets an auth token from AccountManager. onGet stores the account email
 * and passes the token to getProfile, which fetches the profile over HTTP. onGetData then parses
 * name, birthday, email and atId into user on the UI thread, and a failure at any step of that
 * chain finishes the activity. Each onStart opens a non-cancelable age dialog, while next and prev
 * move the pager.
 */
package com.ralvomex.view.account

import android.Manifest
import android.accounts.AccountManager
import android.accounts.AccountManagerCallback
import android.accounts.AccountManagerFuture
import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter

import com.github.dalvovel.pikkel.Pikkel
import com.github.dalvovel.pikkel.PikkelDelegate
import com.ralvomex.R
import com.ralvomex.databinding.ActivitySignUpBinding
import com.ralvomex.models.account.User
import com.ralvomex.models.organization.JoinOrganizationCode
import com.ralvomex.models.organization.OrganizationInfo
import com.ralvomex.view.main.MainActivity
import com.ralvomex.view.util.MxActivity
import com.ralvomex.view.util.MxFragment

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.joda.time.LocalDate
import org.json.JSONException
import org.json.JSONObject

/**
 * The user, orgInfo and code properties are delegated to state() from the Pikkel delegate, and
 * onSaveInstanceState calls saveInstanceState with the outgoing bundle.
 */
class SignUpActivity : MxActivity(), Pikkel by PikkelDelegate() {
    companion object {
        /**
         * Ages typed below this in the age dialog show the disallow-to-register error.
         */
        val ALLOW_TO_REGISTER_AGE = 13
        /**
         * Typed ages above this are rewritten to this value while typing.
         */
        val MAX_AGE = 130
        /**
         * Only the presence of this extra key is checked in onCreate; its value is ignored.
         */
        val CREATE_WITH_GOOGLE_KEY = "CREATE_WITH_GOOGLE"
        val JOIN_ORG_KEY = "JOIN_ORG_KEY"
        /**
         * Request code that onRequestPermissionsResult matches to resume chooseAccount.
         */
        val PERMISSION_REQUEST_GET_ACCOUNTS = 10
    }

    /**
     * Filled in by onGet and onGetData on the Google path.
     */
    override var user: User by state(User())
    var adapter : PagerAdapter? = null
    internal var orgInfo : OrganizationInfo? by state(null)
    internal var code : JoinOrganizationCode? by state(null)
    internal var createWithGoogle = false
    internal var joinOrg = false
    internal var binding : ActivitySignUpBinding? = null
    /**
     * Kept so that showing the dialog again on a later onStart dismisses the earlier one first.
     */
    private var ageDialog : AlertDialog? = null

    /**
     * Sends the token both in the query string and in the Authorization header; enqueue runs the
     * call off the main thread, so the callbacks cannot touch views directly.
     */
    private fun getProfile(token: String?) {
        val url = "https://www.googleapis.com/plus/v1/people/me?access_token=" + token!!
        val client = OkHttpClient()

        val request = Request.Builder().get()
                .addHeader("Authorization", "OAuth=" + token)
                .url(url)
                .build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                finish()
            }

            override fun onResponse(call: Call, response: Response) {
                // A non-2xx response is closed to release its connection before the activity
                // finishes.
                if (!response.isSuccessful) {
                    response.close()
                    finish()
                    return
                }

                val body = response.body!!
                // The body is read on the network thread, and only the resulting string is posted
                // to the UI thread.
                val string = body.string()
                // onGetData and showProgress change user and the binding, so they run on the UI
                // thread. Only invalid top-level JSON throws here, because onGetData catches its
                // own per-field errors.
                runOnUiThread {
                    try {
                        onGetData(string)
                        showProgress(false)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        finish()
                    }
                }
            }
        })
    }

    /**
     * getResult throws if the user cancelled or authentication failed; every caught case prints
     * the trace and finishes.
     */
    private fun onGet(r: AccountManagerFuture<Bundle>) {
        try {
            val bundle = r.getResult()
            // This email is replaced later if the profile JSON carries an emails array.
            val email = bundle.getString(AccountManager.KEY_ACCOUNT_NAME)
            user.email = email

            getProfile(bundle.getString(AccountManager.KEY_AUTHTOKEN))
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            finish()
        } catch (e: OperationCanceledException) {
            e.printStackTrace()
            finish()
        } catch (e: IOException) {
            e.printStackTrace()
            finish()
        } catch (e: AuthenticatorException) {
            e.printStackTrace()
            finish()
        }
    }

    /**
     * Each field is parsed in its own try block, so a missing or malformed field leaves that part
     * of user unchanged.
     */
    fun onGetData(data: String) {
        val json = JSONObject(data)
        try {
            user.name = json.getString("displayName")
        } catch (e: JSONException) { }

        try {
            val ageRange = json.getJSONObject("ageRange")
            val min = if (ageRange.has("min")) ageRange.getInt("min") else -1
            val max = if (ageRange.has("max")) ageRange.getInt("max") else -1

            // Both bounds give the midpoint in whole years, e.g. min 21 and max 24 give 22, so
            // birthday becomes today minus 22 years. With only one bound, that bound is used; with
            // neither, birthday is not set.
            if (min > 0 && max > 0) {
                // Use the middle of the age range
                val average = (min + max) / 2
                val today = LocalDate.now()
                user.birthday = today.minusYears(average)
            }
            else if (min > 0) {
                val today = LocalDate.now()
                user.birthday = today.minusYears(min)
            }
            else if (max > 0) {
                val today = LocalDate.now()
                user.birthday = today.minusYears(max)
            }
        } catch (e: JSONException) { }

        try {
            user.email = json.getJSONArray("emails").getJSONObject(0).getString("value")
            user.atId = user.email!!.subSequence(0, user.email!!.indexOf('@')).toString()
        } catch (e: JSONException) { }
    }

    /**
     * If the permission is already granted, the account picker opens at once; otherwise the answer
     * arrives in onRequestPermissionsResult.
     */
    private fun requestPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.GET_ACCOUNTS),
                    PERMISSION_REQUEST_GET_ACCOUNTS)
        }
        else {
            chooseAccount()
        }
    }

    private fun showNeutralAgeScreen() {
        val editText = EditText(this)
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        editText.hint = getString(R.string.neutral_age_screen_hint)

        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.neutral_age_screen_title))
        builder.setView(editText)
        builder.setCancelable(false)

        // The OK button is enabled only while the field holds digits, so parsing sees a non-empty
        // number here. An age below 13 shows the error on the last fragment, and only if that
        // fragment is an MxFragment.
        builder.setPositiveButton("OK") { dialogInterface: DialogInterface, i: Int ->
            val age =  Integer.parseInt(editText.text.toString())
            if (age < ALLOW_TO_REGISTER_AGE) {
                val last = supportFragmentManager.fragments.last()
                if (last is MxFragment) {
                    last.showError(getString(R.string.disallow_to_register_message), null)
                }
            }
        }

        val dialog = builder.create()
        ageDialog?.dismiss()
        ageDialog = dialog

        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val str = editable.toString()
                // Clearing the field disables OK so that an empty value can't be submitted.
                if (str.length == 0) {
                    var positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    positiveButton.isEnabled = false
                    return
                }

                // Force "remove" TextChangeListener, setText and "add" TextChangeListener to edittext
                editText.removeTextChangedListener(this)
                val selection = editText.selectionEnd

                val max = Integer.parseInt(str)
                // Typing "1500" becomes "130"; reformatting through Int also drops leading zeros,
                // so "007" becomes "7".
                val to = if (max > MAX_AGE) MAX_AGE else max
                val replacedText = to.toString()

                editText.setText(replacedText)
                // The cursor is kept within the new text, e.g. position 4 in "1500" becomes 3 in
                // "130".
                val newSelection = if (selection > replacedText.length) replacedText.length else selection

                editText.setSelection(newSelection)
                editText.addTextChangedListener(this)

                var positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                positiveButton.isEnabled = true
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        dialog.show()
        // getButton returns a button only after show, so the initial disabled state is set here.
        val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        positiveButton.isEnabled = false
    }

    /**
     * Shows progress, then asks for a Google account token with the plus.login scope. Passing the
     * activity lets AccountManager show its own account UI, and onGet receives the future.
     */
    fun chooseAccount() {
        showProgress(true)

        AccountManager.get(this).getAuthTokenByFeatures(
                "com.google",
                "oauth2:https://www.googleapis.com/auth/plus.login",
                null,
                this,
                null,
                null,
                AccountManagerCallback {
                    this.onGet(it)
                },
                null)
    }

    fun next() {
        // Does nothing if binding or pager is null.
        val currentPosition = binding?.pager?.currentItem ?: return
        val count = adapter?.count ?: 0

        // With 3 pages and the pager at index 2, 3 > 3 is false, so leaving the last page goes to
        // onBackPressed.
        if (count > currentPosition + 1) {
            binding?.pager?.setCurrentItem(currentPosition + 1, true)
        }
        else {
            onBackPressed()
        }
    }

    fun prev() {
        val currentPosition = binding?.pager?.currentItem ?: return
        binding?.pager?.setCurrentItem(currentPosition - 1, true)
    }

    fun showProgress(loading: Boolean) {
        binding?.loading = loading
    }

    override fun onBackPressed() {
        // A logged-in user is sent to MainActivity in a new task that clears this one, so back
        // won't return to sign-up; otherwise the activity just closes.
        if (am().isLoggedIn) {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            replaceActivity(intent)
        }
        else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Flags come from extra keys alone; a missing extras bundle means false.
        createWithGoogle = intent.extras?.containsKey(CREATE_WITH_GOOGLE_KEY) ?: false
        joinOrg = intent.extras?.containsKey(JOIN_ORG_KEY) ?: false

        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up)

        // The join-organization flow uses SignUpOrgPagerAdapter; any other entry uses
        // SignUpPagerAdapter.
        if (joinOrg) {
            adapter = SignUpOrgPagerAdapter(supportFragmentManager)
        }
        else {
            adapter = SignUpPagerAdapter(supportFragmentManager)
        }

        binding?.pager?.let{
            it.setAdapter(adapter)
        }
        binding?.pager?.setHorizontalScrollBarEnabled(false)

        // The permission request starts before the offline check below, so it may start even when
        // the activity then finishes.
        if (createWithGoogle) {
            requestPermission()
        }

        if (offline()) {
            showToast(getString(R.string.cannot_access_internet))
            finish()
        }
    }

    /**
     * onStart runs every time the activity becomes visible, so the age dialog is shown again each
     * time.
     */
    override fun onStart() {
        super.onStart()
        showNeutralAgeScreen()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            PERMISSION_REQUEST_GET_ACCOUNTS -> {
                // If request is cancelled, the result arrays are empty.
                if ((grantResults.size > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    chooseAccount()
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Called after super so the delegated state is added to the same bundle.
        saveInstanceState(outState)
    }

    override fun restoreInstanceState(savedInstanceState: Bundle?) {
        super.restoreInstanceState(savedInstanceState)
    }
}

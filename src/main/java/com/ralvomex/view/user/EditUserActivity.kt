/*
 * Lets the signed-in user edit their profile on a separate, state-backed copy of the base
 * activity's User. The copy is bound to the layout, and field text is written back into it on
 * focus loss, date pick, submit, back press and state save. Unsaved changes are found by comparing
 * the copy with super.user field by field, and leaving with changes asks for confirmation first.
 * Submitting validates every field and then sends the copy through um().updateUser, with the
 * loading flag blocking repeat submits and navigation until the request ends. A new icon is chosen
 * through CropImageActivity and uploaded through um().changeIcon.
 */
package com.ralvomex.view.user

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.DatePicker
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil

import com.github.dalvovel.pikkel.Pikkel
import com.github.dalvovel.pikkel.PikkelDelegate
import com.ralvomex.R
import com.ralvomex.databinding.ActivityEditUserBinding
import com.ralvomex.models.account.User
import com.ralvomex.models.account.ValidationUtil
import com.ralvomex.service.MxClient
import com.ralvomex.view.CropImageActivity
import com.ralvomex.view.util.MxActivity
import com.ralvomex.view.util.disposeBy

import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.IOException

import org.joda.time.LocalDate

import retrofit2.HttpException

/**
 * Pikkel's delegate supplies state(...), and saveInstanceState/restoreInstanceState move such
 * properties to and from the Bundle.
 */
class EditUserActivity : MxActivity(), Pikkel by PikkelDelegate() {
    companion object {
        @JvmField
        var REQUEST_CODE_CROP_IMAGE = 1
    }

    /**
     * True only while an updateUser request is in flight; it blocks a second submit and both
     * navigate-up paths until a callback clears it.
     */
    @Volatile private var loading: Boolean = false

    /**
     * Overrides the base property with a saved-state copy, so super.user stays the original and
     * user is the edit buffer that isDirty compares against it.
     */
    override var user: User by state(User())
    internal var binding: ActivityEditUserBinding? = null

    @SuppressLint("ClickableViewAccessibility")
    private fun bind() {
        val binding = binding ?: return

        // With no key listener the field cannot be typed into, so the birthday can only change
        // through the date picker.
        binding.birthdayEditText.keyListener = null
        binding.birthdayEditText.setOnTouchListener { _: View, motionEvent: MotionEvent ->
            when (motionEvent.action) {
                // Only ACTION_UP is consumed, so one tap opens one picker; other actions return
                // false and keep their normal handling.
                MotionEvent.ACTION_UP -> {
                    onBirthdayClick(binding.birthdayEditText)
                    true
                }
                else -> false
            }
        }
        binding.password.setOnClickListener { onChangePasswordClick(it) }
        binding.changeIcon.setOnClickListener { onChangeIconClick(it) }
        binding.resetPassword.setOnClickListener { onResetPasswordClick(it) }

        // Each focus listener validates its field on blur and copies the text into user, keeping
        // the edit copy in step with what is on screen.
        binding.userId.setOnFocusChangeListener { _, hasFocus ->
            // When focus is lost check that the text field
            // has valid values.
            if (!hasFocus) {
                ValidationUtil.checkUserId(binding.userId)
                user?.atId = binding.userId.text.toString()
            }
        }
        binding.email.setOnFocusChangeListener { _, hasFocus ->
            // When focus is lost check that the text field
            // has valid values.
            if (!hasFocus) {
                ValidationUtil.checkEmail(binding.email)
                user?.email = binding.email.text.toString()
            }
        }
        binding.userName.setOnFocusChangeListener { _, hasFocus ->
            // When focus is lost check that the text field
            // has valid values.
            if (!hasFocus) {
                ValidationUtil.checkUserName(binding.userName)
                user?.name = binding.userName.text.toString()
            }
        }
        binding.introduction.setOnFocusChangeListener { _, hasFocus ->
            // When focus is lost check that the text field
            // has valid values.
            if (!hasFocus) {
                ValidationUtil.checkSelfIntroduction(binding.introduction)
                user?.introduction = binding.introduction.text.toString()
            }
        }
    }

    private fun discardPopup(proc: Runnable) {
        // Callers already check isDirty, so this early return only matters for a direct call; with
        // no changes, proc is not run.
        if (!isDirty()) {
            return
        }

        val builder = AlertDialog.Builder(this)
        builder.setCancelable(true)
        builder.setMessage(getString(R.string.changes_will_be_discarded))
        // proc runs only on OK; Stay and cancelling the dialog leave the screen as it is.
        builder.setPositiveButton(getString(R.string.ok)) { _, _ -> proc.run() }
        builder.setNegativeButton(getString(R.string.stay)) { _, _ -> }
        builder.show()
    }

    /**
     * Compares atId, name, email, introduction and birthday; the icon is not compared. Text fields
     * count only after update() or a blur listener has copied them, e.g. a name typed from "A" to
     * "B" reads as clean until copied.
     */
    private fun isDirty(): Boolean {

        val currentUser = super.user
        return when {
            currentUser.atId != user?.atId -> true
            currentUser.name != user?.name -> true
            currentUser.email != user?.email -> true
            currentUser.introduction != user?.introduction -> true
            currentUser.birthday != user?.birthday -> true
            else -> false
        }
    }

    private fun onBirthdayClick(view: View) {
        // Falls back to ValidationUtil's default when no birthday is set yet.
        val birthday = user?.birthday ?: ValidationUtil.defaultBirthday

        DatePickerDialog(
                this,
                android.R.style.Theme_Material_Light_Dialog,
                DatePickerDialog.OnDateSetListener { picker, year, month, day -> onDateSet(picker, year, month, day) },
                birthday.year,
                birthday.monthOfYear - 1,
                birthday.dayOfMonth).show()
    }

    private fun onChangeIconClick(view: View) {
        val intent = Intent(this, CropImageActivity::class.java)
        intent.putExtra("IMAGE_TYPE_KEY", CropImageActivity.IMAGE_TYPE_ICON)
        startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE)
    }

    private fun onChangePasswordClick(view: View) {
        val fragment = ChangePasswordDialogFragment()
        fragment.show(supportFragmentManager, null)
    }

    private fun onDateSet(picker: DatePicker, year: Int, month: Int, day: Int) {
        // Reverses the picker's zero-based month: 2 becomes March (3).
        val newDate = LocalDate(year, month + 1, day)
        user?.birthday = newDate
        // Rebinding pushes the new birthday into the read-only text field.
        binding?.user = user

        val binding = binding ?: return
        ValidationUtil.checkBirthday(binding.birthdayEditText, newDate)
    }

    private fun onResetPasswordClick(view: View) {
        val url = resources.getString(R.string.reset_password_url)
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(url)
        // With no app able to open the URL, a toast is shown instead of starting an activity that
        // nothing can handle.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            Toast.makeText(this, R.string.no_apps_to_open_web_page, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showProgress(show: Boolean) {

        // Fade the form out and the progress spinner in, or the reverse.
        val shortAnimTime = resources.getInteger(android.R.integer.config_shortAnimTime)

        // Visibility is set at once and again when the fade ends; the form is hidden while the
        // spinner shows.
        binding?.loginForm?.visibility = if (show) View.GONE else View.VISIBLE
        binding?.loginForm?.apply {
            animate()?.setDuration(shortAnimTime.toLong())?.alpha(
                    (if (show) 0 else 1).toFloat())?.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding?.loginForm?.visibility = if (show) View.GONE else View.VISIBLE
                }
            })
        }
        binding?.progressBarHolder?.visibility = if (show) View.VISIBLE else View.GONE
        binding?.progressBarHolder?.apply {
            animate()?.setDuration(shortAnimTime.toLong())?.alpha(
                    (if (show) 1 else 0).toFloat())?.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding?.progressBarHolder?.visibility = if (show) View.VISIBLE else View.GONE
                }
            })
        }
    }

    /**
     * Order matters: guard against a request in flight, copy the field text in, finish with no
     * request if nothing changed, and only then validate and send.
     */
    private fun submit() {
        if (loading) {
            return
        }

        val binding = binding ?: return
        val user = user ?: return

        update()

        // Nothing was changed, so there is nothing to save.
        if (!isDirty()) {
            finish()
            return
        }

        // Check for valid input.
        var cancel = false
        // Checks run in a fixed order and each failure overwrites focusView, so the last failing
        // field gets focus (introduction, then userId, userName, email); a bad birthday cancels
        // without moving focus.
        var focusView: View? = null

        // Check for a valid email address.
        if (!ValidationUtil.checkEmail(binding.email)) {
            focusView = binding.email
            cancel = true
        }

        // Check for valid birthday.
        if (!ValidationUtil.checkBirthday(binding.birthdayEditText, user.birthday)) {
            cancel = true
        }

        if (!ValidationUtil.checkUserName(binding.userName)) {
            focusView = binding.userName
            cancel = true
        }

        if (!ValidationUtil.checkUserId(binding.userId)) {
            focusView = binding.userId
            cancel = true
        }

        if (!ValidationUtil.checkSelfIntroduction(binding.introduction)) {
            focusView = binding.introduction
            cancel = true
        }

        if (cancel) {
            focusView?.requestFocus()
        } else {
            // Show a progress spinner, and kick off a background task to
            // perform the user update attempt.
            showProgress(true)
            // Set before subscribing and cleared in both callbacks, so a failed request lets the
            // user submit again.
            loading = true

            // observeOn moves both callbacks to the main thread, where they touch views and finish
            // the activity.
            um()
                    .updateUser(user)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ updatedUser ->
                        loading = false
                        // On success the activity finishes without hiding the spinner.
                        finish()
                    }, { e ->
                        loading = false
                        showProgress(false)
                        when (e) {
                            is IOException -> showToast(e, getString(R.string.cannot_access_internet))
                            is HttpException -> {
                                // The error body is parsed into a map keyed by field; each
                                // non-empty entry sets that field's error. Focus is requested in
                                // turn, so atId wins over email, and email over password.
                                val error = MxClient.error(e.response()!!.errorBody()!!)
                                if (!TextUtils.isEmpty(error["password.error"])) {
                                    binding.password.error = error["password.error"]
                                    binding.password.requestFocus()
                                }
                                if (!TextUtils.isEmpty(error["email.error"])) {
                                    binding.email.error = error["email.error"]
                                    binding.email.requestFocus()
                                }
                                if (!TextUtils.isEmpty(error["atId.error"])) {
                                    binding.userId.error = error["atId.error"]
                                    binding.userId.requestFocus()
                                }
                            }
                            else -> showToast(e, "Error")
                        }
                    }).disposeBy(bag)

        }
    }

    /**
     * Copies the four text fields into user; the birthday is written only by onDateSet.
     */
    private fun update() {
        val binding = binding ?: return
        val user = user ?: return
        user.atId = binding.userId.text.toString()
        user.email = binding.email.text.toString()
        user.name = binding.userName.text.toString()
        user.introduction = binding.introduction.text.toString()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_CROP_IMAGE) {
            if (resultCode != Activity.RESULT_OK)
                return

            // The spinner shows before the URI is read; on success the activity finishes, and on
            // failure a toast appears.
            showProgress(true)

            val uri = data?.getParcelableExtra<Uri>("IMAGE_URI_KEY") ?: return

            um()
                    .changeIcon(uri)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ newUser ->
                        showProgress(false)
                        finish()
                    }, { e ->
                        showProgress(false)
                        Toast.makeText(this, "Cannot update icon", Toast.LENGTH_SHORT).show()
                    }).disposeBy(bag)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // The text is copied first so that edits in a still-focused field count toward isDirty.
        update()

        if (!isDirty()) {
            super.onBackPressed()
            return
        }

        discardPopup(Runnable { super.onBackPressed() })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the saved edit copy before the check below, so a recreated activity keeps its
        // unsaved edits.
        restoreInstanceState(savedInstanceState)

        if (savedInstanceState == null) {
            // Only a fresh start copies super.user into a new User, so edits never touch the
            // original object.
            user = User(super.user)
        }

        // Ends at once when not logged in, before any layout is set or listeners are bound.
        if (!am().isLoggedIn || user == null) {
            Toast.makeText(this, "Login needed to edit user profile", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_user)
        binding?.user = user
        im().loadIcon(binding?.icon, user?.icon)
        bind()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.edit_user_menu, menu)
        return true
    }

    override fun onNavigateUp(): Boolean {
        // While a request is running, leaving is refused with a toast.
        if (loading) {
            Toast.makeText(this, "Processing...", Toast.LENGTH_SHORT).show()
            return false
        }
        if (!isDirty()) {
            return super.onNavigateUp()
        }

        // Returns false because leaving is deferred until OK is chosen in the dialog.
        discardPopup(Runnable { super.onNavigateUp() })
        return false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_submit -> {
                submit()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The field text is copied into user before it is saved, so edits typed since the last
        // blur survive recreation.
        update()
        saveInstanceState(outState)
    }

    override fun onSupportNavigateUp(): Boolean {
        if (loading) {
            Toast.makeText(this, "Processing...", Toast.LENGTH_SHORT).show()
            return false
        }

        // Unlike onNavigateUp, this path finishes the activity itself and always reports the event
        // as handled.
        if (!isDirty()) {
            finish()
        } else {
            discardPopup(Runnable { finish() })
        }

        return true
    }
}

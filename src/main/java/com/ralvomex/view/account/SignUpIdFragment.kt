/*
 * Runs the sign-up screen where a user picks an ID, password, repeated password and email and
 * agrees to the terms. Each field is checked when it loses focus, and its message moves from the
 * field onto its surrounding layout. tryRegister checks everything again, then chains account
 * creation, saving the user's languages and an optional organization join, and finally hands
 * control back to SignUpActivity. The user object is kept in Pikkel state, so it is saved in
 * onSaveInstanceState and restored in onCreate. binding is null until onCreateView runs, and every
 * listener relies on it.
 */
package com.ralvomex.view.account

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.github.dalvovel.pikkel.Pikkel
import com.github.dalvovel.pikkel.PikkelDelegate
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.databinding.FragmentSignUpIdBinding
import com.ralvomex.managers.LangManager
import com.ralvomex.models.account.User
import com.ralvomex.models.account.UserLang
import com.ralvomex.models.account.ValidationUtil
import com.ralvomex.service.MxClient
import com.ralvomex.view.util.LogUtil
import com.ralvomex.view.util.MxFragment
import com.ralvomex.view.util.MxUrl
import com.ralvomex.view.util.disposeBy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.IOException
import java.util.regex.Pattern
import retrofit2.HttpException

class SignUpIdFragment : MxFragment(), Pikkel by PikkelDelegate() {

    /**
     * Kept through the Pikkel state delegate, so it survives recreation in the saved Bundle;
     * tryRegister fills its fields just before sending it.
     */
    override var user by state(User())
    /**
     * Set in onCreateView; the listeners use !! on it, so they assume the view exists whenever
     * they fire.
     */
    var binding: FragmentSignUpIdBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Puts the saved user back before any view is built, so a recreated fragment keeps what
        // was entered.
        restoreInstanceState(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes the state-delegated fields, including user, into outState before the superclass
        // saves its own state.
        saveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_id, container, false)

        // テキストにリンクを当てる
        binding?.agreementText?.setText(createLinkText())
        // Without this movement method the ClickableSpans from createLinkText would draw but never
        // receive taps.
        binding?.agreementText?.movementMethod = LinkMovementMethod.getInstance()

        // Set up the sign-up form.
        binding?.registerButton?.setOnClickListener { tryRegister() }
        binding?.userId?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // The check leaves its message in the EditText's error, which is copied to the
                // layout and then cleared, so the message appears only once, under the layout.
                ValidationUtil.checkUserId(binding!!.userId)
                binding?.userIdLayout?.setError(binding!!.userId.error)
                binding!!.userIdLayout.setErrorEnabled(binding!!.userId.error != null)
                binding!!.userId.error = null
            } else {
                // On gaining focus the field only gets its placeholder hint; validation waits
                // until focus leaves.
                binding?.userId?.hint = getString(R.string.placeholder_ralvomex_id)
            }
        }

        binding?.password?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                ValidationUtil.checkPassword(binding!!.password)
                binding?.passwordLayout?.setError(binding!!.password.error)
                binding?.passwordLayout?.setErrorEnabled(binding?.password?.error != null)
                // Changing the password can break or restore the match with the repeated one, so
                // that error is refreshed here as well.
                val isEquilPw = isEqualPassword()
                binding?.repeatPasswordLayout?.setError(if (!isEquilPw) getString(R.string
                        .prompt_repeat_password_error) else null)
                binding?.repeatPasswordLayout?.setErrorEnabled(!isEquilPw)
                binding!!.password.error = null
            }
        }

        // Only IME_ACTION_DONE submits the form; other actions return false so the keyboard's
        // default handling goes on.
        binding?.password?.setOnEditorActionListener { _, id, _ ->
            when (id) {
                EditorInfo.IME_ACTION_DONE -> {
                    tryRegister()
                    return@setOnEditorActionListener true
                }
            }
            false
        }

        // Ticking the box hides the agreement error that tryRegister shows, and unticking shows it
        // again.
        binding?.agreeCheckbox?.setOnCheckedChangeListener { _, isChecked ->
            binding?.agreementErrorText?.visibility = if (isChecked) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        binding?.repeatPassword?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val isEquilPw = isEqualPassword()
                binding?.repeatPasswordLayout?.setError(if (!isEquilPw) getString(R.string
                        .prompt_repeat_password_error) else null)
                binding?.repeatPasswordLayout?.setErrorEnabled(!isEquilPw)
                binding!!.repeatPassword.error = null
            }
        }

        binding?.email?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                ValidationUtil.checkEmail(binding!!.email)
                binding?.emailLayout?.setError(binding!!.email.error)
                binding?.emailLayout?.setErrorEnabled(binding!!.email.error != null)
                binding!!.email.error = null
            }
        }

        return binding?.root
    }

    /**
     * Sets up full text with links.
     *
     * @return SpannableString.
     */
    private fun createLinkText(): SpannableString {
        val targetStr = resources.getString(R.string.accept_terms_and_conditions)
        val spanText = SpannableString(targetStr)
        // With no context, the text comes back without links, because the link URIs need a
        // context.
        val noEmptyContext = context ?: return spanText
        val spanWords = mapOf(
                resources.getString(R.string.terms_and_conditions) to MxUrl.termsAndConditionsUri(noEmptyContext),
                resources.getString(R.string.handling_of_personal_information) to MxUrl.handlingOfPersonalInformationUri(noEmptyContext))
        spanWords.forEach { entry ->
            var start = 0
            var end = 0
            // Each key is matched once, so only its first occurrence becomes a link; if nothing
            // matches, start and end stay 0 and the span covers an empty range.
            val pattern = Pattern.compile(entry.key)
            val mat = pattern.matcher(targetStr)
            if (mat.find()) {
                start = mat.start()
                end = mat.end()
            }
            spanText.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(Intent.ACTION_VIEW, entry.value)
                    when {
                        // resolveActivity returns null when no installed app handles the VIEW
                        // intent, and a toast is shown instead of starting it.
                        intent.resolveActivity(noEmptyContext.packageManager) != null -> {
                            startActivity(intent)
                        }
                        else -> {
                            showToast(getString(R.string.no_apps_to_open_web_page))
                        }
                    }
                }

                // Link text is drawn bold in the primary color with no underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(MxApp.context, R.color.colorPrimary)
                    ds.typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
                    ds.isUnderlineText = false
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return spanText
    }

    /**
     * Either side being empty counts as a mismatch, so "abc" and "" give false, while "abc" and
     * "abc" give true.
     */
    private fun isEqualPassword(): Boolean {
        val pw = binding!!.password.text.toString()
        val repeatPw = binding!!.repeatPassword.text.toString()
        return if (pw.isEmpty() || repeatPw.isEmpty()) {
            false
        } else {
            pw == repeatPw
        }
    }

    /**
     * When the activity has no orgInfo or no code, this emits 0 so the registration chain goes on
     * without a join request; otherwise it sends the join with that code.
     */
    private fun joinOrg(): Observable<Long> {
        (activity as? SignUpActivity)?.orgInfo ?: return Observable.just(0)
        val code = (activity as? SignUpActivity)?.code ?: return Observable.just<Long>(0)
        return orm().joinOrganization(code)
    }

    private fun next() {
        (activity as? SignUpActivity)?.let { it.next() }
    }

    /**
     * Checks run in the order agreement, email, repeated password, password, ID, and each failure
     * overwrites focus, so the failing field nearest that end gets focus. For example, if email
     * and password both fail, focus ends on password.
     */
    private fun tryRegister() {
        // チェックボックス未選択
        var cancel = false
        var focus: View? = null
        if (!binding!!.agreeCheckbox.isChecked) {
            focus = binding!!.agreeCheckbox
            cancel = true
            binding?.agreementErrorText?.visibility = View.VISIBLE
        }

        // Emailのバリデーション
        if (!ValidationUtil.checkEmail(binding!!.email)) {
            binding?.emailLayout?.setError(binding!!.email.error)
            binding!!.email.error = null
            focus = binding!!.email
            cancel = true
        }

        // パスワード確認
        if (!isEqualPassword()) {
            binding?.repeatPasswordLayout?.setError(getString(R.string.prompt_repeat_password_error))
            binding?.repeatPassword?.error = null
            focus = binding!!.repeatPassword
            cancel = true
        }

        if (!ValidationUtil.checkPassword(binding!!.password)) {
            binding?.passwordLayout?.setError(binding!!.password.error)
            binding!!.password.error = null
            focus = binding!!.password
            cancel = true
        }

        if (!ValidationUtil.checkUserId(binding!!.userId)) {
            binding?.userIdLayout?.setError(binding!!.userId.error)
            binding!!.userId.error = null
            focus = binding!!.userId
            cancel = true
        }

        if (cancel) {
            // There was an error; don't attempt registration and focus the first
            // form field with an error.
            focus?.requestFocus()
        } else {
            // atId and name both get the entered ID text.
            user.atId = binding!!.userId.text.toString()
            user.name = binding!!.userId.text.toString()
            user.password = binding!!.password.text.toString()
            user.email = binding?.email?.text?.toString() ?: ""

            (activity as? SignUpActivity)?.let { it.showProgress(true) }
            // Each flatMap starts only after the step before emits, so languages are saved after
            // the account exists and the join comes last; any error skips the remaining steps and
            // goes to the error handler, and doAfterTerminate hides the progress indicator on
            // success and on failure.
            am().createUser(user)
                    .flatMap {
                        updateUserLangs()
                    }
                    .flatMap {
                        joinOrg()
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate { (activity as? SignUpActivity)?.let { it.showProgress(false) } }
                    .subscribe({
                        // On success the login counts as explicit, the title changes to profile
                        // setting, and the activity moves to its next step.
                        am().managers().didExplicitLogin()
                        (activity as? SignUpActivity)?.let { it.setTitle(getString(R.string.profile_setting)) }
                        next()
                    }, { throwable ->
                        when (throwable) {
                            is IOException -> {
                                showToast(throwable, getString(R.string.cannot_access_internet))
                            }
                            is HttpException -> {
                                // エラーハンドリング
                                val body = throwable.response()!!.errorBody()!!
                                val error = MxClient.error(body)
                                // パスワードエラーのハンドリング
                                if (!TextUtils.isEmpty(error["password.error"])) {
                                    // Server messages are applied in the order password, email,
                                    // ID, and each one requests focus, so the last non-empty one
                                    // ends up focused.
                                    binding?.passwordLayout?.setError(error["password.error"])
                                    binding?.password?.requestFocus()
                                }
                                // メールアドレスのハンドリング
                                if (!TextUtils.isEmpty(error["email.error"])) {
                                    binding?.emailLayout?.setError(error["email.error"])
                                    binding?.email?.requestFocus()
                                }

                                // IDのハンドリング
                                if (!TextUtils.isEmpty(error["atId.error"])) {
                                    binding?.userIdLayout?.setError(error["atId.error"])
                                    binding?.userId?.requestFocus()
                                }

                                (activity as? SignUpActivity)?.let {
                                    it.fireBase?.let {
                                        // The error map is logged only when the activity exists
                                        // and has a non-null fireBase.
                                        LogUtil.signUpError(it, this.javaClass.simpleName, error)
                                    }
                                }
                            }
                            else -> {
                                // Any error that is neither a network IOException nor an HTTP
                                // error gets the generic error display.
                                showError(throwable, "Error", "")
                            }
                        }
                    })
                    .disposeBy(bag)
        }
    }

    /**
     * Turns the device languages into a ranked list starting at priority 1 and saves it. No device
     * language gives eng 1 and jpn 2. A single eng gives eng 1 and jpn 2, while a single other
     * language such as fra gives fra 1 and eng 2.
     */
    private fun updateUserLangs(): Observable<Int> {
        val langManager = LangManager.get()
        val langs = langManager.getDeviceLangs(MxApp.context)
        val userLangs: ArrayList<UserLang> = ArrayList()
        when {
            langs.isEmpty() -> {
                userLangs.add(UserLang(langManager.getLangByCode("eng"), 1))
                userLangs.add(UserLang(langManager.getLangByCode("jpn"), 2))
            }
            langs.size == 1 -> {
                if (langs[0].code == "eng") {
                    userLangs.add(UserLang(langs[0], 1))
                    userLangs.add(UserLang(langManager.getLangByCode("jpn"), 2))
                } else {
                    userLangs.add(UserLang(langs[0], 1))
                    userLangs.add(UserLang(langManager.getLangByCode("eng"), 2))
                }
            }
            else -> {
                // Several device languages keep their order, and each takes its index plus one as
                // priority, so the first gets 1.
                langs.forEachIndexed { index, lang -> userLangs.add(UserLang(lang, index + 1)) }
            }
        }

        return um().setUserLangs(userLangs)
    }

    companion object {
        /**
         * Creates a fresh instance; restored state comes only through the Bundle passed to
         * onCreate.
         */
        fun get(): SignUpIdFragment {
            return SignUpIdFragment()
        }
    }
}

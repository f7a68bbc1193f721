/*
 * Profile step of sign-up, where the user sets a display name, a self introduction and an icon.
 * onCreateView wires the validation, counter and click listeners, and onStart fills the fields
 * from the current user each time the page starts. tryUpdate validates locally and sends the
 * edited user; on success it moves on through the hosting SignUpActivity. Icon changes go through
 * CropImageActivity and are uploaded in onActivityResult. Every request shows the activity's
 * progress until it ends and is disposed with bag.
 */
package com.ralvomex.view.account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.FragmentSignUpProfileBinding
import com.ralvomex.models.account.User
import com.ralvomex.models.account.ValidationUtil
import com.ralvomex.service.MxClient
import com.ralvomex.view.CropImageActivity
import com.ralvomex.view.util.MxFragment
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.IOException
import retrofit2.HttpException

/**
 * Profile page of the sign-up flow
 */
class SignUpProfileFragment : MxFragment() {

    /**
     * Null until onCreateView runs; tryUpdate and the listeners dereference it with !!, so they
     * rely on the view having been created.
     */
    var binding: FragmentSignUpProfileBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_profile, container, false)

        binding?.skip?.setOnClickListener {
            next()
        }

        // The icon and its caption both start cropping with the same request code, so
        // onActivityResult handles either tap.
        binding?.icon?.setOnClickListener {
            val intent = Intent(context, CropImageActivity::class.java)
            intent.putExtra("IMAGE_TYPE_KEY", CropImageActivity.IMAGE_TYPE_ICON)
            startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE)
        }

        binding?.iconText?.setOnClickListener {
            val intent = Intent(context, CropImageActivity::class.java)
            intent.putExtra("IMAGE_TYPE_KEY", CropImageActivity.IMAGE_TYPE_ICON)
            startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE)
        }

        // Validates only when the field loses focus. The error that ValidationUtil leaves on the
        // field is moved to the enclosing layout, and the field's own error is cleared.
        binding?.userName?.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                ValidationUtil.checkUserName(binding!!.userName)
                binding?.userNameLayout?.error = binding!!.userName.error
                binding?.userName?.error = null
            }
        }

        binding?.introduction?.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                ValidationUtil.checkSelfIntroduction(binding!!.introduction)
                binding?.introductionLayout?.error = binding!!.introduction.error
                binding?.introduction?.error = null
            }
        }

        binding?.introduction?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Shows the length against 255, for example 12 characters gives "12/255". The counter
            // turns red whenever checkSelfIntroduction fails.
            override fun afterTextChanged(p0: Editable?) {
                p0?.let {
                    binding?.introductionCount?.text = it.toString().length.toString() + "/255"
                    if (ValidationUtil.checkSelfIntroduction(binding!!.introduction)) {
                        binding?.introductionCount?.setTextColor(ContextCompat.getColor(context!!, R.color.colorBlack))
                    } else {
                        binding?.introductionCount?.setTextColor(ContextCompat.getColor(context!!, R.color.colorRed))
                    }
                }
            }
        })

        binding?.updateButton?.setOnClickListener { tryUpdate() }
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the fields are refilled from the loaded user. Load errors are
        // ignored and the fields keep their text.
        am().getUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ user ->
                    im().loadIcon(binding?.icon, user.icon)
                    val member = orm().currentOrgMember
                    // With no saved name, the current organisation member's display name is
                    // offered as the default.
                    if (user.name.isEmpty()) {
                        binding?.userName?.setText(member.member()?.displayName)
                    } else {
                        binding?.userName?.setText(user.name)
                    }
                    binding?.introduction?.setText(user.introduction)
                }, {

                }).disposeBy(bag)
    }

    /**
     * Runs both checks before stopping, so every failing field shows its error. The user name is
     * checked last, so it takes focus when both fail.
     */
    private fun tryUpdate() {
        val binding = binding!!
        var focus: View? = null
        var cancel = false

        if (!ValidationUtil.checkSelfIntroduction(binding.introduction)) {
            binding.introductionLayout?.error = binding.introduction.error
            binding.introduction.error = null
            focus = binding.introduction
            cancel = true
        }

        if (!ValidationUtil.checkUserName(binding.userName)) {
            binding.userNameLayout?.error = binding.userName.error
            binding.userName.error = null
            focus = binding.userName
            cancel = true
        }

        if (cancel) {
            focus?.requestFocus()
            return
        }

        // update
        val user = User(am().getCurrentUser())
        user.name = binding.userName.text?.toString() ?: ""
        user.introduction = binding.introduction.text?.toString() ?: ""
        (activity as? SignUpActivity)?.showProgress(true)
        // doAfterTerminate hides the progress after both success and failure.
        um().updateUser(user)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    (activity as? SignUpActivity)?.showProgress(false)
                }
                .subscribe({
                    next()
                }, { e ->
                    if (e is IOException) {
                        showToast(e, getString(R.string.cannot_access_internet))
                    } else if (e is HttpException) {
                        val body = e.response()!!.errorBody()!!
                        // Server validation messages are read by key and shown on the matching
                        // layout. Name is handled second, so it keeps focus when both keys are
                        // present.
                        val messages = MxClient.error(body)
                        if (!TextUtils.isEmpty(messages["introduction.error"])) {
                            this.binding?.introductionLayout?.error = messages["introduction.error"]
                            this.binding?.introduction?.requestFocus()
                        }
                        if (!TextUtils.isEmpty(messages["name.error"])) {
                            this.binding?.userNameLayout?.error = messages["name.error"]
                            this.binding?.userName?.requestFocus()
                        }
                    }
                })
                .disposeBy(bag)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when (requestCode) {
            REQUEST_CODE_CROP_IMAGE -> {
                // A cancelled crop, or a result without an image URI, leaves the icon unchanged.
                if (resultCode != Activity.RESULT_OK) {
                    return
                }
                val url = intent?.getParcelableExtra<Uri?>("IMAGE_URI_KEY") ?: return

                (activity as? SignUpActivity)?.showProgress(true)
                um().changeIcon(url)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doAfterTerminate {
                            (activity as? SignUpActivity)?.showProgress(false)
                        }
                        .subscribe({ user ->
                            im().loadIcon(binding?.icon, user.icon)
                        }, { e ->
                            showToast(e, getString(R.string.couldnt_update_icon))
                        })
                        .disposeBy(bag)
            }
        }
    }

    /**
     * Does nothing if the page is not hosted by SignUpActivity.
     */
    private fun next() {
        (activity as? SignUpActivity)?.next()
    }

    companion object {
        var REQUEST_CODE_CROP_IMAGE = 1

        /**
         * Returns a new instance on each call, so each getItem call from the pager creates a fresh
         * fragment.
         */
        fun get(): SignUpProfileFragment {
            return SignUpProfileFragment()
        }
    }
}

/*
 * Shows the loading screen with login, sign-up, Google sign-up and password-reset buttons, and
 * runs the startup work at each start. onStart posts user and language loading to a single-thread
 * executor, then chains a version refresh into an automatic login. An outdated app goes to
 * UpdateActivity and a successful login goes to MainActivity, while any failure just clears the
 * loading state so the buttons can be used. Subscriptions go into bag, which onStop disposes, and
 * the companion keeps one lazily made instance that onDestroy releases.
 */
package com.ralvomex.view.initial

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.databinding.FragmentLoadingBinding
import com.ralvomex.managers.AccountManager
import com.ralvomex.managers.LangManager
import com.ralvomex.view.account.LoginActivity
import com.ralvomex.view.account.SignUpActivity
import com.ralvomex.view.main.MainActivity
import com.ralvomex.view.update.UpdateActivity
import com.ralvomex.view.util.DisposeBag
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.Executors

class LoadingFragment : Fragment() {
    private lateinit var binding: FragmentLoadingBinding

    val executor = Executors.newSingleThreadExecutor()
    val bag = DisposeBag()

    internal fun checkVersion(): Boolean {
        if (AccountManager.get().getCurrentVersion() < AccountManager.get().getRequiredVersion()) {
            // The activity is captured before finish so the same reference can still launch
            // UpdateActivity afterwards.
            val activity = activity
            activity?.finish()

            val intent = Intent(context, UpdateActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            activity?.startActivity(intent)
            return true
        }
        return false
    }

    internal fun openMain() {
        val intent = Intent(MxApp.context, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)

        // Reached only on a successful login from onStart, after the intent is issued.
        AccountManager.get().managers().didAutoLogin()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_loading, container, false)

        binding.loginButton.setOnClickListener { v ->
            val intent = Intent(context, LoginActivity::class.java)
            context?.startActivity(intent)
        }

        binding.registerButton.setOnClickListener { v ->
            val intent = Intent(context, SignUpActivity::class.java)
            context?.startActivity(intent)
        }

        binding.registerUsingGoogleButton.setOnClickListener { v ->
            val intent = Intent(context, SignUpActivity::class.java)
            intent.putExtra(SignUpActivity.CREATE_WITH_GOOGLE_KEY, true)
            context?.startActivity(intent)
        }

        binding.resetPasswordButton.setOnClickListener { v ->
            val context = context ?: return@setOnClickListener
            val resetUrl = context.resources?.getString(R.string.reset_password_url)
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = android.net.Uri.parse(resetUrl)
            // resolveActivity returns null when no installed app handles the URL, so a toast is
            // shown instead of startActivity throwing.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            } else {
                Toast.makeText(context, R.string.no_apps_to_open_web_page, Toast.LENGTH_SHORT).show()
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        binding.setLoading(true)

        // Loading runs off the main thread; the single-thread executor keeps repeated starts in
        // order.
        executor.execute {
            binding.setMessage("Loading data...")

            AccountManager.get().loadUser()
            LangManager.get().load()
            LangManager.get().reloadLangs()

            AccountManager.get().updateVersions()
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { if (checkVersion()) throw Exception() }
                    .flatMap { AccountManager.get().tryLongin() }
                    .subscribe({ openMain() }, { binding.setLoading(false) })
                    .disposeBy(bag)
        }
    }

    override fun onStop() {
        super.onStop()
        bag.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        executor.shutdown()
        // The shared slot is cleared only if it still points at this fragment, so the next get()
        // makes a fresh one.
        if (instance === this) instance = null
    }

    companion object {
        var instance: LoadingFragment? = null
            get() {
                if(field == null) field = LoadingFragment()
                return field
            }

        fun get(): LoadingFragment {
            return instance!!
        }
    }
}

/*
 * Shows a class's configuration as three switches and sends the edited values back to the server.
 * onCreate restores saved state and reads the class id from the arguments, onCreateView inflates a
 * data-bound layout and wires the switches and the action button, and onStart starts load, which
 * fetches the class and fills the binding. The switches change only classConfig, a copy of the
 * fetched config, while binding.original keeps the fetched config. Each switch change rebuilds
 * TotalClassConfig from the school config and the edited class config, and done sends the copy
 * with updateClassConfig.
 */
package com.ralvomex.view.mxClass

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import com.github.dalvovel.pikkel.Pikkel
import com.github.dalvovel.pikkel.PikkelDelegate
import com.ralvomex.R
import com.ralvomex.databinding.FragmentClassConfigBinding
import com.ralvomex.models.school.ClassConfig
import com.ralvomex.models.school.ClassInfo
import com.ralvomex.models.school.MxClass
import com.ralvomex.models.school.TotalClassConfig
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers

class ClassConfigFragment : BrowserContent(), Pikkel by PikkelDelegate() {

    var classId: Long = MxClass.INVALID_ID

    /**
     * Held through the Pikkel state delegate, so saveInstanceState and restoreInstanceState carry
     * user edits across recreation.
     */
    var classConfig: ClassConfig? by state(null)

    var classInfo: ClassInfo? = null

    var binding: FragmentClassConfigBinding? = null

    private val listener = object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
            // Before load has produced a config, classConfig is null and the toggle changes
            // nothing.
            when (button?.id) {
                R.id.switch_enable_class_threads -> {
                    classConfig?.enableClassThreads = isChecked
                }
                R.id.switch_enable_class_admin_threads -> {
                    classConfig?.enableClassAdminThreads = isChecked
                }
                R.id.switch_allow_leave_class -> {
                    classConfig?.allowLeaveClass = isChecked
                }
            }
            // Setting the variable again makes the binding re-evaluate the expressions that read
            // the changed fields.
            binding?.classConfig = classConfig
            val schoolConfig = classInfo?.schoolConfig
            // A local copy of the mutable property allows the smart cast in the null check below.
            val classConfig = classConfig
            if (schoolConfig != null && classConfig != null) {
                binding?.totalConfig = TotalClassConfig(schoolConfig, classConfig)
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        restoreInstanceState(bundle)
        classId = arguments?.getLong(ARG_CLASS_ID, MxClass.INVALID_ID) ?: MxClass.INVALID_ID
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        // Without a valid id there is nothing to edit, so the screen closes and returns no view.
        if (classId == MxClass.INVALID_ID) {
            browser?.onBackPressed()
            return null
        }
        // On first creation classInfo is still null, so the title stays empty until load sets it.
        browser?.setTitle(classInfo?.clazz?.name ?: "")
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_class_config, container, false)
        binding?.classConfig = classConfig
        binding?.schoolConfig = classInfo?.schoolConfig
        binding?.original = classInfo?.classConfig
        binding?.clazz = classInfo?.clazz
        binding?.switchEnableClassThreads?.setOnCheckedChangeListener(listener)
        binding?.switchEnableClassAdminThreads?.setOnCheckedChangeListener(listener)
        binding?.switchAllowLeaveClass?.setOnCheckedChangeListener(listener)
        binding?.fab?.setOnClickListener { done() }
        return binding?.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        load()
    }

    private fun done() {
        val classConfig = classConfig
        // Reached when the button is pressed before a config has loaded.
        if (classConfig == null) {
            showToast("Error")
            browser?.onBackPressed()
            return
        }
        browser?.setLoading(true)
        scm()
                .updateClassConfig(classId, classConfig)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { browser?.setLoading(false) }
                .subscribe({
                    browser?.onBackPressed()
                }, {
                    showToast(it, getString(R.string.couldnt_update_the_settings))
                })
                .disposeBy(bag)
    }

    private fun load() {
        // Skips refetching when onStart runs again and the class is already bound.
        if (binding?.clazz != null) return
        // getAndSet returns the previous flag, so a second call while a request is in flight
        // returns at once.
        if (loading.getAndSet(true)) return

        browser?.setLoading(true)
        scm()
                .getClass(classId)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    browser?.setLoading(false)
                    // Cleared even on failure so that the next onStart can retry.
                    loading.set(false)
                }
                .subscribe({
                    browser?.title = it.clazz.name
                    // Keeps edits restored from saved state and copies the fetched config only
                    // when none exist, so the switches never change the object held as original.
                    if (classConfig == null) classConfig = it.classConfig?.copy()
                    classInfo = it
                    binding?.clazz = classInfo?.clazz
                    binding?.original = classInfo?.classConfig
                    binding?.schoolConfig = classInfo?.schoolConfig
                    binding?.classConfig = classConfig
                    val schoolConfig = classInfo?.schoolConfig
                    val classConfig = classConfig
                    if (schoolConfig != null && classConfig != null) {
                        binding?.totalConfig = TotalClassConfig(schoolConfig, classConfig)
                    }
                }, {
                    showToast(it, getString(R.string.couldnt_get_the_class))
                })
                .disposeBy(bag)
    }

    companion object {

        var ARG_CLASS_ID = "arg_class_id"
            private set

        /**
         * For example, ClassConfigFragment[42] returns a new fragment whose arguments hold 42
         * under ARG_CLASS_ID.
         */
        operator fun get(classId: Long): BrowserContent = ClassConfigFragment().apply {
            arguments = Bundle().apply { putLong(ARG_CLASS_ID, classId) }
        }

    }

}

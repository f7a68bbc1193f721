/*
 * Shows a dialog that collects an id and a code and, when the type argument is 7, tries to join a
 * school with them through scm(). onCreate reads and checks the type. onCreateDialog inflates the
 * layout and wires the done button to done(), which validates the fields and then calls trySchool.
 * The joined id goes to success(), which prefers an InputCodeDialogResultReceiver target and
 * otherwise asks a BrowserContent target's browser to open the school.
 */
package com.ralvomex.view.mxClass

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.ralvomex.R
import com.ralvomex.databinding.DialogFragmentInputCodeBinding
import com.ralvomex.models.school.School
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.MxDialogFragment
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers

class InputCodeDialogFragment : MxDialogFragment() {
	/**
	 * Replaced in onCreate from ARG_TYPE. Only 7 and 8 are kept; any other value dismisses the
	 * dialog.
	 */
	var type: Int = 8
	var binding: DialogFragmentInputCodeBinding? = null

	private fun done() {
		var error = false
		// All checks run before the early return, so every failing field gets its error at once. A
		// missing id text puts the required error on the code field.
		val codeId = binding?.codeId?.text?.toString() ?: run {
			binding?.code?.error = getString(R.string.required)
			error = true
			null
		}
		val code = binding?.code?.text?.toString()
		if (code == null || TextUtils.isEmpty(code)) {
			binding?.code?.error = getString(R.string.required)
			error = true
		}
		// A parse failure, such as an id of "12a", sets wrong_code and yields 0. A null id also
		// yields 0, but it was already flagged above.
		val validCodeId: Long =
			try { codeId?.toLong() ?: 0L } catch (e: Exception) { binding?.code?.error = getString(R.string.wrong_code); error = true; 0L }
		if (error) return

		if (isForSchool()) {
			trySchool(validCodeId, code ?: "")
		}
	}

	private fun trySchool(schoolId: Long, code: String) {
		binding?.loading = true
		// doFinally clears loading after both success and error. On success, the dialog is
		// dismissed and the emitted id is passed to success().
		scm().joinSchoolByCode(schoolId, code)
			.observeOn(AndroidSchedulers.mainThread())
			.doFinally { binding?.loading = false }
			.subscribe(
				{ dismiss(); success(it) },
				{ binding?.code?.error = getString(R.string.school_not_found) })
			.disposeBy(bag)
	}

	private fun isForSchool(): Boolean {
		return type == 7
	}

	private fun tryClass(code: String) {}

	private fun success(schoolId: Long) {
		(targetFragment as? InputCodeDialogResultReceiver)?.onJoniSchool(schoolId)
			?: (targetFragment as? BrowserContent)?.browser?.openSchool(schoolId)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Missing arguments or a missing key give -1, which fails the check below.
		type = arguments?.getInt(ARG_TYPE, -1) ?: -1
		if (type != 7 && type != 8) {
			dismiss() }
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val context = context!!
		val builder = AlertDialog.Builder(context)
		binding =
			DataBindingUtil.inflate(
					LayoutInflater.from(context), R.layout.dialog_fragment_input_code, null, false)
		builder.setView(binding?.root)
		// The id field is prefilled from arguments only on first creation, not when
		// savedInstanceState is present.
		if (savedInstanceState == null) {
			val schoolId = arguments?.getLong(ARG_SCHOOL_ID, School.INVALID_ID) ?: School.INVALID_ID
			if (schoolId != School.INVALID_ID) { binding?.codeId?.setText(schoolId.toString()) }
		}
		binding?.buttonDone?.setOnClickListener { done() }
		return builder.create()
	}

	companion object {
		const val ARG_TYPE = "arg_type"
		const val ARG_SCHOOL_ID = "arg_schoolId"

		fun newInstance(targetFragment: Fragment, requestCode: Int, type: Int): InputCodeDialogFragment {
			return InputCodeDialogFragment().apply {
				setTargetFragment(targetFragment, requestCode)
				arguments = Bundle().apply { putInt(ARG_TYPE, type) }
			}
		}

		fun newInstance(targetFragment: Fragment, requestCode: Int, type: Int, schoolId: Long): InputCodeDialogFragment {
			return InputCodeDialogFragment().apply {
				setTargetFragment(targetFragment, requestCode)
				arguments = Bundle().apply { putInt(ARG_TYPE, type); putLong(ARG_SCHOOL_ID, schoolId) }
			}
		}
	}
}

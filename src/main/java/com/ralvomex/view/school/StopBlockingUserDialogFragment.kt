/*
 * Shows a confirmation dialog that unblocks a school member by setting their role back to MEMBER.
 * newInstance stores the title and the member in the arguments and sets the calling fragment as
 * target. onCreate reads the member back and closes the dialog if it is absent or invalid. The
 * positive button then calls updateRole on the target, and onStop dismisses the dialog.
 */
package com.ralvomex.view.school

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.ralvomex.R
import com.ralvomex.databinding.DialogUpdateRoleBinding
import com.ralvomex.models.organization.UserAndMember
import com.ralvomex.models.school.UserType
import com.ralvomex.view.util.MxDialogFragment
import com.ralvomex.view.util.MxFragment

class StopBlockingUserDialogFragment : MxDialogFragment() {
    var targetUser: UserAndMember? = null
    var binding: DialogUpdateRoleBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        targetUser = arguments?.getSerializable(ARG_USER) as? UserAndMember
        // The `!= true` check covers both a missing or wrongly typed argument (null) and a user
        // whose isValid() returns false.
        if (targetUser?.isValid() != true) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val title = arguments?.getString(ARG_TITLE)

        val context = this.context!!
        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .setPositiveButton(getString(R.string.stop_blocking)) { _, _ ->
                (targetFragment as? SchoolMembersFragment)
                    ?.run {
                        // return@run leaves only this lambda, so with no user nothing is updated,
                        // but the button still closes the dialog.
                        val target = targetUser ?: return@run
                        updateRole(target, UserType.MEMBER)
                    }
            }

        return builder.create()
    }

    override fun onStop() {
        super.onStop()

        // Closing on every stop means the dialog never outlives its screen; the state-loss variant
        // avoids failing when state has already been saved.
        dismissAllowingStateLoss()
    }

    companion object {
        private const val ARG_TITLE = "title"
        var ARG_USER = "user"
            private set

        /**
         * The target is typed as MxFragment, but the positive button acts only when it is a
         * SchoolMembersFragment.
         */
        fun newInstance(
            targetFragment: MxFragment,
            requestCode: Int,
            member: UserAndMember,
            title: String
        ) = StopBlockingUserDialogFragment().apply {
            setTargetFragment(targetFragment, requestCode)
            arguments = Bundle()
                .apply {
                    putString(ARG_TITLE, title)
                    putSerializable(ARG_USER, member)
                }
        }
    }
}

/*
 * Asks the user to confirm blocking a member, then tells the target SchoolMembersFragment to set
 * that member's role to BLOCKED. The member is stored as a serializable argument in newInstance
 * and read back in onCreate before the dialog is built.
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

class BlockUserDialogFragment : MxDialogFragment() {
    var binding: DialogUpdateRoleBinding? = null

    companion object {
        val ARG_USER = "user"

        fun newInstance(
            targetFragment: MxFragment,
            requestCode: Int,
            user: UserAndMember
        ): BlockUserDialogFragment = BlockUserDialogFragment().apply {
            setTargetFragment(targetFragment, requestCode)
            val args = Bundle()
            args.putSerializable(ARG_USER, user)
            arguments = args
        }
    }

    var targetUser: UserAndMember? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // as? yields null when the argument is missing or is not a UserAndMember, instead of
        // throwing.
        targetUser = arguments?.getSerializable(ARG_USER) as? UserAndMember
        // A null member or a failed isValid check both close the dialog; a null validity result
        // counts as invalid.
        if (targetUser == null || !(targetUser?.isValid() ?: false)) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(context!!)
        builder.setTitle(getString(R.string.start_blocking_user, targetUser?.name))
        builder.setNegativeButton(R.string.cancel) { _, _ -> }
        // The role change happens only when the target is a SchoolMembersFragment and a member was
        // read. Otherwise the button just closes the dialog.
        builder.setPositiveButton(getString(R.string.block)) { _, _ ->
            (targetFragment as? SchoolMembersFragment)?.let { targetFragment ->
                targetUser?.let { targetUser ->
                    targetFragment.updateRole(targetUser, UserType.BLOCKED)
                }
            }
        }
        return builder.create()
    }

    /**
     * Closing on stop means the dialog never comes back after the screen is left or recreated. The
     * state-loss variant still works after the instance state has been saved.
     */
    override fun onStop() {
        super.onStop()
        dismissAllowingStateLoss()
    }
}

/*
 * Lets the current user pick a new role for another member. It shows the member's icon and name
 * beside a spinner of roles. Every argument comes from newInstance, and onCreate closes the dialog
 * if any of them is missing. onCreateDialog fills the spinner with the roles that myRole may
 * grant, minus targetRole. The update button runs onUpdate, which passes the chosen role to the
 * target fragment's updateRole.
 */
package com.ralvomex.view.school

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.DialogUpdateRoleBinding
import com.ralvomex.models.organization.UserAndMember
import com.ralvomex.models.school.UserType
import com.ralvomex.view.util.MxDialogFragment
import com.ralvomex.view.util.MxFragment

class UpdateRoleDialogFragment : MxDialogFragment() {
    var targetUser: UserAndMember? = null
    var myRole: UserType? = null
    var targetRole: UserType? = null

    var binding: DialogUpdateRoleBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        targetUser = arguments?.getSerializable(ARG_USER) as? UserAndMember
        myRole = arguments?.getSerializable(ARG_MY_ROLE) as? UserType
        targetRole = arguments?.getSerializable(ARG_TARGET_ROLE) as? UserType

        // The user must be present and valid, and both roles must deserialize as UserType.
        if (targetUser?.isValid() != true ||
            myRole == null ||
            targetRole == null)
            dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = this.context!!
        val builder = AlertDialog.Builder(context)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_update_role, null, false
        )
        builder.setView(binding?.root)

        binding?.updateButton?.setOnClickListener { onUpdate() }

        im().loadIcon(binding?.userIcon, targetUser?.user())

        binding?.userName?.setText(targetUser?.name)

        val userTypes = mutableListOf<UserType>()
        // Only OWNER and ADMIN get choices, and an ADMIN cannot grant OWNER. For example, myRole
        // ADMIN with targetRole MODERATOR gives [ADMIN, MODERATOR, MEMBER], and the next step
        // turns that into [ADMIN, MEMBER]. Any other myRole leaves the list empty.
        when (myRole) {
            UserType.OWNER -> {
                userTypes.add(UserType.OWNER)
                userTypes.add(UserType.ADMIN)
                userTypes.add(UserType.MODERATOR)
                userTypes.add(UserType.MEMBER)
            }
            UserType.ADMIN -> {
                userTypes.add(UserType.ADMIN)
                userTypes.add(UserType.MODERATOR)
                userTypes.add(UserType.MEMBER)
            }
            else -> {}
        }

        // This drops the role the member already holds, so the only choices are real changes. If
        // targetRole is not in the list, the list stays the same.
        userTypes.remove(targetRole)

        // With an empty list the spinner has no selection, so onUpdate returns without doing
        // anything.
        val adapter = ArrayAdapter(activity!!, android.R.layout.simple_spinner_dropdown_item, userTypes)
        binding?.spinnerUserType?.adapter = adapter

        return builder.create()
    }

    override fun onStop() {
        super.onStop()

        // Closing on every stop means the dialog is not restored after the app goes to the
        // background.
        dismissAllowingStateLoss()
    }

    /**
     * If the target is not a SchoolMembersFragment or no role is selected, this returns early and
     * the dialog stays open. Otherwise it closes the dialog, even when targetUser is null and no
     * update is made.
     */
    fun onUpdate() {
        val target = targetFragment
        if (target !is SchoolMembersFragment) return

        val role = binding
            ?.spinnerUserType
            ?.selectedItem
            ?.let { it as? UserType }
            ?: return
        targetUser?.run { target.updateRole(this, role) }
        dismiss()
    }

    companion object {
        var ARG_USER = "user"
            private set
        var ARG_MY_ROLE = "myRole"
            private set
        var ARG_TARGET_ROLE = "targetRole"
            private set

        /**
         * The requestCode is stored only through setTargetFragment. The dialog reports back by
         * calling updateRole directly, not through a result.
         */
        fun newInstance(
            targetFragment: MxFragment,
            requestCode: Int,
            user: UserAndMember,
            myRole: UserType,
            targetRole: UserType
        ) = UpdateRoleDialogFragment().apply {
            setTargetFragment(targetFragment, requestCode)
            arguments = Bundle()
                .apply {
                    putSerializable(ARG_USER, user)
                    putSerializable(ARG_MY_ROLE, myRole)
                    putSerializable(ARG_TARGET_ROLE, targetRole)
                }
        }
    }
}

/*
 * Asks for confirmation before removing a school member. The member and the title arrive as
 * arguments from newInstance. The positive button passes the member to the target fragment's kick,
 * but only when that target is a SchoolMembersFragment.
 */
package com.ralvomex.view.school

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.ralvomex.R
import com.ralvomex.databinding.DialogUpdateRoleBinding
import com.ralvomex.models.organization.UserAndMember
import com.ralvomex.view.util.MxDialogFragment
import com.ralvomex.view.util.MxFragment

class KickUserDialogFragment : MxDialogFragment() {

    var targetUser: UserAndMember? = null

    var binding: DialogUpdateRoleBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        targetUser = arguments?.getSerializable(ARG_USER) as? UserAndMember

        // A missing or invalid member closes the dialog before it is shown.
        if (targetUser?.isValid() != true) {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val title = arguments?.getString("title")

        val builder = AlertDialog.Builder(context!!)
        builder.setTitle(title)

        builder.setNegativeButton(R.string.cancel) { dialogInterface: DialogInterface, i: Int ->
            // nothing
        }

        builder.setPositiveButton(getString(R.string.kick)) { dialogInterface: DialogInterface, i: Int ->

            val target = targetFragment
            // With any other target, or with none, the kick button only closes the dialog.
            if (target is SchoolMembersFragment)
            {
                targetUser?.let {
                    target.kick(it)
                }

            }
        }

        return builder.create()
    }

    /**
     * The dialog is not kept once the app goes to the background. State loss is allowed because
     * onStop can run after state is saved.
     */
    override fun onStop() {
        super.onStop()
        dismissAllowingStateLoss()
    }

    companion object {
        val ARG_USER = "user"

        fun newInstance(targetFragment: MxFragment, request: Int, member: UserAndMember, title: String): KickUserDialogFragment {
            val frg = KickUserDialogFragment()
            frg.setTargetFragment(targetFragment, request)

            val b = Bundle()
            b.putString("title", title)
            b.putSerializable(ARG_USER, member)
            frg.arguments = b

            return frg
        }
    }
}

/*
 * Shows a school's or class's members in a sectioned list, one section per role plus blocked users
 * and a trailing loader row. Row counts, headers and view holders all key off the Sections raw
 * values, and the member lists come from the `members` field. Binding the loader row asks the
 * fragment to load older members. Who may open a member's details or option menu depends on
 * `myRole`, `classRole` and the fragment's premium and school/class flags. Menu choices open
 * block, unblock, kick or role dialogs with the fragment as target.
 */
package com.ralvomex.view.school

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ralvomex.R
import com.ralvomex.databinding.CardViewLoadingBinding
import com.ralvomex.databinding.CardViewOrgMemberBinding
import com.ralvomex.databinding.CardViewTextBinding
import com.ralvomex.databinding.HeaderViewBinding
import com.ralvomex.models.school.MemberInfo
import com.ralvomex.models.school.UserType
import com.ralvomex.view.util.SectionAdapter

class MembersAdapter(
        val fragment: SchoolMembersFragment
): SectionAdapter<MembersAdapter.ViewHolder>() {

    /**
     * rawValue is the section index used in every section comparison below, so the enum order is
     * the section order and `values().size` (6) is the section count.
     */
    enum class Sections(val rawValue: Int) {
        OWNER(0),
        ADMIN(1),
        MODERATOR(2),
        MEMBER(3),
        BLOCKED(4),
        LOADER(5);
    }

    class ViewHolder(var binding: ViewDataBinding): RecyclerView.ViewHolder(binding.root)

    /**
     * Reloads the loader section only when the value actually changes, so setting the same value
     * twice does no work.
     */
    var hasLoader = false
        set(value) {
            if (field != value) {
                field = value
                reloadSection(Sections.LOADER.rawValue)
            }
        }

    /**
     * Consulted only for class lists, to decide whether an admin viewer opens the class-member
     * screen or the plain user profile.
     */
    var classRole = UserType.GUEST
    /**
     * The viewer's own role, which gates the option menu, the admin click path and the roles
     * offered in the update-role dialog.
     */
    var myRole = UserType.GUEST

    /**
     * Holds one list per role section plus blocked users, and each is indexed by the row position
     * within its section.
     */
    var members = Members()

    override fun getItemCountInSection(section: Int): Int {
        if (section == Sections.OWNER.rawValue) {
            return members.owners.size
        } else if (section == Sections.ADMIN.rawValue) {
            return members.admins.size
        } else if (section == Sections.MODERATOR.rawValue) {
            return members.moderators.size
        } else if (section == Sections.MEMBER.rawValue) {
            // When the viewer may not see other members, this section shows no member rows: guests
            // and plain members get one notice row and any other role gets none, which also hides
            // the header.
            return if (fragment.canViewOtherMembers()) {
                members.members.size
            } else {
                // Guests and plain members get a single notice card instead of the member list
                val type = fragment.userType.value ?: UserType.GUEST
                if (type == UserType.GUEST || type == UserType.MEMBER) 1 else 0
            }
        } else if (section == Sections.BLOCKED.rawValue) {
            return members.blocked.size
        } else if (section == Sections.LOADER.rawValue) {
            return if (hasLoader) 1 else 0
        }
        // Unknown section indexes have no rows.
        return 0
    }

    override fun getSectionCount(): Int
        = Sections.values().size

    /**
     * A header appears only above a non-empty section, and the loader never gets one; a guest
     * still sees a MEMBER header because its notice row counts as one item.
     */
    override fun hasHeader(section: Int) =
            if (section == Sections.LOADER.rawValue) false else getItemCountInSection(section) > 0

    /**
     * Every header uses the same icon and no "show more"; the loader has no header, so no title is
     * set for it.
     */
    override fun updateSectionHeader(binding: HeaderViewBinding, section: Int) {
        binding.showMore = false
        binding.icon.setImageResource(R.drawable.ic_account_circle_black_24dp)
        if (section == Sections.OWNER.rawValue) {
            binding.titleText.text = UserType.OWNER.toString()
        } else if (section == Sections.ADMIN.rawValue) {
            binding.titleText.text = UserType.ADMIN.toString()
        } else if (section == Sections.MODERATOR.rawValue) {
            binding.titleText.text = UserType.MODERATOR.toString()
        } else if (section == Sections.MEMBER.rawValue) {
            binding.titleText.text = UserType.MEMBER.toString()
        } else if (section == Sections.BLOCKED.rawValue) {
            binding.titleText.text = UserType.BLOCKED.toString()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, section: Int, position: Int) {
        val binding: ViewDataBinding = holder.binding
        // The concrete binding type, chosen in onCreateRowViewHolder, decides what the row shows,
        // so the loader and notice rows need no section lookup.
        if (binding is CardViewLoadingBinding) {
            // Binding the loader row is the paging trigger: scrolling it into view requests older
            // members.
            fragment.loadOlder()
        } else if (binding is CardViewTextBinding) {
            binding.text.text = fragment.getString(R.string.member_section_is_not_open_to_the_public)
            // Clears the card background and elevation so the notice reads as flat text rather
            // than a member card.
            binding.cardView.setCardBackgroundColor(null)
            binding.cardView.cardElevation = 0f
        } else if (binding is CardViewOrgMemberBinding) {
            binding.org = fragment.org
            binding.active = true

            // Stays null if the section matches none of the role lists; icon, click and menu code
            // all tolerate a null member.
            var member: MemberInfo? = null
            if (section == Sections.OWNER.rawValue) {
                member = members.owners[position]
            } else if (section == Sections.ADMIN.rawValue) {
                member = members.admins[position]
            } else if (section == Sections.MODERATOR.rawValue) {
                member = members.moderators[position]
            } else if (section == Sections.MEMBER.rawValue) {
                member = members.members[position]
            } else if (section == Sections.BLOCKED.rawValue) {
                member = members.blocked[position]
            }
            im().loadIcon(binding.icon, member?.user())
            binding.member = member

            binding.cardView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Premium admins are sent to a member-management screen for schools, and for
                    // classes only if they are also class admins; everyone else gets the user's
                    // public profile.
                    if (myRole.hasAdminRight() && fragment.isPremium) {
                        member?.user()?.let { user ->
                            val userId = user.id
                            if (fragment.isForSchool) {
                                fragment.browser?.openSchoolMember(fragment.schoolId, userId, member?.member()?.id)
                            } else {
                                if (classRole.hasAdminRight()) {
                                    fragment.browser?.openClassMember(fragment.classId, userId, member?.member()?.id)
                                } else {
                                    fragment.browser?.openUser(userId)
                                }
                            }
                        }
                    } else {
                        member?.user()?.let { user ->
                            val userId = user.id
                            fragment.browser?.openUser(userId)
                        }
                    }
                }
            })

            if (myRole.hasAdminRight()) {
                // The elvis binds before the comparison, so this is `(rawValue ?: 0) <=
                // myRole.rawValue`: the menu appears only for members whose raw role value does
                // not exceed the viewer's, and a missing member counts as 0.
                if (member?.userType?.rawValue ?: 0 <= myRole.rawValue) {
                    binding.showOption = true
                    // The listener is set only when a member exists, so a null member shows the
                    // menu button without a click handler.
                    member?.let { boundMember ->
                        binding.menuButton.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                openMenu(boundMember, v)
                            }
                        })
                    }
                } else {
                    binding.showOption = false
                }
            } else {
                binding.showOption = false
            }
            // Applies the bound variables now, since recycled rows would otherwise briefly show
            // the previous member.
            binding.executePendingBindings()
        }
    }

    /**
     * viewType is compared against section raw values: the LOADER value gets the spinner card,
     * MEMBER gets the notice card when members are hidden, and everything else gets a member card.
     */
    override fun onCreateRowViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ViewDataBinding
        if (viewType == Sections.LOADER.rawValue) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.card_view_loading, parent, false)
            return ViewHolder(binding)
        } else {
            if (viewType == Sections.MEMBER.rawValue && !fragment.canViewOtherMembers()) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.card_view_text, parent, false)
                return ViewHolder(binding)
            } else {
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.card_view_org_member, parent, false)
                return ViewHolder(binding)
            }
        }
    }

    override fun hasFooter(section: Int) = false

    /**
     * The menu is built from one resource and trimmed per state: blocked members keep only "stop
     * blocking", while others lose just that entry.
     */
    private fun openMenu(member: MemberInfo, v: View) {
        val popup = PopupMenu(fragment.context!!, v)
        popup.menuInflater.inflate(R.menu.member_menu, popup.menu)
        when (member.userType) {
            UserType.BLOCKED -> {
                popup.menu.removeItem(R.id.menu_block)
                popup.menu.removeItem(R.id.menu_kick)
                popup.menu.removeItem(R.id.menu_update_role)
            }
            else -> {
                popup.menu.removeItem(R.id.menu_stop_block)
            }
        }
        popup.show()
        popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.menu_block -> {
                        // Each dialog is created with the fragment and a request code so its
                        // result goes back to SchoolMembersFragment; nothing is shown if the
                        // fragment has no manager.
                        val newFragment = BlockUserDialogFragment.newInstance(fragment, SchoolMembersFragment.CODE_BLOCK, member)
                        fragment.fragmentManager?.let { fm ->
                            newFragment.show(fm, "block user")
                        }
                    }
                    R.id.menu_stop_block -> {
                        val newFragment = StopBlockingUserDialogFragment.newInstance(fragment, SchoolMembersFragment.CODE_STOP_BLOCK, member, fragment.getString(R.string.stop_blocking_user, member.name))
                        fragment.fragmentManager?.let { fm ->
                            newFragment.show(fm, "stop block user")
                        }
                    }
                    R.id.menu_kick -> {
                        val newFragment = KickUserDialogFragment.newInstance(fragment, SchoolMembersFragment.CODE_KICK, member, fragment.getString(R.string.kick_user, member.name))
                        fragment.fragmentManager?.let { fm ->
                            newFragment.show(fm, "kick user")
                        }
                    }
                    R.id.menu_update_role -> {
                        // Passes the viewer's role and the member's current role so the dialog can
                        // set up its role choices.
                        val newFragment = UpdateRoleDialogFragment.newInstance(fragment, 0, member, myRole, member.userType)
                        fragment.fragmentManager?.let { fm ->
                            newFragment.show(fm, "update role")
                        }
                    }
                }
                // Every item counts as handled, including unknown ids, which do nothing.
                return true
            }

        })
    }
}

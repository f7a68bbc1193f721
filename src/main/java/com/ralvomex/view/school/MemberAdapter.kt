/*
 * Fills a sectioned list for one school member: a single info row with user, school and role, an
 * empty attributes section, and one card per class the member belongs to. The school and member
 * fields are set from outside and read whenever a row is bound or clicked. The overrides give
 * section counts, row counts and headers by section index, create data-binding holders by view
 * type, and bind each section's row. Taps on the profile button and on premium class cards are
 * passed to the fragment's browser.
 */
package com.ralvomex.view.school

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.ralvomex.R
import com.ralvomex.databinding.CardViewClassBinding
import com.ralvomex.databinding.RelativeLayoutSchoolUserInfoBinding
import com.ralvomex.models.school.School
import com.ralvomex.models.school.SchoolUserInfo
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.SectionAdapter
import com.ralvomex.view.util.ViewHolder

import java.security.InvalidParameterException

class MemberAdapter(private val fragment: BrowserContent) : SectionAdapter<ViewHolder>() {

    /**
     * Each rawVaule is the section index used by every override below, and the same numbers are
     * matched as view types in onCreateRowViewHolder; the entry count gives getSectionCount.
     */
    enum class Sections(val rawVaule: Int) {
        INFO(0),
        ATTRIBUTES(1),
        CLASSES(2)
    }

    /**
     * Read at bind and click time, not copied, so new values show only after rows are rebound;
     * with member null the info row still binds and the class section is empty.
     */
    var school: School? = null
    var member: SchoolUserInfo? = null

    override fun getItemCountInSection(section: Int): Int {
        return when (section) {
            Sections.INFO.rawVaule -> 1
            Sections.ATTRIBUTES.rawVaule -> 0
            // One row per class of the member, for example three classes give rows 0 to 2; no
            // member or no class list gives 0.
            Sections.CLASSES.rawVaule -> member?.classes?.size ?: 0
            else -> 0
        }
    }

    override fun getSectionCount(): Int {
        return Sections.values().size
    }

    override fun hasHeader(section: Int): Boolean {
        return when (section) {
            Sections.INFO.rawVaule -> false
            Sections.ATTRIBUTES.rawVaule -> false
            // A header shows only when the class section has rows.
            Sections.CLASSES.rawVaule -> member?.classes?.isNotEmpty() ?: false
            else -> false
        }
    }

    override fun hasFooter(section: Int): Boolean {
        return false
    }


    override fun onBindViewHolder(holder: ViewHolder, section: Int, row: Int) {
        when (section) {
            Sections.INFO.rawVaule -> {
                // A holder with another binding type leaves the row unbound instead of failing.
                val binding = holder.binding as? RelativeLayoutSchoolUserInfoBinding ?: return
                binding.user = member
                binding.school = school
                binding.role = member?.userType
                im().loadIcon(binding.icon, member?.user)
                im().loadSchoolIcon(binding.schoolIcon, school)

                binding.buttonOpenProfile.setOnClickListener {
                    fragment.browser?.let { browser ->
                        val userId = if (member != null) {
                            member?.user?.let { it.id } ?: -1L
                        } else {
                            -1L
                        }
                        browser.openUser(userId)
                    }
                }

                // Applies the bound values now instead of waiting for the next frame.
                binding.executePendingBindings()
            }
            Sections.ATTRIBUTES.rawVaule -> {}
            Sections.CLASSES.rawVaule -> {
                val binding = holder.binding as? CardViewClassBinding ?: return
                // row indexes the same classes list that getItemCountInSection counts, so it stays
                // in range while that list is unchanged.
                val classInfo = member?.classes?.get(row) ?: return
                binding.mxClass = classInfo.clazz
                im().loadClassIcon(binding.classIcon, classInfo.clazz)
                binding.role = classInfo.getClassRoleType()

                binding.cardView.setOnClickListener {
                    // Taps on cards of classes that are not premium do nothing.
                    if (!classInfo.clazz.isPremium) return@setOnClickListener
                    // member is read again at tap time, since it may have changed or become null
                    // after binding.
                    val currentUser = member ?: return@setOnClickListener
                    fragment.browser?.openClassMember(
                        classInfo.clazz.id,
                        currentUser.user()?.id,
                        currentUser.member()?.id
                    )
                }

                binding.executePendingBindings()
            }
            else -> {
                throw InvalidParameterException()
            }
        }

    }

    override fun onCreateRowViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            Sections.INFO.rawVaule -> {
                // attachToRoot is false because the list attaches the row view itself.
                val binding = DataBindingUtil.inflate<RelativeLayoutSchoolUserInfoBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.relative_layout_school_user_info,
                    parent,
                    false
                )
                ViewHolder(binding)
            }
            Sections.ATTRIBUTES.rawVaule -> {
                // The attributes section reports zero rows and has no layout here.
                throw InvalidParameterException()
            }
            Sections.CLASSES.rawVaule -> {
                val binding = DataBindingUtil.inflate<CardViewClassBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.card_view_class,
                    parent,
                    false
                )
                ViewHolder(binding)
            }
            else -> {
                throw InvalidParameterException()
            }
        }
    }
}

/*
 * Binds a list of SchoolInfo into school cards for SchoolListFragment. The school's role is set
 * only when the fragment is not a search list. Tapping a card opens the school in the fragment's
 * browser, or starts BrowserActivity when the fragment has no browser. Callers replace schools and
 * must notify the adapter themselves.
 */
package com.ralvomex.view.school

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ralvomex.R
import com.ralvomex.databinding.CardViewSchoolBinding
import com.ralvomex.models.school.SchoolInfo
import com.ralvomex.view.browser.BrowserActivity
import com.ralvomex.view.util.MxActivity
import com.ralvomex.view.util.MxAdapter

class SchoolsAdapter(val fragment: SchoolListFragment) : MxAdapter<SchoolsAdapter.ViewHolder>() {
    /**
     * The holder keeps a generic binding, and onBindViewHolder casts it to CardViewSchoolBinding.
     */
    class ViewHolder(var binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Assigning this does not notify the RecyclerView, so the caller must do that.
     */
    var schools: List<SchoolInfo> = emptyList()

    override fun getItemCount(): Int {
        return schools.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<CardViewSchoolBinding>(LayoutInflater.from(parent.context), R.layout.card_view_school, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val schoolInfo = schools[position]

        holder.binding.let { binding ->
            (binding as? CardViewSchoolBinding)?.run {
                school = schoolInfo.school

                if (!fragment.isForSearch) {
                    role = schoolInfo.role
                }

                im().loadSchoolIcon(schoolIcon, schoolInfo.school)

                cardView.setOnClickListener {
                    // The browser is looked up when the card is tapped, not when it is bound.
                    val browser = fragment.browser
                    if (browser == null) {
                        (fragment.activity as? MxActivity)?.let { activity ->
                            BrowserActivity.openWithSchool(activity, schoolInfo.school.id)
                        }
                    } else {
                        browser.openSchool(schoolInfo.school.id)
                    }
                }

                // This applies the bound values immediately instead of waiting for the next frame,
                // so a recycled card does not briefly show the previous school.
                executePendingBindings()
            }
        }
    }
}

/*
 * Binds a list of ClassInfo to class cards for a ClassListFragment and opens the chosen class on
 * tap. When the fragment has a browser, the class opens there; otherwise, if the fragment's
 * activity is an MxActivity, a BrowserActivity is started.
 */
package com.ralvomex.view.mxClass

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.ralvomex.R
import com.ralvomex.databinding.CardViewClassBinding
import com.ralvomex.models.school.ClassInfo
import com.ralvomex.view.browser.BrowserActivity
import com.ralvomex.view.util.MxActivity
import com.ralvomex.view.util.MxAdapter

class ClassesAdapter(
        val fragment: ClassListFragment
) : MxAdapter<ClassesAdapter.ViewHolder>() {

    /**
     * This is a plain property, so assigning a new list does not notify the recycler; callers must
     * do that.
     */
    var classes: List<ClassInfo> = listOf()

    override fun getItemCount(): Int = classes.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val classInfo = classes[position]

        (holder.binding as? CardViewClassBinding)?.apply {

            mxClass = classInfo.clazz
            // Role is bound only outside search mode.
            if (!fragment.isForSearch) role = classInfo.getClassRoleType()

            im().loadClassIcon(classIcon, classInfo.clazz)

            // The elvis falls back to starting BrowserActivity when the fragment's browser is
            // null.
            cardView.setOnClickListener {
                fragment.browser?.openClass(classInfo.clazz.id) ?:
                        (fragment.activity as? MxActivity)?.apply {
                            BrowserActivity.openWithClass(this, classInfo.clazz.id)
                        }
            }

            // Applies the bindings now, so a recycled card shows this item's data at once.
            executePendingBindings()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(
                    DataBindingUtil.inflate<CardViewClassBinding>(
                            LayoutInflater.from(parent.context), R.layout.card_view_class, parent, false
                    )
            )

    class ViewHolder(
            var binding: ViewDataBinding
    ) : RecyclerView.ViewHolder(binding.root)

}

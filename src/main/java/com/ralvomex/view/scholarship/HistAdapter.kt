/*
 * Shows scholarship grant history entries as data-bound cards. Each card binds the entry's
 * history, scholarship and user, loads the user's icon, and opens that user on tap.
 */
package com.ralvomex.view.scholarship

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralvomex.R
import com.ralvomex.databinding.CardViewScholarshipGrantHistoryBinding
import com.ralvomex.models.scholarship.ScholarshipGrantHistInfo
import com.ralvomex.view.util.MxAdapter

class HistAdapter(
		private val fragment: ScholarshipHistFragment
) : MxAdapter<HistAdapter.ViewHolder>() {
	private val mDataset = ArrayList<ScholarshipGrantHistInfo>()

	override fun getItemCount(): Int = mDataset.size

	/**
	 * The given entries are copied into the adapter's own list, so later changes to the caller's
	 * list do not reach the rows until setDataset is called again.
	 */
	fun setDataset(hists: List<ScholarshipGrantHistInfo>) {
		mDataset.clear()
		mDataset.addAll(hists)
		notifyDataSetChanged()
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		val hist = mDataset[position]
		holder.mBinding.run {
			this.hist = hist.hist
			this.scholarship = hist.scholarship
			this.user = hist.user

			// This load is cancelled in onViewRecycled, so a reused holder does not receive the
			// icon of the entry it showed before.
			im().loadIcon(this.icon, hist.user.icon)

			this.scholarshipTarget.text = hist.target.targetTypeString

			// The listener is set again on every bind so that it uses the current entry, not the
			// one a recycled holder last showed.
			this.root.setOnClickListener {
				fragment.browser?.openUser(hist.user.id)
			}

			// Applies the bound values at once rather than on the next frame, so the card is laid
			// out with this entry's data.
			this.executePendingBindings()
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistAdapter.ViewHolder {
		val binding = DataBindingUtil.inflate<CardViewScholarshipGrantHistoryBinding>(
				LayoutInflater.from(parent.context),
				R.layout.card_view_scholarship_grant_history,
				parent,
				false
		)
		return ViewHolder(binding)
	}

	override fun onViewRecycled(holder: ViewHolder) {
		super.onViewRecycled(holder)
		holder.mBinding.run {
			im().cancel(icon)
		}
	}


	class ViewHolder(var mBinding: CardViewScholarshipGrantHistoryBinding) : RecyclerView.ViewHolder(mBinding.getRoot())
}

/*
 * Loads reactions for one organization into a ReactionAdapter one page at a time. Each request
 * asks for LIMIT items, skipping the items the adapter already holds, and appends the results on
 * the main thread. Subscriptions go into the bag passed in.
 */
package com.ralvomex.view.reaction

import com.ralvomex.R
import com.ralvomex.models.reaction.ReactionInfo
import com.ralvomex.view.util.DisposeBag
import com.ralvomex.view.util.InfiniteAdapter
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers

class ReactionAdapterWrapper(
		val reactionAdapter: ReactionAdapter,
		val orgId: Long,
		val bag: DisposeBag
) : InfiniteAdapter<ReactionAdapter.ViewHolder>(reactionAdapter) {
	override fun prefetch() {
		// The getAndSet guard lets only one fetch run at a time. Later prefetch calls return until
		// loading is set back to false.
		if (loading.getAndSet(true)) return

		// skip equals the rows already held, so with 60 rows shown the request asks for items 60
		// to 89.
		rm()
				.getReactions(
						type = orgId,
						skip = reactionAdapter.itemCount,
						top = LIMIT
				)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
						{ results: List<ReactionInfo> ->
							if (results.isEmpty()) {
								// An empty page clears hasLoading so that no more pages are
								// requested.
								hasLoading = false
							}
							reactionAdapter.reactions.addAll(results)
							notifyDataAddedToTail()

							loading.set(false)

							// The overlay appears only when the first page comes back empty. A
							// later empty page leaves earlier rows shown.
							if (reactionAdapter.itemCount == 0) {
								reactionAdapter.fragment.showOverlay()
							}

							rm()
									.updateUserReactionStatus(orgId)
									.subscribe(
											{},
											{}
									)
									.disposeBy(bag)
						},
						{ error ->
							with(reactionAdapter.fragment) {
								showToast(error, getString(R.string.cannot_get_reactions))
								browser?.onBackPressed()
							}
							// After an error, hasLoading is cleared as well, so paging stops
							// rather than retrying.
							hasLoading = false
							loading.set(false)
						}
				)
				.disposeBy(bag)
	}

	companion object {
		const val LIMIT = 30
	}
}

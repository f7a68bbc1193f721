/*
 * Loads events into ActivityAdapter page by page through InfiniteAdapter. prefetch appends older
 * pages at the tail, and fetchNew puts newer events at the head. Both methods share the loading
 * flag, so only one request runs at a time. Each handles its results on the main thread before it
 * changes the list, and each registers its subscription in bag.
 */
package com.ralvomex.view.events

import com.ralvomex.view.util.DisposeBag
import com.ralvomex.view.util.InfiniteAdapter
import com.ralvomex.view.util.ViewHolder
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers

class ActivityAdapterWrapper(
        val fragment: ActivityFragment,
        val activityAdapter: ActivityAdapter,
        val bag: DisposeBag
) : InfiniteAdapter<ViewHolder>(activityAdapter) {

    override fun prefetch() {
        // getAndSet claims the flag and returns its previous value. If another load already holds
        // it, this call is dropped.
        if (loading.getAndSet(true)) {
            return
        }

        // An empty list uses get(false). Once any events exist, getOlder is used instead.
        val loader = if (activityAdapter.events.isEmpty()) {
            em().get(false)
        } else {
            em().getOlder()
        }

        loader
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { events ->
                            if (events.isEmpty()) {
                                hasLoading = false
                            } else {
                                activityAdapter.events.addAll(events)
                                notifyDataAddedToTail()
                            }

                            loading.set(false)
                        },
                        {
                            hasLoading = false

                            loading.set(false)
                        }
                )
                .disposeBy(bag)
    }

    fun fetchNew() {
        if (loading.getAndSet(true)) {
            // A pull-to-refresh that arrives while a load is running is not queued. The spinner is
            // stopped and nothing is fetched.
            fragment.binding?.refresh?.isRefreshing = false
            return
        }

        em().getNewer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { events ->
                            if (!events.isEmpty()) {
                                // Newer events are inserted at index 0, in the order they are
                                // returned, ahead of the existing ones.
                                activityAdapter.events.addAll(0, events)
                                notifyDataAddedToHead()
                            }

                            loading.set(false)

                            fragment.binding?.refresh?.isRefreshing = false
                        },
                        {
                            loading.set(false)

                            fragment.binding?.refresh?.isRefreshing = false
                        }
                )
                .disposeBy(bag)
    }
}

/*
 * Drives a sectioned RecyclerView for a user profile screen, with rows for profile info, tag
 * ranking, an activity feed and a trailing loading row. Each section's raw value serves as both
 * its section index and the view type that onCreateRowViewHolder inflates. The mutable fields are
 * filled from outside and read on every count and bind. Binding the loading row starts a request
 * for older events, whose result is appended to events or clears hasLoading. All navigation goes
 * through fragment.browser.
 */
package com.ralvomex.view.user

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.databinding.CardViewEventBinding
import com.ralvomex.databinding.CardViewLoadingBinding
import com.ralvomex.databinding.CardViewUserTagRankBinding
import com.ralvomex.databinding.HeaderViewBinding
import com.ralvomex.databinding.RelativeLayoutUserInfoBinding
import com.ralvomex.models.account.Follows
import com.ralvomex.models.account.User
import com.ralvomex.models.collection.BookCollection
import com.ralvomex.models.core.MultiModel
import com.ralvomex.models.events.Event
import com.ralvomex.models.tag.RankingInfo
import com.ralvomex.view.util.SectionAdapter
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import org.ocpsoft.prettytime.PrettyTime
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

class UserAdapter(
    val fragment: UserFragment
) : SectionAdapter<UserAdapter.ViewHolder>()
{

    /**
     * One holder type serves every section; onBindViewHolder casts binding back to the generated
     * class for its section and skips the row if the cast fails.
     */
    class ViewHolder(
        var binding: ViewDataBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Declaration order must match rawValue, since getSectionCount counts the values and the when
     * blocks compare section indexes against rawValue.
     */
    enum class Section(val rawValue: Int) {
        INFO(0),
        RANKING(1),
        ACTIVITY(2),
        LOADING(3)
    }

    var library: BookCollection? = null
    var userData: User? = null
    var followInfo: Follows? = null
    var rankingInfo: List<RankingInfo> = listOf()
    var events: MutableList<Event> = mutableListOf()
    /**
     * Only the fetch callbacks below ever set this to false, after which the loading row stays
     * hidden.
     */
    var hasLoading = false
    /**
     * Guards against starting a second fetch while one is still running when the loading row is
     * rebound.
     */
    val loading = AtomicBoolean(false)

    override fun getSectionCount(): Int = Section.values().size

    /**
     * A header shows only for ranking and activity, and only when they have data, so empty
     * sections take no space.
     */
    override fun hasHeader(section: Int): Boolean {
        return when(section) {
            Section.INFO.rawValue -> false
            Section.RANKING.rawValue -> rankingInfo.isNotEmpty()
            Section.ACTIVITY.rawValue -> events.isNotEmpty()
            else -> false
        }
    }

    override fun hasFooter(section: Int): Boolean = false

    override fun updateSectionHeader(binding: HeaderViewBinding, section: Int) {
        when(section) {
            Section.RANKING.rawValue -> {
                binding.titleText.text = MxApp.context.getString(R.string.ranking)
                binding.showMore = true
                binding.icon.setImageResource(R.drawable.ic_ranking)

                // Reads userData when tapped rather than when bound, so the link follows the user
                // set most recently.
                binding.showMoreText.setOnClickListener {
                    userData?.let { user ->
                        fragment.browser?.openUserRanking(user)
                    }
                }
            }
            Section.ACTIVITY.rawValue -> {
                binding.icon.setImageResource(R.drawable.ic_star_border_black_24dp)
                binding.titleText.text = MxApp.context.getString(R.string.activity)
                binding.showMore = false
            }
        }
    }

    override fun getItemCountInSection(section: Int): Int {
        return when(section) {
            Section.INFO.rawValue -> 1
            // Shows at most four entries: 7 rankings give 4 rows, 2 rankings give 2; the header
            // link opens the full list.
            Section.RANKING.rawValue -> Math.min(rankingInfo.size, 4)
            Section.ACTIVITY.rawValue -> events.size
            // The row appears only after the first events exist, so an empty feed never triggers
            // paging.
            Section.LOADING.rawValue -> if(hasLoading && events.isNotEmpty()) 1 else 0
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: UserAdapter.ViewHolder, section: Int, position: Int) {
        when(section) {
            Section.INFO.rawValue -> {
                val binding = holder.binding as? RelativeLayoutUserInfoBinding ?: return
                val user = userData
                // Assigned before the null check so a missing user clears old values from the
                // layout.
                binding.user = user
                if(user == null) return

                im().loadIcon(binding.icon, user)
                binding.isMyself = user.id == am().getCurrentUser().id
                binding.root.findViewById<FollowUserButton>(R.id.follow_button)?.setUser(user)
                // Counts are list sizes, and a missing followInfo shows 0.
                binding.followers = this.followInfo?.followed?.size ?: 0
                binding.followingCount = this.followInfo?.following?.size ?: 0
                // -2 identifies the collection of books created by the user
                binding.createdCount =
                    library?.find(BookCollection.CREATED_BOOKS_ID)?.entries?.size ?: 0
                binding.buttonEditProfile.setOnClickListener {
                    val intent = Intent(fragment.context, EditUserActivity::class.java)
                    fragment.startActivity(intent)
                }
                binding.createdBooksLayout.setOnClickListener {
                    userData?.let {
                        fragment.browser?.openLibrary(it)
                    }
                }
                binding.executePendingBindings()
            }
            Section.RANKING.rawValue -> {
                val binding = holder.binding as? CardViewUserTagRankBinding ?: return
                // getOrNull keeps a stale position from throwing; the row then binds null.
                val ranking = rankingInfo.getOrNull(position)
                binding.rankInfo = ranking
                binding.cardView.setOnClickListener {
                    // Passes the ranking's tag values as an ArrayList, or an empty one when the
                    // ranking is null.
                    fragment.browser?.openTag(ArrayList(ranking?.tags?.map { it.tag } ?: listOf()))
                }
                binding.executePendingBindings()
            }
            Section.ACTIVITY.rawValue -> {
                val binding = holder.binding as? CardViewEventBinding ?: return
                // A new PrettyTime is built on each bind so the relative time is measured from the
                // moment the row is drawn.
                val p = PrettyTime(Date(), Locale.getDefault())
                val event = events.getOrNull(position)
                binding.dateTime.text = p.format(event?.info?.happenedAt?.toDate())
                binding.cardView.setTag(event)
                binding.cardView.setOnClickListener {
                    onEventSelected(event)
                }
                binding.icon.setTag(event)
                // Tapping the icon passes openOwner, which prefers the acting user's profile over
                // the event target.
                binding.icon.setOnClickListener {
                    onEventSelected(event, true)
                }
                im().loadIcon(binding.icon, event?.actionOwner)
                binding.text.text = event?.getString()
                binding.executePendingBindings()
            }
            Section.LOADING.rawValue -> {
                // Without a user id nothing is requested, and the loading flag is left unset so a
                // later bind can try again.
                val userId = userData?.id ?: return
                // getAndSet returns the old value, so only the first bind during a fetch goes on
                // to subscribe.
                if(loading.getAndSet(true)) return
                em().getOlder(userId, events)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // An empty page ends paging: hasLoading becomes false and reloading the
                        // section removes the row.
                        if(it.isEmpty()) {
                            hasLoading = false
                            reloadSection(Section.LOADING.rawValue)
                        }
                        else {
                            // New events are appended after the existing ones and the activity
                            // section is told its rows grew.
                            events.addAll(it)
                            insertedToSection(Section.ACTIVITY.rawValue)
                        }
                        loading.set(false)
                    }, {
                        // On error paging also stops instead of retrying on every rebind.
                        hasLoading = false
                        reloadSection(Section.LOADING.rawValue)
                        loading.set(false)
                    })
                    .disposeBy(fragment.bag)
            }
            else -> {
            }
        }
    }

    /**
     * Resolves a tapped event to a screen; a null event does nothing.
     */
    private fun onEventSelected(event: Event?, openOwner: Boolean = false) {
        if(event == null) return
        // An icon tap on someone else's event opens that person; on the current user's own event
        // it falls through to the target below.
        if(openOwner && event.info.ownerId != am().getCurrentUser().id) {
            fragment.browser?.openUser(event.info.ownerId)
            return
        }
        when(event.data.type) {
            MultiModel.TYPE_BOOK -> {
                fragment.browser?.openBook(event.data.id)
            }
            MultiModel.TYPE_USER -> {
                // When the current user is the target, the actor's profile opens instead of the
                // viewer's own.
                if(event.data.id == am().getCurrentUser().id) {
                    fragment.browser?.openUser(event.info.ownerId)
                }
                else {
                    fragment.browser?.openUser(event.data.id)
                }
            }
            MultiModel.TYPE_SCHOLARSHIP -> {
                // Scholarship events open the book held in data2, not in data.
                fragment.browser?.openBook(event.data2.id)
            }
        }
    }

    /**
     * Treats viewType as the section raw value, so each section inflates its own layout.
     */
    override fun onCreateRowViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): UserAdapter.ViewHolder {
        return when(viewType) {
            Section.INFO.rawValue -> {
                ViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.relative_layout_user_info,
                        parent,
                        false
                    ) as RelativeLayoutUserInfoBinding
                )
            }
            Section.RANKING.rawValue -> {
                ViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.card_view_user_tag_rank,
                        parent,
                        false
                    ) as CardViewUserTagRankBinding
                )
            }
            Section.ACTIVITY.rawValue -> {
                ViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.card_view_event,
                        parent,
                        false
                    ) as CardViewEventBinding
                )
            }
            Section.LOADING.rawValue -> {
                ViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.card_view_loading,
                        parent,
                        false
                    ) as CardViewLoadingBinding
                )
            }
            else -> {
                // Any view type other than the four section values ends up here and throws.
                throw NotImplementedError()
            }
        }
    }
}

/*
 * A follow button for one target user that draws itself from a small state machine and reacts to
 * taps by state: it asks for login, starts following, asks for confirmation, or stops following.
 * setUser stores the target and subscribes to the follow-list stream, so each emission re-runs
 * update, which derives the state from the login check, the target's id and the follow list. A tap
 * while FOLLOWING switches to UNFOLLOW and schedules a refresh in 3 seconds; a second tap within
 * that window cancels the refresh and unfollows. Follow and unfollow requests show PROCESSING and
 * call update on success or error. All subscriptions share one DisposeBag, which is disposed when
 * a new user is set and when the view is detached.
 */
package com.ralvomex.view.user

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.FollowUserViewBinding
import com.ralvomex.models.account.User
import com.ralvomex.view.util.DisposeBag
import com.ralvomex.view.util.Mx
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers

class FollowUserButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr), Mx {

    /**
     * NONE hides the button and GUEST marks a logged-out viewer; taps in NONE and PROCESSING fall
     * into the empty else branch and do nothing.
     */
    enum class State {
        NORMAL, FOLLOWING, UNFOLLOW, PROCESSING, NONE, GUEST
    }

    private val bag = DisposeBag()
    private var binding: FollowUserViewBinding? = null
    private var loginListener: (() -> Unit)? = null
    private var startListener: ((user: User) -> Unit)? = null
    private var stopListener: ((user: User) -> Unit)? = null
    private var targetUser: User? = null
    /**
     * update compares against this value, so FOLLOWING and NORMAL results redraw only when the
     * state actually changes.
     */
    private var state: State = State.NORMAL

    // Leaves the unfollow confirmation state after a delay by refreshing from the follow list
    private val updateRunnable = object : Runnable {

        internal var count = 0

        override fun run() {
            update()
        }
    }

    /**
     * Chooses the state in priority order: GUEST if not logged in, NONE if the target is the
     * current user, otherwise FOLLOWING or NORMAL from the follow list. For example, from UNFOLLOW
     * with the target still followed, the result is FOLLOWING; that differs from the old state, so
     * the view reverts.
     */
    fun update() {
        if (!isLoggedIn) {
            state = State.GUEST
            updateView()
            return
        }

        val targetUser = this.targetUser
        if (targetUser != null && targetUser.id == user.id) {
            state = State.NONE
            updateView()
            return
        }

        val follows = um().follows
        // With no target, the lookup uses User.INVALID_USER_ID instead of a null id.
        val infollowing = follows.isInfollowing(targetUser?.id ?: User.INVALID_USER_ID)
        val oldState = state

        state = if (infollowing) {
            State.FOLLOWING
        } else {
            State.NORMAL
        }

        if (state != oldState) {
            updateView()
        }
    }

    fun setUser(targetUser: User?) {
        this.targetUser = targetUser
        // Disposes the previous target's subscriptions before subscribing again, so stale
        // emissions stop driving this view.
        bag.dispose()

        // Resetting to NONE makes any FOLLOWING or NORMAL result from the first emission count as
        // a change, which forces a redraw.
        state = State.NONE

        um().rxFollows
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { update() }
                .disposeBy(bag)
    }

    fun setStartFollowingUserListener(listener: (user: User) -> Unit) {
        startListener = listener
    }

    fun setStopFollowingUserListener(listener: (user: User) -> Unit) {
        stopListener = listener
    }

    fun setLoginListener(listener: () -> Unit) {
        loginListener = listener
    }

    /**
     * Reads the Bundle written by onSaveInstanceState. The later setUser call resets the state to
     * NONE and resubscribes, so the shown state is rebuilt from the follow stream.
     */
    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        if (parcelable != null && parcelable is Bundle) {
            super.onRestoreInstanceState(parcelable.getParcelable("parent"))
            state = parcelable.getSerializable("state") as? State ?: State.NORMAL
            targetUser = parcelable.getSerializable("user") as? User
            setUser(targetUser)
        }
    }

    /**
     * Wraps the parent's state under "parent" so onRestoreInstanceState can pass it back to super.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val parcelable = super.onSaveInstanceState()
        val bundle = Bundle()
        bundle.putParcelable("parent", parcelable)
        bundle.putSerializable("state", state)
        bundle.putSerializable("user", targetUser)
        return bundle
    }

    init {
        prepare()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Subscriptions are dropped on detach and are created again only through setUser.
        bag.dispose()
    }

    /**
     * GUEST and NORMAL look the same; only onTap tells them apart.
     */
    private fun updateView() {
        when (state) {
            State.NONE -> visibility = View.GONE
            State.GUEST -> {
                visibility = View.VISIBLE
                binding?.text?.text = context.getString(R.string.follow)
                binding?.text?.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                binding?.root?.setBackgroundResource(R.drawable.follow_button_normal_background)
            }
            State.FOLLOWING -> {
                visibility = View.VISIBLE
                binding?.text?.text = context.getString(R.string.following)
                binding?.text?.setTextColor(ContextCompat.getColor(context, R.color.colorTextBlack))
                binding?.root?.setBackgroundResource(R.drawable.follow_button_following_background)
            }
            State.UNFOLLOW -> {
                visibility = View.VISIBLE
                binding?.text?.text = context.getString(R.string.unfollow)
                binding?.text?.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                binding?.root?.setBackgroundResource(R.drawable.follow_button_unfollow_background)
            }
            State.NORMAL -> {
                visibility = View.VISIBLE
                binding?.text?.text = context.getString(R.string.follow)
                binding?.text?.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                binding?.root?.setBackgroundResource(R.drawable.follow_button_normal_background)
            }
            State.PROCESSING -> {
                visibility = View.VISIBLE
                binding?.text?.text = context.getString(R.string.updating)
                binding?.text?.setTextColor(ContextCompat.getColor(context, R.color.colorTextBlack))
                binding?.root?.setBackgroundResource(R.drawable.follow_button_following_background)
            }
        }
    }

    private fun prepare() {
        // Inflates with this view as parent and attaches the layout, so the bound root is the
        // tappable surface.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.follow_user_view, this, true)
        binding?.root?.setOnClickListener { onTap() }
    }

    private fun onTap() {
        when (state) {
            State.GUEST -> {
                loginListener?.invoke()
            }
            State.NORMAL -> {
                follow()
            }
            State.FOLLOWING -> {
                // Unless a second tap comes within 3000 ms, updateRunnable calls update, which
                // turns UNFOLLOW back into FOLLOWING.
                handler.postDelayed(updateRunnable, 3000)
                state = State.UNFOLLOW
                updateView()
            }
            State.UNFOLLOW -> {
                // Cancels the pending revert so it cannot run update while the unfollow request is
                // in flight.
                handler.removeCallbacks(updateRunnable)
                stopFollowing()
            }
            else -> {
            }
        }
    }

    /**
     * Does nothing without a target. PROCESSING blocks further taps, and both callbacks call
     * update, so success or failure re-derives the state from the follow list.
     */
    private fun follow() {
        val targetUser = this.targetUser ?: return
        state = State.PROCESSING
        updateView()
        um().addFollows(targetUser)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ update() }, { update() })
                .disposeBy(bag)
    }

    /**
     * Works like follow but removes the target; it is reached only by a confirming tap in
     * UNFOLLOW.
     */
    private fun stopFollowing() {
        val targetUser = this.targetUser ?: return
        state = State.PROCESSING
        updateView()
        um().removeFollowing(targetUser)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ update() }, { update() })
                .disposeBy(bag)
    }
}

/*
 * Shows a list of ThreadInfo entries as cards, using one of three card layouts per row depending
 * on the thread's visibility and owner. Each bind fills the card from the row's data and wires a
 * click that opens the thread through the owning fragment's browser. It also subscribes to
 * thm().myThreadsUpdated, which refreshes the card's update flag and thread. Those subscriptions
 * live in the holder's DisposeBag, which is emptied before every rebind and on recycling, so a
 * card only follows the row it currently shows. MyThreadsFragment replaces threads and then calls
 * notifyDataSetChanged.
 */
package com.ralvomex.view.thread

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ralvomex.R
import com.ralvomex.databinding.CardViewThreadBinding
import com.ralvomex.databinding.CardViewThreadClassBinding
import com.ralvomex.databinding.CardViewThreadUserBinding
import com.ralvomex.models.school.ThreadInfo
import com.ralvomex.models.school.ThreadVisibility
import com.ralvomex.view.util.DisposeBag
import com.ralvomex.view.util.disposeBy
import com.ralvomex.view.util.MxAdapter
import io.reactivex.android.schedulers.AndroidSchedulers

class MyThreadsAdapter(val fragment: MyThreadsFragment) : MxAdapter<MyThreadsAdapter.ViewHolder>() {

  var threads: List<ThreadInfo> = listOf()

  override fun getItemCount(): Int = threads.size

  /**
   * Picks a layout code that onCreateViewHolder reads back: 0 for a personal thread whose userId
   * equals user.id, 1 for a personal thread of anyone else, and 2 for any other visibility.
   */
  override fun getItemViewType(position: Int): Int {
    val info = threads[position]

    return if (info.thread.visibility == ThreadVisibility.PERSONAL.rawValue) {
      if (info.thread.userId == user.id) {
        0
      } else {
        1
      }
    } else {
      2
    }
  }

  /**
   * Code 2, like any code other than 0 or 1, falls to the else branch and gets the plain thread
   * card; code 0, the user's own personal thread, uses the class card layout.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
      when (viewType) {
        0 -> ViewHolder(DataBindingUtil.inflate<CardViewThreadClassBinding>(
            LayoutInflater.from(parent.context), R.layout.card_view_thread_class,
            parent, false
        ))
        1 -> {
          ViewHolder(DataBindingUtil.inflate<CardViewThreadUserBinding>(
              LayoutInflater.from(parent.context), R.layout.card_view_thread_user,
              parent, false
          ))
        }
        else -> {
          ViewHolder(DataBindingUtil.inflate<CardViewThreadBinding>(
              LayoutInflater.from(parent.context), R.layout.card_view_thread,
              parent, false
          ))
        }
      }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // Drops the previous row's update subscriptions before this row subscribes.
    holder.bag.dispose()
    val info = threads[position]
    val thread = info.thread
    val viewBinding = holder.binding

    // Branches on the binding class fixed when the holder was created, so it always matches the
    // view type chosen for this position.
    when (viewBinding) {
      is CardViewThreadBinding     -> {
        viewBinding.thread = thread
        viewBinding.school = info.school
        viewBinding.clazz = info.clazz
        viewBinding.isBelongToVisible = true

        // A school icon wins over a class icon: a row with both a school and a class shows the
        // school's icon, and a row with neither hides the belonging area.
        if (info.school != null) {
          im().loadSchoolIcon(viewBinding.belongIcon, info.school)
        } else if (info.clazz != null) {
          im().loadClassIcon(viewBinding.belongIcon, info.clazz)
        } else {
          viewBinding.isBelongToVisible = false
        }

        viewBinding.cardView.setOnClickListener {
          fragment.browser?.openThread(thread.id)
        }
        viewBinding.hasUpdates = thm().hasUpdate(thread.id)
        // Each emission re-reads the update flag and swaps in the locally held copy of the thread;
        // if no local copy exists, the card's thread becomes null.
        thm().myThreadsUpdated.observeOn(AndroidSchedulers.mainThread())
            .subscribe {
              viewBinding.hasUpdates = thm().hasUpdate(thread.id)
              viewBinding.thread = thm().getLocalThread(thread.id)?.thread
            }
            .disposeBy(holder.bag)
        // Applies the bindings at once, so a reused card shows this row's values when it is next
        // drawn rather than a frame later.
        viewBinding.executePendingBindings()
      }
      is CardViewThreadUserBinding -> {
        viewBinding.thread = thread
        viewBinding.user = info
        viewBinding.clazz = info.clazz

        im().loadIcon(viewBinding.icon, info.user)

        viewBinding.cardView.setOnClickListener {
          fragment.browser?.openThread(thread.id)
        }
        viewBinding.hasUpdates = thm().hasUpdate(thread.id)
        thm().myThreadsUpdated.observeOn(AndroidSchedulers.mainThread())
            .subscribe {
              viewBinding.hasUpdates = thm().hasUpdate(thread.id)
              viewBinding.thread = thm().getLocalThread(thread.id)?.thread
            }
            .disposeBy(holder.bag)
        viewBinding.executePendingBindings()
      }
      is CardViewThreadClassBinding -> {
        viewBinding.thread = thread
        viewBinding.clazz = info.clazz

        viewBinding.cardView.setOnClickListener {
          fragment.browser?.openThread(thread.id)
        }
        viewBinding.hasUpdates = thm().hasUpdate(thread.id)
        thm().myThreadsUpdated.observeOn(AndroidSchedulers.mainThread())
            .subscribe {
              viewBinding.hasUpdates = thm().hasUpdate(thread.id)
              viewBinding.thread = thm().getLocalThread(thread.id)?.thread
            }
            .disposeBy(holder.bag)
        viewBinding.executePendingBindings()
      }
    }
  }

  /**
   * Ends the card's update subscription when RecyclerView sets it aside, so an off-screen card
   * stops reacting to updates.
   */
  override fun onViewRecycled(holder: ViewHolder) {
    super.onViewRecycled(holder)
    holder.bag.dispose()
  }

  /**
   * Each holder gets its own bag by default, so disposing one row's subscriptions leaves the other
   * rows untouched.
   */
  class ViewHolder(var binding: ViewDataBinding, val bag: DisposeBag = DisposeBag()) :
      RecyclerView.ViewHolder(binding.root)
}

/*
 * Shows one tab of tasks in a list, with the data held by the parent MyTaskFragment and chosen by
 * the index stored in the fragment's arguments. onCreate reads the index and builds the adapter,
 * onCreateView puts that adapter into the recycler, and onStart loads the list once and reloads it
 * each time the parent's updated stream emits.
 */
package com.ralvomex.view.mxClass.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.ralvomex.R
import com.ralvomex.databinding.FragmentRefreshFabRecyclerBinding
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.disposeBy

import io.reactivex.android.schedulers.AndroidSchedulers

class TasksInMyTaskFragment : BrowserContent() {

  companion object {
    /**
     * Stores the index in the arguments so the fragment can be recreated with the same index.
     */
    fun get(index: Int): TasksInMyTaskFragment {
      return TasksInMyTaskFragment().apply {
        arguments = Bundle().also {
          it.putInt(ARG_INDEX, index)
        }
      }
    }

    /**
     * get writes the index under this key and onCreate reads it back, so both must use the same
     * key.
     */
    val ARG_INDEX = "class_id"
  }

  var index: Int = 0

  var adapter: MyTasksAdapter? = null

  var binding: FragmentRefreshFabRecyclerBinding? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // If the arguments or the key are missing, the index falls back to 0.
    index = arguments?.getInt(ARG_INDEX, 0) ?: 0

    adapter = MyTasksAdapter(this)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_refresh_fab_recycler, container, false)
    binding?.recyclerView?.adapter = adapter
    binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
    (binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

    binding?.recyclerView?.clipToPadding = false
    context?.resources?.displayMetrics?.also { displayMetrics ->
      binding?.recyclerView?.also {
        // This converts 2 dp to pixels, so a density of 3.0 gives 6 px at the top and bottom, and
        // rows can scroll into it because clipToPadding is off.
        val padding = (2 * displayMetrics.density).toInt()
        it.setPadding(0, padding, 0, padding)
      }
    }

    binding?.refresh?.isEnabled = true
    // The spinner stops only when the parent's updated stream emits and the onStart subscription
    // clears it.
    binding?.refresh?.setOnRefreshListener {
      val parent = parentFragment as? MyTaskFragment
      parent?.loadMyClasses(true)
    }
    binding?.fab?.hide()
    return binding?.root
  }

  override fun onStart() {
    super.onStart()
    load()

    (parentFragment as? MyTaskFragment)
      ?.updated
      ?.observeOn(AndroidSchedulers.mainThread())
      ?.subscribe({
        load()
        binding?.refresh?.isRefreshing = false
      }, {
        // errors are ignored
      })?.disposeBy(bag)
  }

  override fun onDestroy() {
    super.onDestroy()
    index = 0
    adapter = null
  }

  private fun load() {
    // Without a MyTaskFragment parent this returns early and the adapter keeps its previous list.
    val parent = parentFragment as? MyTaskFragment ?: return
    val list = parent.getTasks(index)
    adapter?.tasks = list
    adapter?.notifyDataSetChanged()
  }
}

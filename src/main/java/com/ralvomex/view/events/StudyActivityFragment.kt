/*
 * Hosts the study history screen. It creates both adapters in onCreate and attaches the main one
 * to a pull-to-refresh list in onCreateView. It loads data on start, on refresh and whenever
 * ssm().syncEnd emits. A load fetches the overall stat and redraws the header section and the stat
 * list on the main thread. It then reads up to 100 study states on a concurrent scheduler and
 * hands them to section 1. Subscriptions are added to bag.
 */
package com.ralvomex.view.events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralvomex.R
import com.ralvomex.databinding.FragmentRefreshRecyclerViewBinding
import com.ralvomex.models.study.StudyStatPeriodType
import com.ralvomex.view.main.MainPageFragment
import com.ralvomex.view.main.StudyStateData
import com.ralvomex.view.util.MxFragment
import com.ralvomex.view.util.MxSchedulers
import com.ralvomex.view.util.disposeBy
import icepick.Icepick
import io.reactivex.android.schedulers.AndroidSchedulers
import org.joda.time.LocalDate

class StudyActivityFragment : MxFragment(), MainPageFragment {

  companion object {

    /**
     * Set on the first call to get and returned on every later call.
     */
    var instance: StudyActivityFragment? = null

    fun get(): MxFragment {
      return instance ?: StudyActivityFragment().also { instance = it }
    }
  }

  private var adapter: StudyActivityAdapter? = null
  internal var statAdapter: StudyStatAdapter? = null
  private var binding: FragmentRefreshRecyclerViewBinding? = null

  private fun load() {
    // getAndSet returns the previous value, so a call made while a load runs returns at once. The
    // flag is cleared in doAfterTerminate along with the spinner.
    if (loading.getAndSet(true)) return
    // The states are read only after the stat emits, so a failed stat fetch skips them. Errors go
    // to the empty handler and only stop the spinner.
    um().getStudyStat()
        .observeOn(AndroidSchedulers.mainThread())
        .doAfterTerminate { loading.set(false); binding?.refresh?.isRefreshing = false }
        .doOnNext { stat ->
          statAdapter?.studyStat = stat
          // Rebinding section 0 makes the header totals show the new stat.
          adapter?.reloadSection(0)
          statAdapter?.notifyDataSetChanged()
        }
        .observeOn(MxSchedulers.concurrent)
        .map { ssm().getAll(0, 100).map { StudyStateData(it) } }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe( { adapter?.states = it
          // states is replaced as a whole, and then section 1 is rebound.
          adapter?.reloadSection(1)
        }, {})
        .disposeBy(bag)
  }

  /**
   * Fetches the month period for date and refreshes only the stat item at index. On failure the
   * placeholder goes, so the next bind of the item asks again.
   */
  fun loadForPeriod(date: LocalDate, index: Int) {
    um().getStudyStatForPeriod(date, StudyStatPeriodType.MONTH)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(  { statAdapter?.stats?.get(index)?.stat = it
          statAdapter?.notifyItemChanged(index) }, { statAdapter?.stats?.remove(index) })
        .disposeBy(bag)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Created here, before onCreateView attaches them. They are nulled in onDestroy, so later
    // callbacks fall through their ?. calls.
    adapter = StudyActivityAdapter(this)
    statAdapter = StudyStatAdapter(this)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    Icepick.restoreInstanceState(this, savedInstanceState)
    binding = DataBindingUtil.inflate<FragmentRefreshRecyclerViewBinding>(inflater, R.layout.fragment_refresh_recycler_view, container, false)
    binding?.recyclerView?.adapter = adapter
    binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
    (binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    // The spinner stays on until the first load terminates.
    binding?.refresh?.isRefreshing = true
    return binding?.root
  }

  override fun onDestroy() {
    super.onDestroy()
    adapter = null
    statAdapter = null
  }

  override fun onStart() {
    super.onStart()
    // Pull-to-refresh and the direct call below share load's loading guard.
    binding?.refresh?.setOnRefreshListener {
      load()
    }
    load()
    // Reloads after every emission of syncEnd.
    ssm().syncEnd
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { load() }
        .disposeBy(bag)
  }

  override fun onTabClick() {
    binding?.recyclerView?.smoothScrollToPosition(0)
  }
}

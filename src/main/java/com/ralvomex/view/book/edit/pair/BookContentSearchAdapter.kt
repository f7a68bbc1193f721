/*
 * Supplies autocomplete suggestions for one side of a bilingual text pair being edited, with
 * isForPrimary choosing the side. refresh passes the other side's text and language plus this
 * side's language to Searcher.getNodeWithNext, and the texts of the returned node's next entries
 * become the suggestions. setContent listens for content changes and sends them through
 * contentInput, which is throttled by 300 ms before refresh runs on the main thread. refresh skips
 * the search when the text and both language ids are unchanged. mId tags each search, so a
 * callback from an older search is dropped.
 */
package com.ralvomex.view.book.edit.pair

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.ralvomex.managers.Searcher
import com.ralvomex.models.book.edit.EditableBookContent
import com.ralvomex.models.core.Node
import com.ralvomex.view.util.DisposeBag
import com.ralvomex.view.util.Mx
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class BookContentSearchAdapter(private val isForPrimary: Boolean) : BaseAdapter(), Filterable, Mx {
    private val bag = DisposeBag()
    private val contentInput = BehaviorSubject.create<EditableBookContent>()
    /**
     * getItem places these entries before suggestionsByAnother; with 2 here and 3 there, position
     * 3 maps to suggestionsByAnother[1].
     */
    private val suggestionsByInput = ArrayList<String>()
    private val suggestionsByAnother = ArrayList<String>()
    // Incremented on every new search or content so that stale search results are ignored
    private val mId = AtomicInteger(0)
    /**
     * These hold the last searched inputs for refresh's skip check, and clear resets them to ""
     * and 0, so content with empty other text and both ids 0 matches and is not searched.
     */
    private var prevAnotherText: String = ""
    private var prevAnotherLangId: Int = 0
    private var prevLangId: Int = 0
    private val filter: Filter = MyFilter(this)

    class MyFilter(internal val adapter: BookContentSearchAdapter) : Filter() {

        // The constraint is ignored and the current list is reported as it is, and publishResults
        // does nothing, so filtering never changes what the adapter shows.
        override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {
            val results = Filter.FilterResults()
            results.count = adapter.count
            results.values = adapter.suggestionsByAnother
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults?) {
        }
    }

    private fun onChange(content: EditableBookContent) {
        contentInput.onNext(content)
    }

    fun clear() {
        suggestionsByInput.clear()
        suggestionsByAnother.clear()
        prevAnotherText = ""
        prevAnotherLangId = 0
        prevLangId = 0
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return suggestionsByInput.size + suggestionsByAnother.size
    }

    override fun getFilter(): Filter {
        return filter
    }

    override fun getItem(position: Int): Any {
        return if (position < suggestionsByInput.size) {
            suggestionsByInput[position]
        } else {
            suggestionsByAnother[position - suggestionsByInput.size]
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * A given convertView is reused, otherwise simple_list_item_1 is inflated, and its text1 shows
     * getItem's string.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        if (view == null) {
            view = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        }
        (view?.findViewById<View>(android.R.id.text1) as TextView).text = getItem(position).toString()
        return view
    }

    fun refresh(content: EditableBookContent?) {
        if (content == null) {
            return
        }

        val anotherText = if (isForPrimary) content.secondaryText else content.primaryText
        val anotherLangId = if (isForPrimary) content.secondaryLangId else content.primaryLangId
        val langId = if (isForPrimary) content.primaryLangId else content.secondaryLangId

        // TextUtils.equals treats two nulls as equal, so a null text that stays null also counts
        // as unchanged.
        if (TextUtils.equals(prevAnotherText, anotherText) &&
            prevAnotherLangId == anotherLangId &&
            langId == prevLangId) {
            return
        }

        prevAnotherText = anotherText
        prevAnotherLangId = anotherLangId
        prevLangId = langId

        // A later refresh or setContent increments mId, which makes the check in onGetNode drop
        // this search's result.
        val requestId = mId.incrementAndGet()

        // Old suggestions are cleared before the search so suggestions for the previous text are
        // not shown while the search is pending.
        suggestionsByAnother.clear()
        notifyDataSetChanged()

        searcher().getNodeWithNext(anotherText, anotherLangId, langId, object : Searcher.GetNodeCallback {
            override fun onGetNode(node: Node) {
                if (mId.get() != requestId) {
                    return
                }
                suggestionsByAnother.clear()
                for (n in node.next) {
                    suggestionsByAnother.add(n.node.text)
                }
                notifyDataSetChanged()
            }

            // On failure the list stays empty from the earlier clear.
            override fun onFailure() {
            }
        })
    }

    fun setContent(content: EditableBookContent?) {
        // Incrementing mId drops any search still pending for the previous content before the
        // lists are cleared.
        mId.incrementAndGet()
        clear()
        content?.addListener(object : EditableBookContent.Listener {
            override fun onChange(content: EditableBookContent) {
                this@BookContentSearchAdapter.onChange(content)
            }
        })
        refresh(content)
        // throttleWithTimeout emits a change only after 300 ms without another one, so edits 100
        // ms apart trigger one refresh 300 ms after the last edit.
        contentInput
            .throttleWithTimeout(300L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { refresh(it) }
            ).disposeBy(bag)
    }
}

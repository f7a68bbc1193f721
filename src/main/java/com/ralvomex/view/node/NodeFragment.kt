/*
 * Shows one node fetched by id. It shows the node's title, its language, an optional speak button,
 * and writing strokes or an image, plus pager tabs of related nodes grouped by language. onStart
 * loads the node through searcher() and passes it to onGetNode. onGetNode sorts the node's next
 * links into per-language lists, registers a tab for each list in NodePagerAdapter, and publishes
 * the lists through the dataSet subject. Each tab's fragment reads its list from getNodes, and the
 * adapter adds a final related-books tab backed by getBooks.
 */
package com.ralvomex.view.node

import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.databinding.FragmentNodeBinding
import com.ralvomex.models.book.Book
import com.ralvomex.models.core.Language
import com.ralvomex.models.core.Link
import com.ralvomex.models.core.Node
import com.ralvomex.models.core.Type
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.disposeBy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * Build instances through new so the node id reaches onCreateView through the arguments bundle.
 */
class NodeFragment : BrowserContent() {
    companion object {
        fun new(nodeId: Long): NodeFragment {
            return NodeFragment().apply {
                arguments = Bundle().apply {
                    putLong("nodeId", nodeId)
                }
            }
        }
    }

    private var pagerAdapter: NodePagerAdapter? = null
    var binding: FragmentNodeBinding? = null
    /**
     * BehaviorSubject replays the latest tab map to late subscribers, and onStart also uses it to
     * tell whether the node was already loaded.
     */
    val dataSet = BehaviorSubject.create<Map<String, List<Link>>>()
    private var nodeId: Long = Node.INVALID_ID

    /**
     * Groups links by language, then by type. A link whose typeId has no Type is dropped, but its
     * language entry is still created, so the map for a language can be empty.
     */
    private fun classify(links: ArrayList<Link>): HashMap<Language, HashMap<Type, ArrayList<Link>>> {
        val result = hashMapOf<Language, HashMap<Type, ArrayList<Link>>>()

        for (link in links) {
            val lang = lm().getLang(link.node.langId)
            val langEntry = result.getOrPut(lang, { hashMapOf() })

            Type.get(link.node.typeId)?.also { type ->
                langEntry.getOrPut(type, { ArrayList<Link>() }).add(link)
            }
        }

        return result
    }

    fun getBooks(): Observable<List<Book>> {
        return bm().getBooksForNode(nodeId)
    }

    /**
     * Emits the node list for the tab titled name whenever dataSet changes, or an empty list if
     * that tab has no entry.
     */
    fun getNodes(name: String): Observable<List<Node>> {
        return dataSet
                .map { dataSet ->
                    dataSet[name] ?: ArrayList()
                }
                .map { list ->
                    list.map {
                        it.node
                    }
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        pagerAdapter = NodePagerAdapter(childFragmentManager)

        if (!ttsm().isReady)
            ttsm().init(MxApp.context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A missing or invalid id closes this page and returns no view.
        nodeId = arguments?.getLong("nodeId") ?: Node.INVALID_ID
        if (nodeId == Node.INVALID_ID) {
            browser?.onBackPressed()
            return null
        }

        binding = DataBindingUtil.inflate<FragmentNodeBinding>(inflater, R.layout.fragment_node, container, false)
        binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
        binding?.viewPager?.adapter = pagerAdapter

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        pagerAdapter = null
    }

    /**
     * Lists are built in the order of langs, with words first, then explanations, then images
     * inside each list. A language with no matching links gets no tab.
     */
    fun onGetNode(node: Node) {
        if (node.isImageNode)
            browser?.setTitle(getString(R.string.image))
        else
            browser?.setTitle(node.text)

        if (node.isWritingNode) {
            wrm()
                    .getShapes(node)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        binding?.writing?.setupForIdealAnimation(it)
                    }, {
                        binding?.writing?.clear()
                    }).disposeBy(bag)
        }

        val related = classify(node.next)

        val langsWithImage = user.langsWithImage ?: listOf()
        val langs = if (langsWithImage.isEmpty()) lm().availableLangsAsUserLangs else langsWithImage
        val newDataSet = hashMapOf<String, List<Link>>()

        langs.forEach {
            val map = related[it.language]

            // Skips both a language with no entry and one whose links all had unknown types.
            if (map?.isEmpty() != false)
                return@forEach

            val list = arrayListOf<Link>().apply {
                map[Type.getWordType()]?.also { addAll(it) }
                map[Type.getExplanationType()]?.also { addAll(it) }
                map[Type.getImageType()]?.also { addAll(it) }
            }

            if (list.isEmpty())
                return@forEach

            // A language with the ZXX id is titled with the image string. Any other language uses
            // its locale display name, falling back to empty.
            val name = if (it.language.id == Language.ZXX_ID) {
                getString(R.string.image)
            } else {
                lm().getLocale(it.language.id)?.displayName ?: ""
            }

            // Called first so the adapter already holds a fragment for this name before
            // notifyDataSetChanged runs. Existing names keep their tab position and new ones are
            // appended.
            pagerAdapter?.getFragmentForName(name)
            newDataSet[name] = list
        }

        dataSet.onNext(newDataSet)
        pagerAdapter?.notifyDataSetChanged()

        if (node.isImageNode) {
            binding?.language?.text = getString(R.string.image)
            im().loadImage(binding?.image, Book.INVALID_ID, node)
        } else {
            val locale = lm().getLocale(node.langId)

            binding?.language?.text = locale?.displayName ?: ""
            // The speak button shows only when the engine is ready and reports the node's locale
            // as at least LANG_AVAILABLE, and is hidden otherwise.
            if (ttsm().isReady) {
                if (ttsm().tts.isLanguageAvailable(locale) >= TextToSpeech.LANG_AVAILABLE) {
                    binding?.speakButton?.visibility = View.VISIBLE
                    binding?.speakButton?.setOnClickListener {
                        ttsm().tts.apply {
                            setLanguage(locale)
                            speakTexts(node.text, TextToSpeech.QUEUE_FLUSH, null, "", locale)
                        }
                    }
                } else {
                    binding?.speakButton?.visibility = View.GONE
                }
            } else {
                binding?.speakButton?.visibility = View.GONE
            }
        }

        StringBuilder().apply {
            node.tags.forEach {
                append(it.key)
                append(": ")
                append(it.value)
                append('\n')
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // A value means onGetNode already ran, so returning to this page does not fetch again.
        if (dataSet.hasValue())
            return

        browser?.setTitle("")
        browser?.setLoading(true)

        searcher().getNode(nodeId)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    browser?.setLoading(false)
                }
                .subscribe({ node ->
                    hm().add(node)
                    binding?.node = node
                    onGetNode(node)
                }, {
                    // On failure the page closes and a no-internet toast is shown.
                    browser?.onBackPressed()
                    showToast(it, getString(R.string.cannot_access_internet))
                }).disposeBy(bag)
    }
}

/*
 * Binds nodes to the rows of a recycler list, and each row shows the node, its distinct
 * part-of-speech tags and, if enabled, a strip of the nodes that follow it. The fragment replaces
 * the whole data set through setNodes, while edge tags arrive as a parallel list through
 * setEdgeTags and are matched to nodes by position. Tapping a row opens the node in a browser
 * screen, and image loads for visible image views are cancelled when a row is recycled.
 */
package com.ralvomex.view.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralvomex.R
import com.ralvomex.databinding.SearchNodeBinding
import com.ralvomex.models.book.Book
import com.ralvomex.models.core.EdgeTag
import com.ralvomex.models.core.Node
import com.ralvomex.view.browser.BrowserActivity
import com.ralvomex.view.util.MxAdapter

class NodesAdapter(val fragment: NodeListFragment, val showNextNodes: Boolean) :
        MxAdapter<NodesAdapter.ViewHolder>() {
    class ViewHolder(var binding: SearchNodeBinding) : RecyclerView.ViewHolder(binding.root)

    val nodes = ArrayList<Node>()
    /**
     * Holds the edge tags for the node at the same index in nodes; it may be shorter than nodes,
     * and rows past its end show no tags.
     */
    val edgeTags = ArrayList<List<EdgeTag>>()

    override fun getItemCount(): Int {
        return nodes.size
    }

    fun setEdgeTags(edgeTags: List<List<EdgeTag>>) {
        this.edgeTags.clear()
        this.edgeTags.addAll(edgeTags)
        notifyDataSetChanged()
    }

    fun setNodes(nodes: List<Node>) {
        this.nodes.clear()
        this.nodes.addAll(nodes)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val node = nodes[position]
        val b = holder.binding

        // The listener is set on every bind, so it captures the node now at this position and not
        // one from an earlier use of the recycled holder.
        b.nodeContainer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val activity = fragment.activity
                // Inside a BrowserActivity the node opens in place; from any other host a browser
                // screen is started with the fragment's context, which must still be attached.
                if (activity is BrowserActivity) {
                    activity.openNode(node.id)
                } else {
                    BrowserActivity.openWithNode(fragment.context!!, node.id)
                }
            }
        })

        b.node = node

        if (node.isImageNode()) {
            im().loadImage(b.image, Book.INVALID_ID, node)
        }

        if (showNextNodes) {
            b.nodeTargetList.visibility = View.VISIBLE
        } else {
            b.nodeTargetList.visibility = View.GONE
        }

        val edges: List<EdgeTag>? = edgeTags.getOrNull(position)

        if (edges != null) {
            var sb = StringBuilder()
            var set = HashSet<Int>()
            for (e in edges) {
                // Each tag's pos is used as a string resource id, zero means none, and the set
                // keeps each id only once. For tags with pos A, A, B the text becomes A's string
                // and B's string, each followed by a newline.
                if (e.isPosTag() && e.pos != 0 && !set.contains(e.pos)) {
                    set.add(e.pos)
                    sb.append(b.root.context.resources.getString(e.pos)).append("\n")
                }
            }
            var str: CharSequence = sb.toString()
            b.tags.text = str
            // When the tags yield no text, the tags view is hidden so the row shows no blank gap.
            if (str.isEmpty()) {
                b.tags.visibility = View.GONE
            } else {
                b.tags.visibility = View.VISIBLE
            }
        } else {
            b.tags.visibility = View.GONE
        }

        // Children of nodeTargetList come in text-image pairs, so pair i/2 shows node.next[i/2].
        // With 10 children and two next nodes, pairs 0 and 1 are filled and pairs 2 to 4 are
        // hidden; every branch sets both views because a recycled row may still hold another
        // node's values.
        for (i in 0 until b.nodeTargetList.childCount step 2) {
            val text = b.nodeTargetList.getChildAt(i) as TextView
            val image = b.nodeTargetList.getChildAt(i+1) as ImageView
            val idx = i / 2
            if (idx < node.next.size) {
                val n = node.next[idx].node
                // An image node shows only its image, and any other node shows only its text.
                if (n.isImageNode()) {
                    text.visibility = View.GONE
                    image.visibility = View.VISIBLE
                    im().loadImage(image, Book.INVALID_ID, n)
                } else {
                    text.visibility = View.VISIBLE
                    image.visibility = View.GONE
                    text.text = n.text
                }
            } else {
                text.visibility = View.GONE
                image.visibility = View.GONE
            }
        }

        // Applies the new binding values at once, so the row is measured with current data instead
        // of on the next frame.
        b.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: SearchNodeBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.search_node,
                parent,
                false)

        return ViewHolder(binding)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // Loads are cancelled only for image views that are visible, since those are the views a
        // bind may have started loading into.
        if (holder.binding.image.visibility == View.VISIBLE) im().cancel(holder.binding.image)
        if (holder.binding.image1.visibility == View.VISIBLE) im().cancel(holder.binding.image1)
        if (holder.binding.image2.visibility == View.VISIBLE) im().cancel(holder.binding.image2)
        if (holder.binding.image3.visibility == View.VISIBLE) im().cancel(holder.binding.image3)
        if (holder.binding.image4.visibility == View.VISIBLE) im().cancel(holder.binding.image4)
        if (holder.binding.image5.visibility == View.VISIBLE) im().cancel(holder.binding.image5)
    }
}

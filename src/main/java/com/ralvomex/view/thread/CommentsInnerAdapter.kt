/*
 * Shows a thread's comments as cards, with one view type per comment type and a separate type for
 * deleted comments. onCreateViewHolder nests a layout for the comment type inside a shared card
 * binding. onBindViewHolder fills the shared card (author flags, like state, icons, options,
 * background) and then the nested content, chosen by the holder's view type. Memory comments load
 * their stats asynchronously into the holder's DisposeBag, which onViewRecycled disposes while
 * also cancelling image loads. Like taps and the delete dialog hand their work back to the
 * fragment.
 */
package com.ralvomex.view.thread

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ralvomex.R
import com.ralvomex.databinding.CardViewThreadCommentBinding
import com.ralvomex.databinding.CardViewThreadCommentImageBinding
import com.ralvomex.databinding.CardViewThreadCommentMemoryBinding
import com.ralvomex.databinding.CardViewThreadCommentTextBinding
import com.ralvomex.models.book.Book
import com.ralvomex.models.school.ThreadCommentInfo
import com.ralvomex.models.school.ThreadCommentStatus
import com.ralvomex.models.school.ThreadCommentType
import com.ralvomex.view.util.DisposeBag
import com.ralvomex.view.util.MxAdapter
import com.ralvomex.view.util.SimpleDialogFragment
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import org.joda.time.format.DateTimeFormat

class CommentsInnerAdapter(val fragment: ThreadFragment): MxAdapter<CommentsInnerAdapter.ViewHolder>() {

    /**
     * binding is the shared card, and contentBinding is the nested layout, or null for deleted and
     * unknown types. bag holds the subscriptions started while binding, so they can be disposed
     * when the holder is recycled.
     */
    class ViewHolder(var binding: CardViewThreadCommentBinding, var contentBinding: ViewDataBinding?, var bag: DisposeBag = DisposeBag()) : RecyclerView.ViewHolder(binding.root)

    /**
     * Indexes here are adapter positions, so any change to the list must be followed by the
     * matching notify call before RecyclerView sees it.
     */
    var comments: ArrayList<ThreadCommentInfo> = ArrayList()


    override fun getItemCount(): Int {
        return comments.size
    }

    /**
     * Deleted status overrides the comment's own type: a deleted image comment returns
     * ViewTypeDeleted and gets a card with no nested content.
     */
    override fun getItemViewType(position: Int): Int {
        val item = comments[position]
        if (item.comment.status == ThreadCommentStatus.DELETED.rawValue) {
            return ViewTypeDeleted
        }
        return item.comment.commentType
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val comment = comments[position]

        val binding = holder.binding
        val role = fragment.threadInfo?.role

        binding.isMyself = comment.user.id == am().getCurrentUser().id
        // Since && binds tighter than ||, options show for a moderator or the author, but never on
        // a deleted comment. For example, a moderator viewing someone else's normal comment gets
        // true.
        binding.showOptions = (role != null && role.hasModeratorRight() || comment.comment.userId == am().getCurrentUser().id) && comment.comment.status != ThreadCommentStatus.DELETED.rawValue
        binding.showLike = comment.comment.status != ThreadCommentStatus.DELETED.rawValue
        binding.comment = comment
        binding.likeReactionCount = comment.reactions.size

        // The current user's own reaction decides the like action, and its id is what a delete
        // needs. The like button's listener is replaced on every bind, so a reused card does not
        // keep the previous comment's action.
        val ownReactionInfo = comment.reactions.firstOrNull { it.userId == am().getCurrentUser().id}
        if (ownReactionInfo != null) {
            binding.hasOwnReactions = true
            // The position is captured at bind time and goes stale when items are inserted above, so
            // the fragment finds the row by the comment's id.
            binding.cardView.findViewById<Button>(R.id.like)!!.setOnClickListener {
                fragment.deleteLike(position, comment.comment.threadId, comment.comment.id, ownReactionInfo.id)
            }
        } else {
            binding.hasOwnReactions = false
            binding.cardView.findViewById<Button>(R.id.like)!!.setOnClickListener {
                fragment.postLike(position, comment.comment.threadId, comment.comment.id)
            }
        }



        // In a premium class or school the user icons do not open the user's page
        if (fragment.threadInfo?.clazz?.isPremium == true || fragment.threadInfo?.school?.isPremium == true) {
            if (comment.user.id == am().getCurrentUser().id) {
                im().loadIcon(binding.iconMyself, comment.user)
            } else {
                im().loadIcon(binding.icon, comment.user)

            }
        } else {
            if (comment.user.id == am().getCurrentUser().id) {
                im().loadIcon(binding.iconMyself, comment.user)
                binding.iconMyself.setOnClickListener {
                    fragment.browser?.openUser(comment.user.id)
                }
            } else {
                im().loadIcon(binding.icon, comment.user)
                binding.icon.setOnClickListener{
                    fragment.browser?.openUser(comment.user.id)
                }
            }
        }
        binding.options.setOnClickListener {
            openMenu(comment, it)
        }

        val status = comment.comment.status
        // Cards are reused across comments, so a normal comment sets white explicitly to undo a
        // gray left over from a deleted one.
        if (status == ThreadCommentStatus.NORMAL.rawValue) {
            binding.cardView.setCardBackgroundColor(Color.WHITE)
        } else if (status == ThreadCommentStatus.DELETED.rawValue) {
            binding.cardView.setCardBackgroundColor(Color.LTGRAY)
        }

        // This is the value getItemViewType gave when the holder was created, so a deleted comment
        // matches none of the branches below and binds no content.
        val viewType = holder.itemViewType

        if (viewType == ThreadCommentType.TEXT.rawValue) {
            // The safe cast yields null if the nested binding is of another type, and the
            // assignment is then skipped.
            val commentBinding = holder.contentBinding as? CardViewThreadCommentTextBinding
            commentBinding?.comment = comment
        } else if (viewType == ThreadCommentType.IMAGE.rawValue) {
            val commentBinding = holder.contentBinding as? CardViewThreadCommentImageBinding

            im().loadCommentImage(commentBinding?.image, comment.comment)
            // For image comments the whole card opens the full image.
            binding.cardView.setOnClickListener {
                fragment.browser?.openThreadCommentImage(comment.comment)
            }
        } else if (viewType == ThreadCommentType.MEMORY.rawValue) {
            val commentBinding = holder.contentBinding as? CardViewThreadCommentMemoryBinding
            // These fields are cleared before the async load, so a reused holder does not show the
            // previous comment's date, percent, book or click target while it waits.
            binding.cardView.setOnClickListener(null)
            commentBinding?.date?.text = ""
            commentBinding?.memoryPercent?.text = ""
            commentBinding?.memoryBar?.setMemoryStat(null)
            im().loadBookIcon(commentBinding?.bookIcon, null as Book?)
            commentBinding?.book = null
            // Results are moved to the main thread before they touch views.
            val disposable = thm().getMemoryStat(comment.comment)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ memoryStatInfo ->
                        binding.cardView.setOnClickListener {
                            fragment.browser?.openBook(memoryStatInfo.book.id)
                        }

                        commentBinding?.date?.text = memoryStatInfo?.memoryStat?.dateTime?.toString(DateTimeFormat.mediumDateTime())
                        commentBinding?.memoryBar?.setMemoryStat(memoryStatInfo.memoryStat)

                        // The score is multiplied by 100 and truncated toward zero, so 0.756 shows
                        // 75. A missing stat or score shows 0.
                        val score = memoryStatInfo?.memoryStat?.score ?: 0.0

                        val s = (score * 100).toInt()
                        commentBinding?.memoryPercent?.text = fragment.getString(R.string.memory_percent, s)

                        im().loadBookIcon(commentBinding?.bookIcon, memoryStatInfo?.book)

                        commentBinding?.book = memoryStatInfo?.book
                    }, { e -> Log.w("CommentsInnerAdapter", "memory stat load failed", e) })
            // Tying the subscription to the holder lets onViewRecycled cancel it, so a late result
            // cannot write into a card that now shows another comment.
            disposable.disposeBy(holder.bag)
        }

        // Applies the binding variables now rather than on the next frame, so the row is measured
        // with the current comment's data.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding = DataBindingUtil.inflate<CardViewThreadCommentBinding>(LayoutInflater.from(parent.context), R.layout.card_view_thread_comment, parent, false)

        // Each known comment type nests its own layout inside the shared card; any other type,
        // including ViewTypeDeleted, gets only the card, with contentBinding null.
        if (viewType == ThreadCommentType.TEXT.rawValue) {
            val commentBinding = DataBindingUtil.inflate<CardViewThreadCommentTextBinding>(LayoutInflater.from(parent.context), R.layout.card_view_thread_comment_text, binding.main, false)
            binding.main.addView(commentBinding.root)
            return ViewHolder(binding, commentBinding)
        } else if (viewType == ThreadCommentType.IMAGE.rawValue) {
            val commentBinding = DataBindingUtil.inflate<CardViewThreadCommentImageBinding>(LayoutInflater.from(parent.context), R.layout.card_view_thread_comment_image, binding.main, false)
            binding.main.addView(commentBinding.root)
            return ViewHolder(binding, commentBinding)
        } else if (viewType == ThreadCommentType.MEMORY.rawValue) {
            val commentBinding = DataBindingUtil.inflate<CardViewThreadCommentMemoryBinding>(LayoutInflater.from(parent.context), R.layout.card_view_thread_comment_memory, binding.main, false)
            binding.main.addView(commentBinding.root)
            return ViewHolder(binding, commentBinding)
        }
        return ViewHolder(binding, null)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Disposes the pending memory-stat load for this holder. For image holders, the cast also
        // lets the in-flight image request be cancelled, and for other types it yields null and
        // nothing is cancelled.
        holder.bag.dispose()

        val commentBinding = holder.contentBinding as? CardViewThreadCommentImageBinding
        commentBinding?.image?.let { im().cancel(it) }
    }

    private fun openMenu(commentInfo: ThreadCommentInfo, v: View) {
        // Throws if the fragment is no longer attached to a context.
        val context = fragment.context!!

        val menu = PopupMenu(context, v)
        val inflater = menu.menuInflater
        inflater.inflate(R.menu.comment_menu, menu.menu)

        val isMyComment = commentInfo.user.id == am().getCurrentUser().id
        // A missing thread info or role counts as having no moderator rights.
        val hasModeratorRight = fragment.threadInfo?.role?.hasModeratorRight() ?: false
        // The delete item stays only for the comment's author or a moderator. Any other items from
        // comment_menu remain for everyone.
        if (!isMyComment && !hasModeratorRight) {
            menu.menu.removeItem(R.id.menu_delete)
        }

        menu.show()
        menu.setOnMenuItemClickListener { menuItem:MenuItem ->
            if (menuItem.itemId == R.id.menu_delete) {
                val b = Bundle()
                // The comment id travels in the bundle with request code CODE_DELETE_COMMENT, so
                // the dialog's result can identify which comment to delete.
                b.putLong(ThreadFragment.COMMENT_ID_KEY, commentInfo.comment.id)
                val dialog = SimpleDialogFragment[fragment, ThreadFragment.CODE_DELETE_COMMENT, fragment.getString(R.string.delete_comment), "", fragment.getString(R.string.cancel), fragment.getString(R.string.delete), b]
                // When the fragment has no fragment manager, the dialog is not shown.
                fragment.fragmentManager?.let { dialog.show(it, "update role") }
            }
            // Every item click is reported as handled.
            true
        }
    }

    companion object {
        /**
         * Returned in place of the comment type for deleted comments. onCreateViewHolder treats it
         * like any unlisted type and builds a bare card.
         */
        val ViewTypeDeleted = 10000
    }
}

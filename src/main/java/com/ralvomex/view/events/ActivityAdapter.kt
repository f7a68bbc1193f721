/*
 * Binds each Event in the events list to a card_view_event card, showing its text and its
 * happenedAt time as a relative phrase, and sends taps to BrowserActivity. onEventSelected picks
 * the screen to open from where the tap landed and the type of event.data. ActivityAdapterWrapper
 * fills and grows the events list and issues the change notifications.
 */
package com.ralvomex.view.events

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.CardViewEventBinding
import com.ralvomex.models.core.MultiModel
import com.ralvomex.models.events.Event
import com.ralvomex.view.browser.BrowserActivity
import com.ralvomex.view.util.MxAdapter
import com.ralvomex.view.util.ViewHolder
import org.ocpsoft.prettytime.PrettyTime
import java.util.Date
import java.util.Locale

class ActivityAdapter(
        val fragment: ActivityFragment
) : MxAdapter<ViewHolder>() {

    var events: MutableList<Event> = mutableListOf()

    override fun getItemCount() = events.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A new PrettyTime is created on every bind with the current Date as its reference. A
        // card's age text is therefore computed at bind time and does not update on its own.
        val prettyTime = PrettyTime(Date(), Locale.getDefault())

        val event = events[position]

        val binding = holder.binding

        // Holders whose binding is of any other type are left untouched.
        if (binding is CardViewEventBinding) {
            binding.text.text = event.string
            binding.dateTime.text = prettyTime.format(event.info.happenedAt.toDate())

            im().loadIcon(binding.icon, event.actionOwner)

            // A tap on the card opens the event's target, and a tap on the icon opens the event's
            // owner.
            binding.cardView.setOnClickListener { onEventSelected(event, false) }
            binding.icon.setOnClickListener { onEventSelected(event, true) }

            binding.executePendingBindings()
        }
    }

    internal fun onEventSelected(event: Event, open_owner: Boolean) {
        // Returns without navigating when the fragment has no context.
        val context = fragment.context ?: return

        if (open_owner) {
            BrowserActivity.openWithUser(context, event.info.ownerId)
            return
        }

        val eventValue = event.data

        // Any other type does nothing. For a scholarship the book id comes from data2 instead of
        // data.
        when (eventValue.type) {
            MultiModel.TYPE_USER -> {
                val userTo = event.data

                // When the user in data has the same id as user, the event's owner is opened
                // instead.
                if (userTo.id != user.id) {
                    BrowserActivity.openWithUser(context, event.data.id)
                } else {
                    BrowserActivity.openWithUser(context, event.info.ownerId)
                }
            }
            MultiModel.TYPE_BOOK -> {
                val book = event.data

                BrowserActivity.openWithBook(context, book.id)
            }
            MultiModel.TYPE_SCHOLARSHIP -> {
                val book = event.data2

                BrowserActivity.openWithBook(context, book.id)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<CardViewEventBinding>(
                inflater,
                R.layout.card_view_event,
                parent,
                false
        )

        return ViewHolder(binding)
    }
}

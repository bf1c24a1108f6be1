/*
 * Binds the plain row's layout. inflate inflates zeus_card and passes the root to bind, which
 * looks up the title, content and detail text views in that order and builds the binding only when
 * all three are found.
 */
package com.zeus.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R

/** The event log's plain row (`zeus_card`): the event's title, its content and a one-line detail. */
class CardBinding(
    private val rootView: View,
    @JvmField val title: TextView,
    @JvmField val content: TextView,
    @JvmField val detail: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CardBinding =
            bind(inflater.inflate(R.layout.zeus_card, parent, attachToParent))

        @JvmStatic
        fun bind(rootView: View): CardBinding {
            // id always holds the view just looked up, so when a lookup fails the exception names
            // that view; for example, if the title is found but the content is not, it reports the
            // content's ID.
            var id = R.id.title
            val title = ViewBindings.findChildViewById<TextView>(rootView, id)
            if (title != null) {
                id = R.id.content
                val content = ViewBindings.findChildViewById<TextView>(rootView, id)
                if (content != null) {
                    id = R.id.detail
                    val detail = ViewBindings.findChildViewById<TextView>(rootView, id)
                    if (detail != null) return CardBinding(rootView, title, content, detail)
                }
            }
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}

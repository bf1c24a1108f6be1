/*
 * Resolves the item_ad_perf_snippet views. inflate creates the row and optionally adds it to the
 * parent. bind checks that both the title and value texts exist, and throws with the missing id's
 * resource name if either is absent.
 */
package com.application.services.partner.promos.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.zmfeaturepromos.R
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** An ad performance figure: its title and value. */
class ItemAdPerfSnippetBinding(
    private val rootView: LinearLayout,
    val tvTitle: SushiTextView,
    val tvValue: SushiTextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemAdPerfSnippetBinding {
            val view = inflater.inflate(R.layout.item_ad_perf_snippet, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(rootView: View): ItemAdPerfSnippetBinding {
            var id = R.id.tvTitle
            // Leaving this labelled block early means a lookup failed; only a complete set of
            // views returns from inside it.
            run missingId@{
                val tvTitle = ViewBindings.findChildViewById<SushiTextView>(rootView, id) ?: return@missingId
                id = R.id.tvValue
                val tvValue = ViewBindings.findChildViewById<SushiTextView>(rootView, id) ?: return@missingId
                // The cast throws ClassCastException if the layout's root is not a LinearLayout.
                return ItemAdPerfSnippetBinding(rootView as LinearLayout, tvTitle, tvValue)
            }
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}

/*
 * Inflates a card snippet with start and end icons, a title, a subtitle, an action text, a bottom
 * tag and a switch, and returns them all through one binding. All eight child ids are required.
 * The first one the layout lacks is named in a NullPointerException, and no binding is returned.
 * Filling the texts, icons and switch state is left to the caller.
 */
package com.application.services.uikit.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.google.android.material.card.MaterialCardView
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.inputfields.SushiSwitch

/** Views of layout_icon_text_switch_snippet_type_1: a card around icons, texts, a bottom tag and a switch. */
class LayoutIconTextSwitchSnippetType1Binding(
    val rootView: MaterialCardView,
    val container: LinearLayout,
    val startIcon: SushiIconTextView,
    val endIcon: SushiIconTextView,
    val title: SushiTextView,
    val subtitle: SushiTextView,
    val textAction: SushiTextView,
    val bottomTag: SushiTextView,
    val switchView: SushiSwitch,
) : ViewBinding {
    /**
     * Returns the card typed as MaterialCardView.
     */
    override fun getRoot(): MaterialCardView = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayoutIconTextSwitchSnippetType1Binding {
            // Attach false keeps the return value the inflated card, not the parent; the parent,
            // when given, still supplies layout params.
            val view = inflater.inflate(R.layout.layout_icon_text_switch_snippet_type_1, parent, false)
            // With attachToParent true and a null parent, nothing is attached and no error is
            // raised.
            if (attachToParent) parent?.addView(view)
            // T is taken from the constructor parameter each call fills. A view of the wrong
            // class, such as a plain view at switch_view, fails with ClassCastException rather
            // than this message.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Argument order is also lookup order, from container first to switch_view last. The
            // root cast, as the first argument, is checked before any lookup.
            return LayoutIconTextSwitchSnippetType1Binding(
                view as MaterialCardView, required(R.id.container), required(R.id.start_icon), required(R.id.end_icon),
                required(R.id.title), required(R.id.subtitle), required(R.id.text_action), required(R.id.bottom_tag),
                required(R.id.switch_view)
            )
        }
    }
}

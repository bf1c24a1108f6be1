/*
 * Inflates the item text picker and looks up every child view its fields need, failing at once
 * with the missing view's resource name. A local helper throws on the first failed lookup, so the
 * constructor is reached only when every view was found. The root is cast to FrameLayout, and the
 * children are passed in the constructor's parameter order.
 */
package com.application.services.partner.menu.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.zmfeaturemenu.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zomato.sushilib.atoms.buttons.SushiButton

/** Binding of the item text picker (fragment_menu_info_suggestions_picker): the text box, generate, suggestions and done. */
class FragmentMenuInfoSuggestionsPickerBinding(
    @JvmField val rootView: FrameLayout,
    @JvmField val progressBar: ProgressBar,
    @JvmField val viewsGrp: LinearLayout,
    @JvmField val tbSuggestions: Toolbar,
    @JvmField val suggestionTextInputLayout: TextInputLayout,
    @JvmField val suggestionsInputEditText: TextInputEditText,
    @JvmField val generateSuggestionLL: LinearLayout,
    @JvmField val rvSuggestions: RecyclerView,
    @JvmField val btnContinue: SushiButton,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentMenuInfoSuggestionsPickerBinding {
            val view = inflater.inflate(R.layout.fragment_menu_info_suggestions_picker, parent, false)
            // Inflating unattached keeps view as the layout root; attaching with a null parent
            // throws here.
            if (attachToParent) parent!!.addView(view)
            // T is inferred from the constructor parameter each call feeds. A view found with the
            // wrong type fails with ClassCastException at that argument instead of with this
            // message.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Arguments are evaluated left to right, so when several views are missing, the
            // exception names the first one in this list.
            return FragmentMenuInfoSuggestionsPickerBinding(
                view as FrameLayout, find(R.id.progressBar), find(R.id.viewsGrp), find(R.id.tbSuggestions),
                find(R.id.suggestionTextInputLayout), find(R.id.suggestionsInputEditText), find(R.id.generateSuggestionLL),
                find(R.id.rvSuggestions), find(R.id.btnContinue),
            )
        }
    }
}

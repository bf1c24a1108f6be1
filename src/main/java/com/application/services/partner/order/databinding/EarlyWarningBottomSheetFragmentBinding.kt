/*
 * Binds the early-warning sheet's root to its warning text and accept button. Both ids are checked
 * in bind, so a missing view fails immediately.
 */
package com.application.services.partner.order.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.zmfeatureorder.R
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** Views of early_warning_bottom_sheet_fragment: the warning and the button that confirms the order is ready. */
class EarlyWarningBottomSheetFragmentBinding(
    val rootView: LinearLayout,
    val tvWarning: SushiTextView,
    val btnAccept: SushiButton,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View): EarlyWarningBottomSheetFragmentBinding {
            // Looks the id up among the root's children and throws NullPointerException naming the
            // resource when it is absent.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The root must be a LinearLayout or the cast throws; the two children are resolved
            // before the constructor runs.
            return EarlyWarningBottomSheetFragmentBinding(view as LinearLayout, required(R.id.tvWarning), required(R.id.btnAccept))
        }
    }
}

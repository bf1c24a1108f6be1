/*
 * Binds the customer-info unregister sheet from an already inflated root. bind checks that the
 * root is a LinearLayout and that all four child views exist, and fails with a
 * NullPointerException that names the first missing id.
 */
package com.application.services.partner.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.application.services.partner.ui.customviews.ncv.NoContentView

/** Views of bottom_sheet_disable_customer_info: the unregister and close buttons, the state view and the progress overlay. */
class BottomSheetDisableCustomerInfoBinding(
    private val rootView: LinearLayout,
    val btnUnregister: TextView,
    val tvCloseSheet: TextView,
    val stateView: NoContentView,
    val flProgress: FrameLayout,
) : ViewBinding {
    /**
     * Typed as LinearLayout rather than View, so callers get the root's layout type without
     * casting.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun bind(view: View): BottomSheetDisableCustomerInfoBinding {
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The cast runs before any lookup, so a root of the wrong type fails with a
            // ClassCastException first.
            return BottomSheetDisableCustomerInfoBinding(view as LinearLayout, required(R.id.btnUnregister),
                required(R.id.tvCloseSheet), required(R.id.stateView), required(R.id.flProgress))
        }
    }
}

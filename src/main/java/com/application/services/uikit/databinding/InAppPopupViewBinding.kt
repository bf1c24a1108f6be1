package com.application.services.uikit.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.zomato.sushilib.atoms.buttons.SushiButton

/** Binding of in_app_popup_view: banner, title, subtitle, the two buttons and the close icon. */
class InAppPopupViewBinding(
    val rootView: View,
    val ivBanner: ImageView,
    val tvTitle: TextView,
    val tvSubTitle: TextView,
    val btnPositive: SushiButton,
    val btnNegative: SushiButton,
    val closeIcon: View
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): InAppPopupViewBinding {
            // The first id missing from the layout is named in the exception.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
            return InAppPopupViewBinding(
                rootView, find(R.id.ivBanner), find(R.id.tvTitle), find(R.id.tvSubTitle),
                find(R.id.btnPositive), find(R.id.btnNegative), find(R.id.closeIcon)
            )
        }
    }
}

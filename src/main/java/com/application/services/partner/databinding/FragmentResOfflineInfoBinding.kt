/*
 * Inflates the page explaining why an outlet is offline and binds twenty children under its
 * LinearLayout root. These include the title and helpful-feedback rows, the back and close
 * buttons, the delivery status with its message and call to action, and the helpline row. inflate
 * is the only factory. It inflates, casts the root and resolves every id before the binding
 * exists, so callers never see a binding with a missing view.
 */
package com.application.services.partner.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R

/**
 * Views of fragment_res_offline_info (why the outlet is offline): its text, the delivery status
 * with its message and button, the helpline row, and the "was this helpful" rows.
 */
class FragmentResOfflineInfoBinding(
    private val rootView: LinearLayout,
    val toolbar: Toolbar,
    val tvTitle: TextView,
    val thanksLayout: LinearLayout,
    val tvOption1: TextView,
    val iv1Arrow: ImageView,
    val ivOp1: ImageView,
    val tvOption2: TextView,
    val iv2Arrow: ImageView,
    val ivOp2: ImageView,
    val tvThanksText: TextView,
    val backButton: ImageView,
    val closeButton: ImageView,
    val statusText: TextView,
    val messageText: TextView,
    val tvCTA: TextView,
    val helplineLayout: LinearLayout,
    val helplineIcon: ImageView,
    val helplineHeader: Toolbar,
    val helplineText: TextView,
    val callButton: ImageView,
) : ViewBinding {
    /**
     * Typed as LinearLayout, matching the cast done in inflate.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentResOfflineInfoBinding {
            // attachToParent is passed straight to LayoutInflater, whose own rules decide both
            // whether the view is added to parent and which view is returned.
            val view = inflater.inflate(R.layout.fragment_res_offline_info, parent, attachToParent)
            // Returns the typed child or throws NullPointerException naming the id through its
            // resource name.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Positional: ids such as ivOp1 and iv1Arrow are both ImageView, and helplineHeader is
            // a Toolbar, so only the order keeps each view in its own field. The LinearLayout cast
            // is evaluated before any lookup.
            return FragmentResOfflineInfoBinding(view as LinearLayout, required(R.id.toolbar), required(R.id.tvTitle),
                required(R.id.thanksLayout), required(R.id.tvOption1), required(R.id.iv1Arrow), required(R.id.ivOp1),
                required(R.id.tvOption2), required(R.id.iv2Arrow), required(R.id.ivOp2), required(R.id.tvThanksText),
                required(R.id.backButton), required(R.id.closeButton), required(R.id.statusText), required(R.id.messageText),
                required(R.id.tvCTA), required(R.id.helplineLayout), required(R.id.helplineIcon), required(R.id.helplineHeader),
                required(R.id.helplineText), required(R.id.callButton))
        }
    }
}

/*
 * Binds the timeout screen from an inflated view. bind finds each of the five children by id and
 * fails on the first one missing, and the root must be a LinearLayout.
 */
package com.application.services.partner.order.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.zmfeatureorder.R
import com.zomato.sushilib.atoms.buttons.SushiButton

/** Views of fragment_timeout: the toolbar, the loader, the info lines, the action list and the bottom button. */
class TimeoutBinding(
    val rootView: LinearLayout,
    val toolbar: Toolbar,
    val progressBar: ProgressBar,
    val llInfoList: RecyclerView,
    val rvList: RecyclerView,
    val btnAction: SushiButton,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View): TimeoutBinding {
            // Looks only among the root's descendants, and the exception carries the resource name
            // of the absent id.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Arguments go in constructor order. Swapping two ids of the same type, such as
            // llInfoList and rvList, would compile but bind the wrong lists.
            return TimeoutBinding(
                view as LinearLayout, required(R.id.toolbar), required(R.id.progressBar), required(R.id.llInfoList),
                required(R.id.rvList), required(R.id.btnAction),
            )
        }
    }
}

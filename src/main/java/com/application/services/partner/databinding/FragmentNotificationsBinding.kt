/*
 * Inflates fragment_notifications and keeps its ConstraintLayout root together with the settings
 * list, the progress bar and the toolbar found inside it. The companion's inflate is the only way
 * in here. It inflates the layout, looks up each child by id, and stops with an error naming the
 * id as soon as one is absent.
 */
package com.application.services.partner.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R

/** Views of fragment_notifications: the toolbar, the settings list and the progress bar over it. */
class FragmentNotificationsBinding(
    private val rootView: ConstraintLayout,
    val listRv: RecyclerView,
    val notificationProgressBar: ProgressBar,
    val toolbar: Toolbar,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentNotificationsBinding {
            val view = inflater.inflate(R.layout.fragment_notifications, parent, attachToParent)
            // T is inferred from the constructor parameter each call fills. A null lookup throws
            // NullPointerException with the id's resource name, so the message shows which view
            // the layout lacks.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
            // ClassCastException first.
            return FragmentNotificationsBinding(view as ConstraintLayout, required(R.id.listRv), required(R.id.notificationProgressBar), required(R.id.toolbar))
        }
    }
}

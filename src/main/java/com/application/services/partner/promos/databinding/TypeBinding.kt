/*
 * Resolves the promo_type views with the same flow as IntroBinding. inflate creates the page
 * detached and optionally adds it to the parent. bind requires the recycler view and the
 * no-content view, and throws with the missing id's name if either is absent.
 */
package com.application.services.partner.promos.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.zmfeaturepromos.R

/** The promo type page (layout promo_type): its rows and its loading/error state. */
class TypeBinding(
    private val rootView: FrameLayout,
    val recyclerView: RecyclerView,
    val ncv: NoContentView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TypeBinding {
            // Inflating with the parent but without attaching returns the page root itself, which
            // bind needs.
            val view = inflater.inflate(R.layout.promo_type, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(rootView: View): TypeBinding {
            // id is updated before each lookup, so if ncv is absent after recyclerView was found,
            // the error names ncv.
            var id = R.id.recyclerView
            run missingId@{
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, id) ?: return@missingId
                id = R.id.ncv
                val ncv = ViewBindings.findChildViewById<NoContentView>(rootView, id) ?: return@missingId
                return TypeBinding(rootView as FrameLayout, recyclerView, ncv)
            }
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}

/*
 * Binds an inflated coming-soon layout whose root is a ConstraintLayout holding one image. bind
 * requires the image to exist under the root and throws a NullPointerException with its resource
 * name if it is absent; it then casts the root and pairs it with the image.
 */
package com.application.services.partner.statistics.databinding

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.zmfeaturestats.R

class ComingSoonBinding(val rootLayout: ConstraintLayout, val comingSoonImage: ImageView) :
    ViewBinding {
    override fun getRoot(): View = rootLayout

    companion object {
        @JvmStatic
        fun bind(view: View): ComingSoonBinding {
            val id: Int = R.id.imgComingSoon
            val comingSoonImage = ViewBindings.findChildViewById<ImageView>(view, id) ?: run{
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(id)
                    )
                )
            }
            // The cast comes last, so a missing image is reported before a wrong root type.
            return ComingSoonBinding((view as ConstraintLayout), comingSoonImage)
        }
    }
}

/*
 * Binds the rejection-training page's header, status texts, tips card and okay button, checking
 * all ten child ids in bind. The root is kept as a plain View, so the layout may use any root
 * type.
 */
package com.application.services.partner.order.databinding

import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.zmfeatureorder.R
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * Views of fragment_rejection_training_info: header image, rejection status and description, the tips card
 * (title, icon and subtitle, image, action) and the button; the title bar is bound separately.
 */
class FragmentRejectionTrainingInfoBinding(
    private val rootView: View,
    val ivHeaderImage: ImageView,
    val tvRejectionStatus: SushiTextView,
    val tvDescription: SushiTextView,
    val topSeparator: View,
    val tvTrainingTitle: SushiTextView,
    val icon: SushiTextView,
    val tvTrainingSubtitle: SushiTextView,
    val ivTraining: ImageView,
    val tvAction: SushiTextView,
    val btnOkay: SushiButton,
) : ViewBinding {
    /**
     * Gives back the view passed to bind unchanged.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Resolves every field before the constructor runs, so a binding is never built with only
         * some of its views.
         */
        fun bind(view: View): FragmentRejectionTrainingInfoBinding {
            // Throws NullPointerException with the resource name when a child id is missing, so
            // the failure shows up at bind time.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // No cast is applied to the root. The arguments must follow the constructor's order:
            // tvTrainingTitle, icon and tvTrainingSubtitle are all SushiTextView, so a swap there
            // would compile.
            return FragmentRejectionTrainingInfoBinding(view, required(R.id.ivHeaderImage), required(R.id.tvRejectionStatus),
                required(R.id.tvDescription), required(R.id.topSeparator), required(R.id.tvTrainingTitle), required(R.id.icon),
                required(R.id.tvTrainingSubtitle), required(R.id.ivTraining), required(R.id.tvAction), required(R.id.btnOkay))
        }
    }
}

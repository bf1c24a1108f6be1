package com.application.services.uikit.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * Holds the views of a title/action item. Every field is non-null once bind returns.
 */
class TitleActionItemBinding(
    val rootView: FrameLayout,
    val actionText: SushiTextView,
    val startIcon: ImageView,
    val subtitleText: SushiTextView,
    val titleContainer: LinearLayout,
    val titleText: SushiTextView
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): TitleActionItemBinding {
            // id is updated before each lookup, so the exception names the first missing view in
            // this order: actionText, startIcon, subtitleText, title_container, titleText.
            var id = R.id.actionText
            val actionText = kotlin.jvm.internal.k_2.B(R.id.actionText, rootView) as SushiTextView?
            if (actionText != null) {
                id = R.id.startIcon
                val startIcon = kotlin.jvm.internal.k_2.B(R.id.startIcon, rootView) as ImageView?
                if (startIcon != null) {
                    id = R.id.subtitleText
                    val subtitleText = kotlin.jvm.internal.k_2.B(R.id.subtitleText, rootView) as SushiTextView?
                    if (subtitleText != null) {
                        id = R.id.title_container
                        val titleContainer = kotlin.jvm.internal.k_2.B(R.id.title_container, rootView) as LinearLayout?
                        if (titleContainer != null) {
                            id = R.id.titleText
                            val titleText = kotlin.jvm.internal.k_2.B(R.id.titleText, rootView) as SushiTextView?
                            if (titleText != null) {
                                // The root cast throws ClassCastException if the root is not a
                                // FrameLayout, even when all child views were found.
                                return TitleActionItemBinding(
                                    rootView as FrameLayout,
                                    actionText,
                                    startIcon,
                                    subtitleText,
                                    titleContainer,
                                    titleText
                                )
                            }
                        }
                    }
                }
            }
            // Reached only after some lookup returned null.
            throw NullPointerException("Missing required view with ID: ${rootView.getResources().getResourceName(id)}")
        }
    }
}

/*
 * Inflates a title, subtitle, button and image layout into this ConstraintLayout and wraps the
 * required children, looked up by id, in a ShellBinding. If any of the five ids is absent,
 * construction fails with a NullPointerException naming the first one not found. The button
 * accessor exposes the binding's secondaryView.
 */
package com.application.services.uikit.customviews

import android.view.View
import androidx.viewbinding.ViewBindings
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.application.services.partner.databinding.ShellBinding
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

class TitleSubtitleButtonRightImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    /**
     * Null only when the binding is null. A non-null secondaryView that is not a SushiButton makes
     * the cast throw.
     */
    val button: Button?
        get() = binding?.secondaryView as SushiButton?

    private val binding: ShellBinding?

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_title_subtitle_button_right_image_view, this, false)
        addView(view)
        binding = run {
            // Each required child is looked up in turn; the first missing one is reported
            var missingId = R.id.button
            val buttonView = ViewBindings.findChildViewById<View>(view, R.id.button) as SushiButton?
            if (buttonView != null) {
                missingId = R.id.image
                val imageView = ViewBindings.findChildViewById<View>(view, R.id.image) as ImageView?
                if (imageView != null) {
                    missingId = R.id.main_body_container
                    val mainBodyContainer =
                        ViewBindings.findChildViewById<View>(view, R.id.main_body_container) as LinearLayout?
                    if (mainBodyContainer != null) {
                        missingId = R.id.subtitle
                        val subtitleView = ViewBindings.findChildViewById<View>(view, R.id.subtitle) as SushiTextView?
                        if (subtitleView != null) {
                            missingId = R.id.title
                            val titleView = ViewBindings.findChildViewById<View>(view, R.id.title) as SushiTextView?
                            if (titleView != null) {
                                // The inflated root is cast to ConstraintLayout, so the layout's
                                // root element must be one.
                                return@run ShellBinding(
                                    view as ConstraintLayout,
                                    buttonView,
                                    imageView,
                                    mainBodyContainer,
                                    subtitleView,
                                    titleView,
                                    3
                                )
                            }
                        }
                    }
                }
            }
            // Turns the id into its full resource name for the error message.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}

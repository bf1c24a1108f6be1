/*
 * Renders a RoundImageTagTextData card in layout_round_image_tag_text. Creating a holder inflates
 * the layout, checks that all seven child views exist, builds a RoundImageTagTextBinding and sets
 * a click handler on the root. Binding applies the item's layout and background configs to the
 * root and, separately, to the image container, and fills both images, both tags, the title and
 * the subtitle. The click handler is set only once per holder, when it is created, and bind never
 * touches it. For this reason a recycled holder keeps the same handler object for every item it
 * shows.
 */
package com.application.services.uikit.snippet

import android.view.View
import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.application.services.uikit.databinding.RoundImageTagTextBinding
import com.application.services.uikit.utils.applyBgConfig
import com.application.services.uikit.utils.applyLayoutConfig
import com.application.services.uikit.utils.applyImageData
import com.application.services.uikit.utils.setOnClick
import com.application.services.uikit.utils.setTextData
import com.application.services.uikit.utils.setZTextData
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.zomato.sushilib.atoms.imageviews.SushiCircleImageView
import com.zomato.sushilib.atoms.textviews.SushiTextView

class RoundImageTagTextViewRenderer(
    val interaction: ListItemListener?,
) : ViewRenderer<RoundImageTagTextData, BindingViewHolder<RoundImageTagTextData>>(RoundImageTagTextData::class.java) {

    override fun bindViewHolder(item: RoundImageTagTextData, holder: BindingViewHolder<RoundImageTagTextData>) {
        // A holder with a different binding type is skipped, and its views are left untouched.
        val binding = holder.binding as? RoundImageTagTextBinding ?: return
        binding.root.applyLayoutConfig(item.layoutConfigData)
        binding.root.applyBgConfig(item.bgConfigData)
        binding.image.applyImageData(item.image)
        binding.overlayImage.applyImageData(item.overlayImage)
        binding.tag.setZTextData(item.tag)
        binding.topLeftTag.setTextData(item.topLeftTag)
        binding.topLeftTag.post { binding.tag.height }
        binding.title.setTextData(item.title)
        // The subtitle view shows item.subtitle1.
        binding.subtitle.setTextData(item.subtitle1)
        // The image container takes its own layout and background config, independent of the root
        // config applied at the top of this method.
        binding.imageContainer.applyLayoutConfig(item.imageContainerLayoutConfigData)
        binding.imageContainer.applyBgConfig(item.imageContainerBgConfigData)
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<RoundImageTagTextData> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_round_image_tag_text, parent, false)
        // Look up every child view of the layout; the first missing one is reported by its resource name
        var missingId = R.id.image
        // The lookups run in the same order as the binding constructor's parameters: image,
        // image_container, overlayImage, subtitle, tag, title, topLeftTag.
        val image = ViewBindings.findChildViewById<View>(view, R.id.image) as SushiCircleImageView?
        if (image != null) {
            missingId = R.id.image_container
            val imageContainer = ViewBindings.findChildViewById<View>(view, R.id.image_container) as FrameLayout?
            if (imageContainer != null) {
                missingId = R.id.overlayImage
                val overlayImage = ViewBindings.findChildViewById<View>(view, R.id.overlayImage) as SushiCircleImageView?
                if (overlayImage != null) {
                    missingId = R.id.subtitle
                    val subtitle = ViewBindings.findChildViewById<View>(view, R.id.subtitle) as SushiTextView?
                    if (subtitle != null) {
                        missingId = R.id.tag
                        val tag = ViewBindings.findChildViewById<View>(view, R.id.tag) as SushiTextView?
                        if (tag != null) {
                            missingId = R.id.title
                            val title = ViewBindings.findChildViewById<View>(view, R.id.title) as SushiTextView?
                            if (title != null) {
                                missingId = R.id.topLeftTag
                                val topLeftTag = ViewBindings.findChildViewById<View>(view, R.id.topLeftTag) as SushiTextView?
                                if (topLeftTag != null) {
                                    // The root is cast to ConstraintLayout, so a layout with a
                                    // different root type throws a ClassCastException here.
                                    val binding = RoundImageTagTextBinding(
                                        view as ConstraintLayout,
                                        image,
                                        imageContainer,
                                        overlayImage,
                                        subtitle,
                                        tag,
                                        title,
                                        topLeftTag
                                    )
                                    // ItemClickListener2 receives the renderer and this holder,
                                    // not an item. Because it is attached here and not in
                                    // bindViewHolder, rebinding never stacks extra listeners on
                                    // the root.
                                    return BindingViewHolder<RoundImageTagTextData>(binding).apply {
                                        binding.root.setOnClick(ItemClickListener2(this@RoundImageTagTextViewRenderer, this))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId is updated just before each lookup, so it always names the view that was not
        // found; if the title lookup fails, the message carries the name of R.id.title.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}

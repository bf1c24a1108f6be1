/*
 * Renders a SupportText entry as a message line with an optional prefix icon, trailing arrow, demo
 * image, separator and bullet. createViewHolder inflates the layout once, sets the configured
 * vertical spacing around the message and installs a dot drawable for the bullet; bindViewHolder
 * then decides per item which of these parts show. The trailing arrow and the click handler go
 * together: text with an actionUrl reports taps to the ListItemListener, while text without one is
 * made unclickable. Since holders are recycled, the compound drawables, click state and the
 * visibility of the image, separator and bullet are set on every bind.
 */
package com.application.services.partner.support.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.support.databinding.SupportTextDetailsBinding
import com.application.services.partner.support.model.responses.SupportText
import com.application.services.partner.support.utils.processText
import com.application.services.partner.ui.snippet.model.IconConfig
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.applyMargins
import com.application.services.uikit.utils.setMargins
import com.application.services.uikit.utils.setOnClickAction
import com.application.services.uikit.utils.setPaddings
import com.application.services.uikit.utils.setVerticalMargins
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.zomato.sushilib.atoms.drawables.SushiIconDrawable
import com.zomato.zimageloader.ZImageLoader

/**
 * spacing is a dimension resource id, not a pixel value; it is applied above and below the message
 * when a holder is created.
 */
class SupportTextRenderer(listener: ListItemListener, spacing: Int = R.dimen.sushi_spacing_macro
                          ) : ViewRenderer<SupportText, RecyclerView.ViewHolder>(SupportText::class.java) {
    private val listener: ListItemListener = listener

    private val spacing = spacing

    /**
     * Bindings of any other type are skipped without error; the holder itself must be a
     * BindingViewHolder.
     */
    override fun bindViewHolder(data: SupportText, holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as BindingViewHolder<*>
        (viewHolder.binding as? SupportTextDetailsBinding)
            ?.run {
                applyMargins(viewHolder.itemView, data.layoutConfig)

                val tvDetailMessage = tvDetailMessage
                tvDetailMessage.processText(
                    using = data,
                    isItLast = data.prefixIcon == null,
                )

                // The image is shown only for a non-blank URL, while the block further down runs
                // for any non-null URL, so a whitespace-only URL gets the spacing changes with the
                // image hidden.
                ivDetailDemo.isVisible = data.imageUrl.isNullOrBlank().not()

                // Both stay null when the item asks for no icon, which clears any icons left on a
                // recycled view.
                var compoundLeft: SushiIconDrawable? = null
                var compoundRight: SushiIconDrawable? = null

                viewHolder.itemView.context?.apply {
                    // Leading icon drawn in the message's text size and colour
                    data.prefixIcon?.let {
                        compoundLeft = SushiIconDrawable.Builder(this)
                            .apply {
                                // IconConfig.glyph turns the item's prefix icon into the icon-font
                                // code; the size is the text size in pixels truncated to an int.
                                setCode(IconConfig.glyph(it))
                                setSize(tvDetailMessage.getTextSize().toInt())
                                drawable.setColor(tvDetailMessage.getCurrentTextColor())
                            }.drawable
                    }

                    // Trailing arrow for actionable text; tapping it notifies the listener
                    if (data.actionUrl != null) {
                        compoundRight = SushiIconDrawable.Builder(this)
                            .apply {
                                setCode(ResourceUtils.mContext.resources.getString(R.string.iconfont_right_arrow_line))
                                setSize(tvDetailMessage.getTextSize().toInt())
                                drawable.setColor(tvDetailMessage.getCurrentTextColor())
                            }.drawable
                        tvDetailMessage.setOnClickAction {
                            // adapterPosition is read at tap time, so it reflects the holder's
                            // current place in the list and is RecyclerView.NO_POSITION (-1) while
                            // the holder is being removed.
                            listener.onItemClick(data, viewHolder.adapterPosition)
                        }
                    } else {
                        // Both lines are needed because a recycled holder may still carry the
                        // listener and clickable state set for an earlier actionable item.
                        tvDetailMessage.setOnClickListener(null)
                        tvDetailMessage.isClickable = false
                    }
                }
                if (compoundLeft != null || compoundRight != null) {
                    // setCompoundDrawables uses each drawable's existing bounds rather than its
                    // intrinsic size; a mini-spacing gap separates the icons from the text.
                    tvDetailMessage.setCompoundDrawables(
                        compoundLeft, null, compoundRight, null
                    )
                    tvDetailMessage.compoundDrawablePadding =
                        ResourceUtils.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
                } else {
                    tvDetailMessage.setCompoundDrawables(null, null, null, null)
                }

                // Extra spacing around the message, image and separator is applied only when there
                // is an image URL.
                data.imageUrl?.let {
                    ZImageLoader.o(
                        ivDetailDemo,
                        it,
                        null
                    )

                    tvDetailMessage.setMargins(top = R.dimen.sushi_spacing_extra)
                    ivDetailDemo.setPaddings(
                        R.dimen.sushi_spacing_base,
                        R.dimen.sushi_spacing_extra,
                        R.dimen.sushi_spacing_base,
                        null
                    )

                    demoSeparator.setMargins(top = R.dimen.sushi_spacing_loose)
                }
                // The separator shows if the item asks for it or has a non-empty image or action
                // URL; for example showSeparator false, imageUrl null and actionUrl "" hide it,
                // while any non-empty actionUrl shows it.
                demoSeparator.isVisible = data.showSeparator || data.imageUrl.isNullOrEmpty() == false || data.actionUrl.isNullOrEmpty() == false

                bulletPoint.isVisible = data.showBullet
            }
    }

    /**
     * Only item-independent setup happens here: the message spacing, and the bullet drawable,
     * which bindViewHolder merely shows or hides.
     */
    override fun createViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder {

        val binding = SupportTextDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .apply {
                tvDetailMessage.setVerticalMargins(top = spacing, bottom = spacing)
            }

        val dotDrawableBuilder = SushiIconDrawable.Builder(parent.context)
            .apply {
                // The bullet is a dot glyph sized to mini spacing in the secondary text colour.
                setCode(ResourceUtils.mContext.resources.getString(R.string.iconfont_dot))
                setSizeResource(R.dimen.sushi_spacing_mini)
                setColorResource(R.color.textColorSecondary)
            }
        binding.bulletPoint.setImageDrawable(dotDrawableBuilder.drawable)

        return BindingViewHolder<SupportText>(binding)
    }
}

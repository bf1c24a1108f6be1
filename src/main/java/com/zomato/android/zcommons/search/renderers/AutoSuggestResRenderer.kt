/*
 * Binds restaurant suggestion cards. Each card has an image with an optional overlay icon, three
 * text lines, an ad tag, ratings, a dimmed state and rows of action buttons. bindView first stores
 * the item and its inner data on the holder. It then runs local helpers for the image and the
 * text, sets the ratings, alpha and click handling, and finally rebuilds the button rows from
 * scratch. createViewHolder passes the constructor listener to AutoSuggestResViewHolder, and
 * tracking data comes from the card's inner data.
 */
package com.zomato.android.zcommons.search.renderers

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.elsavo.app.v2.widgets.hpreportissuesimage.ActionClickListener
import com.zomato.android.zcommons.search.AutoSuggestActionListener
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.android.zcommons.search.viewholders.AutoSuggestResViewHolder
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.isNullOrEmpty
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardHelper
import com.zomato.zimageloader.ZImageLoader

class AutoSuggestResRenderer(private val listener: AutoSuggestActionListener? = null) : BaseRenderer<AutoSuggestResRenderer.Data, AutoSuggestResViewHolder>(Data::class.java) {
    data class Data(val autoSuggestData: AutoSuggestData.ResCard) : RecyclerItemData

    override fun bindView(item: Data, holder: AutoSuggestResViewHolder?) {
        super.bindView(item, holder)
        // The vh label names the holder, so code inside the nested ctaLayout and flexboxGroup
        // blocks can call its bindButton and pass it to the click listener.
        holder?.apply vh@{
            // rendererData and suggestionData are reassigned on every bind, so a recycled holder
            // carries this item's data rather than the previous one's.
            rendererData = item

            val resCardData = item.autoSuggestData.data
            suggestionData = resCardData

            fun setupIconOrImage() {
                fun setOverlayIcon(overlay_icon: IconData?) {
                    com.zomato.ui.lib.utils.setOverlayIcon(overlayView, overlayIconView, overlay_icon)
                }

                fun setImage(imageview: AppCompatImageView, image: ImageData?) {
                    ResCardHelper.loadImage(imageview, image)

                    // This is null when the image or its cross-fade config is missing, and the
                    // null is then passed on to ZImageLoader.
                    val imageConfig = image?.crossFadeConfig?.toImageLoaderConfig()
                    // A background color tints the placeholder; otherwise the color data is used
                    var imageDrawable : GradientDrawable? = if (image?.bgColor.isNullOrEmpty()) ViewUtils2.createColorDrawable(image?.placeholder, imageview, false)
                        else ViewUtils2.createGradientDrawable(
                        0f,
                        ViewUtils2.colorWithAlpha(
                            ResourceUtils.getColor(R.color.color_black_trans_fifty),
                            image?.bgColor
                        ),
                        imageview
                    )
                    // When bgColor is null or empty, the drawable passed here is built from the
                    // placeholder. Otherwise it comes from colorWithAlpha of the half-transparent
                    // black color and bgColor, with a 0 corner radius.
                    ZImageLoader.load(imageview, null, image?.url, imageDrawable, imageConfig)
                }

                val imageView = resIcon
                val image = resCardData?.image
                // This is called even when image is null, and then passes a null overlay.
                setOverlayIcon(image?.overlay)
                setImage(imageView,image)
            }

            fun setupText() {
                val titleVal = TextDataFactory.create(
                    type = 24,
                    text = resCardData?.title,
                    colorResId = android.R.attr.textColorPrimary
                )
                ViewUtils2.setTextData(titleView, titleVal)

                val subTextVal = TextDataFactory.create(
                    type = 13,
                    text = resCardData?.subtitle,
                    colorResId = android.R.attr.textColorSecondary
                )
                ViewUtils2.setTextData(subTextView, subTextVal)

                val infoTextVal = TextDataFactory.create(
                    type = 13,
                    text = resCardData?.infoText,
                    colorResId = android.R.attr.textColorSecondary
                )
                ViewUtils2.setTextData(infoTextView, infoTextVal)
                // The tag is shown only when isHighlighted is exactly true; a null card or a null
                // flag hides it. Nothing happens when adTagView is null.
                adTagView?.visibility = if(resCardData?.isHighlighted==true) View.VISIBLE else View.GONE
            }
            setupIconOrImage()
            setupText()

            val ratingData:List<RatingSnippetItemData>? = resCardData?.ratingData
            ratingView.apply {
                // Visibility depends only on null, so an empty list still shows the rating view
                // and is passed to setRatingSnippets.
                if(ratingData != null) {
                    visibility = View.VISIBLE
                    setRatingSnippets(null, ratingData)
                } else {
                    visibility = View.GONE
                }
            }

            content.apply {
                // Disabled cards are drawn at 30% opacity. Any other value, including null, sets
                // full opacity again, which a recycled holder needs after showing a disabled card.
                ViewUtils2.setViewAlpha(this,
                    if(resCardData?.isDisabled==true) 0.3f else 1.0f
                )

                this.setOnClickListener(ActionClickListener(this@vh, 26))
            }

            val multicta = resCardData?.multilineActionButtons
            ctaLayout.apply {
                // Holders are reused, so without this each bind would add more rows after those of
                // earlier items.
                removeAllViews()
                // Visibility is switched on flexboxGroup, not on ctaLayout itself.
                flexboxGroup.apply {
                    if(multicta?.isNotEmpty()==true) {
                        visibility = View.VISIBLE
                        // Buttons are laid out two per row
                        multicta.chunked(2).forEach {
                            val button1 = ListUtils2.getItemOrNull(0, it)
                            val button2 = ListUtils2.getItemOrNull(1, it)
                            val view = LayoutInflater.from(itemView.context).inflate(R.layout.layout_multicta_holder,ctaLayout,false) as ViewGroup
                            val lb = view.findViewById<ViewGroup>(R.id.leftButton)
                            val rb = view.findViewById<ViewGroup>(R.id.rightButton)
                            this@vh.bindButton(lb, button1)
                            this@vh.bindButton(rb, button2)
                            ctaLayout.addView(view)
                        }
                    } else {
                        visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun getTrackingDataProvider(item: Data): TrackingDataHolder? = item.autoSuggestData.data

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        AutoSuggestResViewHolder(
            parent,
            listener
        )

}

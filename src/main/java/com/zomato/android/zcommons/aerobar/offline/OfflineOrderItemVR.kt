/*
 * Renders OfflineOrderData rows as order cards in a RecyclerView. createViewHolder inflates the
 * card, and bindView fills it on each bind. The image slot shows the item's image, or an animation
 * when there is no image URL, and it is hidden entirely when there is no network. The button's
 * icon and text depend on whether the item carries data, and each bind logs a matching impression
 * through AeroBarTrackingHelper. Taps on the card and on its button both go to one
 * HpTextImageType2ClickListener built from the item and the holder.
 */
package com.zomato.android.zcommons.aerobar.offline

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.elsavo.app.v2.widgets.hptextimagetype2.HpTextImageType2ClickListener
import com.zomato.android.zcommons.aerobar.AeroBarTrackingHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.zimageloader.ZImageLoader

class OfflineOrderItemVR(viewWidth: Int = 1) :
    BaseViewRenderer<OfflineOrderData, RecyclerView.ViewHolder>(OfflineOrderData::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.offline_order_view, parent, false)
        // Only a two-column width forces a square 1:1 card, and viewWidth is also passed as the
        // margin parameter.
        if (viewWidth == 2) {
            ViewUtils2.setWidthHeightRatio(
                itemView = view,
                widthHeightRatio = 1.0f,
                marginParams = viewWidth
            )
        }
        return OfflineOrderViewHolder(view)
    }

    override fun bindView(
        item: OfflineOrderData,
        viewHolder: RecyclerView.ViewHolder?,
    ) {
        super.bindView(item, viewHolder)

        // A null holder skips binding, while a holder of another type throws ClassCastException.
        val viewHolder = viewHolder as OfflineOrderViewHolder? ?: return

        val container = viewHolder.itemView
        val circleFrameLayout: FrameLayout = container.findViewById(R.id.circle)
        val roundedImage: ZRoundedImageView = container.findViewById(R.id.image)
        val animation: ZLottieAnimationView = container.findViewById(R.id.animation_view)

        // Without network the whole image slot is hidden, so neither the image nor the animation
        // loads.
        if (!NetworkUtils.isNetworkAvailable())
            circleFrameLayout.visibility = View.GONE
        else {
            item.imageUrl?.let {
                circleFrameLayout.visibility = View.VISIBLE
                roundedImage.visibility = View.VISIBLE
                animation.visibility = View.GONE
                ZImageLoader.loadImage(roundedImage, it, null)
            } ?: run {
                circleFrameLayout.visibility = View.VISIBLE
                animation.visibility = View.VISIBLE
                roundedImage.visibility = View.GONE
                // The animation URL comes from the holder, so every card without an image shows
                // the same animation.
                animation.setAnimationFromUrl(viewHolder.animationUrl)
            }
        }

        val button: ZButton = container.findViewById(R.id.button)
        val title: ZTextView = container.findViewById(R.id.title)
        val subtitle: ZTextView = container.findViewById(R.id.subtitle)

        title.setText(item.title)
        // The order_id resource is used as a format pattern, with orderId as its argument.
        val orderString =
            String.format(ResourceUtils.getString(R.string.order_id), item.orderId)
        subtitle.setText(orderString)

        val data = ButtonData()

        data.type = "text"
        // Items with data get a grey button with a larger icon and no text set, while others get
        // the support text with a smaller icon.
        if (item.data != null) {
            data.prefixIcon = IconData(viewHolder.primaryIconCode)
            data.prefixIcon?.size = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_textsize_500)
            data.color = ColorData("grey", "700")
            // Impressions fire on every bind, so rebinding the same row logs the event again.
            AeroBarTrackingHelper.trackEvent(
                "order_impression_from_error_page",
                item.orderId,
                "",
                "",
            )
        } else {
            data.prefixIcon = IconData(viewHolder.secondaryIconCode)
            data.text = ResourceUtils.getString(R.string.order_chat_support_toolbar_text)
            data.prefixIcon?.size = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_textsize_300)

            AeroBarTrackingHelper.trackEvent(
                "support_impression_from_error_page",
                item.orderId,
                "",
                "",
            )
        }

        button.setButtonData(data, R.dimen.sushi_spacing_micro)

        // One listener serves both the card and the button, so both taps take the same path.
        val clickListener =
            HpTextImageType2ClickListener(2, item, viewHolder)

        container.setOnClickListener(clickListener)

        button.setOnClickListener(clickListener)
    }
}

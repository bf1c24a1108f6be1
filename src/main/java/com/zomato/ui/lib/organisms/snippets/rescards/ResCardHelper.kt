package com.zomato.ui.lib.organisms.snippets.rescards

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.interactions.InteractionListener
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ViewSwitcherWrapper

/**
 * What restaurant-style cards share: the bound card and the interaction its taps go to (a tap on the card reports
 * the card's click action), its image sized and rounded to the defaults, and its rotating rows (the view's
 * `circular_views_switcher`), made when first asked for.
 */
class ResCardHelper(private val cardView: View) {

    var interaction: InteractionListener? = null
        private set

    var card: Any? = null
        private set

    var secondaryClickAction: ActionItemData? = null
        private set

    var defaultConfigData: ResCardDefaultConfigData? = null
        private set

    val viewSwitcher: Lazy<ViewSwitcherWrapper> = lazy {
        ViewSwitcherWrapper(cardView.findViewById<View>(R.id.circular_views_switcher) as? ViewGroup)
    }

    init {
        cardView.setOnClickListener { interaction?.onItemClicked((card as? ClickActionProvider)?.clickAction) }
    }

    fun setInteractionListener(listener: InteractionListener?) {
        interaction = listener
    }

    fun bindData(data: Any?, secondaryClickAction: ActionItemData? = null, defaultConfigData: ResCardDefaultConfigData? = null) {
        card = data
        this.secondaryClickAction = secondaryClickAction
        this.defaultConfigData = defaultConfigData
        defaultConfigData?.resCardImageSize?.let { dimension ->
            cardView.findViewById<View>(R.id.image)?.let { image ->
                image.layoutParams = image.layoutParams?.apply {
                    width = dimension.width
                    height = dimension.height
                }
            }
        }
        defaultConfigData?.imageCornerRadius?.let { radius ->
            ViewUtils2.setCornerRadius(radius, 0, cardView.findViewById<View>(R.id.image))
        }
        viewSwitcher.value.reset()
    }

    /** A view that holds a restaurant-style card: the card and the interaction its taps go to. */
    interface RestaurantCardHost {
        val interaction: InteractionListener?
        val card: CardItem?
    }

    companion object {
        /** Styles the image view as the image says: its scale type (centre crop by default) and its filter. */
        @JvmStatic
        fun applyImageStyle(imageView: ImageView?, image: ImageData?) {
            imageView ?: return
            ViewUtils2.setImageScaleType(imageView, image?.scaleType, ImageView.ScaleType.CENTER_CROP)
            ViewUtils2.applyImageEffect(imageView, image?.imageEffect)
        }

        /** Shows the image in the view, styled as applyImageStyle says. */
        @JvmStatic
        fun loadImage(imageView: ImageView?, image: ImageData?) {
            applyImageStyle(imageView, image)
            ViewUtils2.setImageData(imageView, image)
        }
    }
}

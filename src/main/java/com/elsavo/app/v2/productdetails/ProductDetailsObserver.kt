/*
 * Binds LiveData emissions onto the product details screen, with one observer instance per stream
 * and the constructor's type code choosing how each value is read. Codes 0 and 1 pass the value to
 * the fragment's toast and error handlers. Code 2 swaps the image adapter's media list. Any other
 * code treats the value as a product info and redraws the whole product card from it: tags,
 * flipper, name, price, offers, super saver block, quantity, the CTA or add-to-cart area and the
 * offer description. Every pass writes into the same fragment binding, so each view's state is
 * overwritten on the next emission and not rebuilt.
 */
package com.elsavo.app.v2.productdetails

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.elsavo.app.databinding.ViewIconTextViewWithUnderlineBinding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.beans.ProductMedia
import com.elsavo.app.v2.utilities.HPError
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.dpToPxFromFloat
import com.zomato.ui.atomiclib.utils.dpToPxFromInt
import com.zomato.ui.atomiclib.utils.setDataOnTextView

/**
 * Holds a fragment reference and a fixed integer that decides, for every emission, which cast and
 * which branch in onChanged run. Attaching an instance to a stream whose value type does not match
 * its code makes the cast fail at runtime.
 */
class ProductDetailsObserver(val fragment: HPProductDetailsFragment, val type: Int) : Observer<Any?> {
    /**
     * The media list cast cannot be checked at runtime because of generic erasure. A list of
     * another element type only fails later, when the adapter reads its items.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: Any?) {
        // Codes 0, 1 and 2 are matched exactly, and every other integer falls through to product
        // info binding. For example, a type of 5 behaves the same as 3.
        when (type) {
            0 -> {
                // This cast is non-nullable, so a null emission throws instead of being ignored.
                // The same applies to the error branch below.
                fragment.showToast(t as HPToastPOJO)
            }
            1 -> {
                fragment.showError(t as HPError)
            }
            2 -> {
                // The adapter field is assigned first, and the full refresh runs on the adapter
                // returned by also. A null list is accepted by the nullable cast and passed to the
                // adapter as is.
                fragment.imageAdapter.also {
                    it.mediaList = t as List<ProductMedia>?
                }.notifyDataSetChanged()
            }
            else -> (t as HPProductDetailsInteractor.ProductInfo?)?.let { info ->
                info.product?.run {
                    // A null info or a product without data skips this whole block. Views then
                    // keep whatever the previous emission drew.
                    fragment.binding.let { binding ->
                        binding.productCl.visibility = View.VISIBLE

                        // A null outOfStock flag counts as in stock. Only an explicit true dims
                        // the name, price and quantity to 0.6 alpha and hides the minimum quantity
                        // label.
                        val isCurrentProductOutOfStock = outOfStock == true

                        // Only the two top corners of the white content card are rounded, to 20dp.
                        val corner = DimensionUtils.dpToPx(20f)
                        ViewUtils2.setRoundedBackground(
                            binding.contentCard,
                            "#FFFFFF",
                            rTl = corner,
                            rTr = corner
                        )
                        // Only the offer's banner tag feeds this chip, and blank text hides it.
                        val firstOffer = offer?.bannerTag
                        // The chip's visibility is derived from the banner tag text. A missing
                        // offer, a missing banner tag and whitespace-only text all hide it.
                        HPIconTextView.updateFromData(
                            binding.offerTagHitv,
                            text = firstOffer?.text,
                            textColor = firstOffer?.textColor,
                            gradientColors = firstOffer?.gradientColors,
                            paddingLeft = 6f, paddingRight = 6f,
                            paddingTop = 0f, paddingBottom = 0f,
                            isVisible = firstOffer?.text.isNullOrBlank().not()
                        )
                        // The left tag container and the chip inside it use the same blank-text
                        // test, so both are shown or hidden together.
                        val topTag = tag
                        binding.leftTagCl.visibility =
                            ViewUtils2.toVisibility(topTag?.text.isNullOrBlank().not())
                        HPIconTextView.updateFromData(
                            binding.leftTagHitv,
                            text = topTag?.text,
                            textColor = topTag?.textColor,
                            leftIcon = topTag?.icon,
                            backgroundColor = topTag?.backgroundColor,
                            borderColor = topTag?.borderColor,
                            gradientColors = topTag?.gradientColors,
                            paddingLeft = 6f, paddingRight = 6f,
                            paddingTop = 6f, paddingBottom = 6f,
                            isVisible = topTag?.text.isNullOrBlank().not()
                        )

                        // A null flipper hides the view. A present flipper with a null items list
                        // is still shown, but it has no children.
                        val flipperView = binding.textFlipperVf
                        flipper?.run {
                            flipperView.visibility = ViewUtils2.toVisibility(true)
                            // Children are cleared before adding, so a repeated emission replaces
                            // the flipper's items instead of appending to them.
                            flipperView.removeAllViews()
                            items?.forEach {
                                val childView = ViewIconTextViewWithUnderlineBinding.inflate(
                                    LayoutInflater.from(
                                        fragment.context
                                    ), flipperView, false)
                                childView.textZtv.setDataOnTextView(TextDataFactory.create(14, it.text))
                                childView.iconZiv.setImageData(it.image)
                                // This sets the corner radius on the item's own background data,
                                // before that data is used to build the underline gradient. It
                                // changes the model object, not only the view.
                                it.background?.cornerRadius = DimensionUtils.dpToPx(100f)
                                com.zomato.ui.atomiclib.utils.ViewUtils2.setGradientBackground(
                                    childView.underlineView,
                                    gradientColorData = it.background,
                                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                                )
                                // Each child uses wrap-content layout params with START gravity.
                                // Short items therefore sit at the leading edge of the flipper's
                                // frame instead of stretching.
                                flipperView.addView(
                                    childView.root,
                                    FrameLayout.LayoutParams(
                                        FrameLayout.LayoutParams.WRAP_CONTENT,
                                        FrameLayout.LayoutParams.WRAP_CONTENT
                                    ).also { it.gravity = Gravity.START }
                                )
                            }
                            flipperView.setInAnimation(
                                fragment.context,
                                R.anim.anim_slide_in_bottom_mid_300_no_start_offset
                            )
                            flipperView.setOutAnimation(
                                fragment.context,
                                R.anim.anim_slide_out_mid_top_300_neg_100_start_offset
                            )
                            // A missing interval falls back to 3000 ms, and flipping starts in
                            // that case too. For example, a null interval gives 3000 and starts
                            // flipping, 5000 flips every 5 seconds, and 0 sets a 0 interval
                            // without calling startFlipping.
                            flipperView.flipInterval = flipInterval ?: 3000
                            if (flipInterval != 0) {
                                flipperView.startFlipping()
                            }
                        } ?: kotlin.run {
                            flipperView.visibility = ViewUtils2.toVisibility(false)
                        }

                        binding.productNameHtv.text = name
                        // Only the alpha reflects stock. The text is written the same way for
                        // in-stock and out-of-stock products.
                        binding.productNameHtv.alpha = if (isCurrentProductOutOfStock) 0.6f else 1f

                        val promoTagCard = binding.promoTagCard
                        val promoTagDivider = binding.promoTagDivider
                        // When a promo tag is present, the card and its divider are shown
                        // together. Both are hidden together in the null branch below.
                        promoTag?.run {
                            promoTagCard.visibility = View.VISIBLE
                            promoTagDivider.visibility = View.VISIBLE
                            // A color string that parseColor cannot read returns null, so the card
                            // keeps its previous background color.
                            backgroundColor?.let { colorString ->
                                DimensionUtils.parseColor(colorString)?.let { color ->
                                    promoTagCard.setCardBackgroundColor(color)
                                }
                            }
                            // The server size is taken in dp and converted to pixels, and a
                            // missing value falls back to 16dp. For example, a width of 24 becomes
                            // dpToPxFromInt(24), while a missing width becomes
                            // dpToPxFromFloat(16f).
                            val iconWidth = imageParams?.width?.let { dpToPxFromInt(it) } ?: dpToPxFromFloat(16f)
                            val iconHeight = imageParams?.height?.let { dpToPxFromInt(it) } ?: dpToPxFromFloat(16f)
                            HPIconTextView.updateFromData(
                                binding.promoTagHitv,
                                text = text,
                                leftIcon = icon,
                                rightIcon = imageUrl,
                                iconWidth = iconWidth,
                                iconHeight = iconHeight,
                                applyIconSize = true
                            )
                            // The deeplink is read once at bind time, so the click handler sends
                            // the URL from this emission. The promo tag itself is passed along
                            // with it.
                            val deeplink = cta?.action?.url
                            binding.promoTagHitv.setOnClickListener {
                                fragment.onActionClick(deeplink, this)
                            }
                        } ?: kotlin.run {
                            promoTagCard.visibility = View.GONE
                            promoTagDivider.visibility = View.GONE
                        }

                        val priceData = price

                        binding.newUnitPriceHtv.text = "${priceData?.finalPrice}${priceData?.unit}"
                        // Visibility depends only on finalPrice. A blank or missing final price
                        // hides the label, whatever the unit holds.
                        binding.newUnitPriceHtv.isVisible = priceData?.finalPrice.isNullOrBlank().not()
                        binding.newUnitPriceHtv.alpha = if (isCurrentProductOutOfStock) 0.6f else 1f
                        // The text color is set only when priceData.textColor parses. Otherwise
                        // the label keeps its current color.
                        DimensionUtils.parseColor(priceData?.textColor)?.run {
                            binding.newUnitPriceHtv.setTextColor(this)
                        }
                        binding.oldUnitPriceHtv.text = priceData?.strikeThroughPrice
                        // The strike-through flag is ORed into the existing flags, so binding
                        // again leaves the flag set once and keeps the other paint flags.
                        binding.oldUnitPriceHtv.paintFlags = binding.oldUnitPriceHtv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        binding.oldUnitPriceHtv.isVisible = priceData?.strikeThroughPrice.isNullOrBlank().not()
                        binding.discountOfferHitv.text = priceData?.discountText
                        binding.discountOfferHitv.isVisible = priceData?.discountText.isNullOrBlank().not()
                        DimensionUtils.parseColor(priceData?.discountText)?.run {
                            binding.discountOfferHitv.setTextColor(this)
                        }

                        val offerData = offer
                        // The offer container is shown only when the tag list is non-empty. Its
                        // rounded background is still applied when it is hidden.
                        binding.offerContainer.visibility =
                            ViewUtils2.toVisibility(offerData?.tags.isNullOrEmpty().not())
                        ViewUtils2.setRoundedBackground(
                            binding.offerContainer,
                            offerData?.backgroundColor,
                            rTl = DimensionUtils.dpToPx(12f),
                            rTr = DimensionUtils.dpToPx(12f),
                            rBr = DimensionUtils.dpToPx(12f),
                            rBl = DimensionUtils.dpToPx(12f),
                        )
                        // The separator appears only from two tags upward. For example, 0 or 1 tag
                        // hides it and 2 tags shows it.
                        binding.separatorView.visibility =
                            ViewUtils2.toVisibility((offerData?.tags?.size ?: 0) > 1)
                        val offers = offerData?.tags
                        // At most the first two tags are drawn. With 3 tags, the third is ignored.
                        // With no tags, the first row's views are left untouched because the
                        // container is hidden.
                        if (offers != null && offers.size > 0) {
                            val firstTag = offers[0]
                            HPIconTextView.updateFromData(
                                binding.offerHitv,
                                text = firstTag?.text, textColor = firstTag?.textColor, rightIcon = firstTag?.icon
                            )

                            val button1 = firstTag?.cta
                            HPIconTextView.updateFromData(
                                binding.offerCtaHitv,
                                text = button1?.text, textColor = button1?.textColor
                            )
                            // The first CTA is shown only when its text is non-empty. Here a
                            // whitespace-only text still shows it, unlike the blank checks used
                            // elsewhere.
                            binding.offerCtaHitv.visibility =
                                ViewUtils2.toVisibility(button1?.text.isNullOrEmpty().not())
                            // The click passes the whole first tag, not only its CTA, to the
                            // fragment.
                            binding.offerCtaHitv.setOnClickListener {
                                fragment.onActionClick(firstTag)
                            }
                            // With exactly one tag, the second row and its CTA are hidden. With
                            // two or more, the block below fills them from index 1.
                            if (offers.size == 1) {
                                binding.offerHitv2.visibility = View.GONE
                                binding.offerCtaHitv2.visibility = View.GONE
                            }
                            if (offers.size > 1) {
                                val secondTag = offers[1]
                                HPIconTextView.updateFromData(
                                    binding.offerHitv2,
                                    text = secondTag?.text, textColor = secondTag?.textColor, rightIcon = secondTag?.icon
                                )
                                val button2 = secondTag?.cta
                                HPIconTextView.updateFromData(
                                    binding.offerCtaHitv2,
                                    text = button2?.text, textColor = button2?.textColor
                                )
                                binding.offerCtaHitv2.visibility =
                                    ViewUtils2.toVisibility(button2?.text.isNullOrEmpty().not())
                                binding.offerCtaHitv2.setOnClickListener {
                                    fragment.onActionClick(secondTag)
                                }
                            }
                        }

                        // Handle Super Saver visibility and binding
                        val headerView = binding.superSaverOfferHitv
                        val superSaverLayout = binding.superSaverOfferLlc
                        // A missing super saver offer hides both the header and the body layout in
                        // the fallback branch.
                        superSaverOffer?.run {
                            // The header's background is replaced only when the inner tag color
                            // parses. An unreadable color leaves the previous background.
                            DimensionUtils.parseColor(innerTag?.backgroundColor)?.also { color ->
                                ViewUtils2.setRoundedBackground(
                                    headerView,
                                    color,
                                    floatArrayOf(
                                        DimensionUtils.dpToPx(8f),
                                        DimensionUtils.dpToPx(8f),
                                        DimensionUtils.dpToPx(8f),
                                        DimensionUtils.dpToPx(8f),
                                        0f,
                                        0f,
                                        0f,
                                        0f
                                    ),
                                    Color.TRANSPARENT,
                                    0
                                )
                            }
                            HPIconTextView.updateFromData(
                                headerView,
                                text = innerTag?.text,
                                textColor = innerTag?.textColor,
                                leftIcon = innerTag?.icon,
                                isVisible = innerTag?.text.isNullOrBlank().not()
                            )

                            superSaverLayout.visibility = View.VISIBLE
                            // The theme color is converted to a hex string because this
                            // setRoundedBackground overload takes a color string. It is used only
                            // when the offer has no backgroundColor of its own.
                            val default = ContextCompat.getColor(fragment.requireContext(), R.color.bg_color_type43)
                            ViewUtils2.setRoundedBackground(
                                superSaverLayout,
                                backgroundColor ?: ViewUtils2.colorToHex(default),
                                rTl = DimensionUtils.dpToPx(0f),
                                rTr = DimensionUtils.dpToPx(8f),
                                rBr = DimensionUtils.dpToPx(8f),
                                rBl = DimensionUtils.dpToPx(8f)
                            )
                            // This writes to the same view as headerView above. Its text, text
                            // color and right icon are applied after the inner tag's values.
                            HPIconTextView.updateFromData(
                                binding.superSaverOfferHitv,
                                text = text,
                                textColor = textColor,
                                rightIcon = icon
                            )

                            HPIconTextView.updateFromData(
                                binding.superSaverOfferCtaHitv,
                                text = cta?.text,
                                textColor = cta?.textColor,
                                isVisible = cta?.text.isNullOrBlank().not()
                            )
                            // Tapping the super saver CTA passes the entire super saver offer to
                            // the fragment.
                            binding.superSaverOfferCtaHitv.setOnClickListener {
                                fragment.onActionClick(this)
                            }
                        } ?: kotlin.run {
                            headerView.visibility = View.GONE
                            superSaverLayout.visibility = View.GONE
                        }

                        binding.qtyValueHtv.text = "${quantity?.text}"
                        binding.qtyValueHtv.alpha = if (isCurrentProductOutOfStock) 0.6f else 1f

                        // Blank or missing exclusion text hides this view.
                        HPIconTextView.updateFromData(
                            binding.offerExclusionTextHitv,
                            text = offerExclusionText,
                            isVisible = offerExclusionText.isNullOrBlank().not()
                        )

                        binding.let {
                            // A non-blank info message shows the bordered grey label below. It
                            // also suppresses the CTA area, which lets the add-to-cart view
                            // appear.
                            val hasMessage = info.text.isNullOrBlank().not()
                            HPIconTextView.updateFromData(
                                binding.launchingSoonHitv,
                                text = info.text,
                                textColor = "#9C9C9C",
                                backgroundColor = "#FBFBFB",
                                borderColor = "#9C9C9C",
                                borderWidth = 1,
                                paddingLeft = 6f,
                                paddingRight = 6f,
                                paddingTop = 6f,
                                paddingBottom = 6f,
                                isVisible = hasMessage
                            )

                            val cta = actionCta
                            // The CTA area shows only when all three conditions hold. For example,
                            // a present CTA with unavailable == null and no message shows it,
                            // while unavailable == true or any message hides it.
                            val isCtaAreaVisible = cta != null && info.unavailable != true
                                    && !hasMessage
                            HPIconTextView.updateFromData(
                                binding.viewSimilarHitv,
                                text = cta?.text,
                                textColor = cta?.textColor,
                                rightIcon = cta?.icon,
                                backgroundColor = cta?.backgroundColor,
                                borderColor = cta?.textColor,
                                borderWidth = 1,
                                paddingLeft = 6f,
                                paddingRight = 6f,
                                paddingTop = 6f,
                                paddingBottom = 6f,
                                isVisible = isCtaAreaVisible
                            )
                            // The retry handler is attached even when the CTA is hidden, so it is
                            // ready when a later emission makes the CTA visible.
                            ViewUtils2.setSafeClickListener(
                                binding.viewSimilarHitv,
                                RetryClickHandler(fragment)
                            )

                            binding.let {
                                // Add to cart and the CTA area are exclusive: exactly one of the
                                // two is visible.
                                it.addToCartView.visibility = ViewUtils2.toVisibility(!isCtaAreaVisible)
                                // A missing minimum quantity is passed as 1.
                                it.addToCartView.setMinOrderQuantity(quantity?.minQuantity ?: 1)
                                // The state is applied only when present, so a null state keeps
                                // the view's current state.
                                info.state?.apply {
                                    it.addToCartView.setState(this)
                                }
                                // A new handler carrying this emission's info replaces the
                                // previous one on every bind.
                                it.addToCartView.setCounterUpdate(AddToCartActionHandler(fragment, info))
                                // The minimum quantity label is touched only when minQuantity
                                // exists. It shows for an in-stock product with the CTA area
                                // hidden and a value above 1. For example, 3 shows "Min Qty 3",
                                // while 1 hides it.
                                quantity?.minQuantity?.run {
                                    val minQty = "Min Qty ${this}"
                                    it.moqHitv.text = minQty
                                    it.moqHitv.visibility = ViewUtils2.toVisibility(
                                        isCurrentProductOutOfStock.not()
                                                && !isCtaAreaVisible && this > 1
                                    )
                                }
                            }

                            it.offerDescriptionHitv.let { offerAreaView ->
                                val descriptionCta = offerDescriptionCta
                                val others = offerLinkCta
                                // Either CTA alone is enough to show the view. When both are null,
                                // the view is hidden.
                                if (descriptionCta != null || others != null) {
                                    offerAreaView.visibility = View.VISIBLE
                                    if (descriptionCta != null) {
                                        HPIconTextView.updateFromData(
                                            binding.offerDescriptionHitv,
                                            text = descriptionCta.text,
                                            textColor = descriptionCta.textColor,
                                            leftIcon = descriptionCta.icon
                                        )
                                        // In this nested scope, this refers to the product, which
                                        // is passed to the handler together with info and the
                                        // fragment.
                                        ViewUtils2.setSafeClickListener(
                                            binding.offerDescriptionHitv,
                                            IncrementClickHandler(this, info, fragment)
                                        )
                                    }
                                    // Both CTAs draw into the same view. When both exist, this
                                    // link update runs second and sets the view's subtitle text
                                    // and color after the description CTA's.
                                    if (others != null) {
                                        HPIconTextView.updateFromData(
                                            binding.offerDescriptionHitv,
                                            text = others.subtitle,
                                            textColor = others.subtitleColor
                                        )
                                        // A null link text becomes an empty string, and an
                                        // unreadable color falls back to black.
                                        ViewUtils2.setLinkText(
                                            binding.offerDescriptionHitv,
                                            others.text ?: "",
                                            DimensionUtils.parseColor(others.textColor) ?: Color.BLACK,
                                            ViewSimilarCheckHandler(this, fragment)
                                        )
                                    }
                                } else {
                                    offerAreaView.visibility = View.GONE
                                }
                            }
                        }
                        // Extra info is bound last, after all the card's views have been updated
                        // from this product.
                        fragment.bindExtraInfo(extraInfo)
                    }
                }
            }
        }
    }

}

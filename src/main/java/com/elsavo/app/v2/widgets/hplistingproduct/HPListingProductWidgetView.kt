package com.elsavo.app.v2.widgets.hplistingproduct

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.partner.ui.viewrenderers.ActionClickListener2
import com.bumptech.glide.Glide
import com.google.android.play.core.integrity.u
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.databinding.AdapterItemHpListingProductV2Binding
import com.elsavo.app.databinding.ViewIconTextViewWithUnderlineBinding
import com.elsavo.app.hpuikit.ClickDispatcher
import com.elsavo.app.hpuikit.DispatchClickListener
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.hpuikit.utilities.SerializationUtils
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.login.ActionClickListener
import com.elsavo.app.v2.orderdetails.reportissues.ViewClickDispatcher
import com.elsavo.app.v2.productdetails.MultiTypeClickListener
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.utilities.SessionUtils
import com.elsavo.app.v2.wallet.WalletActionClickListener
import com.elsavo.app.v2.wallet.WalletClickListener
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.network.GsonHolder
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.FontData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

class HPListingProductWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BindableWidget<HPListingProductWidgetConfig> {
    /**
     * The binding is inflated lazily with attachToParent false, so the init block below must add
     * its root itself; otherwise nothing is shown.
     */
    private val bindingDelegate = lazy { AdapterItemHpListingProductV2Binding.inflate(LayoutInflater.from(context), this, false) }
    private val binding: AdapterItemHpListingProductV2Binding by bindingDelegate

    init {
        // The widget always fills the parent's width and wraps its height, whatever layout params
        // the XML or caller supplied before init ran.
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    /**
     * No scroll state is saved or restored for this widget.
     */
    override fun getScrollStateKey(): String? {
        return null
    }

    /**
     * PARENT and CHILD cards are drawn as one stacked card. The parent has no outer bottom padding
     * and rounded top corners. The child has no outer top padding and rounded bottom corners. Any
     * other type is a standalone card with 6dp above and below, square corners and no inner
     * padding.
     */
    private fun setParentCardBackground(product: ProductV2) {
        val binding = this.binding
        val rPadding = DimensionUtils.dpToPx(8f)
        val lPadding = DimensionUtils.dpToPx(8f)

        // Outer padding: PARENT is 6dp top and 0 bottom, CHILD is 0 top and 6dp bottom, and any
        // other type, including null, is 6dp on both.
        when (product.productType) {
            "PARENT" -> {
                binding.rootContainer.setPadding(
                    rPadding,
                    DimensionUtils.dpToPx(6f),
                    lPadding,
                    DimensionUtils.dpToPx(0f)
                )
            }
            "CHILD" -> {
                binding.rootContainer.setPadding(
                    rPadding,
                    DimensionUtils.dpToPx(0f),
                    lPadding,
                    DimensionUtils.dpToPx(6f)
                )
            }
            else -> {
                binding.rootContainer.setPadding(
                    rPadding,
                    DimensionUtils.dpToPx(6f),
                    lPadding,
                    DimensionUtils.dpToPx(6f)
                )
            }
        }

        // Inner padding mirrors the outer one. PARENT has 12dp at the bottom and CHILD has 12dp at
        // the top, so the content keeps its spacing where the two cards meet.
        when (product.productType) {
            "PARENT" -> {
                binding.parentCl.setPadding(
                    DimensionUtils.dpToPx(4f),
                    DimensionUtils.dpToPx(4f),
                    DimensionUtils.dpToPx(4f),
                    DimensionUtils.dpToPx(12f),
                )
            }
            "CHILD" -> {
                binding.parentCl.setPadding(
                    DimensionUtils.dpToPx(4f),
                    DimensionUtils.dpToPx(12f),
                    DimensionUtils.dpToPx(4f),
                    DimensionUtils.dpToPx(4f)
                )
            }
            else -> {
                binding.parentCl.setPadding(
                    DimensionUtils.dpToPx(0f),
                    DimensionUtils.dpToPx(0f),
                    DimensionUtils.dpToPx(0f),
                    DimensionUtils.dpToPx(0f)
                )
            }
        }

        // A missing backgroundColor falls back to transparent, so only the outer container's
        // background shows through.
        val bgColor = product.backgroundColor ?: ViewUtils2.colorToHex(ContextCompat.getColor(context, R.color.hp_color_transparent), context)
        // The four corner radii follow the same type switch. PARENT gives 24/24/0/0 dp
        // (tl/tr/bl/br), CHILD gives 0/0/24/24 dp, and any other type gives 0 on every corner.
        val clTLRadius = when (product.productType) {
            "PARENT" -> {
                DimensionUtils.dpToPxFloat(24f)
            }
            "CHILD" -> {
                DimensionUtils.dpToPxFloat(0f)
            }
            else -> {
                DimensionUtils.dpToPxFloat(0f)
            }
        }

        val clTRRadius = when (product.productType) {
            "PARENT" -> {
                DimensionUtils.dpToPxFloat(24f)
            }
            "CHILD" -> {
                DimensionUtils.dpToPxFloat(0f)
            }
            else -> {
                DimensionUtils.dpToPxFloat(0f)
            }
        }

        val clBLRadius = when (product.productType) {
            "PARENT" -> {
                DimensionUtils.dpToPxFloat(0f)
            }
            "CHILD" -> {
                DimensionUtils.dpToPxFloat(24f)
            }
            else -> {
                DimensionUtils.dpToPxFloat(0f)
            }
        }

        val clBRRadius = when (product.productType) {
            "PARENT" -> {
                DimensionUtils.dpToPxFloat(0f)
            }
            "CHILD" -> {
                DimensionUtils.dpToPxFloat(24f)
            }
            else -> {
                DimensionUtils.dpToPxFloat(0f)
            }
        }

        ViewUtils2.setRoundedBackground(
            binding.parentCl,
            bgColor,
            tlRadius = clTLRadius,
            trRadius = clTRRadius,
            blRadius = clBLRadius,
            brRadius = clBRRadius
        )

        val cardHeaderInfo = product.cardHeaderInfo
        val cardHeaderTextHitv = binding.cardHeaderTextHitv
        val cardHeaderHpImageView = binding.cardHeaderIconHiv

        if (cardHeaderInfo != null) {
            Glide.with(context).load(cardHeaderInfo.imageUrl).into(cardHeaderHpImageView)

            // The header icon is hidden when the URL is null or blank, even though the load above
            // was still issued.
            cardHeaderHpImageView.visibility = ViewUtils2.toVisibility(!cardHeaderInfo.imageUrl.isNullOrBlank())

            cardHeaderTextHitv.applyFields(
                data = cardHeaderInfo.title,
                startAligned = true,
                isSelectable = !cardHeaderInfo.title.isNullOrBlank()
            )
        } else {
            cardHeaderHpImageView.visibility = View.GONE
            cardHeaderTextHitv.visibility = View.GONE
        }
    }

    /**
     * Rebuilds the attribute rows from scratch on every call. When productAttribute is null the
     * container is hidden and nothing is tracked.
     */
    fun updateAttributes(product: ProductV2, fireImpression: Boolean) {
        val binding = this.binding
        product.productAttribute?.let {
            binding.productAttributesLl.visibility = View.VISIBLE
            // Old rows are cleared first, so a repeated call or a rebind on a reused view does not
            // append duplicate rows.
            binding.productAttributesLl.removeAllViews()

            // expanded == true selects the expanded items. False or null selects the collapsed
            // items. A null list adds no rows but leaves the container visible.
            val listOfItems = if (it.expanded == true) it.expandedData?.items else it.collapsedData?.items

            listOfItems?.forEach { item ->
                val colorData = ColorData(item.color?.color, item.color?.secondaryColor)
                // Every attribute row uses font weight "200" whatever the item specifies; only the
                // family comes from the item.
                val fontData = FontData(item.font?.family, "200")
                // Icons are copied through a JSON round trip so that resizing them leaves the source data untouched
                val leftIcon = item.leftIcon?.let {
                    try {
                        u.c.g(IconData::class.java, u.c.toJson(it))
                    } catch (e: Exception) {
                        null
                    }
                }?.apply { size = DimensionUtils.intDpToPx(14) }
                val rightIcon = item.rightIcon?.let {
                    try {
                        u.c.g(IconData::class.java, u.c.toJson(it))
                    } catch (e: Exception) {
                        null
                    }
                }?.apply { size = DimensionUtils.intDpToPx(14) }
                val textData = TextData2(text = item.text, colorData = colorData, fontData = fontData, rightIcon = rightIcon, leftIcon = leftIcon)

                val view = ZTextView(binding.productAttributesLl.context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // Each row gets 2dp top padding so the stacked attribute lines do not touch.
                    setPadding(0, DimensionUtils.intDpToPx(2), 0, 0)
                    AtomicViewUtils.setTextData(this, TextDataFactory.create(11, textData))
                }

                binding.productAttributesLl.addView(view)
            }

            if (fireImpression) {
                val trackingParams = if (product.productAttribute?.expanded == true) product.productAttribute?.collapsedData?.trackingParams else product.productAttribute?.expandedData?.trackingParams
                trackingParams?.let {
                    val json = SerializationUtils.toJsonString(it)
                    // The impression is sent only when the tracking params serialize to a
                    // non-blank JSON string.
                    if (!json.isNullOrBlank()) { AnalyticsTracker.trackEvent(json) }
                }
            }
        } ?: run { binding.productAttributesLl.visibility = View.GONE }

    }

    override fun updateView(data: HPListingProductWidgetConfig) {
        val binding = this.binding
        val product = data.product

        // The shimmer and the content are mutually exclusive; exactly one of the two is visible
        // after this block.
        if (data.isShimmer) {
            binding.shimmerLayout.visibility = View.VISIBLE
            binding.contentCl.visibility = View.GONE
        } else {
            binding.shimmerLayout.visibility = View.GONE
            binding.contentCl.visibility = View.VISIBLE
        }

        // Product fields are bound only for a real, non-shimmer item. With a null product the
        // content views keep whatever they showed before.
        if (!data.isShimmer && product != null) {
            setParentCardBackground(product)
            // Null disabled and outOfStock flags both count as false.
            val isProductRemoved = product.disabled == true
            val isOos = product.outOfStock == true

            val badgeTag = product.badgeTag
            if (badgeTag != null) {
                binding.deliveryTagCard.visibility = View.VISIBLE
                binding.deliveryTagSpacer.visibility = View.VISIBLE

                badgeTag.backgroundColor?.let {
                    val color = DimensionUtils.parseColor(it)

                    // An unparsable badge colour leaves the card's current background colour
                    // unchanged.
                    color?.let { binding.deliveryTagCard.setCardBackgroundColor(it.toInt()) }
                }

                Glide.with(context).load(badgeTag.imageUrl).into(binding.deliveryIconHiv)
                binding.deliveryIconHiv.visibility = ViewUtils2.toVisibility(!badgeTag.imageUrl.isNullOrBlank())

                binding.deliveryDescriptionHitv.applyFields(data = badgeTag.text, startAligned = true)

                Glide.with(context).load(badgeTag.secondaryImageUrl).into(binding.deliveryEndIconHiv)
                binding.deliveryEndIconHiv.visibility = ViewUtils2.toVisibility(!badgeTag.secondaryImageUrl.isNullOrBlank())

                binding.deliveryDescriptionHitv.setOnClickListener(ClickDispatcher(23, badgeTag.cta?.action?.type, data))
            } else {
                binding.deliveryTagCard.visibility = View.GONE
                binding.deliveryTagSpacer.visibility = View.GONE
            }

            val bestSellerTag = product.bestSellerTag
            // The best-seller tag needs non-blank text. A tag with only an image or colours is
            // hidden.
            if (bestSellerTag != null && !bestSellerTag.text.isNullOrBlank()) {
                binding.bestSellerCl.visibility = View.VISIBLE

                val c1 = DimensionUtils.dpToPxFloat(4f)
                val c2 = DimensionUtils.dpToPxFloat(4f)
                val c3 = DimensionUtils.dpToPxFloat(4f)
                val c4 = DimensionUtils.dpToPxFloat(4f)

                // All four corners are 4dp, with a 1dp border drawn in the tag's iconColor.
                ViewUtils2.setRoundedBackground(
                    binding.bestSellerCl,
                    bestSellerTag.backgroundColor,
                    bestSellerTag.gradientColors,
                    tlRadius = c1,
                    trRadius = c2,
                    blRadius = c3,
                    brRadius = c4,
                    lineWidth = DimensionUtils.dpToPx(1f),
                    lineColor = bestSellerTag.iconColor
                )

                binding.bestSellerHitv.applyFields(
                    data = bestSellerTag.text,
                    endIcon = bestSellerTag.subText
                )

                if (!bestSellerTag.imageUrl.isNullOrBlank()) {
                    val hpImageView = binding.bestSellerIconHiv
                    hpImageView.visibility = View.VISIBLE
                    Glide.with(context).load(bestSellerTag.imageUrl).into(hpImageView)

                    // The best-seller icon is greyed for any disabled product, including
                    // out-of-stock ones. The product image below is greyed only when disabled and
                    // in stock.
                    if (product.disabled == true) {
                        ViewUtils2.applyGrayscale(hpImageView)
                    } else {
                        ViewUtils2.removeGrayscale(hpImageView)
                    }
                } else {
                    binding.bestSellerIconHiv.visibility = View.GONE
                }
            } else {
                binding.bestSellerCl.visibility = View.GONE
            }

            val flipper = product.flipper
            if (flipper != null) {
                binding.viewFlipper.visibility = ViewUtils2.toVisibility(true)
                // Old flipper children are removed first; otherwise each rebind would add another
                // set of items.
                binding.viewFlipper.removeAllViews()

                val listOfItems = flipper.items
                if (listOfItems != null) {
                    for (item in listOfItems) {
                        val inflate = ViewIconTextViewWithUnderlineBinding.inflate(LayoutInflater.from(context), binding.viewFlipper, false)
                        AtomicViewUtils.setTextData(inflate.textZtv, TextDataFactory.create(22, item.text))
                        AtomicViewUtils.setImageData(inflate.iconZiv, item.image)

                        // This writes the 100dp radius into the item's background data itself, not
                        // into a copy made here.
                        item.background?.centerRadius = DimensionUtils.dpToPxFloat(100f)

                        AtomicViewUtils.setGradientBackground(inflate.underlineView, item.background, orientation = GradientDrawable.Orientation.LEFT_RIGHT)

                        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
                        val layoutParams = FrameLayout.LayoutParams(-2, -2)
                        // Gravity.START
                        layoutParams.gravity = 8388611
                        binding.viewFlipper.addView(inflate.root, layoutParams)
                    }
                }

                binding.viewFlipper.setInAnimation(context, R.anim.anim_slide_in_bottom_mid_300_no_start_offset)
                binding.viewFlipper.setOutAnimation(context, R.anim.anim_slide_out_mid_top_300_neg_100_start_offset)
                // A null interval means 3000 ms. Because null is not 0, a null interval still
                // starts flipping; only an explicit 0 stops it.
                binding.viewFlipper.flipInterval = flipper.flipInterval ?: 3000

                if (flipper.flipInterval != 0) {
                    binding.viewFlipper.startFlipping()
                } else {
                    binding.viewFlipper.stopFlipping()
                }
            } else {
                binding.viewFlipper.visibility = ViewUtils2.toVisibility(false)
            }

            Glide.with(context).load(product.imageUrl).y(R.drawable.ic_product_placeholder).into(binding.productImageHiv)

            // Disabled, in-stock products are greyed and their name and price faded to 0.6.
            // Out-of-stock products keep full colour.
            if (isProductRemoved && !isOos) {
                ViewUtils2.applyGrayscale(binding.productImageHiv)
            } else {
                ViewUtils2.removeGrayscale(binding.productImageHiv)
            }

            binding.addToMyListHpmv.bind(product.ingredientMeta?.text)
            // The add-to-list view is shown only when ingredientMeta has non-blank text.
            binding.addToMyListHpmv.visibility = ViewUtils2.toVisibility(!product.ingredientMeta?.text.isNullOrBlank())
            binding.addToMyListHpmv.setOnClickListener(WalletClickListener(data, 17))

            binding.productNameHtv.text = product.name

            binding.productNameHtv.alpha = if (isProductRemoved && !isOos) 0.6f else 1.0f

            binding.quantityDisplayValueHitv.applyFields(data = product.quantity?.text)

            binding.offerExclusionTextHitv.applyFields(
                data = product.exclusionText,
                isSelectable = !product.exclusionText.isNullOrBlank()
            )

            // Attributes are bound here without an impression; fireImpression is false on every
            // normal bind.
            updateAttributes(product, false)
            binding.productAttributesLl.setOnClickListener(ActionClickListener2(28, product, this))

            AtomicViewUtils.setTextData(binding.productInfoZtv, TextDataFactory.create(11, product.titleText))

            val bannerTag = product.offer?.bannerTag
            if (bannerTag != null && !bannerTag.text.isNullOrBlank()) {
                binding.bannerTagContainer.visibility = View.VISIBLE
                binding.bannerTagHitv.applyFields(
                    data = bannerTag.text,
                    endIcon = bannerTag.subText,
                    rangeColor = bannerTag.backgroundColor,
                    lineColor = bannerTag.iconColor,
                    gradientColors = bannerTag.gradientColors,
                    topLeftRadius = 4f,
                    topRightRadius = 4f,
                    bottomLeftRadius = 0f,
                    bottomRightRadius = 0f
                )
            } else {
                binding.bannerTagContainer.visibility = View.GONE
            }

            val price = product.price
            val priceData = data.priceText

            binding.finalPriceHtv.text = priceData
            // The price text comes from the config's priceText, but the view is shown only when
            // price.finalPrice is non-blank.
            binding.finalPriceHtv.visibility = if (!price?.finalPrice.isNullOrBlank()) View.VISIBLE else View.GONE
            binding.finalPriceHtv.alpha = if (isProductRemoved && !isOos) 0.6f else 1.0f

            val disabledTXTColor = DimensionUtils.parseColor(price?.textColor)
            // An unparsable or missing price textColor keeps the view's previous text colour.
            disabledTXTColor?.let { binding.finalPriceHtv.setTextColor(it.toInt()) }

            binding.strikeThroughPriceHtv.text = price?.strikeThroughPrice
            // 16 is Paint.STRIKE_THRU_FLAG. It is OR-ed in so that other paint flags already set
            // are kept.
            binding.strikeThroughPriceHtv.paintFlags = binding.strikeThroughPriceHtv.paintFlags or 16

            binding.strikeThroughPriceHtv.visibility = if (!price?.strikeThroughPrice.isNullOrBlank()) View.VISIBLE else View.GONE

            binding.originalPriceHtv.text = price?.originalPrice
            binding.originalPriceHtv.visibility = if (!price?.originalPrice.isNullOrBlank()) View.VISIBLE else View.GONE

            val originalPriceTXTColor = DimensionUtils.parseColor(price?.originalPrice)
            originalPriceTXTColor?.let { binding.originalPriceHtv.setTextColor(it.toInt()) }

            val offer = product.offer
            val tags = offer?.tags

            binding.offersCl.visibility = ViewUtils2.toVisibility(!tags.isNullOrEmpty())

            val textTwelveDp1 = DimensionUtils.dpToPxFloat(12f)
            val textTwelveDp2 = DimensionUtils.dpToPxFloat(12f)
            val textTwelveDp3 = DimensionUtils.dpToPxFloat(12f)
            val textTwelveDp4 = DimensionUtils.dpToPxFloat(12f)

            ViewUtils2.setRoundedBackground(
                binding.offersCl,
                offer?.backgroundColor,
                tlRadius = textTwelveDp1,
                trRadius = textTwelveDp2,
                blRadius = textTwelveDp3,
                brRadius = textTwelveDp4
            )

            // The separator between offer rows appears only when there are at least two tags.
            binding.offerSeparator.visibility = ViewUtils2.toVisibility(tags != null && tags.size > 1)

            // Only the first two tags are rendered; any further tags are ignored.
            if (tags != null && tags.size > 0) {
                val firstTag = tags[0]
                binding.offerHitv.applyFields(data = firstTag?.text, endIcon = firstTag?.subText, startIcon = firstTag?.imageUrl)

                binding.offerCtaHitv.applyFields(data = firstTag?.cta?.title, endIcon = firstTag?.cta?.subtitle)

                binding.offerCtaHitv.visibility = ViewUtils2.toVisibility(!firstTag?.cta?.title.isNullOrEmpty())
                binding.offerCtaHitv.setOnClickListener(ActionClickListener(3, firstTag, binding, data))

                // With a single tag, the second offer row and its CTA are hidden so a reused view
                // shows no leftover second offer.
                if (tags.size == 1) {
                    binding.offerHitv2.visibility = View.GONE
                    binding.offerCtaHitv2.visibility = View.GONE
                }

                if (tags.size > 1) {
                    val secondTag = tags[1]
                    binding.offerHitv2.applyFields(data = secondTag?.text, endIcon = secondTag?.subText, startIcon = secondTag?.imageUrl)

                    binding.offerCtaHitv2.applyFields(data = secondTag?.cta?.title, endIcon = secondTag?.cta?.subtitle)

                    binding.offerCtaHitv2.visibility = ViewUtils2.toVisibility(!secondTag?.cta?.title.isNullOrEmpty())

                    binding.offerCtaHitv2.setOnClickListener(DispatchClickListener(6, secondTag, binding, data))
                }
            }

            val superSaverTag = product.superSaverTag
            if (superSaverTag == null) {
                binding.superSaverTagHitv.visibility = View.GONE
                binding.superSaverLl.visibility = View.GONE
            } else {
                // An unparsable inner-tag colour skips the corner background entirely, and the tag
                // keeps its previous background.
                DimensionUtils.parseColor(superSaverTag.innerTag?.backgroundColor)?.let {
                    // Only the top corners are rounded
                    ViewUtils2.setCornerBackground(
                        binding.superSaverTagHitv,
                        it.toInt(),
                        floatArrayOf(
                            DimensionUtils.dpToPxFloat(8f),
                            DimensionUtils.dpToPxFloat(8f),
                            DimensionUtils.dpToPxFloat(8f),
                            DimensionUtils.dpToPxFloat(8f),
                            0f,
                            0f,
                            0f,
                            0f
                        )
                    )
                }

                binding.superSaverTagHitv.applyFields(
                    data = superSaverTag.innerTag?.text,
                    endIcon = superSaverTag.innerTag?.subText,
                    iconUrl = superSaverTag.innerTag?.imageUrl,
                    isSelectable = !superSaverTag.innerTag?.text.isNullOrBlank()
                )

                binding.superSaverLl.visibility = View.VISIBLE

                // This colour is used only when the super-saver tag has no backgroundColor of its
                // own.
                val color = ContextCompat.getColor(context, R.color.bg_color_type43)

                // Top-left is square and the other three corners are 8dp.
                ViewUtils2.setRoundedBackground(
                    binding.superSaverLl,
                    superSaverTag.backgroundColor
                        ?: ViewUtils2.colorToHex(color, context),
                    tlRadius = DimensionUtils.dpToPxFloat(0f),
                    trRadius = DimensionUtils.dpToPxFloat(8f),
                    blRadius = DimensionUtils.dpToPxFloat(8f),
                    brRadius = DimensionUtils.dpToPxFloat(8f)
                )

                binding.superSaverOfferHitv.applyFields(data = superSaverTag.text, endIcon = superSaverTag.subText, startIcon = superSaverTag.imageUrl)

                binding.superSaverOfferCtaHitv.applyFields(
                    data = superSaverTag.cta?.title,
                    endIcon = superSaverTag.cta?.subtitle,
                    isSelectable = !superSaverTag.cta?.title.isNullOrBlank()
                )

                binding.superSaverOfferCtaHitv.setOnClickListener(MultiTypeClickListener(1, superSaverTag, binding, data))
            }

            val primaryCta = product.primaryCta
            val secondaryCta = product.secondaryCta

            // The CTA container is hidden only when both the primary and secondary CTAs are null.
            if (primaryCta == null && secondaryCta == null) {
                binding.ctaContainer.visibility = View.GONE
            } else {
                binding.ctaContainer.visibility = View.VISIBLE

                if (primaryCta != null) {
                    binding.offerDescriptionContainer.visibility = View.VISIBLE

                    binding.offerDescriptionHitv.applyFields(data = product.primaryCta?.title, endIcon = product.primaryCta?.subtitle)
                    Glide.with(context)
                        .load(product.primaryCta?.imageUrl).into(binding.offerDescriptionIconHiv)

                    ViewUtils2.setSafeOnClickListener(binding.offerDescriptionHitv) { onOfferDescriptionClick(product, binding, data) }
                } else {
                    binding.offerDescriptionContainer.visibility = View.GONE
                }

                if (secondaryCta != null) {
                    binding.viewSimilarHitv.visibility = View.VISIBLE

                    binding.viewSimilarHitv.applyFields(data = product.secondaryCta?.label, endIcon = product.secondaryCta?.labelColor)

                    // The secondary CTA's subtitle must be a colour string that Color.parseColor
                    // accepts; that call throws on null or malformed input.
                    ViewUtils2.setClickableSpan(
                        binding.viewSimilarHitv,
                        product.secondaryCta?.title.orEmpty(),
                        Color.parseColor(product.secondaryCta?.subtitle)
                    ) { onViewSimilarClick(product, data) }
                } else {
                    binding.viewSimilarHitv.visibility = View.GONE
                }
            }

            binding.tertiaryCtaHitv.applyFields(
                startIcon = product.tertiaryCta?.imageUrl,
                data = product.tertiaryCta?.title,
                endIcon = product.tertiaryCta?.subtitle,
                rangeColor = product.tertiaryCta?.color,
                topLeftRadius = 8f,
                topRightRadius = 8f,
                bottomLeftRadius = 8f,
                bottomRightRadius = 8f,
                isSelectable = product.tertiaryCta != null
            )

            binding.tertiaryCtaHitv.setOnClickListener(WalletActionClickListener(data, 12))

            // The banner CTA needs a ctaBanner and a config that is not restricted. A null
            // isRestricted counts as unrestricted.
            val isWalletEnabled = product.ctaBanner != null && data.isRestricted != true
            // showPositionCta also requires that there is no signed-in outlet id and no tertiary
            // CTA. Example: banner present, user with no outlet, no tertiary CTA gives true.
            val showPositionCta = isWalletEnabled && SessionUtils.getSignedInUser()?.outlet?.id.isNullOrBlank() && product.tertiaryCta == null

            binding.bannerCtaHitv.applyFields(
                startIcon = product.ctaBanner?.imageUrl,
                data = product.ctaBanner?.title,
                endIcon = product.ctaBanner?.subtitle,
                rangeColor = product.ctaBanner?.color,
                topLeftRadius = 6f,
                topRightRadius = 6f,
                bottomLeftRadius = 6f,
                bottomRightRadius = 6f,
                lineWidth = 1,
                lineColor = product.ctaBanner?.subtitle,
                isSelectable = showPositionCta
            )

            binding.bannerCtaHitv.setOnClickListener(ViewClickDispatcher(data, 28))

            // The stepper is shown only when neither the tertiary CTA nor the banner CTA is shown.
            val showPrimaryCtas = product.tertiaryCta == null && !showPositionCta
            binding.stepperView.visibility = ViewUtils2.toVisibility(showPrimaryCtas)
            // A missing minQuantity falls back to 1 for the stepper.
            binding.stepperView.setMinOrderQuantity(product.quantity?.minQuantity ?: 1)

            // A disabled product always forces the Removed(0) state, whatever status the config
            // carries.
            val stepperStatus = if (isProductRemoved) HPStepperView.AddingToCartStatus.Removed(0) else data.addingToCartStatus

            binding.stepperView.setStatus(stepperStatus, SessionUtils.getSignedInUser()?.outlet?.id)

            val minQuantity = product.quantity?.minQuantity
            // Example: a minQuantity of 5 shows "Min Qty 5", while 1 keeps the label hidden. When
            // minQuantity is null the label's text and visibility are left as they were.
            if (minQuantity != null) {
                binding.minQtyHtv.text = "Min Qty ${minQuantity}"
                binding.minQtyHtv.visibility = ViewUtils2.toVisibility(product.tertiaryCta == null && !isProductRemoved && !showPositionCta && minQuantity > 1)
            }

            binding.stepperView.setCounterUpdate { action ->
                binding.stepperView.resetInput()
                // Add and increment mark the trigger as "CTA", and keyboard actions mark it as
                // "KEYBOARD". Any other action keeps the previous triggeredBy value.
                if (action is HPStepperView.StepperAction.AddClicked) {
                    data.triggeredBy = "CTA"
                } else if (action is HPStepperView.StepperAction.IncrementClicked) {
                    data.triggeredBy = "CTA"
                } else if (action is HPStepperView.StepperAction.KeyboardInput || action is HPStepperView.StepperAction.KeyboardChanged) {
                    data.triggeredBy = "KEYBOARD"
                }

                // KeyboardInput is treated as in-progress typing. It neither commits a cart
                // quantity nor hides the keyboard; every other action does both.
                if (action !is HPStepperView.StepperAction.KeyboardInput) {
                    data.viewModel?.let {
                        val model = data.toWidgetConfig() as HPListingProductWidgetConfig
                        // The new quantity and the Initial status are set on the model from
                        // toWidgetConfig(); of the bound data, only triggeredBy is changed here.
                        model.product?.setCartQuantity(action.quantity)
                        model.updateStepperStatus(HPStepperView.AddingToCartStatus.Initial)
                        model.triggeredBy = data.triggeredBy
                        it.handleAction(model, "action_filter_add_to_cart_click")
                    }

                    val context = this.context
                    val baseActivity = context as? BaseHPActivity
                    // Any failure while hiding the keyboard is swallowed, for example when the
                    // context is not a BaseHPActivity. Input focus is still cleared afterwards.
                    try {
                        val systemService = baseActivity?.getSystemService("input_method")
                        (systemService as InputMethodManager).hideSoftInputFromWindow(binding.stepperView.getInputBox()?.windowToken, 0)
                    } catch (e: Exception) {
                    }
                    binding.stepperView.clearInputFocus()
                }
                // Every stepper action, keyboard typing included, is tracked here after the
                // handling above.
                data.viewModel?.handleAction(action, "listing_action_track_add_to_cart")
            }
        }

        // The item click is wired even in shimmer state or with a null product.
        ViewUtils2.setSafeOnClickListener(binding.clickView) {
            data.viewModel?.handleAction(data, "ACTION_LISTING_ITEM_CLICK")
        }
    }

    /**
     * Reads an optional "Quantity" and "InputType" from the primary CTA's JSON payload. A missing
     * or unreadable entry becomes null.
     */
    private fun onOfferDescriptionClick(product: ProductV2, binding: AdapterItemHpListingProductV2Binding, data: HPListingProductWidgetConfig) {
        // The shared Gson instance is created on first use and reused afterwards.
        if (GsonHolder.gson == null) {
            GsonHolder.gson = Gson()
        }
        val gson = GsonHolder.gson!!
        val payload = gson.fromJson(product.primaryCta?.action?.payload, JsonObject::class.java)
        val quantity: Int? = if (payload != null) {
            try {
                if (payload.has("Quantity")) {
                    if (GsonHolder.gson == null) {
                        GsonHolder.gson = Gson()
                    }
                    GsonHolder.gson!!.fromJson<Int?>(payload.q("Quantity")?.j(), object : TypeToken<Int?>() {}.type)
                } else null
            } catch (e: Exception) { null }
        } else null

        // The stepper is updated even when no quantity was found, in which case QuantityChanged
        // carries null.
        binding.stepperView.setStatus(HPStepperView.AddingToCartStatus.QuantityChanged(quantity), SessionUtils.getSignedInUser()?.outlet?.id)

        // The add-to-cart action is tracked only when the payload gave a quantity. A payload with
        // "Quantity" 3 sets 3 on the model before tracking.
        if (quantity != null) {
            data.viewModel?.let {
                val model = data.toWidgetConfig() as HPListingProductWidgetConfig
                model.product?.setCartQuantity(quantity)
                model.updateStepperStatus(HPStepperView.AddingToCartStatus.Initial)

                // triggeredBy comes from the payload's "InputType" entry and is null when that
                // entry is missing or unreadable.
                model.triggeredBy = if (payload != null) {
                    try {
                        if (payload.has("InputType")) {
                            if (GsonHolder.gson == null) {
                                GsonHolder.gson = Gson()
                            }
                            GsonHolder.gson!!.fromJson<String?>(payload.q("InputType")?.j(), object : TypeToken<String?>() {}.type)
                        } else null
                    } catch (e: Exception) { null }
                } else null

                it.handleAction(model, "action_filter_add_to_cart_click")
            }
        }
    }

    private fun onViewSimilarClick(product: ProductV2, data: HPListingProductWidgetConfig) {
        val type = product.secondaryCta?.action?.type
        // Only the "VIEW_SIMILAR" action type is tracked; any other type, or a null type, does
        // nothing.
        if (type == "VIEW_SIMILAR") {
            data.viewModel?.handleAction(data, "ACTION_VIEW_SIMILAR_PRODUCT_CLICK")
        }
    }
}

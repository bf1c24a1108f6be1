/*
 * Turns server-sent page sections and product lists into widget configs for rendering. curate
 * walks each WidgetSection and picks a branch by its widgetType string. Each branch turns the
 * section data back into JSON, parses it into that widget's data class, and wraps it in a config
 * that carries the view model, section type and source mode. Every product-rail builder here first
 * keeps only active products and recomputes three rail-wide fields (offer count, named tag,
 * multi-quantity); each product config copies these fields when it is built, so they must be
 * refreshed first. The companion parses cart-update error payloads with a shared, lazily created
 * Gson.
 */
package com.elsavo.app.v2.base

import com.application.services.partner.utils.GsonProvider
import android.app.Application
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.CartUpdateErrorData
import com.elsavo.app.v2.beans.HPSpaceData
import com.elsavo.app.v2.beans.HPWidgetCommentBoxData
import com.elsavo.app.v2.beans.HPWidgetFlipperTextData
import com.elsavo.app.v2.beans.HPWidgetHtmlTextData
import com.elsavo.app.v2.beans.HPWidgetImageUploadData
import com.elsavo.app.v2.beans.HPWidgetProductRailType1Data
import com.elsavo.app.v2.beans.HPWidgetRailTextImage1Data
import com.elsavo.app.v2.beans.HPWidgetText2Data
import com.elsavo.app.v2.beans.HPWidgetTextImageType1Data
import com.elsavo.app.v2.beans.HPWidgetTextImageType2Data
import com.elsavo.app.v2.beans.HpImageData
import com.elsavo.app.v2.beans.HpRatingType1Data
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.RailMeta
import com.elsavo.app.v2.beans.WidgetSection
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.utilities.SessionUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcartv2product.HPCartV2ItemWidgetConfig
import com.elsavo.app.v2.widgets.hpcommentbox.HpCommentBoxWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPHorizontalProductsWidgetConfig
import com.elsavo.app.v2.widgets.hpimage.HpImageWidgetConfig
import com.elsavo.app.v2.widgets.hpimageupload.HpImageUploadWidgetConfig
import com.elsavo.app.v2.widgets.hprailtextimagetype1.HpRailTextImageType1WidgetConfig
import com.elsavo.app.v2.widgets.hpratingstar.HpRatingStarWidgetConfig
import com.elsavo.app.v2.widgets.hpspace.HPSpaceWidgetConfig
import com.elsavo.app.v2.widgets.hptextimagetype1.HpTextImageType1WidgetConfig
import com.elsavo.app.v2.widgets.hptextimagetype2.HpTextImageType2WidgetConfig
import com.elsavo.app.v2.widgets.hptextwidget.HpHtmlTextWidgetConfig
import com.elsavo.app.v2.widgets.hptextwidget.HpText2WidgetConfig
import com.elsavo.app.v2.widgets.hptextwidget.HpTextWidgetConfig
import com.elsavo.app.v2.widgets.hpviewflipper.HpViewFlipperWidgetConfig
import com.elsavo.network.GsonHolder
import com.zomato.ui.atomiclib.data.text.TextData2
import kotlinx.coroutines.CoroutineScope

/**
 * Open so that subclasses can override title and getLabels. One instance can build many rails in
 * turn, and each rail overwrites the three fields below, so they always describe the rail built
 * most recently.
 */
open class BaseHPInteractor(scope: CoroutineScope? = null) {
    /**
     * Highest offer count found in the last rail's active products, or -1 when no product matched
     * any case; each product config copies it as offerCount.
     */
    var offerCount = -1
    /**
     * True when any active product in the last rail had non-blank tag text; each product config
     * copies it.
     */
    var hasNamedTag = false
    /**
     * True when any active product in the last rail had a quantity step above 1; each product
     * config copies it.
     */
    var hasMultiQuantity = false
    /**
     * In the base class the getter always yields null, whatever value is assigned; a subclass may
     * override it.
     */
    open var title : String? = null
        get() = null
    /**
     * The base default is no labels; subclasses may supply their own.
     */
    open fun getLabels(): List<String>? = null

    // Highest offer count (0, 1 or 2) found among the products, -1 if none
    fun updateOfferCount(products: List<ProductV2>) {
        offerCount = -1  // Reset to -1
        // Each branch only raises the value, so product order does not matter. Offer sizes [1, 3,
        // 0] give 1 after the first product. Size 3 matches no branch, since sizes above 2 are not
        // counted. The size-0 product leaves 1 because offerCount is no longer below 0. An empty
        // list leaves -1.
        products.forEach { product ->
            when {
                // A null offers list counts as zero offers, giving 0 only while nothing higher has
                // been found.
                product.offers.isNullOrEmpty() && offerCount < 0  -> offerCount = 0
                product.offers?.size == 0 && offerCount < 0 -> offerCount = 0
                product.offers?.size == 1 && offerCount < 1 -> offerCount = 1
                product.offers?.size == 2 && offerCount < 2 -> offerCount = 2
            }
        }
    }

    /**
     * Sets hasNamedTag when any product carries non-blank tag text. Null or blank text, and an
     * empty list, leave it false. The reset matters because the value would otherwise carry over
     * from the previous rail.
     */
    fun updateNamedTagFlag(products: List<ProductV2>) {
        hasNamedTag = false  // Reset
        products.forEach { product ->
            if (!product.tag?.text.isNullOrBlank()) {
                hasNamedTag = true
            }
        }
    }

    /**
     * Sets hasMultiQuantity when any product's quantity step is above 1, for example a step of 2.
     * A null quantity or a null step is ignored.
     */
    fun updateMultiQuantityFlag(products: List<ProductV2>) {
        hasMultiQuantity = false  // Reset
        products.forEach { product ->
            val qty = product.quantity?.step
            if (qty != null && qty > 1) {
                hasMultiQuantity = true
            }
        }
    }

    /**
     * Builds at most one config per section, in input order; a widgetType that matches no branch
     * adds nothing, and a null sections list gives an empty result. sourceMode and baseHPVM are
     * copied onto the configs. baseHPVM may be null, and then product rails get no product
     * configs.
     */
    fun curate(sections: List<WidgetSection>?,sourceMode:String?, baseHPVM: BaseHPVM<*, *>?): ArrayList<HPWidgetConfig> {
        val hpWidgetConfigs = ArrayList<HPWidgetConfig>()

        sections?.forEachIndexed { index, section ->
            when (section.widgetType) {
                "HP_WIDGET_LABEL_TEXT_1" -> {
                    // The section data is turned back into a JSON string before typed parsing. If
                    // toJson gives null or parsing throws, data is null, yet the config is still
                    // added with null data. The same pattern repeats in each branch below.
                    val data = JsonUtils.toJson(section.data)?.let {
                        try {
                            GsonProvider.getGson().fromJson<TextData2>(
                                it,
                                object : TypeToken<TextData2>() {}.type,
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                    val widgetConfig = HpTextWidgetConfig(data).apply {
                        // A missing section type falls back to DEFAULT_TYPE, which is 0.
                        sectionType = section.type ?: DEFAULT_TYPE
                    }.apply {
                        viewModel = baseHPVM
                        mode = sourceMode
                    }
                    hpWidgetConfigs.add(widgetConfig)
                }

                "HP_WIDGET_LABEL_TEXT_2" -> {
                    val data = JsonUtils.toJson(section.data)?.let {
                        try {
                            GsonProvider.getGson().fromJson<HPWidgetText2Data>(
                                it,
                                object : TypeToken<HPWidgetText2Data>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }

                    val widgetConfig =
                        HpText2WidgetConfig(data).apply {
                            sectionType = section.type ?: DEFAULT_TYPE
                        }.apply {
                            viewModel = baseHPVM
                            mode = sourceMode
                        }

                    hpWidgetConfigs.add(widgetConfig)
                }
                "HP_WIDGET_CART_PRODUCT" -> {
                    val data = JsonUtils.toJson(section.data)?.let {
                        try {
                            GsonProvider.getGson().fromJson<ProductV2>(
                                it,
                                object : TypeToken<ProductV2>() {}.type,
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }

                    // The cap defaults to 999 when the server sends none, and the selected
                    // quantity starts at 0. Both assignments change the parsed object before the
                    // config reads it. They do nothing when parsing failed.
                    data?.maxQuantity = data?.maxQuantity ?: 999
                    data?.selectedQuantity = 0
                    val widgetConfig = HPCartV2ItemWidgetConfig(data).apply {
                        sectionType = section.type ?: DEFAULT_TYPE
                    }.apply {
                        viewModel = baseHPVM
                        // This is the index in the output list, not in sections, so it is smaller
                        // than index once any earlier section was skipped or unknown.
                        position = hpWidgetConfigs.size
                        // Only the last input section gets no bottom spacing, even when the
                        // sections after this one add no config.
                        bottomSpacing = index != sections.lastIndex
                        // The stepper starts from the server's count and the cap. When data failed
                        // to parse this gives a null count and a cap of 0.
                        addingToCartStatus = HPStepperView.AddingToCartStatus.QuantityChanged(
                            data?.quantity?.count,
                            data?.maxQuantity ?: 0,
                            0
                        )
                    }
                    hpWidgetConfigs.add(widgetConfig)
                }
                "HP_WIDGET_UPLOAD_IMAGE_1" -> {
                    val data = JsonUtils.toJson(section.data)?.let {
                        try {
                            GsonProvider.getGson().fromJson<HPWidgetImageUploadData>(
                                it,
                                object : TypeToken<HPWidgetImageUploadData>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                    val widgetConfig =
                        HpImageUploadWidgetConfig(data).apply {
                            sectionType = section.type ?: DEFAULT_TYPE
                        }.apply {
                            viewModel = baseHPVM
                            mode = sourceMode
                        }
                    hpWidgetConfigs.add(widgetConfig)
                }
                "HP_WIDGET_INPUT_TYPE_1" -> {
                    val data = JsonUtils.toJson(section.data)?.let {
                        try {
                            GsonProvider.getGson().fromJson<HPWidgetCommentBoxData>(
                                it,
                                object : TypeToken<HPWidgetCommentBoxData>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                    val widgetConfig =
                        HpCommentBoxWidgetConfig(data).apply {
                            sectionType = section.type ?: DEFAULT_TYPE
                        }.apply {
                            viewModel = baseHPVM
                            mode = sourceMode
                        }

                    hpWidgetConfigs.add(widgetConfig)
                }
                "HP_WIDGET_TEXT_IMAGE_1" -> {
                    val data = JsonUtils.toJson(section.data)?.let {
                        try {
                            GsonProvider.getGson().fromJson<HPWidgetTextImageType1Data>(
                                it,
                                object : TypeToken<HPWidgetTextImageType1Data>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                    val widgetConfig =
                        HpTextImageType1WidgetConfig(data).apply {
                            sectionType = section.type ?: DEFAULT_TYPE
                        }.apply {
                            viewModel = baseHPVM
                            mode = sourceMode
                        }
                    hpWidgetConfigs.add(widgetConfig)
                }

                "HP_WIDGET_TEXT_IMAGE_2" -> {
                    val data = JsonUtils.toJson(section.data)?.let {
                        try {
                            GsonProvider.getGson().fromJson<HPWidgetTextImageType2Data>(
                                it,
                                object : TypeToken<HPWidgetTextImageType2Data>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }

                    val widgetConfig =
                        HpTextImageType2WidgetConfig(data).apply {
                            sectionType = section.type ?: DEFAULT_TYPE
                        }.apply {
                            viewModel = baseHPVM
                            mode = sourceMode
                        }
                    hpWidgetConfigs.add(widgetConfig)
                }

                "HP_WIDGET_FLIPPER_TEXT" -> {
                    val data = JsonUtils.toJson(section.data)?.let {
                        try {
                            GsonProvider.getGson().fromJson<HPWidgetFlipperTextData>(
                                it,
                                object : TypeToken<HPWidgetFlipperTextData>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                    val widgetConfig =
                        HpViewFlipperWidgetConfig(data).apply {
                            sectionType = section.type ?: DEFAULT_TYPE
                        }.apply {
                            viewModel = baseHPVM
                            mode = sourceMode
                        }
                    hpWidgetConfigs.add(widgetConfig)
                }
                "HP_WIDGET_RATING_1" -> {
                    val data = JsonUtils.toJson(section.data)?.let {
                        try {
                            GsonProvider.getGson().fromJson<HpRatingType1Data>(
                                it,
                                object : TypeToken<HpRatingType1Data>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }

                    val widgetConfig =
                        HpRatingStarWidgetConfig(data).apply {
                            sectionType = section.type ?: DEFAULT_TYPE
                        }.apply {
                            viewModel = baseHPVM
                            mode = sourceMode
                        }
                    hpWidgetConfigs.add(widgetConfig)
                }

                "HP_WIDGET_IMAGE_1" -> {
                    val data = JsonUtils.toJson(section.data)?.let {
                        try {
                            GsonProvider.getGson().fromJson<HpImageData>(
                                it,
                                object : TypeToken<HpImageData>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                    val widgetConfig =
                        HpImageWidgetConfig(data).apply {
                            sectionType = section.type ?: DEFAULT_TYPE
                        }.apply {
                            viewModel = baseHPVM
                            mode = sourceMode
                        }
                    hpWidgetConfigs.add(widgetConfig)
                }

                "HP_WIDGET_RAIL_TEXT_IMAGE_1" -> {
                    val data = JsonUtils.toJson(section.data)?.let {
                        try {
                            GsonProvider.getGson().fromJson<HPWidgetRailTextImage1Data>(it, object : TypeToken<HPWidgetRailTextImage1Data>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }

                    // The header text becomes the rail's heading content passed to the rail
                    // config.
                    val textData = data?.headerText

                    val list = mutableListOf<HPWidgetConfig>()
                    // Each filter option becomes its own text-image child config inside the rail.
                    // These children get the view model and mode but keep their default section
                    // type. Null data or no options gives an empty child list.
                    data?.filterOptions?.forEach { item ->
                        list.add(HpTextImageType1WidgetConfig(item).apply {
                            viewModel = baseHPVM
                            mode = sourceMode
                        })

                    }

                   val widgetConfig =  HpRailTextImageType1WidgetConfig(textData,list).apply {
                       sectionType = section.type ?: DEFAULT_TYPE
                   }.apply {
                       viewModel = baseHPVM
                       mode = sourceMode
                   }

                    hpWidgetConfigs.add(widgetConfig)
                }


                "HP_WIDGET_HTML_TEXT" -> {
                    val data = JsonUtils.toJson(section.data)?.let {
                        try {
                            GsonProvider.getGson().fromJson<HPWidgetHtmlTextData>(
                                it,
                                object : TypeToken<HPWidgetHtmlTextData>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                    val widgetConfig =
                        HpHtmlTextWidgetConfig(data).apply {
                            sectionType = section.type ?: DEFAULT_TYPE
                        }.apply {
                            viewModel = baseHPVM
                            mode = sourceMode
                        }
                    hpWidgetConfigs.add(widgetConfig)
                }
                "HP_WIDGET_PRODUCT_RAIL_TYPE_1" -> {
                    val data = JsonUtils.toJson(section.data)?.let {
                        try {
                            GsonProvider.getGson().fromJson<HPWidgetProductRailType1Data>(
                                it,
                                object : TypeToken<HPWidgetProductRailType1Data>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }

                    // A rail without products is not shown
                    if (data?.products.isNullOrEmpty()) {
                        // This jumps to the next section, so a rail that failed to parse or has no
                        // products adds no config at all.
                        return@forEachIndexed
                    }
                    val heading = data?.heading
                    val subheading = data?.subHeading
                    val image = data?.imageUrl
                    val seeAllCTA = data?.seeAllCTA
                    val source = data?.source
                    val referenceId = data?.referenceId
                    val referenceType = data?.referenceType

                    // Product configs need the Application from the view model to size each card,
                    // so without a view model the rail carries null product configs.
                    val list = if (baseHPVM == null) {
                        null
                    } else {
                        // Only products whose isActive is exactly true are kept; null counts as
                        // inactive. The three update calls must run before mapIndexed, because
                        // each product config copies the fields when it is constructed.
                        val prods = data?.products?.filter { it.isActive == true }
                        if (prods != null) {
                            updateOfferCount(prods)
                        }
                        if (prods != null) {
                            updateNamedTagFlag(prods)
                        }
                        if (prods != null) {
                            updateMultiQuantityFlag(prods)
                        }

                        // filter keeps the same ProductV2 objects, so these assignments change the
                        // parsed products themselves.
                        prods?.mapIndexed { productIndex, v2: ProductV2 ->
                            v2.maxQuantity = v2.maxQuantity ?: 999
                            v2.selectedQuantity = 0
                            // Each card is 43% of the screen width, so a 1080 px screen gives
                            // 464.4, cut to 464. display_position is 1-based, while position below
                            // is 0-based.
                            HPHorizontalProductWidgetConfig(
                                product = v2,
                                categoryId = SessionUtils.getSignedInUser()?.outlet?.outletId,
                                displayRow = 1,
                                display_position = productIndex + 1,
                                elementWidth = (baseHPVM.getApplication<Application>().resources.displayMetrics.widthPixels * 0.43f).toInt(),
                                offerCount = offerCount,
                                hasNamedTag = hasNamedTag,
                                hasMultiQuantity = hasMultiQuantity,
                                source = source,
                                referenceId = referenceId,
                                referenceType = referenceType,
                            ).apply {
                                viewModel = baseHPVM
                                position = productIndex
                                // parentIndex records the section's index in the input list, not
                                // its place in the output.
                                parentIndex = index
                                addingToCartStatus =
                                    HPHorizontalProductWidgetConfig.getAddingToCartStatus(
                                        false,
                                        this
                                    )
                                // Impression data comes from each product; the rail's own
                                // impression data is set on the parent config below.
                                impressionData = v2.impressionTrackingData?.impressionData
                                mode = sourceMode
                            }

                        }?.toMutableList()
                    }

                    // "See all" only when there are more products than the row limit
                    val maxCount = data?.multilineSupport?.maxCount
                    // showSeeAll counts all parsed products, inactive ones included. For example,
                    // 7 products with maxCount 6 show it even when only 5 are active and
                    // displayed. A missing maxCount never shows it.
                    val  widgetConfig =
                        HPHorizontalProductsWidgetConfig(
                            heading = heading,
                            subHeading = subheading,
                            imageURL = image,
                            seeAllCTA = seeAllCTA,
                            horizontalProductConfigs = list,
                            showSeeAll = maxCount != null && (data?.products?.size ?: 0) > maxCount,
                            isHorizontalRail = false,
                            rowSpacing = DimensionUtils.dpToPx(16f),
                            bottomSpacingDp = DimensionUtils.dpToPx(16f),
                            interItemSpacingDp = DimensionUtils.dpToPx(8f)
                        ).apply {
                            viewModel = baseHPVM
                            impressionData = data?.impressionTrackingData?.impressionData
                            mode = sourceMode
                            componentType = "rail"
                            // Unlike the cart branch, this rail uses its input index as position.
                            position = index
                        }
                    hpWidgetConfigs.add(widgetConfig)
                }

                "HP_WIDGET_SEPARATOR_1", "HP_WIDGET_SPACE" -> {
                    // Separators and spaces share one data class and one config type.
                    val data = JsonUtils.toJson(section.data)?.let {
                        try {
                            GsonProvider.getGson().fromJson<HPSpaceData>(
                                it,
                                object : TypeToken<HPSpaceData>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                    // Height goes from dp to pixels and stays null when absent or unparsed; color
                    // and separator type pass through unchanged.
                    val widgetConfig = HPSpaceWidgetConfig(
                        DimensionUtils.dpToPxOrNull(data?.height), data?.color,data?.separatorType
                    ).apply {
                        sectionType = section.type ?: DEFAULT_TYPE
                    }.apply {
                        viewModel = baseHPVM
                        mode = sourceMode
                    }
                    hpWidgetConfigs.add(widgetConfig)
                }

            }
        }
        return hpWidgetConfigs
    }

    /**
     * Builds product configs from RailMeta in the same way as the rail branch of curate. It
     * returns null for null products and an empty list when no product is active. In both cases
     * the shared fields are updated from the active products first.
     */
    fun buildProductConfigs(
        meta: RailMeta?,
        products: List<ProductV2>?,
        sectionPosition: Int,
        mode: String?,
        baseHPVM: BaseHPVM<*, *>
    ): List<HPWidgetConfig>? {
        val filtered = products?.filter { it.isActive == true }
        // These calls must come before mapIndexed, since every config below copies offerCount,
        // hasNamedTag and hasMultiQuantity as they are now.
        filtered?.let { updateOfferCount(it) }
        filtered?.let { updateNamedTagFlag(it) }
        filtered?.let { updateMultiQuantityFlag(it) }

        return filtered?.mapIndexed { index, v2 ->
            v2.maxQuantity = v2.maxQuantity ?: 999
            v2.selectedQuantity = 0
            HPHorizontalProductWidgetConfig(
                product = v2,
                categoryId = SessionUtils.getSignedInUser()?.outlet?.outletId,
                displayRow = 1,
                display_position = index + 1,
                elementWidth = (baseHPVM.getApplication<Application>().resources.displayMetrics.widthPixels * 0.43f).toInt(),
                source = meta?.source,
                referenceId = meta?.referenceId,
                referenceType = meta?.referenceType,
                offerCount = offerCount,
                hasNamedTag = hasNamedTag,
                hasMultiQuantity = hasMultiQuantity,
            ).apply {
                viewModel = baseHPVM
                position = index
                addingToCartStatus =
                    HPHorizontalProductWidgetConfig.getAddingToCartStatus(false, this)
                impressionData = v2.impressionTrackingData?.impressionData
                this.mode = mode
                // parentIndex takes the caller's section position, which may be -1 when it comes
                // from createProductsRail's default.
                parentIndex = sectionPosition
            }
        }?.toMutableList()
    }

    companion object {
        /**
         * Section type for configs whose section carries none.
         */
        const val DEFAULT_TYPE = 0

        /**
         * Converts the JsonElement to a JSON string and then into CartUpdateErrorData, using the
         * shared GsonHolder instance and creating it on first use. Any exception gives null, so a
         * malformed payload cannot be told apart from a missing one.
         */
        fun parseCartUpdateError(data: JsonElement): CartUpdateErrorData? {
            return try {
                if (GsonHolder.gson == null) {
                    GsonHolder.gson = Gson()
                }
                val json = GsonHolder.gson!!.toJson(data)
                if (GsonHolder.gson == null) {
                    GsonHolder.gson = Gson()
                }
                GsonHolder.gson!!.fromJson(json, CartUpdateErrorData::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }

    fun createProductsRail(
        meta: RailMeta?,
        products: List<ProductV2>?,
        label: String? = null,
        sectionPosition: Int = -1,
        mode: String? = "HOMEPAGE",
        baseHPVM: BaseHPVM<*, *>
    ): HPHorizontalProductsWidgetConfig? {
        // The empty check uses the unfiltered products. A list holding only inactive products
        // therefore still yields a rail, with an empty list of product configs.
        if (meta == null || products.isNullOrEmpty()) return null

        val heading = meta.heading
        val subHeading = meta.subHeading
        val imageURL = meta.imageURL
        val seeAllCTA = meta.seeAllCTA

        // Building the configs also refreshes the shared offer, tag and quantity fields for this
        // rail.
        val productConfigs =
            buildProductConfigs(meta, products, sectionPosition, mode, baseHPVM)

        // "See all" only when there are more products than the row limit
        val maxCount = meta.multilineSupport?.maxCount
        // As in curate, showSeeAll counts every product passed in, active or not. With 10 products
        // and maxCount 8 it shows, but it does not show when maxCount is absent.
        return HPHorizontalProductsWidgetConfig(
            heading = heading,
            subHeading = subHeading,
            imageURL = imageURL,
            seeAllCTA = seeAllCTA,
            horizontalProductConfigs = productConfigs,
            showSeeAll = maxCount != null && products.size > maxCount,
            isHorizontalRail = false,
            rowSpacing = DimensionUtils.dpToPx(16f),
            label = label,
            bottomSpacingDp = DimensionUtils.dpToPx(16f),
            interItemSpacingDp = DimensionUtils.dpToPx(8f)
        ).apply {
            viewModel = baseHPVM
            // sectionPosition defaults to -1 when the caller gives none; mode defaults to
            // HOMEPAGE.
            position = sectionPosition
            impressionData = meta.impressionTrackingData?.impressionData
            this.mode = mode
            componentType = "rail"
        }

    }

    /**
     * Builds a listing-page rail laid out as single items. The shared fields are updated before
     * the null check, so even a call that returns null overwrites them. It returns null when meta
     * is null or no product is active.
     */
    fun createSingleRail(
        meta: RailMeta?,
        products: List<ProductV2>?,
        sectionPosition: Int,
        baseHPVM: BaseHPVM<*, *>
    ): HPHorizontalProductsWidgetConfig? {
        val filtered = products?.filter { it.isActive == true }
        filtered?.let { updateOfferCount(it) }
        filtered?.let { updateNamedTagFlag(it) }
        filtered?.let { updateMultiQuantityFlag(it) }
        // After this check filtered is known to be non-null, so the mapping below needs no null
        // handling.
        if (meta == null || filtered.isNullOrEmpty()) return null

        val singleViews = filtered.mapIndexed { index, v2 ->
            v2.maxQuantity = v2.maxQuantity ?: 999
            v2.selectedQuantity = 0
            HPHorizontalProductWidgetConfig(
                product = v2,
                categoryId = SessionUtils.getSignedInUser()?.outlet?.outletId,
                displayRow = 1,
                display_position = index + 1,
                elementWidth = (baseHPVM.getApplication<Application>().resources.displayMetrics.widthPixels * 0.43f).toInt(),
                source = meta.source,
                referenceId = meta.referenceId,
                referenceType = meta.referenceType,
                offerCount = offerCount,
                hasNamedTag = hasNamedTag,
                hasMultiQuantity = hasMultiQuantity
            ).apply {
                viewModel = baseHPVM
                position = index
                addingToCartStatus =
                    HPHorizontalProductWidgetConfig.getAddingToCartStatus(false, this)
                // Mode is always LISTINGPAGE here, whatever the caller uses. Each child is marked
                // as a single component, while the parent below stays a rail.
                mode = "LISTINGPAGE"
                componentType = "single_component"
                impressionData = v2.impressionTrackingData?.impressionData
                parentIndex = sectionPosition
            }
        }.toMutableList()

        val heading = meta.heading
        val imageURL = meta.imageURL


        // Uses tighter 4 dp row spacing and sets no subheading, see-all action or bottom spacing,
        // unlike createProductsRail.
        return HPHorizontalProductsWidgetConfig(
            heading = heading,
            imageURL = imageURL,
            horizontalProductConfigs = singleViews,
            isHorizontalRail = false,
            isSingleRail = true,
            rowSpacing = DimensionUtils.dpToPx(4f)
        ).apply {
            viewModel = baseHPVM
            mode = "LISTINGPAGE"
            componentType = "rail"
            impressionData = meta.impressionTrackingData?.impressionData
            // Position and each child's parentIndex both take the same sectionPosition.
            position = sectionPosition
        }
    }

}

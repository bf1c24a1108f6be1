/*
 * Turns a PendingApprovalResponse into a flat list of UI snippet data for the pending approvals
 * screen. The result holds an optional header, then a "select all" checkbox row (offers only, and
 * only when models exist), then one CardContainerData per model. The type string picks the offers
 * or ads variant, which changes the header title source, where the tag is shown, some margins and
 * whether an offer subtitle row is added. All server text goes through curator.markdownParser.
 * Sizes are read from ResourceUtils2.mContext resources. Each card's rows are added in a fixed
 * order: checkbox, title, subtitle, offer subtitle, details, separator, description, buttons.
 */
package com.application.services.partner.base.approval.pending

import android.view.Gravity
import com.application.services.partner.R
import com.application.services.partner.base.approval.data.PendingApprovalResponse
import com.application.services.partner.utils.StringUtils
import com.application.services.uikit.snippet.CardContainerData
import com.application.services.uikit.snippet.CheckboxTextExpandableData
import com.application.services.uikit.snippet.LineSeparatorData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.CoroutineScope
import kotlin.math.max

/**
 * Builds the snippets of the pending approvals screen: a header, a "select all" row for offers
 * and one card per pending offer or ad.
 */
class CuratedOffersDataCoroutine(
    private val type: String,
    private val response: PendingApprovalResponse?,
    private val curator: GrowthApprovalCurator
) : suspend (CoroutineScope) -> List<Any> {

    /**
     * The scope argument is never used. With a null response, nothing is added, because the header
     * block is skipped, the select-all row needs non-empty models and the card loop falls back to
     * emptyList.
     */
    override suspend fun invoke(scope: CoroutineScope): List<Any> = buildList {
        // Only the exact string "offers" selects the offers variant; any other value, including a
        // different case, builds the ads variant.
        val isOffers = type == "offers"

        if (response != null) {
            val header = response.header
            if (header != null) {
                // For offers, header.title is ignored and the title becomes a plural count of
                // models; for example, 3 models gives the quantity string for 3, and null models
                // gives 0.
                val titleText = if (isOffers) {
                    val models = response.models
                    val size = if (models != null) models.size else 0
                    ResourceUtils2.mContext.resources.getQuantityString(R.plurals.offer_approvals_count, size, size)
                } else {
                    curator.markdownParser.parse(header.title, 1)
                }
                val title = TextData(
                    text = titleText,
                    textSize = ResourceUtils2.mContext.resources.getDimension(R.dimen.sushi_textsize_500),
                    fontWeight = 700
                )
                val subtitleText = curator.markdownParser.parse(header.subtitle, 1)
                val subtitle = TextData(
                    text = subtitleText,
                    layoutConfigData = LayoutConfigData(marginTop = R.dimen.sushi_spacing_mini)
                )
                // The top margin from ofAxisMargins is then overridden with the extra spacing,
                // while its other margins are kept.
                val layoutConfig = LayoutConfigData.ofAxisMargins(R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_macro).apply {
                    marginTop = R.dimen.sushi_spacing_extra
                }
                add(TitleData(title = title, subtitle = subtitle, layoutConfigData = layoutConfig))
            }
        }

        if (isOffers) {
            val models = response?.models
            if (!(models == null || models.isEmpty())) {
                val selectAll = ResourceUtils2.mContext.resources.getString(R.string.select_all)
                val text = TextData(
                    text = selectAll,
                    textSize = ResourceUtils2.mContext.resources.getDimension(R.dimen.sushi_textsize_400),
                    fontWeight = 600
                )
                val layoutConfig = LayoutConfigData.defaultConfig().apply {
                    paddingStart = R.dimen.sushi_spacing_macro
                }
                // The "select_all" type keeps this row apart from the per-offer checkboxes, which
                // use "select_offer".
                add(CheckboxTextExpandableData(isChecked = false, title = text, type = "select_all", layoutConfigData = layoutConfig))
            }
        }

        for (model in response?.models ?: emptyList()) {
            // The rows in each card carry this key as their type and the model as extraData, tying
            // every row to its model.
            val selectKey = if (isOffers) "select_offer" else "select_ad"
            val cardItems = buildList<ListItem> {
                // The tag is null when the model has no tagConfig or when getTextDataOrMarkdown
                // yields none; later steps then add rows without a tag.
                var tag: TextData? = model.tagConfig?.getTextDataOrMarkdown(curator.markdownParser)
                if (tag != null) {
                    val gravity = if (isOffers) Gravity.END else Gravity.START
                    tag.layoutConfigData = LayoutConfigData(
                        marginTop = R.dimen.sushi_spacing_base,
                        marginEnd = R.dimen.sushi_spacing_base,
                        paddingTop = R.dimen.sushi_spacing_nano,
                        paddingBottom = R.dimen.sushi_spacing_nano,
                        paddingStart = R.dimen.sushi_spacing_mini,
                        paddingEnd = R.dimen.sushi_spacing_mini,
                        gravity = gravity
                    )
                }

                // For offers the tag moves into the selection checkbox row
                if (isOffers) {
                    val id = StringUtils.nullSafe(model.id)
                    // The tag moves to the checkbox row with a smaller end margin. Clearing it on
                    // the line below means TwoTextHorizontalData gets null for offers, so the tag
                    // is never shown twice.
                    tag?.apply {
                        layoutConfigData.marginEnd = R.dimen.sushi_spacing_femto
                    }
                    val layoutConfig = LayoutConfigData.defaultConfig().apply {
                        paddingStart = R.dimen.sushi_spacing_macro
                    }
                    add(
                        CheckboxTextExpandableData(
                            id = id,
                            isChecked = false,
                            tag = tag,
                            extraData = model,
                            type = selectKey,
                            layoutConfigData = layoutConfig
                        )
                    )
                    tag = null
                }

                val titleText = curator.markdownParser.parse(model.title, 1)
                // Offers use the smallest top margin because the checkbox row already sits above
                // the title.
                val titleMarginTop = if (isOffers) R.dimen.sushi_spacing_femto else R.dimen.sushi_spacing_base
                val title = TextData(
                    text = titleText,
                    layoutConfigData = LayoutConfigData(marginTop = titleMarginTop, marginStart = R.dimen.sushi_spacing_base),
                ).apply {
                    extraData = model
                    type = selectKey
                }
                // For ads, this row carries the tag with START gravity; for offers, the tag is
                // null here.
                add(TwoTextHorizontalData(title, tag, model, selectKey))

                val subtitleText = curator.markdownParser.parse(model.subtitle, 1)
                val subtitle = TextData(
                    text = subtitleText,
                    layoutConfigData = LayoutConfigData(
                        marginTop = R.dimen.sushi_spacing_macro,
                        marginStart = R.dimen.sushi_spacing_base,
                        marginEnd = R.dimen.sushi_spacing_base
                    )
                )
                add(TitleData(title = subtitle, extraData = model, type = selectKey))

                if (isOffers) {
                    val offerSubtitleText = curator.markdownParser.parse(model.offerSubtitle, 1)
                    val offerSubtitle = TextData(
                        text = offerSubtitleText,
                        layoutConfigData = LayoutConfigData(
                            marginTop = R.dimen.sushi_spacing_macro,
                            marginStart = R.dimen.sushi_spacing_base,
                            marginEnd = R.dimen.sushi_spacing_base
                        )
                    )
                    add(TitleData(title = offerSubtitle, extraData = model, type = selectKey))
                }

                // Every detail row gets layoutSectionCount equal to the total number of details;
                // for example, 3 details give 3 rows, each with count 3. Null details add nothing.
                val details = buildList<ListItem> {
                    val modelDetails = model.details
                    modelDetails?.forEach { detail ->
                        val keyText = curator.markdownParser.parse(detail.key, 1)
                        val key = TextData(
                            text = keyText,
                            layoutConfigData = LayoutConfigData(
                                marginTop = R.dimen.sushi_spacing_extra,
                                marginStart = R.dimen.sushi_spacing_base
                            )
                        )
                        val valueText = curator.markdownParser.parse(detail.value, 1)
                        val value = TextData(
                            text = valueText,
                            layoutConfigData = LayoutConfigData(marginStart = R.dimen.sushi_spacing_base)
                        )
                        add(
                            TitleData(
                                title = key,
                                subtitle = value,
                                extraData = model,
                                type = selectKey,
                                layoutSectionCount = modelDetails.size
                            )
                        )
                    }
                }
                addAll(details)

                val separatorLayout = LayoutConfigData().apply {
                    marginTop = R.dimen.sushi_spacing_extra
                    marginBottom = R.dimen.sushi_spacing_femto
                }
                add(LineSeparatorData(separatorType = 7, layoutConfigData = separatorLayout))

                // Buttons share a row; a description takes one more column
                var spanCount = 0
                val buttonConfigs = model.buttons
                if (buttonConfigs != null) {
                    val size = buttonConfigs.size
                    val descriptionColumns = (if (model.description.isNullOrBlank()) 0 else 1) + 1
                    spanCount += max(descriptionColumns, size)
                }

                // Blank descriptions are dropped here as well as in the span count above, so the
                // two checks agree.
                val description = model.description?.takeUnless { it.isBlank() }
                if (description != null) {
                    val descriptionText = curator.markdownParser.parse(description, 1)
                    val descriptionData = TextData(
                        text = descriptionText,
                        layoutConfigData = LayoutConfigData(
                            marginTop = R.dimen.sushi_spacing_base,
                            marginStart = R.dimen.sushi_spacing_base
                        )
                    )
                    val buttonsList = model.buttons
                    // The description takes 1 column when there are two or more buttons, and 2
                    // otherwise. That includes null or single-button lists.
                    val spanSize = if (buttonsList != null && buttonsList.size > 1) 1 else 2
                    add(TitleData(title = descriptionData, extraData = model, type = selectKey, layoutSectionCount = spanSize))
                }

                val buttons = model.buttons?.takeUnless { it.isEmpty() }
                if (buttons != null) {
                    addAll(buttons.mapIndexed { index, buttonConfig ->
                        val buttonData = buttonConfig.buttonData
                        // Unlike the other parse calls in this method, this one passes no second
                        // argument.
                        val buttonText = curator.markdownParser.parse(buttonConfig.text)
                        val resources = ResourceUtils2.mContext.resources
                        // Every button shows as enabled with the secondary variant color, whatever
                        // buttonData held. Each one carries the model as extraData.
                        buttonData.copy(
                            text = buttonText,
                            isEnabled = true,
                            extraData = model,
                            buttonColor = resources.getColor(R.color.colorSecondaryVariant, ResourceUtils2.mContext.theme)
                        ).apply {
                            // All buttons get the same layoutSectionCount, the row-wide spanCount;
                            // the description instead gets its own column count.
                            layoutSectionCount = spanCount
                            // Only the last button gets the base end margin, and the others get
                            // pico. For example, with 2 buttons, index 0 gets pico and index 1
                            // gets base.
                            val marginEnd = if (index == buttons.lastIndex) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_pico
                            layoutConfigData = LayoutConfigData(
                                marginTop = R.dimen.sushi_spacing_base,
                                marginStart = R.dimen.sushi_spacing_base,
                                marginEnd = marginEnd,
                                gravity = Gravity.CENTER
                            )
                        }
                    })
                }
            }

            // The card uses model.id directly, while the checkbox row uses the nullSafe id. The
            // third argument is a pixel offset from getDimensionPixelOffset, while
            // LayoutConfigData fields take dimen resource ids.
            val card = CardContainerData(
                model.id,
                cardItems,
                ResourceUtils2.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                containerLayoutConfigData = LayoutConfigData(paddingBottom = R.dimen.sushi_spacing_base),
                containerBgConfigData = BgConfigData(
                    bgColor = ResourceUtils2.mContext.resources.getColor(R.color.colorPrimary, ResourceUtils2.mContext.theme)
                )
            )
            // The outer card margins are set after construction, apart from the container's own
            // padding and background.
            card.layoutConfigData = LayoutConfigData.ofAxisMargins(R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_macro)
            add(card)
        }
    }
}

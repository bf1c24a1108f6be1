/*
 * Turns the highlights part of a review summary into an ordered list of snippet view data: a
 * header row, a description, a section title, a bordered card per highlight made of a title and
 * detail lines, and a bottom container. curateHighlightsSnippet builds two lists side by side. One
 * is the collapsed list that goes into the result. The other is a list of restyled copies that
 * every "expand_highlight" button carries by reference. finish is the only exit and logs an
 * impression on both the empty and the full path.
 */
package com.application.services.partner.order.usecases

import android.view.ViewGroup

import com.application.services.partner.R
import com.application.services.partner.analytics.MerchantAppMetric
import com.application.services.partner.order.models.reviews.ReviewsData
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.model.TextConfig
import com.application.services.partner.ui.snippet.model.value
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.partner.utils.StringUtils
import com.application.services.uikit.snippet.HorizontalTextWithWeightData
import com.application.services.uikit.snippet.LineSeparatorData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

import kotlin.math.min

/**
 * Holds one reviews payload, and each call to curateHighlightsSnippet rebuilds the list from it;
 * markdownParser is used only for the bottom container.
 */
class HighlightsSnippetCurator(
    private val reviews: ReviewsData,
    private val markdownParser: MarkdownParser
) {

    /**
     * Returns an empty list when the summary or its highlights are null. Otherwise each null
     * optional part is skipped, so the list can hold any subset of the sections in the fixed order
     * header, description, section title, highlight cards, bottom container.
     */
    suspend fun curateHighlightsSnippet() : List<Any>{
        // Both gaps are read before the early return and are used as raw corner radius values:
        // macroGap for the rounded outer corners of a card, femtoGap for the near-square joins
        // between its parts.
        val macroGap = ResourceUtils2.getDimension2(R.dimen.sushi_spacing_macro)
        val femtoGap = ResourceUtils2.getDimension2(R.dimen.sushi_spacing_femto)
        val highlightsFromApi = reviews.summary?.highlights ?: return finish(emptyList())

        val snippet = mutableListOf<Any>()

        // One instance is shared as the outer container style of the header, description, section
        // title, every highlight title and detail line, and every button.
        val containerConfig = BgConfigData(
            strokeColor = ResourceUtils2.getColor(R.color.colorPrimary),
            cornerRadius = R.dimen.sushi_spacing_femto,
            strokeWidth = R.dimen.sushi_spacing_femto
        )

        // Subtitle and icon are read only inside this block, so without a title the whole header
        // row is dropped even when they are present.
        highlightsFromApi.title?.let { section ->

            val leftImageData = section.toTextData()
            val leftImageView = mutableListOf<TextData>(
                leftImageData.apply {
                    layoutConfigData = LayoutConfigData().apply {
                        paddingStart = R.dimen.sushi_spacing_base
                        paddingEnd = R.dimen.sushi_spacing_base
                        paddingTop = R.dimen.sushi_spacing_mini
                        paddingBottom = R.dimen.sushi_spacing_mini
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
            )
            highlightsFromApi.subtitle?.let { subtitle ->
                val rightImageData = subtitle.toTextData()
                leftImageView += rightImageData.apply {
                    layoutConfigData = LayoutConfigData().apply {
                        marginTop = R.dimen.sushi_spacing_base
                        marginBottom = R.dimen.sushi_spacing_base
                        marginEnd = R.dimen.sushi_spacing_base
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
            }

            // The icon is appended last with its click action, so a header can be title plus icon
            // without a subtitle, giving two views against the three weights.
            highlightsFromApi.icon?.let { icon ->
                leftImageView += TextData(
                    text = " ",
                    iconData = icon.toIconData(),
                    clickAction = icon.action,
                    layoutConfigData = LayoutConfigData().apply { setPaddings(R.dimen.sushi_spacing_base) })
            }

            // The header holds one to three views in the order title, subtitle, icon, while the
            // weight list always has three entries; only a header made of the title alone has its
            // first weight raised from 0 to 1.
            snippet += HorizontalTextWithWeightData(
                views = leftImageView.toList(),
                weights = listOf(0f, 0.5f, 0.25f)
            ).also {
                if (it.views.size == 1) {
                    it.weights = listOf(1f, 0.5f, 0.25f)
                }
                it.layoutConfig = LayoutConfigData().apply {
                    marginStart = R.dimen.sushi_spacing_base
                    marginEnd = R.dimen.sushi_spacing_base
                    marginTop = R.dimen.sushi_spacing_base
                }
                it.bgConfigData = containerConfig
            }
        }

        // Rendered as a TitleData inside the shared bordered container with base bottom padding,
        // directly under the header.
        highlightsFromApi.description?.let {
            val descriptionData = it.toTextData()
            descriptionData.layoutConfigData = LayoutConfigData().apply {
                paddingStart = R.dimen.sushi_spacing_base
                paddingEnd = R.dimen.sushi_spacing_base
            }
            snippet += TitleData(title = descriptionData).apply {
                layoutConfigData = LayoutConfigData().apply {
                    marginStart = R.dimen.sushi_spacing_base
                    marginEnd = R.dimen.sushi_spacing_base
                    paddingBottom = R.dimen.sushi_spacing_base
                }
                titleContainerBgConfig = containerConfig
            }
        }

        // Section title with a separator above it
        highlightsFromApi.highlightsList?.title?.let {
            val bottomTextData = it.toTextData()
            val bgConfigData = BgConfigData(
                strokeColor = ResourceUtils2.getColor(R.color.colorPrimary),
                cornerRadius = R.dimen.sushi_spacing_femto,
                strokeWidth = R.dimen.sushi_spacing_femto
            )
            // The separator uses the same base horizontal margins as the section title below it.
            snippet += LineSeparatorData(separatorType = 5, separatorColor = ResourceUtils2.getColor(R.color.sushi_indigo_100),
                layoutConfigData = LayoutConfigData().apply {
                    marginStart = R.dimen.sushi_spacing_base
                    marginEnd = R.dimen.sushi_spacing_base
                }, bgConfigData = bgConfigData
            )

            bottomTextData.layoutConfigData = LayoutConfigData().apply {
                paddingStart = R.dimen.sushi_spacing_base
                paddingEnd = R.dimen.sushi_spacing_base
            }
            snippet += TitleData(title = bottomTextData).apply {
                layoutConfigData = LayoutConfigData().apply {
                    marginStart = R.dimen.sushi_spacing_base
                    marginEnd = R.dimen.sushi_spacing_base
                    paddingTop = R.dimen.sushi_spacing_base
                    paddingBottom = R.dimen.sushi_spacing_base
                }
                titleContainerBgConfig = containerConfig
            }
        }

        // Views shown in the card, and views shown once a highlight is expanded
        val highlightsViews = mutableListOf<Any>()
        // This is one list for all highlights. Each highlight appends its restyled title, detail
        // lines and a transparent separator, and every expand button receives this same list
        // object.
        val expandedViews = mutableListOf<Any>()

        // Null entries are skipped but still use up an index, so the index 0 test below means the
        // first position in the API list, not the first highlight actually shown.
        highlightsFromApi.highlightsList?.items?.forEachIndexed { index, highlight ->
            if (highlight == null) return@forEachIndexed

            val strokeWidthRes = R.dimen.sushi_spacing_femto
            // The API background holds pixels, the blank one dimension resources.
            val highlightsBgConfig = (highlight.bgConfig?.toBgConfigData() ?: BgConfigData()).let {
                // Only strokeWidth is overridden; colors and all other fields from the API
                // background carry into this highlight's title, detail lines and button.
                it.copy(strokeWidth = if (it.inPixels) ResourceUtils2.getDimensionSize(strokeWidthRes) else strokeWidthRes)
            }

            highlight.title?.let { titleConfig ->
                val titleText = titleConfig.toTextData()
                titleText.layoutConfigData = LayoutConfigData().apply {
                    paddingStart = R.dimen.sushi_spacing_base
                    paddingEnd = R.dimen.sushi_spacing_base
                    paddingTop = R.dimen.sushi_spacing_base
                    paddingBottom = R.dimen.sushi_spacing_micro
                }
                // The border plus a corner list with macro on the first four entries and femto on
                // the last four makes the title the top edge of the card, the mirror of the last
                // detail line.
                titleText.showBorder = true
                // Negative bottom inset hides the bottom border so the title joins the lines below it
                titleText.bgConfig = highlightsBgConfig.copy(
                    cornerRadii = listOf(macroGap, macroGap, macroGap, macroGap, femtoGap, femtoGap, femtoGap, femtoGap),
                    padding = listOf(0, 0, 0,
                        -ResourceUtils2.getDimensionSize(strokeWidthRes ?: R.dimen.sushi_spacing_pico))
                )
                val highlightTitle = TitleData(title = titleText)
                highlightTitle.titleContainerBgConfig = containerConfig
                highlightTitle.layoutConfigData = LayoutConfigData().apply {
                    marginStart = R.dimen.sushi_spacing_base
                    marginEnd = R.dimen.sushi_spacing_base
                    paddingStart = R.dimen.sushi_spacing_base
                    paddingEnd = R.dimen.sushi_spacing_base
                }
                // The collapsed title keeps the API stroke color. The expanded copy built next
                // swaps it for colorPrimary and makes the outer container stroke transparent.
                highlightsViews += highlightTitle

                // In the expanded list the title at API position 0 gets a base top margin and
                // later ones femto, and horizontal margins shrink to femto.
                val expandedLayout = highlightTitle.layoutConfigData.copy(
                    marginTop = if (index == 0) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_femto,
                    marginStart = R.dimen.sushi_spacing_femto,
                    marginEnd = R.dimen.sushi_spacing_femto
                )
                val expandedContainer = highlightTitle.titleContainerBgConfig.copy(
                    strokeColor = ResourceUtils2.getColor(R.color.color_transparent)
                )
                // text.copy() gives the expanded title its own TextData, so recoloring it leaves
                // the collapsed title unchanged; a missing background becomes a default
                // BgConfigData.
                val expandedText = highlightTitle.title?.let { text ->
                    text.copy().apply {
                        bgConfig = text.bgConfig?.copy(
                            strokeColor = ResourceUtils2.getColor(R.color.colorPrimary)
                        ) ?: BgConfigData()
                    }
                }
                expandedViews += highlightTitle.copy(
                    title = expandedText,
                    layoutConfigData = expandedLayout,
                    titleContainerBgConfig = expandedContainer
                )
            }

            // A null detail still yields a TitleData with null text and icon, so this list's
            // length always equals details.size, which the visible count check below relies on.
            val highlightExpandedList = highlight.details?.map { detail ->
                val detailText = detail?.toTextData()?.copy(maxLines = null, lineSpacing = Pair(1.2f, 1.2f))?.apply {
                    layoutConfigData = LayoutConfigData().apply {
                        paddingEnd = R.dimen.sushi_spacing_base
                        paddingTop = R.dimen.sushi_spacing_micro
                        paddingBottom = R.dimen.sushi_spacing_micro
                    }
                }
                val detailIcon = detail?.icon?.toIconData()?.apply {
                    layoutConfigData = LayoutConfigData().apply {
                        marginStart = R.dimen.sushi_spacing_base
                        marginTop = R.dimen.sushi_spacing_macro
                        marginEnd = R.dimen.sushi_spacing_macro
                    }
                }
                // Negative top and bottom insets hide the borders between consecutive lines
                val detailBg = highlightsBgConfig.copy(padding = listOf(
                    0,
                    -ResourceUtils2.mContext.resources.getDimensionPixelSize(strokeWidthRes ?: R.dimen.sushi_spacing_pico),
                    0,
                    -ResourceUtils2.mContext.resources.getDimensionPixelSize(strokeWidthRes ?: R.dimen.sushi_spacing_pico)
                ), cornerRadii = listOf(femtoGap, femtoGap, femtoGap, femtoGap, femtoGap, femtoGap, femtoGap, femtoGap))
                TitleData(title = detailText, startIconFontData = detailIcon, bgConfigData = detailBg).apply {
                    titleContainerBgConfig = containerConfig
                    layoutConfigData = LayoutConfigData().apply {
                        marginStart = R.dimen.sushi_spacing_base
                        marginEnd = R.dimen.sushi_spacing_base
                        paddingStart = R.dimen.sushi_spacing_base
                        paddingEnd = R.dimen.sushi_spacing_base
                    }
                }
            } ?: emptyList()

            // toMutableList copies the list but not its elements, so the changes to lastItem below
            // also show in highlightExpandedList, which the collapsed branch slices from.
            val visibleItems = highlightExpandedList.toMutableList()
            if (visibleItems.isNotEmpty()) {
                // The last line closes the highlight card with rounded bottom corners
                val lastItem = visibleItems.last()
                // The top inset stays negative to merge with the line above, but the bottom inset
                // is 0, so this line's bottom border is drawn and closes the card with macro
                // corners.
                lastItem.bgConfigData = lastItem.bgConfigData.copy(
                    cornerRadii = listOf(femtoGap, femtoGap, femtoGap, femtoGap, macroGap, macroGap, macroGap, macroGap),
                    padding = listOf(
                        0,
                        -ResourceUtils2.mContext.resources.getDimensionPixelSize(strokeWidthRes ?: R.dimen.sushi_spacing_pico),
                        0,
                        0
                    )
                )
                // A title without a layout gets a default LayoutConfigData here instead of the
                // base bottom padding.
                lastItem.title?.let { text ->
                    text.layoutConfigData = text.layoutConfigData?.copy(
                        paddingBottom = R.dimen.sushi_spacing_base
                    ) ?: LayoutConfigData()
                }
                visibleItems[visibleItems.lastIndex] = lastItem
            }

            // Expanded detail copies make the text and container strokes transparent and draw the
            // card border through bgConfigData in colorPrimary, with horizontal margins narrowed
            // to femto like the expanded title.
            expandedViews.addAll(visibleItems.map { item ->
                item.copy(
                    title = item.title?.let { text ->
                        text.copy().apply {
                            bgConfig = text.bgConfig?.copy(
                                strokeColor = ResourceUtils2.getColor(R.color.color_transparent)
                            ) ?: BgConfigData()
                        }
                    },
                    layoutConfigData = item.layoutConfigData.copy(
                        marginStart = R.dimen.sushi_spacing_femto,
                        marginEnd = R.dimen.sushi_spacing_femto
                    ),
                    titleContainerBgConfig = item.titleContainerBgConfig.copy(
                        strokeColor = ResourceUtils2.getColor(R.color.color_transparent)
                    ),
                    bgConfigData = item.bgConfigData.copy(
                        strokeColor = ResourceUtils2.getColor(R.color.colorPrimary)
                    )
                )
            })

            // With 3 details and visibleCount 3, all three lines show and there is no button. With
            // 5 and 2, the first two lines show plus a button. A null visibleCount gives zero
            // lines and just the button. With 7 and 5, min shows all five, and a button still
            // appears because 5 != 7. Empty details with a nonzero visibleCount add nothing. Null
            // details with a null visibleCount take the first branch with an empty list.
            val highlightCount = highlight.details?.size
            if (highlightCount == highlight.visibleCount) {
                highlightsViews.addAll(visibleItems)
            } else if (highlightCount != null && highlightCount != 0) {
                // When the slice stops before the last detail, the shown lines keep femto corners
                // and the button below supplies the rounded bottom edge.
                highlightsViews.addAll(
                    highlightExpandedList.subList(0, min(highlight.visibleCount ?: 0, highlightExpandedList.size))
                )

                val buttonText = StringUtils.nullSafe(highlight.button?.text)
                val fontStyle = TextConfig.getFontStyle(highlight.button?.font?.weight)
                val fontSize = TextConfig.resolveTextSize(highlight.button?.font?.size?.toInt())
                val buttonLayout = LayoutConfigData().apply {
                    marginStart = R.dimen.sushi_spacing_base
                    marginEnd = R.dimen.sushi_spacing_base
                    paddingStart = R.dimen.sushi_rating_tag_tiny_minwidth
                    paddingEnd = R.dimen.sushi_rating_tag_tiny_minwidth
                    paddingBottom = R.dimen.sushi_spacing_base
                }
                // The button copies the last-line style: a negative top inset, an open bottom
                // border and macro bottom corners, though its inset uses the pico dimension rather
                // than the stroke width.
                val buttonBg = highlightsBgConfig.copy(padding = listOf(
                    0,
                    -ResourceUtils2.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                    0,
                    0
                ), cornerRadii = listOf(femtoGap, femtoGap, femtoGap, femtoGap, macroGap, macroGap, macroGap, macroGap))
                // Falls back to the theme's textColorPrimary when the button color is missing or
                // resolves to null.
                val buttonColor = highlight.button?.color?.resolveColor()
                    ?: ResourceUtils2.mContext.resources.getColor(R.color.textColorPrimary, ResourceUtils2.mContext.theme)
                val buttonTextData = TextData(
                    text = buttonText,
                    textSize = fontSize,
                    textColor = buttonColor,
                    fontWeight = fontStyle,
                    layoutConfigData = buttonLayout,
                    showBorder = true
                ).apply { bgConfig = buttonBg }
                // extraData pairs the section title's value with expandedViews itself, not a
                // snapshot. Later iterations keep appending, so once the loop ends every button's
                // list holds the expanded views of all highlights.
                highlightsViews += TitleData(
                    title = buttonTextData,
                    extraData = Pair(highlightsFromApi.highlightsList?.title?.value, expandedViews),
                    type = "expand_highlight",
                    layoutConfigData = LayoutConfigData().apply {
                        marginStart = R.dimen.sushi_spacing_base
                        marginEnd = R.dimen.sushi_spacing_base
                    },
                    titleContainerBgConfig = containerConfig
                )
            }

            val separatorBg = BgConfigData(
                strokeColor = ResourceUtils2.getColor(R.color.colorPrimary),
                cornerRadius = R.dimen.sushi_spacing_femto,
                strokeWidth = R.dimen.sushi_spacing_femto
            )
            // Every highlight, the last included, ends with a separator of base height. The
            // collapsed list gets the colored one with margins, and the expanded list gets a
            // transparent copy with no margins and a transparent border.
            val separator = LineSeparatorData(separatorType = 1, separatorColor = ResourceUtils2.getColor(R.color.colorPrimary),
                layoutConfigData = LayoutConfigData().apply {
                    marginStart = R.dimen.sushi_spacing_base
                    marginEnd = R.dimen.sushi_spacing_base
                    height = ResourceUtils2.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                }, bgConfigData = separatorBg
            )
            highlightsViews += separator
            expandedViews += separator.copy(
                separatorColor = ResourceUtils2.getColor(R.color.color_transparent),
                layoutConfigData = LayoutConfigData().apply {
                    height = ResourceUtils2.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                },
                bgConfigData = BgConfigData(
                    strokeColor = ResourceUtils2.getColor(R.color.color_transparent),
                    cornerRadius = R.dimen.sushi_spacing_femto,
                    strokeWidth = R.dimen.sushi_spacing_femto
                )
            )
        }

        // Collapsed views are added only after the loop, which places them between the section
        // title and the bottom container.
        snippet.addAll(highlightsViews)

        // Gets base horizontal margins and base padding through setPaddings before it is appended
        // as the final entry.
        highlightsFromApi.bottomContainer?.toBottomItem(markdownParser)?.let {
            it.layoutConfigData = LayoutConfigData().apply {
                marginStart = R.dimen.sushi_spacing_base
                marginEnd = R.dimen.sushi_spacing_base
                setPaddings(R.dimen.sushi_spacing_base)
            }
            snippet += it
        }

        // Only ListItem entries are passed, along with the macro dimension in pixels, so the
        // helper's effect reaches the result only through those item objects.
        val result = snippet.toList()
        SnippetCuratorHelper.applyOuterPadding(
            result.filterIsInstance<ListItem>(),
            ResourceUtils2.mContext.resources.getDimension(R.dimen.sushi_spacing_macro)
        )
        return finish(result)
    }

    /**
     * Logs one impression per curate call and returns result unchanged. requestType is the raw
     * item count as text, null entries included, and becomes the string "null" when the highlights
     * or their list are missing.
     */
    private fun finish(result: List<Any>) : List<Any>{
        MerchantAppMetric(eventType = MerchantAppMetric.EventType.EVENT_TYPE_IMPRESSION,
            subScreenName = AppPreferences.getSubScreenName(),
            vendorType = "review_highlight",
            requestType = reviews.summary?.highlights?.highlightsList?.items?.size.toString()).track()
        return result
    }
}

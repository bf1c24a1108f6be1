/*
 * Builds and adjusts the list items and configs that snippets are drawn from: spacing rows,
 * background configs (corner radii, stroke, padding), layout margins, and
 * `LeftImageWithTitleAndIconData` built from top-container models. Items are changed in place
 * through `BgConfigAccessor` and `LayoutConfigAccessor`, so the order of calls matters: a later
 * rounding or accordion pass overwrites corners and padding set by an earlier one. All dimension
 * and colour lookups go through the shared `ResourceUtils.mContext`, which must be set before any
 * method here runs. Most values handled are dimension resource IDs, and they are only turned into
 * pixels where `getDimension`/`getDimensionPixelSize` is called.
 */
package com.application.services.partner.ui.snippet

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.UnderlineSpan
import com.application.services.partner.R
import com.application.services.partner.ui.snippet.model.AccordionSnippetType1Config
import com.application.services.partner.ui.snippet.model.BorderConfig
import com.application.services.partner.ui.snippet.model.ColorConfig
import com.application.services.partner.ui.snippet.model.MultilineTextSnippetTopContainerData
import com.application.services.partner.ui.snippet.model.SpacingConfig
import com.application.services.partner.ui.snippet.model.TopContainerData
import com.application.services.partner.ui.snippet.model.ZMInsetConfig
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.LeftImageWithTitleAndIconData
import com.application.services.uikit.utils.BgConfigAccessor
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigAccessor
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Companion functions build or mutate configs from their arguments alone; the instance methods
 * read no fields either, so any instance gives the same result.
 */
class SnippetCuratorHelper {
    companion object {

        /** Adds a blank row [height] pixels high at the end of [items]. */
        fun addSpacing(items: MutableList<ListItem>, height: Float) {
            // `toInt()` truncates, so a height of 12.7f gives a 12-pixel row.
            items.add(SpaceVRModel(height = height.toInt()))
        }

        /**
         * Rounds the top corners of the first item with a background and the bottom corners of the last one.
         */
        fun List<ListItem>.applyEdgePadding(margin: Float) {
            // When no item has a background, `indexOfFirst` returns -1, `getOrNull(-1)` gives null
            // and the block is skipped.
            val firstBgConfigAccessor = this
                .indexOfFirst { it is BgConfigAccessor }
                .let { getOrNull(it) } as? BgConfigAccessor
            if (firstBgConfigAccessor != null) {
                val bgConfig = firstBgConfigAccessor.bgConfigData
                // All eight radii are replaced: the first four become `margin` and the last four
                // the femto size in pixels. The other fields come from the existing config through
                // `copy`.
                firstBgConfigAccessor.bgConfigData = (
                    bgConfig.copy(
                        cornerRadii = listOf(
                            margin,
                            margin,
                            margin,
                            margin,
                            ResourceUtils.mContext.resources.getDimension(R.dimen.sushi_spacing_femto),
                            ResourceUtils.mContext.resources.getDimension(R.dimen.sushi_spacing_femto),
                            ResourceUtils.mContext.resources.getDimension(R.dimen.sushi_spacing_femto),
                            ResourceUtils.mContext.resources.getDimension(R.dimen.sushi_spacing_femto)
                        )
                    )
                )
            }

            // When only one item has a background, it is both first and last. This pass then
            // overwrites the first one, leaving femto in the first four radii and `margin` in the
            // last four.
            val lastBgConfigAccessor = this
                .indexOfLast { it is BgConfigAccessor }
                .let { getOrNull(it) } as? BgConfigAccessor
            if (lastBgConfigAccessor != null) {
                val bgConfig2 = lastBgConfigAccessor.bgConfigData
                lastBgConfigAccessor.bgConfigData = (
                   bgConfig2.copy(
                       cornerRadii = listOf(
                           ResourceUtils.mContext.resources.getDimension(R.dimen.sushi_spacing_femto),
                           ResourceUtils.mContext.resources.getDimension(R.dimen.sushi_spacing_femto),
                           ResourceUtils.mContext.resources.getDimension(R.dimen.sushi_spacing_femto),
                           ResourceUtils.mContext.resources.getDimension(R.dimen.sushi_spacing_femto),
                           margin,
                           margin,
                           margin,
                           margin).toList()
                   ))
            }


        }

        /**
         * The border width becomes a dimension resource, then a pixel float that
         * `applyOuterPadding` uses as the outer corner radius. A missing border config or width
         * passes 0 to `toDimenRes`.
         */
        fun applyBorderSpacing(list: List<ListItem>, snippetConfig: BaseSnippetConfig) {
            val spacing = SpacingConfig.toDimenRes(snippetConfig.borderConfig?.width ?: 0)
            val margin = ResourceUtils.mContext.resources.getDimension(spacing)
            applyOuterPadding(list,margin)
        }

        /**
         * Fits every item of an accordion inside one bordered frame. Layout items take the
         * accordion's horizontal margins, and background items take its stroke colour and width
         * and a default fill.
         */
        fun applyAccordionSpacing(
            list: ArrayList<ListItem>,
            accordionSnippetType1Config: AccordionSnippetType1Config,
        ) {

           // A missing border or colour gives 0 as the stroke colour.
           val borderColor =  accordionSnippetType1Config.borderConfig?.color?.resolveColor() ?: 0
            // This dimension resource is used both as the stroke width and, as negative pixels,
            // for the second and fourth padding entries below.
            val borderSpacing = SpacingConfig.toDimenRes(accordionSnippetType1Config.borderConfig?.margin)
            // Resolved once with no parent config, and used only for items whose own fill is 0.
            val bgColor = accordionSnippetType1Config.resolveBgColor(null)


            list.forEachIndexed { index , it ->
                if (it is LayoutConfigAccessor) {

                    val startSpacing = SpacingConfig.toDimenRes(accordionSnippetType1Config.margin?.left)
                    val endSpacing = SpacingConfig.toDimenRes(accordionSnippetType1Config.margin?.right)
                    // The item's four paddings are kept unchanged; only its margins are rebuilt.
                    val startPadding =   it.layoutConfigData.paddingStart
                    val endPadding = it.layoutConfigData.paddingEnd
                    val topPadding =   it.layoutConfigData.paddingTop
                    val bottomPadding =  it.layoutConfigData.paddingBottom

                    // `index` counts over the whole list, not only layout items. If the first or
                    // last element has no layout, no item receives the config's top or bottom
                    // margin. With three items, index 2 takes the config bottom margin while 0 and
                    // 1 keep their own. A single item takes both.
                    val bottomMargin =   if ((list.size - 1) == index) SpacingConfig.toDimenRes(accordionSnippetType1Config.margin?.bottom) else it.layoutConfigData.marginBottom
                    val topMargin =   if (index == 0) SpacingConfig.toDimenRes(accordionSnippetType1Config.margin?.top) else it.layoutConfigData.marginTop
                    // The arguments are positional and must follow `LayoutConfigData`'s
                    // constructor order: top and bottom margin, start and end margin, then top,
                    // bottom, start and end padding.
                    it.layoutConfigData = LayoutConfigData(topMargin,bottomMargin,startSpacing, endSpacing, topPadding, bottomPadding, startPadding, endPadding)
                }
                if (it is BgConfigAccessor) {
                    val bgData =  it.bgConfigData


                    // A fill of 0 counts as unset, so the accordion colour replaces it. Any other
                    // value the item already has is kept.
                    val resolvedBgColor =if( bgData.bgColor  != 0) bgData.bgColor else  bgColor
                    // Radii are cleared to null, the single radius becomes femto, and
                    // `setAsBackground` is false. The negative second and fourth padding entries
                    // equal the border width in pixels.
                    it.bgConfigData = (bgData.copy(
                        strokeColor = borderColor,
                        bgColor = resolvedBgColor,
                        strokeWidth = borderSpacing,
                        cornerRadius = R.dimen.sushi_spacing_femto,
                        cornerRadii = null,
                        setAsBackground = false,
                        padding  = listOf(0,  -ResourceUtils.mContext.resources.getDimensionPixelSize(borderSpacing),  0,  -ResourceUtils.mContext.resources.getDimensionPixelSize(borderSpacing))
                    ))
                }
            }

        }

        /**
         * Rounds the top corners of the first item with a background and the bottom corners of the last one,
         * keeping their remaining corners.
         */
        fun applyOuterPadding(items: List<ListItem>, margin: Float) {

            // The first background item gets `margin` in its first four radii and keeps entries 4
            // to 7, or 0f where the list is null or shorter. Its second padding entry is forced to
            // 0.
            val firstItem = items.firstOrNull { it is BgConfigAccessor } as? BgConfigAccessor
            if (firstItem != null) {
                val bg = firstItem.bgConfigData
                val corners = bg.cornerRadii
                firstItem.bgConfigData = (
                    bg.copy(
                        cornerRadii = listOf(margin, margin, margin, margin, corners?.getOrNull(4) ?: 0f, corners?.getOrNull(5) ?: 0f, corners?.getOrNull(6) ?: 0f, corners?.getOrNull(7) ?: 0f),
                        padding = listOf(bg.padding?.getOrNull(0) ?: 0,0, bg.padding?.getOrNull(2)?: 0, bg.padding?.getOrNull(3) ?: 0)
                    )
                )
            }

            // The config is read again here, so a single background item keeps the first pass's
            // changes. With padding [0, -3, 0, -3], that item ends with all eight radii equal to
            // `margin` and padding [0, 0, 0, 0]. With separate items, the first gets [0, 0, 0, -3]
            // and the last gets [0, -3, 0, 0].
            val lastItem = items.lastOrNull { it is BgConfigAccessor } as? BgConfigAccessor
            if (lastItem != null) {
                val bg = lastItem.bgConfigData
                val corners = bg.cornerRadii
                lastItem.bgConfigData = (
                    bg.copy(
                        cornerRadii = listOf(corners?.getOrNull(0) ?: 0f, corners?.getOrNull(1) ?: 0f, corners?.getOrNull(2) ?: 0f, corners?.getOrNull(3) ?: 0f, margin, margin, margin, margin),
                        padding = listOf(bg.padding?.getOrNull(0) ?: 0,bg.padding?.getOrNull(1) ?: 0, bg.padding?.getOrNull(2)?: 0, 0)
                    )
                )
            }
        }

        /**
         * Starts from the config resolved against the optional top container, then replaces the
         * padding completely. A direct descendant also loses its own rounding and gets the femto
         * radius with an empty radii list.
         */
        fun buildBackgroundConfig(currentConfig: BaseSnippetConfig, topContainerSnippetConfig: BaseSnippetConfig?, isDirectDescendant: Boolean): BgConfigData {
            val resolvedBgConfig = currentConfig.resolveBgConfig(topContainerSnippetConfig)
            // A missing border width falls back to the femto size (so does one the config gives in
            // pixels: the width read here is a dimension resource). The second and fourth padding
            // entries become its negative pixel value.
            val borderWidthRes = resolvedBgConfig.strokeWidth.takeUnless { it == 0 || resolvedBgConfig.inPixels } ?: R.dimen.sushi_spacing_femto
            // `getDimensionPixelSize` rounds to whole pixels, so the padding offset is an integer.
            val borderWidthPx   = ResourceUtils.mContext.resources.getDimensionPixelSize(borderWidthRes)
            return resolvedBgConfig.copy(
                cornerRadius = if (isDirectDescendant) R.dimen.sushi_spacing_femto else resolvedBgConfig.cornerRadius,
                cornerRadii     = if (isDirectDescendant) emptyList() else resolvedBgConfig.cornerRadii,
                padding = listOf(0, -borderWidthPx, 0, -borderWidthPx).toList()
            )

        }

        /**
         * Fills with the themed primary colour. `cornerRadius` and `marginRight` are dimension
         * resource IDs, not pixels; every other field takes its default.
         */
        fun createDefaultBgConfig(): BgConfigData {
            return BgConfigData(
                bgColor = ResourceUtils.mContext.resources.getColor(
                    R.color.colorPrimary,
                    ResourceUtils.mContext.theme
                ),
                cornerRadius = R.dimen.sushi_spacing_macro,
                marginRight = R.dimen.sushi_spacing_micro,
            )
        }

        /**
         * Starts from `LayoutConfigData.ofBaseMargins()` and changes only the top and bottom
         * margins to the macro resource.
         */
        fun createMacroPaddingLayout(): LayoutConfigData {
            return LayoutConfigData.ofBaseMargins().apply {
                marginTop = R.dimen.sushi_spacing_macro
                marginBottom = R.dimen.sushi_spacing_macro
            }
        }

        /**
         * Starts from `LayoutConfigData.ofBasePaddings()` and changes only the top and bottom
         * paddings to the macro resource.
         */
        fun createMacroMarginLayout(): LayoutConfigData {
            return LayoutConfigData.ofBasePaddings().apply {
                paddingTop = R.dimen.sushi_spacing_macro
                paddingBottom = R.dimen.sushi_spacing_macro
            }
        }

        /**
         * Screen width minus `spacing + 1` gaps, split `spacing` ways, then scaled by `ratio`.
         * With a 1080-pixel screen, spacing 2, spacingForMeasurement 16 and ratio 0.9: 48 pixels
         * of gaps leave 1032, which splits into 516, and 464.4 is truncated to 464. The division
         * is on integers before `ratio` is applied. A spacing of zero or less divides by 1.
         */
        fun computeItemWidth(ratio: Float, spacing: Int, spacingForMeasurement: Int): Int {
            val totalSpacing = (spacing + 1) * spacingForMeasurement
            // Uses the pixel width of the shared context's display metrics, not the width of any
            // parent view.
            val screenWidth = ResourceUtils.mContext.resources.displayMetrics.widthPixels
            val availableWidth = screenWidth - totalSpacing
            val divisor = if (spacing > 0) spacing else 1
            val itemWidth = (availableWidth / divisor) * ratio
            return itemWidth.toInt()
        }

        /**
         * Builds a drawn background with a border. The border's `margin` sets the stroke width and
         * the padding offsets. The border's `width` is used only as the bottom radii, and only
         * when both flags are true.
         */
        fun createBorderBgConfig(shouldCreateSeparateBgView: Boolean, snippetMustNeverTouchAnyOtherElement :Boolean , borderConfig: BorderConfig? ,bgColor: ColorConfig?): BgConfigData {
            val width = SpacingConfig.toDimenRes(borderConfig?.width)
            val dimension = ResourceUtils.mContext.resources.getDimension(width)
            val radii = ResourceUtils.mContext.resources.getDimension(R.dimen.sushi_spacing_femto)
            val borderColor = borderConfig?.color?.resolveColor() ?: 0
            val margin = SpacingConfig.toDimenRes(borderConfig?.margin)
            // This local shadows the `bgColor` parameter with its resolved int, or 0 when no
            // colour config is given.
            val bgColor =     bgColor?.resolveColor() ?: 0
            // Both flags true gives femto in the first four radii and the border width in pixels
            // in the last four. Any other combination gives null radii, leaving the single femto
            // radius to apply.
            val bgMain =  if(shouldCreateSeparateBgView && snippetMustNeverTouchAnyOtherElement) listOf<Float>(radii, radii, radii, radii, dimension, dimension, dimension, dimension) else null

            // The fourth padding entry is 0 only when both flags are true. Otherwise it mirrors
            // the second entry's negative stroke pixels.
            return BgConfigData(
                strokeColor = borderColor,
                cornerRadius = R.dimen.sushi_spacing_femto,
                strokeWidth = margin,
                bgColor = bgColor,
                cornerRadii = bgMain,
                padding = listOf(
                    0,
                    -ResourceUtils.mContext.resources.getDimensionPixelSize(margin),
                    0,
                    if (!shouldCreateSeparateBgView || !snippetMustNeverTouchAnyOtherElement) -ResourceUtils.mContext.resources.getDimensionPixelSize(
                        margin
                    ) else 0
                ),
                setAsBackground = true
            )
        }


        /**
         * Sets horizontal margins by column, where `index % rowCount` is the column. With 3
         * columns, indexes 0 and 3 get base start and mini end, 2 and 5 get mini start and base
         * end, and 1 and 4 get mini on both sides. A row count of 1 or less leaves the layout
         * untouched.
         */
        fun setGridSpacing(normalList: SnippetCuratorHelper, index: Int, rowCount: Int, layoutConfigData: LayoutConfigData) {
            if(rowCount > 1){
                if (index % rowCount == 0) {
                    layoutConfigData.marginStart =  R.dimen.sushi_spacing_base
                    layoutConfigData.marginEnd =  R.dimen.sushi_spacing_mini
                } else if (index % rowCount == rowCount - 1) {
                    layoutConfigData.marginStart =  R.dimen.sushi_spacing_mini
                    layoutConfigData.marginEnd =  R.dimen.sushi_spacing_base
                } else {
                    layoutConfigData.marginStart =  R.dimen.sushi_spacing_mini
                    layoutConfigData.marginEnd =  R.dimen.sushi_spacing_mini
                }
            }


        }

    }

    /** Every item with a layout after the first takes [spacing] (a dimension resource) as its top margin. */
    fun spaceBetweenItems(list: List<ListItem>, spacing: Int) {
        // `drop(1)` runs after filtering, so the first layout item keeps its margin, and lists
        // with fewer than two layout items are unchanged. The existing `LayoutConfigData` objects
        // are changed in place rather than replaced.
        list.filterIsInstance<LayoutConfigAccessor>().drop(1).forEach { it.layoutConfigData.marginTop = spacing }
    }

    /** The first item with a layout takes the snippet's top margin. */
    fun applyTopMargins(list: List<ListItem>, config: BaseSnippetConfig) {
        (list.firstOrNull { it is LayoutConfigAccessor } as? LayoutConfigAccessor)?.let {
            // A copy is assigned back, so other holders of the old layout object do not see the
            // new margin.
            it.layoutConfigData = it.layoutConfigData.copy(marginTop = SpacingConfig.toDimenRes(config.margin?.top))
        }
    }

    /** The last item with a layout takes the snippet's bottom margin. */
    fun applyBottomMargins(list: List<ListItem>, config: BaseSnippetConfig) {
        (list.lastOrNull { it is LayoutConfigAccessor } as? LayoutConfigAccessor)?.let {
            it.layoutConfigData = it.layoutConfigData.copy(marginBottom = SpacingConfig.toDimenRes(config.margin?.bottom))
        }
    }

    /**
     * Builds the multiline top container. `textConfig` supplies the title and `titleConfig` the
     * subtitle, and the title's spacing depends on whether that subtitle has text.
     */
    suspend fun buildMultilineSnippet(
        topContainerData: MultilineTextSnippetTopContainerData,
        markDownParser: MarkdownParser
    ): LeftImageWithTitleAndIconData {
        // A null `titleConfig` counts as blank too, giving 1.
        val isTitleEmpty = if (topContainerData.titleConfig?.getValue().isNullOrBlank()) 1 else 0

        val imageData = topContainerData.imageConfig?.toImageData()?.apply {
            layoutConfigData = LayoutConfigData(
                marginStart = R.dimen.sushi_spacing_base
            )
        }

        // With a subtitle, the title uses margins with a femto bottom so the subtitle sits close
        // below. Without one, it uses large top and bottom paddings to fill the container on its
        // own.
        val titleData = topContainerData.textConfig
            ?.getTextDataOrMarkdown(markDownParser)
            ?.let { data ->
                data.copy(
                    layoutConfigData = if(isTitleEmpty == 0){ LayoutConfigData(
                        marginStart = R.dimen.sushi_spacing_base,
                        marginEnd = R.dimen.sushi_spacing_base,
                        marginTop = R.dimen.spacing_primary_large,
                        marginBottom = R.dimen.sushi_spacing_femto,
                    ) }else { LayoutConfigData(
                        paddingStart = R.dimen.sushi_spacing_base,
                        paddingEnd = R.dimen.sushi_spacing_base,
                        paddingTop = R.dimen.spacing_primary_large,
                        paddingBottom = R.dimen.spacing_primary_large,
                    ) },
                    rightDrawableData = topContainerData.textConfig?.getRightIcon()?.toIconData()
                )
            }

        // `also` changes the returned text data in place, while the title above is rebuilt with
        // `copy`.
        val subtitleData = topContainerData.titleConfig
            ?.getTextDataOrMarkdown(markDownParser)
            ?.also {
                it.layoutConfigData = LayoutConfigData().also { layout ->
                    layout.marginStart = R.dimen.sushi_spacing_base
                    layout.marginEnd = R.dimen.sushi_spacing_base
                    layout.marginBottom = R.dimen.spacing_primary_large
                }
            }

        // The title's click action is preferred, then the subtitle's; null when neither has one.
        val clickAction = topContainerData.textConfig?.getClickAction() ?: topContainerData.titleConfig?.getClickAction()
        val bgConfig = topContainerData.resolveBgConfig(null)

        return LeftImageWithTitleAndIconData(
            leftImage = imageData,
            title = titleData,
            subtitle = subtitleData,
            clickAction = clickAction,
            bgConfigData = bgConfig
        )
    }

    /**
     * Converts [TopContainerData] into [LeftImageWithTitleAndIconData].
     * Handles both markdown (when available) and plain text rendering.
     */
    suspend fun buildTopContainerSnippet(
        topContainerData: TopContainerData,
        markdownParser: MarkdownParser,
        underlineEnable: Boolean
    ): LeftImageWithTitleAndIconData {
        // Image handling
        val imageData = topContainerData.imageConfig?.toImageData()?.apply {
            layoutConfigData = LayoutConfigData(marginStart = R.dimen.sushi_spacing_base)
        }

        // Padding is used only when both description and subtitle are blank. Inside that branch
        // the description is blank, so the bottom padding is always the large size. Otherwise
        // margins apply, with a femto bottom when a description follows.
        val titleData = topContainerData.titleConfig
            ?.let { title ->
                title.getTextDataOrMarkdown(markdownParser)
                    .copy(
                        layoutConfigData = if (topContainerData.descriptionConfig?.getValue().isNullOrBlank() && topContainerData.subtitleConfig?.getValue().isNullOrBlank()) LayoutConfigData(
                            paddingStart = R.dimen.sushi_spacing_base,
                            paddingEnd = R.dimen.sushi_spacing_base,
                            paddingTop = R.dimen.spacing_primary_large,
                            paddingBottom = if(topContainerData.descriptionConfig?.getValue().isNullOrBlank()) R.dimen.spacing_primary_large  else  R.dimen.sushi_spacing_femto,
                        ) else  LayoutConfigData(
                            marginStart = R.dimen.sushi_spacing_base,
                            marginEnd = R.dimen.sushi_spacing_base,
                            marginTop = R.dimen.spacing_primary_large,
                            marginBottom = if(topContainerData.descriptionConfig?.getValue().isNullOrBlank()) R.dimen.spacing_primary_large  else  R.dimen.sushi_spacing_femto,
                        ),
                        rightDrawableData = title
                            .getRightIcon()
                            ?.toIconData(),
                        maxLines = title
                            .getLineCount()
                            ?.takeIf { it >= 1 }
                            ?: 1
                    )
            }

        // The description fills the `subtitle` slot of the result. It keeps a femto bottom margin
        // when a subtitle follows it, and a large one when it is the last text.
        val descriptionData = topContainerData.descriptionConfig
            ?.getTextDataOrMarkdown(markdownParser)
            ?.also {
                it.layoutConfigData = LayoutConfigData().also { layout ->
                    layout.marginStart = R.dimen.sushi_spacing_base
                    layout.marginEnd = R.dimen.sushi_spacing_base
                    layout.marginBottom = if (topContainerData.subtitleConfig?.getValue().isNullOrBlank()) R.dimen.spacing_primary_large else R.dimen.sushi_spacing_femto
                }
            }

        // The right tag text only gets an end margin.
        val tagTextData = topContainerData.rightTagText
            ?.getTextDataOrMarkdown(markdownParser)?.also {
                it.layoutConfigData = LayoutConfigData().also { layout ->
                    layout.marginEnd = R.dimen.sushi_spacing_base
                }
            }

        var iconData = topContainerData.leftIcon?.toIconData()?.apply {
            layoutConfigData = LayoutConfigData(
                paddingTop = R.dimen.sushi_spacing_loose,
                paddingBottom = R.dimen.sushi_spacing_loose,
                paddingEnd =R.dimen.sushi_spacing_base
            )
        }

        // This subtitle fills the `subtitle2` slot. When `underlineEnable` is true, its text is
        // underlined in full and its size is forced to the 400 text size in pixels. Its weight is
        // always 500.
        var subtitleData = topContainerData.subtitleConfig
            ?.getTextDataOrMarkdown(markdownParser)
            ?.let { subTitle->
                subTitle.copy(
                    text = if(underlineEnable)   SpannableStringBuilder().apply {
                    // The builder is empty, so the span starts at 0 and covers all of the appended
                    // text.
                    val spanStart = length
                    append(subTitle.text)
                    setSpan(UnderlineSpan(), spanStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }.let {  SpannedString(it)}  else subTitle.text,
                    textSize =   if(underlineEnable)   ResourceUtils.mContext.resources.getDimension(R.dimen.sushi_textsize_400)  else subTitle.textSize,
                    fontWeight = 500,
                    layoutConfigData = LayoutConfigData().also { layout ->
                        layout.marginStart = R.dimen.sushi_spacing_base
                        layout.marginEnd = R.dimen.sushi_spacing_base
                        layout.marginBottom = R.dimen.spacing_primary_large
                    }
                )
            }

        // The first non-null wins: the title's right-icon action, the left icon's, the subtitle's
        // click action, and finally the container's own action.
        var clickAction = topContainerData
            .titleConfig
            ?.getRightIcon()?.action
            ?: topContainerData.leftIcon?.action
            ?: topContainerData.subtitleConfig?.getClickAction()
            ?: topContainerData.clickAction


        // Use the tinted background colour if hasBorder is true, else transparent

        val borderColor = if (topContainerData.hasBorder == true) {
            // A null `hasBorder` is treated like false, so the fill is 0.
            topContainerData.bgColorConfig?.resolveColor() ?: 0
        } else 0

        // Corner radius from config or resources
        val radius = if (topContainerData.hasBorder == true) topContainerData.cornerRadiusPx else R.dimen.sushi_spacing_macro

        // With a border, the margin comes from the border config and may be null. Without one, the
        // pico resource is passed through `toDimenRes`.
        val margin =  if (topContainerData.hasBorder == true) topContainerData.borderConfig?.margin else R.dimen.sushi_spacing_pico


        // Resolve the border margin to a dimension resource
        val marginInET = SpacingConfig.toDimenRes(margin)


        // Only the radius, fill and stroke width are set here; every other background field takes
        // its default.
        val bgConfig = BgConfigData(
            cornerRadius = radius,
            bgColor = borderColor,
            strokeWidth = marginInET,
        )
        // The outer layout comes straight from the container's margin and padding insets.
        val layoutconfig = ZMInsetConfig.toLayoutConfigData(topContainerData.margin, topContainerData.padding)
        return LeftImageWithTitleAndIconData(
            leftImage = imageData,
            title = titleData,
            rightText = tagTextData,
            subtitle = descriptionData,
            rightIcon = iconData,
            subtitle2 = subtitleData,
            clickAction = clickAction,
            bgConfigData = bgConfig,
            layoutConfigData = layoutconfig,
        )
    }
}

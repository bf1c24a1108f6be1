/*
 * Turns a deserialized form config into the flat list of list items that a recycler view renders.
 * getVRData runs on the Default dispatcher and appends items in this order: a leading dummy
 * marker, the top container with its optional separator, the primary selector's rows, and one
 * selector block for each non-null item. After those come a bottom text input, a bottom container
 * and a closing dummy marker. The private helpers either append into the list that getVRData is
 * building or return one item for it to add, and each background config comes from
 * SnippetCuratorHelper.buildBackgroundConfig against this config. The class also hand-writes its
 * Parcelable form, equality and hash over the same six fields, in the same order.
 */
package com.application.services.partner.ui.snippet.model.formelements

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.R
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.FormSeparatorTask
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetDataProvider
import com.application.services.partner.ui.snippet.model.BottomContainerData
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.partner.ui.snippet.model.SpacingConfig
import com.application.services.partner.ui.snippet.model.TopContainerData
import com.application.services.partner.ui.snippet.model.ZMInsetConfig
import com.application.services.partner.utils.StringUtils
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.FormElementSelectorData
import com.application.services.uikit.snippet.ImageTextSnippetType33Data
import com.application.services.uikit.snippet.LeftImageWithTitleAndIconData
import com.application.services.uikit.snippet.LineSeparatorData
import com.application.services.uikit.snippet.TextInputData
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.expandcollapse.DummyViewData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.parcelize.parcelableCreator

/**
 * The six constructor fields are the only state declared here. Only showTopSeparator has a
 * non-null default, true, and the top separator is drawn only when it is exactly true.
 */
data class FormElementSelectorActionType1Config(
    @SerializedName("top_container") @Expose val topContainer: TopContainerData? = null,
    @SerializedName("show_top_separator") @Expose private val showTopSeparator: Boolean? = true,
    @SerializedName("single_selector") @Expose val primarySelector: FormElementHorizontalSingleSelectorType1PrimarySelectorConfig? = null,
    @SerializedName("items") @Expose val items: List<FormElementSelectorActionType1ItemConfig?>? = null,
    @SerializedName("bottom_text_input") @Expose val bottomTextInputData: TextInputConfig? = null,
    @SerializedName("bottom_container") @Expose val bottomContainerData: BottomContainerData? = null,
) : BaseSnippetConfig(), SnippetDataProvider, Parcelable {

    /**
     * The result is never null: buildList always yields at least the two dummy markers, plus
     * whatever rows the present sections add.
     */
    override suspend fun getVRData (
        curatorHelper: SnippetCuratorHelper,
        markdownParser: MarkdownParser,
        snippetLayoutConfigData: SnippetLayoutConfigData?,
        snippetCurator: SnippetCurator
    ): List<ListItem>? = withContext(Dispatchers.Default) {
        buildList<ListItem> {
            // The marker id is the first item's identity id passed through StringUtils.safeString,
            // which receives null when items is null or empty or the first entry or its id is
            // null. The closing marker is built from the same expression, so both markers carry
            // one id.
            add(DummyViewData(StringUtils.safeString(items?.firstOrNull()?.identity?.id)))

            topContainer?.let {
                // The header is added right after the leading marker, so it precedes every
                // selector row.
                addTopContainerData(curatorHelper, it, markdownParser, this)
            }

            primarySelector?.let {
                val selectorItems = withContext(Dispatchers.Default) {
                    // The builder object is created and invoked at once with the selector, the
                    // helper, this config and the parser, and its result is then filtered below.
                    SnippetVrBuildCoroutine(it, curatorHelper, this@FormElementSelectorActionType1Config, markdownParser)()
                }
                // Only the primary selector's rows that are list items are added; none adds no rows.
                addAll(selectorItems.filterIsInstance<ListItem>())
            }

            // Null entries are skipped here, but they still keep their slots when parcelled, where
            // each is written as a 0 flag.
            items?.forEach { item ->
                if (item != null) {
                    addItemSelectorData(curatorHelper, item, markdownParser, this)
                }
            }

            bottomTextInputData?.let {
                // maxLines is fixed at 5. A missing minLength or maxLength becomes 0 or
                // Int.MAX_VALUE, and the character count shows unless it is explicitly false.
                // initialText and currentText are null, so the field opens empty.
                val textInputData = TextInputData(
                    hint = it.placeholderText?.getValue(),
                    initialText = null,
                    currentText = null,
                    identifier = it.identity?.id,
                    maxLines = 5,
                    limitText = false,
                    key = true,
                    minLength = it.minLength ?: 0,
                    maxLength = it.maxLength ?: Int.MAX_VALUE,
                    isIntegerKeyboard = it.isFormElementNecessary ?: false,
                    shouldValidate = true,
                    shouldShowCharacterCount = it.shouldShowCharacterCount ?: true
                ).apply {
                    // The background is built from the input config, and then a copy gets the
                    // femto spacing dimension as stroke width and null corner radii.
                    bgConfigData =
                        SnippetCuratorHelper.buildBackgroundConfig(it, this@FormElementSelectorActionType1Config, false).copy(
                            strokeWidth = R.dimen.sushi_spacing_femto,
                            cornerRadii = null
                        )
                    layoutConfigData = ZMInsetConfig.toLayoutConfigData(it.margin, it.padding)
                }
                add(textInputData)
            }

            bottomContainerData?.let {
                // buildBottomContainerItem returns a non-null item, so exactly one row is added
                // whenever bottomContainerData is present.
                buildBottomContainerItem(curatorHelper, it, markdownParser).also { bottomContainerItem ->
                    add(bottomContainerItem)
                }
            }

            add(DummyViewData(StringUtils.safeString(items?.firstOrNull()?.identity?.id)))
            // This runs after the closing marker is added, so the spacing helper receives the
            // complete list, including both markers.
            SnippetCuratorHelper.applyBorderSpacing(this, this@FormElementSelectorActionType1Config)
        }
    }

    /**
     * Appends the header row and then, if enabled, a separator that reuses the header's background
     * settings.
     */
    private suspend fun addTopContainerData (
        curatorHelper: SnippetCuratorHelper,
        topContainer: TopContainerData,
        markdownParser: MarkdownParser,
        vrData: MutableList<ListItem>
    ) {
        // Built once so the header and its separator start from the same background.
        val bgConfig = SnippetCuratorHelper.buildBackgroundConfig(topContainer, this, false)

        // The returned item is treated as LeftImageWithTitleAndIconData so that its background can
        // be assigned before it is added.
        val topItem = curatorHelper.buildTopContainerSnippet(topContainer, markdownParser, false)
        (topItem as LeftImageWithTitleAndIconData).bgConfigData = bgConfig
        vrData.add(topItem)

        // Both null and false skip the separator.
        if (showTopSeparator == true) {
            // FormSeparatorTask is run as the withContext block on the Default dispatcher, and its
            // result is cast to LineSeparatorData.
            val separatorItem = withContext(Dispatchers.Default, FormSeparatorTask()) as LineSeparatorData
            // The copy gives the separator its own config object instead of the header's instance.
            separatorItem.bgConfigData = bgConfig.copy()
            vrData.add(separatorItem)
        }
    }

    /**
     * Emits up to three rows per item, in order: an optional top separator, the selector row and
     * an optional bottom separator, all styled from one background config.
     */
    private suspend fun addItemSelectorData(
        curatorHelper: SnippetCuratorHelper,
        item: FormElementSelectorActionType1ItemConfig,
        markdownParser: MarkdownParser,
        vrData: MutableList<ListItem>
    ) {
        // Same override as the bottom text input: femto stroke width and no corner radii, so items
        // and the input share one shape.
        val bgConfig =
            SnippetCuratorHelper.buildBackgroundConfig(
                item,
                this,
                false
            ).copy(
                strokeWidth = R.dimen.sushi_spacing_femto,
                cornerRadii = null
            )
        // When snippetItemConfig or its topSeparator is absent, or the conversion yields null, no
        // separator row is added.
        item.snippetItemConfig?.topSeparator?.toLineSeparatorData(null)?.apply {
            bgConfigData = bgConfig.copy()
            vrData.add(this)
        }

        // Title, info text and footer go through getTextDataOrMarkdown, the subtitle comes from
        // placeholderText.parseValue, and the selected value is plain text. The identity id serves
        // as both the list identity and the click action type. The stroke color falls back to
        // colorTertiaryVariant resolved with the app context theme. isFormElementNecessary
        // defaults to true here, whereas the bottom input maps its unset flag to false.
        val selectorData =
            FormElementSelectorData(
                listItemIdentity = item.identity?.id,
                title = item.title?.getTextDataOrMarkdown(markdownParser),
                subtitle = item.placeholderText?.parseValue(markdownParser),
                selectedValue = item.selectedValueText?.getValue(),
                selectorRightIcon = item.selectorRightIcon?.toIconData(),

                selectorIconLink = null,

                selectorInfoText = item.selectorInfoText?.getTextDataOrMarkdown(markdownParser),
                footerText = item.footerText?.getTextDataOrMarkdown(markdownParser),
                identityConfig = item.identity,
                isShimmerVisible = false,
                selectorStrokeAColor = item.selectorBorderConfig?.color?.resolveColor()
                    ?: ResourceUtils2.mContext.resources.getColor(
                        R.color.colorTertiaryVariant,
                        ResourceUtils2.mContext.theme
                    ),
                clickActionType = item.identity?.id,
                layoutConfig = ZMInsetConfig.toLayoutConfigData(item.margin, item.padding),
                bgConfigData = bgConfig,
                clickActionData = item.clickAction,
                isFormElementNecessary = item.isFormElementNecessary ?: true
                )
        // Added between the two optional separators, which fixes the order of the three rows.
        vrData.add(selectorData)

        // Mirrors the top separator: the bottom separator gets its own copy of the item's
        // background.
        item.snippetItemConfig?.bottomSeparator?.toLineSeparatorData(null)?.apply {
            bgConfigData = bgConfig.copy()
            vrData.add(this)
        }
    }

    /**
     * Builds the single bottom row. Its corner radii and padding are derived from the parent
     * background, while the outer container uses the femto spacing dimension for both corner
     * radius and stroke width.
     */
    private suspend fun buildBottomContainerItem(
        curatorHelper: SnippetCuratorHelper,
        bottomContainer: BottomContainerData,
        markdownParser: MarkdownParser
    ): ImageTextSnippetType33Data {
        val parentBgConfig = SnippetCuratorHelper.buildBackgroundConfig(bottomContainer, this, false)
        // The radius comes from this config's borderConfig, not the bottom container's; when it is
        // absent, key 0 is passed to getDimenRes. Example: parent radii [8,8,8,8] with this
        // resolving to 12f give [8,8,8,8,12,12,12,12], and insets [2,2,2,2] give [2,2,2,0]. Null
        // radii or short lists fill with 0.
        val bottomCornerRadius = ResourceUtils2.mContext.resources.getDimension(
            SpacingConfig.getDimenRes(borderConfig?.cornerRadius ?: 0)
        )
        // The first four radii are kept, the last four take the border's corner radius;
        // the last inset is cleared.
        val bgConfig = parentBgConfig.copy(
            cornerRadii = listOf(
                parentBgConfig.cornerRadii?.getOrNull(0) ?: 0.0f,
                parentBgConfig.cornerRadii?.getOrNull(1) ?: 0.0f,
                parentBgConfig.cornerRadii?.getOrNull(2) ?: 0.0f,
                parentBgConfig.cornerRadii?.getOrNull(3) ?: 0.0f,
                bottomCornerRadius,
                bottomCornerRadius,
                bottomCornerRadius,
                bottomCornerRadius
            ),
            padding = listOf(
                parentBgConfig.padding?.getOrNull(0) ?: 0,
                parentBgConfig.padding?.getOrNull(1) ?: 0,
                parentBgConfig.padding?.getOrNull(2) ?: 0,
                0
            )
        )
        // The same image config is converted twice, once to image data and once to lottie data.
        // With no image, both are null.
        val startImageData = bottomContainer.image?.toImageData()
        val titleData = bottomContainer.title?.getTextDataOrMarkdown(markdownParser)
        return ImageTextSnippetType33Data(
            startImageData = startImageData,
            titleData = titleData,
            bgConfigData = bgConfig,
            startLottieData = bottomContainer.image?.toLottieData(),
            containerBgConfigData = BgConfigData(
                cornerRadius = R.dimen.sushi_spacing_femto,
                strokeWidth = R.dimen.sushi_spacing_femto
            ),
            layoutConfigData = ZMInsetConfig.toLayoutConfigData(bottomContainer.margin, bottomContainer.padding)
        )
    }

    /**
     * Lists the six constructor fields, including the private showTopSeparator.
     */
    override fun toString(): String {
        return "FormElementSelectorActionType1Config(topContainer=$topContainer, showTopSeparator=$showTopSeparator, primarySelector=$primarySelector, items=$items, bottomTextInputData=$bottomTextInputData, bottomContainerData=$bottomContainerData)"
    }

    /**
     * Each field is written in declaration order as an int flag: 1 followed by the value, or 0
     * alone for null. Only the six constructor fields are written, and CREATOR must read them in
     * exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (topContainer != null) {
            out.writeInt(1)
            topContainer.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        // A present value takes two ints, 1 and then 1 for true or 0 for false. Null writes a
        // single 0, so null and false stay distinct after a round trip.
        if (showTopSeparator != null) {
            out.writeInt(1)
            out.writeInt(if (showTopSeparator) 1 else 0)
        } else {
            out.writeInt(0)
        }
        if (primarySelector != null) {
            out.writeInt(1)
            primarySelector.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        // The list writes a presence flag, its size, and then a flag per entry. For example, items
        // [a, null] writes 1, 2, 1, a's data, 0.
        if (items != null) {
            out.writeInt(1)
            out.writeInt(items.size)
            items.forEach { it ->
                if (it != null) {
                    out.writeInt(1)
                    it.writeToParcel(out, flags)
                } else {
                    out.writeInt(0)
                }
            }
        } else {
            out.writeInt(0)
        }
        if (bottomTextInputData != null) {
            out.writeInt(1)
            bottomTextInputData.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        if (bottomContainerData != null) {
            out.writeInt(1)
            bottomContainerData.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FormElementSelectorActionType1Config> = object : Parcelable.Creator<FormElementSelectorActionType1Config> {
                // Reads the fields back in the order writeToParcel wrote them; nested values use
                // their type's CREATOR or parcelableCreator.
                override fun createFromParcel(parcel: Parcel): FormElementSelectorActionType1Config {
                    val topContainerData = if (parcel.readInt() != 0) TopContainerData.CREATOR.createFromParcel(parcel) else null
                    // The first int is the presence flag and the second is the boolean value, so a
                    // flag of 0 restores null.
                    val showSeparatorData = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                    val primarySelectorData = if (parcel.readInt() != 0) parcelableCreator<FormElementHorizontalSingleSelectorType1PrimarySelectorConfig>().createFromParcel(parcel) else null
                    val demandList = if (parcel.readInt() != 0) {
                        // For the [a, null] example this reads a size of 2, then flag 1 with a's
                        // data, then flag 0, which gives a list of a and null.
                        val itemLength = parcel.readInt()
                        // Capacity is preset to the read length, and null entries are restored as
                        // null in their original positions.
                        ArrayList<FormElementSelectorActionType1ItemConfig?>(itemLength) .also {
                            for (i in 0 until itemLength) {
                                it.add(
                                    if (parcel.readInt() != 0) FormElementSelectorActionType1ItemConfig.CREATOR.createFromParcel(parcel) else null
                                )
                            }
                        }
                    } else null
                    val bottomTextInputData = if (parcel.readInt() != 0) parcelableCreator<TextInputConfig>().createFromParcel(parcel) else null
                    val bottomContainerData = if (parcel.readInt() != 0) BottomContainerData.CREATOR.createFromParcel(parcel) else null
                    // Named arguments make the argument order here independent of both the read
                    // order and the constructor order.
                    return FormElementSelectorActionType1Config(
                        bottomContainerData = bottomContainerData,
                        primarySelector = primarySelectorData,
                        topContainer = topContainerData,
                        showTopSeparator = showSeparatorData,
                        items = demandList,
                        bottomTextInputData = bottomTextInputData
                    )
                }

                // Returns an array of the requested size, filled with nulls.
                override fun newArray(size: Int): Array<FormElementSelectorActionType1Config?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Compares the same six fields; items uses List equality, which is element by element and in
     * order, with nulls compared as values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FormElementSelectorActionType1Config) return false
        return topContainer == other.topContainer && showTopSeparator == other.showTopSeparator &&
                primarySelector == other.primarySelector && items == other.items &&
                bottomTextInputData == other.bottomTextInputData && bottomContainerData == other.bottomContainerData
    }

    /**
     * Combines the same fields in the same order as equals, with a multiplier of 31 and 0 for each
     * null, so equal configs hash alike. A config with all six fields null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = topContainer?.hashCode() ?: 0
        result = 31 * result + (showTopSeparator?.hashCode() ?: 0)
        result = 31 * result + (primarySelector?.hashCode() ?: 0)
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + (bottomTextInputData?.hashCode() ?: 0)
        result = 31 * result + (bottomContainerData?.hashCode() ?: 0)
        return result
    }

    /**
     * Returns 0, reporting no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

}

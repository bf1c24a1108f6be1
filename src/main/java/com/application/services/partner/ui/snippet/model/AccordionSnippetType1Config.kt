/*
 * Turns an accordion-style snippet config into a flat list of recycler view items, and carries the
 * same config across Parcel boundaries. getVRData builds an optional header row and separator. It
 * then uses splitItems to divide the curated child snippets into a leading group shown in both
 * states and a tail shown only in the expanded state. Two button rows come from buildTitleData,
 * and applyReplaceListAction gives each one a click action holding the list for the opposite
 * state, so taps swap between the two arrangements. The parcel constructor and writeToParcel share
 * one field order and put a 0/1 presence flag before each nullable value.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.R
import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetDataProvider
import com.application.services.partner.ui.snippet.model.clickaction.ClickActionListData
import com.application.services.partner.ui.viewrenderers.TextSnippetType1RvData
import com.application.services.partner.utils.StringUtils
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.expandcollapse.DummyViewData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * collapsedStateCount has no default and sets how many leading items stay visible in both states;
 * values outside 0 to the item count move every item into the expanded-only tail.
 */
data class AccordionSnippetType1Config(

    @SerializedName("top_container")
    @Expose
    val topContainerData: TopContainerData? = null,

    @SerializedName("items")
    @Expose
    val items: List<GenericSnippetData?>? = null,

    @SerializedName("collapsed_state_count")
    @Expose
    private val collapsedStateCount: Int,

    @SerializedName("expanded_state_button")
    @Expose
    val expandedStateButton: ZMButtonConfig? = null,

    @SerializedName("collapsed_state_button")
    @Expose
    val collapsedStateButton: ZMButtonConfig? = null,

    ) : BaseSnippetConfig(), Parcelable,
    SnippetDataProvider {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<AccordionSnippetType1Config?> {
            override fun createFromParcel(parcel: Parcel): AccordionSnippetType1Config? {
                return AccordionSnippetType1Config(parcel)
            }

            override fun newArray(size: Int): Array<AccordionSnippetType1Config?>? {
                return arrayOfNulls(size)
            }
        }

        /**
         * Sets a "replace_list" click action on titleData whose payload pairs uniqueId with a copy
         * of listData, so later changes to the caller's list do not reach the action.
         */
        fun applyReplaceListAction(
            config: AccordionSnippetType1Config?,
            uniqueId: String?,
            titleData: TitleData,
            listData: List<ListItem>
        ) {
            titleData.clickAction = ClickActionData("replace_list").apply {
                actionData = ClickActionListData(uniqueId, listData.toMutableList())
            }
        }

        /**
         * Builds a toggle button row from a button config. Missing text becomes empty, a missing
         * color falls back to the theme's sushi_blue_500, and margin and padding become layout
         * config. A suffix icon, if any, sits one micro spacing from the text, and the row's id is
         * the uniqueId shared with the header and markers.
         */
        fun buildTitleData(
            config: AccordionSnippetType1Config?,
            uniqueId: String?,
            buttonConfig: ZMButtonConfig?
        ): TitleData {

            val textData = TextData(
                text = StringUtils.nullToEmpty(buttonConfig?.text),
                textSize = TextConfig.resolveTextSize(buttonConfig?.font?.size?.toIntOrNull()),
                textColor = buttonConfig?.color?.resolveColor()
                    ?: ResourceUtils2.mContext.resources.getColor(
                        R.color.sushi_blue_500, ResourceUtils2.mContext.theme
                    ),
                fontWeight = TextConfig.getFontStyle(buttonConfig?.font?.weight),
                layoutConfigData = ZMInsetConfig.toLayoutConfigData(
                    margin = buttonConfig?.margin, padding = buttonConfig?.padding
                ),
                iconData = buttonConfig?.suffixIcon?.toIconData(),
                iconPadding = ResourceUtils2.mContext.resources.getDimensionPixelOffset(
                    R.dimen.sushi_spacing_micro
                )
            )

            val titleData = TitleData(
                id = uniqueId, title = textData
            )

            return titleData
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; each nullable value is preceded
     * by an int flag where 0 means null and any other value means the object follows.
     */
    private constructor(parcel: Parcel) : this(
        topContainerData = when (parcel.readInt()) {
            0 -> null
            else -> TopContainerData.CREATOR.createFromParcel(parcel)
        },
        items = when (parcel.readInt()) {
            0 -> null
            else -> ArrayList<GenericSnippetData?>().apply {
                // Repeats once per count read from the parcel, so a stored size of 3 reads three
                // flag-and-item pairs, and a negative size gives zero iterations.
                repeat((0 until parcel.readInt()).count()) {
                    add(
                        when (parcel.readInt()) {
                            0 -> null
                            else -> GenericSnippetData.CREATOR.createFromParcel(parcel)
                        }
                    )

                }
            }
        },
        collapsedStateCount = parcel.readInt(),
        expandedStateButton = when (parcel.readInt()) {
            0 -> null
            else -> ZMButtonConfig.CREATOR.createFromParcel(parcel)
        },
        collapsedStateButton = when (parcel.readInt()) {
            0 -> null
            else -> ZMButtonConfig.CREATOR.createFromParcel(parcel)
        }
    )

    /**
     * Runs on Dispatchers.Default and returns, in order: the optional header and separator, the
     * leading items, a DummyViewData marker, the button-headed list for the current state, a
     * second marker with the same id, and an end marker.
     */
    override suspend fun getVRData(
        snippetCuratorHelper: SnippetCuratorHelper,
        markdownParser: MarkdownParser,
        snippetLayoutConfigData: SnippetLayoutConfigData?,
        snippetCurator: SnippetCurator
    ): List<ListItem> =
        withContext(Dispatchers.Default) {

            // Prefers a non-blank snippet id from the layout config, then the header title's
            // value, then an empty string; the header, both button rows, their click actions and
            // the markers all share this one id.
            val uniqueId = snippetLayoutConfigData?.getSnippetId()?.takeIf { it.isNotBlank() }
                ?: StringUtils.nullToEmpty(topContainerData?.titleConfig?.getValue())

            val vrList = mutableListOf<ListItem>()

            // Add top container.
            topContainerData?.let { topContainer ->
                val titleTextData = topContainer.titleConfig?.getTextDataOrMarkdown(markdownParser)
                val subtitleTextData = topContainer.subtitleConfig?.getTextDataOrMarkdown(markdownParser)
                val iconData = topContainer.iconConfig?.toIconData()

                val layoutData =
                    ZMInsetConfig.toLayoutConfigData(margin = topContainer.margin, padding = topContainer.padding)

                val bgData = SnippetCuratorHelper.buildBackgroundConfig(
                    topContainer, this@AccordionSnippetType1Config, isDirectDescendant = true
                )
                val trackingData = this@AccordionSnippetType1Config.trackingData


                vrList.add(
                    TextSnippetType1RvData(
                        id = uniqueId,
                        title = titleTextData,
                        subtitle = subtitleTextData,
                        leftIcon = iconData,
                        layoutConfigData = layoutData,
                        bgConfigData = bgData,
                        enableTouchFeedback = false,
                        trackingData = trackingData
                    )
                )

                topContainer.separatorConfig?.let {
                    val vrSeparatorData =
                        it.toLineSeparatorData(null).apply {
                            // The separator gets equal start and end margins, both resolved from
                            // this config's left margin rather than from the header's own margin.
                            val horizontalMargin =
                                SpacingConfig.resolveSpacing(this@AccordionSnippetType1Config.margin?.left)
                            val margin = horizontalMargin

                            layoutConfigData.marginStart = margin
                            layoutConfigData.marginEnd = margin
                        }
                    vrList.add(vrSeparatorData)
                }
            }

            // The first list holds the leading collapsedStateCount items and the second holds the
            // rest. With 5 items and a count of 2, items 1–2 go first and items 3–5 second; with a
            // count of 7, the first list is empty and all 5 go second.
            val (collapsedStateItemVrList, expandedStateItemVrList) = splitItems(snippetCurator, items)

            val expandedStateTitleData = buildTitleData(this@AccordionSnippetType1Config, uniqueId, expandedStateButton)
            val collapsedStateTitleData =
                buildTitleData(this@AccordionSnippetType1Config, uniqueId, collapsedStateButton)

            // The expanded arrangement is the expanded-state button followed by the remaining
            // items, while the collapsed arrangement is the collapsed-state button alone.
            val expandedStateVrList = listOf(expandedStateTitleData) + expandedStateItemVrList

            val collapsedStateVrList = listOf(collapsedStateTitleData)


            // Cross-wires the buttons: the expanded-state button carries the collapsed list and
            // the collapsed-state button carries the expanded list, so each tap replaces the
            // current tail with the other state's tail.
            applyReplaceListAction(this@AccordionSnippetType1Config, uniqueId, expandedStateTitleData, collapsedStateVrList)
            applyReplaceListAction(this@AccordionSnippetType1Config, uniqueId, collapsedStateTitleData, expandedStateVrList)

            vrList.addAll(collapsedStateItemVrList)

            // Margins are applied to the shared items in place; the combined lists themselves are not added.
            (vrList + expandedStateVrList).toMutableList().apply {
                // Margins are computed once with the expanded tail and once, just below, with the
                // collapsed tail, so the rows of both arrangements get margins in the context of
                // their own list, not only the rows inserted now.
                snippetCuratorHelper.applyTopMargins(this, this@AccordionSnippetType1Config)
                snippetCuratorHelper.applyBottomMargins(this, this@AccordionSnippetType1Config)
            }

            (vrList + collapsedStateVrList).toMutableList().apply {
                snippetCuratorHelper.applyTopMargins(this, this@AccordionSnippetType1Config)
                snippetCuratorHelper.applyBottomMargins(this, this@AccordionSnippetType1Config)
            }

            // Opens the swappable region; the matching marker with the same id follows whichever
            // tail is inserted.
            vrList.add(DummyViewData(uniqueId))

            // When isCollapsed() is false, the list headed by the expanded-state button is
            // inserted; otherwise, collapsed or unset, only the collapsed-state button.
            if (snippetLayoutConfigData?.isCollapsed() == false) {
                vrList.addAll(expandedStateVrList.toMutableList())
            } else {
                vrList.addAll(collapsedStateVrList.toMutableList())
            }

            vrList.add(DummyViewData(uniqueId))
            // A final marker whose id prefixes uniqueId with "snippet_id_end_", so an id of "faq"
            // gives "snippet_id_end_faq".
            vrList.add(DummyViewData("snippet_id_end_$uniqueId"))

            vrList.toList()
        }

    /**
     * Curates items into two lists split at collapsedStateCount; the first element of the Pair is
     * the leading part and the second is the remainder.
     */
    private suspend fun splitItems(
        snippetCurator: SnippetCurator,
        items: List<GenericSnippetData?>?
    ): Pair<List<ListItem>, List<ListItem>> {
        val itemsLength = items.orEmpty().count()
        // A count below zero or above the item count is treated as having no leading items, and
        // everything is curated into the second list. A null items list counts as zero items, so
        // only a count of 0 passes this check.
        if (collapsedStateCount !in 0..itemsLength) {
            val vrList = snippetCurator.curate(items)
            return Pair(emptyList(), vrList)
        }
        val expandedStateVrList = snippetCurator.curate(items?.take(collapsedStateCount))
        // takeLast(itemsLength - collapsedStateCount) picks exactly the items that take left out;
        // with 5 items and a count of 2 it becomes takeLast(3).
        val collapsedStateVrList = snippetCurator.curate(items?.takeLast(itemsLength - collapsedStateCount))
        return Pair(expandedStateVrList, collapsedStateVrList)
    }

    override fun describeContents(): Int = 0

    /**
     * Writes in the order the parcel constructor reads: the header flag and data, then the items
     * flag, size and per-item flag and data, then the count, then each button's flag and data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            when (topContainerData) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    topContainerData.writeToParcel(this, flags)
                }
            }

            when (items) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    // The size is written only after a non-null flag, so a null list and an empty
                    // list stay distinct after reading back.
                    writeInt(items.size)
                    items.forEach { item ->
                        when (item) {
                            null -> writeInt(0)
                            else -> {
                                writeInt(1)
                                item.writeToParcel(this, flags)
                            }
                        }
                    }
                }
            }

            writeInt(collapsedStateCount)

            when (expandedStateButton) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    expandedStateButton.writeToParcel(this, flags)
                }
            }

            when (collapsedStateButton) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    collapsedStateButton.writeToParcel(this, flags)
                }
            }
        }
    }
}

/*
 * Decides, for each position in a renderer adapter's current data list, whether that row gets a
 * true or false answer from a chain of type-based rules. Each call reads the entry at the position
 * and its two neighbours. It then runs through the rules and returns true on the first one that
 * matches. A rule tests the entry's class, and sometimes also a neighbour's class, the position,
 * or a field of the entry. The only state is the adapter reference, so the answer always follows
 * the list as it is at the moment of the call.
 */
package com.zomato.ui.lib.utils

import com.zomato.ui.atomiclib.data.interfaces.GridItemData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData2
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButtonType6Data
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.PillContainerData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetContainerData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.organisms.separator.textseparator.TextSeparatorData2
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3.AddRatingSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.data.CrystalSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.emptySnippet.EmptySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ImageTextV2Type30Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.ImageTextV2Type32Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type48.V2ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.V2ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.V2ImageTextSnippetType66Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type68.V3ImageTextSnippetDataType68
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type8.V3ImageTextSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.MultilineTextSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillType2Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.uploadPhotosSnippet.UploadPhotosSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerV2Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.SnapCarouselRvData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * Implementing the function type (Int) -> Boolean lets an instance be passed anywhere a position
 * lambda is expected. Only the adapter is stored, not a copy of its list. The adapter may be null,
 * and every rule that doesn't read the adapter directly still works in that case.
 */
class SeparatorVisibilityPredicate(private val adapter: RendererAdapter<*>?) : (Int) -> Boolean {

    /**
     * Every rule in the chain returns true. So false comes out only when no rule matches and the
     * closing title-then-grid check also fails. Because no rule returns false early, the order of
     * the true rules doesn't change the result. A new rule that returns false would have to sit
     * above every rule that could match the same entry.
     */
    override fun invoke(position: Int): Boolean {

        // When the adapter is null, the list passed to the lookup is null too. Rules that only
        // test the entry's class then see whatever the lookup yields for a null list.
        val item: Any? = ListUtils2.getItemOrNull(position, adapter?.currentDataList)
        // Neighbours are read at position - 1 and position + 1, which fall outside the list at the
        // first and last rows. A neighbour-based rule fails whenever the value read there isn't of
        // the tested type.
        val previousItem: Any? = ListUtils2.getItemOrNull(position - 1, adapter?.currentDataList)
        val nextItem: Any? = ListUtils2.getItemOrNull(position + 1, adapter?.currentDataList)

        if (item is CrystalSnippetData) {
            return true
        }

        // Being a V2ImageTextSnippetDataType1 isn't enough here. The entry must also implement
        // GridItemData and report isGridItem() as true.
        if (item is V2ImageTextSnippetDataType1 && item is GridItemData && item.isGridItem()) {
            return true
        }

        if (item is TextFieldData ||
            item is AddRatingSnippetType3Data
        ) {
            return true
        }

        // This rule skips the first row and any row right after an EmptySnippetData. For example,
        // with the list [EmptySnippetData, ImageTextSnippetDataType13], position 1 fails this
        // rule. No later rule covers this type, so the result is false.
        if (item is ImageTextSnippetDataType13 &&
            position > 0 &&
            previousItem !is EmptySnippetData
        ) {
            return true
        }

        // A text view placed directly after an ImageTextSnippetDataType13 row also yields true.
        if (item is ZTextViewSnippetData && previousItem is ImageTextSnippetDataType13) {
            return true
        }

        if (item is ZV2ImageTextSnippetDataType27) {
            return true
        }

        // The container must be both a SnippetContainerData and a PillContainerData, and its first
        // child must be a PillSnippetType1Data. Only that first child is inspected.
        if (item is SnippetContainerData && item is PillContainerData &&
            ListUtils2.getItemOrNull(0, item.items) is PillSnippetType1Data
        ) {
            return true
        }

        // This match is limited to the very top row. A later rule also covers this type at other
        // positions.
        if (item is V2ImageTextSnippetType64Data && position == 0) {
            return true
        }

        if (item is V2ImageTextSnippetDataType15 && position == 0) {
            return true
        }

        if (item is V2ImageTextSnippetType64Data && previousItem is TextSeparatorData2) {
            return true
        }

        // This is computed once and used by the container rule below. It treats a
        // TextSeparatorData2 the same as a TitleRvData.
        val previousItemIsTitleRvData = (previousItem is TitleRvData || previousItem is TextSeparatorData2)

        // A SnippetContainerData matches only when it directly follows a title or text separator.
        // An ImageTextSnippetDataType31 matches wherever it sits.
        if ((item is SnippetContainerData &&
                    previousItemIsTitleRvData ) ||
            item is ImageTextSnippetDataType31
        ) {
            return true
        }

        // An ImageTextSnippetDataType35 without a bottom button falls through to the remaining
        // rules.
        if (item is ImageTextSnippetDataType35 && item.bottomButton != null) {
            return true
        }

        if (item is V2ImageTextSnippetDataType48) {
            return true
        }

        // This matches either when the entry follows a SnippetConfigSeparatorType or when it has
        // titleData. An untitled entry after any other row continues down the chain.
        if (item is TextSnippetType3Data) {
            if (previousItem is SnippetConfigSeparatorType) {
                return true
            } else if (item.titleData != null) {
                return true
            }
        }

        if (item is TextFieldType2Data) {
            return true
        }

        // The adapter null check comes first because currentDataList is read directly here,
        // without a safe call. For example, a list holding just this entry gives true, while a
        // two-entry list fails this rule.
        if (item is TextSnippetType13Data && adapter != null &&
            adapter.currentDataList.size == 1) {
            return true
        }

        if (item is ImageTextV2Type30Data) {
            return true
        }

        // This matches only when the value read for position - 1 is null, rather than depending on
        // the index itself.
        if (item is RadioButtonData2 && previousItem == null) {
            return true
        }

        if (item is ImageTextV2Type32Data) {
            return true
        }

        if (item is TitleRvData &&
            previousItem is ImageTextV2Type32Data
        ) {
             return true
        }

        if (item is TitleRvData && previousItem is SnippetConfigSeparatorType) {
            return true
        }

        if (item is TicketSnippetType3Data) {
            return true
        }

        if (item is SnippetHeaderType4DataV2 && previousItem is ImageTextSnippetDataType43 ||
            (item is SnippetHeaderType4DataV2 && previousItem is ImageTextSnippetDataType43)
        ) {
            return true
        }

        if (item is ImageTextSnippetDataType43) {
            return true
        }

        if (item is MultilineTextSnippetType4Data) {
            return true
        }

        if (item is V2ImageTextSnippetDataType58) {
            return true
        }

        if (item is TextSeparatorData2) {
            return true
        }

        // Separator-type entries match unless they come right after a V3ImageTextSnippetDataType68
        // or an EmptySnippetType2Data. In those two cases the entry continues to the later rules.
        if (item is SnippetConfigSeparatorType &&
            previousItem !is V3ImageTextSnippetDataType68 &&
            previousItem !is EmptySnippetType2Data) {
            return true
        }

        if (item is ImageTextSnippetDataType10) {
            return true
        }
        if (item is V2ImageTextSnippetType64Data) {
            return true
        }
        if (item is ZV2ImageTextSnippetDataType16) {
            return true
        }
        if (item is TitleRvData &&
            previousItem is ImageTextV2Type32Data) {
            return true
        }

        // A title matches after any of three preceding kinds of row: a separator-type entry, a
        // text separator, or an empty snippet.
        if (item is TitleRvData &&
            (previousItem is SnippetConfigSeparatorType ||
            previousItem is TextSeparatorData2 ||
            previousItem is EmptySnippetData)) {
            return true
        }

        if (item is ZV2ImageTextSnippetDataType7) {
            return true
        }
        if (item is ImageTextSnippetDataType22) {
            return true
        }
        if (item is ImageTextSnippetDataType27) {
            return true
        }

        if (item is V2ImageTextSnippetType79Data) {
            return true
        }

        if (item is ActionSnippetType3Data) {
            return true
        }

        if (item is V3ImageTextSnippetType8Data) {
            return true
        }
        if (item is V2ImageTextSnippetDataType19) {
            return true
        }
        // Only a pill container in the top row is considered, and only if its first child is an
        // ImageTextSnippetDataType5. At any other position this block is skipped.
        if (position == 0 && item is PillContainerData) {
            if (ListUtils2.getItemOrNull(0, item.items) is ImageTextSnippetDataType5) {
                return true
            }
        }

        if (item is V2ImageTextSnippetType60Data) {
            return true
        }

        if (item is RadioButtonType6Data) {
            return true
        }

        if (item is PillType2Data) {
            return true
        }

        if (item is MultilineTextSnippetType3Data) {
            return true
        }

        if (item is RadioButtonType7Data) {
            return true
        }

        // A checkbox matches only when it follows a separator-type entry.
        if (item is CheckBoxSnippetData &&
            previousItem is SnippetConfigSeparatorType) {
            return true
        }

        if (item is V2ImageTextSnippetDataType59) {
            return true
        }

        if (item is V2ImageTextSnippetType66Data) {
            return true
        }

        // A carousel matches only directly after a title. This is the last rule that can return
        // true before the closing title-then-grid check.
        if (item is SnapCarouselRvData &&
            previousItem is TitleRvData) {
            return true
        }

        // Checked, but the outcome does not change the result.
        val itemIsTitleRvData = item is TitleRvData
        if (!(itemIsTitleRvData && nextItem is SnapCarouselRvData) &&
            item !is ViewPagerV2Data &&
            !(itemIsTitleRvData && nextItem is ViewPagerV2Data) &&
            item !is UploadPhotosSnippetType1Data &&
            item !is CheckBoxSnippetData &&
            item is InstructionsV4Data
        ) {
            val nextItemIsAddRating = nextItem is AddRatingSnippetType3Data
        }

        // A title followed by a grid item also counts as a match.
        return item is TitleRvData &&
                nextItem is V2ImageTextSnippetDataType1 &&
                ((nextItem is GridItemData) && (nextItem.isGridItem()))
    }

}

/*
 * Decides, for one adapter position, whether a separator should follow the item there, by matching
 * the item's data class and sometimes its neighbours or fields. The adapter's current data list is
 * read on each call, so answers track list changes without any cached state. The when branches are
 * tested top to bottom and the first match wins, so a type listed twice answers according to its
 * earlier branch. A null item fails every type check and ends at the final false.
 */
package com.zomato.ui.lib.utils

import android.text.TextUtils
import com.zomato.ui.atomiclib.data.interfaces.GridItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonContainerData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.PillContainerData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.organisms.separator.textseparator.TextSeparatorData2
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.ImageTextV2Type32Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type48.V2ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.V2ImageTextSnippetType66Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type31.V3ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerV2Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import kotlin.jvm.internal.Lambda

/**
 * Returns true when the item at the given adapter position, together with the item after it,
 * matches one of the snippet combinations listed below.
 */
class SeparatorVisibilityLambda(private val rendererAdapter: RendererAdapter<*>?) :
    Lambda<Boolean>(1), (Int) -> Boolean {

    /**
     * Looks up the item at position and the one after it, then walks the when rules; one rule also
     * reads the item before and one compares position with the list's last index.
     */
    override fun invoke(position: Int): Boolean {
        // The cast requires every list entry to be a RecyclerItemData or null; a different type
        // throws ClassCastException here.
        val currentItem = ListUtils.getItemAt(position, rendererAdapter?.currentDataList) as RecyclerItemData?
        val nextItem = ListUtils.getItemAt(position + 1, rendererAdapter?.currentDataList) as RecyclerItemData?
        return when {
            (currentItem is V2ImageTextSnippetDataType1 &&
                    (currentItem as? GridItemData)?.isGridItem() == true) -> {
                // Only grid-style V2ImageTextSnippetDataType1 items match; non-grid ones find no
                // later rule and return false.
                true
            }
            currentItem is TextFieldData -> {
                true
            }
            currentItem is V3ImageTextSnippetDataType31 -> {
                true
            }
            (currentItem is TextSeparatorData2 &&
                    nextItem is V2ImageTextSnippetType64Data) -> {
                // This rule depends on the neighbour: a TextSeparatorData2 counts only when a type
                // 64 snippet follows it.
                true
            }
            (currentItem is V2ImageTextSnippetType64Data &&
                    (nextItem is TitleRvData || nextItem is SnippetConfigSeparatorType || nextItem is TextSeparatorData2)) -> {
                // A type 64 snippet counts only before a title, a separator config or a
                // TextSeparatorData2, so the pairing with the rule above works in both directions.
                true
            }
            currentItem is V2ImageTextSnippetDataType48 -> {
                true
            }
            (currentItem is TextSnippetType3Data &&
                    (currentItem as? TextSnippetType3Data)?.verticalSubtitles == null) -> {
                // With verticalSubtitles set, no later branch matches and the item gets false from
                // else.
                true
            }
            currentItem is TextFieldType2Data -> {
                true
            }
            currentItem is PillType2Data -> {
                true
            }
            currentItem is MultilineTextSnippetType3Data -> {
                true
            }
            (currentItem is ImageTextSnippetDataType31 &&
                    nextItem is SnippetConfigSeparatorType) -> {
                true
            }
            (currentItem is V2ImageTextSnippetType79Data &&
                    (currentItem as? V2ImageTextSnippetType79Data)?.bottomRadius != null) -> {
                // Checked before the next-item rule for the same type, so a type 79 item with a
                // bottom radius is true whatever follows it.
                true
            }
            currentItem is RadioButtonType7Data -> {
                true
            }
            currentItem is V2ImageTextSnippetDataType59 -> {
                true
            }
            (currentItem is ImageTextSnippetDataType43 &&
                    nextItem is V2ImageTextSnippetDataType59) -> {
                true
            }
            currentItem is V2ImageTextSnippetType66Data -> {
                true
            }
            (currentItem is TitleRvData &&
                    !TextUtils.isEmpty((currentItem as? TitleRvData)?.getTitleData()?.text) &&
                    rendererAdapter?.getItem(position - 1) is ViewPagerV2Data) -> {
                // The title must be non-empty and the item just before it must be a
                // ViewPagerV2Data; this is the only rule that looks backwards.
                true
            }
            (currentItem is V2ImageTextSnippetType79Data &&
                    nextItem is V3ImageTextSnippetDataType22) -> {
                // Reached only by type 79 items whose bottomRadius is null, which then depend on a
                // V3ImageTextSnippetDataType22 coming next.
                true
            }
            (currentItem is ZTextViewSnippetData &&
                    rendererAdapter != null &&
                    position == rendererAdapter.currentDataList.size - 1) -> {
                // True only at the last index: in a three-item list a ZTextViewSnippetData at
                // position 2 matches (size 3 minus 1), while at position 1 it falls through to the
                // false branch further down.
                true
            }
            currentItem is ViewPagerV2Data -> {
                true
            }
            currentItem is ImageTextV2Type32Data -> {
                // Every branch from here on returns false, the same answer as else, so these types
                // get no separator whatever their neighbours.
                false
            }
            (currentItem is PillContainerData &&
                    ListUtils.getItemAt(0, (currentItem as? PillContainerData)?.items) is V2ImageTextSnippetDataType1 &&
                    nextItem is ZButtonContainerData) -> {
                // Only the first pill in the container is examined, and the rule applies only when
                // a button container comes next.
                false
            }
            currentItem is TicketSnippetType3Data -> {
                false
            }
            currentItem is ZV2ImageTextSnippetDataType27 -> {
                false
            }
            currentItem is ZV2ImageTextSnippetDataType16 -> {
                false
            }
            currentItem is ImageTextSnippetDataType10 -> {
                false
            }
            currentItem is ImageTextSnippetDataType13 -> {
                false
            }
            currentItem is V2ImageTextSnippetDataType15 -> {
                false
            }
            (currentItem is PillContainerData &&
                    ListUtils.getItemAt(0, (currentItem as? PillContainerData)?.items) is V2ImageTextSnippetDataType1 &&
                    nextItem is ZButtonContainerData) -> {
                false
            }
            currentItem is ZV2ImageTextSnippetDataType7 -> {
                false
            }
            ((currentItem is ZTextViewSnippetData &&
                    (currentItem as? ZTextViewSnippetData)?.secondaryTextViewItemData == null &&
                    position == 0) ||
                    currentItem is ZTextViewSnippetData) -> {
                // This catches every ZTextViewSnippetData not handled by the last-position check
                // above, whatever its secondary text or position.
                false
            }
            currentItem is ImageTextSnippetDataType27 -> {
                false
            }
            else -> {
                // Any item not matched above, including a null item, gets no separator.
                false
            }
        }
    }
}

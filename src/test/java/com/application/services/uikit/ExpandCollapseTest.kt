/*
 * Runs toggleExpansion on flat lists of list items, where a header's rvDataList holds its
 * children. Expanding splices the children, and any nested headers open by default, in right after
 * the header. Collapsing removes every descendant. The header's own expanded flag and payload
 * change, while the rest of the list stays in place.
 */
package com.application.services.uikit

import com.application.services.uikit.snippet.ExpandableTitleData
import com.application.services.uikit.snippet.SwitchTabData
import com.application.services.uikit.utils.expandcollapse.DummyViewData
import com.application.services.uikit.utils.expandcollapse.ExpandState
import com.application.services.uikit.utils.expandcollapse.ExpandableItem
import com.application.services.uikit.utils.expandcollapse.toggleExpansion
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ExpandCollapseTest {
    /**
     * Each header starts collapsed; byDefault marks a section that opens along with its parent.
     */
    private fun header(id: String, children: List<ListItem>, byDefault: Boolean = false) =
        ExpandableTitleData(id, isExpandable = true, isExpanded = false, isExpandedByDefault = byDefault,
            rvDataList = children, title = null, secondaryTitle = null)

    /**
     * getStableId gives the identity the assertions compare: a header's or a tab's id, and
     * whatever DummyViewData derives from its argument.
     */
    private fun ids(list: List<ListItem>) = list.map { it.getStableId() }

    @Test
    fun expandingShowsChildrenAndDefaultOpenSectionsThenCollapsingHidesEveryDescendant() {
        val inner = header("inner", listOf(SwitchTabData("deep")), byDefault = true)
        // A DummyViewData with a header's id follows that header's section, and it stays in the
        // list when that section collapses.
        val outer = header("outer", listOf(SwitchTabData("row"), inner, DummyViewData("inner")))
        val footer = SwitchTabData("footer")
        val list = listOf(outer, DummyViewData("outer"), footer)

        // 0 is outer's position in both lists.
        val expanded = list.toggleExpansion(outer, 0)
        val opened = expanded[0] as ExpandableItem
        // Expected order: outer, row, inner, deep, inner's marker, then outer's marker and the
        // footer unchanged. deep appears because inner opens by default.
        assertEquals(listOf("outer", "row", "inner", "deep", DummyViewData("inner").getStableId(),
            DummyViewData("outer").getStableId(), "footer"), ids(expanded))
        assertTrue(opened.isExpanded)
        assertTrue(inner.isExpanded)
        // payload records which header toggled and its new state, here outer opening.
        assertEquals(ExpandState.Toggled("outer", true), (opened as ExpandableTitleData).payload)

        val collapsed = expanded.toggleExpansion(opened, 0)
        // Collapsing removes row, inner, deep and inner's marker, every descendant and not only
        // the direct children.
        assertEquals(listOf("outer", DummyViewData("outer").getStableId(), "footer"), ids(collapsed))
        assertFalse((collapsed[0] as ExpandableItem).isExpanded)
        // A nested section closed with its parent starts closed when the parent opens again.
        assertFalse(inner.isExpanded)
    }

    @Test
    fun collapsingASectionWithoutChildrenLeavesTheListAsItIs() {
        val empty = header("empty", emptyList()).apply { isExpanded = true }
        val list = listOf<ListItem>(empty, DummyViewData("empty"))
        // With no children to remove, the same list instance comes back, not a copy.
        assertSame(list, list.toggleExpansion(empty, 0))
    }
}

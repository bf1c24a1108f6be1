/*
 * Exercises GrowthApprovalViewModel without any fragment: offersPage builds it from
 * ViewModelFactory, selects the offers tab, refreshes and waits for an offer card. The tests then
 * send it the item actions and clicks a list would send. They read observableState for the
 * selected offers, the UI list and the offer count, polling after each step because each action
 * updates state asynchronously. The select-all checkbox is the single CheckboxTextExpandableData
 * at the top of the list, and each offer card carries its own checkbox among its children.
 */
package com.application.services.partner.base.approval.pending

import com.application.services.partner.AppLauncher
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.uikit.snippet.CardContainerData
import com.application.services.uikit.snippet.CheckboxTextExpandableData
import com.application.services.uikit.utils.ButtonData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The pending approvals page's view model against the stand-in backend (outlet 101: one offer waits). */
@RunWith(RobolectricTestRunner::class)
class PendingApprovalsTest : SignedInSupportTest() {

    private fun offersPage(): GrowthApprovalViewModel =
        ViewModelFactory(AppLauncher.app).create(GrowthApprovalViewModel::class.java).apply {
            // The tab is set first and refresh is called after it; the wait below then holds until
            // an offer card is in the UI list.
            selectedTab = "offers"
            refresh()
            waitOnMainFor("the pending offers") { observableState.value.uiList.any { it is CardContainerData } }
        }

    /** Select all ticks every offer; approving one sends it and its card leaves the page. */
    @Test
    fun selectAllTicksTheOffersAndApprovingOneTakesItsCardAway() {
        val vm = offersPage()
        // One offer is waiting, so the full count starts at 1.
        assertEquals(1, vm.observableState.value.fullOffersCount)
        val selectAll = vm.observableState.value.uiList.filterIsInstance<CheckboxTextExpandableData>().single()

        // Sends the select-all checkbox's click as the list would; ticking it should also tick the
        // offer inside the card.
        vm.onItemAction(selectAll, 1, "checkbox_click")

        waitOnMainFor("the offer ticked") { vm.observableState.value.selectedOffers.size == 1 }
        val card = vm.observableState.value.uiList.filterIsInstance<CardContainerData>().single()
        // The card's own checkbox is ticked as a result of select all, not by a click of its own.
        assertTrue(card.childDataList.filterIsInstance<CheckboxTextExpandableData>().single().isChecked)

        // first picks the button whose actionType is "approve" and throws if the card has none.
        val approve = card.childDataList.filterIsInstance<ButtonData>().first { it.actionType == "approve" }
        vm.onItemClick(approve, 0)

        // Once the card is gone, the count drops from 1 to 0, the selection is cleared and the
        // dialog title reports one approval.
        waitOnMainFor("the offer approved") { vm.observableState.value.uiList.none { it is CardContainerData } }
        assertEquals(0, vm.observableState.value.fullOffersCount)
        assertTrue(vm.observableState.value.selectedOffers.isEmpty())
        assertEquals("1 request(s) approved", vm.dialogEvent.value?.title)
    }

    /** Unticking one offer unticks select all too. */
    @Test
    fun unTickingAnOfferClearsSelectAll() {
        val vm = offersPage()
        vm.onItemAction(vm.observableState.value.uiList.filterIsInstance<CheckboxTextExpandableData>().single(), 1, "checkbox_click")
        waitOnMainFor("the offer ticked") { vm.observableState.value.selectedOffers.size == 1 }
        val offerTick = vm.observableState.value.uiList.filterIsInstance<CardContainerData>().single()
            .childDataList.filterIsInstance<CheckboxTextExpandableData>().single()

        // Unticking the offer's own checkbox must clear select all as well; the final assertion
        // checks every top-level checkbox.
        vm.onItemAction(offerTick, 2, "checkbox_click")

        waitOnMainFor("the offer unticked") { vm.observableState.value.selectedOffers.isEmpty() }
        assertTrue(vm.observableState.value.uiList.filterIsInstance<CheckboxTextExpandableData>().none { it.isChecked })
    }
}

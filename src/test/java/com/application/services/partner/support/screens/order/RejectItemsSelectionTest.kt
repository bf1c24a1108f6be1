package com.application.services.partner.support.screens.order

import com.application.services.partner.support.screens.order.rejectitem.RejectItemsViewModel
import com.application.services.partner.support.ui.viewrenderers.CheckableItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The reasons ticked in the reject-items list and the flag that lets the sheet go on. */
@RunWith(RobolectricTestRunner::class)
class RejectItemsSelectionTest {

    @Test
    fun tickingAndUntickingReasonsKeepsTheSetAndFlag() {
        val viewModel = RejectItemsViewModel()
        val listener = viewModel.itemSelectionListener
        assertFalse(viewModel.hasSelectionData.value!!)

        listener.onItemClick(CheckableItem("Out of stock", true), 0)
        listener.onItemClick(CheckableItem("Out of stock", true), 0)
        listener.onItemClick(CheckableItem("Too busy", true), 1)
        assertEquals(setOf("Out of stock", "Too busy"), viewModel.selectedReasons)
        assertTrue(viewModel.hasSelectionData.value!!)

        listener.onItemClick(CheckableItem(42, true), 2)
        assertEquals(2, viewModel.selectedReasons.size)

        listener.onItemClick(CheckableItem("Out of stock", false), 0)
        assertTrue(viewModel.hasSelectionData.value!!)
        listener.onItemClick(CheckableItem("Too busy", false), 1)
        assertTrue(viewModel.selectedReasons.isEmpty())
        assertFalse(viewModel.hasSelectionData.value!!)
    }
}

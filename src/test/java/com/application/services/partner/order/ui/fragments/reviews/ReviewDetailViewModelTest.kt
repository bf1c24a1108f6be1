package com.application.services.partner.order.ui.fragments.reviews

import com.application.services.partner.AppLauncher
import com.application.services.partner.order.ui.viewholders.ReviewCardItem
import com.application.services.partner.order.ui.viewholders.ReviewHeaderData
import com.application.services.partner.order.viewmodels.ExtraRiderViewModelFactory
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.uikit.snippet.TwoTextHorizontalData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The review page's view model over the stand-in (the page itself waits with the orders tab's set): a review
 * with its replies, a reply sent, a dispute raised once.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewDetailViewModelTest : SignedInSupportTest() {

    @Test
    fun reviewShowsItsRepliesAndTakesOneDispute() = runBlocking {
        val vm = ExtraRiderViewModelFactory(AppLauncher.app).create(ReviewDetailViewModel::class.java)
        vm.loadReview("101-r2")
        waitOnMainFor("the review") { vm.listState.value == ReviewListState.Success }
        assertEquals("Meera", (vm.reviewItems.value!![1] as ReviewCardItem).customerName)
        assertEquals(StickyState.START, vm.stickyFooterState.value)

        vm.sendReply("Sorry, we will do better")
        waitOnMainFor("the reply") { vm.reviewItems.value!!.size == 3 }
        assertEquals("Sorry, we will do better", (vm.reviewItems.value!![2] as TwoTextHorizontalData).leftText?.text)

        vm.updateDispute("add_dispute", "101-r2")
        assertEquals("Disputed", (vm.reviewItems.value!![0] as ReviewHeaderData).subtitle)
        assertNull(vm.updateDispute("add_dispute", "101-r2"))
    }

    /** A review the outlet doesn't have fails the page instead of showing an empty one. */
    @Test
    fun unknownReviewFails() {
        val vm = ExtraRiderViewModelFactory(AppLauncher.app).create(ReviewDetailViewModel::class.java)
        vm.loadReview("101-r99")
        waitOnMainFor("the failure") { vm.listState.value is ReviewListState.Failure }
        assertNull(vm.reviewItems.value)
    }
}

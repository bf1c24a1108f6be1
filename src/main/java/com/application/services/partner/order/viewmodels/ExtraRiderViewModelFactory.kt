/*
 * Builds the order module's view models for a ViewModelProvider. create tests the requested class
 * against each known type in order and constructs the first match. API-backed models share this
 * factory's one OrdersAPI, and Application-backed ones get the application context; any other
 * class throws IllegalArgumentException.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.order.ui.fragments.reviews.reportreview.ReportReviewOptionsViewModel
import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.order.repos.OrdersAPI
import com.application.services.partner.order.viewmodels.customerissues.CustomerIssuesVM
import com.application.services.partner.order.ui.fragments.reviews.ReviewsViewModel
import com.application.services.partner.order.ui.fragments.reviews.ReviewDetailViewModel
import com.application.services.partner.order.ui.fragments.timeout.TimeoutViewModel
import com.application.services.partner.order.viewmodels.deliverystaff.DeliveryStaffViewModel
import com.zomato.commons.network.retrofit.RetrofitHelper

/** Builds the order module's screen view models over one OrdersAPI service per factory. */
class ExtraRiderViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The service is created on the first create that needs it and then reused for every later
     * model from this factory. Building PosOrderViewModel or CustomerIssuesVM alone never creates
     * it.
     */
    private val ordersApi by lazy { RetrofitHelper.createService(OrdersAPI::class.java, "Zomato-Android-Merchant") }

    /**
     * The cast to T holds because each branch builds exactly the class it tested, which is
     * assignable to modelClass.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        // isAssignableFrom is true when modelClass is this type or one of its supertypes. A
        // request for a shared supertype, such as ViewModel itself, therefore gets this first
        // branch.
        modelClass.isAssignableFrom(TimeoutViewModel::class.java) -> TimeoutViewModel(ordersApi)
        modelClass.isAssignableFrom(PastOrdersVM::class.java) -> PastOrdersVM(ordersApi)
        // The model gets the application context rather than [context] itself, so it does not keep
        // a screen's context alive.
        modelClass.isAssignableFrom(PosOrderViewModel::class.java) -> PosOrderViewModel(context.applicationContext as Application)
        modelClass.isAssignableFrom(ExtraRiderViewModel::class.java) -> ExtraRiderViewModel(ordersApi)
        modelClass.isAssignableFrom(ReviewsViewModel::class.java) -> ReviewsViewModel(ordersApi)
        modelClass.isAssignableFrom(ReviewDetailViewModel::class.java) -> ReviewDetailViewModel(ordersApi)
        modelClass.isAssignableFrom(ReportReviewOptionsViewModel::class.java) -> ReportReviewOptionsViewModel(ordersApi)
        modelClass.isAssignableFrom(DeliveryStaffViewModel::class.java) -> DeliveryStaffViewModel(ordersApi)
        modelClass.isAssignableFrom(OrderRefundViewModel::class.java) -> OrderRefundViewModel(ordersApi)
        modelClass.isAssignableFrom(CustomerIssuesVM::class.java) -> CustomerIssuesVM(context.applicationContext as Application)
        else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    } as T
}

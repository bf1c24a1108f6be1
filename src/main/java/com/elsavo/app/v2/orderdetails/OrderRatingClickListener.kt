package com.elsavo.app.v2.orderdetails

/** A score picked on the summary's rating row: the order is rated with it. */
class OrderRatingClickListener(private val fragment: HPOrderDetailsSummaryFragment) : (Int) -> Unit {

    override fun invoke(rating: Int) {
        fragment.viewModel.rateOrder(rating)
    }
}

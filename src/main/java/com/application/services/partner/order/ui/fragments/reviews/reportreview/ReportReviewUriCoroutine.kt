package com.application.services.partner.order.ui.fragments.reviews.reportreview

import android.net.Uri

/** A picture picked for the report sheet [fragment]: added to its tiles and uploaded, as the sheet's own picker does. */
suspend fun reportReviewUriCoroutine(uri: Uri, fragment: ReportReviewOptionsFragment) {
    fragment.onPhotoPicked(uri)
}

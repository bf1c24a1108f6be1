package com.application.services.partner.order.models.reviews

import com.application.services.partner.data.Resource

/**
 * A picture the outlet adds to its report of a review: the picked [uri], an [itemId] that names it while it
 * uploads, where its upload stands, and the address the upload gave it ([uploadUrl], once done).
 */
data class ReviewImageItem(
    val uri: String?,
    val itemId: String,
    val uploadStatus: Resource.ResourceStatus,
    val uploadUrl: String? = null,
)

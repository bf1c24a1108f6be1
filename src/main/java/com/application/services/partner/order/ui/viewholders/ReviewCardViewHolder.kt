package com.application.services.partner.order.ui.viewholders

import com.application.services.partner.ui.snippet.model.ZMTagConfig
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigAccessor
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A laid-out review card of the reviews list: the header (customer, avatar, tags, icon), the rating
 * and title, the date and description, the rows of the card's body ([feedbackList]: dish feedback,
 * the review text, photos, sub-ratings and delight blocks), labels, the action button and the texts
 * above and below the card.
 */
data class ReviewCardViewHolder(
    val reviewId: String?,
    val customerName: TextData?,
    val customerSubtitle: TextData?,
    val avatar: ImageData?,
    val reviewRating: TextData?,
    val reviewTitle: TextData?,
    val feedbackList: List<Any>,
    val hasMedia: Boolean,
    val primaryLabel: TextData?,
    val reviewDate: TextData?,
    val reviewDescription: TextData?,
    val actionButton: ButtonData?,
    val headerTags: List<ZMTagConfig>?,
    val secondaryRating: TextData?,
    val secondaryLabel: TextData?,
    val headerIcon: IconData?,
    val footerText: TextData?,
    val headerText: TextData?,
    val orderId: String?,
) : ListItem, LayoutConfigAccessor {
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()

    override fun getStableId(): String = reviewId ?: orderId.orEmpty()
}

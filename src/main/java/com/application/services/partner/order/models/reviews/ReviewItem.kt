package com.application.services.partner.order.models.reviews

import com.application.services.partner.ui.snippet.model.ColorConfig
import com.application.services.partner.ui.snippet.model.IconConfig
import com.application.services.partner.ui.snippet.model.ZMBgConfig
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.ui.snippet.model.ZMTagConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A review as the server lays out its card: the header (customer, avatar, tags, icon), the review's
 * rating, title, date and text, the per-dish feedback, sub-ratings, photos, labels, an action button
 * and the texts above and below the card.
 */
class ReviewItem(
    @Expose @SerializedName("review_id") val reviewId: String? = null,
    @Expose @SerializedName("order_id") val orderId: String? = null,
    @Expose @SerializedName("header") val header: ReviewHeader? = null,
    @Expose @SerializedName("review_info") val reviewInfo: ReviewInfo? = null,
    @Expose @SerializedName("rating") val rating: ReviewRating? = null,
    @Expose @SerializedName("dish_feedbacks") val dishFeedbacks: List<DishFeedback>? = null,
    @Expose @SerializedName("review_text") val reviewText: ZMTextConfig? = null,
    @Expose @SerializedName("images") val images: List<ReviewImage?>? = null,
    @Expose @SerializedName("sub_ratings") val subRatings: List<ReviewRating>? = null,
    @Expose @SerializedName("title_snippet") val titleSnippet: ReviewTitleSnippet? = null,
    @Expose @SerializedName("primary_label") val primaryLabel: ZMTextConfig? = null,
    @Expose @SerializedName("secondary_label") val secondaryLabel: ZMTextConfig? = null,
    @Expose @SerializedName("button") val button: ZMButtonConfig? = null,
    @Expose @SerializedName("header_text") val headerText: ZMTextConfig? = null,
    @Expose @SerializedName("footer_text") val footerText: ZMTextConfig? = null,
    /** The reviews tab the review belongs to (its page is opened with it). */
    @Expose @SerializedName("tab_type") val tabType: String? = null,
)

/** The card's header: who wrote the review, their picture, tags and an icon. */
class ReviewHeader(
    @Expose @SerializedName("customer_details") val customerDetails: ReviewCustomerDetails? = null,
    @Expose @SerializedName("image") val image: ReviewImage? = null,
    @Expose @SerializedName("tags") val tags: List<ZMTagConfig>? = null,
    @Expose @SerializedName("icon") val icon: IconConfig? = null,
)

class ReviewCustomerDetails(
    @Expose @SerializedName("name") val name: ZMTextConfig? = null,
    @Expose @SerializedName("subtitle") val subtitle: ZMTextConfig? = null,
)

/** The review's own rating, title, date and description, and a second rating beside the first. */
class ReviewInfo(
    @Expose @SerializedName("rating") val rating: ReviewRating? = null,
    @Expose @SerializedName("title") val title: ZMTextConfig? = null,
    @Expose @SerializedName("timestamp") val timestamp: ZMTextConfig? = null,
    @Expose @SerializedName("description") val description: ZMTextConfig? = null,
    @Expose @SerializedName("secondary_rating") val secondaryRating: ReviewRating? = null,
)

class ReviewRating(
    @Expose @SerializedName("rating_tag") val ratingTag: ReviewRatingTag? = null,
)

/** A rating shown as a tag: its text, border colour and background. */
class ReviewRatingTag(
    @Expose @SerializedName("text") val text: ZMTextConfig? = null,
    @Expose @SerializedName("color") val color: ColorConfig? = null,
    @Expose @SerializedName("bg_config") val bgConfig: ZMBgConfig? = null,
)

/** A dish's feedback: its name, the customer's comment and rating. */
class DishFeedback(
    @Expose @SerializedName("dish_name") val dishName: ZMTextConfig? = null,
    @Expose @SerializedName("comment") val comment: ZMTextConfig? = null,
    @Expose @SerializedName("rating") val rating: ReviewRating? = null,
)

/** A photo (or video, by [type]) the customer added. */
class ReviewImage(
    @Expose @SerializedName("url") val url: String? = null,
    @Expose @SerializedName("type") val type: String? = null,
)

class ReviewTitleSnippet(
    @Expose @SerializedName("title") val title: ZMTextConfig? = null,
    @Expose @SerializedName("subtitle") val subtitle: ZMTextConfig? = null,
)

/** The offer to delight the customer shown under a review: a title, image, button and background. */
class DelightOption(
    @Expose @SerializedName("title") val title: ZMTextConfig? = null,
    @Expose @SerializedName("image") val image: ZMImageConfig? = null,
    @Expose @SerializedName("button") val button: ZMButtonConfig? = null,
    @Expose @SerializedName("bg_config") val bgConfig: ZMBgConfig? = null,
)

/** A boxed list of texts under a review (what was done to delight the customer). */
class DelightSection(
    @Expose @SerializedName("items") val items: List<ZMTextConfig>? = null,
    @Expose @SerializedName("bg_config") val bgConfig: ZMBgConfig? = null,
)

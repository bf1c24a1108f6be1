package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/** What the kit's alert box shows: its image, title, message, the two buttons' texts, and whether a tap outside closes it. */
class AlertBoxData(
    val id: String?,
    val imageUrl: String?,
    val title: String?,
    val message: String?,
    val positiveButtonText: String?,
    val negativeButtonText: String?,
    val isCancellable: Boolean
) : Serializable

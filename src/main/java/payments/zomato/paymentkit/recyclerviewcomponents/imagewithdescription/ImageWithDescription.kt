package payments.zomato.paymentkit.recyclerviewcomponents.imagewithdescription

import java.io.Serializable

/** A payment page's image-with-description row, as its tap hands it on. */
class ImageWithDescription : Serializable

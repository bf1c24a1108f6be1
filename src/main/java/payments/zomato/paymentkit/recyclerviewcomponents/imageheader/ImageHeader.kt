package payments.zomato.paymentkit.recyclerviewcomponents.imageheader

import java.io.Serializable

/** A payment page's image header row, as its tap hands it on. */
class ImageHeader : Serializable

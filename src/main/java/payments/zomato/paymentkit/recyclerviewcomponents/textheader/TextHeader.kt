package payments.zomato.paymentkit.recyclerviewcomponents.textheader

import java.io.Serializable

/** A payment page's text header row, as its tap hands it on. */
class TextHeader : Serializable

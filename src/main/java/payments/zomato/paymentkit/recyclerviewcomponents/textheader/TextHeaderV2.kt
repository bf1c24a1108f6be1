package payments.zomato.paymentkit.recyclerviewcomponents.textheader

import java.io.Serializable

/** A payment page's second-style text header row, as its tap hands it on. */
class TextHeaderV2 : Serializable

package payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter

import java.io.Serializable

/** A payment page section's footer row, as its tap hands it on. */
class SectionFooter : Serializable

package payments.zomato.paymentkit.ui.dialogs

import android.app.Dialog
import android.content.Context

/** The payment kit's own dialog: a plain dialog whose content its opener sets, shown while a kit call runs. */
open class ZCustomDialog(context: Context) : Dialog(context)

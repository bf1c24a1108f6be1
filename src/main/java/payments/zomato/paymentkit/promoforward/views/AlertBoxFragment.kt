package payments.zomato.paymentkit.promoforward.views

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import payments.zomato.paymentkit.paymentszomato.model.AlertBoxData

/**
 * The payment kit's alert box: the data's title, message and two buttons. Its listener is the fragment that opened
 * it (else its activity): a button's tap tells it which, with the data, and the box closes.
 */
class AlertBoxFragment : DialogFragment() {

    /** Hears the alert box's buttons and its closing. */
    interface AlertBoxListener {
        fun onPositiveClicked(dialog: Dialog?, data: AlertBoxData?)
        fun onNegativeClicked(dialog: Dialog?, data: AlertBoxData?)
        fun onDialogDismiss(data: AlertBoxData?)
    }

    private val data: AlertBoxData?
        get() = arguments?.getSerializable(ALERT_BOX_DATA) as? AlertBoxData

    private val listener: AlertBoxListener?
        get() = (parentFragment ?: activity) as? AlertBoxListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val data = data
        isCancelable = data?.isCancellable ?: true
        return AlertDialog.Builder(requireContext())
            .setTitle(data?.title)
            .setMessage(data?.message)
            .setPositiveButton(data?.positiveButtonText, null)
            .setNegativeButton(data?.negativeButtonText, null)
            .create()
            .apply {
                setOnShowListener {
                    getButton(DialogInterface.BUTTON_POSITIVE)?.setOnClickListener { onButtonClick(this@AlertBoxFragment, it) }
                    getButton(DialogInterface.BUTTON_NEGATIVE)?.setOnClickListener { onButtonClick(this@AlertBoxFragment, it) }
                }
            }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDialogDismiss(data)
    }

    companion object {
        private const val ALERT_BOX_DATA = "alert_box_data"

        @JvmStatic
        fun newInstance(data: AlertBoxData): AlertBoxFragment = AlertBoxFragment().apply {
            arguments = Bundle().apply { putSerializable(ALERT_BOX_DATA, data) }
        }

        /** A button of the box tapped: the listener hears which, and the box closes. */
        @JvmStatic
        fun onButtonClick(fragment: AlertBoxFragment, view: View?) {
            val dialog = fragment.dialog as? AlertDialog
            if (view != null && view === dialog?.getButton(DialogInterface.BUTTON_POSITIVE)) {
                fragment.listener?.onPositiveClicked(dialog, fragment.data)
            } else {
                fragment.listener?.onNegativeClicked(dialog, fragment.data)
            }
            fragment.dismiss()
        }
    }
}

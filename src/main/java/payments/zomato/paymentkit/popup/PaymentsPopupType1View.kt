package payments.zomato.paymentkit.popup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The payment popup of type 1; a tap on one of its buttons goes to its interaction with the popup's data. */
class PaymentsPopupType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Hears the popup's button taps. */
    interface Interaction {
        fun onPaymentsPopupType1ButtonClicked(data: PaymentsPopupType1Data?, buttonData: ButtonData?)
    }

    companion object {
        /** A button of the popup tapped: the interaction hears it with the popup's data. */
        @JvmStatic
        fun onButtonClick(view: PaymentsPopupType1View, data: PaymentsPopupType1Data?, buttonData: ButtonData?, clicked: View?) {
            view.interaction?.onPaymentsPopupType1ButtonClicked(data, buttonData)
        }

        /** onButtonClick under the name the partner app's merged click group calls it by. */
        @JvmStatic
        fun handleButtonClick(view: PaymentsPopupType1View, data: PaymentsPopupType1Data?, buttonData: ButtonData?, clicked: View?) =
            onButtonClick(view, data, buttonData, clicked)
    }
}

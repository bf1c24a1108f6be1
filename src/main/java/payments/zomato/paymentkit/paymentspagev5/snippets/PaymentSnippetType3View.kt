package payments.zomato.paymentkit.paymentspagev5.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Payment snippet type 3's row: a tap on its container tells the interaction, with the bound data. */
class PaymentSnippetType3View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: PaymentSnippetType3Interaction? = null
) : LinearLayout(ctx, attrs, defStyle), DataBindable<PaymentSnippetType3Data> {

    private var currentData: PaymentSnippetType3Data? = null

    init {
        orientation = VERTICAL
    }

    override fun setData(data: PaymentSnippetType3Data?) {
        currentData = data
    }

    companion object {
        /** The container tapped: the interaction hears a container click. */
        @JvmStatic
        fun onViewClicked(view: PaymentSnippetType3View, clicked: View?) {
            view.interaction?.onPaymentSnippetType3ContainerClicked(view.currentData)
        }
    }

    interface PaymentSnippetType3Interaction {
        fun onPaymentSnippetType3ContainerClicked(data: PaymentSnippetType3Data?)
    }
}

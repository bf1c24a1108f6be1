package payments.zomato.paymentkit.paymentspagev5.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Payment snippet type 2's row: a tap on it tells the interaction, with the bound data. */
class PaymentSnippetType2View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: PaymentSnippetType2Interaction? = null
) : LinearLayout(ctx, attrs, defStyle), DataBindable<PaymentSnippetType2Data> {

    private var currentData: PaymentSnippetType2Data? = null

    init {
        orientation = VERTICAL
        setOnClickListener { onSnippetClick(this, it) }
    }

    override fun setData(data: PaymentSnippetType2Data?) {
        currentData = data
    }

    companion object {
        /** The row tapped: the interaction hears a container click. */
        @JvmStatic
        fun onSnippetClick(view: PaymentSnippetType2View, clicked: View?) {
            view.interaction?.onPaymentSnippetType2ContainerClicked(view.currentData)
        }
    }

    interface PaymentSnippetType2Interaction {
        fun onPaymentSnippetType2ContainerClicked(data: PaymentSnippetType2Data?)
    }
}

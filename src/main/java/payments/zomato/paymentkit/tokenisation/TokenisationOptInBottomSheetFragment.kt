package payments.zomato.paymentkit.tokenisation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.clickActions.resolveActionItem

/**
 * The sheet asking the user to save a card as a token: the opt-in page's texts and button; the button runs its
 * action and closes the sheet, a failure to secure the card is toasted.
 */
class TokenisationOptInBottomSheetFragment : BaseBottomSheetProviderFragment() {
    private var title: ZTextView? = null
    private var subtitle: ZTextView? = null
    private var optInButton: ZButton? = null
    private var optInData: FullPageOptInData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.payments_tokenisation_opt_in_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title = view.findViewById(R.id.title)
        subtitle = view.findViewById(R.id.subtitle)
        optInButton = view.findViewById(R.id.opt_in_button)
        optInButton?.setOnClickListener { onOptInClick(this, it) }
        bind(optInData)
    }

    private fun bind(data: FullPageOptInData?) {
        optInData = data
        title?.setTextData(ZTextData.create(type = 24, textData = data?.title))
        subtitle?.setTextData(ZTextData.create(type = 13, textData = data?.subtitle))
        optInButton?.setButtonData(data?.button)
    }

    private fun optIn(data: FullPageOptInData?) {
        val context = context ?: return
        resolveActionItem(context, data?.button?.clickAction)
        dismissAllowingStateLoss()
    }

    fun handleTokenisationFailure(errorViewData: CardTokenisationViewModel.SecureMyCardViewData) {
        val context = context ?: return
        errorViewData.message?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
    }

    companion object {
        /** The opt-in page arrived: the sheet shows it. */
        @JvmStatic
        fun handleFullPageOptInData(fragment: TokenisationOptInBottomSheetFragment, viewData: CardTokenisationViewModel.FullPageOptInViewData) {
            fragment.bind(viewData.data)
        }

        /** A page's opt-in button tapped: its action runs and the sheet closes. */
        @JvmStatic
        fun handleOptInClick(fragment: TokenisationOptInBottomSheetFragment, data: FullPageOptInData?, view: View?) {
            fragment.optIn(data)
        }

        /** The sheet's own opt-in button tapped. */
        @JvmStatic
        fun onOptInClick(fragment: TokenisationOptInBottomSheetFragment, view: View?) {
            fragment.optIn(fragment.optInData)
        }
    }
}

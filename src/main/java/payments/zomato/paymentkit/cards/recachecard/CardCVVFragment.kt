/*
 * Runs the screen where a saved card's CVV is entered again before a payment goes ahead.
 * newInstance puts a serialized CardRecacheModel in the arguments. onActivityCreated reads it
 * back, builds the repository and view model, binds the layout, wires the click listeners and
 * subscribes observers to the view model's LiveData. The companion's static handlers each take the
 * fragment and update its binding: title, description, CVV length, consent checkbox, buttons,
 * loader and popups. Typed CVV flows from the OTP field into viewModel.cvvText. A successful
 * payment result finishes the activity with RESULT_OK, and an error shows a toast. Both lateinit
 * fields must be set before any handler or the back callback runs.
 */
package payments.zomato.paymentkit.cards.recachecard

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import kotlin.jvm.internal.Ref
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.helpers.ActivityHelper
import com.zomato.commons.network.Lce
import com.zomato.commons.network.NetworkResource
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.IconTextConfig
import com.zomato.ui.atomiclib.utils.ViewUtils2
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.cards.recachecard.model.CardRecacheModel
import payments.zomato.paymentkit.cards.response.cvvscreen.CardConsentToken
import payments.zomato.paymentkit.cards.response.cvvscreen.SubmitButton
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.databinding.PaymentsCardCvvFragmentBinding
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.paymentszomato.model.AlertBoxData
import payments.zomato.paymentkit.promoforward.views.AlertBoxFragment
import payments.zomato.paymentkit.tokenisation.ButtonData
import payments.zomato.paymentkit.tokenisation.PopUp
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.ui.atoms.PaymentsOtpEditText
import payments.zomato.paymentkit.ui.molecules.consentbottomsheettype1.TextTextImageGenericBottomSheetData
import payments.zomato.paymentkit.ui.molecules.consentbottomsheettype1.TitleImageGenericBottomSheet
import payments.zomato.paymentkit.ui.setTextDataOrVanish
import payments.zomato.paymentkit.ui.utils.getParsedColor
import payments.zomato.paymentkit.ui.utils.setTextAsHtml
import payments.zomato.paymentkit.ui.utils.setUnderlineClickableText
import payments.zomato.paymentkit.ui.utils.showKeyboard
import java.io.Serializable
import java.util.HashMap

/**
 * The positive and negative alert callbacks below set the view model's consent flag and then call
 * proceed, so either choice moves the payment on.
 */
class CardCVVFragment : Fragment(), AlertBoxFragment.AlertBoxListener {
    /**
     * Assigned in onCreateView; every companion handler and setup method reads it, so they may run
     * only after the view exists.
     */
    private lateinit var binding: PaymentsCardCvvFragmentBinding
    /**
     * Assigned only in onActivityCreated through ViewModelProvider, so the instance is scoped to
     * this fragment; the back-press callback and the companion handlers depend on it being set.
     */
    private lateinit var viewModel: CardCVVViewModel

    companion object {

        /** The submit button tapped: the view model goes on with the entered CVV. */
        @JvmStatic
        fun onSubmitClick(fragment: CardCVVFragment, view: View?) {
            fragment.viewModel.proceedButtonClicked()
        }

        /**
         * A null result does nothing, and a Success without shouldFinishActivity does nothing too.
         * A Success that should finish returns a map under "extra_eligibility_info", which may
         * stay empty when no consent is sent. A Failed result only shows its message.
         */
        @JvmStatic
        fun onReCacheResult(fragment: CardCVVFragment, result: ReCacheCVVResult?) = with(fragment) {
            result?.let {
                when (result) {
                    is ReCacheCVVResult.Success -> {
                        if (result.shouldFinishActivity) {
                            val resultIntent = Intent()
                            // Capacity 1 because checkIfConsentToBeAdded adds at most the single
                            // "card_save_consent" entry.
                            val consentHashMap = HashMap<String, String>(1)
                            checkIfConsentToBeAdded(consentHashMap)
                            resultIntent.putExtra("extra_eligibility_info", consentHashMap)
                            setResultAndFinish(Activity.RESULT_OK, resultIntent)
                        }
                    }
                    is ReCacheCVVResult.Failed -> showToast(result.message)
                }
            }
        }

        @JvmStatic
        fun onDescriptionChanged(fragment: CardCVVFragment, desc: String?) = with(fragment) {
            // The text is rendered as HTML; a null description leaves the current text in place.
            desc?.let { setTextAsHtml(binding.pageDesc, it) }
        }

        @JvmStatic
        fun onTitleChanged(fragment: CardCVVFragment, header: String?) = with(fragment) {
            // A null or empty header keeps the title set in onActivityCreated; on a host that is
            // not a PaymentsBaseActivity nothing changes.
            if (!header.isNullOrEmpty())
                (activity as? PaymentsBaseActivity)?.title = header
        }

        @JvmStatic
        fun onConsentTokenReceived(fragment: CardCVVFragment, data: CardConsentToken?) = with(fragment) {
            // A null token hides the checkbox. Otherwise it shows the token's text, and a null
            // pretick leaves the checked state as it was.
            if (data == null) {
                binding.saveCardCheckbox.visibility = View.GONE
            } else {
                binding.saveCardCheckbox.visibility = View.VISIBLE
                binding.saveCardCheckbox.text = data.text
                data.pretick?.let {
                    binding.saveCardCheckbox.isChecked = it
                }
            }
        }

        /** The save-card checkbox's tap: tracked with its new state and the card id [cardId] holds. */
        @JvmStatic
        fun onConsentCheckboxClicked(fragment: CardCVVFragment, cardId: Ref.ObjectRef<*>?, view: View?) = with(fragment) {
            // isChecked is read after the tap has toggled it, so "1" means the box is now ticked.
            // The ref's element must be a String or null for the cast.
            track(
                "SDKCardConsentTapped", if (binding.saveCardCheckbox.isChecked) "1" else "0",
                cardId?.element as String?
            )
        }

        @JvmStatic
        fun onCvvLengthChanged(fragment: CardCVVFragment, maxCVV: Int?) = with(fragment) {
            // A null maxCVV throws here, so the view model must only emit numbers. Focus and the
            // keyboard follow so the user can type at once.
            binding.enterCvv.setMaxLength(maxCVV!!)
            binding.enterCvv.requestFocus()
            binding.enterCvv.showKeyboard()
        }

        @JvmStatic
        fun onSubtitleChanged(fragment: CardCVVFragment, cvvHelpTitle: String?) = with(fragment) {
            // An empty or null title hides the CVV help link; otherwise changeCvvBoldTitle shows
            // it as underlined, clickable text.
            if (TextUtils.isEmpty(cvvHelpTitle)) {
                binding.whatIsCvv.visibility = View.GONE
            } else {
                changeCvvBoldTitle(cvvHelpTitle!!)
            }
        }

        @JvmStatic
        fun onErrorMessageChanged(fragment: CardCVVFragment, cvvMsg: String?) = with(fragment) {
            // INVISIBLE rather than GONE keeps the message's space in the layout, so the views
            // below do not move when an error appears or clears.
            if (TextUtils.isEmpty(cvvMsg)) {
                binding.consentMessage.visibility = View.INVISIBLE
            } else {
                binding.consentMessage.visibility = View.VISIBLE
                binding.consentMessage.text = cvvMsg
            }
        }

        @JvmStatic
        fun onPopUpReceived(fragment: CardCVVFragment, popup: PopUp?) = with(fragment) {
            // A null popup shows nothing. The dialog's buttons report back through
            // onPositiveClicked and onNegativeClicked on this fragment.
            if (popup != null)
                AlertBoxFragment.newInstance(
                    AlertBoxData(
                        null, null, popup.title, popup.message, popup.positiveButton,
                        popup.negativeButton, true
                    )
                ).show(childFragmentManager, "AlertBoxFragment")
        }

        @JvmStatic
        fun onSubmitButtonChanged(fragment: CardCVVFragment, submitButton: SubmitButton?) = with(fragment) {
            submitButton?.let {
                // Fully qualified because the ButtonData imported at the top is the tokenisation
                // type that onButtonDataChanged receives.
                val buttonData = com.zomato.ui.atomiclib.data.button.ButtonData()
                buttonData.text = it.text
                buttonData.subtext = it.subtext
                buttonData.type = "solid"
                buttonData.size = "large"
                ZButtonWithLoader.setButtonData(binding.submit, buttonData)
            } ?: run { binding.submit.visibility = View.GONE }
        }

        @JvmStatic
        fun onButtonDataChanged(fragment: CardCVVFragment, data: ButtonData?) = with(fragment) {
            // Only a non-null title shows the link. The colours are set first, then the text and
            // the grey icon. With no title, both the text and the icon are hidden.
            data?.title?.let { title ->
                setupBottomButtonColor(data)
                binding.proceedWithoutSecuring.text = title
                ViewUtils2.setIconData(
                    binding.proceedWithoutSecuringIcon,
                    IconTextConfig.create(IconData(data.icon), R.color.sushi_grey_400)
                )
                binding.proceedWithoutSecuring.visibility = View.VISIBLE
            } ?: run {
                binding.proceedWithoutSecuring.visibility = View.GONE
                binding.proceedWithoutSecuringIcon.visibility = View.GONE
            }
        }

        @JvmStatic
        fun onLoaderStateChanged(fragment: CardCVVFragment, isLoading: Boolean?) = with(fragment) {
            // A null flag throws, so the loader state must always be set before it is emitted.
            binding.submit.showLoader(isLoading!!)
        }

        @JvmStatic
        fun onSubmitEnabledChanged(fragment: CardCVVFragment, isEnabled: Boolean?) = with(fragment) {
            binding.submit.setButtonEnabled(isEnabled!!)
        }

        /** A payment made with the CVV, as a network resource: done closes the page with the answer; failed shows its message. */
        @JvmStatic
        fun onNetworkStateChanged(fragment: CardCVVFragment, resource: NetworkResource<*>?) = with(fragment) {
            // SUCCESS returns the data under "make_payment_response" and closes the screen. ERROR
            // reads the data as a MakePaymentResponse and toasts its message if it has one. A null
            // resource or any other state is ignored.
            when (resource?.status) {
                NetworkResource.NetworkState.SUCCESS ->
                    setResultAndFinish(Activity.RESULT_OK, Intent().putExtra("make_payment_response", resource.data as Serializable?))
                NetworkResource.NetworkState.ERROR -> (resource.data as MakePaymentResponse?)?.message?.let { showToast(it) }
                else -> {}
            }
        }

        @JvmStatic
        fun newInstance(cardRecacheModel: CardRecacheModel): CardCVVFragment = CardCVVFragment().apply {
            arguments = Bundle().apply {
                putSerializable("recache_card_model", cardRecacheModel)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is only registered while the activity is alive. Tying it to this fragment's
        // lifecycle removes it once the fragment is destroyed.
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { safeActivity ->
            activity?.onBackPressedDispatcher?.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // Reads viewModel, so a back press must come after onActivityCreated has
                        // assigned it.
                        val cardId = viewModel.cardReCacheModel.zCard.cardId.toString()
                        track("SDKEnterCVVBackTapped", cardId, source = viewModel.cardReCacheModel.source)
                        // No setResult is called on this path, so unless a result was set earlier
                        // the caller receives RESULT_CANCELED.
                        safeActivity.finish()
                    }
                }
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.payments_card_cvv_fragment, container, false
        )
        // Lets LiveData bound in the layout expressions update with this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as PaymentsBaseActivity).title = resources.getString(R.string.payments_enter_cvv)
        val repo = CardCVVRepository(PaymentsGlobalStore.globalWincellarService)
        val reCacheModel = requireArguments().getSerializable("recache_card_model") as CardRecacheModel
        val factory = CardCVVViewModelFactory(this, reCacheModel, repo, requireActivity().application)
        viewModel = ViewModelProvider(this, factory)[CardCVVViewModel::class.java]
        // cardId is null when the card or its id is missing; tracking then receives null.
        val cardId = reCacheModel.zCard?.cardId?.toString()
        track("SDKEnterCVVLoaded", cardId, reCacheModel.amount, source = reCacheModel.source)
        binding.viewmodel = viewModel
        // The submit button starts disabled until the isProceedEnabled observer reports otherwise.
        binding.submit.setButtonEnabled(false)

//        Clicks
        binding.saveCardCheckbox.setOnClickListener {
            track(
                "SDKCardConsentTapped", if (binding.saveCardCheckbox.isChecked) "1" else "0",
                cardId
            )
        }
        // The same action as onSubmitClick: the view model continues with the CVV in cvvText.
        binding.submit.setOnClickListener {
            viewModel.proceedButtonClicked()
        }
        setupViews(reCacheModel)
        //        Observer
        viewModel.result.observe(viewLifecycleOwner, CardCVVButtonObserver(this, 1))

        // Handles the same result shapes as onNetworkStateChanged, keyed by Lce status: success
        // closes the screen with the response, an error toasts its message, and loading or a null
        // value is ignored.
        viewModel.verifyCardResult.observe(viewLifecycleOwner) { verifiedCvvResult ->
            if (verifiedCvvResult != null) {
                when (verifiedCvvResult.status) {
                    Lce.Status.SUCCESS -> {
                        val intent = Intent()
                        intent.putExtra("make_payment_response", verifiedCvvResult.data as Serializable?)
                        setResultAndFinish(Activity.RESULT_OK, intent)
                    }
                    Lce.Status.ERROR -> {
                        val verifiedCvvResultDataStr = verifiedCvvResult.data as MakePaymentResponse?
                        verifiedCvvResultDataStr?.message?.let { showToast(it) }
                    }
                    else -> {}
                }
            }
        }

        viewModel.pageDescription.observe(viewLifecycleOwner, CardCVVFlagObserver(this, 2))

        viewModel.header.observe(viewLifecycleOwner, CardCVVSubmitObserver(this, 1))

        viewModel.cardConsentBottomSheet.observe(viewLifecycleOwner, CardCVVButtonObserver(this, 2))

        viewModel.maxCVVLength.observe(viewLifecycleOwner, CardCVVPopUpObserver(this, 3))
        // Both callbacks write the current text into cvvText, so the view model always holds what
        // the field shows.
        binding.enterCvv.setOtpListener(object : PaymentsOtpEditText.OtpListener() {
            override fun onOtpEntered(enteredCvv: String?) {
                viewModel.cvvText.value = enteredCvv
            }

            override fun onTextChange(count: Int, enteredCvv: String) {
                viewModel.cvvText.value = enteredCvv
            }
        })

        viewModel.cvvHelpTitle.observe(viewLifecycleOwner, CardCVVSubmitObserver(this, 2))

        viewModel.consentMessage.observe(viewLifecycleOwner, CardCVVFlagObserver(this, 1))

        viewModel.consentPopUp.observe(viewLifecycleOwner, CardCVVPopUpObserver(this, 0))

        binding.saveCardCheckbox.setOnClickListener {
            track(
                "SDKCardConsentTapped", if (binding.saveCardCheckbox.isChecked) "1" else "0",
                cardId
            )
            // Example: proceed is enabled, the user unticks the box, and the "proceed without
            // securing" link is hidden. checkIfPopupShow is then asked, and only if it returns
            // true does proceedWithoutSecuring run.
            if (viewModel.isProceedEnabled.value == true && !binding.saveCardCheckbox.isChecked
                && binding.proceedWithoutSecuring.visibility == View.GONE
            ) {
                if (viewModel.checkIfPopupShow()) {
                    viewModel.proceedWithoutSecuring()
                }
            }
        }
        viewModel.cardSubmitButton.observe(viewLifecycleOwner, CardCVVSubmitObserver(this, 0))
        viewModel.proceedWithoutSecuring.observe(viewLifecycleOwner, CardCVVButtonObserver(this, 0))
        viewModel.isProceedLoading.observe(viewLifecycleOwner, CardCVVPopUpObserver(this, 1))
        viewModel.isProceedEnabled.observe(viewLifecycleOwner, CardCVVFlagObserver(this, 0))
        // The focus and keyboard calls run after the observers are attached, so the field is ready
        // for typing when the screen opens.
        binding.enterCvv?.requestFocus()
        view.showKeyboard()
    }

    private fun setupViews(reCacheModel: CardRecacheModel) {
        setupBanner(reCacheModel)
    }

    private fun setupBanner(reCacheModel: CardRecacheModel) {
        // With no banner data the elvis branch hides the banner; apply returns its non-null
        // receiver, so that branch runs only for null.
        val topBannerData = reCacheModel.zCard.cardCvvDetails?.topBannerData
        topBannerData?.apply {
            binding.banner.visibility = View.VISIBLE
            // The icon is set only when its code is present; the title text hides its view when
            // the text is null.
            iconData?.code?.let { code ->
                ViewUtils2.setIconData(
                    binding.bannerIcon,
                    IconTextConfig.create(IconData(code), R.color.sushi_blue_500)
                )
            }
            binding.bannerTv.setTextDataOrVanish(titleData?.text)
            // Rounded background with a size_8 corner radius in pixels, a border of
            // sushi_spacing_pico width, and colours parsed from the banner data.
            ViewUtils2.setRoundedBackground(
                binding.banner,
                bgColor.getParsedColor(),
                resources.getDimensionPixelSize(R.dimen.size_8).toFloat(), borderColor.getParsedColor(),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            )
        } ?: run { binding.banner.visibility = View.GONE }
    }

    private fun setupBottomButtonColor(proceedWoText: ButtonData) {
        // The enabled state is listed first and the negated attribute matches the disabled state.
        // The enabled colour is the data's colour, falling back to the theme accent; the disabled
        // colour is grey_400.
        val states = arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf(-android.R.attr.state_enabled))
        val colors = intArrayOf(
            proceedWoText.color?.getParsedColor() ?: ThemeUtils.getThemeColor(R.attr.colorAccent, requireContext()),
            resources.getColor(R.color.sushi_grey_400)
        )
        val colorStateList = ColorStateList(states, colors)
        binding.proceedWithoutSecuring.setTextColor(colorStateList)
        binding.proceedWithoutSecuringIcon.setTextColor(colorStateList)
    }

    /**
     * The entry is added only when the view model asks for consent, valued "1" for ticked and "0"
     * for unticked.
     */
    private fun checkIfConsentToBeAdded(consentHashMap: HashMap<String, String>) {
        if (viewModel.shouldSendConsent()) {
            consentHashMap.put("card_save_consent", if (binding.saveCardCheckbox.isChecked) "1" else "0")
        }
    }

    private fun changeCvvBoldTitle(cvvHelpTitle: String) {
        binding.whatIsCvv.visibility = View.VISIBLE
        // The popup value is read at tap time, so its latest content is shown; a null popup opens
        // a sheet with null fields.
        setUnderlineClickableText(cvvHelpTitle, binding.whatIsCvv, R.color.sushi_grey_600) {
            val popup = viewModel.cvvDetailsPopupLD.value
            TitleImageGenericBottomSheet.newInstance(
                TextTextImageGenericBottomSheetData(popup?.title, popup?.subtitle, popup?.image)
            ).show(childFragmentManager, "AlertBoxFragment")
        }
    }

    /**
     * Hides the keyboard before finishing. requireActivity throws if the fragment is no longer
     * attached.
     */
    private fun setResultAndFinish(resultCode: Int, intent: Intent? = null) {
        activity?.let { ActivityHelper.hideKeyboard(it) }
        requireActivity().setResult(resultCode, intent)
        requireActivity().finish()
    }

    private fun showToast(message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Consent is taken as given before proceeding.
     */
    override fun onPositiveClicked(dialog: Dialog?, data: AlertBoxData?) {
        viewModel.consentIsChecked.value = true
        viewModel.proceed()
    }

    /**
     * Consent is taken as refused, but the payment still proceeds.
     */
    override fun onNegativeClicked(dialog: Dialog?, data: AlertBoxData?) {
        viewModel.consentIsChecked.value = false
        viewModel.proceed()
    }

    /**
     * Dismissing the dialog calls neither callback, so proceed does not run and the screen stays
     * open.
     */
    override fun onDialogDismiss(data: AlertBoxData?) {
        // No Action Required
    }
}

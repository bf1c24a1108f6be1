/*
 * Shows a bottom sheet where the user types a one-time code. The sheet is built from an
 * OtpBottomSheetData that onCreate reads from the "init_model" Bundle entry. onViewCreated binds
 * the views and fills the title, subtitle and the OTP field's length and input type from that
 * data. It also styles the Submit and Resend OTP buttons and, when the data has a resend button,
 * starts the countdown timer held in OtpBottomSheetViewModel. onDismiss reports the dismiss action
 * for tracking and to a GenericFormCallback host, then cancels that timer.
 */
package com.zomato.android.zcommons.otpBottomSheet

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.library.zomato.jumbo2.Jumbo
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.bottomsheets.BottomSheetHelper
import com.zomato.android.zcommons.genericForm.GenericFormCallback
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.atom.ZOtpEditText
import okhttp3.Request

class BaseOTPBottomSheet : BaseBottomSheetProviderFragment(), ApiCallActionListener {

    private val viewModelLazy = lazy {
        ViewModelProvider(this).get(OtpBottomSheetViewModel::class.java)
    }

    val viewModel: OtpBottomSheetViewModel
        get() = viewModelLazy.value

    lateinit var crossButtonContainer: FrameLayout

    lateinit var dataContainer: LinearLayout

    lateinit var otpEditText: ZOtpEditText

    lateinit var titleTV: ZTextView

    lateinit var subtitleTV: ZTextView

    lateinit var resendOTPButton: ZButtonWithLoader

    lateinit var confirmButton: ZButtonWithLoader

    var sheetData: OtpBottomSheetData? = null

    /**
     * Seconds before a resend is offered. It stays null until otpSnippetData is read in
     * onViewCreated, so onDismiss then falls back to 30.
     */
    private var resendTimeSeconds: Int? = null

    var bottomButtonLabel: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved state is used only if it actually holds "init_model"; otherwise the fragment
        // arguments supply the data.
        val bundle = savedInstanceState?.takeIf { it.containsKey("init_model") } ?: arguments
        setStyle(0, R.style.EditTextBottomSheet)
        // A missing entry or a value of another type gives null, and then the title and subtitle
        // are hidden and no timer starts.
        sheetData = bundle?.getSerializable("init_model") as? OtpBottomSheetData?
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)
        (bottomSheetDialog as? BottomSheetDialog)?.let {
            val bottomSheetBehaviour = it.behavior
            bottomSheetBehaviour.skipCollapsed = true
            // State 3 is BottomSheetBehavior.STATE_EXPANDED. Together with skipCollapsed, the
            // sheet opens fully expanded and hides without first collapsing.
            bottomSheetBehaviour.state = 3
        }
        return bottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return View.inflate(context, R.layout.layout_otp_bottom_sheet, container)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The same dismissData is both tracked as a click and passed on as a click action when the
        // host activity implements GenericFormCallback.
        AtomicInitHolder.provider?.getTracker()?.trackClick(sheetData?.dismissData)
        (activity as? GenericFormCallback)?.onActionItemClick(sheetData?.dismissData?.clickAction)
        viewModel.timeoutMillis = ((resendTimeSeconds?.times(1000))?.toLong()) ?: 30L
        // The countdown is cancelled before super.onDismiss, so it does not keep ticking after the
        // sheet closes.
        viewModel.timer.value.cancel()
        super.onDismiss(dialog)
        // The keyboard is only hidden while the host activity is still alive
        val hostActivity = takeIf { isAdded }?.activity
        if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
            dialog.hideKeyboard()
        }
    }

    override fun onFailure(apiCallActionResponse: ApiCallActionResponse?, request: Request?) { }

    override fun onStarted() {}

    override fun onSuccess(apiCallActionResponse: ApiCallActionResponse?) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        crossButtonContainer = view.findViewById(R.id.crossButtonContainer)
        dataContainer = view.findViewById(R.id.dataContainer)
        otpEditText = view.findViewById(R.id.otp_edit_text)
        titleTV = view.findViewById(R.id.title)
        subtitleTV = view.findViewById(R.id.subtitle)
        resendOTPButton = view.findViewById(R.id.resendOTPButton)
        confirmButton = view.findViewById(R.id.confirmButton)

        AtomicInitHolder.provider?.getTracker()?.trackImpression(sheetData, null)

        otpEditText.addTextChangedListener(OtpTextWatcher(this))

        BottomSheetHelper.setup(dialog, dataContainer, crossButtonContainer, null, null, OtpSheetCallback(this))

        confirmButton.showLoader(false)

        resendOTPButton.showLoader(false)

        confirmButton.styleButton(confirmButton.isButtonEnabled, "solid", "large", "Submit")

        confirmButton.setProgressBartColor(ColorData("white", "500"))

        resendOTPButton.styleButton(resendOTPButton.isButtonEnabled, "text", "medium", "Resend OTP")

        resendOTPButton.setProgressBartColor(ColorData("theme", "500"))

        resendOTPButton.setOnClickListener {
            // Cancelling before starting makes a second tap restart the countdown from its full
            // timeout instead of overlapping runs.
            viewModel.timer.value.cancel()
            viewModel.timer.value.start()
        }

        confirmButton.setOnClickListener {
            val otp = otpEditText.text.toString()
        }

        viewModel.timerValue.observe(this, Observer {})

        sheetData?.title?.let {
            titleTV.setTextData(TextDataFactory.create(56, it, textColorRes = R.color.sushi_grey_900))
        } ?: run {
            titleTV.visibility = View.GONE
        }

        sheetData?.subtitle?.let {
            subtitleTV.setTextData(TextDataFactory.create(13, it, textColorRes = R.color.sushi_grey_700))
        } ?: run {
            subtitleTV.visibility = View.GONE
        }

        sheetData?.otpSnippetData?.let {

            // This default of 30 applies only when otpSnippetData exists. For example, a
            // resendTimer of 45 later becomes a timeoutMillis of 45000.
            resendTimeSeconds = it.resendTimer ?: 30
            otpEditText.setNumItems(it.otpLength ?: 6)
            // Only "numeric" gives a number keyboard; any other value, or none, gives plain text
            // input.
            otpEditText.inputType = it.inputType?.let {
                when (it) {
                    "numeric" -> InputType.TYPE_CLASS_NUMBER
                    else -> InputType.TYPE_CLASS_TEXT
                }
            } ?: InputType.TYPE_CLASS_TEXT

            it.resendButton?.let {
                bottomButtonLabel = it.subtext
                // The timeout must be set before the first access to viewModel.timer, because the
                // lazy timer reads timeoutMillis only once, when it is built.
                viewModel.timeoutMillis = ((resendTimeSeconds?.times(1000))?.toLong()) ?: 30L
                viewModel.timer.value.start()
            }
        }

        // The field takes focus first so that showSoftInput has a focused view to open the
        // keyboard for.
        otpEditText.requestFocus()
        (otpEditText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).
                showSoftInput(otpEditText, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Uses the fragment's context and its root view's window token. The cast throws when the
     * context is null, and that exception, like any other here, is only logged.
     */
    private fun DialogInterface.hideKeyboard() {
        try {
            val inputManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(this@BaseOTPBottomSheet.view?.rootView?.windowToken, 0)
        } catch (e: Exception) { Jumbo.logException(e) }
    }

    companion object {

        /**
         * Builds a fresh ButtonData on every call. The text falls back to "Submit", and the
         * background is theme 600 when enabled and grey 100 when disabled.
         */
        fun ZButtonWithLoader.styleButton(
            enabled: Boolean,
            type: String? = null,
            size: String? = null,
            btnText: String? = null,
        ) {
            ZButtonWithLoader.setButtonData(
                this,
                ButtonData().also {
                    it.size = size
                    it.type = type
                    it.text = btnText ?: "Submit"
                    it.color = enabled.beautify(type)
                    it.bgColor = if (enabled) ColorData("theme", "600") else ColorData("grey", "100")
                },
            )
        }

        /** [button] styled as [styleButton] styles it (the sheet's timer observer calls it so). */
        @JvmStatic
        @JvmName("styleButtonOf")
        fun styleButton(button: ZButtonWithLoader, enabled: Boolean, type: String?, size: String?, btnText: String?) =
            button.styleButton(enabled, type, size, btnText)

        /**
         * Picks the text colour: enabled and "solid" gives white 600, enabled with any other type
         * gives theme 600, and disabled gives grey 300 whatever the type.
         */
        fun Boolean.beautify(type: String?) = if (this) ColorData(
            if (type == "solid")
                "white"
            else
                "theme", "600") else ColorData("grey", "300")

    }

}

/*
 * Shows a bottom sheet that previews an escalation email built from the parcelable passed under
 * "escalate", with its recipients, CC list, description and reference id, and hands submission to
 * EscalateSendClickListener. The binding is created in onCreateView and used in onViewCreated,
 * which takes EscalationViewModel from the parent fragment so both share one instance. If the data
 * has a previous reference id, the reason group is hidden and submit starts enabled. Otherwise the
 * reason field gets focus and the keyboard, and a text watcher drives the button.
 */
package com.application.services.partner.support.screens.escalation

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.support.databinding.BottomsheetEscalationLetterBinding
import com.application.services.partner.support.model.responses.escalation.EscalationPocsData
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.GsonProvider
import com.application.services.partner.utils.StringUtils
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.bindText
import com.application.services.uikit.utils.setSafeOnClickListener

class EscalateEmailBodyBottomSheet : BaseBottomSheetFragment() {

    val source: String? by lazy { arguments?.getString("source") }
    /**
     * Bundle.getInt gives 0 when the key is absent, so this is null only when the fragment has no
     * arguments at all.
     */
    val level: Int? by lazy { arguments?.getInt("level") }
    private val escalateData: EscalationPocsData? by lazy {
        arguments?.getParcelable<EscalationPocsData>(
            "escalate"
        )
    }

    private var binding: BottomsheetEscalationLetterBinding? = null
    lateinit var viewModel: EscalationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = BottomsheetEscalationLetterBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to the parent fragment, so this sheet must be shown as a child
        // fragment, because requireParentFragment throws otherwise.
        viewModel =
            ViewModelProvider(requireParentFragment())[EscalationViewModel::class.java]
        // Without escalate data nothing is bound and no listeners are set, so neither the close
        // icon nor submit responds.
        binding?.let { binding ->
            escalateData?.let { data ->
                data.details?.toCc?.let {
                    binding.tvTo.bindText(
                        buildLabeledList(
                            StringUtils.toLabel(ResourceUtils2.mContext.resources.getString(R.string.to)),
                            it
                        )
                    )
                }
                data.details?.ccEmails?.let {
                    binding.tvCC.bindText(
                        buildLabeledList(
                            StringUtils.toLabel(ResourceUtils2.mContext.resources.getString(R.string.cc)),
                            it
                        )
                    )
                }
                binding.tvMessage.bindText(data.details?.description)
                // Closing dismisses the sheet first and then logs the cancellation with the source
                // argument and the stored resId.
                binding.ivClose.setSafeOnClickListener {
                    dismiss()
                    AnalyticsEvent2(
                        "se_ticket_cancelled", arrayOf(
                            source,
                            AppPreferences.resId
                        )
                    ).send()
                }
                val referenceId = data.details?.referenceId
                binding.tvTitle.text = referenceId
                val details = data.details
                val submitButton = binding.btnSubmit
                // A previous reference id hides escalationGroupL1 and shows that id instead, and
                // submit is enabled without waiting for typed input.
                if (details != null && details.previousReferenceId != null) {
                    binding.escalationGroupL1.visibility = View.GONE
                    binding.tvReferenceID.visibility = View.VISIBLE
                    binding.tvReferenceID.text = ResourceUtils2.mContext.resources.getString(
                        R.string.previous_reference_id,
                        details.previousReferenceId
                    )
                    submitButton.isEnabled = true
                } else {
                    binding.escalationGroupL1.visibility = View.VISIBLE
                    binding.tvReferenceID.visibility = View.GONE
                    binding.txtReason.requestFocus()
                    GsonProvider.showKeyboard(activity, binding.txtReason)
                }
                // The watcher is attached in both branches, so any later edit of txtReason
                // replaces the enabled state set above.
                binding.txtReason.addTextChangedListener(
                    ButtonEnablingTextWatcher(
                        binding
                    )
                )
                // The listener receives this fragment, the escalate data and the binding.
                submitButton.setOnClickListener(EscalateSendClickListener(this, data, binding))
            }
        }
    }


    override fun getContentHeight(contentView: View): Int {
        // The content's measured height is reported to the base sheet unchanged.
        return contentView.measuredHeight
    }

    companion object {

        /**
         * Builds "label: addresses" with only the addresses bold, so label "To" with ["a@x", null]
         * gives "To: a@x, ", bold from index 4 to 9. Nulls become empty entries joined by ", ",
         * and a null list returns an empty string with no label.
         */
        fun buildLabeledList(label: String?, emails: List<String?>?): CharSequence =
            if (emails != null) SpannableStringBuilder().apply {
                append(label)
                append(": ")
                val startIndex = length
                val csv = emails.joinToString { it.orEmpty() }
                append(csv)
                // Only the joined addresses after the label are bold
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            } else ""
    }
}

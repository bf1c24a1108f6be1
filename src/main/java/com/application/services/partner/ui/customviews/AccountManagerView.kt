/*
 * Shows a card with the account manager's name, number, email and escalation email, filled once at
 * construction from AppPreferences.restaurant?.amDetails. The init block inflates the layout,
 * binds its views, fills them and sets tap handlers. The number handler passes the shown text to
 * GsonProvider.handleText, and both email handlers open an email through UriUtils.sendEmail. Each
 * tap logs "account_manager_contact_tap" with the current source and pageTitle, so callers may set
 * these after construction.
 */
package com.application.services.partner.ui.customviews

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.databinding.MultiLayoutBinding
import com.application.services.partner.utils.GsonProvider
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.StringUtils
import com.application.services.partner.utils.UriUtils
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.applyText
import com.application.services.uikit.utils.setIconFont
import com.application.services.uikit.utils.setOnClick
import com.zomato.sushilib.atoms.textviews.SushiTextView
import androidx.viewbinding.ViewBindings

/**
 * The view adds its inflated card as its only child, so its own attributes style only the outer
 * LinearLayout.
 */
class AccountManagerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Set once in init, so the setters below use the built binding; the safe calls matter only if
     * the type is null.
     */
    private val binding: MultiLayoutBinding?

    var source: String? = null

    /**
     * Read at tap time, not at construction, so later changes show up in the analytics payloads.
     */
    var pageTitle: String? = null

    /**
     * emailSubject and emailBody are passed unchanged to every UriUtils.sendEmail call, and may
     * stay null.
     */
    var emailSubject: String? = null

    var emailBody: String? = null

    var shouldShowInfo: Boolean = true
    set(value) {
        // The visibility changes before the field is stored; the default true never runs this
        // setter, so until assigned the view keeps its layout visibility.
        binding?.secondaryView?.setVisibility(if (value) View.VISIBLE else View.GONE)
        field = value
    }

    /**
     * Like shouldShowInfo, the default false does not hide anything until the property is
     * assigned.
     */
    var shouldShowHeading: Boolean = false
    set(value) {
        (binding?.extraHolder as? View)?.setVisibility(if (value) View.VISIBLE else View.GONE)
        field = value
    }

    init {
        val layout: View = LayoutInflater.from(context).inflate(R.layout.layout_account_manager, this, false)
        addView(layout)
        // Each lookup throws NullPointerException with the resource name if the id is missing, so
        // layout errors fail here, not later at a tap.
        val accountManagerContainer = ViewBindings.findChildViewById<LinearLayout>(layout, R.id.accountManagerContainer)
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.accountManagerContainer))
        val accountManagerEmail = ViewBindings.findChildViewById<SushiTextView>(layout, R.id.accountManagerEmail)
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.accountManagerEmail))
        val accountManagerEscalationEmail = ViewBindings.findChildViewById<SushiTextView>(layout, R.id.accountManagerEscalationEmail)
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.accountManagerEscalationEmail))
        val accountManagerEscalationEmailTitle = ViewBindings.findChildViewById<SushiTextView>(layout, R.id.accountManagerEscalationEmailTitle)
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.accountManagerEscalationEmailTitle))
        val accountManagerInfo = ViewBindings.findChildViewById<SushiTextView>(layout, R.id.accountManagerInfo)
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.accountManagerInfo))
        val accountManagerName = ViewBindings.findChildViewById<SushiTextView>(layout, R.id.accountManagerName)
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.accountManagerName))
        val accountManagerNumber = ViewBindings.findChildViewById<SushiTextView>(layout, R.id.accountManagerNumber)
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.accountManagerNumber))
        val accountManagerTitle = ViewBindings.findChildViewById<SushiTextView>(layout, R.id.accountManagerTitle)
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.accountManagerTitle))
        binding = MultiLayoutBinding(layout as LinearLayout, accountManagerContainer, accountManagerEmail,
            accountManagerEscalationEmail, accountManagerEscalationEmailTitle, accountManagerInfo, accountManagerName,
            accountManagerNumber, accountManagerTitle)
        // With no restaurant or no amDetails the let block is skipped and the views keep their
        // layout text and visibility.
        val data = AppPreferences.restaurant?.amDetails
        data?.let {
            // Case-sensitive match; an id of exactly "0" selects the number-only variant, where
            // the container is hidden and the info text is shown.
            val isPhoneNumber = data.id.equals("0", false)
            accountManagerContainer.setVisibility(if (!isPhoneNumber) View.VISIBLE else View.GONE)
            accountManagerTitle.setVisibility(View.GONE)
            accountManagerName.applyText(data.name)
            accountManagerNumber.applyText(data.phoneNumber.underlineText())
            accountManagerEmail.applyText(data.email.underlineText())
            // In the "0" variant the escalation field repeats the manager's own email; otherwise
            // it shows escalationEmail.
            val emailText = if (isPhoneNumber) data.email else data.escalationEmail
            accountManagerEscalationEmailTitle.setVisibility(if (!emailText.isNullOrBlank()) View.VISIBLE else View.GONE)
            accountManagerEscalationEmail.applyText(emailText.underlineText())
            accountManagerInfo.setVisibility(if (isPhoneNumber) View.VISIBLE else View.GONE)
        }
        // Recomputed outside let for the click handler; when data is null, data?.id is null and
        // the String?.equals extension returns false, so the manager's address is added.
        val isPhoneNumber = data?.id.equals("0", false)
        accountManagerNumber.setOnClick {
            GsonProvider.handleText(context, accountManagerNumber.text.toString())
            AnalyticsEvent2("account_manager_contact_tap",
                arrayOf(
                    "account_manager_card",
                    AppPreferences.resId,
                    AppPreferences.userId,
                    "number",
                    source,
                    pageTitle
                )).track()
        }

        // The envelope icon uses the tertiary text colour at the medium spacing size, the same as
        // the escalation field below.
        accountManagerEmail.setIconFont(ResourceUtils2.getString(R.string.iconfont_envelope),
            color = ResourceUtils2.getColor(R.color.textColorTertiary), size = ResourceUtils2.getDimensionSize(R.dimen.spacing_medium))
        // The handler reads the shown text at tap time; the manager email is the main address, and
        // the escalation text and the fixed support address go in the extra array.
        accountManagerEmail.setOnClick {
            UriUtils.sendEmail(context, accountManagerEmail.text.toString(), emailSubject,
                arrayOf(accountManagerEscalationEmail.text.toString(), "support@mail.example"), emailBody)
            AnalyticsEvent2("account_manager_contact_tap",
                arrayOf(
                    "account_manager_card",
                    AppPreferences.resId,
                    AppPreferences.userId,
                    "email",
                    source,
                    pageTitle
                )).track()

        }

        accountManagerEscalationEmail.setIconFont(ResourceUtils2.getString(R.string.iconfont_envelope),
            color = ResourceUtils2.getColor(R.color.textColorTertiary), size = ResourceUtils2.getDimensionSize(R.dimen.spacing_medium))
        // The shown escalation text is the main address here, the reverse of the handler above.
        accountManagerEscalationEmail.setOnClick {
            val email = accountManagerEscalationEmail.text.toString()
            // Support is always copied; the account manager's address only when the card shows one
            val recipients = ArrayList<String>()
            // isPhoneNumber is fixed at construction, so this choice does not track later changes
            // to the preferences.
            if (!isPhoneNumber) {
                val managerEmail = accountManagerEmail.text.toString()
                recipients.add(managerEmail)
            }
            recipients.add("support@mail.example")
            UriUtils.sendEmail(context, email, emailSubject, recipients.toTypedArray(), emailBody)
            AnalyticsEvent2("account_manager_contact_tap",
                arrayOf(
                    "account_manager_card",
                    AppPreferences.resId,
                    AppPreferences.userId,
                    "escalation_email",
                    source,
                    pageTitle
                )).track()
        }
    }

    companion object {
        /**
         * The receiver's text is passed through StringUtils.nullToEmpty, then one UnderlineSpan
         * covers all of it; for "abc", start is 0 and the span covers 0 to 3.
         */
        fun String?.underlineText(): SpannableStringBuilder {
            val builder = SpannableStringBuilder()
            val span = UnderlineSpan()
            val start = builder.length
            builder.append(StringUtils.nullToEmpty(this))
            // SPAN_INCLUSIVE_EXCLUSIVE extends the underline to text inserted at the start but not
            // to text appended at the end.
            builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            return builder
        }
    }
}

package com.application.services.partner.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.application.services.partner.ui.fragments.WebViewSupportFragment
import com.application.services.partner.utils.dynamicfeatures.FeatureInstallManager
import com.application.services.partner.utils.dynamicfeatures.getFeatureNavigator
import com.google.gson.Gson

/**
 * The app's shared Gson. Callers may set gson themselves; getGson makes one when none is set.
 */
object GsonProvider {

    @JvmField
    var gson: Gson? = null

    @JvmStatic
    fun getGson(): Gson {
        if (gson == null) {
            gson = Gson()
        }
        return gson!!
    }

    @JvmStatic
    fun getInstance(): GsonProvider = this

    /** The date and time form the app's requests send ("yyyy-MM-dd HH:mm:ss"). */
    @JvmField
    val dateFormat = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US)

    /** [json] read as a [type]; null for no text or text that isn't one. */
    fun <T> fromJson(type: Class<T>, json: String?): T? = runCatching { getGson().fromJson(json, type) }.getOrNull()

    /** The screen waiting for an OTP by SMS; [SMSBroadCastReceiver] hands it the code. */
    @JvmStatic
    var otpListener: OtpAutoFillCallback? = null
        private set

    /** Sets (or, with null, clears) the screen that takes the next OTP read from an SMS. */
    @JvmStatic
    fun setOtpListener(activity: Activity?, listener: OtpAutoFillCallback?) {
        otpListener = listener
    }

    /** Text a page hands the app: it goes to the clipboard, and the merchant is told. */
    @JvmStatic
    fun handleText(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? android.content.ClipboardManager ?: return
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("text", text))
        android.widget.Toast.makeText(context, com.application.services.partner.R.string.copied_to_clipboard, android.widget.Toast.LENGTH_SHORT).show()
    }

    /** Hides the soft keyboard from [view], or from the activity's focused view when no view is given. */
    @JvmStatic
    fun hideKeyboard(activity: Activity?, view: View?) {
        val target = view ?: activity?.currentFocus ?: activity?.window?.decorView ?: return
        val imm = target.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(target.windowToken, 0)
    }

    /** Focuses [view] and opens the soft keyboard on it. */
    @JvmStatic
    fun showKeyboard(activity: Activity?, view: View?) {
        val target = view ?: activity?.currentFocus ?: return
        target.requestFocus()
        val imm = target.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Opens the dialer with [phone] filled in. */
    @JvmStatic
    fun dialNumber(context: Context, phone: String?) {
        val dial = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.orEmpty()))
        if (dial.resolveActivity(context.packageManager) != null) {
            context.startActivity(dial)
        }
    }

    /** Opens a mail app with a new mail to [email], its [subject] and [body] filled in. */
    @JvmStatic
    fun sendEmail(context: Context, email: String, subject: String?, body: String?) {
        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Uri.encode(email)))
            .putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, body)
        if (mail.resolveActivity(context.packageManager) != null) {
            context.startActivity(mail)
        }
    }

    /** The support screen of the support module once it is installed; null until then. */
    @JvmStatic
    fun getSupportFragment(featureManager: FeatureInstallManager?): Fragment? =
        getFeatureNavigator(featureManager, "zmfeaturesupport")?.createFragment("SupportFragment", null)

    /**
     * Shows the home in the mode whose flag the caller has just stored (orders or owner hub): a new
     * home starts, on the link when one is given, and this one closes. Not a recreate: the home drops
     * its restored pages on a restart, which its pager's restored state still names.
     */
    fun switchMode(context: Context, activity: Activity?, fragment: Fragment, uri: Uri?) {
        val home = activity ?: return
        home.startActivity(Intent(context, home.javaClass).setData(uri))
        home.finish()
    }

    /**
     * Opens [url] as a web page titled [title] in [containerId] of [fragmentManager], on the back
     * stack (the profile sheet's terms, privacy and conduct links). A blank url opens nothing.
     */
    fun handleDeepLink(url: String, fragmentManager: FragmentManager, containerId: Int, title: String) {
        if (url.isBlank()) return
        val page = WebViewSupportFragment().apply {
            arguments = bundleOf("webViewUrl" to url, "page_title" to title, "show_header" to true)
        }
        fragmentManager.beginTransaction().add(containerId, page).addToBackStack(null).commitAllowingStateLoss()
    }
}

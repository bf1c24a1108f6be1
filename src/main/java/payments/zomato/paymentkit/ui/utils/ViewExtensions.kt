package payments.zomato.paymentkit.ui.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.WindowCompat

/** Sets the view's layout height (pixels or a LayoutParams constant) and lays it out again. */
fun View.setLayoutHeight(height: Int) {
    layoutParams?.let {
        it.height = height
        layoutParams = it
    }
}

/** Dark status bar icons over the activity's (light) status bar colour. */
fun addLightStatusBar(activity: Activity) {
    WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = true
}

/** The colour a server colour string ("#RRGGBB", "#AARRGGBB") names; transparent when it names none. */
fun String?.getParsedColor(): Int =
    this?.trim()?.takeIf { it.isNotEmpty() }?.let {
        try {
            Color.parseColor(if (it.startsWith("#")) it else "#$it")
        } catch (e: IllegalArgumentException) {
            null
        }
    } ?: Color.TRANSPARENT

/** Shows server HTML in the text view. */
fun setTextAsHtml(textView: TextView, html: String) {
    textView.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

/** Shows the text underlined in the colour resource; tapping it runs onClick. */
fun setUnderlineClickableText(text: String, textView: TextView, colorRes: Int, onClick: () -> Unit) {
    val color = ContextCompat.getColor(textView.context, colorRes)
    val spannable = SpannableString(text)
    spannable.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = onClick()

        override fun updateDrawState(ds: android.text.TextPaint) {
            super.updateDrawState(ds)
            ds.color = color
            ds.isUnderlineText = true
        }
    }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    textView.text = spannable
    textView.movementMethod = LinkMovementMethod.getInstance()
}

/** Opens the soft keyboard for the view. */
fun View?.showKeyboard() {
    this ?: return
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

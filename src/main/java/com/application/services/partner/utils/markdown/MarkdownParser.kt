package com.application.services.partner.utils.markdown

import android.content.DialogInterface
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.ui.snippet.model.MxAlertData
import com.application.services.uikit.utils.ResourceUtils2
import io.noties.markwon.Markwon
import java.lang.ref.WeakReference

/**
 * Turns the markdown the server sends in texts (bold, italics, links) into styled text, through
 * Markwon. A missing text gives an empty one.
 */
class MarkdownParser {
    private val markwon: Markwon by lazy { Markwon.create(ResourceUtils2.mContext) }

    /** The screen showing this parser's text; held weakly so the parser never keeps it alive. */
    var host: WeakReference<out Any>? = null

    fun parse(text: String?, version: Int? = 1): CharSequence =
        if (text.isNullOrEmpty()) "" else markwon.toMarkdown(text)

    fun render(text: String?): CharSequence = parse(text)

    /**
     * Shows [data] over [activity]: its title, its message as markdown and a button per option (at most
     * three). An option with a deep link opens it through [linkHandler] and tells [showDeeplink] its label
     * and link; any other tells [setOnClickOption] its label and value. [onDismiss] runs when it closes.
     */
    fun showDialog(
        activity: AppCompatActivity?,
        linkHandler: DeepLinkHandler?,
        data: MxAlertData?,
        onDismiss: (() -> Unit)?,
        showDeeplink: (String, String) -> Unit,
        setOnClickOption: (String, String) -> Unit,
    ) {
        if (activity == null || data == null) return
        val builder = AlertDialog.Builder(activity).setTitle(data.title).setMessage(parse(data.message))
        data.options.orEmpty().take(3).forEachIndexed { index, option ->
            val label = option.label.orEmpty()
            val listener = DialogInterface.OnClickListener { _, _ ->
                val link = option.deeplink
                if (link.isNullOrBlank()) setOnClickOption(label, option.value.orEmpty())
                else {
                    linkHandler?.routeDeepLink(Uri.parse(link), null)
                    showDeeplink(label, link)
                }
            }
            when (index) {
                0 -> builder.setPositiveButton(label, listener)
                1 -> builder.setNegativeButton(label, listener)
                else -> builder.setNeutralButton(label, listener)
            }
        }
        builder.setOnDismissListener { onDismiss?.invoke() }.show()
    }
}

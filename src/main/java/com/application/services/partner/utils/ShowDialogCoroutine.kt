/*
 * Shows an alert dialog from alertData on the main thread through MarkdownParser. A non-null value
 * that is not MxAlertData throws on the cast. The deeplink callback passes only its second
 * argument to onValueSelected. Any option click ignores its label and value and reports a
 * dismissal. An activity that is not a DeepLinkHandler gives a null link handler.
 */
package com.application.services.partner.utils

import androidx.appcompat.app.AppCompatActivity
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.ui.snippet.model.MxAlertData
import com.application.services.partner.utils.ClickActionHandler.ClickActionCallbacks
import com.application.services.partner.utils.markdown.MarkdownParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A coroutine responsible for showing a dialog asynchronously
 * based on the provided [MxAlertData].
 */
class ShowDialogCoroutine(
    private val alertData: Any?,
    private val activity: AppCompatActivity?,
    private val callback: ClickActionCallbacks?,
) {
    suspend fun run() {
        val mxAlertData = alertData as MxAlertData?

        val parser = MarkdownParser()
        val markdownLinkHandler = (activity as? DeepLinkHandler)
        val showDeeplink: (String, String) -> Unit = { deeplinkAction, deeplink ->
            callback?.onValueSelected(deeplink)
        }
        val setOnClickOption: (String, String) -> Unit = { label, value ->
            callback?.onDismissed()
        }

        withContext(Dispatchers.Main) {
            parser.showDialog(
                activity,
                markdownLinkHandler,
                mxAlertData,
                null,
                showDeeplink = showDeeplink,
                setOnClickOption = setOnClickOption,
            )
        }
    }
}

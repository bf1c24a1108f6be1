package com.elsavo.app.v2.notification.utilities

import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.google.gson.JsonElement

/** The module's server popups: read from an answer and opened through [RedirectionController] as their type names. */
object PopupUtils {

    /** A popup: the kind of popup ([type], a redirection type) and what it shows ([data], JSON). */
    class PopupData(val type: String?, val data: String?)

    /** The popup an answer's `{"Type": …, "Data": …}` block names; null when it names none. */
    @JvmStatic
    fun toPopupData(json: JsonElement?): PopupData? {
        val obj = json?.takeIf { it.isJsonObject }?.asJsonObject ?: return null
        val type = obj.get("Type")?.takeIf { it.isJsonPrimitive }?.asString ?: return null
        return PopupData(type, obj.get("Data")?.let { JsonUtils.toJson(it) })
    }

    /** Opens [popupData] from [host]; [callbacks] hear whether it opened. */
    @JvmStatic
    fun showPopup(popupData: PopupData?, host: Any?, callbacks: RedirectionController.RedirectionCallbacks?) {
        popupData ?: return
        RedirectionController.redirect(
            host, RedirectionController.RedirectionRequest(popupData.type, popupData.data, arrayOf(), null, callbacks)
        )
    }
}

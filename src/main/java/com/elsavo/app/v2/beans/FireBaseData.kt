package com.elsavo.app.v2.beans

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A supplies push message (or a chat link's data) as the module hands it on: its title, link, image and button (as
 * JSON) and tag, and a push's id, action type, action data, tracking and outlet (the last three as JSON); the module's
 * tabs page gets it as its "data" argument.
 */
@Parcelize
data class FireBaseData(
    val title: String? = null,
    val url: String? = null,
    val imageUrl: String? = null,
    val buttonText: String? = null,
    val tag: String? = null,
    val notificationId: String? = null,
    val actionType: String? = null,
    val actionData: String? = null,
    val trackingParams: String? = null,
    val outletData: String? = null,
) : Parcelable

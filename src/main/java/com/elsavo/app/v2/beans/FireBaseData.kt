package com.elsavo.app.v2.beans

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A supplies push message (or a chat link's data) as the module hands it on: its title, link, image and button (as
 * JSON) and tag; the module's tabs page gets it as its "data" argument.
 */
@Parcelize
data class FireBaseData(
    val title: String? = null,
    val url: String? = null,
    val imageUrl: String? = null,
    val buttonText: String? = null,
    val tag: String? = null,
) : Parcelable

package com.zomato.android.zmediakit.photos.photos.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.application.services.partner.R

/**
 * The picker's note shown while only some of the device's media may be read: its text and the handler of its
 * "manage" tap ([listener]), which asks for more media or leads to the settings.
 */
class ManageAccessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** Who handles the note's tap. */
    interface Listener

    var listener: Listener? = null

    init {
        addView(TextView(context).apply { setText(R.string.commons_kit_manage_storage_access) })
    }
}

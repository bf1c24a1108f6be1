package com.application.services.partner.databinding

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** Views of notification_bell_icon: the bell, its red count badge and the pulse behind it. */
class WobblingBellBinding(
    private val rootView: ConstraintLayout,
    val ivNotificationCentre: ImageView,
    val ivNotificationRedCircle: ImageView,
    val ivPulsingImage: ImageView,
    val tvNotificationCount: SushiTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}

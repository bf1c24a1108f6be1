/*
 * Holds the offline page's views as constructor fields with a LinearLayout root. There is no bind
 * or inflate here, so whoever constructs it passes the root and ten views positionally. Title and
 * subtitle share SushiTextView, so swapping them compiles but puts each text in the other's place.
 */
package com.application.services.partner.support.databinding

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.support.ui.customviews.HelpfulWidget
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.uikit.customviews.LineSeparator
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** The views of fragment_res_offline (why the outlet is offline), as ResOfflineFragment looks them up. */
class ResOfflineBinding(
    private val rootView: LinearLayout,
    val resOfflineActionButton: SushiButton,
    val resOfflineActionSeparator: LineSeparator,
    val resOfflineBannerImage: ImageView,
    val resOfflineContainer: FrameLayout,
    val resOfflineHelpfulWidget: HelpfulWidget,
    val resOfflineNCV: NoContentView,
    val resOfflineProgressBar: ProgressBar,
    val resOfflineRV: RecyclerView,
    val resOfflineSubtitle: SushiTextView,
    val resOfflineTitle: SushiTextView,
) : ViewBinding {
    /**
     * Returns the LinearLayout type, so callers need no cast.
     */
    override fun getRoot(): LinearLayout = rootView
}

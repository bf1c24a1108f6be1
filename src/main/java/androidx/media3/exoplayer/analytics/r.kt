package androidx.media3.exoplayer.analytics

import android.graphics.Color
import androidx.palette.graphics.Palette
import com.google.firebase.inappmessaging.internal.ImpressionStorageClient
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList
import io.reactivex.CompletableSource
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ImageTextType70View
import com.zomato.ui.lib.utils.setDefaultGradientBackground

/**
 * A merged listener group: only the cases its written callers build are here.
 * 26: the card's loaded image gave no gradient colours, so its bottom gradient fades from the
 * image's dark muted colour (else its dominant one, else black) at the bottom to clear at the top.
 * 19: in-app messaging's own clean-up of stored impressions (MultiTypeCallback case 2 builds it).
 */
class r(private val id: Int, private val first: Any, private val second: Any) : Palette.PaletteAsyncListener,
    io.reactivex.functions.Function<Any, CompletableSource> {
    override fun onGenerated(palette: Palette?) {
        when (id) {
            26 -> {
                val view = second as ImageTextType70View
                val fallback = palette?.getDominantColor(Color.BLACK) ?: Color.BLACK
                val color = palette?.getDarkMutedColor(fallback) ?: fallback
                setDefaultGradientBackground(view.bottomGradientView, intArrayOf(color, Color.TRANSPARENT))
            }
        }
    }

    /** 19: the stored impressions less the campaigns in the set. */
    @Suppress("UNCHECKED_CAST")
    override fun apply(stored: Any): CompletableSource =
        (first as ImpressionStorageClient).clearStoredImpressions(second as Set<String>, stored as CampaignImpressionList)
}

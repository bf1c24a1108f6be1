package androidx.media3.exoplayer.analytics

import android.content.Context
import android.graphics.Color
import androidx.palette.graphics.Palette
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ImageTextType70View
import com.zomato.ui.lib.utils.setDefaultGradientBackground

/**
 * A merged palette listener (part M's kind): only the case image-text v2 type 70 sets is written.
 * 26: the card's loaded image gave no gradient colours, so its bottom gradient fades from the
 * image's dark muted colour (else its dominant one, else black) at the bottom to clear at the top.
 */
class r(private val id: Int, private val context: Context, private val target: Any) : Palette.PaletteAsyncListener {
    override fun onGenerated(palette: Palette?) {
        when (id) {
            26 -> {
                val view = target as ImageTextType70View
                val fallback = palette?.getDominantColor(Color.BLACK) ?: Color.BLACK
                val color = palette?.getDarkMutedColor(fallback) ?: fallback
                setDefaultGradientBackground(view.bottomGradientView, intArrayOf(color, Color.TRANSPARENT))
            }
        }
    }
}

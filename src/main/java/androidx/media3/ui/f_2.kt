package androidx.media3.ui

import androidx.activity.OnBackPressedCallback
import com.application.services.partner.utils.photoshoot.ui.fragment.PhotoPreviewFragment

/**
 * A merged back-press callback (under a shrunk name): [id] picks what runs against [target]. Its one caller
 * passes 16 (PhotoPreviewFragment): back asks before the photo is discarded, as the screen's own back does.
 */
class f_2(private val target: Any, private val id: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (id) {
            16 -> (target as PhotoPreviewFragment).onBackPressed()
        }
    }
}

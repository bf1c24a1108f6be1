package androidx.camera.camera2.internal

import com.application.services.partner.databinding.BottomSheetGenericBinding
import com.application.services.partner.ui.fragments.GenericBottomSheetFragment

/**
 * A merged runnable (under a shrunk name) that a layout pass posts: only the case its one
 * caller posts is written. 28: the server sheet peeks again at its content, once its list has been
 * laid out.
 */
class e_2(private val id: Int, private val target: Any, private val arg: Any) : Runnable {
    override fun run() {
        when (id) {
            28 -> (target as GenericBottomSheetFragment).peekAt((arg as BottomSheetGenericBinding).root)
        }
    }
}

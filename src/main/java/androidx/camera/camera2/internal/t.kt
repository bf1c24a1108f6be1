package androidx.camera.camera2.internal

import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.utils.dynamicfeatures.FeaturePlaceholderFragment
import com.application.services.partner.utils.dynamicfeatures.PlaceholderStateLambda

/**
 * A merged observer (shrunk name; part M's kind): [id] picks what runs against [target]. Only the
 * cases whose callers compile are written. 15: the module placeholder's network state; a lost
 * network while no module page is shown puts up the no-network state, whose button asks again.
 */
class t(private val target: Any, private val id: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (id) {
            15 -> {
                val fragment = target as FeaturePlaceholderFragment
                if (value == false && fragment.childFragment == null) {
                    fragment.binding?.titleText?.visibility = View.GONE
                    (fragment.binding?.headerLayout as? NoContentView)
                        ?.setState(1, listener = PlaceholderStateLambda(fragment))
                }
            }
        }
    }
}

@file:JvmName("a_2")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.customview.poolingcontainer

import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import com.application.services.partner.R

// Notifies the listeners of this view and all of its descendants, last registered first
fun View.a() {
    // allViews covers this view itself as well as every descendant.
    for (view in allViews) {
        var holder = view.getTag(R.id.pooling_container_listener_holder_tag) as PoolingContainerListenerHolder?
        if (holder == null) {
            holder = PoolingContainerListenerHolder()
            view.setTag(R.id.pooling_container_listener_holder_tag, holder)
        }
        // The holder walks its listeners backwards, so a listener that removes itself during its
        // call doesn't shift the ones still to be notified.
        holder.onRelease()
    }
}

// Notifies the listeners of the direct children, last registered first
fun ViewGroup.b() {
    var index = 0
    // childCount is read on every pass, so the loop bound follows changes to the child list.
    while (index < childCount) {
        // A null child is treated as an out-of-range index.
        val child = getChildAt(index++) ?: throw IndexOutOfBoundsException()
        var holder = child.getTag(R.id.pooling_container_listener_holder_tag) as PoolingContainerListenerHolder?
        if (holder == null) {
            holder = PoolingContainerListenerHolder()
            child.setTag(R.id.pooling_container_listener_holder_tag, holder)
        }
        holder.onRelease()
    }
}

package com.application.services.partner.utils

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.data.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.application.services.partner.epicentre.ui.fragments.collectWithLifecycle as collectInOwnerScope

/** The text, or "" for none. */
fun String?.emptyIfNull(): String = this ?: ""

/** The bundle's entries as text (see [UriUtils.bundleToMap]). */
fun Bundle.toStringMap(): Map<String, String> = UriUtils.bundleToMap(this)

/** The text stored for [key], or [default] when the map holds none. */
fun Map<String, String>.stringOrDefault(key: String, default: CharSequence?): CharSequence? = this[key] ?: default

/** Whether the request is still running. */
fun Resource<*>?.isLoading(): Boolean = UriUtils.isLoading(this)

/** Collects the flow in [owner]'s scope while it is at least [minActiveState]. */
fun <T> Flow<T>.collectWithLifecycle(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    action: FlowCollector<T>
) = collectInOwnerScope(owner, minActiveState, action)

/** Shows the list from its first row. */
fun RecyclerView.scrollToTop() = scrollToPosition(0)

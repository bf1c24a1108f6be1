package lorvabex.pages.analytics

import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.zmfeaturestats.R
import kotlinx.coroutines.CoroutineScope

/** Scrolls the analytics page's list to [position] (the row the page asked to show). */
class ScrollPositionCoroutine(
    private val fragment: AnalyticsFragment,
    private val position: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.view?.findViewById<RecyclerView>(R.id.rv_analytics)?.scrollToPosition(position)
    }
}

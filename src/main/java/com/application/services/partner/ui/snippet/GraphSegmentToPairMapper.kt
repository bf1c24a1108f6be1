/*
 * Turns a graph segment into a (value, color) pair, with 0f for a missing value and 0 for a
 * missing color.
 */
package com.application.services.partner.ui.snippet

import com.application.services.partner.ui.snippet.model.GraphSegmentData
import kotlin.Pair

internal val GraphSegmentToPairMapper = { segmentData: GraphSegmentData ->
    Pair(
        segmentData.value?.toFloat() ?: 0.0f,
        segmentData.color?.resolveColor() ?: 0
    )
}

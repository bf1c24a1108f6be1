/*
 * Accepts a segment only when its value is present and above zero and it has a color.
 */
package com.application.services.partner.ui.snippet

import com.application.services.partner.ui.snippet.model.GraphSegmentData

internal val GraphSegmentValidator = { segment: GraphSegmentData ->
    segment.value != null && segment.value!! > 0 && segment.color != null
}

package com.application.services.uikit.utils.recyclerview.helper

import android.content.Context

/** A one-dp divider under (or beside) each item whose position [shouldDrawDivider] accepts. */
class ConditionalDividerDecoration(
    context: Context,
    orientation: Int,
    shouldDrawDivider: (Int) -> Boolean,
) : ListDividerItemDecoration(
    context,
    maxOf(1, context.resources.displayMetrics.density.toInt()),
    orientation,
    { position -> !shouldDrawDivider(position) },
)

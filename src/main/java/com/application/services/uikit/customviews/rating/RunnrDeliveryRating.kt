package com.application.services.uikit.customviews.rating

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

/** The star bar a rider's delivery is rated with (the rider rating row's `rbRider`). */
class RunnrDeliveryRating @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatRatingBar(context, attrs)

package com.application.services.uikit.utils

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView

/** A count badge: shows [count], or hides the view when there is none. */
fun TextView.setItemCountText(count: String?) {
    text = count
    visibility = if (count.isNullOrEmpty()) View.GONE else View.VISIBLE
}

/** The text led by [icon] (drawn at its own bounds) and a space. */
fun CharSequence.withIconSpan(icon: Drawable): CharSequence =
    SpannableStringBuilder("  ").append(this).apply {
        setSpan(ImageSpan(icon, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

package com.application.services.uikit.utils

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

/**
 * `EditText` character [InputFilter] that allows a defined regex to limit what characters are
 * allowed in the custom text box.
 */
class RegexInputFilter(pattern: Pattern?) : InputFilter {
    constructor(pattern: String) : this(pattern = Pattern.compile(pattern)) {}

    companion object { val TAG = RegexInputFilter::class.java.simpleName }

    private val pattern: Pattern? = pattern

    init {
        // A null pattern fails construction, so pattern is never null afterwards.
        pattern ?: throw IllegalArgumentException("${TAG} requires a regex.")
    }

    /**
     * Matches only the inserted chunk, not the resulting text; returning empty drops it, null
     * keeps it unchanged.
     */
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // Rejects the source text when it does not match the pattern.
        pattern?.matcher(source)?.let { matcher -> if (!matcher.matches()) return "" } ?: return null
        return null
    }
}

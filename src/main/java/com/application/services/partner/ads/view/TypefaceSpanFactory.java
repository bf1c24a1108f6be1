/*
 * Wraps the TypefaceSpan constructor that takes a Typeface, returning a new span on each call.
 */
package com.application.services.partner.ads.view;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

public final class TypefaceSpanFactory {
    public static TypefaceSpan createTypefaceSpan(Typeface family) {
        return new TypefaceSpan(family);
    }
}

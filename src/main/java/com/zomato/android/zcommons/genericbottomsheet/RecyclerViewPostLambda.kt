/*
 * Callback taking a RecyclerView that posts the Runnable from m(sheet, 27) to that view's queue,
 * so it runs on a later message-loop turn rather than immediately.
 */
package com.zomato.android.zcommons.genericbottomsheet

import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.source.hls.m
import kotlin.jvm.internal.Lambda

class RecyclerViewPostLambda(private val sheet: BaseGenericBottomSheet): Lambda<Unit>(1), (RecyclerView) -> Unit {
    override fun invoke(it: RecyclerView) {
        it.post(m(sheet, 27))
    }
}

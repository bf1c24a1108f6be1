/*
 * Given the sheet's RecyclerView, posts a DispatchRunnable for the sheet to that view's queue, so
 * it runs later rather than inside this call.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.decorator.DispatchRunnable
import kotlin.jvm.internal.Lambda

class RecyclerViewReadyListener(
    private val sheet: GenericFormBottomSheet
) : Lambda<Unit>(1), (RecyclerView) -> Unit {
    override fun invoke(rv: RecyclerView) {
        rv.post(DispatchRunnable(sheet, 22))
    }
}

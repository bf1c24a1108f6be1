/*
 * Contract for adding and removing observers held only through a WeakReference, each call paired
 * with a lambda that forwards values to an InstructionsV4View.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces

import com.zomato.ui.lib.organisms.snippets.instructions.v4.PillTextLambda
import com.zomato.ui.lib.organisms.snippets.instructions.v4.ProgressLambda

import java.lang.ref.WeakReference

interface InstructionsObserverRegistry {
    fun addObserver(observer: WeakReference<*>, progressLambda: ProgressLambda)
    fun removeObserver(observer: WeakReference<*>, pillTextLambda: PillTextLambda)
}

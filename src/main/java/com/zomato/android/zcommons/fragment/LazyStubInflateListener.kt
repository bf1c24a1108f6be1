/*
 * Connects ViewStub inflation to LazyStubFragment. It records the inflated view and its binding on
 * the fragment, then calls onStubInflated with the saved state captured at view creation, then
 * onStubInvalidated. The binding is set before either callback, so both can use it.
 */
package com.zomato.android.zcommons.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import androidx.viewbinding.ViewBinding
import com.zomato.android.zcommons.init.AppCommunicator

class LazyStubInflateListener<B : ViewBinding, T : LazyStubFragment<B>>(
    private val fragment: T,
    private val savedState: Bundle?) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub?, inflated: View?) {
        fragment.stubView = inflated
        fragment.binding = fragment.createBinding(inflated!!)
        fragment.onStubInflated(inflated, savedState)
        AppCommunicator.communicator.log(fragment::class.java.simpleName)
        fragment.onStubInvalidated()
    }
}

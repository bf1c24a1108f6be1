/*
 * Base class for fragments whose content layout is inflated late, through a ViewStub inside a
 * shared frame layout. onCreateView inflates the frame, points the stub at getLayoutResId and
 * registers an inflate listener. The stub is inflated in onResume, which fires onViewStubInflated
 * with the savedInstanceState captured at view creation. Subclasses supply only the layout id and
 * the inflated-view setup.
 */
package com.application.services.partner.ui.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.ViewStub.OnInflateListener
import androidx.annotation.LayoutRes
import androidx.databinding.ViewStubProxy
import com.application.services.partner.databinding.FrameBaseBinding
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.google.android.play.core.splitcompat.SplitCompat

abstract class LazyStubFragment : BaseFragment(), DeepLinkHandler {

    private var binding: ViewStubProxy? = null

    @LayoutRes
    abstract fun getLayoutResId(): Int

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Running SplitCompat.install before inflation lets this fragment use code and resources
        // from split modules installed on demand.
        SplitCompat.install(requireContext())
        val mBinding: FrameBaseBinding = FrameBaseBinding.inflate(inflater)
        binding = mBinding.contentBinding
        binding?.viewStub?.layoutResource = getLayoutResId()

        binding?.setOnInflateListener(object : OnInflateListener {
            override fun onInflate(stub: ViewStub?, inflated: View) {
                // The listener captures the savedInstanceState passed to this particular
                // onCreateView call.
                onViewStubInflated(inflated, savedInstanceState)
            }
        })

        return mBinding.root
    }

    abstract fun onViewStubInflated(inflated: View, savedInstanceState: Bundle?)

    final override fun isLoginRequired(): Boolean = false

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        // ViewStubProxy sets root once the stub has inflated, so later resumes skip inflation and
        // onViewStubInflated runs once per view.
        if (binding?.root == null && binding?.root == null && binding?.viewStub != null) {
            binding?.viewStub?.inflate()
        }
        super.onResume()
    }

    override fun routeDeepLink(uri: Uri?, bundle: Bundle?) {
    }
}

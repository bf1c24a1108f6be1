/*
 * Defers inflating a fragment's real content until the fragment is marked visible to the user.
 * onCreateView returns a shell FrameLayout holding a ViewStub set to the subclass's layout. The
 * stub is inflated from onViewCreated or from a later setUserVisibleHint(true), whichever finds
 * the view ready and visible first. On inflation the listener stores stubView and binding and
 * calls onStubInflated then onStubInvalidated; each later gain of visibility calls
 * onStubInvalidated again. A stub hash code is carried through arguments and saved state.
 */
package com.zomato.android.zcommons.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.application.services.partner.ui.fragments.BaseFragment
import com.zomato.android.zcommons.fragment.helper.StubVisibilityHelper
import com.zomato.android.zcommons.webview.ui.ZPLWebFragment
import com.zomato.ui.lib.utils.PreloadStatusProvider
import com.zomato.android.zcommons.init.AppCommunicator
import androidx.viewbinding.ViewBindings

/**
 * Fragment whose content layout is inflated lazily through a [ViewStub] once the fragment is visible to the user.
 */
abstract class LazyStubFragment<T : ViewBinding> : BaseFragment() {

    @LayoutRes
    abstract fun getStubLayoutId(): Int

    abstract fun onStubInflated(view: View, savedInstanceState: Bundle?)

    private var viewStub: ViewStub? = null
    /**
     * Null until the stub inflates and set from then on, which stops inflateStubIfVisible from
     * inflating a second time.
     */
    var stubView: View? = null

    // Used for re-creating fragments
    private var stubHashCode: Long = 0

    // Used to inform if ViewStub has been inflated but invalidate hasn't called yet
    var invalidateRequired = false

    open fun onStubInvalidated() {}

    abstract fun createBinding(view: View): T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments take precedence over saved state; if neither holds the key, the value is 0.
        stubHashCode = (arguments ?: savedInstanceState)?.getLong("STUB_HASH_CODE_KEY", 0)
            ?: 0
        AppCommunicator.communicator.log("Setting stubHashCode for $stubHashCode ${this.javaClass.simpleName}")
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        AppCommunicator.communicator.log(javaClass.simpleName)
        // Inflated with no parent; the returned FrameLayout becomes the fragment's root view.
        val view = inflater.inflate(R.layout.fragment_lazy_view_stub, null, false)
        val viewStub = ViewBindings.findChildViewById<ViewStub>(view, R.id.viewStub)

        // Fails fast if the shell layout lacks the stub id, reporting the resource name in the
        // message.
        if (viewStub == null) {
            val resourceId = R.id.viewStub
            val resourceName = view.resources.getResourceName(resourceId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val baseView = view as FrameLayout
        this.viewStub = viewStub
        viewStub.layoutInflater = inflater
        this.viewStub?.layoutResource = getStubLayoutId()
        // The savedInstanceState captured here is what onStubInflated later receives, even when
        // inflation happens after a visibility change.
        this.viewStub?.setOnInflateListener(LazyStubInflateListener(this, savedInstanceState))
        return baseView

    }

    fun inflateStubIfVisible() {
        // Both checks are needed: stubView prevents a second inflate, since ViewStub.inflate
        // throws once the stub has left its parent, and the visibility hint keeps off-screen pages
        // uninflated. viewStub is null before onCreateView, so an earlier call does nothing.
        if (stubView == null && userVisibleHint) {
            AppCommunicator.communicator.log(javaClass.simpleName)
            viewStub?.inflate()
        }
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("STUB_HASH_CODE_KEY", stubHashCode)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppCommunicator.communicator.log(javaClass.simpleName)
        inflateStubIfVisible()
    }

    final override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        AppCommunicator.communicator.log("${javaClass.simpleName}isVisibleToUser $isVisibleToUser")
        // The first visibility inflates the stub if the view exists; each later visibility on an
        // inflated stub calls onStubInvalidated so the subclass can refresh.
        if (isVisibleToUser) {
            if (stubView != null) {
                AppCommunicator.communicator.log("${javaClass.simpleName}checkIfInvalidateRequired $invalidateRequired")
                if (invalidateRequired) {
                    invalidateRequired = false
                }
                onStubInvalidated()
            } else {
                inflateStubIfVisible()
            }
        }

        // Runs on every hint change, visible or not. Other fragments update the helper's listeners
        // while the parent's preload is incomplete; the web fragment passes them on only once the
        // preload has completed. A null LiveData value matches neither case.
        if (this !is ZPLWebFragment) {
            getFromParent(PreloadStatusProvider::class.java)?.let { preloader ->
                preloader.isPreloadCompletedLiveData?.value?.takeIf { it == false }?.let {
                    getFromParent(StubVisibilityHelper::class.java)?.updateListeners()
                }
            }
        } else {
            getFromParent(PreloadStatusProvider::class.java)?.let { preloader ->
                preloader.isPreloadCompletedLiveData?.value?.takeIf { it == true }?.let {
                    getFromParent(StubVisibilityHelper::class.java)?.passListeners()
                }
            }
        }
    }

    /**
     * Built from stubView by createBinding during inflation; null before that.
     */
    var binding: T? = null

}

/*
 * Hosts one dynamic feature's screen inside a placeholder layout and falls back to an
 * install-and-wait state while the feature's module is absent. onCreate reads the feature name,
 * tag and forwarded bundle that newInstance stored. onViewStubInflated then binds the views and
 * either shows the feature fragment at once or calls showLoadingState, which requests the install
 * and observes the manager's install state. The child fragment is found again by the featureName
 * tag that replaceChildFragment gives it, which is how routeDeepLink and sendScreenView forward to
 * it. binding is set only between view inflation and onDestroyView.
 */
package com.application.services.partner.utils.dynamicfeatures

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.camera.camera2.internal.t
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.application.services.partner.data.PartnerUtils
import com.application.services.partner.databinding.BottomSheetBinding
import com.application.services.partner.network.socket.ObserverDispatcher
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.utils.NetworkLiveData
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * A container Fragment that displays a placeholder/loading state, listens for
 * feature installation from the [FeatureInstallManager], and shows the feature's
 * Fragment once it is available.
 */
class FeaturePlaceholderFragment : TabsBaseFragment() {

    /**
     * Null until onViewStubInflated assigns it, and again once the view is destroyed. showLoadingState dereferences it with !!, so it
     * must not run before the view is inflated.
     */
    var binding: BottomSheetBinding? = null

    /* Arguments passed to the Fragment via newInstance() */
    var featureName: String? = null
    /**
     * Read from param2 and passed as the tag argument of createFeatureFragment.
     */
    var featureSubtitle: String? = null
    /**
     * Read from param3 and forwarded unchanged to the feature fragment.
     */
    var featureArgs: Bundle? = null

    /**
     * Created on first access with requireContext, so it must not be read before the fragment is
     * attached.
     */
    val viewModel: FeatureInstallManager by lazy {
        SplitFeatureManager.getInstance(requireContext())
    }

    /**
     * One instance is passed to both observe calls. LiveData ignores a second registration of the
     * same observer with the same owner, so calling showLoadingState after onViewStubInflated adds
     * no duplicate.
     */
    val featureStateObserver = ObserverDispatcher(this, 13)

    /**
     * Hides the no-content view, shows the loading group with an indeterminate bar, asks for the
     * install and starts observing progress. If the module is already present, SplitFeatureManager
     * posts InstalledState at once and starts no session. With a null featureName no install is
     * requested, but observation still starts.
     */
    fun showLoadingState() {
        (binding!!.headerLayout as NoContentView).visibility = View.GONE
        (binding!!.titleText as Group).visibility = View.VISIBLE
        (binding!!.headerText as ProgressBar).isIndeterminate = true
        featureName?.let {
            viewModel.requestInstall(it)
        }
        viewModel.installStatusLiveData.observe(viewLifecycleOwner, featureStateObserver)
    }

    /**
     * Swaps in the feature fragment under the featureName tag so childFragment can find it later.
     * A null argument does nothing, and a child of the same class is kept as it is, so repeated
     * calls don't recreate it.
     */
    fun replaceChildFragment(fragment: TabsBaseFragment?) {
        val newFragment = fragment ?: return
        val existingFragment = childFragment
        if (existingFragment?.javaClass == newFragment.javaClass) {
            // Fragment unchanged. No update required
        } else {
            val fragmentTransaction = childFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.feature_placeholder_fragment, newFragment, featureName)
            fragmentTransaction.commit()
            // Reported on the new fragment directly, because childFragment may not see it until
            // the committed transaction executes.
            newFragment.sendScreenView(currentTab)
        }
    }

    /**
     * Deep links go only to the current child; with no child attached, the link is dropped.
     */
    override fun routeDeepLink(uri: Uri?, extras: Bundle?) {
        childFragment?.let { PartnerUtils.navigateToDeepLink(it, uri) }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_feature_placeholder
    }

    override fun onViewStubInflated(root: View, savedInstanceState: Bundle?) {
        // Bind the layout's views, failing on the first one that is missing
        var missingViewId = R.id.feature_placeholder_fragment
        // Each step sets missingViewId before its lookup, so the exception names the view that
        // failed. For example, if the image is absent, the message names
        // feature_placeholder_image.
        val viewBinding = run bind@{
            val fragmentContainer = ViewBindings.findChildViewById<FrameLayout>(root, R.id.feature_placeholder_fragment)
                ?: return@bind null
            missingViewId = R.id.feature_placeholder_image
            val image = ViewBindings.findChildViewById<ImageView>(root, R.id.feature_placeholder_image)
                ?: return@bind null
            missingViewId = R.id.feature_placeholder_ncv
            val noContentView = ViewBindings.findChildViewById<NoContentView>(root, R.id.feature_placeholder_ncv)
                ?: return@bind null
            missingViewId = R.id.feature_placeholder_progress
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(root, R.id.feature_placeholder_progress)
                ?: return@bind null
            missingViewId = R.id.feature_placeholder_text_state
            val stateText = ViewBindings.findChildViewById<SushiTextView>(root, R.id.feature_placeholder_text_state)
                ?: return@bind null
            missingViewId = R.id.group_feature_placeholder
            val group = ViewBindings.findChildViewById<Group>(root, R.id.group_feature_placeholder)
                ?: return@bind null
            BottomSheetBinding(
                root as ConstraintLayout,
                fragmentContainer,
                image,
                noContentView,
                progressBar,
                stateText,
                group
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(missingViewId)
        )
        binding = viewBinding
        with(viewBinding) {
            val name = featureName
            // Without a feature name there is nothing to load, so the group is hidden and the
            // no-content view is shown instead.
            if (name != null) {
                // A non-null navigator means the module can supply its screen now. A null one
                // leads to showLoadingState, which requests the install.
                val navigator = getFeatureNavigator(viewModel, name)
                if (navigator != null) {
                    (headerLayout as NoContentView).visibility = View.GONE
                    (titleText as Group).visibility = View.GONE
                    // Show content
                    replaceChildFragment(
                        navigator.createFeatureFragment(featureSubtitle, featureArgs)
                    )
                } else {
                    // Show loading state, trigger install
                    showLoadingState()
                }
            } else {
                (titleText as Group).visibility = View.GONE
                (headerLayout as NoContentView).setState(2)
            }
        }
        NetworkLiveData.observe(viewLifecycleOwner, t(this, 15))
        // Observed here as well as in showLoadingState, so install updates arrive even when the
        // feature was shown right away.
        viewModel.installStatusLiveData.observe(viewLifecycleOwner, featureStateObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared with the view so destroyed views aren't kept. showLoadingState must not run
        // again until the view is re-inflated.
        binding = null
    }

    /**
     * Also forwards the screen view to the child, if one is attached.
     */
    override fun sendScreenView(position: Int) {
        super.sendScreenView(position)
        childFragment?.sendScreenView(position)
    }

    /**
     * Get a reference to the single layered Fragment (if it's present): none while this fragment is not attached
     */
    val childFragment: TabsBaseFragment?
        get() = if (!isAdded) null else childFragmentManager
            .findFragmentByTag(featureName) as? TabsBaseFragment

    /**
     * Keys param1, param2 and param3 must match those written by newInstance. Without arguments
     * all three fields stay null, which sends onViewStubInflated to the no-content state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            featureName = it.getString("param1")
            featureSubtitle = it.getString("param2")
            featureArgs = it.getBundle("param3")
        }
    }

    companion object {
        /**
         * The tag is stored as param2 and becomes featureSubtitle, which onViewStubInflated passes
         * as the tag to createFeatureFragment.
         */
        fun newInstance(
            featureName: String?,
            tag: String?,
            arguments: Bundle?
        ): FeaturePlaceholderFragment {
            val fragment = FeaturePlaceholderFragment()
            val args = Bundle()
            args.putBundle("param3", arguments)
            args.putString("param1", featureName)
            args.putString("param2", tag)
            fragment.arguments = args
            return fragment
        }

        /**
         * Shorthand with no tag and no forwarded bundle.
         */
        fun newInstanceForFeature(featureName: String?) =
            newInstance(featureName, null, null)
    }
}

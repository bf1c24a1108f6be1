/*
 * Shows a screen describing customer-info access as a list of snippets, with a register button at
 * the bottom. The view model delivers CustomerInfoAccessState values through three LiveData
 * sources: its shared access-state stream, the initial load and each register call. All of them
 * funnel into process, which switches between the loader, the error view and the bottom group.
 * binding is assigned only at the end of the setup in onViewCreated and cleared in onDestroyView,
 * so process skips view updates while it is null.
 */
package com.application.services.partner.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.databinding.CustomerInfoAccessFragmentBinding
import com.application.services.partner.ui.viewmodels.CustomerInfoAccessState
import com.application.services.partner.ui.viewmodels.CustomerInfoAccessVM
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.snippet.SnippetType1
import com.application.services.uikit.snippet.SnippetType2
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.setOnSafeClickListener

class CustomerInfoAccessFragment : Fragment(R.layout.customer_info_access_fragment) {

    /**
     * Holds the binding only while the view exists; process null-checks it for every state.
     */
    var binding: CustomerInfoAccessFragmentBinding? = null

    private var adapter: ListAdapter? = null

    /**
     * Created on first access and scoped to this fragment, so it survives configuration changes
     * with it.
     */
    private val viewModel: CustomerInfoAccessVM by lazy {
        ViewModelProvider(this).get(CustomerInfoAccessVM::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        CustomerInfoAccessFragmentBinding.bind(view).run {
            rvInfo.layoutManager = LinearLayoutManager(rvInfo.context)
            adapter = ListAdapter(
                arrayListOf(
                    SnippetType1(),
                    SnippetType2(),
                    SpaceVR(),
                    SimpleTextViewVR(),
                )
            )
            rvInfo.setHasFixedSize(true)
            rvInfo.adapter = adapter
            // The bottom group stays hidden until a details state arrives, so the button cannot be
            // tapped before its enabled flag and title are known.
            grpBottom.visibility = View.GONE
            btnRegister.setOnSafeClickListener {
                AnalyticsEvent("cx_info_register_tap", AppPreferences.getResId()).send()
                // Each tap starts a new observation of the register result, which process handles
                // like any other state.
                viewModel.registerCustomerInfoAccess().observe(viewLifecycleOwner) { process(it) }
            }
            // The checkbox only recolours the separator: negativeShad2 when checked and red when
            // unchecked.
            cbTerms.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    cbSeparator.setBackgroundColor(
                        ResourceUtils.mContext.getColor(
                            R.color.negativeShad2
                        )
                    )
                } else {
                    cbSeparator.setBackgroundColor(
                        ResourceUtils.mContext.getColor(
                            R.color.red
                        )
                    )
                }
            }
            tbCxInfoAccess.setNavigationOnClickListener { NavHostFragment.findNavController(this@CustomerInfoAccessFragment).navigateUp() }
            // Assigned after all listeners are wired, so process never sees a half-configured
            // binding.
            binding = this
        }
        // Both the shared state stream and the initial load, called with false, feed the same
        // handler.
        viewModel.accessStateLiveData.observe(viewLifecycleOwner) { process(it) }
        viewModel.loadCustomerInfoAccess(false).observe(viewLifecycleOwner, this::process)
    }

    /**
     * Handles the states for customer info access
     */
    private fun process(state: CustomerInfoAccessState?) {
        // Progress only shows the loader, and only a details or failure state hides it again; a
        // null state changes nothing.
        when (state) {
            is CustomerInfoAccessState.InfoAccessDetails -> {
                binding?.run {
                    adapter?.submitList(state.list)
                    pbLoader.visibility = View.GONE
                    ncv.visibility = View.GONE
                    grpBottom.visibility = View.VISIBLE
                    // A missing cta leaves the button disabled and its title null.
                    btnRegister.isEnabled = state.cta?.isEnabled ?: false
                    btnRegister.text = state.cta?.title
                }
            }

            is CustomerInfoAccessState.Progress -> binding?.pbLoader?.visibility = View.VISIBLE

            null -> Unit
            is CustomerInfoAccessState.Failure -> binding?.run {
                // On failure the list is cleared and the error view replaces the loader; its retry
                // runs the same load again.
                adapter?.submitList(emptyList())
                pbLoader.visibility = View.GONE
                ncv.visibility = View.VISIBLE
                // Retry reloads the customer info
                ncv.setOnRefreshClickListener { _: Int ->
                    viewModel.loadCustomerInfoAccess(false)
                        .observe(viewLifecycleOwner, this@CustomerInfoAccessFragment::process)
                }
            }
        }
    }

    /** The state view's retry (SwitchingObserver case 8): loads the page again, as the failure's retry does. */
    class RetryListener(private val fragment: CustomerInfoAccessFragment) : (Int) -> Unit {
        /**
         * Reads the fragment's viewLifecycleOwner, so it must only be invoked while the fragment's
         * view exists; otherwise that getter throws.
         */
        override fun invoke(state: Int) {
            fragment.viewModel.loadCustomerInfoAccess(false)
                .observe(fragment.viewLifecycleOwner, fragment::process)
        }
    }
}

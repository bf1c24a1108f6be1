/*
 * Renders each emitted GenericSnippetState onto the fragment's adapter and view binding, then
 * refreshes the toolbar. The list is submitted even when binding is null. Each view write is
 * skipped when binding or that view is absent.
 */
package com.application.services.partner.screens.generic

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.screens.generic.GenericSnippetFragment.Companion.updateToolbar
import com.application.services.partner.screens.generic.model.GenericSnippetState
import com.application.services.uikit.utils.setButtonData
import com.application.services.uikit.utils.setTextData
import com.application.services.uikit.utils.showSnackbar
import com.zomato.zimageloader.ZImageLoader
import kotlinx.coroutines.flow.FlowCollector

internal class GenericStateCollector<T>(private val fragment: GenericSnippetFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException if this collector receives any value that is not a
        // GenericSnippetState.
        val state = value as GenericSnippetState
        
        // Update adapter items
        val adapter = fragment.adapter
        adapter.submitList(state.uiList)

        // Update Views Visibility & Data
        val binding = fragment.binding

        val isLoading = state.isLoading
        binding?.rv?.visibility = if (isLoading) View.GONE else View.VISIBLE
        binding?.progressBar?.visibility = if (isLoading) View.VISIBLE else View.GONE

        binding?.collapsingToolbar?.title = state.pageTitle
        // The error message is read through take on every emission, but only while the fragment
        // has a context.
        fragment.context?.let { context ->
            showSnackbar(
                R.color.sushi_merchant_grey_800,
                context,
                state.errorMessage?.take()
            )
        }

        binding?.genericPageAppbar?.visibility = if (state.isToolbarCollapsible) View.VISIBLE else View.GONE
        // The plain toolbar shows only for a non-collapsible page with a non-blank title; a
        // collapsible page uses the app bar instead.
        binding?.toolbar?.visibility = if (state.isToolbarCollapsible || state.pageTitle.isNullOrBlank()) View.GONE else View.VISIBLE
        binding?.toolbar?.title = state.pageTitle

        binding?.actionButtonContainer?.visibility = if(state.primaryButton != null || state.secondaryButton != null) View.VISIBLE else View.GONE

        binding?.actionButton?.setButtonData(state.primaryButton)
        binding?.secondaryButton?.setButtonData(state.secondaryButton)
        binding?.titleText?.setTextData(state.footerTitle)

        ZImageLoader.o(binding?.collapsingBannerImage, state.collapsingToolbarImage?.imageUrl, null)

        // Runs last, after every view carries the new state.
        fragment.updateToolbar()
    }
}

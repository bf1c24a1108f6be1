/*
 * Offers the no-content button's click action to the presenter. When handleClickAction returns
 * false, it refetches using the fragment's api_url argument, which may be null.
 */
package com.application.services.partner.screens.generic

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

internal class NoContentRetryHandler(private val fragment: GenericSnippetFragment) : (NoContentViewStateData?) -> Unit {
    override fun invoke(data: NoContentViewStateData?) {
        if (!fragment.presenter.handleClickAction(data?.buttonData?.clickAction)) {
            fragment.viewModel.getGenericSnippet(fragment.arguments?.getString("api_url"))
        }
    }
}

/*
 * Binds no-content data, which may be null, to the no-content view with a new retry handler; it
 * does nothing when binding is null.
 */
package com.application.services.partner.screens.generic

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

internal class NoContentBinder(private val fragment: GenericSnippetFragment) : (NoContentViewStateData?) -> Unit {
    override fun invoke(data: NoContentViewStateData?) {
        fragment.binding?.ncv?.setData(data, NoContentRetryHandler(fragment))
    }
}

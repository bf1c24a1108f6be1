/*
 * On tap, dispatches a SaveEditAction built from the view model's repo, store and scope. It then
 * tracks "save_and_submit_click" with resId, userId and the field keys found in the state's edits.
 * The keys come from each inner map and are joined with ", ". For example, edits of {x: {email,
 * phone}} give "email, phone". A null state or null edits give a null third entry.
 */
package com.application.services.partner.screens.editcontactdetails

import android.view.View
import androidx.lifecycle.viewModelScope
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.screens.editcontactdetails.action.SaveEditAction
import com.application.services.partner.screens.editcontactdetails.model.EditContactDetailsState
import com.application.services.partner.utils.AppPreferences

internal class SaveClickListener(private val fragment: EditContactDetailsFragment) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.viewModel.store.dispatch(
            SaveEditAction(
                fragment.viewModel.repo,
                fragment.viewModel.store, fragment.viewModel.viewModelScope
            )
        )
        AnalyticsEvent2(
            "save_and_submit_click",
            arrayOf(
                AppPreferences.resId,
                AppPreferences.userId,
                (fragment.viewModel.store.state.value as EditContactDetailsState?)?.edits?.values?.toList()
                    ?.flatMap { map ->
                        map.keys.toList()
                    }?.joinToString())
        ).track()
    }
}

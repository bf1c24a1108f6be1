package com.application.services.partner.screens.editcontactdetails

import androidx.lifecycle.ViewModel
import com.application.services.partner.screens.editcontactdetails.data.EditContactDetailsCurator
import com.application.services.partner.screens.editcontactdetails.data.EditContactDetailsRepo
import com.application.services.partner.ui.redux.ReduxStore

/** The edit-contact-details screen's model: its state store, row curator and save calls. */
class EditContactDetailsViewModel(
    val store: ReduxStore,
    val curator: EditContactDetailsCurator,
    val repo: EditContactDetailsRepo,
) : ViewModel()

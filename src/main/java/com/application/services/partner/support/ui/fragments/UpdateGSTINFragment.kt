package com.application.services.partner.support.ui.fragments

import androidx.fragment.app.Fragment

/** The support section's GSTIN update page (its calls' answers: `model/responses/updategstindiy`); its back button closes it. */
class UpdateGSTINFragment : Fragment()

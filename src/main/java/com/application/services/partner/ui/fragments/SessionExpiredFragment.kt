package com.application.services.partner.ui.fragments

import androidx.fragment.app.Fragment

/** The page shown when the server has ended the session; its button is [ErrorActionClick]. */
class SessionExpiredFragment : Fragment()

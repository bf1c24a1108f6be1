package com.application.services.partner.screens.troubleshoot.details

import com.application.services.partner.ui.fragments.BaseFragment

/**
 * The details of one troubleshooting check, named by the "troubleshoot_type" argument that the
 * checklist and the troubleshoot-details link give. Its page (TroubleshootDetailsViewModel) has no
 * backend call in the tree yet, so the screen opens empty.
 */
class TroubleshootDetailsFragment : BaseFragment()

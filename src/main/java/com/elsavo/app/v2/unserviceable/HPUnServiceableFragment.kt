package com.elsavo.app.v2.unserviceable

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.notification.utilities.RedirectionController

/** The supplies home's page for an outlet the module doesn't serve; the switch-outlet tap (NpsClickDispatcher 26) redirects through its model. */
class HPUnServiceableFragment : BaseHPFragment() {

    /** The page's model: the screens it redirects to (the outlet switch). */
    val viewModel: HPUnServiceableVM by lazy { ViewModelProvider(this)[HPUnServiceableVM::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_hp_un_serviceable, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.redirectionEvent.observe(viewLifecycleOwner) { RedirectionController.redirect(this, it) }
    }

    /** The page's model: only the module's redirections. */
    class HPUnServiceableVM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {
        init {
            repository = BaseHPRepository(viewModelScope)
            interactor = BaseHPInteractor(viewModelScope)
        }
    }
}

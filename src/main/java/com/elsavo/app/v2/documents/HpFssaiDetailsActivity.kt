/*
 * Sets up a screen that inflates its layout through data binding, registers a fragment result
 * listener, and obtains a view model whose fetchFssaiDetails call is launched on the view model's
 * ioContext. It then attaches a text watcher to the number field and click listeners to four
 * buttons. Last, it subscribes to six view model streams, each handler wrapped in FunctionObserver
 * so the stream receives a plain function as an Observer.
 */
package com.elsavo.app.v2.documents

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.ui.viewinteractions.MultiTypeCallback
import com.application.services.partner.ui.viewrenderers.ActionClickListener2
import com.elsavo.app.databinding.ActivityHpFssaiDetailsBinding
import com.elsavo.app.hpuikit.utilities.ClickDispatcher
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.onboarding.OnboardingClickListener
import com.elsavo.app.v2.base.BaseHPActivity
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.launch

class HpFssaiDetailsActivity : BaseHPActivity() {

    /**
     * The first read of binding calls setContentView, and in onCreate that read happens only when
     * the text watcher is attached, after the view model fetch has been launched.
     */
    val binding: ActivityHpFssaiDetailsBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_hp_fssai_details)
    }

    lateinit var viewModel: HpFssaiDetailsVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportFragmentManager.setFragmentResultListener(
            "fragment_fssai_result_request_key",
            this,
            MultiTypeCallback(this, 14)
        )

        // ViewModelProvider keyed on this activity gives back the same view model across
        // configuration changes, but onCreate launches the fetch again each time it runs.
        viewModel = ViewModelProvider(this)[HpFssaiDetailsVM::class.java]
        // The coroutine belongs to viewModelScope, so it is cancelled with the view model, not
        // when this activity is destroyed.
        viewModel.viewModelScope.launch(context = viewModel.ioContext) {
            viewModel.fetchFssaiDetails()
        }
        binding.etFssaiNumber.addTextChangedListener(
            ViewUtils2.TextChangeListener(
                binding.etFssaiNumber,
                FssaiInputValidator(
                    binding
                )
            )
        )
        binding.verifyButton.setOnClickListener(ActionClickListener2(5, this, binding))
        binding.btnContinue.setOnClickListener(OnboardingClickListener(this, 13))
        binding.btnHelp.setOnClickListener(ClickDispatcher(this, 17))
        binding.btnAttach.setOnClickListener(FssaiClickListener(this, 1))

        // Each subscription uses this activity as lifecycle owner.
        viewModel.detailsState.observe(this, FunctionObserver(DetailsObserver(this)))
        viewModel.errorEvent.observe(this, FunctionObserver(ErrorObserver(this)))
        viewModel.loadingState.observe(this, FunctionObserver(LoadingObserver(this)))
        viewModel.successEvent.observe(this, FunctionObserver(SuccessObserver(this)))
        viewModel.submitState.observe(this, FunctionObserver(SubmitObserver(this)))
        viewModel.messageEvent.observe(this, FunctionObserver(MessageObserver(this)))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    // Wraps a function as an Observer; equality and hash follow the wrapped function.
    class FunctionObserver<T>(val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

        override fun getFunctionDelegate(): Function<*> = function

        /**
         * Two wrappers around one function compare equal, and hashCode follows the same function,
         * so they count as one observer.
         */
        override fun equals(other: Any?): Boolean {
            return other is Observer<*> &&
                    other is FunctionAdapter &&
                    function == other.getFunctionDelegate()
        }

        override fun hashCode() = function.hashCode()

        override fun onChanged(value: T) = function(value)
    }
}

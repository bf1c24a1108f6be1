package androidx.camera.camera2.internal

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.data.model.order.OrderRushModeUiResponse
import com.application.services.partner.databinding.LabelBinding
import com.application.services.partner.network.socket.SwitchingObserver
import com.application.services.partner.screens.editcontactdetails.EditContactDetailsFragment
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.fragments.RushModeActivationFragment
import com.application.services.partner.utils.dynamicfeatures.FeaturePlaceholderFragment
import com.application.services.partner.utils.dynamicfeatures.PlaceholderStateLambda
import com.application.services.partner.utils.photoshoot.ui.fragment.PhotoPreviewFragment
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.ViewUtils2
import com.zomato.sushilib.atoms.buttons.SushiButton

/**
 * A merged observer (under a shrunk name) that screens hand their live data to: [id] picks what
 * runs against [target]. Its callers pass 6 (ZFBEditContactDetailsFragment), 7
 * (EditContactDetailsFragment), 12, 15 (FeaturePlaceholderFragment), 17 (PhotoPreviewFragment) and 28
 * (HPNPSPopup); 7, 12, 15 and 17 are written.
 * 7: the legacy edit page's refused save, shown as an alert.
 * 12: the rush-mode activation page's state, as the deactivate sheet's own page observer
 * (ObserverDispatcher 12) shows it: the loader while loading, the server's texts and prep-time
 * options once loaded; an answer that turns rush mode on is the activation's result
 * (SwitchingObserver 14).
 * 15: the module placeholder's network state; a lost network while no module page is shown puts up
 * the no-network state, whose button asks again.
 * 17: the photo preview's work state: while its photo is turned or compressed, rotate takes no taps.
 */
class t(private val target: Any, private val id: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (id) {
            12 -> {
                val fragment = target as RushModeActivationFragment
                val resource = value as Resource<*>
                fragment.binding?.progressBar?.visibility =
                    if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
                when (resource.status) {
                    Resource.Status.LOADING -> Unit
                    Resource.Status.SUCCESS -> {
                        val response = resource.data as OrderRushModeUiResponse?
                        if (response?.isActive == true) {
                            SwitchingObserver(fragment, 14).onChanged(resource)
                            return
                        }
                        val ui = response?.activateUi ?: return
                        val binding = fragment.binding ?: return
                        // Each text is replaced only when non-blank, as on the deactivate sheet.
                        // The banner's title is its second view (the binding holds it as dividerView).
                        ui.title?.takeIf { it.isNotBlank() }?.let { ((binding.header as LabelBinding).dividerView as TextView).text = it }
                        ui.subtitle?.takeIf { it.isNotBlank() }?.let { binding.subtitleText.text = it }
                        ui.description?.takeIf { it.isNotBlank() }?.let { binding.titleText.text = it }
                        ui.buttonText?.takeIf { it.isNotBlank() }?.let { (binding.primaryButton as SushiButton).text = it }
                        // One radio a prep-time option, its id the option's value (what confirm sends).
                        (binding.filterGroup as RadioGroup).run {
                            removeAllViews()
                            ui.options.orEmpty().forEach { option ->
                                addView(RadioButton(context).apply {
                                    id = option.value
                                    text = option.text
                                })
                            }
                        }
                    }
                    Resource.Status.ERROR -> fragment.context?.let {
                        ViewUtils2.showToast(
                            it,
                            resource.message ?: ResourceUtils.mContext.resources.getString(R.string.something_went_wrong)
                        )
                    }
                }
            }
            7 -> {
                // The legacy edit page's refused save: its message as an alert.
                val fragment = target as EditContactDetailsFragment
                val dialog = value as DialogData? ?: return
                fragment.context?.let { dialog.showDialog(it) }
            }
            15 -> {
                val fragment = target as FeaturePlaceholderFragment
                if (value == false && fragment.childFragment == null) {
                    fragment.binding?.titleText?.visibility = View.GONE
                    (fragment.binding?.headerLayout as? NoContentView)
                        ?.setState(1, listener = PlaceholderStateLambda(fragment))
                }
            }
            17 -> {
                val fragment = target as PhotoPreviewFragment
                fragment.binding?.submitButton?.isEnabled = value != true
            }
        }
    }
}

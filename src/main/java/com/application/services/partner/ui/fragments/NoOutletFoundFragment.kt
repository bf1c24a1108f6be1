/*
 * Shows a screen for a user with no linked outlet, filling an image, texts and button titles from
 * a NoOutletConfig passed under "arg_no_outlet_config". The secondary button logs out through
 * MerchantOAuthLoginHelperImpl with a LoginResultCallback built on this fragment. The primary
 * button opens the sign-up URL in a custom tab. Back presses finish the host activity rather than
 * popping this fragment. The binding lives from onViewCreated until onDestroyView.
 */
package com.application.services.partner.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.application.services.partner.R
import com.application.services.partner.data.model.NoOutletConfig
import com.application.services.partner.databinding.FragmentSingleCatFilterBinding
import com.application.services.partner.network.oauth.MerchantOAuthLoginHelperImpl
import com.application.services.partner.ui.helpers.CustomTabsHelper
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.onClick
import com.zomato.zimageloader.ZImageLoader

/**
 * The base class inflates this layout id, and onViewCreated only binds to the resulting view.
 */
class NoOutletFoundFragment : BaseFragment(R.layout.fragment_user_not_mapped) {

    var binding: FragmentSingleCatFilterBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentSingleCatFilterBinding.bind(view)

        activity?.let {
            // A missing argument leaves the config null, so every text below is set to null, which
            // a TextView shows as empty.
            val noOutletConfig = arguments?.getParcelable<NoOutletConfig>("arg_no_outlet_config")

            binding?.let { binding ->
                ZImageLoader.loadImage(binding.ivDemo, noOutletConfig?.noOutletImg, 2, null, null, null)

                binding.tvEmptyMsg.text = noOutletConfig?.imgFooterText

                binding.btnRegisterOutlet.text = noOutletConfig?.primaryBtnTitle
                binding.btnLoginDifferentAccount.text = noOutletConfig?.secondaryBtnTitle
                binding.tvLoginDetailsVerify.text = noOutletConfig?.subtitle

                binding.btnLoginDifferentAccount.onClick {
                    MerchantOAuthLoginHelperImpl().logout(LoginResultCallback(this))
                }

                binding.btnRegisterOutlet.onClick {
                    ((activity as? AppCompatActivity)?.let { activity ->
                        CustomTabsHelper.openCustomTab(
                                ResourceUtils.mContext.getString(R.string.sign_up_url),
                                ResourceUtils.mContext.getString(R.string.sign_up), activity,
                                android.R.id.content)
                    })
                }
            }

            // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, and
            // passing true keeps it enabled so it takes every back press while the view exists.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        activity?.finish()
                    }
                },
            )
        }
    }

    override fun onDestroyView() {
        // Clearing the binding stops it from holding the destroyed view.
        binding = null
        super.onDestroyView()
    }

    override fun isAddUserScreen(): Boolean {
        return false
    }

    companion object {
    }
}

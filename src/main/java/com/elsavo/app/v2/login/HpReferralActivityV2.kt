/*
 * Builds the referral card's buttons from the "data" extra. The extra is parsed as a JSON object,
 * its "Ctas" array becomes a list of CTA objects, and each CTA becomes a TextView added to the
 * card's primary container. A missing extra, a missing key or a non-array value gives no buttons.
 */
package com.elsavo.app.v2.login

import android.os.Bundle
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.utils.GsonProvider
import com.elsavo.app.databinding.ActivityHpReferralV2Binding
import com.elsavo.app.databinding.ReferralCardBinding
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.base.BaseHPActivity
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/**
 * The sign-up's referral page: the referral card with the calls to action the page's data names ("Ctas", name
 * guessed); ADD_REFERRAL_CODE opens the card's code field, whose button has the code checked ([HpReferralVM]).
 */
class HpReferralActivityV2 : BaseHPActivity() {

    val viewModel: HpReferralVM by lazy { ViewModelProvider(this)[HpReferralVM::class.java] }

    lateinit var card: ReferralCardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityHpReferralV2Binding>(this, R.layout.activity_hp_referral_v2)
        // The card binding is bound to the page's root view, so the card's views are looked up
        // inside this page's own layout.
        card = ReferralCardBinding.bind(binding.root)
        setupBaseObservers(viewModel)
        val data = intent.getStringExtra("data")?.let { GsonProvider.getGson().fromJson(it, JsonObject::class.java) }
        val ctas: List<CTA> = data?.get("Ctas")?.takeIf { it.isJsonArray }
            ?.let { GsonProvider.getGson().fromJson(it, object : TypeToken<List<CTA>>() {}.type) }
            ?: emptyList()
        ctas.forEach { cta ->
            card.primaryCtaContainer.addView(TextView(this).apply {
                text = cta.text
                // Every button uses listener case 0, given its own CTA, the card and this
                // activity.
                setOnClickListener(ActionClickListener(0, cta, card, this@HpReferralActivityV2))
            })
        }
    }
}

package com.elsavo.app.v2.exotel

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.elsavo.app.databinding.ActivityExotelContainerBinding
import com.elsavo.app.hpuikit.molecule.ViewClickRouter
import com.elsavo.app.v2.base.BaseHPActivity

/**
 * The supplies module's call page: the merchant's number is called through the server's masked calling, as
 * [actionData]'s caller; the page closes once the call is placed.
 */
class ExotelContainerActivity : BaseHPActivity() {

    private var binding: ActivityExotelContainerBinding? = null

    val exotelViewModel: ExotelViewModel by lazy { ViewModelProvider(this)[ExotelViewModel::class.java] }

    /** What the page was opened with; null when opened without it. */
    val actionData: ExotelActionData?
        get() = intent?.getSerializableExtra("action_data") as? ExotelActionData

    /** The page's binding; throws before the view is created. */
    fun requireBinding(): ActivityExotelContainerBinding =
        binding ?: throw IllegalStateException("ExotelContainerActivity's view is not created")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExotelContainerBinding.inflate(layoutInflater).also { setContentView(it.root) }
        setupBaseObservers(exotelViewModel)
        // Call places the masked call (the merged ViewClickRouter case 23).
        requireBinding().root.findViewById<android.view.View>(com.application.services.partner.R.id.btn_call)
            .setOnClickListener(ViewClickRouter(this, 23))
        exotelViewModel.callPlaced.observe(this) { finish() }
    }
}

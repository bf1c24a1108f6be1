package com.zomato.android.zcommons.referralScratchCard.view

import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import com.application.services.partner.R
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.databinding.ActivityScratchCardDetailedBinding
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * The first scratch card page: the card's image under a scratch layer. Scratching half of it off
 * reveals the card: the dim overlay goes, the reveal slides in and the card's action runs. The
 * card comes in the "init_model" extra, as for [DetailedScratchCardActivityV2].
 */
class DetailedScratchCardActivity : BaseAppCompactActivity() {

    companion object {
        /** A touch on the scratch area, handed to the scratch layer. */
        @JvmStatic
        fun onScratchAreaTouched(activity: DetailedScratchCardActivity, event: MotionEvent?): Boolean =
            event != null && activity.onScratchCardTouch(event)
    }

    lateinit var binding: ActivityScratchCardDetailedBinding

    /** Slides the reveal in from below once the card is scratched off. */
    var slideAnimation: Animation? = null

    var initModel: DetailedScratchCardActivityV2.InitModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.fade_in_fast, R.anim.fade_out_fast)
        super.onCreate(savedInstanceState)
        binding = ActivityScratchCardDetailedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initModel = intent.getSerializableExtra("init_model") as? DetailedScratchCardActivityV2.InitModel
        val cardData = initModel?.cardData
        ViewUtils2.setImageData(binding.cardImage, cardData?.image)

        slideAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f
        ).apply { duration = 300 }

        binding.scratchRevealView.setRevealListener {
            binding.scratchRevealView.animate().setDuration(300).alpha(0f).start()
            // The overlay is dropped after the layer's fade, while the screen is still up.
            binding.root.postDelayed({
                if (!isFinishing && !isDestroyed) binding.overlay.visibility = View.GONE
            }, 300)
            slideAnimation?.let {
                binding.revealView.startAnimation(it)
                binding.revealView.visibility = View.VISIBLE
            }
            ClickActionHandlerRegistry.getHandler(currentTag)?.handleClickAction(
                cardData?.actionItemData,
                this,
                flowType = ClickActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
            )
        }
        binding.closeView.setOnClickListener {
            ListUtils2.finishActivity(this)
            overridePendingTransition(R.anim.fade_in_slow, R.anim.fade_out_fast)
        }
    }

    /**
     * Hands a touch that falls on the scratch layer to it, moved into the layer's own coordinates
     * (screen coordinates are used, so any view may pass its touches here). Other touches are not
     * taken.
     */
    fun onScratchCardTouch(event: MotionEvent): Boolean {
        val outRect = Rect()
        if (!binding.scratchRevealView.getGlobalVisibleRect(outRect) ||
            !outRect.contains(event.rawX.toInt(), event.rawY.toInt())
        ) {
            return false
        }
        val mappedEvent = MotionEvent.obtain(event)
        mappedEvent.setLocation(event.rawX - outRect.left, event.rawY - outRect.top)
        val handled = binding.scratchRevealView.onTouchEvent(mappedEvent)
        mappedEvent.recycle()
        return handled
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean =
        (event != null && onScratchCardTouch(event)) || super.onTouchEvent(event)
}

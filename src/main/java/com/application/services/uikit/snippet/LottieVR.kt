/*
 * Renders LottieData rows with the same inflated layout as LottieImageVR, but binding touches only
 * the lottie view and passes it the whole model through applyLottieData. The image view keeps its
 * inflated state, and no layout or background config is applied here.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.databinding.LottieImageBinding
import com.application.services.uikit.utils.LottieData
import com.application.services.uikit.utils.applyLottieData
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer

class LottieVR : ViewRenderer<LottieData, RecyclerView.ViewHolder>(LottieData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = LottieImageBinding.inflate(LayoutInflater.from(parent.context), parent, false);
        return BindingViewHolder<LottieData>(binding)
    }

    override fun bindViewHolder(model: LottieData, viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as BindingViewHolder<*>).binding.run {
            // Other binding types are skipped.
            if (this is LottieImageBinding) {
                this.lottie?.applyLottieData(model);
            }
        }
    }
}

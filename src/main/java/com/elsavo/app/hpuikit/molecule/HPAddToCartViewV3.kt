/*
 * Renders an add-to-cart button whose look and enabled flag follow a State given through setState,
 * and reports taps back to the owner. setState stores the state in currentState, then styles
 * addBtn from that state's CTA. A tap on addBtn hands the stored state to counterUpdate, so the
 * owner decides what happens next and answers with another setState. INITIAL and ADDED style the
 * button the same way apart from title size, while PROGRESS only shows animatingView and disables
 * the button.
 */
package com.elsavo.app.hpuikit.molecule

import android.animation.LayoutTransition
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.databinding.LayoutHpAddToCartV3Binding
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.utilities.toIntAsColor
import com.elsavo.app.hpuikit.utilities.updateBackgroundDrawable
import com.zomato.ui.atomiclib.utils.dpToPxInt
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import kotlinx.parcelize.Parcelize

class HPAddToCartViewV3 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_INT
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this view on first access; the init block reads it, so inflation
     * happens during construction.
     */
    private val binding: LayoutHpAddToCartV3Binding by lazy {
        LayoutHpAddToCartV3Binding.inflate(LayoutInflater.from(context), this, true)
    }
    /**
     * Last state passed to setState; while it is null, taps on addBtn do nothing.
     */
    var currentState: State? = null
    /**
     * Receives the stored state, not a new one, so the owner must move to the next state itself
     * through setState.
     */
    var counterUpdate: ((State) -> Unit)? = null


    init {
        binding.apply {
            addBtn.setOnClickListener {
                currentState?.let { counterUpdate?.invoke(it) }
            }
            try {
                // The view group may have no LayoutTransition, in which case this call throws and
                // the exception is swallowed, leaving size changes unanimated.
                viewGroup.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            } catch (_: Exception) {
            }
        }
    }

    /// MARK: - Status
    fun setState(state: State) {
        currentState = state
        binding.apply {
            when (state) {
                is State.INITIAL -> {
                    val cta = state.cta
                    animatingView.isVisible = false
                    addBtn.apply {
                        // The border falls back to the text colour when bdColor is null or blank,
                        // and the title is bold only when the label has text; a null cta passes
                        // nulls throughout.
                        applyFields(
                            title = cta?.label(),
                            titleSize = 16f,
                            titleColor = cta?.textColor(),
                            rightIcon = cta?.rightIcon(),
                            bgColor = cta?.color(),
                            strokeColor = if (cta?.bdColor()
                                    .isNullOrBlank()
                                    .not()
                            ) cta?.bdColor() else cta?.textColor(),
                            cornerRadiusTopStart = 4f,
                            cornerRadiusTopEnd = 4f,
                            cornerRadiusBottomStart = 4f,
                            cornerRadiusBottomEnd = 4f,
                            centerTitle = true,
                            styleBold = !cta?.label().isNullOrBlank()
                        )
                        // A null isEnabled disables the button, though each State subclass
                        // defaults it to true.
                        isEnabled = state.isEnabled ?: false
                        (cta?.color()?.toIntAsColor() ?: "#FFF5F6".toIntAsColor())?.let {
                            // Runs after applyFields, using the CTA colour or a fixed fallback for
                            // the fill and the CTA border colour or its own fallback; it is
                            // skipped when the fill colour converts to null.
                            updateBackgroundDrawable(
                                this,
                                it,
                                cornerRadius = 6.toFloat().dpToPxFloat(),
                                cta?.bdColor()?.toIntAsColor() ?: "#EF4F5F".toIntAsColor(),
                                strokeWidth = 1f.dpToPxInt()
                            )
                        }
                    }
                }

                is State.ADDED -> {
                    val cta = state.cta
                    animatingView.isVisible = false
                    addBtn.apply {
                        // Same styling as INITIAL except for the smaller 12f title size.
                        applyFields(
                            title = cta?.label(),
                            titleSize = 12f,
                            titleColor = cta?.textColor(),
                            rightIcon = cta?.rightIcon(),
                            bgColor = cta?.color(),
                            strokeColor = if (cta?.bdColor()
                                    .isNullOrBlank()
                                    .not()
                            ) cta?.bdColor() else cta?.textColor(),
                            cornerRadiusTopStart = 4f,
                            cornerRadiusTopEnd = 4f,
                            cornerRadiusBottomStart = 4f,
                            cornerRadiusBottomEnd = 4f,
                            centerTitle = true,
                            styleBold = !cta?.label().isNullOrBlank()
                        )
                        isEnabled = state.isEnabled ?: false
                        (cta?.color()?.toIntAsColor() ?: "#FFF5F6".toIntAsColor())?.let {
                            updateBackgroundDrawable(
                                this, it,
                                cornerRadius = 6.toFloat().dpToPxFloat(),
                                cta?.bdColor()?.toIntAsColor() ?: "#EF4F5F".toIntAsColor(),
                                strokeWidth = 1f.dpToPxInt()
                            )
                        }
                    }
                }

                is State.PROGRESS -> {
                    // The PROGRESS cta is not read; addBtn keeps the text and colours of the
                    // previous state and is disabled, so taps cannot reach counterUpdate while
                    // loading.
                    animatingView.isVisible = true
                    addBtn.isEnabled = false
                }
            }
        }
    }


    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Parcelable so that a state can be written to a Bundle; each subclass carries its own CTA and
     * an enabled flag that defaults to true.
     */
    sealed class State(open val cta: CTA?, open val isEnabled: Boolean?) : Parcelable {
        @Parcelize
        class INITIAL(override val cta: CTA?, override val isEnabled: Boolean? = true) :
            State(cta, isEnabled)

        @Parcelize
        class ADDED(override val cta: CTA?, override val isEnabled: Boolean? = true) :
            State(cta, isEnabled)

        @Parcelize
        class PROGRESS(override val cta: CTA?, override val isEnabled: Boolean? = true) :
            State(cta, isEnabled)
    }
}

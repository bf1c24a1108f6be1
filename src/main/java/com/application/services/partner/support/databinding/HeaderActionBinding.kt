/*
 * Binds a header layout's eight views into one holder, and lets three other, differently shaped
 * layouts reuse the same eight slots through extra constructors. Each constructor passes a fixed
 * layoutType tag and places its views into the slots in its own order, so a slot name such as
 * tvTitle describes its content only for type 3. bind always produces type 3. getRoot and the
 * header accessors read the slots back, with casts whose success depends on which constructor
 * filled them.
 */
package com.application.services.partner.support.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.customviews.LineSeparator
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox
import com.zomato.sushilib.molecules.tags.SushiTag

/**
 * Binding shared by several layouts; [layoutType] tells which constructor filled the views.
 * The property names follow the header action layout (type 3).
 */
class HeaderActionBinding private constructor(
	val layoutType: Int,
	val rootView: View,
	val ivBack: View,
	val ivClose: View,
	val ivLanguageOption: TextView,
	val ivMore: View,
	val tvAction: View,
	val tvTag: View,
	val tvTitle: View,
	val viewLine: View
) : ViewBinding {

    /**
     * Type 3 constructor, called by bind; each argument lands in the slot of the same name.
     */
    constructor(
        rootView: View,
        ivBack: ImageView,
        ivClose: SushiTextView,
        ivLanguageOption: SushiIconTextView,
        ivMore: ImageView,
        tvAction: SushiIconTextView,
        tvTag: SushiTag,
        tvTitle: SushiTextView,
        viewLine: View
    ) : this(3, rootView, ivBack, ivClose, ivLanguageOption, ivMore, tvAction, tvTag, tvTitle, viewLine)

    /**
     * Type 0: the root must be a LinearLayout, which getRoot relies on; the slots are filled out
     * of name order, for instance image goes to ivBack and recyclerView to viewLine.
     */
    constructor(
        root: LinearLayout,
        button: SushiButton,
        checkBox: SushiCheckBox,
        text: SushiTextView,
        recyclerView: RecyclerView,
        secondButton: SushiButton,
        image: ImageView,
        secondText: SushiTextView,
        thirdText: SushiTextView
    ) : this(0, root, image, text, button, secondButton, checkBox, thirdText, secondText, recyclerView)

    /**
     * Type 2: toolbar fills ivBack and container fills tvTitle, so tvTitle holds a FrameLayout
     * here and headerTitle must not be read for this type.
     */
    constructor(
        root: ConstraintLayout,
        button: SushiButton,
        view: View,
        group: Group,
        noContentView: NoContentView,
        container: FrameLayout,
        progressBar: ProgressBar,
        recyclerView: RecyclerView,
        toolbar: Toolbar
    ) : this(2, root, toolbar, noContentView, button, view, group, progressBar, container, recyclerView)

    /**
     * Type 1: secondSeparator fills ivBack and secondText fills tvTitle, again in an order
     * unrelated to the slot names.
     */
    constructor(
        root: ConstraintLayout,
        button: SushiButton,
        image: SushiRoundedImageView,
        separator: LineSeparator,
        progressBar: ProgressBar,
        recyclerView: RecyclerView,
        secondSeparator: LineSeparator,
        text: SushiTextView,
        secondText: SushiTextView
    ) : this(1, root, secondSeparator, text, button, image, separator, progressBar, secondText, recyclerView)

    /** The header's title and back button under the names the option page reads (layout type 3). */
    val headerTitle: TextView get() = tvTitle as TextView
    /**
     * Returns whatever view the constructor placed in ivBack, with no cast, so it never throws.
     */
    val headerBack: View get() = ivBack

    /**
     * The casts match the root type that the type 0, 1 and 2 constructors require, so they hold
     * for those tags; any other tag, including 3 from bind, returns the view as passed.
     */
    override fun getRoot(): View = when (layoutType) {
        0 -> rootView as LinearLayout
        1, 2 -> rootView as ConstraintLayout
        else -> rootView
    }

    companion object {
        fun bind(
            view: View
        ): HeaderActionBinding {

// Unlike the inflate factories, bind inflates nothing: it searches the given view and its
// descendants, so the caller passes an already inflated header.
val id = R.id.ivBack

val ivBack: ImageView? = view.findViewById(
    id
)

val id2 = R.id.ivClose

val ivClose: SushiTextView? = view.findViewById(
    id2
)

val id3 = R.id.ivLanguageOption

val ivLanguageOption: SushiIconTextView? = view.findViewById(
    id3
)

val id4 = R.id.ivMore

val ivMore: ImageView? = view.findViewById(
    id4
)

val id5 = R.id.tvAction

val tvAction: SushiIconTextView? = view.findViewById(
    id5
)

val id6 = R.id.tvTag

val tvTag: SushiTag? = view.findViewById(
    id6
)

val id7 = R.id.tvTitle

val tvTitle: SushiTextView? = view.findViewById(
    id7
)

val id8 = R.id.viewLine

val viewLine: View? = view.findViewById(
    id8
)

// All eight must be found before the type 3 constructor runs; the root itself is not cast, so any
// View can serve as root.
return if(
    ivBack != null &&
    ivClose != null &&
    ivLanguageOption != null &&
    ivMore != null &&
    tvAction != null &&
    tvTag != null &&
    tvTitle != null &&
    viewLine != null) HeaderActionBinding(
        view,
        ivBack,
        ivClose,
        ivLanguageOption,
        ivMore,
        tvAction,
        tvTag,
        tvTitle,
        viewLine) else throw NullPointerException(
    "Missing required view with ID: ".plus(
        view.resources.getResourceName(
            // Report the first view that is missing
            when {
                // Checks follow the lookup order, so the message names the earliest missing ID;
                // with ivMore and viewLine both absent, it reports ivMore.
                ivBack == null -> id
                ivClose == null -> id2
                ivLanguageOption == null -> id3
                ivMore == null -> id4
                tvAction == null -> id5
                tvTag == null -> id6
                tvTitle == null -> id7
                else -> id8
            }
        )
    )
)
        }
    }
}

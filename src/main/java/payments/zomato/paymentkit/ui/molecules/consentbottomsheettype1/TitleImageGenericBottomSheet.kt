/*
 * Shows a bottom sheet whose title, subtitle and image come from a serializable data object.
 * newInstance stores that object in the fragment arguments, so it survives recreation of the
 * fragment. onViewCreated reads it back and hides each part the data lacks.
 */
package payments.zomato.paymentkit.ui.molecules.consentbottomsheettype1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.ui.setTextDataOrVanish

/** A bottom sheet with a title, a subtitle and an image; a part the data leaves out is not shown. */
class TitleImageGenericBottomSheet : BottomSheetDialogFragment() {

    companion object {
        /**
         * newInstance and onViewCreated must both use this argument key.
         */
        private const val SHEET_DATA = "sheet_data"

        @JvmStatic
        fun newInstance(data: TextTextImageGenericBottomSheetData): TitleImageGenericBottomSheet =
            TitleImageGenericBottomSheet().apply {
                arguments = Bundle().apply { putSerializable(SHEET_DATA, data) }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.payments_title_image_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe cast leaves data null if the arguments are missing or hold another type, and
        // then the title, subtitle and image are all hidden.
        val data = arguments?.getSerializable(SHEET_DATA) as? TextTextImageGenericBottomSheetData
        view.findViewById<TextView>(R.id.title).setTextDataOrVanish(data?.title)
        view.findViewById<TextView>(R.id.subtitle).setTextDataOrVanish(data?.subtitle)
        val image = view.findViewById<ImageView>(R.id.image)
        // A null or empty URL hides the image. Otherwise Glide loads it into the view, tied to
        // that view's lifecycle.
        if (data?.image.isNullOrEmpty()) {
            image.visibility = View.GONE
        } else {
            Glide.with(image).load(data?.image).into(image)
        }
    }
}

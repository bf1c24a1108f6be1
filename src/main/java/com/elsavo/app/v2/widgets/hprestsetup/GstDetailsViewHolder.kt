/*
 * Binds the GST section of a form: a selectable title and radio button, a GST number field and a
 * verify button. The number input is shown only when isGstRequired and isSelected are both true.
 * Text typed in the field flows through a TextWatcher into GstInputHandler, which writes it back
 * into the bound GSTInfoData and updates the verify button.
 */
package com.elsavo.app.v2.widgets.hprestsetup

import android.text.TextWatcher
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding

import com.application.services.partner.R
import com.elsavo.app.databinding.AdapterItemHpGstDetailsBinding
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.profilev2.CheckedChangeListener
import com.elsavo.app.v2.adapter.CartSummaryAdapter
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.beans.GSTInfoData
import com.elsavo.app.v2.widgets.hpcreditheader.ClickDispatchListener
import com.elsavo.app.hpuikit.ClickDispatcher

class GstDetailsViewHolder(
    val binding: ViewDataBinding,
    val listener: CartSummaryAdapter?
) : WidgetAdapter.BaseViewHolder(binding.root) {

 companion object {
  const val TYPE = 0
 }

 /**
  * Holds the watcher added by the latest bind, so the next bind can detach it before reusing the
  * field.
  */
 private var gstTextWatcher: TextWatcher? = null

 override fun bind(data: Any?) {
  val gstData = data as GSTInfoData
  val b = binding as AdapterItemHpGstDetailsBinding

  b.gstDetailsLayout.visibility = ViewUtils2.toVisibility(gstData.isHidden != true)

  if (gstData.hideOption == true) {
   b.gstTitleHitv.visibility = View.GONE
   b.gstRadioButton.visibility = View.GONE
  } else {
   b.gstTitleHitv.visibility = View.VISIBLE
   b.gstRadioButton.visibility = View.VISIBLE
  }

  b.gstRadioButton.isChecked = gstData.isSelected == true
  b.gstRadioButton.setOnCheckedChangeListener(
   CheckedChangeListener(
    3,
    this,
    gstData
   )
  )
  b.gstTitleHitv.text = gstData.title
  b.gstTitleHitv.typeface = ResourcesCompat.getFont(
   b.root.context,
   if (gstData.isSelected == true) R.font.ginger_semibold else R.font.ginger_regular
  )

  b.gstInputLayout.visibility =
   ViewUtils2.toVisibility(gstData.isGstRequired == true && gstData.isSelected == true)

  b.verifyButton.visibility = ViewUtils2.toVisibility(
   gstData.isGstRequired == true && gstData.isSelected == true && !gstData.errorMessage.isNullOrBlank()
  )
  // Starts disabled on every bind; only GstInputHandler enables it, once the text has exactly 15
  // characters.
  b.verifyButton.isEnabled = false
  // The old watcher is removed before setText and the new one is added after it, so loading the
  // stored number neither writes into the previous item's data nor runs the new handler.
  gstTextWatcher?.let { b.gstEditText.removeTextChangedListener(it) }
  b.gstEditText.setText(gstData.gstNumber)
  val gstInputHandler = GstInputHandler(gstData, b)
  val watcher = ViewUtils2.TextChangeListener(b.gstEditText, gstInputHandler)
  gstTextWatcher = watcher
  b.gstEditText.addTextChangedListener(watcher)

  b.verifyButton.setOnClickListener(ClickDispatchListener(5, this, b))

  b.tvErrorGst.applyFields(
   text = gstData.errorMessage,
   hideIfEmpty = true,
   isContentPreLoader = !gstData.gstNumber.isNullOrBlank() && gstData.isGstRequired == true && gstData.isSelected == true,
  )
  b.tvErrorGst.setOnClickListener(ClickDispatcher(26, this, gstData))
 }

 class GstInputHandler(
  private val data: GSTInfoData,
  private val binding: AdapterItemHpGstDetailsBinding
 ) : (String) -> Unit {
  /**
   * Stores the text in data.gstNumber so a rebind restores it. For example, 14 characters leave
   * the button visible but disabled, 15 enable it, and blank text passes false for visibility and
   * disables it.
   */
  override fun invoke(gst: String) {
   data.gstNumber = gst
   // A complete GST number has 15 characters
   val isGstInValid = gst.isBlank() || gst.length != 15
   binding.verifyButton.visibility = ViewUtils2.toVisibility(!gst.isBlank())
   binding.verifyButton.isEnabled = !isGstInValid
  }
 }
}

/*
 * Describes one text input field, mostly filled from JSON by Gson, and carried through recycler
 * lists and forms through the interfaces it implements. Most settings are nullable, so the JSON
 * can leave any key out. Fields without @Expose, and the @Transient decoratedPlaceholderText, are
 * not read from JSON: the @Expose ones only when Gson is built to require @Expose, the transient
 * one in any case. Code that shows the field can mutate the var fields, such as text, isValid and
 * isValueChanged, while it runs. applySourceValue copies sourceValue into text.
 */
package com.zomato.ui.lib.data.textfield

import android.text.SpannableStringBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.FontData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig2
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvItemInterface
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; Gson
 * can call it, which keeps defaults such as isOptional = true or isReadOnly = false for keys
 * absent from the JSON. The JSON key "help_text" is read into placeholder, like "placeholder". id
 * and spacingConfiguration implement interface members and are final, so subclasses cannot
 * override them.
 */
open class TextFieldData(
  @field:Expose
  @field:SerializedName("title")
  val title: TextData2? = null,
  @field:Expose
  @field:SerializedName("subtitle")
  val subtitle: TextData2? = null,
  @field:Expose
  @field:SerializedName("right_button")
  val rightButton: ButtonData? = null,
  @field:Expose
  @field:SerializedName("is_inactive")
  val isInactive: Boolean? = null,
  @field:Expose
  @field:SerializedName(value = "placeholder", alternate = ["help_text"])
  var placeholder: TextData2? = null,
  @field:Transient
  val decoratedPlaceholderText: CharSequence? = null,
  @field:Expose
  @field:SerializedName("min_lines")
  val minLines: Int? = null,
  @field:Expose
  @field:SerializedName("max_lines")
  val maxLines: Int? = null,
  @field:Expose
  @field:SerializedName("validation_regex")
  val validationRegex: String? = null,
  @field:Expose
  @field:SerializedName("error_text")
  val errorText: TextData2? = null,
  @field:Expose
  @field:SerializedName("value")
  var text: TextData2? = null,
  @field:Expose
  @field:SerializedName("source_value")
  val sourceValue: TextData2? = null,
  @field:Expose
  @field:SerializedName("max_text_length")
  var maxTextLength: Int? = null,
  @field:Expose
  @field:SerializedName("id")
  final override var id: String? = null,
  @field:Expose
  @field:SerializedName("is_read_only")
  var isReadOnly: Boolean? = false,
  @field:Expose
  @field:SerializedName("format")
  val format: String? = null,
  shouldBeFocusedAtStart: Boolean = false,
  @field:Expose
  @field:SerializedName("should_exceed_char_limit_allowed")
  var shouldExceedCharLimitAllowed: Boolean? = true,
  @field:Expose
  @field:SerializedName("input_type")
  val inputType: String? = null,
  @field:Expose
  @field:SerializedName("is_optional")
  val isOptional: Boolean? = true,
  var reverseCounterStyle: Boolean = false,
  final override val spacingConfiguration: SpacingConfig2? = null,
  var isValid: Boolean? = true,
  @field:Expose
  @field:SerializedName("icon")
  var iconData: IconData? = null,
  @field:Expose
  @field:SerializedName("assistive_text")
  val assistiveText: TextData2? = null,
  @field:Expose
  @field:SerializedName("prefix_text")
  val prefixText: TextData2? = null,
  @field:Expose
  @field:SerializedName("should_consume_focus")
  var shouldConsumeFocus: Boolean? = null,
  @field:Expose
  @field:SerializedName("click_action")
  val clickAction: ActionItemData? = null,
  @field:Expose
  @field:SerializedName("force_dirty")
  val shouldForceDirty: Boolean? = null,
  var isValueChanged: Boolean = false,
  val isHidden: Boolean? = null,
  var layoutConfigData: LayoutConfigData? = null,
  @field:Expose
  @field:SerializedName("right_icon")
  var rightIconData: IconData? = null,
  @field:Expose
  @field:SerializedName("ime_action")
  val imeAction: String? = null,
  @field:Expose
  @field:SerializedName("min_value")
  val minValue: Int? = null,
  @field:Expose
  @field:SerializedName("left_icon")
  val leftIcon: IconData? = null,
  @field:Expose
  @field:SerializedName("max_value")
  val maxValue: Int? = null,
  @field:Expose
  @field:SerializedName("text_size")
  val textSize: Float? = null,
  @field:Expose
  @field:SerializedName("should_hide_subtitle")
  val shouldHideSubtitle: Boolean? = null,
  @field:Expose
  @field:SerializedName("bg_color")
  var bgColor: ColorData? = null,
  @field:Expose
  @field:SerializedName("show_error_state_on_regex_fail")
  val showErrorStateOnRegexFail: Boolean? = false,
  val borderColor: ColorData? = null,
  val counterTextColor: ColorData? = null,
  val counterFont: FontData? = null,
  val focusedBoxStrokeColor: ColorData? = null,
  @field:Expose
  @field:SerializedName("disable_movement_method")
  var disableMovementMethod: Boolean? = null,
  @field:Expose
  @field:SerializedName("text_color")
  var textColorData: ColorData? = null,
  @field:Expose
  @field:SerializedName("should_show_shake_animation")
  val shouldShowShakeAnimation: Boolean? = true,
  @field:Expose
  @field:SerializedName("should_use_default_error")
  var shouldUseDefaultErrorView: Boolean? = false,
  @field:Expose
  @field:SerializedName("cursor_position")
  val cursorPosition: Int? = null,
  @field:Expose
  @field:SerializedName("max_value_limit_data")
  val maxValueLimitData: LimitData? = null,
  @field:Expose
  @field:SerializedName("min_value_limit_data")
  val minValueLimitData: LimitData? = null,
  @field:Expose
  @field:SerializedName("initial_error_text")
  val initialErrorText: TextData2? = null,
  val rightButtonLayoutConfigData: LayoutConfigData? = null
) : BaseTrackingData(), RecyclerItemData, FormFieldData, SpacingProvider,
  RvItemInterface {

  // Pairs a numeric bound with the error text tied to it; it backs max_value_limit_data and
  // min_value_limit_data and is Serializable so it can travel with Java serialization.
  data class LimitData(
    @field:Expose
    @field:SerializedName("amount")
    val amount: Int? = null,
    @field:Expose
    @field:SerializedName("error_text")
    val errorText: TextData2? = null
  ) : Serializable

  // Corner radii are declared in the body, not the constructor, so they take no JSON key or
  // constructor argument and stay null until code sets them after creation.
  var topRadius: Float? = null
  var bottomRadius: Float? = null

  // Run it after parsing, since it reads the sourceValue that Gson filled in and overwrites
  // whatever value the JSON gave.
  fun applySourceValue() {
    // Copies the source value's text into the value, creating the value if it is missing
    if (sourceValue?.text.isNullOrBlank()) {
      // A null, empty or whitespace-only source leaves text as it is; "  " returns here and does
      // not clear an existing value.
      return
    }
    // Rebuilding through SpannableStringBuilder and toString yields a plain String with the
    // characters of the source but none of its spans, so the two TextData2 objects share no text
    // object.
    val clonedSourceValue = SpannableStringBuilder(sourceValue?.text ?: "").toString()

    if (text != null) {
      // The existing TextData2 is updated in place, so its other settings stay: a value "7" with
      // source "42" becomes "42" in the same object.
      text?.text = clonedSourceValue
    } else {
      // With no value at all, a new TextData2 is built from the copied string; a null text with
      // source "42" ends up as a TextData2 holding "42".
      text = TextData2(clonedSourceValue)
    }
  }
}

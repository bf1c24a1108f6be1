package com.elsavo.app;

import android.support.v4.media.c_2;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.databinding.AdapterItemHpWalletV2Binding;
import com.elsavo.app.databinding.AdapterItemUniversalListPopupItemBinding;
import com.elsavo.app.databinding.BottomSheetUniversalWidgetPopupBinding;
import com.elsavo.app.databinding.AdapterItemHpZplOtpBinding;
import com.elsavo.app.databinding.OrderTicketBinding;
import com.elsavo.app.databinding.SearchSheetBinding;
import com.elsavo.app.databinding.AdapterItemHpSectionsBinding;
import com.elsavo.app.databinding.AdapterItemOrderSuccessAnimBinding;
import com.elsavo.app.databinding.AdapterPlacedOrderHeaderItemBinding;
import com.elsavo.app.databinding.DialogDownloadStatementBinding;
import com.elsavo.app.databinding.PlanItemBinding;
import com.elsavo.app.databinding.AdapterItemOrderSuccessDeliveryItemBinding;
import com.elsavo.app.databinding.AdapterShimmerBinding;
import com.elsavo.app.databinding.DialogFragmentHpSuccessPopupWithBackgroundLottieBinding;
import com.elsavo.app.databinding.AdapterItemHpShopCatBinding;
import com.elsavo.app.databinding.AdapterItemOrderSuccessHeaderBinding;
import com.elsavo.app.databinding.BottomSheetChangeDeliverySlotBinding;
import com.elsavo.app.databinding.DialogHpMediaPickerBinding;
import com.elsavo.app.databinding.AdapterItemHpShopCatItemBinding;
import com.elsavo.app.databinding.AdapterItemOrderSuccessHelpBinding;
import com.elsavo.app.databinding.BottomSheetFilterOptionsBinding;
import com.elsavo.app.databinding.FragmentCreditActivationBinding;
import com.elsavo.app.databinding.AdapterItemHpShopCatRowBinding;
import com.elsavo.app.databinding.ArrowListItemBinding;
import com.elsavo.app.databinding.BottomSheetBinding;
import com.elsavo.app.databinding.FragmentCreditOnboardBinding;
import com.elsavo.app.databinding.AdapterItemHpSiteWideMessageBinding;
import com.elsavo.app.databinding.AdapterItemOutletResultItemViewBinding;
import com.elsavo.app.databinding.BottomSheetHpShopImageBinding;
import com.elsavo.app.databinding.FragmentCreditPlansBinding;
import com.elsavo.app.databinding.AdapterItemHpSoaFilterBinding;
import com.elsavo.app.databinding.RadioCommentBinding;
import com.elsavo.app.databinding.OptionsSheetBinding;
import com.elsavo.app.databinding.CreditOnboardBinding;
import com.elsavo.app.databinding.AdapterItemHpTabbedHorizontalProductsBinding;
import com.elsavo.app.databinding.AdapterItemSearchSuggestionBinding;
import com.elsavo.app.databinding.BottomSheetRefundDetailsBinding;
import com.elsavo.app.databinding.FragmentDialogFullImageBinding;
import com.elsavo.app.databinding.AdapterItemHpUploadDetailsBinding;
import com.elsavo.app.databinding.AdapterItemSpaceBinding;
import com.elsavo.app.databinding.BottomSheetSlotErrorBinding;
import com.elsavo.app.databinding.FragmentHpAccountBinding;
import com.elsavo.app.databinding.AdapterItemHpWalletFilterBinding;
import com.elsavo.app.databinding.AdapterItemTabBinding;
import com.elsavo.app.databinding.BottomSheetTptPopupBinding;
import com.elsavo.app.databinding.FragmentHpBaseFullScreenDialogBinding;
import com.elsavo.app.databinding.AdapterItemHpWalletFreqAmountBinding;
import com.elsavo.app.databinding.AdapterItemTptListPopupItemBinding;
import com.elsavo.app.databinding.BottomSheetUniversalListPopupBinding2;
import com.elsavo.app.databinding.FragmentHpChangePasswordBinding;

/**
 * Turns an internal layout id plus the root view's tag into the binding object for that layout.
 * Each id is paired with exactly one tag string and one binding class, and that pairing has to
 * stay in step with the layouts, or binding a view fails with IllegalArgumentException.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Layout ids 201 to 250: checks the layout tag and creates the matching binding.
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // The tag is matched against the case's own string, not just checked for presence. Ids outside
    // 201 to 250 match no case and fall through to the null return.
    switch(internalId) {
      case 201: {
        // The string literal is the receiver of equals, so a null tag compares false and throws
        // IllegalArgumentException here, not NullPointerException. Only the "_0" suffix is
        // accepted, so a tag naming any other variant of this layout is rejected as well.
        if (!"layout/adapter_item_hp_sections_0".equals(tag)) {
          // Throwing before construction keeps a view inflated from some other layout from
          // reaching a binding constructor that expects this layout's views.
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_sections is invalid. Received: ", tag));
        }
          return new AdapterItemHpSectionsBinding(bindingComponent, view);
      }
      case 202: {
        if (!"layout/adapter_item_hp_select_credit_plan_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_select_credit_plan is invalid. Received: ", tag));
        }
          // PlanItemBinding is the class for adapter_item_hp_select_credit_plan. The tag check,
          // not the class name, ties the two together, so picking a class by layout name would
          // break this case.
          return new PlanItemBinding(bindingComponent, view);
      }
      case 203: {
        if (!"layout/adapter_item_hp_shop_cat_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_shop_cat is invalid. Received: ", tag));
        }
          return new AdapterItemHpShopCatBinding(bindingComponent, view);
      }
      case 204: {
        if (!"layout/adapter_item_hp_shop_cat_item_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_shop_cat_item is invalid. Received: ", tag));
        }
          return new AdapterItemHpShopCatItemBinding(bindingComponent, view);
      }
      case 205: {
        if (!"layout/adapter_item_hp_shop_cat_row_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_shop_cat_row is invalid. Received: ", tag));
        }
          return new AdapterItemHpShopCatRowBinding(bindingComponent, view);
      }
      case 206: {
        if (!"layout/adapter_item_hp_site_wide_message_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_site_wide_message is invalid. Received: ", tag));
        }
          return new AdapterItemHpSiteWideMessageBinding(bindingComponent, view);
      }
      case 207: {
        if (!"layout/adapter_item_hp_soa_filter_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_soa_filter is invalid. Received: ", tag));
        }
          return new AdapterItemHpSoaFilterBinding(bindingComponent, view);
      }
      case 208: {
        if (!"layout/adapter_item_hp_tabbed_horizontal_products_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_tabbed_horizontal_products is invalid. Received: ", tag));
        }
          return new AdapterItemHpTabbedHorizontalProductsBinding(bindingComponent, view);
      }
      case 209: {
        if (!"layout/adapter_item_hp_upload_details_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_upload_details is invalid. Received: ", tag));
        }
          return new AdapterItemHpUploadDetailsBinding(bindingComponent, view);
      }
      case 210: {
        if (!"layout/adapter_item_hp_wallet_filter_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_wallet_filter is invalid. Received: ", tag));
        }
          return new AdapterItemHpWalletFilterBinding(bindingComponent, view);
      }
      case 211: {
        if (!"layout/adapter_item_hp_wallet_freq_amount_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_wallet_freq_amount is invalid. Received: ", tag));
        }
          return new AdapterItemHpWalletFreqAmountBinding(bindingComponent, view);
      }
      case 212: {
        if (!"layout/adapter_item_hp_wallet_v2_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_wallet_v2 is invalid. Received: ", tag));
        }
          return new AdapterItemHpWalletV2Binding(bindingComponent, view);
      }
      case 213: {
        if (!"layout/adapter_item_hp_zpl_otp_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_zpl_otp is invalid. Received: ", tag));
        }
          return new AdapterItemHpZplOtpBinding(bindingComponent, view);
      }
      case 214: {
        if (!"layout/adapter_item_order_success_anim_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_order_success_anim is invalid. Received: ", tag));
        }
          return new AdapterItemOrderSuccessAnimBinding(bindingComponent, view);
      }
      case 215: {
        if (!"layout/adapter_item_order_success_delivery_item_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_order_success_delivery_item is invalid. Received: ", tag));
        }
          return new AdapterItemOrderSuccessDeliveryItemBinding(bindingComponent, view);
      }
      case 216: {
        if (!"layout/adapter_item_order_success_header_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_order_success_header is invalid. Received: ", tag));
        }
          return new AdapterItemOrderSuccessHeaderBinding(bindingComponent, view);
      }
      case 217: {
        if (!"layout/adapter_item_order_success_help_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_order_success_help is invalid. Received: ", tag));
        }
          return new AdapterItemOrderSuccessHelpBinding(bindingComponent, view);
      }
      case 218: {
        if (!"layout/adapter_item_outlet_item_view_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_outlet_item_view is invalid. Received: ", tag));
        }
          // ArrowListItemBinding is the class for adapter_item_outlet_item_view, while
          // adapter_item_outlet_result_item_view in case 219 has its own binding. The two outlet
          // layouts must not share a case.
          return new ArrowListItemBinding(bindingComponent, view);
      }
      case 219: {
        if (!"layout/adapter_item_outlet_result_item_view_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_outlet_result_item_view is invalid. Received: ", tag));
        }
          return new AdapterItemOutletResultItemViewBinding(bindingComponent, view);
      }
      case 220: {
        if (!"layout/adapter_item_reason_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_reason is invalid. Received: ", tag));
        }
          // RadioCommentBinding is the class for adapter_item_reason. The layout name and class
          // name differ, and only the tag string decides the match.
          return new RadioCommentBinding(bindingComponent, view);
      }
      case 221: {
        if (!"layout/adapter_item_search_suggestion_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_search_suggestion is invalid. Received: ", tag));
        }
          return new AdapterItemSearchSuggestionBinding(bindingComponent, view);
      }
      case 222: {
        if (!"layout/adapter_item_space_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_space is invalid. Received: ", tag));
        }
          return new AdapterItemSpaceBinding(bindingComponent, view);
      }
      case 223: {
        if (!"layout/adapter_item_tab_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_tab is invalid. Received: ", tag));
        }
          return new AdapterItemTabBinding(bindingComponent, view);
      }
      case 224: {
        if (!"layout/adapter_item_tpt_list_popup_item_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_tpt_list_popup_item is invalid. Received: ", tag));
        }
          return new AdapterItemTptListPopupItemBinding(bindingComponent, view);
      }
      case 225: {
        // The "_v2" is part of both the layout name and the tag, so the tag must carry it exactly.
        if (!"layout/adapter_item_universal_list_popup_item_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_universal_list_popup_item is invalid. Received: ", tag));
        }
          return new AdapterItemUniversalListPopupItemBinding(bindingComponent, view);
      }
      case 226: {
        if (!"layout/adapter_order_history_item_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for adapter_order_history_item is invalid. Received: ", tag));
        }
          // OrderTicketBinding is the class for adapter_order_history_item, paired here by id and
          // tag rather than by name.
          return new OrderTicketBinding(bindingComponent, view);
      }
      case 227: {
        if (!"layout/adapter_placed_order_header_item_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for adapter_placed_order_header_item is invalid. Received: ", tag));
        }
          return new AdapterPlacedOrderHeaderItemBinding(bindingComponent, view);
      }
      case 228: {
        if (!"layout/adapter_shimmer_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for adapter_shimmer is invalid. Received: ", tag));
        }
          return new AdapterShimmerBinding(bindingComponent, view);
      }
      case 229: {
        if (!"layout/bottom_sheet_change_delivery_slot_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for bottom_sheet_change_delivery_slot is invalid. Received: ", tag));
        }
          return new BottomSheetChangeDeliverySlotBinding(bindingComponent, view);
      }
      case 230: {
        if (!"layout/bottom_sheet_filter_options_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for bottom_sheet_filter_options is invalid. Received: ", tag));
        }
          return new BottomSheetFilterOptionsBinding(bindingComponent, view);
      }
      case 231: {
        if (!"layout/bottom_sheet_hp_choose_doc_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for bottom_sheet_hp_choose_doc is invalid. Received: ", tag));
        }
          // BottomSheetBinding is the class for bottom_sheet_hp_choose_doc specifically. Other
          // bottom sheets in this method each have their own binding class.
          return new BottomSheetBinding(bindingComponent, view);
      }
      case 232: {
        if (!"layout/bottom_sheet_hp_shop_image_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for bottom_sheet_hp_shop_image is invalid. Received: ", tag));
        }
          return new BottomSheetHpShopImageBinding(bindingComponent, view);
      }
      case 233: {
        if (!"layout/bottom_sheet_reasons_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for bottom_sheet_reasons is invalid. Received: ", tag));
        }
          // OptionsSheetBinding is the class for bottom_sheet_reasons, paired by id and tag rather
          // than by name.
          return new OptionsSheetBinding(bindingComponent, view);
      }
      case 234: {
        if (!"layout/bottom_sheet_refund_details_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for bottom_sheet_refund_details is invalid. Received: ", tag));
        }
          return new BottomSheetRefundDetailsBinding(bindingComponent, view);
      }
      case 235: {
        if (!"layout/bottom_sheet_slot_error_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for bottom_sheet_slot_error is invalid. Received: ", tag));
        }
          return new BottomSheetSlotErrorBinding(bindingComponent, view);
      }
      case 236: {
        if (!"layout/bottom_sheet_tpt_popup_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for bottom_sheet_tpt_popup is invalid. Received: ", tag));
        }
          return new BottomSheetTptPopupBinding(bindingComponent, view);
      }
      case 237: {
        if (!"layout/bottom_sheet_universal_list_popup_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for bottom_sheet_universal_list_popup is invalid. Received: ", tag));
        }
          // The trailing 2 is part of the class name for bottom_sheet_universal_list_popup. This
          // sheet's binding is separate from AdapterItemUniversalListPopupItemBinding in case 225,
          // which binds one row of the list.
          return new BottomSheetUniversalListPopupBinding2(bindingComponent, view);
      }
      case 238: {
        if (!"layout/bottom_sheet_universal_widget_popup_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for bottom_sheet_universal_widget_popup is invalid. Received: ", tag));
        }
          return new BottomSheetUniversalWidgetPopupBinding(bindingComponent, view);
      }
      case 239: {
        if (!"layout/bottom_sheet_zpl_otp_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for bottom_sheet_zpl_otp is invalid. Received: ", tag));
        }
          // SearchSheetBinding is the class for bottom_sheet_zpl_otp. It is not the same class as
          // AdapterItemHpZplOtpBinding, which case 213 returns for the adapter_item_hp_zpl_otp
          // layout.
          return new SearchSheetBinding(bindingComponent, view);
      }
      case 240: {
        if (!"layout/dialog_download_statement_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for dialog_download_statement is invalid. Received: ", tag));
        }
          return new DialogDownloadStatementBinding(bindingComponent, view);
      }
      case 241: {
        if (!"layout/dialog_fragment_hp_success_popup_with_background_lottie_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for dialog_fragment_hp_success_popup_with_background_lottie is invalid. Received: ", tag));
        }
          return new DialogFragmentHpSuccessPopupWithBackgroundLottieBinding(bindingComponent, view);
      }
      case 242: {
        if (!"layout/dialog_hp_media_picker_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for dialog_hp_media_picker is invalid. Received: ", tag));
        }
          return new DialogHpMediaPickerBinding(bindingComponent, view);
      }
      case 243: {
        if (!"layout/fragment_credit_activation_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for fragment_credit_activation is invalid. Received: ", tag));
        }
          return new FragmentCreditActivationBinding(bindingComponent, view);
      }
      case 244: {
        if (!"layout/fragment_credit_onboard_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for fragment_credit_onboard is invalid. Received: ", tag));
        }
          return new FragmentCreditOnboardBinding(bindingComponent, view);
      }
      case 245: {
        if (!"layout/fragment_credit_plans_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for fragment_credit_plans is invalid. Received: ", tag));
        }
          return new FragmentCreditPlansBinding(bindingComponent, view);
      }
      case 246: {
        if (!"layout/fragment_credit_terms_and_conditions_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for fragment_credit_terms_and_conditions is invalid. Received: ", tag));
        }
          // CreditOnboardBinding serves fragment_credit_terms_and_conditions, while
          // fragment_credit_onboard in case 244 uses FragmentCreditOnboardBinding. They are
          // separate classes and swapping them hands each layout the other's binding.
          return new CreditOnboardBinding(bindingComponent, view);
      }
      case 247: {
        if (!"layout/fragment_dialog_full_image_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for fragment_dialog_full_image is invalid. Received: ", tag));
        }
          return new FragmentDialogFullImageBinding(bindingComponent, view);
      }
      case 248: {
        if (!"layout/fragment_hp_account_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for fragment_hp_account is invalid. Received: ", tag));
        }
          return new FragmentHpAccountBinding(bindingComponent, view);
      }
      case 249: {
        if (!"layout/fragment_hp_base_full_screen_dialog_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for fragment_hp_base_full_screen_dialog is invalid. Received: ", tag));
        }
          return new FragmentHpBaseFullScreenDialogBinding(bindingComponent, view);
      }
      case 250: {
        if (!"layout/fragment_hp_change_password_0".equals(tag)) {
          throw new IllegalArgumentException(c_2.v("The tag for fragment_hp_change_password is invalid. Received: ", tag));
        }
          return new FragmentHpChangePasswordBinding(bindingComponent, view);
      }
    }
    // A null result means the id is outside 201 to 250. In that case no binding is created and
    // nothing is thrown, unlike a known id with a wrong or null tag.
    return null;
  }

}

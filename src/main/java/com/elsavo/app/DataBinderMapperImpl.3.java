package com.elsavo.app;

import android.support.v4.media.c_2;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.databinding.ActivityChangeAccountRowBinding;
import com.elsavo.app.databinding.ActivityCreditManagementActiveCreditRowBinding;
import com.elsavo.app.databinding.ActivityCreditManagementDetailBinding;
import com.elsavo.app.databinding.ActivityCreditManagementV2Binding2;
import com.elsavo.app.databinding.ActivityCreditNoteDetailsV2Binding;
import com.elsavo.app.databinding.ActivityCreditOnboardBinding;
import com.elsavo.app.databinding.ActivityCurrentLocationCheckBinding;
import com.elsavo.app.databinding.ActivityHpCartErrorV2Binding;
import com.elsavo.app.databinding.ActivityHpCartV2Binding;
import com.elsavo.app.databinding.ActivityHpCartV3Binding;
import com.elsavo.app.databinding.ActivityHpCartV4Binding;
import com.elsavo.app.databinding.ActivityHpCheckoutDeliveryDetailsBinding;
import com.elsavo.app.databinding.ActivityHpCheckoutPaymentBinding;
import com.elsavo.app.databinding.ActivityHpCitySearchV2Binding;
import com.elsavo.app.databinding.ActivityHpDebugBinding;
import com.elsavo.app.databinding.ActivityHpFaqBinding;
import com.elsavo.app.databinding.ActivityHpFssaiDetailsBinding;
import com.elsavo.app.databinding.ActivityHpFullPageExpressBinding;
import com.elsavo.app.databinding.ActivityHpFullScreenVideoBinding;
import com.elsavo.app.databinding.ActivityHpGstDetailsBinding;
import com.elsavo.app.databinding.ActivityHpHomeBinding2;
import com.elsavo.app.databinding.ActivityHpListingV2Binding;
import com.elsavo.app.databinding.ActivityHpLoginBinding;
import com.elsavo.app.databinding.ActivityHpLoginV2Binding;
import com.elsavo.app.databinding.ActivityHpMapLocationBinding;
import com.elsavo.app.databinding.ActivityHpNotificationBinding;
import com.elsavo.app.databinding.ActivityHpNotificationSettingBinding;
import com.elsavo.app.databinding.ActivityHpOffersBinding;
import com.elsavo.app.databinding.ActivityHpOrderDetailsV3Binding;
import com.elsavo.app.databinding.ActivityHpOrderListingV2Binding;
import com.elsavo.app.databinding.ActivityHpOrderListingV3Binding;
import com.elsavo.app.databinding.ActivityHpPanDetailsBinding;
import com.elsavo.app.databinding.ActivityHpPasswordBinding;
import com.elsavo.app.databinding.ActivityHpPaymentBinding;
import com.elsavo.app.databinding.ActivityHpPaymentDetailsV2Binding2;
import com.elsavo.app.databinding.ActivityHpPaymentStatusV2Binding2;
import com.elsavo.app.databinding.ActivityHpPaymentV2Binding;
import com.elsavo.app.databinding.ActivityHpProductDetailsBinding;
import com.elsavo.app.databinding.ActivityHpProductRequestBinding;
import com.elsavo.app.databinding.ActivityHpProfileBinding;
import com.elsavo.app.databinding.ActivityHpQlDetailBinding;
import com.elsavo.app.databinding.ActivityHpReferralV2Binding;
import com.elsavo.app.databinding.ActivityHpRefundDetailsV2Binding;
import com.elsavo.app.databinding.ActivityHpRestPersonalDetailsBinding;
import com.elsavo.app.databinding.ActivityHpRestSetupBinding;
import com.elsavo.app.databinding.ActivityHpSearchLocationBinding;
import com.elsavo.app.databinding.ActivityHpSearchSuggestionsV2Binding;
import com.elsavo.app.databinding.ActivityHpSoaDownloadBinding;
import com.elsavo.app.databinding.ActivityHpUploadDetailsBinding;
import com.elsavo.app.databinding.ActivityHpWalletBinding2;

/**
 * Maps a layout id to its generated binding class, using ids 1 through 50. Each case pairs one
 * layout id with one exact tag string and one binding class, so the three must be changed
 * together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Builds the binding for the given layout id after checking the root view's
   * layout tag; returns null for ids not handled here.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    // Case labels must stay unique, since Java rejects duplicate case constants. An id outside 1
    // to 50 skips every case and reaches the final return.
    switch(layoutId) {
      case 1: {
        // The literal is the receiver of equals, so a null tag gives false instead of a
        // NullPointerException. A view with no tag therefore ends in the exception below, not in a
        // null result.
        if ("layout/activity_change_account_row_0".equals(tag)) {
          return new ActivityChangeAccountRowBinding(component, view);
        }
        // A known id with a wrong, missing or foreign tag throws rather than returning null. This
        // keeps a binding from being built over a view that came from a different layout. The
        // received tag is put into the message so the mismatch can be seen.
        throw new IllegalArgumentException(c_2.v("The tag for activity_change_account_row is invalid. Received: ", tag));
      }
      // Only the exact tag ending in "_0" is accepted for each layout. Any other suffix or
      // spelling falls through to the throw.
      case 2: {
        if ("layout/activity_credit_management_active_credit_row_0".equals(tag)) {
          return new ActivityCreditManagementActiveCreditRowBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_credit_management_active_credit_row is invalid. Received: ", tag));
      }
      case 3: {
        if ("layout/activity_credit_management_detail_0".equals(tag)) {
          return new ActivityCreditManagementDetailBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_credit_management_detail is invalid. Received: ", tag));
      }
      case 4: {
        if ("layout/activity_credit_management_v2_0".equals(tag)) {
          // The tag names activity_credit_management_v2, but the class built is
          // ActivityCreditManagementV2Binding2. The tag and the class name do not follow one
          // another here, so neither can be derived from the other when editing.
          return new ActivityCreditManagementV2Binding2(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_credit_management_v2 is invalid. Received: ", tag));
      }
      case 5: {
        if ("layout/activity_credit_note_details_v2_0".equals(tag)) {
          return new ActivityCreditNoteDetailsV2Binding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_credit_note_details_v2 is invalid. Received: ", tag));
      }
      case 6: {
        if ("layout/activity_credit_onboard_0".equals(tag)) {
          return new ActivityCreditOnboardBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_credit_onboard is invalid. Received: ", tag));
      }
      case 7: {
        if ("layout/activity_current_location_check_0".equals(tag)) {
          return new ActivityCurrentLocationCheckBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_current_location_check is invalid. Received: ", tag));
      }
      case 8: {
        if ("layout/activity_hp_cart_error_v2_0".equals(tag)) {
          return new ActivityHpCartErrorV2Binding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_hp_cart_error_v2 is invalid. Received: ", tag));
      }
      // Cases 9, 10 and 11 differ only in the v2, v3 and v4 suffix. Because equals needs a full
      // match, a view tagged for one cart version is never bound with another version's class.
      case 9: {
        if ("layout/activity_hp_cart_v2_0".equals(tag)) {
          return new ActivityHpCartV2Binding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_hp_cart_v2 is invalid. Received: ", tag));
      }
      case 10: {
        if ("layout/activity_hp_cart_v3_0".equals(tag)) {
          return new ActivityHpCartV3Binding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_hp_cart_v3 is invalid. Received: ", tag));
      }
      case 11: {
        if ("layout/activity_hp_cart_v4_0".equals(tag)) {
          return new ActivityHpCartV4Binding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_hp_cart_v4 is invalid. Received: ", tag));
      }
      case 12: {
        if ("layout/activity_hp_checkout_delivery_details_0".equals(tag)) {
          return new ActivityHpCheckoutDeliveryDetailsBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_hp_checkout_delivery_details is invalid. Received: ", tag));
      }
      case 13: {
        if ("layout/activity_hp_checkout_payment_0".equals(tag)) {
          return new ActivityHpCheckoutPaymentBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_hp_checkout_payment is invalid. Received: ", tag));
      }
      case 14: {
        if ("layout/activity_hp_city_search_v2_0".equals(tag)) {
          return new ActivityHpCitySearchV2Binding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_hp_city_search_v2 is invalid. Received: ", tag));
      }
      case 15: {
        if ("layout/activity_hp_debug_0".equals(tag)) {
          return new ActivityHpDebugBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_hp_debug is invalid. Received: ", tag));
      }
      case 16: {
        if ("layout/activity_hp_faq_0".equals(tag)) {
          return new ActivityHpFaqBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_hp_faq is invalid. Received: ", tag));
      }
      case 17: {
        if ("layout/activity_hp_fssai_details_0".equals(tag)) {
          return new ActivityHpFssaiDetailsBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_hp_fssai_details is invalid. Received: ", tag));
      }
      case 18: {
        if ("layout/activity_hp_full_page_express_0".equals(tag)) {
          return new ActivityHpFullPageExpressBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_hp_full_page_express is invalid. Received: ", tag));
      }
      case 19: {
        if ("layout/activity_hp_full_screen_video_0".equals(tag)) {
          return new ActivityHpFullScreenVideoBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_hp_full_screen_video is invalid. Received: ", tag));
      }
      case 20: {
        if ("layout/activity_hp_gst_details_0".equals(tag)) {
          return new ActivityHpGstDetailsBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_hp_gst_details is invalid. Received: ", tag));
      }
      case 21: {
        if ("layout/activity_hp_home_0".equals(tag)) {
          // The tag is activity_hp_home, while the class is ActivityHpHomeBinding2.
          return new ActivityHpHomeBinding2(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_hp_home is invalid. Received: ", tag));
      }
      case 22: {
        if ("layout/activity_hp_listing_v2_0".equals(tag)) {
          return new ActivityHpListingV2Binding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_hp_listing_v2 is invalid. Received: ", tag));
      }
      // Cases 23 and 24 are separate layouts. The tag "layout/activity_hp_login_v2_0" does not
      // match case 23, because equals needs the whole string.
      case 23: {
        if ("layout/activity_hp_login_0".equals(tag)) {
          return new ActivityHpLoginBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_hp_login is invalid. Received: ", tag));
      }
      case 24: {
        if ("layout/activity_hp_login_v2_0".equals(tag)) {
          return new ActivityHpLoginV2Binding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_hp_login_v2 is invalid. Received: ", tag));
      }
      case 25: {
        if ("layout/activity_hp_map_location_0".equals(tag)) {
          return new ActivityHpMapLocationBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_hp_map_location is invalid. Received: ", tag));
      }
      case 26: {
        if ("layout/activity_hp_notification_0".equals(tag)) {
          return new ActivityHpNotificationBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_hp_notification is invalid. Received: ", tag));
      }
      case 27: {
        if ("layout/activity_hp_notification_setting_0".equals(tag)) {
          return new ActivityHpNotificationSettingBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_hp_notification_setting is invalid. Received: ", tag));
      }
      case 28: {
        if ("layout/activity_hp_offers_0".equals(tag)) {
          return new ActivityHpOffersBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_hp_offers is invalid. Received: ", tag));
      }
      case 29: {
        if ("layout/activity_hp_order_details_v3_0".equals(tag)) {
          return new ActivityHpOrderDetailsV3Binding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_hp_order_details_v3 is invalid. Received: ", tag));
      }
      // Cases 30 and 31 pair the v2 and v3 order listing tags with their own classes. A tag from
      // one version given the other version's id throws.
      case 30: {
        if ("layout/activity_hp_order_listing_v2_0".equals(tag)) {
          return new ActivityHpOrderListingV2Binding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_hp_order_listing_v2 is invalid. Received: ", tag));
      }
      case 31: {
        if ("layout/activity_hp_order_listing_v3_0".equals(tag)) {
          return new ActivityHpOrderListingV3Binding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_hp_order_listing_v3 is invalid. Received: ", tag));
      }
      case 32: {
        if ("layout/activity_hp_pan_details_0".equals(tag)) {
          return new ActivityHpPanDetailsBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_hp_pan_details is invalid. Received: ", tag));
      }
      case 33: {
        if ("layout/activity_hp_password_0".equals(tag)) {
          return new ActivityHpPasswordBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_hp_password is invalid. Received: ", tag));
      }
      case 34: {
        if ("layout/activity_hp_payment_0".equals(tag)) {
          return new ActivityHpPaymentBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_hp_payment is invalid. Received: ", tag));
      }
      case 35: {
        if ("layout/activity_hp_payment_details_v2_0".equals(tag)) {
          // The tag is activity_hp_payment_details_v2, while the class is
          // ActivityHpPaymentDetailsV2Binding2.
          return new ActivityHpPaymentDetailsV2Binding2(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_hp_payment_details_v2 is invalid. Received: ", tag));
      }
      case 36: {
        if ("layout/activity_hp_payment_status_v2_0".equals(tag)) {
          // The tag is activity_hp_payment_status_v2, while the class is
          // ActivityHpPaymentStatusV2Binding2.
          return new ActivityHpPaymentStatusV2Binding2(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_hp_payment_status_v2 is invalid. Received: ", tag));
      }
      // This tag and the two above all start with "layout/activity_hp_payment". Only the full
      // string picks the case, so a shared prefix never selects a binding.
      case 37: {
        if ("layout/activity_hp_payment_v2_0".equals(tag)) {
          return new ActivityHpPaymentV2Binding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_hp_payment_v2 is invalid. Received: ", tag));
      }
      case 38: {
        if ("layout/activity_hp_product_details_0".equals(tag)) {
          return new ActivityHpProductDetailsBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_hp_product_details is invalid. Received: ", tag));
      }
      case 39: {
        if ("layout/activity_hp_product_request_0".equals(tag)) {
          return new ActivityHpProductRequestBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_hp_product_request is invalid. Received: ", tag));
      }
      case 40: {
        if ("layout/activity_hp_profile_0".equals(tag)) {
          return new ActivityHpProfileBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_hp_profile is invalid. Received: ", tag));
      }
      case 41: {
        if ("layout/activity_hp_ql_detail_0".equals(tag)) {
          return new ActivityHpQlDetailBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_hp_ql_detail is invalid. Received: ", tag));
      }
      case 42: {
        if ("layout/activity_hp_referral_v2_0".equals(tag)) {
          return new ActivityHpReferralV2Binding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_hp_referral_v2 is invalid. Received: ", tag));
      }
      case 43: {
        if ("layout/activity_hp_refund_details_v2_0".equals(tag)) {
          return new ActivityHpRefundDetailsV2Binding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_hp_refund_details_v2 is invalid. Received: ", tag));
      }
      case 44: {
        if ("layout/activity_hp_rest_personal_details_0".equals(tag)) {
          return new ActivityHpRestPersonalDetailsBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_hp_rest_personal_details is invalid. Received: ", tag));
      }
      case 45: {
        if ("layout/activity_hp_rest_setup_0".equals(tag)) {
          return new ActivityHpRestSetupBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_hp_rest_setup is invalid. Received: ", tag));
      }
      case 46: {
        if ("layout/activity_hp_search_location_0".equals(tag)) {
          return new ActivityHpSearchLocationBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_hp_search_location is invalid. Received: ", tag));
      }
      case 47: {
        if ("layout/activity_hp_search_suggestions_v2_0".equals(tag)) {
          return new ActivityHpSearchSuggestionsV2Binding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_hp_search_suggestions_v2 is invalid. Received: ", tag));
      }
      case 48: {
        if ("layout/activity_hp_soa_download_0".equals(tag)) {
          return new ActivityHpSoaDownloadBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_hp_soa_download is invalid. Received: ", tag));
      }
      case 49: {
        if ("layout/activity_hp_upload_details_0".equals(tag)) {
          return new ActivityHpUploadDetailsBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_hp_upload_details is invalid. Received: ", tag));
      }
      case 50: {
        if ("layout/activity_hp_wallet_0".equals(tag)) {
          // The tag is activity_hp_wallet, while the class is ActivityHpWalletBinding2.
          return new ActivityHpWalletBinding2(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_hp_wallet is invalid. Received: ", tag));
      }
    }
    // Null is returned only for an id that matches no case. A matched id either returns a binding
    // or throws, and never reaches this line.
    return null;
  }

}

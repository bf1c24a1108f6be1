package com.elsavo.app;

import android.support.v4.media.c_2;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.databinding.ActivityWalletV2BindingImpl;
import com.elsavo.app.databinding.HpZplDeviceBinding;
import com.elsavo.app.databinding.HpBannerItemBinding;
import com.elsavo.app.databinding.HpPrevOrdersItemBinding;
import com.elsavo.app.databinding.CheckoutDeliveryHeaderItemBinding;
import com.elsavo.app.databinding.HpCreditBinding;
import com.elsavo.app.databinding.HpBannersItemBinding;
import com.elsavo.app.databinding.HpRailTextImage1ItemBinding;
import com.elsavo.app.databinding.CheckoutDeliveryRowBinding;
import com.elsavo.app.databinding.HpCreditPaymentBinding;
import com.elsavo.app.databinding.HpCategoriesItemBinding;
import com.elsavo.app.databinding.HpRatingStarItemBinding;
import com.elsavo.app.databinding.CheckoutDeliveryPackageItemBinding;
import com.elsavo.app.databinding.CheckoutDeliveryProductItemBinding;
import com.elsavo.app.databinding.NpsBinding;
import com.elsavo.app.databinding.HpCategoryItemBinding;
import com.elsavo.app.databinding.HpText2ItemBinding;
import com.elsavo.app.databinding.CheckoutPaymentHeaderItemBinding;
import com.elsavo.app.databinding.OnboardingSuccessV2Binding2;
import com.elsavo.app.databinding.HpExigencyBannerItemBinding;
import com.elsavo.app.databinding.HpTextItemBinding;
import com.elsavo.app.databinding.CreditHeaderItemBinding;
import com.elsavo.app.databinding.RatingV2Binding;
import com.elsavo.app.databinding.HpMediaBannerItemBinding;
import com.elsavo.app.databinding.HpTextImage1ItemBinding;
import com.elsavo.app.databinding.CreditNeftDetailItemBinding;
import com.elsavo.app.databinding.ReferEarnBinding;
import com.elsavo.app.databinding.EditInputBinding;
import com.elsavo.app.databinding.HpItemTextImage2Binding;
import com.elsavo.app.databinding.CreditNoTransactionsItemBinding;
import com.elsavo.app.databinding.RupifiWebViewBinding2;
import com.elsavo.app.databinding.HpDeleteAccountItemBinding;
import com.elsavo.app.databinding.AccountViewItemBinding;
import com.elsavo.app.databinding.SplashBinding;
import com.elsavo.app.databinding.HpDeleteInfoAccountItemBinding;
import com.elsavo.app.databinding.AeroBarItemBinding;
import com.elsavo.app.databinding.StepFourV2Binding;
import com.elsavo.app.databinding.HpFlipperItemBinding;
import com.elsavo.app.databinding.AnnouncementItemBinding;
import com.elsavo.app.databinding.StepOneV2Binding;
import com.elsavo.app.databinding.HpHtmlTextItemBinding;
import com.elsavo.app.databinding.BgItemBinding;
import com.elsavo.app.databinding.StepThreeV2Binding;
import com.elsavo.app.databinding.HpWebPageBinding;
import com.elsavo.app.databinding.HpImageItemBinding;
import com.elsavo.app.databinding.CartOfferItemBinding;
import com.elsavo.app.databinding.StepTwoV2Binding;
import com.elsavo.app.databinding.HpWebPageV2Binding;
import com.elsavo.app.databinding.HpImageUploadItemBinding;
import com.elsavo.app.databinding.CartOffersItemBinding;

/**
 * Maps a layout's internal id and its root view tag to the binding class generated for that
 * layout. Each case pairs exactly one id with one tag string and one binding constructor, so
 * adding, removing or renumbering a layout means changing all three together in the same case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Covers only internal ids 51 to 100, one layout each with no gaps. Any id outside that range
   * returns null rather than throwing, so a caller has to treat null as "not handled here" and not
   * as a failed inflation. For a handled id, the only results are a new binding or an
   * IllegalArgumentException; null is never returned there.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // The id picks the expected layout and the tag then confirms it. A matching id with the wrong
    // tag is an error, not a fallback to another case, because every case ends in a throw.
    switch (internalId) {
      // The lowest id this method accepts. Ids below 51 fall to the default branch and return
      // null.
      case 51: {
        // The literal is the receiver of equals, so a null tag never causes a NullPointerException
        // here. It simply fails the check and reaches the throw below. The match is exact and
        // case-sensitive, and the "layout/" prefix and "_0" suffix are both part of it. For
        // example, the tag "activity_hp_web_page_0" without the prefix is rejected.
        if ("layout/activity_hp_web_page_0".equals(tag)) {
          return new HpWebPageBinding(component, view);
        }
        // The message names the layout this id expects and passes along the tag that was received.
        // When it fires, the view's tag and the id disagree; the id is not out of range.
        throw new IllegalArgumentException(c_2.v("The tag for activity_hp_web_page is invalid. Received: ", tag));
      }
      case 52: {
        if ("layout/activity_hp_web_page_v2_0".equals(tag)) {
          return new HpWebPageV2Binding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_hp_web_page_v2 is invalid. Received: ", tag));
      }
      case 53: {
        if ("layout/activity_hp_zpl_device_0".equals(tag)) {
          return new HpZplDeviceBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_hp_zpl_device is invalid. Received: ", tag));
      }
      case 54: {
        if ("layout/activity_hpcredit_0".equals(tag)) {
          return new HpCreditBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_hpcredit is invalid. Received: ", tag));
      }
      case 55: {
        if ("layout/activity_hpcredit_payment_0".equals(tag)) {
          return new HpCreditPaymentBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_hpcredit_payment is invalid. Received: ", tag));
      }
      case 56: {
        if ("layout/activity_nps_0".equals(tag)) {
          return new NpsBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_nps is invalid. Received: ", tag));
      }
      case 57: {
        if ("layout/activity_onboarding_success_v2_0".equals(tag)) {
          return new OnboardingSuccessV2Binding2(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_onboarding_success_v2 is invalid. Received: ", tag));
      }
      case 58: {
        if ("layout/activity_rating_v2_0".equals(tag)) {
          return new RatingV2Binding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_rating_v2 is invalid. Received: ", tag));
      }
      case 59: {
        if ("layout/activity_referral_0".equals(tag)) {
          return new ReferEarnBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_referral is invalid. Received: ", tag));
      }
      case 60: {
        if ("layout/activity_rupifi_web_view_0".equals(tag)) {
          return new RupifiWebViewBinding2(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_rupifi_web_view is invalid. Received: ", tag));
      }
      case 61: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new SplashBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_splash is invalid. Received: ", tag));
      }
      case 62: {
        if ("layout/activity_step_four_v2_0".equals(tag)) {
          return new StepFourV2Binding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_step_four_v2 is invalid. Received: ", tag));
      }
      case 63: {
        if ("layout/activity_step_one_v2_0".equals(tag)) {
          return new StepOneV2Binding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_step_one_v2 is invalid. Received: ", tag));
      }
      case 64: {
        if ("layout/activity_step_three_v2_0".equals(tag)) {
          return new StepThreeV2Binding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_step_three_v2 is invalid. Received: ", tag));
      }
      case 65: {
        if ("layout/activity_step_two_v2_0".equals(tag)) {
          return new StepTwoV2Binding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_step_two_v2 is invalid. Received: ", tag));
      }
      case 66: {
        if ("layout/activity_wallet_v2_0".equals(tag)) {
          // This binding class name carries an Impl suffix, unlike the other cases. When renaming
          // or replacing it, check that this constructor still takes the component and the view in
          // that order.
          return new ActivityWalletV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for activity_wallet_v2 is invalid. Received: ", tag));
      }
      // The "adaper_" spelling in the tags from here to id 72 must stay as written. The comparison
      // is exact, so correcting the spelling only in the tag strings would make every one of these
      // cases throw.
      case 67: {
        if ("layout/adaper_item_hp_banner_0".equals(tag)) {
          return new HpBannerItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adaper_item_hp_banner is invalid. Received: ", tag));
      }
      case 68: {
        if ("layout/adaper_item_hp_banners_0".equals(tag)) {
          return new HpBannersItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adaper_item_hp_banners is invalid. Received: ", tag));
      }
      case 69: {
        if ("layout/adaper_item_hp_categories_0".equals(tag)) {
          return new HpCategoriesItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adaper_item_hp_categories is invalid. Received: ", tag));
      }
      case 70: {
        if ("layout/adaper_item_hp_category_0".equals(tag)) {
          return new HpCategoryItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adaper_item_hp_category is invalid. Received: ", tag));
      }
      case 71: {
        if ("layout/adaper_item_hp_exigency_banner_0".equals(tag)) {
          return new HpExigencyBannerItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adaper_item_hp_exigency_banner is invalid. Received: ", tag));
      }
      case 72: {
        if ("layout/adaper_item_hp_media_banner_0".equals(tag)) {
          return new HpMediaBannerItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adaper_item_hp_media_banner is invalid. Received: ", tag));
      }
      case 73: {
        if ("layout/adapter_hp_item_comment_box_0".equals(tag)) {
          // The binding class name does not follow the layout name here. The tag
          // "adapter_hp_item_comment_box" maps to EditInputBinding, so search by tag, not by class
          // name, to find where a layout is bound.
          return new EditInputBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_hp_item_comment_box is invalid. Received: ", tag));
      }
      case 74: {
        if ("layout/adapter_hp_item_delete_account_0".equals(tag)) {
          return new HpDeleteAccountItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_hp_item_delete_account is invalid. Received: ", tag));
      }
      case 75: {
        if ("layout/adapter_hp_item_delete_info_account_0".equals(tag)) {
          return new HpDeleteInfoAccountItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_hp_item_delete_info_account is invalid. Received: ", tag));
      }
      case 76: {
        if ("layout/adapter_hp_item_flipper_0".equals(tag)) {
          return new HpFlipperItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_hp_item_flipper is invalid. Received: ", tag));
      }
      case 77: {
        if ("layout/adapter_hp_item_html_text_0".equals(tag)) {
          return new HpHtmlTextItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_hp_item_html_text is invalid. Received: ", tag));
      }
      case 78: {
        if ("layout/adapter_hp_item_image_0".equals(tag)) {
          return new HpImageItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_hp_item_image is invalid. Received: ", tag));
      }
      case 79: {
        if ("layout/adapter_hp_item_image_upload_0".equals(tag)) {
          return new HpImageUploadItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_hp_item_image_upload is invalid. Received: ", tag));
      }
      case 80: {
        if ("layout/adapter_hp_item_prev_orders_0".equals(tag)) {
          return new HpPrevOrdersItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_hp_item_prev_orders is invalid. Received: ", tag));
      }
      case 81: {
        if ("layout/adapter_hp_item_rail_text_image_1_0".equals(tag)) {
          return new HpRailTextImage1ItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_hp_item_rail_text_image_1 is invalid. Received: ", tag));
      }
      case 82: {
        if ("layout/adapter_hp_item_rating_star_0".equals(tag)) {
          return new HpRatingStarItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_hp_item_rating_star is invalid. Received: ", tag));
      }
      case 83: {
        if ("layout/adapter_hp_item_text_0".equals(tag)) {
          return new HpTextItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_hp_item_text is invalid. Received: ", tag));
      }
      case 84: {
        if ("layout/adapter_hp_item_text_2_0".equals(tag)) {
          return new HpText2ItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_hp_item_text_2 is invalid. Received: ", tag));
      }
      case 85: {
        if ("layout/adapter_hp_item_text_image_1_0".equals(tag)) {
          return new HpTextImage1ItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_hp_item_text_image_1 is invalid. Received: ", tag));
      }
      case 86: {
        if ("layout/adapter_hp_item_text_image_2_0".equals(tag)) {
          return new HpItemTextImage2Binding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_hp_item_text_image_2 is invalid. Received: ", tag));
      }
      case 87: {
        if ("layout/adapter_item_account_view_0".equals(tag)) {
          return new AccountViewItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_account_view is invalid. Received: ", tag));
      }
      case 88: {
        if ("layout/adapter_item_aero_bar_0".equals(tag)) {
          return new AeroBarItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_aero_bar is invalid. Received: ", tag));
      }
      case 89: {
        if ("layout/adapter_item_announcement_0".equals(tag)) {
          return new AnnouncementItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_announcement is invalid. Received: ", tag));
      }
      case 90: {
        if ("layout/adapter_item_bg_0".equals(tag)) {
          return new BgItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_bg is invalid. Received: ", tag));
      }
      case 91: {
        if ("layout/adapter_item_cart_offer_0".equals(tag)) {
          return new CartOfferItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_cart_offer is invalid. Received: ", tag));
      }
      case 92: {
        if ("layout/adapter_item_cart_offers_0".equals(tag)) {
          return new CartOffersItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_cart_offers is invalid. Received: ", tag));
      }
      case 93: {
        if ("layout/adapter_item_checkout_delivery_header_0".equals(tag)) {
          return new CheckoutDeliveryHeaderItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_checkout_delivery_header is invalid. Received: ", tag));
      }
      case 94: {
        if ("layout/adapter_item_checkout_delivery_item_0".equals(tag)) {
          // The tag ends in "delivery_item" but the class is CheckoutDeliveryRowBinding. As with
          // id 73, the pairing is fixed by this case and not by any naming rule.
          return new CheckoutDeliveryRowBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_checkout_delivery_item is invalid. Received: ", tag));
      }
      case 95: {
        if ("layout/adapter_item_checkout_delivery_package_0".equals(tag)) {
          return new CheckoutDeliveryPackageItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_checkout_delivery_package is invalid. Received: ", tag));
      }
      case 96: {
        if ("layout/adapter_item_checkout_delivery_product_0".equals(tag)) {
          return new CheckoutDeliveryProductItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_checkout_delivery_product is invalid. Received: ", tag));
      }
      case 97: {
        if ("layout/adapter_item_checkout_payment_header_0".equals(tag)) {
          return new CheckoutPaymentHeaderItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_checkout_payment_header is invalid. Received: ", tag));
      }
      case 98: {
        if ("layout/adapter_item_credit_header_0".equals(tag)) {
          return new CreditHeaderItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_credit_header is invalid. Received: ", tag));
      }
      case 99: {
        if ("layout/adapter_item_credit_neft_detail_0".equals(tag)) {
          return new CreditNeftDetailItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_credit_neft_detail is invalid. Received: ", tag));
      }
      // The highest id this method accepts. An id of 101 or more is not an error here; it returns
      // null through the default branch.
      case 100: {
        if ("layout/adapter_item_credit_no_transactions_0".equals(tag)) {
          return new CreditNoTransactionsItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_credit_no_transactions is invalid. Received: ", tag));
      }
      // Returning null instead of throwing lets the caller check ids outside 51 to 100 elsewhere.
      // Changing this to a throw would turn every unknown id into a crash.
      default:
        return null;
    }
  }

}

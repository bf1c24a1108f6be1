package com.elsavo.app;

import android.support.v4.media.c_2;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.databinding.AdapterItemHpCheckoutCodPopupBinding;
import com.elsavo.app.databinding.AdapterItemHpFilterCategoriesBinding;
import com.elsavo.app.databinding.AdapterItemHpHorizontalProductsBinding;
import com.elsavo.app.databinding.AdapterItemFpFaqFooterBinding;
import com.elsavo.app.databinding.AdapterItemHpListingProductBinding;
import com.elsavo.app.databinding.AdapterItemHpCheckoutPaymentItemBinding;
import com.elsavo.app.databinding.AdapterItemHpFilterCategoryBinding;
import com.elsavo.app.databinding.AdapterItemFpFaqHeaderBinding;
import com.elsavo.app.databinding.AdapterItemHpListingProductShimmerBinding;
import com.elsavo.app.databinding.AdapterItemHpChooseOutletsBinding;
import com.elsavo.app.databinding.AdapterItemHpFilterOrderBinding;
import com.elsavo.app.databinding.AdapterItemFssaiListPopupItemBinding;
import com.elsavo.app.databinding.ProductListingItemBinding;
import com.elsavo.app.databinding.AdapterItemHpCommentBinding;
import com.elsavo.app.databinding.AdapterItemHpFilterSubCategoryV2Binding;
import com.elsavo.app.databinding.AdapterItemHpAppModeBannerBinding;
import com.elsavo.app.databinding.AdapterItemHpFloorLocationBinding;
import com.elsavo.app.databinding.AdapterItemHpCtaBinding;
import com.elsavo.app.databinding.AdapterItemHpAppUpdateBinding;
import com.elsavo.app.databinding.AdapterItemHpGenericBannerType1Binding;
import com.elsavo.app.databinding.AdapterItemHpDeliveryInfoBinding;
import com.elsavo.app.databinding.AdapterItemHpGenericBannerType2Binding;
import com.elsavo.app.databinding.AdapterItemHpBrandBinding;
import com.elsavo.app.databinding.TextBinding;
import com.elsavo.app.databinding.AdapterItemHpBrandsContainerBinding;
import com.elsavo.app.databinding.AdapterItemHpGstDetailsBinding;
import com.elsavo.app.databinding.AdapterItemHpDeliveryReasonsBinding;
import com.elsavo.app.databinding.AdapterItemCreditPeriodBinding;
import com.elsavo.app.databinding.AdapterItemHpCarousalBannerBinding;
import com.elsavo.app.databinding.AdapterItemHpHomeBannerType1Binding;
import com.elsavo.app.databinding.AdapterItemHpDismissBannerBinding;
import com.elsavo.app.databinding.AdapterItemCreditTptBinding;
import com.elsavo.app.databinding.AdapterItemHpCarousalBannersBinding;
import com.elsavo.app.databinding.AdapterItemHpHomeBannerType2Binding;
import com.elsavo.app.databinding.AdapterItemHpDynamicBannerBinding;
import com.elsavo.app.databinding.AdapterItemCreditTransactionBinding;
import com.elsavo.app.databinding.AdapterItemHpCartErrorItemBinding;
import com.elsavo.app.databinding.AdapterItemHpHomeRailSamplingBinding;
import com.elsavo.app.databinding.AdapterItemHpFaqBinding;
import com.elsavo.app.databinding.AdapterItemHpHorizontalProductBinding;
import com.elsavo.app.databinding.AdapterItemDeliverySlotBinding;
import com.elsavo.app.databinding.AdapterItemHpCartErrorItemV2Binding;
import com.elsavo.app.databinding.AdapterItemHpCartItemCategoryBinding;
import com.elsavo.app.databinding.AdapterItemHpFeatureTickerBinding;
import com.elsavo.app.databinding.AdapterItemHpHorizontalProductSeeAllBinding;
import com.elsavo.app.databinding.AdapterItemFilterCapsuleBinding;
import com.elsavo.app.databinding.AdapterItemHpCartRailSamplingBinding;
import com.elsavo.app.databinding.AdapterItemHpFeatureTickerItemBinding;
import com.elsavo.app.databinding.AdapterItemHpHorizontalProductV2Binding;
import com.elsavo.app.databinding.AdapterItemFilterOptionBinding;

/**
 * This mapper lets the data binding runtime turn a layout id and its inflated root view into the
 * generated binding for that layout. A binding is created only when the id and the root view's tag
 * agree. An id this mapper does not know yields null, and a known id with the wrong tag yields an
 * IllegalArgumentException.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Layout ids 101..150: checks the root view's tag and creates the matching binding.
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // No case falls through to the next one. Each block ends in a return or a throw, so adding a
    // case without one of these would silently run into the following layout's check.
    switch(internalId) {
        // The numbers follow the alphabetical order of the layout names, from
        // adapter_item_credit_period at 101 to adapter_item_hp_listing_product_v2 at 150. A case
        // number must stay equal to the id the caller passes for that layout. Inserting a layout
        // in the middle therefore means renumbering every case after it, not just appending one.
        case  101: {
          // The id picks the case and the tag only confirms it. The string must match the root
          // view's tag exactly, including the "layout/" prefix and the "_0" ending. The literal
          // sits on the left of equals, so a null tag is treated as a mismatch and reaches the
          // throw below instead of raising a NullPointerException.
          if ("layout/adapter_item_credit_period_0".equals(tag)) {
            return new AdapterItemCreditPeriodBinding(component, view);
          }
          // Every case throws on a mismatch instead of returning null. A null return is what this
          // method gives for an id it does not handle, so throwing keeps "wrong view for this
          // layout" apart from "unknown layout". The received tag, which may be null, goes into
          // the message so the offending view can be traced.
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_credit_period is invalid. Received: ", tag));
        }
        case  102: {
          if ("layout/adapter_item_credit_tpt_0".equals(tag)) {
            return new AdapterItemCreditTptBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_credit_tpt is invalid. Received: ", tag));
        }
        case  103: {
          if ("layout/adapter_item_credit_transaction_0".equals(tag)) {
            return new AdapterItemCreditTransactionBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_credit_transaction is invalid. Received: ", tag));
        }
        case  104: {
          if ("layout/adapter_item_delivery_slot_0".equals(tag)) {
            return new AdapterItemDeliverySlotBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_delivery_slot is invalid. Received: ", tag));
        }
        case  105: {
          if ("layout/adapter_item_filter_capsule_0".equals(tag)) {
            return new AdapterItemFilterCapsuleBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_filter_capsule is invalid. Received: ", tag));
        }
        case  106: {
          if ("layout/adapter_item_filter_option_0".equals(tag)) {
            return new AdapterItemFilterOptionBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_filter_option is invalid. Received: ", tag));
        }
        case  107: {
          if ("layout/adapter_item_fp_faq_footer_0".equals(tag)) {
            return new AdapterItemFpFaqFooterBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_fp_faq_footer is invalid. Received: ", tag));
        }
        case  108: {
          if ("layout/adapter_item_fp_faq_header_0".equals(tag)) {
            return new AdapterItemFpFaqHeaderBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_fp_faq_header is invalid. Received: ", tag));
        }
        case  109: {
          if ("layout/adapter_item_fssai_list_popup_item_0".equals(tag)) {
            return new AdapterItemFssaiListPopupItemBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_fssai_list_popup_item is invalid. Received: ", tag));
        }
        case  110: {
          if ("layout/adapter_item_hp_app_mode_banner_0".equals(tag)) {
            return new AdapterItemHpAppModeBannerBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_app_mode_banner is invalid. Received: ", tag));
        }
        case  111: {
          if ("layout/adapter_item_hp_app_update_0".equals(tag)) {
            return new AdapterItemHpAppUpdateBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_app_update is invalid. Received: ", tag));
        }
        case  112: {
          if ("layout/adapter_item_hp_brand_0".equals(tag)) {
            return new AdapterItemHpBrandBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_brand is invalid. Received: ", tag));
        }
        case  113: {
          if ("layout/adapter_item_hp_brands_container_0".equals(tag)) {
            return new AdapterItemHpBrandsContainerBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_brands_container is invalid. Received: ", tag));
        }
        case  114: {
          if ("layout/adapter_item_hp_carousal_banner_0".equals(tag)) {
            return new AdapterItemHpCarousalBannerBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_carousal_banner is invalid. Received: ", tag));
        }
        case  115: {
          if ("layout/adapter_item_hp_carousal_banners_0".equals(tag)) {
            return new AdapterItemHpCarousalBannersBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_carousal_banners is invalid. Received: ", tag));
        }
        case  116: {
          if ("layout/adapter_item_hp_cart_error_item_0".equals(tag)) {
            return new AdapterItemHpCartErrorItemBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_cart_error_item is invalid. Received: ", tag));
        }
        case  117: {
          if ("layout/adapter_item_hp_cart_error_item_v2_0".equals(tag)) {
            return new AdapterItemHpCartErrorItemV2Binding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_cart_error_item_v2 is invalid. Received: ", tag));
        }
        case  118: {
          if ("layout/adapter_item_hp_cart_item_category_0".equals(tag)) {
            return new AdapterItemHpCartItemCategoryBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_cart_item_category is invalid. Received: ", tag));
        }
        case  119: {
          if ("layout/adapter_item_hp_cart_rail_sampling_0".equals(tag)) {
            return new AdapterItemHpCartRailSamplingBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_cart_rail_sampling is invalid. Received: ", tag));
        }
        case  120: {
          if ("layout/adapter_item_hp_checkout_cod_popup_0".equals(tag)) {
            return new AdapterItemHpCheckoutCodPopupBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_checkout_cod_popup is invalid. Received: ", tag));
        }
        case  121: {
          if ("layout/adapter_item_hp_checkout_payment_item_0".equals(tag)) {
            return new AdapterItemHpCheckoutPaymentItemBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_checkout_payment_item is invalid. Received: ", tag));
        }
        case  122: {
          if ("layout/adapter_item_hp_choose_outlets_0".equals(tag)) {
            return new AdapterItemHpChooseOutletsBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_choose_outlets is invalid. Received: ", tag));
        }
        case  123: {
          if ("layout/adapter_item_hp_comment_0".equals(tag)) {
            return new AdapterItemHpCommentBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_comment is invalid. Received: ", tag));
        }
        case  124: {
          if ("layout/adapter_item_hp_cta_0".equals(tag)) {
            return new AdapterItemHpCtaBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_cta is invalid. Received: ", tag));
        }
        case  125: {
          if ("layout/adapter_item_hp_delivery_info_0".equals(tag)) {
            return new AdapterItemHpDeliveryInfoBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_delivery_info is invalid. Received: ", tag));
        }
        case  126: {
          if ("layout/adapter_item_hp_delivery_reason_0".equals(tag)) {
            // The binding class does not follow the layout name here.
            // adapter_item_hp_delivery_reason builds TextBinding, while the plural
            // adapter_item_hp_delivery_reasons (127) has its own class. Keep this pairing when
            // renaming either class or layout, because the tag string and the class are matched
            // only inside this case.
            return new TextBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_delivery_reason is invalid. Received: ", tag));
        }
        case  127: {
          if ("layout/adapter_item_hp_delivery_reasons_0".equals(tag)) {
            return new AdapterItemHpDeliveryReasonsBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_delivery_reasons is invalid. Received: ", tag));
        }
        case  128: {
          if ("layout/adapter_item_hp_dismiss_banner_0".equals(tag)) {
            return new AdapterItemHpDismissBannerBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_dismiss_banner is invalid. Received: ", tag));
        }
        case  129: {
          if ("layout/adapter_item_hp_dynamic_banner_0".equals(tag)) {
            return new AdapterItemHpDynamicBannerBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_dynamic_banner is invalid. Received: ", tag));
        }
        case  130: {
          if ("layout/adapter_item_hp_faq_0".equals(tag)) {
            return new AdapterItemHpFaqBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_faq is invalid. Received: ", tag));
        }
        case  131: {
          if ("layout/adapter_item_hp_feature_ticker_0".equals(tag)) {
            return new AdapterItemHpFeatureTickerBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_feature_ticker is invalid. Received: ", tag));
        }
        case  132: {
          if ("layout/adapter_item_hp_feature_ticker_item_0".equals(tag)) {
            return new AdapterItemHpFeatureTickerItemBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_feature_ticker_item is invalid. Received: ", tag));
        }
        case  133: {
          if ("layout/adapter_item_hp_filter_categories_0".equals(tag)) {
            return new AdapterItemHpFilterCategoriesBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_filter_categories is invalid. Received: ", tag));
        }
        case  134: {
          if ("layout/adapter_item_hp_filter_category_0".equals(tag)) {
            return new AdapterItemHpFilterCategoryBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_filter_category is invalid. Received: ", tag));
        }
        case  135: {
          if ("layout/adapter_item_hp_filter_order_0".equals(tag)) {
            return new AdapterItemHpFilterOrderBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_filter_order is invalid. Received: ", tag));
        }
        case  136: {
          if ("layout/adapter_item_hp_filter_sub_category_v2_0".equals(tag)) {
            return new AdapterItemHpFilterSubCategoryV2Binding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_filter_sub_category_v2 is invalid. Received: ", tag));
        }
        case  137: {
          if ("layout/adapter_item_hp_floor_location_0".equals(tag)) {
            return new AdapterItemHpFloorLocationBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_floor_location is invalid. Received: ", tag));
        }
        case  138: {
          if ("layout/adapter_item_hp_generic_banner_type1_0".equals(tag)) {
            return new AdapterItemHpGenericBannerType1Binding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_generic_banner_type1 is invalid. Received: ", tag));
        }
        case  139: {
          if ("layout/adapter_item_hp_generic_banner_type2_0".equals(tag)) {
            return new AdapterItemHpGenericBannerType2Binding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_generic_banner_type2 is invalid. Received: ", tag));
        }
        case  140: {
          if ("layout/adapter_item_hp_gst_details_0".equals(tag)) {
            return new AdapterItemHpGstDetailsBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_gst_details is invalid. Received: ", tag));
        }
        case  141: {
          if ("layout/adapter_item_hp_home_banner_type1_0".equals(tag)) {
            return new AdapterItemHpHomeBannerType1Binding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_home_banner_type1 is invalid. Received: ", tag));
        }
        case  142: {
          if ("layout/adapter_item_hp_home_banner_type2_0".equals(tag)) {
            return new AdapterItemHpHomeBannerType2Binding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_home_banner_type2 is invalid. Received: ", tag));
        }
        case  143: {
          if ("layout/adapter_item_hp_home_rail_sampling_0".equals(tag)) {
            return new AdapterItemHpHomeRailSamplingBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_home_rail_sampling is invalid. Received: ", tag));
        }
        case  144: {
          if ("layout/adapter_item_hp_horizontal_product_0".equals(tag)) {
            return new AdapterItemHpHorizontalProductBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_horizontal_product is invalid. Received: ", tag));
        }
        case  145: {
          if ("layout/adapter_item_hp_horizontal_product_see_all_0".equals(tag)) {
            return new AdapterItemHpHorizontalProductSeeAllBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_horizontal_product_see_all is invalid. Received: ", tag));
        }
        case  146: {
          if ("layout/adapter_item_hp_horizontal_product_v2_0".equals(tag)) {
            return new AdapterItemHpHorizontalProductV2Binding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_horizontal_product_v2 is invalid. Received: ", tag));
        }
        case  147: {
          if ("layout/adapter_item_hp_horizontal_products_0".equals(tag)) {
            return new AdapterItemHpHorizontalProductsBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_horizontal_products is invalid. Received: ", tag));
        }
        case  148: {
          if ("layout/adapter_item_hp_listing_product_0".equals(tag)) {
            return new AdapterItemHpListingProductBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_listing_product is invalid. Received: ", tag));
        }
        case  149: {
          if ("layout/adapter_item_hp_listing_product_shimmer_0".equals(tag)) {
            return new AdapterItemHpListingProductShimmerBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_listing_product_shimmer is invalid. Received: ", tag));
        }
        case  150: {
          if ("layout/adapter_item_hp_listing_product_v2_0".equals(tag)) {
            // This is the same kind of mismatch. The v2 listing layout builds
            // ProductListingItemBinding, while the plain adapter_item_hp_listing_product (148)
            // builds AdapterItemHpListingProductBinding. The two must not be swapped, since each
            // binding expects the views of its own layout.
            return new ProductListingItemBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_listing_product_v2 is invalid. Received: ", tag));
        }
    }
    // Only ids outside 101..150 reach this line, because every case above either returns or
    // throws. A caller has to treat null as "no binding for this id" and must not assume a binding
    // always comes back.
    return null;
  }

}

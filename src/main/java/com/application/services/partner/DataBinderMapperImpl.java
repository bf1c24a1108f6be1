/*
 * Maps four layout resource ids to binding objects and keeps lookup tables between binding
 * variable ids and names and between tag strings and layout ids. A layout id is first translated
 * through INTERNAL_LAYOUT_ID_LOOKUP into a local constant from 1 to 4. The view's tag is then
 * compared with the exact tag expected for that layout, and a binding is built only on a match.
 * The nested lookup classes fill their static tables once at class load; getLayoutId and
 * convertBrIdToString only read them. collectDependencies returns eight further mapper instances,
 * starting with the androidx base adapters mapper.
 */
package com.application.services.partner;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.databinding.EditableHeaderBinding;
import com.application.services.partner.databinding.CtaItemBinding;
import com.application.services.partner.databinding.MainTabItemBinding;
import com.application.services.partner.databinding.ViewStubLayoutBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is reserved
   * to mean an unregistered layout.
   */
  private static final int LAYOUT_FRAGMENTLAZYVIEWSTUB = 1;

  private static final int LAYOUT_LAYOUTHPTEXTIMAGETYPE2 = 2;

  private static final int LAYOUT_MAINTABITEM = 3;

  private static final int LAYOUT_MENUSLOTDISPLAYROW = 4;

  /**
   * Capacity 4 matches the four entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lazy_view_stub, LAYOUT_FRAGMENTLAZYVIEWSTUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hp_text_image_type_2, LAYOUT_LAYOUTHPTEXTIMAGETYPE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_tab_item, LAYOUT_MAINTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_slot_display_row, LAYOUT_MENUSLOTDISPLAYROW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layout id yields 0, which skips the switch and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the only check that the view came from the expected layout, so a missing tag
      // throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its layout's exact tag, the layout name plus "_0", for example
      // "layout/main_tab_item_0". Any other tag throws IllegalArgumentException with the received
      // value.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTLAZYVIEWSTUB: {
          if("layout/fragment_lazy_view_stub_0".equals(tag)) {
            return new ViewStubLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lazy_view_stub is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHPTEXTIMAGETYPE2: {
          if("layout/layout_hp_text_image_type_2_0".equals(tag)) {
            return new CtaItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_hp_text_image_type_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINTABITEM: {
          if("layout/main_tab_item_0".equals(tag)) {
            return new MainTabItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_tab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUSLOTDISPLAYROW: {
          if("layout/menu_slot_display_row_0".equals(tag)) {
            return new EditableHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_slot_display_row is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the table, because ids 1 to 4 each either return or
    // throw above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This is the multi-root form, and a null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked. A known layout with no tag throws, and every other
    // path reaches return null, since this method builds no binding.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Looks the tag up in InnerLayoutIdLookup, which is the reverse of the tag checks in
    // getDataBinder.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 29, so callers get null rather than an
    // exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 matches the eight mappers added below, and the returned list keeps this order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.application.services.uikit.DataBinderMapperImpl());
    result.add(new com.elsavo.app.DataBinderMapperImpl());
    result.add(new com.elsavo.app.hpuikit.DataBinderMapperImpl());
    result.add(new com.zomato.android.zcommons.DataBinderMapperImpl());
    result.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
    result.add(new com.zomato.ui.lib.DataBinderMapperImpl());
    result.add(new payments.zomato.paymentkit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding variable ids 0 to 29 to their names, with id 0 being "_all". For example, id 20
   * is "showSwitch", the id MainTabItemBinding.setVariable accepts.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(30);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "actionItemListener");
      sKeys.put(2, "actionText");
      sKeys.put(3, "actionTextVisibility");
      sKeys.put(4, "activity");
      sKeys.put(5, "bottomMargin");
      sKeys.put(6, "city");
      sKeys.put(7, "context");
      sKeys.put(8, "countryId");
      sKeys.put(9, "height");
      sKeys.put(10, "imageUrl");
      sKeys.put(11, "model");
      sKeys.put(12, "onActionClickListener");
      sKeys.put(13, "parentClipRadius");
      sKeys.put(14, "parentPaddingForStroke");
      sKeys.put(15, "parentStrokeColor");
      sKeys.put(16, "position");
      sKeys.put(17, "refund");
      sKeys.put(18, "showImageView");
      sKeys.put(19, "showSeparator");
      sKeys.put(20, "showSwitch");
      sKeys.put(21, "sidePadding");
      sKeys.put(22, "subTitle");
      sKeys.put(23, "subTitleVisibility");
      sKeys.put(24, "title");
      sKeys.put(25, "topMargin");
      sKeys.put(26, "viewModel");
      sKeys.put(27, "viewmodel");
      sKeys.put(28, "visiblity");
      sKeys.put(29, "wallet");
    }
  }

  /**
   * Maps each tag string expected by getDataBinder to its layout resource id. getLayoutId reads
   * this table.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/fragment_lazy_view_stub_0", R.layout.fragment_lazy_view_stub);
      sKeys.put("layout/layout_hp_text_image_type_2_0", R.layout.layout_hp_text_image_type_2);
      sKeys.put("layout/main_tab_item_0", R.layout.main_tab_item);
      sKeys.put("layout/menu_slot_display_row_0", R.layout.menu_slot_display_row);
    }
  }
}

/*
 * Answers the data-binding runtime's lookups for layouts, layout tags and variable ids. Both
 * getDataBinder overloads look the layout id up in INTERNAL_LAYOUT_ID_LOOKUP, check the view tag
 * only when a match is found, and return null in every case that does not throw. getLayoutId reads
 * LayoutIdLookup, and convertBrIdToString reads BrIdLookup; BrIdLookup is the only table filled in
 * this class.
 */
package com.application.services.partner.epicentre;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Created empty and never filled here, so get returns its default of 0 for every layout id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // No other mappers are chained in, so the list is empty.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // layouts of this module must carry the generated tag
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a result above zero marks a layout as belonging here; with the empty lookup, the tag
    // check is skipped and the method falls through to null.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // layouts of this module must carry the generated tag
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // For multi-view layouts, only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    // An unknown tag also gives 0, the same as a null one.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id that was never put, so an unmapped id comes back as
    // null.
    String tmpVal = BrIdLookup.brIds.get(localId);
    return tmpVal;
  }

  public static final class BrIdLookup {
    /**
     * The capacity of 29 equals the number of entries put below, so the array needs no growth
     * while they are loaded.
     */
    public static final SparseArray<String> brIds = new SparseArray<String>(29);

    static {
      brIds.put(0, "_all");
      brIds.put(1, "actionItemListener");
      brIds.put(2, "actionText");
      brIds.put(3, "actionTextVisibility");
      brIds.put(4, "activity");
      brIds.put(5, "bottomMargin");
      brIds.put(6, "city");
      brIds.put(7, "context");
      brIds.put(8, "countryId");
      brIds.put(9, "height");
      brIds.put(10, "imageUrl");
      brIds.put(11, "model");
      brIds.put(12, "onActionClickListener");
      brIds.put(13, "parentClipRadius");
      brIds.put(14, "parentPaddingForStroke");
      brIds.put(15, "parentStrokeColor");
      brIds.put(16, "position");
      brIds.put(17, "refund");
      brIds.put(18, "showImageView");
      brIds.put(19, "showSeparator");
      brIds.put(21, "sidePadding");
      brIds.put(22, "subTitle");
      brIds.put(23, "subTitleVisibility");
      brIds.put(24, "title");
      brIds.put(25, "topMargin");
      brIds.put(26, "viewModel");
      brIds.put(27, "viewmodel");
      brIds.put(28, "visiblity");
      brIds.put(29, "wallet");
    }
  }

  public static final class LayoutIdLookup {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}

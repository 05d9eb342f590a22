/*
 * Maps three layout resources to their generated data-binding classes for the AndroidX
 * data-binding framework. A layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP to a
 * small local constant. The root view's tag is then checked against the expected string before the
 * matching binding class is built. InnerLayoutIdLookup holds the reverse mapping from tag string
 * to layout id, and InnerBrLookup turns binding variable ids into their names. Unknown ids produce
 * null or 0 rather than an error, while a known layout with a missing or wrong tag throws.
 */
package com.belralor.business;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belralor.business.databinding.ItemDialogContentBindingImpl;
import com.belralor.business.widget.dialog.CommonDialogBindingImpl;
import com.belralor.business.widget.dialog.CustomDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_DIALOGCOMMON = 1;

  public static final int LAYOUT_DIALOGCUSTOM = 2;

  public static final int LAYOUT_ITEMDIALOGCONTENT = 3;

  /**
   * Layout ids not in this table read back as 0, which the binder methods treat as not handled
   * here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common, LAYOUT_DIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom, LAYOUT_DIALOGCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_content, LAYOUT_ITEMDIALOGCONTENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Listing the base adapters mapper lets the framework also resolve bindings that this module
    // does not define.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unmapped layout id gives 0 and falls through to null, so another mapper can handle it.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGCOMMON: {
          // The tag must match exactly; any other layout variant throws rather than building a
          // binding for the wrong view tree.
          if ("layout/dialog_common_0".equals(tag)) {
            return new CommonDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCUSTOM: {
          if ("layout/dialog_custom_0".equals(tag)) {
            return new CustomDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGCONTENT: {
          if ("layout/item_dialog_content_0".equals(tag)) {
            return new ItemDialogContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_content is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    if (tag == null) {
      return 0;
    }
    // Reverse lookup from a tag such as "layout/dialog_common_0" to its R.layout id; a null or
    // unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 2 map to "_all", "bean" and "item"; any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "item");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/dialog_common_0", com.belralor.business.R.layout.dialog_common);
      sKeys.put("layout/dialog_custom_0", com.belralor.business.R.layout.dialog_custom);
      sKeys.put("layout/item_dialog_content_0", com.belralor.business.R.layout.item_dialog_content);
    }
  }
}

/*
 * Maps the four layout resources of the network-log screens to their data binding classes and
 * back. getDataBinder turns a framework layout id into a small local code through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the exact string expected
 * for that layout and builds the matching binding. getLayoutId does the reverse lookup, from tag
 * string to layout id, through InnerLayoutIdLookup, so the two tables must stay in step: a layout
 * present in only one of them is either never bound or never found by tag. convertBrIdToString and
 * collectDependencies let the caller resolve binding variable names and consult one further
 * mapper.
 */
package it.daltenia.shakenetworklog;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.daltenia.shakenetworklog.databinding.ActivityNetworkCallBodyDetailBindingImpl;
import it.daltenia.shakenetworklog.databinding.ActivityNetworkCallDetailBindingImpl;
import it.daltenia.shakenetworklog.databinding.ActivityNetworkCallListBindingImpl;
import it.daltenia.shakenetworklog.databinding.ViewNetworklogListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get answers 0 for an absent key, so 0 stays free
   * to mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYNETWORKCALLBODYDETAIL = 1;

  private static final int LAYOUT_ACTIVITYNETWORKCALLDETAIL = 2;

  private static final int LAYOUT_ACTIVITYNETWORKCALLLIST = 3;

  private static final int LAYOUT_VIEWNETWORKLOGLISTITEM = 4;

  private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(it.daltenia.shakenetworklog.R.layout.activity_network_call_body_detail, LAYOUT_ACTIVITYNETWORKCALLBODYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(it.daltenia.shakenetworklog.R.layout.activity_network_call_detail, LAYOUT_ACTIVITYNETWORKCALLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(it.daltenia.shakenetworklog.R.layout.activity_network_call_list, LAYOUT_ACTIVITYNETWORKCALLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(it.daltenia.shakenetworklog.R.layout.view_networklog_list_item, LAYOUT_VIEWNETWORKLOGLISTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.activity_network_call_list yields 3 and reaches the list binding case
    // below, while a layout id from another module yields 0, skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // A missing tag is a hard failure, while a tag that is present but different is reported per
      // layout, together with the tag received.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case  LAYOUT_ACTIVITYNETWORKCALLBODYDETAIL: {
          if ("layout/activity_network_call_body_detail_0".equals(tag)) {
            return new ActivityNetworkCallBodyDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_network_call_body_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNETWORKCALLDETAIL: {
          if ("layout/activity_network_call_detail_0".equals(tag)) {
            return new ActivityNetworkCallDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_network_call_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNETWORKCALLLIST: {
          if ("layout/activity_network_call_list_0".equals(tag)) {
            return new ActivityNetworkCallListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_network_call_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNETWORKLOGLISTITEM: {
          if ("layout/view_networklog_list_item_0".equals(tag)) {
            return new ViewNetworklogListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_networklog_list_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays give null before any lookup. For a known layout only the first view's
    // tag is checked, and no path here builds a binding: the method either returns null or throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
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
    // Unknown tags and null both give 0, the same "not found" value the forward table uses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, as "_all"; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a single further mapper, from the data binding base adapters library, for the caller
    // to consult as well.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_network_call_body_detail_0", it.daltenia.shakenetworklog.R.layout.activity_network_call_body_detail);
      sKeys.put("layout/activity_network_call_detail_0", it.daltenia.shakenetworklog.R.layout.activity_network_call_detail);
      sKeys.put("layout/activity_network_call_list_0", it.daltenia.shakenetworklog.R.layout.activity_network_call_list);
      sKeys.put("layout/view_networklog_list_item_0", it.daltenia.shakenetworklog.R.layout.view_networklog_list_item);
    }
  }
}

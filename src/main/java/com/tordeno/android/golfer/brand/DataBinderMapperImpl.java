/*
 * Answers data binding lookups for this package by mapping bindable ids back to names and listing
 * two dependent mappers. getDataBinder and getLayoutId consult layout tables that hold no entries,
 * so they yield null or 0. convertBrIdToString reads InnerBrLookup, whose keys mirror the BR
 * constants. collectDependencies names the other mappers the data binding runtime also queries.
 */
package com.tordeno.android.golfer.brand;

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
   * The array is empty, so get falls back to its default of 0 for every layout id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // With the lookup empty, this branch never runs, and the method returns null for any layout
    // id.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array yields null before views[0] is read, a read that would otherwise
    // throw.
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
    // A null tag returns 0 before the map is read; any other tag also returns 0, because the map
    // has no entries.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, such as anything below 0 or above 76,
    // while 7, for example, returns "attendee".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapters mapper and the mapper of com.tordeno.android.golfer are returned as new
    // instances on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tordeno.android.golfer.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table sits in a nested class, so it is filled only when sKeys is first read, on the first
   * convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(77);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "access");
      sKeys.put(2, "addGuestTitle");
      sKeys.put(3, "album");
      sKeys.put(4, "amenityLogoUrl");
      sKeys.put(5, "appContext");
      sKeys.put(6, "appContextResourceLiveData");
      sKeys.put(7, "attendee");
      sKeys.put(8, "booked");
      sKeys.put(9, "bookingClosed");
      sKeys.put(10, "bookingClosedTitle");
      sKeys.put(11, "bottomHeader");
      sKeys.put(12, "clickListener");
      sKeys.put(13, "company");
      sKeys.put(14, "companyEnabled");
      sKeys.put(15, "companyName");
      sKeys.put(16, "companyTitle");
      sKeys.put(17, "configName");
      sKeys.put(18, "date");
      sKeys.put(19, "dateFormat");
      sKeys.put(20, "defaultParticipantUrl");
      sKeys.put(21, "detail");
      sKeys.put(22, "disableMemberRegistration");
      sKeys.put(23, "editGuestTitle");
      sKeys.put(24, "enableCharging");
      sKeys.put(25, "enablePass");
      sKeys.put(26, "endDate");
      sKeys.put(27, "endDateEnabled");
      sKeys.put(28, "endsAt");
      sKeys.put(29, "endsAtCalendar");
      sKeys.put(30, "event");
      sKeys.put(31, "filter");
      sKeys.put(32, "firstName");
      sKeys.put(33, "footerContent");
      sKeys.put(34, "footerTitle");
      sKeys.put(35, "fragment");
      sKeys.put(36, "guest");
      sKeys.put(37, "guestName");
      sKeys.put(38, "headerName");
      sKeys.put(39, "homeConfiguration");
      sKeys.put(40, "index");
      sKeys.put(41, "lastName");
      sKeys.put(42, "linkedFeatureOverrideText");
      sKeys.put(43, "listener");
      sKeys.put(44, "loading");
      sKeys.put(45, "member");
      sKeys.put(46, "memberCount");
      sKeys.put(47, "menu");
      sKeys.put(48, "message");
      sKeys.put(49, "mode");
      sKeys.put(50, "parent");
      sKeys.put(51, "participant");
      sKeys.put(52, "permanent");
      sKeys.put(53, "permanentEnabled");
      sKeys.put(54, "personTitle");
      sKeys.put(55, "previewBackgroundImagePath");
      sKeys.put(56, "price");
      sKeys.put(57, "promoItem");
      sKeys.put(58, "request");
      sKeys.put(59, "showComponentName");
      sKeys.put(60, "showNext");
      sKeys.put(61, "showPrevious");
      sKeys.put(62, "showTitleProgressBar");
      sKeys.put(63, "slot");
      sKeys.put(64, "startDate");
      sKeys.put(65, "startsAt");
      sKeys.put(66, "startsAtCalendar");
      sKeys.put(67, "startsAtTimestamp");
      sKeys.put(68, "style");
      sKeys.put(69, "title");
      sKeys.put(70, "topHeader");
      sKeys.put(71, "totalPromoItems");
      sKeys.put(72, "viewModel");
      sKeys.put(73, "viewmodel");
      sKeys.put(74, "visit");
      sKeys.put(75, "visitEndsAt");
      sKeys.put(76, "visitStartsAt");
    }
  }

  /**
   * The map has no entries, so getLayoutId finds no tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}

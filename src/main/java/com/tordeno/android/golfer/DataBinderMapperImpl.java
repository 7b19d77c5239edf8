/*
 * Maps Android layout resource ids and view tags to the binding classes of the app's data-binding
 * layouts, and maps binding property ids to their names. getDataBinder first turns an R.layout id
 * into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag
 * against the one string that layout accepts before building the matching binding. getLayoutId
 * runs the other way, from a tag string to an R.layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString reads names from InnerBrLookup. All tables are static and filled once in
 * static initializers, so every later call only reads them.
 */
package com.tordeno.android.golfer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordeno.android.golfer.databinding.ActivityAmenityBindingImpl;
import com.tordeno.android.golfer.databinding.ActivityHomeBindingImpl;
import com.tordeno.android.golfer.databinding.AmenityBottomSheetTopBarBindingImpl;
import com.tordeno.android.golfer.databinding.AmenityComponentEventSlotItemBindingImpl;
import com.tordeno.android.golfer.databinding.AmenityComponentSlotAttendeeItemBindingImpl;
import com.tordeno.android.golfer.databinding.AmenityComponentSlotItemBindingImpl;
import com.tordeno.android.golfer.databinding.AmenityConfirmationFooterItemBindingImpl;
import com.tordeno.android.golfer.databinding.AmenityConfirmationHeaderViewBindingImpl;
import com.tordeno.android.golfer.databinding.AmenityConfirmationParticipantsItemBindingImpl;
import com.tordeno.android.golfer.databinding.AmenityFilterPickerItemBindingImpl;
import com.tordeno.android.golfer.databinding.DateSelectionViewBindingImpl;
import com.tordeno.android.golfer.databinding.FragmentAmenityComponentSlotReviewBindingImpl;
import com.tordeno.android.golfer.databinding.FragmentAmenityComponentSlotsBindingImpl;
import com.tordeno.android.golfer.databinding.FragmentAmenityConfirmationBindingImpl;
import com.tordeno.android.golfer.databinding.FragmentAmenityFilterBindingImpl;
import com.tordeno.android.golfer.databinding.FragmentAmenitySearchPathsDialogBindingImpl;
import com.tordeno.android.golfer.databinding.FragmentGuestRegistrationAddEditBindingImpl;
import com.tordeno.android.golfer.databinding.FragmentGuestRegistrationAddEditVisitBindingImpl;
import com.tordeno.android.golfer.databinding.GenericMessageItemBindingImpl;
import com.tordeno.android.golfer.databinding.GuestRegistrationAddGuestItemBindingImpl;
import com.tordeno.android.golfer.databinding.GuestRegistrationFilterViewBindingImpl;
import com.tordeno.android.golfer.databinding.GuestRegistrationGuestItemBindingImpl;
import com.tordeno.android.golfer.databinding.HomeScreenPromoItemBindingImpl;
import com.tordeno.android.golfer.databinding.HomeTopContentBindingImpl;
import com.tordeno.android.golfer.databinding.MemberAtLocationListItemBindingImpl;
import com.tordeno.android.golfer.databinding.NewsfeedFilterViewBindingImpl;
import com.tordeno.android.golfer.databinding.PhotoAlbumItemBindingImpl;
import com.tordeno.android.golfer.databinding.ShadowTitleItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout must appear in four places that agree: a LAYOUT_ constant, a put in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder switch, and an entry in
 * InnerLayoutIdLookup whose key equals the tag literal checked in that case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 28 without gaps. None may be 0, because SparseIntArray.get
   * returns 0 for a missing key and getDataBinder reads 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYAMENITY = 1;

  private static final int LAYOUT_ACTIVITYHOME = 2;

  private static final int LAYOUT_AMENITYBOTTOMSHEETTOPBAR = 3;

  private static final int LAYOUT_AMENITYCOMPONENTEVENTSLOTITEM = 4;

  private static final int LAYOUT_AMENITYCOMPONENTSLOTATTENDEEITEM = 5;

  private static final int LAYOUT_AMENITYCOMPONENTSLOTITEM = 6;

  private static final int LAYOUT_AMENITYCONFIRMATIONFOOTERITEM = 7;

  private static final int LAYOUT_AMENITYCONFIRMATIONHEADERVIEW = 8;

  private static final int LAYOUT_AMENITYCONFIRMATIONPARTICIPANTSITEM = 9;

  private static final int LAYOUT_AMENITYFILTERPICKERITEM = 10;

  private static final int LAYOUT_DATESELECTIONVIEW = 11;

  private static final int LAYOUT_FRAGMENTAMENITYCOMPONENTSLOTREVIEW = 12;

  private static final int LAYOUT_FRAGMENTAMENITYCOMPONENTSLOTS = 13;

  /**
   * Local numbers follow the alphabetical order of the layout names, so 14 falls between
   * fragment_amenity_component_slots at 13 and fragment_amenity_filter at 15.
   */
  private static final int LAYOUT_FRAGMENTAMENITYCONFIRMATION = 14;

  private static final int LAYOUT_FRAGMENTAMENITYFILTER = 15;

  private static final int LAYOUT_FRAGMENTAMENITYSEARCHPATHSDIALOG = 16;

  private static final int LAYOUT_FRAGMENTGUESTREGISTRATIONADDEDIT = 17;

  private static final int LAYOUT_FRAGMENTGUESTREGISTRATIONADDEDITVISIT = 18;

  private static final int LAYOUT_GENERICMESSAGEITEM = 19;

  private static final int LAYOUT_GUESTREGISTRATIONADDGUESTITEM = 20;

  private static final int LAYOUT_GUESTREGISTRATIONFILTERVIEW = 21;

  private static final int LAYOUT_GUESTREGISTRATIONGUESTITEM = 22;

  private static final int LAYOUT_HOMESCREENPROMOITEM = 23;

  private static final int LAYOUT_HOMETOPCONTENT = 24;

  private static final int LAYOUT_MEMBERATLOCATIONLISTITEM = 25;

  private static final int LAYOUT_NEWSFEEDFILTERVIEW = 26;

  private static final int LAYOUT_PHOTOALBUMITEM = 27;

  /**
   * This is the highest local number and equals the 28 entries used to size
   * INTERNAL_LAYOUT_ID_LOOKUP, so another layout would take 29 and need its own put and switch
   * case.
   */
  private static final int LAYOUT_SHADOWTITLEITEM = 28;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The capacity of 28
   * matches the puts in the static block, so filling the table does not grow it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Each put links one R.layout id to its local number. An R.layout id left out here makes
    // getDataBinder return null for that layout instead of building a binding, even if a case
    // exists for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_amenity, LAYOUT_ACTIVITYAMENITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.amenity_bottom_sheet_top_bar, LAYOUT_AMENITYBOTTOMSHEETTOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.amenity_component_event_slot_item, LAYOUT_AMENITYCOMPONENTEVENTSLOTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.amenity_component_slot_attendee_item, LAYOUT_AMENITYCOMPONENTSLOTATTENDEEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.amenity_component_slot_item, LAYOUT_AMENITYCOMPONENTSLOTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.amenity_confirmation_footer_item, LAYOUT_AMENITYCONFIRMATIONFOOTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.amenity_confirmation_header_view, LAYOUT_AMENITYCONFIRMATIONHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.amenity_confirmation_participants_item, LAYOUT_AMENITYCONFIRMATIONPARTICIPANTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.amenity_filter_picker_item, LAYOUT_AMENITYFILTERPICKERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.date_selection_view, LAYOUT_DATESELECTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_amenity_component_slot_review, LAYOUT_FRAGMENTAMENITYCOMPONENTSLOTREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_amenity_component_slots, LAYOUT_FRAGMENTAMENITYCOMPONENTSLOTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_amenity_confirmation, LAYOUT_FRAGMENTAMENITYCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_amenity_filter, LAYOUT_FRAGMENTAMENITYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_amenity_search_paths_dialog, LAYOUT_FRAGMENTAMENITYSEARCHPATHSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guest_registration_add_edit, LAYOUT_FRAGMENTGUESTREGISTRATIONADDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guest_registration_add_edit_visit, LAYOUT_FRAGMENTGUESTREGISTRATIONADDEDITVISIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.generic_message_item, LAYOUT_GENERICMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guest_registration_add_guest_item, LAYOUT_GUESTREGISTRATIONADDGUESTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guest_registration_filter_view, LAYOUT_GUESTREGISTRATIONFILTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guest_registration_guest_item, LAYOUT_GUESTREGISTRATIONGUESTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_screen_promo_item, LAYOUT_HOMESCREENPROMOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_top_content, LAYOUT_HOMETOPCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.member_at_location_list_item, LAYOUT_MEMBERATLOCATIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newsfeed_filter_view, LAYOUT_NEWSFEEDFILTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_album_item, LAYOUT_PHOTOALBUMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shadow_title_item, LAYOUT_SHADOWTITLEITEM);
  }

  /**
   * Builds the binding for a layout whose root is a single view, matching on both the layout id
   * and the tag string of the root view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the id R.layout.home_top_content maps to 24. Any id not in the table gives 0,
    // which fails the check below and falls through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to this mapper, so views of unknown layouts
      // may have no tag at all without causing an exception.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is an error here, not an unknown layout, so it
      // throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // All 28 local numbers have a case, and every case either returns a new binding or throws.
      // For a layout found in the table, control never reaches the return null after the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAMENITY: {
          // The literal's equals is called on the tag, so a tag of any type can be compared. A
          // non-string or any other string falls to the IllegalArgumentException below, whose
          // message carries the received tag.
          if ("layout/activity_amenity_0".equals(tag)) {
            // A new binding object is created on every call; nothing is cached between calls for
            // the same view or layout.
            return new ActivityAmenityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_amenity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          // Same pattern as the case above: the id for activity_home gives local number 2, and
          // only the tag layout/activity_home_0 builds ActivityHomeBindingImpl.
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_AMENITYBOTTOMSHEETTOPBAR: {
          if ("layout/amenity_bottom_sheet_top_bar_0".equals(tag)) {
            return new AmenityBottomSheetTopBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for amenity_bottom_sheet_top_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_AMENITYCOMPONENTEVENTSLOTITEM: {
          if ("layout/amenity_component_event_slot_item_0".equals(tag)) {
            return new AmenityComponentEventSlotItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for amenity_component_event_slot_item is invalid. Received: " + tag);
        }
        case  LAYOUT_AMENITYCOMPONENTSLOTATTENDEEITEM: {
          if ("layout/amenity_component_slot_attendee_item_0".equals(tag)) {
            return new AmenityComponentSlotAttendeeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for amenity_component_slot_attendee_item is invalid. Received: " + tag);
        }
        case  LAYOUT_AMENITYCOMPONENTSLOTITEM: {
          if ("layout/amenity_component_slot_item_0".equals(tag)) {
            return new AmenityComponentSlotItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for amenity_component_slot_item is invalid. Received: " + tag);
        }
        case  LAYOUT_AMENITYCONFIRMATIONFOOTERITEM: {
          if ("layout/amenity_confirmation_footer_item_0".equals(tag)) {
            return new AmenityConfirmationFooterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for amenity_confirmation_footer_item is invalid. Received: " + tag);
        }
        case  LAYOUT_AMENITYCONFIRMATIONHEADERVIEW: {
          if ("layout/amenity_confirmation_header_view_0".equals(tag)) {
            return new AmenityConfirmationHeaderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for amenity_confirmation_header_view is invalid. Received: " + tag);
        }
        case  LAYOUT_AMENITYCONFIRMATIONPARTICIPANTSITEM: {
          if ("layout/amenity_confirmation_participants_item_0".equals(tag)) {
            return new AmenityConfirmationParticipantsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for amenity_confirmation_participants_item is invalid. Received: " + tag);
        }
        case  LAYOUT_AMENITYFILTERPICKERITEM: {
          if ("layout/amenity_filter_picker_item_0".equals(tag)) {
            return new AmenityFilterPickerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for amenity_filter_picker_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DATESELECTIONVIEW: {
          if ("layout/date_selection_view_0".equals(tag)) {
            return new DateSelectionViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for date_selection_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAMENITYCOMPONENTSLOTREVIEW: {
          // fragment_amenity_component_slot_review (12) and fragment_amenity_component_slots (13)
          // are separate layouts with separate tags, so a view carrying one tag but passed with
          // the other layout id throws.
          if ("layout/fragment_amenity_component_slot_review_0".equals(tag)) {
            return new FragmentAmenityComponentSlotReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_amenity_component_slot_review is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAMENITYCOMPONENTSLOTS: {
          if ("layout/fragment_amenity_component_slots_0".equals(tag)) {
            return new FragmentAmenityComponentSlotsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_amenity_component_slots is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAMENITYCONFIRMATION: {
          if ("layout/fragment_amenity_confirmation_0".equals(tag)) {
            return new FragmentAmenityConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_amenity_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAMENITYFILTER: {
          if ("layout/fragment_amenity_filter_0".equals(tag)) {
            return new FragmentAmenityFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_amenity_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAMENITYSEARCHPATHSDIALOG: {
          if ("layout/fragment_amenity_search_paths_dialog_0".equals(tag)) {
            return new FragmentAmenitySearchPathsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_amenity_search_paths_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUESTREGISTRATIONADDEDIT: {
          if ("layout/fragment_guest_registration_add_edit_0".equals(tag)) {
            return new FragmentGuestRegistrationAddEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guest_registration_add_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUESTREGISTRATIONADDEDITVISIT: {
          // equals matches whole strings, so the tag layout/fragment_guest_registration_add_edit_0
          // does not satisfy this case even though the two names share a long prefix.
          if ("layout/fragment_guest_registration_add_edit_visit_0".equals(tag)) {
            return new FragmentGuestRegistrationAddEditVisitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guest_registration_add_edit_visit is invalid. Received: " + tag);
        }
        case  LAYOUT_GENERICMESSAGEITEM: {
          if ("layout/generic_message_item_0".equals(tag)) {
            return new GenericMessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for generic_message_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GUESTREGISTRATIONADDGUESTITEM: {
          if ("layout/guest_registration_add_guest_item_0".equals(tag)) {
            return new GuestRegistrationAddGuestItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guest_registration_add_guest_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GUESTREGISTRATIONFILTERVIEW: {
          if ("layout/guest_registration_filter_view_0".equals(tag)) {
            return new GuestRegistrationFilterViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guest_registration_filter_view is invalid. Received: " + tag);
        }
        case  LAYOUT_GUESTREGISTRATIONGUESTITEM: {
          if ("layout/guest_registration_guest_item_0".equals(tag)) {
            return new GuestRegistrationGuestItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guest_registration_guest_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESCREENPROMOITEM: {
          if ("layout/home_screen_promo_item_0".equals(tag)) {
            return new HomeScreenPromoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_screen_promo_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMETOPCONTENT: {
          if ("layout/home_top_content_0".equals(tag)) {
            return new HomeTopContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_top_content is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERATLOCATIONLISTITEM: {
          if ("layout/member_at_location_list_item_0".equals(tag)) {
            return new MemberAtLocationListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for member_at_location_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSFEEDFILTERVIEW: {
          if ("layout/newsfeed_filter_view_0".equals(tag)) {
            return new NewsfeedFilterViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for newsfeed_filter_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOTOALBUMITEM: {
          if ("layout/photo_album_item_0".equals(tag)) {
            return new PhotoAlbumItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for photo_album_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHADOWTITLEITEM: {
          // The last case, for local number 28; a tag mismatch here throws like every other case.
          if ("layout/shadow_title_item_0".equals(tag)) {
            return new ShadowTitleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shadow_title_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP; null tells the caller this
    // mapper has no binding for that id.
    return null;
  }

  /**
   * Variant for a layout given as several root views, where only the first view's tag is
   * inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout it throws when the first view has no tag. In every other case, tagged
      // or unknown, the method returns null, since no layout has a case in this variant.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a tag string back into an R.layout id, the reverse of the tag check in the single-view
   * getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same value an unknown tag gets below, so callers can test
    // a single value for "not found".
    if (tag == null) {
      return 0;
    }
    // For example, layout/photo_album_item_0 yields R.layout.photo_album_item. Any other string,
    // including one that differs only in case, gives null here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing of Integer to int, which would throw a
    // NullPointerException for a tag with no entry.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a binding property id, or null when the id has no entry.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any localId outside 0 to 76 gives null.
    // For example, 69 gives title and 72 gives viewModel.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Supplies the other mappers this one relies on, as a new list on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because this class has the same simple name as the mapper
    // it adds.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of binding property ids from 0 to 76 without gaps. As a nested class, it is
   * initialized only when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 77 covers ids 0 through 76, so the static block fills it without growing.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(77);

    static {
      // Entry 0 is _all. The names from id 1 on are in ascending character order, with ids rising
      // along with them.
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
      // viewModel (72) and viewmodel (73) are separate entries. Lookups are by integer id, so each
      // id keeps its own spelling and case.
      sKeys.put(73, "viewmodel");
      sKeys.put(74, "visit");
      sKeys.put(75, "visitEndsAt");
      sKeys.put(76, "visitStartsAt");
    }
  }

  /**
   * Maps each tag accepted by getDataBinder to its R.layout id. As a nested class, it is
   * initialized only when getLayoutId first reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds one entry for each of the 28 layouts in INTERNAL_LAYOUT_ID_LOOKUP, keyed by the full
     * tag string.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Each key must equal the literal checked in the matching getDataBinder case. If they
      // differed, getLayoutId would report a layout id whose binding getDataBinder then rejects.
      sKeys.put("layout/activity_amenity_0", com.tordeno.android.golfer.R.layout.activity_amenity);
      sKeys.put("layout/activity_home_0", com.tordeno.android.golfer.R.layout.activity_home);
      sKeys.put("layout/amenity_bottom_sheet_top_bar_0", com.tordeno.android.golfer.R.layout.amenity_bottom_sheet_top_bar);
      sKeys.put("layout/amenity_component_event_slot_item_0", com.tordeno.android.golfer.R.layout.amenity_component_event_slot_item);
      sKeys.put("layout/amenity_component_slot_attendee_item_0", com.tordeno.android.golfer.R.layout.amenity_component_slot_attendee_item);
      sKeys.put("layout/amenity_component_slot_item_0", com.tordeno.android.golfer.R.layout.amenity_component_slot_item);
      sKeys.put("layout/amenity_confirmation_footer_item_0", com.tordeno.android.golfer.R.layout.amenity_confirmation_footer_item);
      sKeys.put("layout/amenity_confirmation_header_view_0", com.tordeno.android.golfer.R.layout.amenity_confirmation_header_view);
      sKeys.put("layout/amenity_confirmation_participants_item_0", com.tordeno.android.golfer.R.layout.amenity_confirmation_participants_item);
      sKeys.put("layout/amenity_filter_picker_item_0", com.tordeno.android.golfer.R.layout.amenity_filter_picker_item);
      sKeys.put("layout/date_selection_view_0", com.tordeno.android.golfer.R.layout.date_selection_view);
      sKeys.put("layout/fragment_amenity_component_slot_review_0", com.tordeno.android.golfer.R.layout.fragment_amenity_component_slot_review);
      sKeys.put("layout/fragment_amenity_component_slots_0", com.tordeno.android.golfer.R.layout.fragment_amenity_component_slots);
      sKeys.put("layout/fragment_amenity_confirmation_0", com.tordeno.android.golfer.R.layout.fragment_amenity_confirmation);
      sKeys.put("layout/fragment_amenity_filter_0", com.tordeno.android.golfer.R.layout.fragment_amenity_filter);
      sKeys.put("layout/fragment_amenity_search_paths_dialog_0", com.tordeno.android.golfer.R.layout.fragment_amenity_search_paths_dialog);
      sKeys.put("layout/fragment_guest_registration_add_edit_0", com.tordeno.android.golfer.R.layout.fragment_guest_registration_add_edit);
      sKeys.put("layout/fragment_guest_registration_add_edit_visit_0", com.tordeno.android.golfer.R.layout.fragment_guest_registration_add_edit_visit);
      sKeys.put("layout/generic_message_item_0", com.tordeno.android.golfer.R.layout.generic_message_item);
      sKeys.put("layout/guest_registration_add_guest_item_0", com.tordeno.android.golfer.R.layout.guest_registration_add_guest_item);
      sKeys.put("layout/guest_registration_filter_view_0", com.tordeno.android.golfer.R.layout.guest_registration_filter_view);
      sKeys.put("layout/guest_registration_guest_item_0", com.tordeno.android.golfer.R.layout.guest_registration_guest_item);
      sKeys.put("layout/home_screen_promo_item_0", com.tordeno.android.golfer.R.layout.home_screen_promo_item);
      sKeys.put("layout/home_top_content_0", com.tordeno.android.golfer.R.layout.home_top_content);
      sKeys.put("layout/member_at_location_list_item_0", com.tordeno.android.golfer.R.layout.member_at_location_list_item);
      sKeys.put("layout/newsfeed_filter_view_0", com.tordeno.android.golfer.R.layout.newsfeed_filter_view);
      sKeys.put("layout/photo_album_item_0", com.tordeno.android.golfer.R.layout.photo_album_item);
      // The last entry pairs with local number 28, keeping this table in step with the switch and
      // with INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/shadow_title_item_0", com.tordeno.android.golfer.R.layout.shadow_title_item);
    }
  }
}

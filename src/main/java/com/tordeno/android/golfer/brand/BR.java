/*
 * Holds fixed integer ids, one per bindable name, that data binding code passes around instead of
 * strings. DataBinderMapperImpl in this package turns each id back into the same name through its
 * InnerBrLookup table. The ids run without gaps from 0 to 76, which matches that table's capacity
 * of 77.
 */
package com.tordeno.android.golfer.brand;

/**
 * Every member is a compile-time constant, so its value is copied into code that refers to it, and
 * changing one means recompiling those callers.
 */
public class BR {
  /**
   * BaseObservable.notifyChange sends id 0 to mean that every bindable property changed at once,
   * so this value has to stay 0.
   */
  public static final int _all = 0;

  /**
   * Each id must equal the key its name has in InnerBrLookup; renumbering one side only would make
   * convertBrIdToString return the wrong name.
   */
  public static final int access = 1;

  public static final int addGuestTitle = 2;

  public static final int album = 3;

  public static final int amenityLogoUrl = 4;

  public static final int appContext = 5;

  public static final int appContextResourceLiveData = 6;

  public static final int attendee = 7;

  public static final int booked = 8;

  public static final int bookingClosed = 9;

  public static final int bookingClosedTitle = 10;

  public static final int bottomHeader = 11;

  public static final int clickListener = 12;

  public static final int company = 13;

  public static final int companyEnabled = 14;

  public static final int companyName = 15;

  public static final int companyTitle = 16;

  public static final int configName = 17;

  public static final int date = 18;

  public static final int dateFormat = 19;

  public static final int defaultParticipantUrl = 20;

  public static final int detail = 21;

  public static final int disableMemberRegistration = 22;

  public static final int editGuestTitle = 23;

  public static final int enableCharging = 24;

  public static final int enablePass = 25;

  public static final int endDate = 26;

  public static final int endDateEnabled = 27;

  public static final int endsAt = 28;

  public static final int endsAtCalendar = 29;

  public static final int event = 30;

  public static final int filter = 31;

  public static final int firstName = 32;

  public static final int footerContent = 33;

  public static final int footerTitle = 34;

  public static final int fragment = 35;

  public static final int guest = 36;

  public static final int guestName = 37;

  public static final int headerName = 38;

  public static final int homeConfiguration = 39;

  public static final int index = 40;

  public static final int lastName = 41;

  public static final int linkedFeatureOverrideText = 42;

  public static final int listener = 43;

  public static final int loading = 44;

  public static final int member = 45;

  public static final int memberCount = 46;

  public static final int menu = 47;

  public static final int message = 48;

  public static final int mode = 49;

  public static final int parent = 50;

  public static final int participant = 51;

  public static final int permanent = 52;

  public static final int permanentEnabled = 53;

  public static final int personTitle = 54;

  public static final int previewBackgroundImagePath = 55;

  public static final int price = 56;

  public static final int promoItem = 57;

  public static final int request = 58;

  public static final int showComponentName = 59;

  public static final int showNext = 60;

  public static final int showPrevious = 61;

  public static final int showTitleProgressBar = 62;

  public static final int slot = 63;

  public static final int startDate = 64;

  public static final int startsAt = 65;

  public static final int startsAtCalendar = 66;

  public static final int startsAtTimestamp = 67;

  public static final int style = 68;

  public static final int title = 69;

  public static final int topHeader = 70;

  public static final int totalPromoItems = 71;

  /**
   * viewModel and viewmodel differ only in case, yet they are distinct names with distinct ids, 72
   * and 73.
   */
  public static final int viewModel = 72;

  public static final int viewmodel = 73;

  public static final int visit = 74;

  public static final int visitEndsAt = 75;

  /**
   * This is the highest id, 76; a name added after it would take 77 and would need a matching
   * InnerBrLookup entry.
   */
  public static final int visitStartsAt = 76;
}

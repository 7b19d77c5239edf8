/*
 * Builds the feature lists for a reservations request from two "~"-separated strings and exposes
 * them as comma-joined strings, a tag map and a page value. The constructor splits the internal
 * string; a name(tags) entry goes into internalFeatures and its tags are stored under
 * "<name>Tags". Plain DINING_RESERVATION and RESORT_SUITE names are moved to the external list.
 * The external string is appended whole. The Parcel round trip writes and reads the four fields in
 * the same order.
 */
package com.tordeno.android.golfer.myreservations.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordeno.android.golfer.myreservations.enums.MyReservationType;
import com.tordeno.android.util.StringUtilKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.apache.commons.lang.StringUtils;

public class MyReservationParams implements Parcelable {
  public MyReservationParams() {
  }

  public MyReservationParams(String internalFeaturesString, String externalFeaturesString) {
    if (StringUtilKt.isStringValid(internalFeaturesString)) {
      // Entries are separated by "~" and look like "name" or "name(tags)"
      String[] allFeatures = internalFeaturesString.split("~");

      for (String feature : allFeatures) {
        int openParent = feature.indexOf('(');
        int closeParent = feature.indexOf(')');

        // Needs both brackets with at least one character between them; "teeTimes(a,b)" gives name
        // "teeTimes", key "teeTimesTags" and value "a,b", while "teeTimes()" fails this test and
        // is added whole; anything after ')' is dropped.
        if (openParent != -1 && closeParent != -1 && closeParent - openParent > 1) {
          String featureStringName = feature.substring(0, openParent);
          internalFeatures.add(featureStringName);

          String featureTagKey = featureStringName + "Tags";
          String featureValues = feature.substring(openParent + 1, closeParent);
          internalFeaturesTagsMap.put(featureTagKey, featureValues);
        } else if (isExternalFeature(feature)) {
          externalFeatures.add(feature);
        } else {
          internalFeatures.add(feature);
        }
      }
    }

    if (StringUtilKt.isStringValid(externalFeaturesString)) {
      // Entries are copied unchanged, and split keeps inner empty entries, so "a~~b" adds "a", ""
      // and "b".
      String[] allFeatures = externalFeaturesString.split("~");
      externalFeatures.addAll(Arrays.asList(allFeatures));
    }
  }

  private boolean isExternalFeature(String feature) {
    return feature.equalsIgnoreCase(MyReservationType.DINING_RESERVATION.stringValue()) ||
        feature.equalsIgnoreCase(MyReservationType.RESORT_SUITE.stringValue());
  }

  /**
   * Field initializers run before the constructor body, so these collections already exist when
   * the constructor adds to them.
   */
  private ArrayList<String> internalFeatures = new ArrayList<>();
  private HashMap<String, String> internalFeaturesTagsMap = new HashMap<>();
  private ArrayList<String> externalFeatures = new ArrayList<>();
  /**
   * Starts at "1"; no method here changes it, so only the Parcel constructor can set another
   * value.
   */
  private String page = "1";

  /**
   * Returns the live map rather than a copy, so changes made by callers show up in this object.
   */
  public HashMap<String, String> getInternalFeaturesTagsMap() {
    return internalFeaturesTagsMap;
  }

  public String getPage() {
    return page;
  }

  /**
   * Joins with commas, so ["a","b"] gives "a,b" and an empty or null list gives "".
   */
  public String getInternalFeaturesString() {
    if (internalFeatures != null && internalFeatures.size() > 0) {
      return StringUtils.join(internalFeatures, ",");
    }

    return "";
  }

  public String getExternalFeaturesString() {
    if (externalFeatures != null && externalFeatures.size() > 0) {
      return StringUtils.join(externalFeatures, ",");
    }

    return "";
  }

  public static final Creator<MyReservationParams> CREATOR = new Creator<MyReservationParams>() {
    @Override
    public MyReservationParams createFromParcel(Parcel in) {
      return new MyReservationParams(in);
    }

    @Override
    public MyReservationParams[] newArray(int size) {
      return new MyReservationParams[size];
    }
  };

  protected MyReservationParams(Parcel in) {
    // A null class loader falls back to the default one, which is enough because these collections
    // hold only Strings.
    internalFeatures = in.readArrayList(null);
    internalFeaturesTagsMap = in.readHashMap(null);
    externalFeatures = in.readArrayList(null);
    page = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(internalFeatures);
    dest.writeMap(internalFeaturesTagsMap);
    dest.writeList(externalFeatures);
    dest.writeString(page);
  }
}

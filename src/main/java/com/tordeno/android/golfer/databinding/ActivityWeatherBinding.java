/*
 * Finds and holds each required child view of activity_weather as a public final field beside its
 * root LinearLayout. inflate builds the layout unattached, adds it to the parent only when asked,
 * and always ends in bind. bind looks up twenty child ids in a fixed order and stops at the first
 * that is missing, throwing a NullPointerException that names it; only when every lookup succeeds
 * is the binding built.
 */
package com.tordeno.android.golfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.tordeno.android.widget.ToolbarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordeno.android.golfer.R;

/**
 * View binding for activity_weather: toolbar, then a scroll view with the place, current, hourly and daily forecast.
 */
public final class ActivityWeatherBinding implements ViewBinding {
  /**
   * The layout's outermost view; bind casts the view it is given to LinearLayout before storing it
   * here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarView weatherToolbarView;

  @NonNull
  public final ScrollView weatherScrollview;

  @NonNull
  public final LinearLayout weatherBottomContainer;

  @NonNull
  public final ImageView weatherTopImageview;

  @NonNull
  public final TextView weatherTopTextview;

  @NonNull
  public final TextView weatherBottomTextview;

  @NonNull
  public final ImageView weatherCurrentForecastLogo;

  @NonNull
  public final TextView weatherCurrentForecastSummary;

  @NonNull
  public final TextView weatherCurrentFeelsForecastSummary;

  @NonNull
  public final TextView weatherExtraSummary;

  /**
   * Only found here; any adapter or layout manager is left for the caller to set.
   */
  @NonNull
  public final RecyclerView weatherHourlyRecyclerview;

  /**
   * Found like the rest; no tabs or tab listeners are added here.
   */
  @NonNull
  public final TabLayout weatherTabLayout;

  @NonNull
  public final ImageView weatherDailyForecastLogo;

  @NonNull
  public final TextView weatherDailyForecastSummary;

  @NonNull
  public final TextView weatherDailyLowHeader;

  @NonNull
  public final TextView weatherDailyLowTemp;

  @NonNull
  public final TextView weatherDailyHighHeader;

  @NonNull
  public final TextView weatherDailyHighTemp;

  @NonNull
  public final LinearLayout weatherDailyDetailsContainer;

  /**
   * Typed as plain View, so bind checks only that a view with this id exists, not its class.
   */
  @NonNull
  public final View weatherBottomDivider;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private ActivityWeatherBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarView weatherToolbarView,
      @NonNull ScrollView weatherScrollview,
      @NonNull LinearLayout weatherBottomContainer,
      @NonNull ImageView weatherTopImageview,
      @NonNull TextView weatherTopTextview,
      @NonNull TextView weatherBottomTextview,
      @NonNull ImageView weatherCurrentForecastLogo,
      @NonNull TextView weatherCurrentForecastSummary,
      @NonNull TextView weatherCurrentFeelsForecastSummary,
      @NonNull TextView weatherExtraSummary,
      @NonNull RecyclerView weatherHourlyRecyclerview,
      @NonNull TabLayout weatherTabLayout,
      @NonNull ImageView weatherDailyForecastLogo,
      @NonNull TextView weatherDailyForecastSummary,
      @NonNull TextView weatherDailyLowHeader,
      @NonNull TextView weatherDailyLowTemp,
      @NonNull TextView weatherDailyHighHeader,
      @NonNull TextView weatherDailyHighTemp,
      @NonNull LinearLayout weatherDailyDetailsContainer,
      @NonNull View weatherBottomDivider) {
    // Stores every reference as given; no further checks happen after bind.
    this.rootView = rootView;
    this.weatherToolbarView = weatherToolbarView;
    this.weatherScrollview = weatherScrollview;
    this.weatherBottomContainer = weatherBottomContainer;
    this.weatherTopImageview = weatherTopImageview;
    this.weatherTopTextview = weatherTopTextview;
    this.weatherBottomTextview = weatherBottomTextview;
    this.weatherCurrentForecastLogo = weatherCurrentForecastLogo;
    this.weatherCurrentForecastSummary = weatherCurrentForecastSummary;
    this.weatherCurrentFeelsForecastSummary = weatherCurrentFeelsForecastSummary;
    this.weatherExtraSummary = weatherExtraSummary;
    this.weatherHourlyRecyclerview = weatherHourlyRecyclerview;
    this.weatherTabLayout = weatherTabLayout;
    this.weatherDailyForecastLogo = weatherDailyForecastLogo;
    this.weatherDailyForecastSummary = weatherDailyForecastSummary;
    this.weatherDailyLowHeader = weatherDailyLowHeader;
    this.weatherDailyLowTemp = weatherDailyLowTemp;
    this.weatherDailyHighHeader = weatherDailyHighHeader;
    this.weatherDailyHighTemp = weatherDailyHighTemp;
    this.weatherDailyDetailsContainer = weatherDailyDetailsContainer;
    this.weatherBottomDivider = weatherBottomDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters have nothing to resolve against and the view is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, which bind needs; the
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_weather, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    // bind checks the children whether or not the view was added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return below to the throw, with id still holding the id whose
    // lookup failed.
    missingId: {
      id = R.id.weather_toolbar_view;
      // A view with this id but another class fails the cast on this assignment with a
      // ClassCastException, not the missing-view error.
      ToolbarView weatherToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (weatherToolbarView == null) {
        break missingId;
      }

      // Lookups follow the constructor's parameter order; adding a view means adding a lookup
      // here, a field, a parameter and an argument at the return.
      id = R.id.weather_scrollview;
      // Only the first missing view is reported; once one lookup fails, the later ids are never
      // looked up.
      ScrollView weatherScrollview = ViewBindings.findChildViewById(rootView, id);
      if (weatherScrollview == null) {
        break missingId;
      }

      id = R.id.weather_bottom_container;
      LinearLayout weatherBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (weatherBottomContainer == null) {
        break missingId;
      }

      id = R.id.weather_top_imageview;
      ImageView weatherTopImageview = ViewBindings.findChildViewById(rootView, id);
      if (weatherTopImageview == null) {
        break missingId;
      }

      id = R.id.weather_top_textview;
      TextView weatherTopTextview = ViewBindings.findChildViewById(rootView, id);
      if (weatherTopTextview == null) {
        break missingId;
      }

      id = R.id.weather_bottom_textview;
      TextView weatherBottomTextview = ViewBindings.findChildViewById(rootView, id);
      if (weatherBottomTextview == null) {
        break missingId;
      }

      id = R.id.weather_current_forecast_logo;
      ImageView weatherCurrentForecastLogo = ViewBindings.findChildViewById(rootView, id);
      if (weatherCurrentForecastLogo == null) {
        break missingId;
      }

      id = R.id.weather_current_forecast_summary;
      TextView weatherCurrentForecastSummary = ViewBindings.findChildViewById(rootView, id);
      if (weatherCurrentForecastSummary == null) {
        break missingId;
      }

      id = R.id.weather_current_feels_forecast_summary;
      TextView weatherCurrentFeelsForecastSummary = ViewBindings.findChildViewById(rootView, id);
      if (weatherCurrentFeelsForecastSummary == null) {
        break missingId;
      }

      id = R.id.weather_extra_summary;
      TextView weatherExtraSummary = ViewBindings.findChildViewById(rootView, id);
      if (weatherExtraSummary == null) {
        break missingId;
      }

      id = R.id.weather_hourly_recyclerview;
      // The layout must use the AndroidX RecyclerView class at this id, or the assignment's cast
      // fails.
      RecyclerView weatherHourlyRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (weatherHourlyRecyclerview == null) {
        break missingId;
      }

      id = R.id.weather_tab_layout;
      // Likewise, this must be the Material components TabLayout.
      TabLayout weatherTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherTabLayout == null) {
        break missingId;
      }

      id = R.id.weather_daily_forecast_logo;
      // The daily block's logo, summary, and low and high pairs follow, each required like the
      // current-forecast views above.
      ImageView weatherDailyForecastLogo = ViewBindings.findChildViewById(rootView, id);
      if (weatherDailyForecastLogo == null) {
        break missingId;
      }

      id = R.id.weather_daily_forecast_summary;
      TextView weatherDailyForecastSummary = ViewBindings.findChildViewById(rootView, id);
      if (weatherDailyForecastSummary == null) {
        break missingId;
      }

      id = R.id.weather_daily_low_header;
      TextView weatherDailyLowHeader = ViewBindings.findChildViewById(rootView, id);
      if (weatherDailyLowHeader == null) {
        break missingId;
      }

      id = R.id.weather_daily_low_temp;
      TextView weatherDailyLowTemp = ViewBindings.findChildViewById(rootView, id);
      if (weatherDailyLowTemp == null) {
        break missingId;
      }

      id = R.id.weather_daily_high_header;
      TextView weatherDailyHighHeader = ViewBindings.findChildViewById(rootView, id);
      if (weatherDailyHighHeader == null) {
        break missingId;
      }

      id = R.id.weather_daily_high_temp;
      TextView weatherDailyHighTemp = ViewBindings.findChildViewById(rootView, id);
      if (weatherDailyHighTemp == null) {
        break missingId;
      }

      id = R.id.weather_daily_details_container;
      // Found as a LinearLayout, so a different container class at this id fails the cast.
      LinearLayout weatherDailyDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (weatherDailyDetailsContainer == null) {
        break missingId;
      }

      id = R.id.weather_bottom_divider;
      // Even this bare view is required; a layout without it makes bind fail.
      View weatherBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (weatherBottomDivider == null) {
        break missingId;
      }

      // Also casts the root: a root that is not a LinearLayout throws a ClassCastException here,
      // even after every child was found.
      return new ActivityWeatherBinding((LinearLayout) rootView, weatherToolbarView, weatherScrollview, weatherBottomContainer, weatherTopImageview, weatherTopTextview, weatherBottomTextview, weatherCurrentForecastLogo, weatherCurrentForecastSummary, weatherCurrentFeelsForecastSummary, weatherExtraSummary, weatherHourlyRecyclerview, weatherTabLayout, weatherDailyForecastLogo, weatherDailyForecastSummary, weatherDailyLowHeader, weatherDailyLowTemp, weatherDailyHighHeader, weatherDailyHighTemp, weatherDailyDetailsContainer, weatherBottomDivider);
    }
    // getResourceName gives the full package:type/entry name of the id left by the failed lookup,
    // such as one ending in id/weather_toolbar_view when the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is fixed text plus one resource name, so it names only one view even when
    // several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the add/edit-visit layout and five bindable variables, on
 * top of the data-binding base class ViewDataBinding. A caller gets an instance from inflate or
 * bind; both work against R.layout.fragment_guest_registration_add_edit_visit and use the default
 * binding component unless one is passed. The constructor takes each view already located and
 * stores it in a final field, so the view references cannot be reassigned afterwards. The setters
 * for guest, visit, mode, preview image path and end-date flag are abstract and left to a concrete
 * subclass, while the getters here only read the protected fields.
 */
package com.tordeno.android.golfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.guestregistration.fragments.GuestRegistrationAddEditVisitFragment;
import com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest;
import com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuestVisits;
import com.tordeno.android.widget.EditTextField;
import com.tordeno.android.widget.PSButton;
import com.tordeno.android.widget.PSSwitch;
import com.tordeno.android.widget.PhotoSelectView;
import com.tordeno.android.widget.ToolbarView;

@SuppressWarnings("unchecked")
public abstract class FragmentGuestRegistrationAddEditVisitBinding extends ViewDataBinding {
  @NonNull
  public final Guideline grAeVisitDateCenterGuideline;

  @NonNull
  public final TextView grAeVisitDateHelperTextview;

  @NonNull
  public final TextView grAeVisitEndEdittext;

  @NonNull
  public final TextView grAeVisitEndHeader;

  @NonNull
  public final LinearLayout grAeVisitInfoContainer;

  @NonNull
  public final PSSwitch grAeVisitPassChargeSwitch;

  @NonNull
  public final LinearLayout grAeVisitPassConfigsContainer;

  @NonNull
  public final LinearLayout grAeVisitPassContainer;

  @NonNull
  public final TextView grAeVisitPassDescription;

  @NonNull
  public final EditTextField grAeVisitPassEmailEdittext;

  @NonNull
  public final TextView grAeVisitPassEmailHeader;

  @NonNull
  public final EditTextField grAeVisitPassPhoneEdittext;

  @NonNull
  public final TextView grAeVisitPassPhoneHeader;

  @NonNull
  public final PhotoSelectView grAeVisitPassPhotoSelectView;

  @NonNull
  public final PSSwitch grAeVisitPassSwitch;

  /**
   * This field is a nested binding, not a View. The preview's own views and variables are reached
   * through that binding object rather than through this class's fields.
   */
  @NonNull
  public final GuestRegistrationGuestItemBinding grAeVisitPreviewView;

  @NonNull
  public final Button grAeVisitRemovePassButtom;

  @NonNull
  public final PSButton grAeVisitSaveButton;

  @NonNull
  public final TextView grAeVisitStartEdittext;

  @NonNull
  public final TextView grAeVisitStartHeader;

  @NonNull
  public final PSButton grAeVisitTodayButton;

  @NonNull
  public final PSButton grAeVisitTommButton;

  @NonNull
  public final LinearLayout grAeVisitVisitConfigsContainer;

  @NonNull
  public final FrameLayout grAeVisitVisitPreviewContainer;

  @NonNull
  public final ScrollView grAeVisitVisitScrollView;

  @NonNull
  public final ToolbarView grAeVisitVisitToolbarView;

  /**
   * Nullable, and read back by getGuest. Nothing in this class writes it; the write happens only
   * in an implementation of setGuest.
   */
  @Bindable
  protected GuestRegistrationGuest mGuest;

  @Bindable
  protected GuestRegistrationGuestVisits.GuestVisit mVisit;

  @Bindable
  protected GuestRegistrationAddEditVisitFragment.GuestRegistrationAddEditVisitMode mMode;

  @Bindable
  protected String mPreviewBackgroundImagePath;

  /**
   * This is a primitive field, so it starts as false. getEndDateEnabled therefore returns false on
   * a fresh binding until setEndDateEnabled is called.
   */
  @Bindable
  protected boolean mEndDateEnabled;

  /**
   * _localFieldCount goes to the base class, which uses it to size its per-variable observer
   * slots. The view arguments are assigned in order to the same-named fields, so a caller must
   * pass them in exactly this parameter order.
   */
  protected FragmentGuestRegistrationAddEditVisitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline grAeVisitDateCenterGuideline,
      TextView grAeVisitDateHelperTextview, TextView grAeVisitEndEdittext, TextView grAeVisitEndHeader,
      LinearLayout grAeVisitInfoContainer, PSSwitch grAeVisitPassChargeSwitch,
      LinearLayout grAeVisitPassConfigsContainer, LinearLayout grAeVisitPassContainer,
      TextView grAeVisitPassDescription, EditTextField grAeVisitPassEmailEdittext,
      TextView grAeVisitPassEmailHeader, EditTextField grAeVisitPassPhoneEdittext,
      TextView grAeVisitPassPhoneHeader, PhotoSelectView grAeVisitPassPhotoSelectView,
      PSSwitch grAeVisitPassSwitch, GuestRegistrationGuestItemBinding grAeVisitPreviewView,
      Button grAeVisitRemovePassButtom, PSButton grAeVisitSaveButton, TextView grAeVisitStartEdittext,
      TextView grAeVisitStartHeader, PSButton grAeVisitTodayButton, PSButton grAeVisitTommButton,
      LinearLayout grAeVisitVisitConfigsContainer, FrameLayout grAeVisitVisitPreviewContainer,
      ScrollView grAeVisitVisitScrollView, ToolbarView grAeVisitVisitToolbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grAeVisitDateCenterGuideline = grAeVisitDateCenterGuideline;
    this.grAeVisitDateHelperTextview = grAeVisitDateHelperTextview;
    this.grAeVisitEndEdittext = grAeVisitEndEdittext;
    this.grAeVisitEndHeader = grAeVisitEndHeader;
    this.grAeVisitInfoContainer = grAeVisitInfoContainer;
    this.grAeVisitPassChargeSwitch = grAeVisitPassChargeSwitch;
    this.grAeVisitPassConfigsContainer = grAeVisitPassConfigsContainer;
    this.grAeVisitPassContainer = grAeVisitPassContainer;
    this.grAeVisitPassDescription = grAeVisitPassDescription;
    this.grAeVisitPassEmailEdittext = grAeVisitPassEmailEdittext;
    this.grAeVisitPassEmailHeader = grAeVisitPassEmailHeader;
    this.grAeVisitPassPhoneEdittext = grAeVisitPassPhoneEdittext;
    this.grAeVisitPassPhoneHeader = grAeVisitPassPhoneHeader;
    this.grAeVisitPassPhotoSelectView = grAeVisitPassPhotoSelectView;
    this.grAeVisitPassSwitch = grAeVisitPassSwitch;
    this.grAeVisitPreviewView = grAeVisitPreviewView;
    this.grAeVisitRemovePassButtom = grAeVisitRemovePassButtom;
    this.grAeVisitSaveButton = grAeVisitSaveButton;
    this.grAeVisitStartEdittext = grAeVisitStartEdittext;
    this.grAeVisitStartHeader = grAeVisitStartHeader;
    this.grAeVisitTodayButton = grAeVisitTodayButton;
    this.grAeVisitTommButton = grAeVisitTommButton;
    this.grAeVisitVisitConfigsContainer = grAeVisitVisitConfigsContainer;
    this.grAeVisitVisitPreviewContainer = grAeVisitVisitPreviewContainer;
    this.grAeVisitVisitScrollView = grAeVisitVisitScrollView;
    this.grAeVisitVisitToolbarView = grAeVisitVisitToolbarView;
  }

  /**
   * Abstract, so storing the guest in mGuest and any rebinding belong to the concrete subclass.
   * getGuest below returns the field, which is null until something sets it.
   */
  public abstract void setGuest(@Nullable GuestRegistrationGuest guest);

  @Nullable
  public GuestRegistrationGuest getGuest() {
    return mGuest;
  }

  public abstract void setVisit(@Nullable GuestRegistrationGuestVisits.GuestVisit visit);

  @Nullable
  public GuestRegistrationGuestVisits.GuestVisit getVisit() {
    return mVisit;
  }

  /**
   * Accepts null. getMode returns null until a mode has been set.
   */
  public abstract void setMode(@Nullable GuestRegistrationAddEditVisitFragment.GuestRegistrationAddEditVisitMode mode);

  @Nullable
  public GuestRegistrationAddEditVisitFragment.GuestRegistrationAddEditVisitMode getMode() {
    return mMode;
  }

  /**
   * Nullable path string; getPreviewBackgroundImagePath returns whatever was last stored, or null.
   */
  public abstract void setPreviewBackgroundImagePath(@Nullable String previewBackgroundImagePath);

  @Nullable
  public String getPreviewBackgroundImagePath() {
    return mPreviewBackgroundImagePath;
  }

  /**
   * Takes a primitive, so unlike the other setters it cannot receive null.
   */
  public abstract void setEndDateEnabled(boolean endDateEnabled);

  public boolean getEndDateEnabled() {
    return mEndDateEnabled;
  }

  @NonNull
  public static FragmentGuestRegistrationAddEditVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() and delegates to the four-argument overload,
    // which does the actual inflation. For example, inflate(inflater, parent, false) becomes
    // inflateInternal(inflater, layout, parent, false, defaultComponent).
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuestRegistrationAddEditVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id into root and returns the binding created for that
    // layout. When attachToRoot is true, the inflated view is also added to root.
    return ViewDataBinding.<FragmentGuestRegistrationAddEditVisitBinding>inflateInternal(inflater, R.layout.fragment_guest_registration_add_edit_visit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGuestRegistrationAddEditVisitBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned root view is left unattached. Its layout parameters are not
    // resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuestRegistrationAddEditVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false. This is the no-parent form of the four-argument
    // overload.
    return ViewDataBinding.<FragmentGuestRegistrationAddEditVisitBinding>inflateInternal(inflater, R.layout.fragment_guest_registration_add_edit_visit, null, false, component);
  }

  @NonNull
  public static FragmentGuestRegistrationAddEditVisitBinding bind(@NonNull View view) {
    // For a view that was already inflated from this layout. It supplies the default component and
    // delegates to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuestRegistrationAddEditVisitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls the base class's static bind with this layout's id. The cast assumes the view was
    // inflated from fragment_guest_registration_add_edit_visit, so the result is this binding
    // type.
    return (FragmentGuestRegistrationAddEditVisitBinding)bind(component, view, R.layout.fragment_guest_registration_add_edit_visit);
  }
}

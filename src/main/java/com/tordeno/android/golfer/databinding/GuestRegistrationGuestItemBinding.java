/*
 * Declares the typed binding for guest_registration_guest_item. It exposes an image view and two
 * CustomTextView fields for the name and detail lines, plus two bindable variables: a
 * GuestRegistrationGuest and a preview background image path string. A subclass implements the
 * abstract setters, and the getters return the protected fields. The static inflate and bind
 * overloads load R.layout.guest_registration_guest_item through ViewDataBinding. They supply
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.tordeno.android.golfer.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.tordeno.android.golfer.R;

public abstract class GuestRegistrationGuestItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView grGuestItemImageView;

    @NonNull
    public final com.tordeno.android.widget.CustomTextView grGuestItemName;

    @NonNull
    public final com.tordeno.android.widget.CustomTextView grGuestItemDetail;

    @Bindable
    protected com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest mGuest;

    /**
     * Null until setPreviewBackgroundImagePath runs; getPreviewBackgroundImagePath returns it
     * unchanged.
     */
    @Bindable
    protected String mPreviewBackgroundImagePath;

    /**
     * Receives the three views the subclass located by id; _localFieldCount tells ViewDataBinding
     * how many observable fields to track.
     */
    protected GuestRegistrationGuestItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView grGuestItemImageView, com.tordeno.android.widget.CustomTextView grGuestItemName, com.tordeno.android.widget.CustomTextView grGuestItemDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.grGuestItemImageView = grGuestItemImageView;
        this.grGuestItemName = grGuestItemName;
        this.grGuestItemDetail = grGuestItemDetail;
    }

    public abstract void setGuest(@Nullable com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest Guest);

    @Nullable
    public com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest getGuest() {
        return mGuest;
    }

    public abstract void setPreviewBackgroundImagePath(@Nullable String PreviewBackgroundImagePath);

    @Nullable
    public String getPreviewBackgroundImagePath() {
        return mPreviewBackgroundImagePath;
    }

    @NonNull
    public static GuestRegistrationGuestItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view joins root; with false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GuestRegistrationGuestItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GuestRegistrationGuestItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The explicit cast narrows the result of inflateInternal to this type.
        return (GuestRegistrationGuestItemBinding) inflateInternal(inflater, R.layout.guest_registration_guest_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static GuestRegistrationGuestItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (GuestRegistrationGuestItemBinding) inflateInternal(inflater, R.layout.guest_registration_guest_item, null, false, bindingComponent);
    }

    public static GuestRegistrationGuestItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GuestRegistrationGuestItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Expects the root view of guest_registration_guest_item; a view from another layout fails
        // the cast.
        return (GuestRegistrationGuestItemBinding) bind(bindingComponent, view, R.layout.guest_registration_guest_item);
    }
}

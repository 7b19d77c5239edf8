/*
 * Declares the typed binding for guest_registration_add_guest_item. It exposes one image view as a
 * final field and holds two bindable variables, a GuestRegistrationGuest and a
 * GuestRegistrationGuestsAdapter listener, in protected fields. A subclass implements the two
 * abstract setters, and the getters return whatever those fields hold. The static inflate and bind
 * overloads resolve R.layout.guest_registration_add_guest_item through ViewDataBinding and cast
 * the result. They use DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.tordeno.android.golfer.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.tordeno.android.golfer.R;

public abstract class GuestRegistrationAddGuestItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView grAddIconImageView;

    /**
     * Null until setGuest is called; getGuest returns this field as it stands.
     */
    @Bindable
    protected com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest mGuest;

    @Bindable
    protected com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationGuestsAdapter.GuestRegistrationGuestsAdapterListener mClickListener;

    /**
     * The subclass passes the icon view it located; _localFieldCount sets how many observable
     * fields ViewDataBinding tracks for it.
     */
    protected GuestRegistrationAddGuestItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView grAddIconImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.grAddIconImageView = grAddIconImageView;
    }

    public abstract void setGuest(@Nullable com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest Guest);

    @Nullable
    public com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest getGuest() {
        return mGuest;
    }

    public abstract void setClickListener(@Nullable com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationGuestsAdapter.GuestRegistrationGuestsAdapterListener ClickListener);

    @Nullable
    public com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationGuestsAdapter.GuestRegistrationGuestsAdapterListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static GuestRegistrationAddGuestItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GuestRegistrationAddGuestItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GuestRegistrationAddGuestItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (GuestRegistrationAddGuestItemBinding) inflateInternal(inflater, R.layout.guest_registration_add_guest_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static GuestRegistrationAddGuestItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Parent is null and attachToRoot is false, so the caller must add the returned root view
        // to a container.
        return (GuestRegistrationAddGuestItemBinding) inflateInternal(inflater, R.layout.guest_registration_add_guest_item, null, false, bindingComponent);
    }

    public static GuestRegistrationAddGuestItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GuestRegistrationAddGuestItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when view was inflated from guest_registration_add_guest_item.
        return (GuestRegistrationAddGuestItemBinding) bind(bindingComponent, view, R.layout.guest_registration_add_guest_item);
    }
}

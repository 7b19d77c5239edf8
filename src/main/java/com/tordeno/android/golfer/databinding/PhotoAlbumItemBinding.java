/*
 * Declares the album card's views and two bindable variables, a PhotoAlbum and a nullable Float
 * style, for photo_album_item. A concrete subclass implements the setters and the binding pass.
 * Callers obtain the binding through inflate or bind, both routed through DataBindingUtil's
 * default component into the base class.
 */
package com.tordeno.android.golfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.photogallery.models.PhotoAlbum;

/**
 * Binding for photo_album_item: the album card, its four highlight images and the "last updated"
 * line, with the album and its rotation style as variables.
 */
public abstract class PhotoAlbumItemBinding extends ViewDataBinding {
  /**
   * The card, the context line and the four highlight images are fixed at construction; the album
   * title view is held only by the subclass.
   */
  @NonNull
  public final CardView photoAlbumItemCard;

  @NonNull
  public final TextView photoAlbumItemContext;

  @NonNull
  public final ImageView photoAlbumItemHighlight1;

  @NonNull
  public final ImageView photoAlbumItemHighlight2;

  @NonNull
  public final ImageView photoAlbumItemHighlight3;

  @NonNull
  public final ImageView photoAlbumItemHighlight4;

  @Bindable
  protected PhotoAlbum mAlbum;

  /**
   * A boxed Float, so it can be null as well as a number; getStyle returns it unchanged.
   */
  @Bindable
  protected Float mStyle;

  protected PhotoAlbumItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView photoAlbumItemCard, TextView photoAlbumItemContext, ImageView photoAlbumItemHighlight1,
      ImageView photoAlbumItemHighlight2, ImageView photoAlbumItemHighlight3,
      ImageView photoAlbumItemHighlight4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoAlbumItemCard = photoAlbumItemCard;
    this.photoAlbumItemContext = photoAlbumItemContext;
    this.photoAlbumItemHighlight1 = photoAlbumItemHighlight1;
    this.photoAlbumItemHighlight2 = photoAlbumItemHighlight2;
    this.photoAlbumItemHighlight3 = photoAlbumItemHighlight3;
    this.photoAlbumItemHighlight4 = photoAlbumItemHighlight4;
  }

  public abstract void setAlbum(@Nullable PhotoAlbum album);

  @Nullable
  public PhotoAlbum getAlbum() {
    return mAlbum;
  }

  public abstract void setStyle(@Nullable Float style);

  @Nullable
  public Float getStyle() {
    return mStyle;
  }

  @NonNull
  public static PhotoAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the deprecated four-argument form takes an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PhotoAlbumItemBinding>inflateInternal(inflater, R.layout.photo_album_item, root, attachToRoot, component);
  }

  @NonNull
  public static PhotoAlbumItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhotoAlbumItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast assumes it came from photo_album_item.
    return (PhotoAlbumItemBinding)bind(component, view, R.layout.photo_album_item);
  }
}

/*
 * A row of 200x200 thumbnails above buttons to select or take a photo. The buttons only ask the
 * listener to fetch a photo, and the screen hands the result back through addPhotoUri. addPhotoUri
 * keeps photoUris and the thumbnail row in the same order, and drops the oldest photo once
 * maximumPhotos is reached. Tapping a thumbnail reports it, and a long press removes it.
 * getPhotoUploadParts reads every stored URI through the content resolver and wraps the bytes as
 * JPEG multipart parts.
 */
package com.tordeno.android.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Row of picked photos with buttons to pick or take one. The listener is told what the member
 * asked for; the screen adds the resulting photo with addPhotoUri.
 */
public class PhotoSelectView extends LinearLayout {

    public interface PhotoSelectViewListener {
        void photoSelected(@NonNull PhotoSelectView photoSelectView, Uri photoUri);

        void viewRequestedSelectPhoto(@NonNull PhotoSelectView photoSelectView);

        void viewRequestedTakePhoto(@NonNull PhotoSelectView photoSelectView);

        void photoRemoved(@NonNull PhotoSelectView photoSelectView);
    }

    /**
     * Kept in the same order as the children of photosRow; a removal in one must be matched by
     * index in the other.
     */
    private final ArrayList<Uri> photoUris = new ArrayList<>();
    private final LinearLayout photosRow;
    /**
     * Stays 1 when the view is built from XML, so each new photo replaces the previous one.
     */
    private int maximumPhotos = 1;
    private PhotoSelectViewListener listener;

    public PhotoSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        photosRow = new LinearLayout(context);
        addView(photosRow);
        LinearLayout buttons = new LinearLayout(context);
        Button select = new Button(context);
        select.setText("Select photo");
        select.setOnClickListener(v -> { if (listener != null) listener.viewRequestedSelectPhoto(this); });
        Button take = new Button(context);
        take.setText("Take photo");
        take.setOnClickListener(v -> { if (listener != null) listener.viewRequestedTakePhoto(this); });
        buttons.addView(select);
        buttons.addView(take);
        addView(buttons);
    }

    public PhotoSelectView(Context context, int maximumPhotos, int minimumPhotos) {
        this(context, (AttributeSet) null);
        // Clamped to at least 1; with 0, addPhotoUri would try to remove from an empty list.
        this.maximumPhotos = Math.max(1, maximumPhotos);
    }

    public void setListener(PhotoSelectViewListener listener) {
        this.listener = listener;
    }

    public ArrayList<Uri> getPhotoUris() {
        return photoUris;
    }

    /** Adds a photo; with one photo allowed it replaces the current one. */
    public void addPhotoUri(Uri uri) {
        // A null URI adds nothing.
        if (uri == null) return;
        // When full, the oldest photo and its thumbnail go first: with a maximum of 3 and photos
        // A, B, C, adding D leaves B, C, D.
        if (photoUris.size() >= maximumPhotos) {
            photoUris.remove(0);
            photosRow.removeViewAt(0);
        }
        photoUris.add(uri);
        ImageView image = new ImageView(getContext());
        image.setImageURI(uri);
        // The listener receives the URI captured here, which stays right even after earlier photos
        // are removed.
        image.setOnClickListener(v -> { if (listener != null) listener.photoSelected(this, uri); });
        image.setOnLongClickListener(v -> {
            // The index is looked up at press time because earlier removals shift positions, and
            // it matches photoUris because both lists share an order.
            int index = photosRow.indexOfChild(v);
            photosRow.removeView(v);
            if (index >= 0 && index < photoUris.size()) photoUris.remove(index);
            if (listener != null) listener.photoRemoved(this);
            // Returning true consumes the long press, so a plain click is not fired as well.
            return true;
        });
        photosRow.addView(image, new LayoutParams(200, 200));
    }

    public void addPhotoUris(java.util.List<Uri> uris) {
        for (Uri uri : uris) addPhotoUri(uri);
    }

    /** Shows a photo the server already holds. */
    public void addPhotoFromUrl(String url) {
        addPhotoUri(Uri.parse(url));
        // The URL is stored as a URI, then Picasso fills the thumbnail; that thumbnail is the
        // row's last child because addPhotoUri appends it.
        com.squareup.picasso.Picasso.get().load(url).into((ImageView) photosRow.getChildAt(photosRow.getChildCount() - 1));
    }

    /** The first photo as a multipart form part named partName, or null. */
    public MultipartBody.Part getPhotoUploadPart(Context context, String partName) {
        ArrayList<MultipartBody.Part> parts = getPhotoUploadParts(context, partName);
        // Builds a part for every photo and keeps the first, so the result is null when no photo
        // could be read.
        return parts.isEmpty() ? null : parts.get(0);
    }

    public ArrayList<MultipartBody.Part> getPhotoUploadParts(Context context, String partName) {
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < photoUris.size(); i++) {
            Uri uri = photoUris.get(i);
            // try-with-resources closes each stream; any failure is printed and that photo is
            // skipped, so there can be fewer parts than photoUris.
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                // A URI for which the resolver gives no stream is skipped.
                if (in == null) continue;
                byte[] bytes = readAll(in);
                RequestBody body = RequestBody.create(bytes, MediaType.parse("image/jpeg"));
                // Every part is sent as image/jpeg and named by its index, so the second photo is
                // photo1.jpg.
                parts.add(MultipartBody.Part.createFormData(partName, "photo" + i + ".jpg", body));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return parts;
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}

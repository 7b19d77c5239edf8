/*
 * Shows one image full screen, taken from the intent in priority order: URL, then File, then a
 * content-URI string, loaded with Picasso for the first two and Glide for the URI. The toolbar's
 * left option goes back and the right option shares. Sharing downloads the URL again as a bitmap
 * and opens a chooser, and it stays enabled only when sharing is allowed and a URL is present.
 */
package com.tordeno.android.golfer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.StringUtil;
import com.tordeno.android.widget.ProgressDialogActivity;
import com.tordeno.android.widget.ToolbarView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;

public class ZoomableImageActivity extends ProgressDialogActivity implements ToolbarView.ToolbarViewListener {
    /**
     * Intent extra keys callers use to pass the image source, title and share setting.
     */
    public static final String IMAGE_URL_KEY = "image_url_key";
    public static final String IMAGE_FILE_KEY = "image_file_key";
    public static final String IMAGE_URI_KEY = "image_uri_key";
    public static final String IMAGE_TITLE_KEY =  "image_title_key";
    public static final String ENABLE_SHARE_KEY = "image_enable_share_key";
    private String mImageUrl;
    private File mImageFile;
    private String mImageUri;
    private String mImageTitle;
    private boolean mEnableShare;
    /**
     * Kept in a field because Picasso holds Target references weakly, so a local target could be
     * collected before the bitmap arrives.
     */
    private Target mShareTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoomable_image);

        mImageUrl = getIntent().getStringExtra(IMAGE_URL_KEY);
        // Null when the extra is absent.
        mImageFile = (File)getIntent().getSerializableExtra(IMAGE_FILE_KEY);
        mImageUri = getIntent().getStringExtra(IMAGE_URI_KEY);
        mImageTitle = getIntent().getStringExtra(IMAGE_TITLE_KEY);
        // Sharing is on unless the caller turns it off.
        mEnableShare = getIntent().getBooleanExtra(ENABLE_SHARE_KEY, true);

        setupUI();
    }

    private void setupUI() {
        ToolbarView toolbar = findViewById(R.id.zoomable_toolbar);
        toolbar.setToolbarViewListener(this);
        // Falls back to "View Image" when no usable title was passed.
        String title = StringUtil.isStringValid(mImageTitle) ? mImageTitle :  "View Image";
        toolbar.setToolbarTitle(title);

        // Sharing re-downloads from the URL, so the option is disabled when there is no URL or
        // sharing is off.
        if (!mEnableShare || !StringUtil.isStringValid(mImageUrl)) {
            toolbar.disableOption(false,true);
        }

        final ImageView mImageView =  findViewById(R.id.zoomable_image_view);
        if (StringUtil.isStringValid(mImageUrl)) {
            Picasso.get().load(mImageUrl).into(mImageView);
        }else if(mImageFile != null){
            Picasso.get().load(mImageFile).into(mImageView);
        } else if (StringUtil.isStringValid(mImageUri)) {
            Glide.with(this)
                    .load(Uri.parse(mImageUri))
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            mImageView.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }
    }

    // LEFT OPTION IS TO GO-BACK
    @Override
    public void leftOptionClicked() {
        super.onBackPressed();
    }

    // RIGHT OPTION IS TO DOWNLOAD & SHARE THE IMAGE
    @Override
    public void rightOptionClicked() {
        // The spinner stays up until Picasso reports success or failure on the target.
        startProgress("Loading...");
        mShareTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                endProgress();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                // The bitmap is turned into a local URI so the chosen app can read it as
                // EXTRA_STREAM.
                intent.putExtra(Intent.EXTRA_STREAM, Common.getLocalBitmapUri(ZoomableImageActivity.this, bitmap));
                startActivity(Intent.createChooser(intent, "Share Image"));
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                endProgressWithToast(ZoomableImageActivity.this, "Sorry, something went wrong.");
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };
        Picasso.get().load(mImageUrl).into(mShareTarget);
    }
}

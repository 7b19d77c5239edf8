/*
 * Static helpers that apply a HomeConfiguration and the app context to the home screen's views,
 * each taking the target view first and its data after. loadImage is the shared image path: a
 * bundled drawable found by name wins over a remote URL loaded with Picasso. Several helpers
 * return early on missing data and leave the view as it was. setupHomeBackground and
 * setupHomeButtons first clear their container, so rebinding never stacks old children.
 */
package com.tordeno.android.golfer.home.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.tordeno.android.application.AppContext;
import com.tordeno.android.golfer.entities.ExecutableAction;
import com.tordeno.android.golfer.home.models.HomeConfiguration;
import com.tordeno.android.golfer.home.widgets.HomeButton;
import com.tordeno.android.golfer.menu.mainmenu.MenuConfiguration;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.Resource;

import java.util.ArrayList;

/**
 * Binding adapters of the home screen (activity_home): background, logo, menu sheet colours,
 * menu button, home buttons and the promotions carousel.
 */
public class HomeBindingAdapter {

    /**
     * A name that Common.isStringValid rejects draws nothing. A positive resource id means a
     * drawable of that name was found. Otherwise only strings starting with "http" go to Picasso,
     * and anything else leaves the view unchanged.
     */
    private static void loadImage(ImageView imageView, String file) {
        if (!Common.isStringValid(file)) return;
        int resource = Common.getImageResource(imageView.getContext(), file);
        if (resource > 0) {
            imageView.setImageResource(resource);
        } else if (file.startsWith("http")) {
            Picasso.get().load(file).into(imageView);
        }
    }

    public static void setupHomeBackground(RelativeLayout container, HomeConfiguration.Background background) {
        // Cleared first so a rebind replaces the previous video or image instead of adding another
        // on top. With no background, or no use, the container stays empty.
        container.removeAllViews();
        if (background == null || background.use == null) return;
        Context context = container.getContext();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        switch (background.use) {
            case COLOR:
                container.setBackgroundColor(Common.isStringValid(background.hex) ? Common.getColorFromString(background.hex) : Color.LTGRAY);
                break;
            case VIDEO: {
                VideoView videoView = new VideoView(context);
                videoView.setVideoURI(Uri.parse(background.file));
                // Looping is set on the MediaPlayer only once it is prepared, so shouldRepeat is
                // applied inside this callback.
                videoView.setOnPreparedListener(player -> player.setLooping(background.shouldRepeat));
                container.addView(videoView, params);
                videoView.start();
                break;
            }
            default: {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                String file = background.file;
                // When file is not valid, the first entry of files is used. For example, a null
                // file with files ["a.png", "b.png"] shows a.png.
                if (!Common.isStringValid(file) && background.files != null && !background.files.isEmpty()) file = background.files.get(0);
                loadImage(imageView, file);
                container.addView(imageView, params);
                break;
            }
        }
    }

    public static void setupLogo(ImageView imageView, HomeConfiguration.Logo logo) {
        if (logo == null) {
            imageView.setVisibility(View.GONE);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        // Size applies only as a two-entry array, width then height, each passed through
        // Common.getDPFromInt. Any other length keeps the layout's own size.
        if (logo.size != null && logo.size.length == 2) {
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.width = Common.getDPFromInt(logo.size[0], imageView.getContext());
            params.height = Common.getDPFromInt(logo.size[1], imageView.getContext());
            imageView.setLayoutParams(params);
        }
        loadImage(imageView, logo.file);
    }

    /**
     * Only menuConfiguration.backgroundColor is applied; without a valid colour the view keeps its
     * current background.
     */
    public static void setupMenu(View view, HomeConfiguration homeConfiguration, MenuConfiguration menuConfiguration) {
        if (menuConfiguration != null && Common.isStringValid(menuConfiguration.backgroundColor)) {
            view.setBackgroundColor(Common.getColorFromString(menuConfiguration.backgroundColor));
        }
    }

    public static void setupMenuButton(ImageView button, HomeConfiguration homeConfiguration) {
        HomeConfiguration.MenuButton menuButton = homeConfiguration != null ? homeConfiguration.menuButton : null;
        if (menuButton == null) return;
        // enable is applied on every bind, so a later bind with enable false hides a button shown
        // before.
        button.setVisibility(menuButton.enable ? View.VISIBLE : View.GONE);
        if (Common.isStringValid(menuButton.tintColor)) {
            button.setImageTintList(ColorStateList.valueOf(Common.getColorFromString(menuButton.tintColor)));
        }
        if (menuButton.background != null && Common.isStringValid(menuButton.background.color)) {
            button.setBackgroundColor(Common.getColorFromString(menuButton.background.color));
            // alpha is a 0–1 fraction scaled to the drawable's 0–255 range. For example, 0.5 gives
            // 127.5, which the int cast truncates to 127.
            if (menuButton.background.alpha != null) button.getBackground().setAlpha((int) (menuButton.background.alpha * 255));
        }
    }

    public static void setupHomeButtons(LinearLayout container, ArrayList<ExecutableAction> actions) {
        container.removeAllViews();
        if (actions == null) return;
        Context context = container.getContext();
        // Buttons report clicks to the hosting context only when it implements HomeButtonListener.
        // Otherwise each is built with a null listener and taps do nothing.
        HomeButton.HomeButtonListener listener = context instanceof HomeButton.HomeButtonListener ? (HomeButton.HomeButtonListener) context : null;
        for (ExecutableAction action : actions) {
            // Width 0 with weight 1 splits the row equally; for example, three actions each take a
            // third.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            container.addView(new HomeButton(context, action, listener), params);
        }
    }

    /**
     * The text and image overloads share a name so each view type gets its own variant. A missing
     * carousel or header leaves the view unchanged.
     */
    public static void setupCarouselHeader(TextView textView, HomeConfiguration homeConfiguration) {
        HomeConfiguration.Carousel carousel = homeConfiguration != null ? homeConfiguration.carousel : null;
        if (carousel != null && carousel.header != null) textView.setText(carousel.header.text);
    }

    public static void setupCarouselHeader(ImageView imageView, HomeConfiguration homeConfiguration) {
        HomeConfiguration.Carousel carousel = homeConfiguration != null ? homeConfiguration.carousel : null;
        if (carousel != null && carousel.header != null) loadImage(imageView, carousel.header.icon);
    }

    public static void setupCarouselRecyclerView(RecyclerView recyclerView, Resource<AppContext> appContext, boolean isCarouselEnabled) {
        recyclerView.setVisibility(isCarouselEnabled && hasPromos(appContext) ? View.VISIBLE : View.GONE);
    }

    public static void updateCarouselVisibilities(View view, Resource<AppContext> appContext) {
        view.setVisibility(hasPromos(appContext) ? View.VISIBLE : View.GONE);
    }

    private static boolean hasPromos(Resource<AppContext> appContext) {
        return appContext != null && appContext.data != null && appContext.data.promoItems != null && !appContext.data.promoItems.isEmpty();
    }

    /**
     * The legacy tab bar overlays the content; the configured one sits below it.
     */
    public static void setMarginsForMainContainer(View container, boolean isLegacy) {
        // Only views whose parent supplies margin layout params can take a margin; any other view
        // is left as it is.
        if (!(container.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) return;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
        // 56 goes through Common.getDPFromInt, the same conversion the logo size uses, and the
        // legacy layout gets no bottom margin.
        params.bottomMargin = isLegacy ? 0 : Common.getDPFromInt(56, container.getContext());
        container.setLayoutParams(params);
    }
}

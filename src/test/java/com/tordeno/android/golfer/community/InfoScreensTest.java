/*
 * Opens each read-only information screen through a launcher action from Home, waits for its list
 * to reach a known row count, then checks taps, search, layout or images. The counts come from the
 * stub's seeded store: two directory entries, two albums with three photos in the first, and four
 * condition rows. Changing the seed changes these numbers. One test adds an album to the store and
 * takes it out again in a finally block. The image test runs in native graphics mode so decoded
 * bitmaps carry real pixels.
 */
package com.tordeno.android.golfer.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.conditions.ConditionsActivity;
import com.tordeno.android.golfer.flexdirectory.FlexDirectoryActivity;
import com.tordeno.android.golfer.photogallery.PhotoGalleryActivity;
import com.tordeno.android.golfer.photogallery.PhotoGalleryAlbumActivity;
import com.tordeno.android.golfer.weather.WeatherActivity;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/** The read-only information screens: directory, photos, conditions, weather. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest extends CommunityTestBase {

    @Test
    public void flexDirectoryListsEntriesAndShowsADetail() {
        // All three directory tests launch with the same action and argument and expect the same
        // two seeded entries.
        FlexDirectoryActivity directory = open(FlexDirectoryActivity.class, launch("flexdirectory", "Staff", "staff"));
        ListView list = directory.findViewById(R.id.flex_directory_list);
        waitUntil("the entries", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

        // performItemClick needs a row view, which getView builds for position 0 without a layout
        // pass. The detail then shows inside the same activity, which is why its title is found on
        // the directory screen.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("Pro Shop", ((android.widget.TextView) directory.findViewById(R.id.detail_title)).getText().toString());
    }

    @Test
    public void flexDirectoryTitleSitsOnTheBarAndTheDetailHasABackground() {
        FlexDirectoryActivity directory = open(FlexDirectoryActivity.class, launch("flexdirectory", "Staff", "staff"));
        ListView list = directory.findViewById(R.id.flex_directory_list);
        waitUntil("the entries", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // The title view's direct parent must be the top bar view.
        assertEquals(R.id.topBarView, ((View) directory.findViewById(R.id.titleTextView).getParent()).getId());

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Two parents up from the detail title is the panel whose background must be a plain white
        // ColorDrawable. Any other drawable type fails the cast.
        View panel = (View) directory.findViewById(R.id.detail_title).getParent().getParent();
        assertEquals(Color.WHITE, ((ColorDrawable) panel.getBackground()).getColor());
    }

    @Test
    public void flexDirectorySearchWithNoMatchSaysSo() {
        FlexDirectoryActivity directory = open(FlexDirectoryActivity.class, launch("flexdirectory", "Staff", "staff"));
        ListView list = directory.findViewById(R.id.flex_directory_list);
        waitUntil("the entries", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

        EditText search = directory.findViewById(R.id.directory_search);
        search.setText("nobody");
        // The search is submitted through the keyboard action; the empty message shows once the
        // answer comes back with no entries.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TextView empty = directory.findViewById(R.id.flex_directory_empty_message);
        waitUntil("the empty message", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals("No entries found.", empty.getText().toString());
    }

    @Test
    public void photoGalleryShowsAlbumsAndAnAlbumsPhotos() {
        PhotoGalleryActivity gallery = open(PhotoGalleryActivity.class, launch("photogallery", "Photos"));
        waitUntil("the albums", () -> rows(gallery, R.id.photo_gallery_recyclerview) == 2);

        // Album cards are tapped through their card view, so the list is laid out first to obtain
        // view holders.
        RecyclerView albums = laidOut(gallery.findViewById(R.id.photo_gallery_recyclerview));
        albums.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.photo_album_item_card).performClick();
        PhotoGalleryAlbumActivity album = open(PhotoGalleryAlbumActivity.class, next(gallery));
        // The album screen uses the same RecyclerView id as the gallery, and the first album holds
        // three photos.
        waitUntil("the photos", () -> rows(album, R.id.photo_gallery_recyclerview) == 3);
    }

    @Test
    public void anAlbumWithNoPhotosShowsNoTiles() {
        // The store's albums array is edited in place. A deep copy of the second album keeps every
        // field the app reads, and only the id and the photo list change.
        com.google.gson.JsonArray stored = backend.store().getAsJsonObject("community").getAsJsonArray("albums");
        com.google.gson.JsonObject empty = stored.get(1).getAsJsonObject().deepCopy();
        // A distinct id keeps the copy apart from the album it was copied from.
        empty.addProperty("album_id", 33);
        empty.add("photos", new com.google.gson.JsonArray());
        stored.add(empty);
        try {
            PhotoGalleryActivity gallery = open(PhotoGalleryActivity.class, launch("photogallery", "Photos"));
            waitUntil("the albums", () -> rows(gallery, R.id.photo_gallery_recyclerview) == 3);
            RecyclerView albums = laidOut(gallery.findViewById(R.id.photo_gallery_recyclerview));
            // Counts the album cards whose first highlight tile is hidden. Only the empty copy
            // should be bare, so exactly one of the three rows counts.
            int bare = 0;
            for (int i = 0; i < 3; i++)
                if (albums.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.photo_album_item_highlight_1).getVisibility() == View.GONE) bare++;
            assertEquals(1, bare);
        } finally {
            // Removed in finally so the extra album does not show up in the other gallery tests.
            stored.remove(empty);
        }
    }

    /**
     * The colour an image view shows once its picture is in; 0 while it has none. Picasso hands
     * finished pictures to the screen in batches after a delay, so the clock moves on too.
     */
    private static int colourOf(ImageView view) {
        // Each call moves the main looper's clock on by 50 ms, so repeated polls give the batched
        // delivery its delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Reads the top-left pixel only when the drawable is a bitmap. A placeholder of any other
        // drawable type yields 0, and the caller keeps polling.
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0) : 0;
    }

    /**
     * Native graphics mode is needed so getPixel reads the decoded image's actual colour.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anAlbumsTileAndPhotosShowTheBackendsImages() {
        PhotoGalleryActivity gallery = open(PhotoGalleryActivity.class, launch("photogallery", "Photos"));
        waitUntil("the albums", () -> rows(gallery, R.id.photo_gallery_recyclerview) == 2);
        RecyclerView albums = laidOut(gallery.findViewById(R.id.photo_gallery_recyclerview));
        View card = albums.findViewHolderForAdapterPosition(0).itemView;
        // The first album's tile must end up showing the image the backend serves for it. Each
        // poll advances the clock inside colourOf.
        waitUntil("the album's tile", () -> colourOf(card.findViewById(R.id.photo_album_item_highlight_1)) == Color.rgb(46, 125, 50));

        card.findViewById(R.id.photo_album_item_card).performClick();
        PhotoGalleryAlbumActivity album = open(PhotoGalleryAlbumActivity.class, next(gallery));
        waitUntil("the photos", () -> rows(album, R.id.photo_gallery_recyclerview) == 3);
        RecyclerView photos = laidOut(album.findViewById(R.id.photo_gallery_recyclerview));
        // Each photo row's root view is itself the ImageView, hence the cast of itemView; position
        // 1 is the album's second photo.
        waitUntil("the second photo", () -> colourOf((ImageView) photos.findViewHolderForAdapterPosition(1).itemView) == Color.rgb(21, 101, 192));
    }

    @Test
    public void conditionsShowTheCourseTiles() {
        Intent toConditions = launch("conditions", "Course", "course");
        ConditionsActivity conditions = open(ConditionsActivity.class, toConditions);
        // The "last updated" row and three tiles.
        waitUntil("the conditions", () -> rows(conditions, R.id.cc_recycler_view) == 4);
    }

    @Test
    public void weatherShowsCurrentHourlyAndDailyInTheClubsUnits() {
        // The trailing launch argument asks for imperial units, the units the test name refers to
        // as the club's.
        WeatherActivity weather = open(WeatherActivity.class, launch("weather", "Weather", "", "Fairways", "", "40.0", "-75.0", "imperial"));
        waitUntil("the forecast", () -> rows(weather, R.id.weather_hourly_recyclerview) == 3);
        // In these units the current summary must contain 64, the figure the seeded forecast
        // yields.
        assertTrue(((android.widget.TextView) weather.findViewById(R.id.weather_current_forecast_summary)).getText().toString().contains("64"));
        assertEquals(2, ((com.google.android.material.tabs.TabLayout) weather.findViewById(R.id.weather_tab_layout)).getTabCount());
    }
}

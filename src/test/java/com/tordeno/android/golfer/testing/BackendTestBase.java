package com.tordeno.android.golfer.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.provider.FirebaseInitProvider;
import com.squareup.picasso.PicassoProvider;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import stub.StubBackend;

/**
 * Base of Robolectric tests that run the app against the stub backend: the backend is started
 * once per test class (on the port api_base_url names) and stopped after it; failures a test
 * set up are cleared after each test. Subclasses add @RunWith(RobolectricTestRunner.class).
 * (Surefire sets java.vm.name=Dalvik, so Retrofit hands the app's callbacks to the main looper as
 * on a device; waitUntil runs that looper.)
 */
public abstract class BackendTestBase {
    protected static StubBackend backend;

    @BeforeClass
    public static void startBackend() {
        backend = new StubBackend().start();
    }

    @AfterClass
    public static void stopBackend() {
        if (backend != null) backend.stop();
    }

    /** On a device the manifest's init providers (Firebase, Picasso) run at process start; Robolectric installs none. */
    @Before
    public void installProviders() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.tordeno.android.golfer.firebaseinitprovider");
        Robolectric.setupContentProvider(PicassoProvider.class, "com.tordeno.android.golfer.com.squareup.picasso");
    }

    @After
    public void clearFailures() {
        backend.clearFailures();
    }

    /**
     * Lets answers still on their way (a test may end on what the stub stored) reach this test's
     * screens: Robolectric clears the main looper between tests, and a later post would run in the next test.
     */
    @After
    public void settle() {
        long end = System.currentTimeMillis() + 100;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the main looper until condition holds; fails after 15 s. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) fail("Timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The list measured 1000 px wide and up to 4000 px tall and laid out, so that its rows are bound. */
    protected static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    /** Clicks the row at this position of the screen's list. */
    protected static void clickRow(Activity activity, int recyclerViewId, int position) {
        laidOut((RecyclerView) activity.findViewById(recyclerViewId)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The view under view (itself included) whose text reads exactly this; null when there is none. */
    protected static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The showing dialog, of any screen, that has a text reading this; null while there is none. */
    protected static Dialog shownDialogSaying(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            ArrayList<View> found = new ArrayList<>();
            if (d.isShowing() && d.getWindow() != null) d.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) return d;
        }
        return null;
    }

    /** Waits for the showing dialog that says this. */
    protected static Dialog dialogSaying(String text) {
        waitUntil("the dialog \"" + text + "\"", () -> shownDialogSaying(text) != null);
        return shownDialogSaying(text);
    }
}

/*
 * Opens the membershipcard action from a signed-in Home and checks, through the dialog's own view
 * model and its pager, that the seeded member gets one card with a barcode.
 */
package com.tordeno.android.golfer.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.home.HomeActivity;
import com.tordeno.android.golfer.membershipcard.MembershipCardFragmentDialog;
import com.tordeno.android.golfer.membershipcard.MembershipCardViewModel;
import com.tordeno.android.util.LauncherFactory;
import com.tordeno.android.util.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The "membershipcard" action from Home shows the member's cards with a barcode of the chosen identifier. */
@RunWith(RobolectricTestRunner.class)
public class MembershipCardTest extends SigninTestSupport {

    @Test
    public void membershipCardShowsTheCardsWithBarcodes() {
        signedIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("preloaded", true)).setup().visible().get();
        // The launcher gets two parameters for the action and shows the card dialog on Home when
        // run.
        LauncherFactory.CreateLauncher(home, null, false, "Membership Card", "", "membershipcard", new String[]{"qr", "memberNumber"}).run();
        waitUntil("the card dialog", () -> home.getSupportFragmentManager().findFragmentByTag("membership_card_dialog") != null);
        MembershipCardFragmentDialog dialog = (MembershipCardFragmentDialog) home.getSupportFragmentManager().findFragmentByTag("membership_card_dialog");
        // A ViewModelProvider on the dialog returns the model already stored for that fragment, so
        // the test reads the dialog's own state rather than a fresh model.
        MembershipCardViewModel model = new androidx.lifecycle.ViewModelProvider(dialog).get(MembershipCardViewModel.class);
        // Cards load asynchronously; data is read only after the resource reports SUCCESS.
        waitUntil("the cards", () -> model.getMembershipCardResource().getValue().status == Resource.Status.SUCCESS);

        assertEquals(1, model.getMembershipCardResource().getValue().data.size());
        assertNotNull(model.getMembershipCardResource().getValue().data.get(0).getBarcode());
        // The pager shows one page per card.
        assertEquals(1, ((ViewPager2) dialog.requireView().findViewById(R.id.mc_viewpager)).getAdapter().getItemCount());
    }
}

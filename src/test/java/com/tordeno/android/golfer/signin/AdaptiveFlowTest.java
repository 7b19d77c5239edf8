package com.tordeno.android.golfer.signin;

import static org.junit.Assert.assertEquals;

import com.tordeno.android.golfer.adaptiveflow.AdaptiveViewModel;
import com.tordeno.com.shared.entities.util.StringOrMap;
import com.tordeno.com.shared.services.adaptiveflow.AdaptiveAlertAction;
import com.tordeno.com.shared.services.adaptiveflow.AdaptiveElement;
import com.tordeno.com.shared.services.adaptiveflow.AdaptiveScreenType;
import com.tordeno.com.shared.services.adaptiveflow.AdaptiveService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The adaptive flow's screens: filters, the matching list, then confirm and book. */
@RunWith(RobolectricTestRunner.class)
public class AdaptiveFlowTest extends SigninTestSupport {

    @Test
    public void filtersListAndConfirmMoveOn() {
        signedIn();
        AdaptiveViewModel flow = new AdaptiveViewModel(new AdaptiveService(), "Tee times", "teetimes", null);
        flow.loadInitialScreen();
        waitUntil("the filters", () -> flow.getUiState().getValue().getScreen() != null);
        assertEquals(AdaptiveScreenType.FILTERS, flow.getUiState().getValue().getScreen().getType());

        flow.updateStringValue("course", "south");
        flow.performAction("search", Collections.emptyMap(), false);
        waitUntil("the list", () -> flow.getUiState().getValue().getScreen().getType() == AdaptiveScreenType.LIST);
        AdaptiveElement.ListItem item = (AdaptiveElement.ListItem) flow.getUiState().getValue().getScreen().getElements().get(0);
        assertEquals(1, flow.getUiState().getValue().getScreen().getElements().size());
        assertEquals("8:00 AM", item.getTopText());

        flow.performAction(item.getAction(), item.getData(), false);
        waitUntil("the confirmation", () -> flow.getAlert().getValue() != null);
        assertEquals(AdaptiveAlertAction.CONFIRM.getValue(), flow.getAlert().getValue().getAction().getAction());
        flow.dismissAlert();
        flow.confirmAlert();
        waitUntil("the booking", () -> backend.at("signin", "bookings", "1") != null);
        assertEquals("8:00 AM", backend.at("signin", "bookings", "1").getAsJsonObject().get("slot").getAsString());
    }
}

package com.tordeno.android.golfer.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.clientforms.ClientFormActivity;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

// The stub's request log is kept for the class: the form is refused unsent before one is sent.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class ClientFormTest extends CommunityTestBase {
    // ClientFormActivity numbers each element's row and field from these bases by position.
    private static final int ROW = 645346, FIELD = 545346;

    @Test
    public void conditionsShowFieldsAndAMissingRequiredFieldIsRefused() {
        ClientFormActivity form = open(ClientFormActivity.class, launch("clientform", "Wine", "wine"));
        waitUntil("the form", () -> form.findViewById(FIELD) != null);
        assertEquals(View.GONE, form.findViewById(ROW + 2).getVisibility());

        // Picking "Other" shows the element conditioned on it.
        form.findViewById(FIELD + 1).performClick();
        ((AlertDialog) shownDialogSaying("Preference")).getListView().performItemClick(null, 2, 2);
        assertEquals(View.VISIBLE, form.findViewById(ROW + 2).getVisibility());

        // The name is required: the form is not sent without it.
        LinearLayout master = form.findViewById(R.id.masterLinearLayout);
        Button submit = (Button) master.getChildAt(master.getChildCount() - 1);
        submit.performClick();
        assertFalse(requested("POST clients/1/communicate"));

        ((EditText) form.findViewById(FIELD)).setText("Alex");
        submit.performClick();
        waitUntil("the submission", () -> backend.store().getAsJsonObject("community").getAsJsonArray("formResponses").size() == 1);
    }

    @Test
    public void submissionTheServerRefusesClosesOnOkWithoutCrashing() {
        ClientFormActivity form = open(ClientFormActivity.class, launch("clientform", "Wine", "wine"));
        waitUntil("the form", () -> form.findViewById(FIELD) != null);
        ((EditText) form.findViewById(FIELD)).setText("Alex");
        form.findViewById(FIELD + 1).performClick();
        ((AlertDialog) shownDialogSaying("Preference")).getListView().performItemClick(null, 0, 0);
        backend.fail("POST", "clients/{clientId}/communicate", 500);
        LinearLayout master = form.findViewById(R.id.masterLinearLayout);
        master.getChildAt(master.getChildCount() - 1).performClick();

        // The thank-you prompt has no answer body to read: OK closes the form.
        confirm("Thanks, see you there!");
        assertTrue(form.isFinishing());
    }
}

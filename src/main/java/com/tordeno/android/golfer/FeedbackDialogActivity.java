/*
 * Shows a feedback form whose title, two optional text fields, photo button and confirmation text
 * all come from the launching intent's extras, and sends the typed text and any photo through
 * Communicate.sendMessage. onCreate sets up the fields and wires the photo and send buttons.
 * onActivityResult stores the camera thumbnail in the photo field, which send reads later. send
 * checks the required fields first, then the required photo, and only after both checks pass
 * builds the data array. The callback it hands to sendMessage shows the confirmation and finishes
 * the activity.
 */
package com.tordeno.android.golfer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.Communicate;
import com.tordeno.android.widget.ProgressDialogActivity;

/**
 * Feedback to the club staff named by "who": two fields (placeholder, required, hidden: "a..." and
 * "b..."), a photo ("photoRequire", "hidePhoto", button label "customTakePhoto"), sent as the
 * "message" launcher sends, then "customConfirm".
 */
public class FeedbackDialogActivity extends ProgressDialogActivity {
    private static final String TITLE_KEY = "title";
    /**
     * Request code for the camera intent; onActivityResult ignores any result that does not carry
     * it.
     */
    private static final int TAKE_PHOTO = 1;
    /**
     * Stays null until a camera result arrives; send treats null as "no photo" for the
     * required-photo check and passes it as the last sendMessage argument either way.
     */
    private Bitmap photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.feedback_title)).setText(intent.getStringExtra(TITLE_KEY));
        // With prefix "a" the helper reads the extras "aPlaceholder" and "aHide"; the "b" field
        // reads "bPlaceholder" and "bHide".
        EditText a = field(R.id.feedback_a_input, "a");
        EditText b = field(R.id.feedback_b_input, "b");
        Button takePhoto = findViewById(R.id.feedback_photo_button);
        // "hidePhoto" also turns off the "photoRequire" check in send, so a hidden button never
        // blocks sending.
        takePhoto.setVisibility(intent.getBooleanExtra("hidePhoto", false) ? View.GONE : View.VISIBLE);
        if (Common.isStringValid(intent.getStringExtra("customTakePhoto"))) takePhoto.setText(intent.getStringExtra("customTakePhoto"));
        // A capture intent with no output location returns only a small thumbnail bitmap under the
        // "data" extra, which onActivityResult reads.
        takePhoto.setOnClickListener(v -> startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PHOTO));
        // The lambda captures both fields, so send reads their text and visibility at the moment
        // of the tap.
        findViewById(R.id.feedback_send_button).setOnClickListener(v -> send(a, b));
    }

    /** The field for "aPlaceholder"/"aHide" (prefix "a") or the "b" ones. */
    private EditText field(int id, String prefix) {
        EditText field = findViewById(id);
        field.setHint(getIntent().getStringExtra(prefix + "Placeholder"));
        // A field shows only when its placeholder extra exists and its Hide flag is not true; with
        // no "aPlaceholder" the "a" field is hidden even if "aHide" is absent.
        boolean shown = getIntent().hasExtra(prefix + "Placeholder") && !getIntent().getBooleanExtra(prefix + "Hide", false);
        field.setVisibility(shown ? View.VISIBLE : View.GONE);
        return field;
    }

    /**
     * A field counts as missing only when it is visible, required and empty after trimming, so a
     * hidden field never blocks sending and "   " counts as empty.
     */
    private boolean missing(EditText field, String prefix) {
        return field.getVisibility() == View.VISIBLE && getIntent().getBooleanExtra(prefix + "Require", false) && field.getText().toString().trim().isEmpty();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These checks skip a cancelled capture or a result with no extras, leaving any earlier
        // photo in place.
        if (requestCode == TAKE_PHOTO && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            photo = (Bitmap) data.getExtras().get("data");
            ImageView preview = findViewById(R.id.feedback_photo);
            preview.setImageBitmap(photo);
            preview.setVisibility(View.VISIBLE);
        }
    }

    /** Sends the fields the way the "message" launcher does: data[0] title, data[7] who, data[8] the text; the photo goes with them. */
    private void send(EditText a, EditText b) {
        Intent intent = getIntent();
        // Field "a" is checked before "b", so when both are missing only a's placeholder appears
        // in the alert.
        String required = missing(a, "a") ? intent.getStringExtra("aPlaceholder") : missing(b, "b") ? intent.getStringExtra("bPlaceholder") : null;
        if (required != null) {
            Common.showAlertDialog(this, null, getString(R.string.form_field_required, required), getString(R.string.ok), null, null);
            return;
        }
        if (photo == null && intent.getBooleanExtra("photoRequire", false) && !intent.getBooleanExtra("hidePhoto", false)) {
            Common.showAlertDialog(this, null, getString(R.string.feedback_photo_required), getString(R.string.ok), null, null);
            return;
        }
        StringBuilder message = new StringBuilder();
        // Each visible field becomes "placeholder: text"; for example, placeholder "Hole" with
        // typed " 7 " gives "Hole: 7". Only the "a" line ends in a newline, and the trim below
        // removes it when "b" is hidden.
        if (a.getVisibility() == View.VISIBLE) message.append(intent.getStringExtra("aPlaceholder")).append(": ").append(a.getText().toString().trim()).append('\n');
        if (b.getVisibility() == View.VISIBLE) message.append(intent.getStringExtra("bPlaceholder")).append(": ").append(b.getText().toString().trim());
        // Positions not set here are empty strings, and index 2 holds the fixed string "feedback".
        String[] data = {intent.getStringExtra(TITLE_KEY), "", "feedback", "", "", "", "", intent.getStringExtra("who"), message.toString().trim()};
        // customConfirm replaces the default sent message only when Common.isStringValid accepts
        // it.
        String confirm = Common.isStringValid(intent.getStringExtra("customConfirm")) ? intent.getStringExtra("customConfirm") : getString(R.string.message_sent);
        Communicate.sendMessage(data, this, null, () -> Common.showAlertDialog(this, null, confirm, getString(R.string.ok), null, this::finish), photo);
    }
}

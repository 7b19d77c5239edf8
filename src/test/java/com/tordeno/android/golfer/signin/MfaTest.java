package com.tordeno.android.golfer.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.login.LoginActivity;
import com.tordeno.android.util.PreferenceUtilKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.Predicate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A member with MFA: the login answers with the methods; the member picks one, gets a code, and only that code signs in. */
@RunWith(RobolectricTestRunner.class)
public class MfaTest extends SigninTestSupport {

    @Test
    public void pickAMethodSendTheCodeAndEnterIt() {
        configsLoaded(false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        ((EditText) login.findViewById(R.id.login_username_edittext)).setText("sam.fisher");
        ((EditText) login.findViewById(R.id.login_bottom_edittext)).setText("greens");
        login.findViewById(R.id.login_button).performClick();
        ComposeView mfa = login.findViewById(R.id.login_compose_view);
        waitUntil("the MFA methods", () -> mfa.getVisibility() == View.VISIBLE && node(mfa, "***-4567") != null);

        click(mfa, "***-4567");
        click(mfa, "Submit");
        waitUntil("the code to be sent", () -> backend.at("signin", "mfaCodes", "1002") != null);
        String code = backend.at("signin", "mfaCodes", "1002").getAsString();

        type(mfa, code.equals("000000") ? "111111" : "000000");
        click(mfa, "Submit");
        waitUntil("the refusal", () -> node(mfa, "The verification code is incorrect.") != null);
        assertFalse(login.isFinishing());
        assertEquals(View.VISIBLE, mfa.getVisibility());

        type(mfa, code);
        click(mfa, "Submit");
        waitUntil("the login to finish", login::isFinishing);
        assertEquals(LoginActivity.DEFAULT_LOGIN_SUCCESS, shadowOf(login).getResultCode());
        assertEquals("1002", PreferenceUtilKt.getFromSecuredPreferences("golfer_id", false));
    }

    /** The node the member sees with this text (merged as a tap target), or null. */
    private static SemanticsNode node(ComposeView view, String text) {
        return find(view, node -> {
            List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
            return texts != null && texts.stream().anyMatch(t -> t.getText().equals(text));
        });
    }

    private static SemanticsNode find(ComposeView view, Predicate<SemanticsNode> which) {
        if (view.getSemanticsOwner() == null) return null;
        return SemanticsOwnerKt.getAllSemanticsNodes(view.getSemanticsOwner(), true, true).stream().filter(which).findFirst().orElse(null);
    }

    /** Taps what shows this text, once it shows. */
    private static void click(ComposeView view, String text) {
        waitUntil(text, () -> node(view, text) != null);
        AccessibilityAction<Function0<Boolean>> onClick = node(view, text).getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        onClick.getAction().invoke();
    }

    /** Types into the screen's text field, once it shows. */
    private static void type(ComposeView view, String text) {
        Predicate<SemanticsNode> field = node -> node.getConfig().contains(SemanticsActions.INSTANCE.getSetText());
        waitUntil("the text field", () -> find(view, field) != null);
        AccessibilityAction<Function1<AnnotatedString, Boolean>> setText = find(view, field).getConfig().get(SemanticsActions.INSTANCE.getSetText());
        setText.getAction().invoke(new AnnotatedString(text, List.of(), List.of()));
    }
}

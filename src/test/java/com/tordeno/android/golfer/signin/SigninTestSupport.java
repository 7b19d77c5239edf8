package com.tordeno.android.golfer.signin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.tordeno.android.application.AppContext;
import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.testing.BackendTestBase;
import com.tordeno.android.util.Resource;

import org.junit.Before;

import java.util.List;
import java.util.function.Predicate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Sign-in tests: a seeded member signed in on the device, and the next screen opened; on
 * Compose screens, what the member sees and taps, through the screen's semantics.
 */
abstract class SigninTestSupport extends BackendTestBase {

    /** Firebase as the app's google-services config would set it up (sign-out and Welcome ask it for the installation id). */
    @Before
    public void firebase() {
        if (FirebaseApp.getApps(ApplicationPS.getInstance()).isEmpty()) {
            FirebaseApp.initializeApp(ApplicationPS.getInstance(), new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:0000000000000000").setApiKey("AIza" + "0".repeat(35)).setProjectId("stub").build());
        }
    }

    /** Loads the club's configs, as the launcher does before Welcome. */
    static void configsLoaded(boolean signedIn) {
        ApplicationPS app = ApplicationPS.getInstance();
        app.fetchConfigs(signedIn);
        waitUntil("the configs", () -> app.getConfigMLD().getValue() != null && app.getConfigMLD().getValue().status == Resource.Status.SUCCESS);
    }

    /** Signs golfer 1001 of club 1 in on the device and loads the club's configs and app context. */
    static void signedIn() {
        ApplicationPS app = ApplicationPS.getInstance();
        app.updateClientID("1", "1001", "stub-salt-1001");
        configsLoaded(true);
        app.fetchAppContext(AppContext.Request.Type.EVERYTHING);
        waitUntil("the app context", () -> app.getAppContext() != null);
    }

    static Intent next(Activity from) {
        waitUntil(from.getClass().getSimpleName() + " to open the next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** The node the member sees with this text (merged as a tap target), or null. */
    static SemanticsNode node(ComposeView view, String text) {
        return find(view, node -> {
            List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
            return texts != null && texts.stream().anyMatch(t -> t.getText().equals(text));
        });
    }

    static SemanticsNode find(ComposeView view, Predicate<SemanticsNode> which) {
        if (view.getSemanticsOwner() == null) return null;
        return SemanticsOwnerKt.getAllSemanticsNodes(view.getSemanticsOwner(), true, true).stream().filter(which).findFirst().orElse(null);
    }

    /** Taps what shows this text, once it shows. */
    static void click(ComposeView view, String text) {
        waitUntil(text, () -> node(view, text) != null);
        tap(node(view, text));
    }

    /** Taps the button drawn to the right of this text on its row (an icon button without a label). */
    static void clickRightOf(ComposeView view, String text) {
        waitUntil(text, () -> node(view, text) != null);
        Rect label = node(view, text).getBoundsInRoot();
        tap(find(view, node -> node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())
                && node.getBoundsInRoot().getLeft() >= label.getRight()
                && node.getBoundsInRoot().getTop() < label.getBottom() && node.getBoundsInRoot().getBottom() > label.getTop()));
    }

    static void tap(SemanticsNode node) {
        AccessibilityAction<Function0<Boolean>> onClick = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        onClick.getAction().invoke();
    }

    /** Types into the screen's text field, once it shows. */
    static void type(ComposeView view, String text) {
        Predicate<SemanticsNode> field = node -> node.getConfig().contains(SemanticsActions.INSTANCE.getSetText());
        waitUntil("the text field", () -> find(view, field) != null);
        AccessibilityAction<Function1<AnnotatedString, Boolean>> setText = find(view, field).getConfig().get(SemanticsActions.INSTANCE.getSetText());
        setText.getAction().invoke(new AnnotatedString(text, List.of(), List.of()));
    }
}

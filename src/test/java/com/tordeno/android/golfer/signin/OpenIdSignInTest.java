/*
 * Exercises external sign-in through AppAuth against the test's OpenID provider, which is started
 * on the test backend. The first test plays the browser itself: it reads the authorization request
 * out of the intent the authenticator starts, calls the authorize endpoint without following
 * redirects, turns the redirect into an AuthorizationResponse and hands it back, then expects
 * member 1001 of club 1. The second test gives club 2 an external identity config, switches the
 * member to that club, signs out and checks that Member Sign In now heads for the provider's
 * authorize endpoint. Both tests stop the provider in a finally block, and both call
 * installBrowser first so that AppAuth finds a browser.
 */
package com.tordeno.android.golfer.signin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tordeno.android.application.AppContext;
import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.LauncherActivity;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.WelcomeActivity;
import com.tordeno.android.golfer.associations.AssociatedClientsActivity;
import com.tordeno.android.golfer.externalauth.ExternalIdentityAuthenticatorBase;
import com.tordeno.android.golfer.externalauth.ExternalIdentityAuthenticatorConfig;
import com.tordeno.android.golfer.externalauth.ExternalLoginGolferResponse;
import com.tordeno.android.golfer.externalauth.openid.OpenIdIdentityAuthenticator;
import com.tordeno.android.golfer.home.HomeActivity;
import com.tordeno.android.util.LauncherFactory;

import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import stub.OpenIdProviderStandIn;

/** External sign-in: the OpenID authenticator against the provider stand-in ends with the matched member; a club switch takes its route. */
@RunWith(RobolectricTestRunner.class)
public class OpenIdSignInTest extends SigninTestSupport {

    /** A browser on the device, which AppAuth needs to show the provider's sign-in page. */
    private static void installBrowser() {
        // Registers a package with one signature, since AppAuth's browser lookup reads package
        // signatures.
        PackageInfo browser = new PackageInfo();
        browser.packageName = "com.example.browser";
        browser.signatures = new Signature[]{new Signature(new byte[]{1})};
        shadowOf(ApplicationPS.getInstance().getPackageManager()).installPackage(browser);
        // The resolve info answers VIEW plus BROWSABLE for http and https, the kind of query
        // AppAuth makes to find browsers.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = browser.packageName;
        info.activityInfo.name = "Browser";
        info.filter = new IntentFilter(Intent.ACTION_VIEW);
        info.filter.addCategory(Intent.CATEGORY_BROWSABLE);
        info.filter.addDataScheme("http");
        info.filter.addDataScheme("https");
        shadowOf(ApplicationPS.getInstance().getPackageManager()).addResolveInfoForIntent(
                new Intent().setAction(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_BROWSABLE).setData(Uri.fromParts("http", "", null)), info);
    }

    @Test
    public void openIdSignInEndsWithTheMatchedMember() throws Exception {
        OpenIdProviderStandIn.trustIt();
        // start returns the provider itself; the finally block stops it whatever the outcome.
        OpenIdProviderStandIn provider = new OpenIdProviderStandIn(backend).start();
        try {
            installBrowser();
            configsLoaded(false);
            WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            // Configured from the provider's discovery URI, with client ID golfer-app and only the
            // openid scope.
            OpenIdIdentityAuthenticator authenticator = new OpenIdIdentityAuthenticator(new ExternalIdentityAuthenticatorConfig(
                    OpenIdProviderStandIn.DISCOVERY_URI, "golfer-app", Collections.singletonList("openid"), false));
            // Set by onLogin and polled by the wait below.
            AtomicReference<ExternalLoginGolferResponse> member = new AtomicReference<>();
            authenticator.beginLogin(welcome, new ExternalIdentityAuthenticatorBase.ExternalIdentityAuthenticatorLoginListener() {
                @Override public void onLogin(ExternalLoginGolferResponse response) { member.set(response); }
                @Override public void onLoginCanceled() { }
                @Override public void onLoginInitiating(boolean initiating) { }
                // Any login error fails the test at once, with the error and its message.
                @Override public void onLoginError(ExternalIdentityAuthenticatorBase.ExternalIdentityAuthenticatorLoginError error, String message) {
                    throw new AssertionError("sign-in failed: " + error + " " + message);
                }
            });

            // The browser step: the provider's authorize page answers with a redirect to the app.
            Intent toProvider = next(welcome);
            // The request travels in the intent's authRequest extra as JSON; deserialising it
            // gives the exact URI and state the app generated.
            AuthorizationRequest request = AuthorizationRequest.jsonDeserialize(toProvider.getStringExtra("authRequest"));
            HttpURLConnection authorize = (HttpURLConnection) new URL(request.toUri().toString()).openConnection();
            // Redirects are not followed: the Location header of the 302 is the app redirect that
            // carries the authorization result.
            authorize.setInstanceFollowRedirects(false);
            assertEquals(302, authorize.getResponseCode());
            // Built from the original request and the query parameters of the redirect URI.
            AuthorizationResponse response = new AuthorizationResponse.Builder(request)
                    .fromUri(Uri.parse(authorize.getHeaderField("Location"))).build();

            // Hands the response back the way an activity result would, with the LOGIN action's
            // request code.
            authenticator.callbackReceived(response.toIntent(), OpenIdIdentityAuthenticator.Action.LOGIN.getRequestCode());
            waitUntil("the member match", () -> member.get() != null);
            // The match must be member 1001 at club 1.
            assertEquals(1001, member.get().getGolferId());
            assertEquals("1", member.get().getClientId());
        } finally {
            provider.stop();
        }
    }

    /** A switch to a club that signs in through OpenID: after sign-out, Member Sign In takes that club's route. */
    @Test
    public void afterAClubSwitchMemberSignInTakesTheNewClubsRoute() throws Exception {
        OpenIdProviderStandIn.trustIt();
        OpenIdProviderStandIn provider = new OpenIdProviderStandIn(backend).start();
        // Club 2's config gains an external identity config that points at the provider; the
        // finally block removes it.
        JsonObject lakeside = backend.at("configs", "2").getAsJsonObject();
        lakeside.add("PacesetterExternalIdentityConfig", JsonParser.parseString("{\"discoveryUri\": \"" + OpenIdProviderStandIn.DISCOVERY_URI + "\", \"clientId\": \"golfer-app\", \"scopes\": [\"openid\"]}"));
        try {
            installBrowser();
            // Member 1002 starts at club 1.
            ApplicationPS.getInstance().updateClientID("1", "1002", "stub-salt-1002");
            // The launcher is run and its next intent is taken without being used.
            next(Robolectric.buildActivity(LauncherActivity.class).setup().get());
            ApplicationPS.getInstance().fetchAppContext(AppContext.Request.Type.EVERYTHING);
            // The club picker needs both of the member's clubs in the app context.
            waitUntil("the member's clubs", () -> ApplicationPS.getInstance().getAppContext() != null
                    && ApplicationPS.getInstance().getAppContext().clientAssociations != null
                    && ApplicationPS.getInstance().getAppContext().clientAssociations.size() == 2);
            AssociatedClientsActivity picker = Robolectric.buildActivity(AssociatedClientsActivity.class).setup().get();
            withText(picker.findViewById(R.id.associated_clients_container), "Lakeside Club").performClick();
            // Home is built from the picker's intent, so it opens at the newly picked club.
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next(picker)).setup().get();

            // Signing out sends Home to the welcome screen, which is built from Home's next
            // intent.
            LauncherFactory.signout(home);
            WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, next(home)).setup().get();
            withText(welcome.findViewById(R.id.activity_welcome_button_container), "Member Sign In").performClick();
            Intent toProvider = next(welcome);
            // Expecting ISSUER plus /authorize shows the request was built from the new club's
            // discovery URI.
            assertEquals(OpenIdProviderStandIn.ISSUER + "/authorize",
                    AuthorizationRequest.jsonDeserialize(toProvider.getStringExtra("authRequest")).configuration.authorizationEndpoint.toString());
        } finally {
            lakeside.remove("PacesetterExternalIdentityConfig");
            provider.stop();
        }
    }
}

/*
 * Turns a JSON injection configuration from the application's dictionary into what a web view
 * needs to sign a user in automatically: selectors for the login fields and buttons, regexes that
 * recognise login pages, redirect and popup-bypass rules, and UI text. The constructor parses the
 * config once, either whole or as the sub-object named by an override key. generateJavascript then
 * reads stored credentials from encrypted shared preferences and builds one JavaScript expression
 * through the private builder methods, or first asks the caller to collect credentials.
 * saveCredentials and invalidateCredentials write or clear that stored pair, keyed by the override
 * key, and invalidation sets a flag the UI can read. The object is Parcelable and carries every
 * parsed field, but not a pending callback.
 */
package com.tordeno.android.golfer.entities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.util.Common;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class SSOConfiguration implements Parcelable {
    /**
     * Lower-cased one by one in shouldBypassPopup. Stays null when the top-level config has no
     * bypassPopups array, and then no popup is bypassed.
     */
    private String[] popupBypassStrings;
    /**
     * mOverrideKey is "" when no override key was given. It prefixes both secure-preference keys,
     * so each override keeps its own stored credentials.
     */
    private String mOverrideKey, mLogoImageName, mDisclaimerText, mCredsInvalidText;
    /**
     * Set by invalidateCredentials and cleared once new credentials are collected in
     * generateJavascript, so the UI can show mCredsInvalidText on the next prompt.
     */
    private boolean mLastCredsInvalid;
    /**
     * Element locators come in four families: id, name, path and XPath. The builder methods try
     * them in a fixed priority order, so only the first non-null one per element is used.
     */
    private String mUsernameTextFieldId, mPasswordTextFieldId, mActionButtonId, mFormId, mReenterButtonId, mCustomLoginAction;
    private String mUsernameTextFieldName, mPasswordTextFieldName, mActionButtonName, mFormName, mReenterButtonName;
    private String mUsernameTextFieldPath, mPasswordTextFieldPath, mActionButtonPath, mFormPath, mReenterButtonPath;
    private String mUsernameTextFieldXPath, mPasswordTextFieldXPath, mActionButtonXPath, mFormXPath, mReenterButtonXPath;
    private String mUsernameTextFieldPlaceholder, mPasswordTextFieldPlaceholder;
    private String mUsernameTextFieldEventName, mPasswordTextFieldEventName;
    /**
     * Alternation regexes built from the indicator arrays. They stay null when an array is empty
     * or, for the process regex, absent, and the matching URL checks then return false.
     */
    private String mLoginPageRegex, mLoginProcessRegex;
    private String mCustomUserAgent;
    private String[] mUrlRedirects;
    private boolean mRetryBeforeInvalidating;
    private String mOnDidLoadJavascript;
    /**
     * Holds the caller's callbacks only while credentials are being collected. It is set just
     * before collectCredentials is called and cleared after the JavaScript is delivered.
     */
    private GenerateJavascriptCallbacks mGenerateJavascriptCallbacks;

    public SSOConfiguration(String overrideKey) throws Exception {
        JSONObject ssoConfiguration;

        // bypassPopups is always read from the top-level dictionary, even when an override key
        // selects a sub-object, so every override shares the same bypass list.
        JSONObject jsonObject = ApplicationPS.getInstance().getDictionary("PacesetterWebViewInjectionConfig");
        if (jsonObject != null && jsonObject.has("bypassPopups")) {
            JSONArray popupBypassStringsArray = jsonObject.getJSONArray("bypassPopups");
            popupBypassStrings = new String[popupBypassStringsArray.length()];
            for (int i = 0; i < popupBypassStringsArray.length(); i++) {
               popupBypassStrings[i] = popupBypassStringsArray.optString(i);
            }
        }

        //Without an override key the whole config is used
        if (overrideKey != null && overrideKey.length() > 0) {
            // With an override key, the config is the nested object under that key. org.json's
            // getJSONObject throws if the key is missing or is not an object.
            ssoConfiguration = ApplicationPS.getInstance().getDictionary("PacesetterWebViewInjectionConfig").getJSONObject(overrideKey);
            mOverrideKey = overrideKey;
        } else {
            ssoConfiguration = ApplicationPS.getInstance().getDictionary("PacesetterWebViewInjectionConfig");
            // Empty rather than null, so the secure key getters build plain keys such as
            // "secure_prefs_sso_username" with no prefix.
            mOverrideKey = "";
        }

        // A null config aborts construction, so every instance that exists was built from a found
        // config.
        if (ssoConfiguration == null) throw new Exception("SSO config was not found");

        //IDs
        if (ssoConfiguration.has("ids")) {
            // Each locator family below is optional both as a block and key by key. A missing key
            // leaves its field null, which drops it from selector priority.
            JSONObject idsJSONObject = ssoConfiguration.getJSONObject("ids");
            if (idsJSONObject.has("usernameTextField")) mUsernameTextFieldId = idsJSONObject.getString("usernameTextField");
            if (idsJSONObject.has("passwordTextField")) mPasswordTextFieldId = idsJSONObject.getString("passwordTextField");
            if (idsJSONObject.has("actionButton")) mActionButtonId = idsJSONObject.getString("actionButton");
            if (idsJSONObject.has("form")) mFormId = idsJSONObject.getString("form");
            if (idsJSONObject.has("reenterButton")) mReenterButtonId = idsJSONObject.getString("reenterButton");
            if (idsJSONObject.has("customLoginAction")) mCustomLoginAction = idsJSONObject.getString("customLoginAction");
        }

        //Names
        if (ssoConfiguration.has("names")) {
            JSONObject namesJSONObject = ssoConfiguration.getJSONObject("names");
            if (namesJSONObject.has("usernameTextField")) mUsernameTextFieldName = namesJSONObject.getString("usernameTextField");
            if (namesJSONObject.has("passwordTextField")) mPasswordTextFieldName = namesJSONObject.getString("passwordTextField");
            if (namesJSONObject.has("actionButton")) mActionButtonName = namesJSONObject.getString("actionButton");
            if (namesJSONObject.has("form")) mFormName = namesJSONObject.getString("form");
            if (namesJSONObject.has("reenterButton")) mReenterButtonName = namesJSONObject.getString("reenterButton");
        }

        //Paths, Strings for building keyed path
        if (ssoConfiguration.has("paths")) {
            JSONObject pathsJSONObject = ssoConfiguration.getJSONObject("paths");
            if (pathsJSONObject.has("usernameTextField")) mUsernameTextFieldPath = pathsJSONObject.getString("usernameTextField");
            if (pathsJSONObject.has("passwordTextField")) mPasswordTextFieldPath = pathsJSONObject.getString("passwordTextField");
            if (pathsJSONObject.has("actionButton")) mActionButtonPath = pathsJSONObject.getString("actionButton");
            if (pathsJSONObject.has("form")) mFormPath = pathsJSONObject.getString("form");
            if (pathsJSONObject.has("reenterButton")) mReenterButtonPath = pathsJSONObject.getString("reenterButton");
        }

        //XPath, Strings for building keyed path with XPath
        if (ssoConfiguration.has("xPaths")) {
            JSONObject pathsJSONObject = ssoConfiguration.getJSONObject("xPaths");
            if (pathsJSONObject.has("usernameTextField")) mUsernameTextFieldXPath = pathsJSONObject.getString("usernameTextField");
            if (pathsJSONObject.has("passwordTextField")) mPasswordTextFieldXPath = pathsJSONObject.getString("passwordTextField");
            if (pathsJSONObject.has("actionButton")) mActionButtonXPath = pathsJSONObject.getString("actionButton");
            if (pathsJSONObject.has("form")) mFormXPath = pathsJSONObject.getString("form");
            if (pathsJSONObject.has("reenterButton")) mReenterButtonXPath = pathsJSONObject.getString("reenterButton");
        }

        //Events
        if (ssoConfiguration.has("events")) {
            JSONObject eventsJSONObject = ssoConfiguration.getJSONObject("events");
            if (eventsJSONObject.has("usernameTextField")) mUsernameTextFieldEventName = eventsJSONObject.getString("usernameTextField");
            if (eventsJSONObject.has("passwordTextField")) mPasswordTextFieldEventName = eventsJSONObject.getString("passwordTextField");
        }

        //UserAgent
        if (ssoConfiguration.has("customUserAgent")) {
            // Only the "android" entry is used. Without it getUserAgent returns null.
            JSONObject userAgentJSONObject = ssoConfiguration.getJSONObject("customUserAgent");
            if (userAgentJSONObject.has("android")) mCustomUserAgent = userAgentJSONObject.getString("android");
        }

        //UI
        JSONObject uiJSONObject = ssoConfiguration.getJSONObject("ui");
        mLogoImageName = uiJSONObject.getString("logoImageName");

        //Trim off extension
        if (mLogoImageName != null && mLogoImageName.contains(".")) {
            // Keeps the text before the first dot, so "logo.v2.png" becomes "logo".
            mLogoImageName = mLogoImageName.split("\\.")[0];
        }

        mDisclaimerText = uiJSONObject.getString("disclaimerText");
        mCredsInvalidText = uiJSONObject.getString("credsInvalidText");

        //Login page and process
        JSONArray loginPageIndicatorsJSONArray = ssoConfiguration.getJSONArray("loginPageIndicators");
        String loginPageRegex = null;
        if (loginPageIndicatorsJSONArray != null && loginPageIndicatorsJSONArray.length() > 0) {
            loginPageRegex = "(";
            for (int i = 0; i < loginPageIndicatorsJSONArray.length(); i++) {
                // Each forward slash becomes a backslash-slash. quoteReplacement is needed so the
                // backslash is inserted literally and not read as a replacement escape. For
                // ["login/auth", "signin"] the loop builds "(login\/auth|signin)".
                loginPageRegex += loginPageIndicatorsJSONArray.getString(i).replaceAll("/", Matcher.quoteReplacement("\\/"));
                // The closing parenthesis replaces the separator after the last entry. A single
                // entry "sso" yields "(sso)".
                if (i == loginPageIndicatorsJSONArray.length() - 1) {
                    loginPageRegex += ")";
                } else {
                    loginPageRegex += "|";
                }
            }
        }
        mLoginPageRegex = loginPageRegex;

        //Login process indicators are optional
        if (ssoConfiguration.has("loginProcessIndicators")) {
            JSONArray loginProcessIndicatorsJSONArray = ssoConfiguration.getJSONArray("loginProcessIndicators");
            String loginProcessRegex = null;
            if (loginProcessIndicatorsJSONArray != null && loginProcessIndicatorsJSONArray.length() > 0) {
                loginProcessRegex = "(";
                for (int i = 0; i < loginProcessIndicatorsJSONArray.length(); i++) {
                    loginProcessRegex += loginProcessIndicatorsJSONArray.getString(i).replaceAll("/", Matcher.quoteReplacement("\\/"));
                    if (i == loginProcessIndicatorsJSONArray.length() - 1) {
                        loginProcessRegex += ")";
                    } else {
                        loginProcessRegex += "|";
                    }
                }
            }
            // Set only inside this branch, so an absent key keeps the field null, and an empty
            // array also leaves it null.
            mLoginProcessRegex = loginProcessRegex;
        }

        //Retry before treating bad creds
        if (ssoConfiguration.has("retryBeforeInvalidating")) {
            // Defaults to false when absent. It is only stored here and exposed through
            // getRetryBeforeInvalidating.
            mRetryBeforeInvalidating = ssoConfiguration.getBoolean("retryBeforeInvalidating");
        }

        //Redirects
        if (ssoConfiguration.has("urlRedirects")) {
            JSONObject urlRedirectsJSONObject = ssoConfiguration.getJSONObject("urlRedirects");
            if (urlRedirectsJSONObject.has("android")) {
                // optString turns each entry into a string, so the array keeps its length and
                // order; isUrlRedirect still skips null entries.
                JSONArray redirectArrayStringsArray = urlRedirectsJSONObject.getJSONArray("android");
                mUrlRedirects = new String[redirectArrayStringsArray.length()];
                for (int i = 0; i < redirectArrayStringsArray.length(); i++) {
                    mUrlRedirects[i] = redirectArrayStringsArray.optString(i);
                }
            }
        }

        //onDidLoad
        if (ssoConfiguration.has("onDidLoad")) {
            mOnDidLoadJavascript = ssoConfiguration.getString("onDidLoad");
        }

        //Placeholders
        if (ssoConfiguration.has("placeholders")) {
            JSONObject eventsJSONObject = ssoConfiguration.getJSONObject("placeholders");
            if (eventsJSONObject.has("usernameTextField")) mUsernameTextFieldPlaceholder = eventsJSONObject.getString("usernameTextField");
            if (eventsJSONObject.has("passwordTextField")) mPasswordTextFieldPlaceholder = eventsJSONObject.getString("passwordTextField");
        }

        //Defaults if not set
        if (mUsernameTextFieldPlaceholder == null || mUsernameTextFieldPlaceholder.length() == 0) {
            mUsernameTextFieldPlaceholder = "Username";
        }
        if (mPasswordTextFieldPlaceholder == null || mPasswordTextFieldPlaceholder.length() == 0) {
            mPasswordTextFieldPlaceholder = "Password";
        }
    }

    //Checks for any portion of string, case insensitive.
    public boolean shouldBypassPopup(String popup) {
        // Any popup text that Common.isStringValid rejects is bypassed at once, without consulting
        // the list.
        if (!Common.isStringValid(popup)) return true;
        popup = popup.toLowerCase();

        if (popupBypassStrings != null) {
            for (int i = 0; i < popupBypassStrings.length; i++) {
                String bypassPopupElement = popupBypassStrings[i].toLowerCase();
                // Matches either way round, ignoring case. The popup "Allow" matches the entry
                // "allow notifications", and the popup "Allow notifications now" matches the entry
                // "notifications". An empty entry is contained in every string, so it would match
                // any popup.
                if (bypassPopupElement.contains(popup) || popup.contains(bypassPopupElement)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void generateJavascript(Context context, GenerateJavascriptCallbacks generateJavascriptCallbacks) {
        SharedPreferences encryptedSharedPreferences = SSOConfiguration.getEncryptedSharedPreferences(context);
        // Without usable encrypted storage the caller still gets exactly one javascriptCreated
        // call, with null, and collectCredentials is never called.
        if (encryptedSharedPreferences == null) {
            generateJavascriptCallbacks.javascriptCreated(null);
            return;
        }

        String username = encryptedSharedPreferences.getString(getSecureUsernameKey(), null);
        String password = encryptedSharedPreferences.getString(getSecurePasswordKey(), null);

        // Only a complete non-empty pair is used directly. A missing or empty username or password
        // sends the flow to credential collection.
        if (username != null && username.length() != 0 && password != null && password.length() != 0) {
            generateJavascriptCallbacks.javascriptCreated(javascript(username, password));
        } else {
            // The callbacks are kept in a field because the credentials arrive later through the
            // lambda. The collected pair is not saved here; saveCredentials has to be called
            // separately to persist it.
            mGenerateJavascriptCallbacks = generateJavascriptCallbacks;
            generateJavascriptCallbacks.collectCredentials((username1, password1) -> {
                // Fresh credentials clear the invalid flag set by invalidateCredentials before the
                // JavaScript is handed over.
                mLastCredsInvalid = false;
                mGenerateJavascriptCallbacks.javascriptCreated(javascript(username1, password1));
                mGenerateJavascriptCallbacks = null;
            });
        }
    }

    public Boolean isUrlLoginPage(String url) {
        if (mLoginPageRegex == null) return false;
        Pattern pattern = Pattern.compile(mLoginPageRegex);
        Matcher matcher = pattern.matcher(url);
        return matcher.find();
    }

    public Boolean isUrlLoginProcess(String url) {
        if (mLoginProcessRegex == null) return false;
        Pattern pattern = Pattern.compile(mLoginProcessRegex);
        Matcher matcher = pattern.matcher(url);
        return matcher.find();
    }

    /**
     * A URL counts as a redirect if it contains any configured entry as a substring. With no
     * redirects configured, or a null URL, it returns false.
     */
    public boolean isUrlRedirect(String url) {
        if (mUrlRedirects == null || url == null) return false;

        for (int i = 0; i < mUrlRedirects.length; i++) {
            String redirectUrl = mUrlRedirects[i];
            if (redirectUrl != null && url.contains(redirectUrl)) return true;
        }

        return false;
    }

    public void invalidateCredentials(Context context) {
        SharedPreferences encryptedSharedPreferences = SSOConfiguration.getEncryptedSharedPreferences(context);
        // When encrypted storage is unavailable, nothing is removed and the invalid flag stays
        // unchanged.
        if (encryptedSharedPreferences == null) return;

        SharedPreferences.Editor encryptedSharedPreferencesEditor = encryptedSharedPreferences.edit();
        encryptedSharedPreferencesEditor.remove(getSecureUsernameKey());
        encryptedSharedPreferencesEditor.remove(getSecurePasswordKey());
        // commit() writes synchronously, so an immediate generateJavascript call already sees no
        // credentials and asks the caller to collect new ones.
        encryptedSharedPreferencesEditor.commit();

        mLastCredsInvalid = true;
    }

    public void saveCredentials(Context context, String username, String password) {
        SharedPreferences encryptedSharedPreferences = SSOConfiguration.getEncryptedSharedPreferences(context);
        if (encryptedSharedPreferences == null) return;

        SharedPreferences.Editor encryptedSharedPreferencesEditor = encryptedSharedPreferences.edit();
        // Both values are stored under keys prefixed by the override key, so configs with
        // different keys never overwrite each other's credentials.
        encryptedSharedPreferencesEditor.putString(getSecureUsernameKey(), username);
        encryptedSharedPreferencesEditor.putString(getSecurePasswordKey(), password);
        encryptedSharedPreferencesEditor.commit();
    }

    private String javascript(String username, String password) {
        String usernameTextFieldJavascript = usernameTextFieldJavascript();
        String passwordTextFieldJavascript = passwordTextFieldJavascript();

        String usernameTextFieldValueSetJavascript = usernameTextFieldValueSetJavascript(username);
        // The event string starts with a comma so it joins the parenthesised comma expression
        // right after the value assignment. It is empty when no event name is configured.
        String usernameTextFieldEventSetJavascript = mUsernameTextFieldEventName != null ?
                "," + usernameTextFieldJavascript + ".dispatchEvent(new Event('" + mUsernameTextFieldEventName + "', { bubbles: true }))" : "";

        String passwordTextFieldValueSetJavascript = passwordTextFieldValueSetJavascript(password);
        String passwordTextFieldEventSetJavascript = mPasswordTextFieldEventName != null ?
                "," + passwordTextFieldJavascript + ".dispatchEvent(new Event('" + mPasswordTextFieldEventName + "', { bubbles: true }))" : "";

        String actionsJavascript = actionJavascript();
        String reenterJavascript = reenterJavascript();
        // Yields an expression of the form null!=U&&null!=P&&(set U,event U,set P,event
        // P,action,!0)reenter;. With ids "u", "p" and button "b" it becomes
        // null!=document.getElementById("u")&&null!=document.getElementById("p")&&(document.getElementById("u").value="alice",document.getElementById("p").value="pw",document.getElementById("b").click(),!0);.
        // The trailing !0 makes the group true, so an appended reenter click runs only after both
        // fields were found and the action ran.
        String finalJavascript = String.format("null!=%s&&null!=%s&&(%s%s,%s%s,%s,!0)%s;", usernameTextFieldJavascript, passwordTextFieldJavascript,
                usernameTextFieldValueSetJavascript, usernameTextFieldEventSetJavascript, passwordTextFieldValueSetJavascript, passwordTextFieldEventSetJavascript, actionsJavascript, reenterJavascript);

        return finalJavascript;
    }

    //Escapes a value for use inside a double quoted Javascript string
    private String escapeJavascriptString(String value) {
        if (value == null) return null;
        // Backslashes are doubled first; otherwise the backslashes added for quotes and line
        // breaks would themselves be escaped again. The Unicode line and paragraph separators are
        // escaped because they also end a JavaScript string line. For example, a"b\c becomes
        // a\"b\\c.
        return value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r")
                .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
    }

    private String usernameTextFieldJavascript() {
        // Priority is id, then name, then path, then XPath. With none configured this returns "",
        // and the generated null checks then have no element expression.
        if (mUsernameTextFieldId != null) {
            return "document.getElementById(\"" + mUsernameTextFieldId + "\")";
        } else if (mUsernameTextFieldName != null) {
            return "document.getElementsByName(\"" + mUsernameTextFieldName + "\")[0]";
        } else if (mUsernameTextFieldPath != null) {
            return documentSelectorForPath(mUsernameTextFieldPath);
        } else if (mUsernameTextFieldXPath != null) {
            return documentSelectorForXPath(mUsernameTextFieldXPath);
        }
        return "";
    }

    private String usernameTextFieldValueSetJavascript(String username) {
        // When an input event is configured, the value is set as an attribute and not as the
        // property, and the event dispatched afterwards announces the change to the page.
        if (mUsernameTextFieldEventName != null) {
            return usernameTextFieldJavascript() + ".setAttribute(\"value\", \"" + escapeJavascriptString(username) + "\")";
        }
        return usernameTextFieldJavascript() + ".value=\"" + escapeJavascriptString(username) + "\"";
    }

    private String passwordTextFieldJavascript() {
        if (mPasswordTextFieldId != null) {
            return "document.getElementById(\"" + mPasswordTextFieldId + "\")";
        } else if (mPasswordTextFieldName != null) {
            return "document.getElementsByName(\"" + mPasswordTextFieldName + "\")[0]";
        } else if (mPasswordTextFieldPath != null) {
            return documentSelectorForPath(mPasswordTextFieldPath);
        } else if (mPasswordTextFieldXPath != null) {
            return documentSelectorForXPath(mPasswordTextFieldXPath);
        }
        return "";
    }

    private String passwordTextFieldValueSetJavascript(String password) {
        if (mPasswordTextFieldEventName != null) {
            return passwordTextFieldJavascript() + ".setAttribute(\"value\", \"" + escapeJavascriptString(password) + "\")";
        }
        return passwordTextFieldJavascript() + ".value=\"" + escapeJavascriptString(password) + "\"";
    }

    private String actionJavascript() {
        // Fixed order: button id, form id, button name, form path, form name, button path, button
        // XPath, then the custom action code. The first non-null field wins, so setting a button
        // id hides any form submit or custom action.
        if (mActionButtonId != null) {
            return "document.getElementById(\"" + mActionButtonId + "\").click()";
        } else if (mFormId != null) {
            return "document.getElementById(\"" + mFormId + "\").submit()";
        } else if (mActionButtonName != null) {
            return "document.getElementsByName(\"" + mActionButtonName + "\")[0].click()";
        } else if (mFormPath != null) {
            return documentSelectorForPath(mFormPath) + ".submit()";
        } else if (mFormName != null) {
            return "document.getElementsByName(\"" + mFormName + "\")[0].submit()";
        } else if (mActionButtonPath != null) {
            return documentSelectorForPath(mActionButtonPath) + ".click()";
        } else if (mActionButtonXPath != null) {
            return documentSelectorForXPath(mActionButtonXPath) + ".click()";
        } else if (mCustomLoginAction != null) {
            // The custom action string is inserted into the expression as it stands, without
            // wrapping.
            return mCustomLoginAction;
        }
        return "";
    }

    /**
     * Each result starts with "&&" so it chains after the closing parenthesis of the main group in
     * javascript(). With no reenter locator it returns "" and nothing is appended.
     */
    private String reenterJavascript() {
        if (mReenterButtonId != null) {
            return "&&document.getElementById(\"" + mReenterButtonId + "\").click()";
        } else if (mReenterButtonName != null) {
            return "&&document.getElementsByName(\"" + mReenterButtonName + "\")[0].click()";
        } else if (mReenterButtonPath != null) {
            return "&&" + documentSelectorForPath(mReenterButtonPath) + ".click()";
        } else if (mReenterButtonXPath != null) {
            return "&&" + documentSelectorForXPath(mReenterButtonXPath) + ".click()";
        }
        return "";
    }

    //With given path > styled path, construct Javascript to call some dom method to find the correct element in the dom.
    //Items containing a comma use querySelectorAll; items not starting with '.' are looked up by id.
    private String documentSelectorForPath(String path) {
        // Items of two characters or fewer are skipped, so ".a" adds nothing. Only the first item
        // is prefixed with "document". For "#main>.row>.btn" the loop builds
        // document.getElementById("main").getElementsByClassName("row")[0].getElementsByClassName("btn")[0].
        String[] pathArray = path.split(">");

        String documentSelector = "";
        for (String pathItem : pathArray) {
            if (pathItem.length() > 2) {
                // Because the id test comes first, querySelectorAll is chosen only for items that
                // start with '.' and contain a comma, and only those keep their first character.
                Boolean useElementId = pathItem.charAt(0) == '.' ? false : true;
                Boolean useQuerySelector = pathItem.contains(",") ? true : false;
                documentSelector += (documentSelector.length() == 0 ? "document" : "") + "." + (useElementId ? "getElementById(\"" : useQuerySelector ? "querySelectorAll(\"" : "getElementsByClassName(\"") + (useQuerySelector ? pathItem : pathItem.substring(1)) + "\")";
                // Lookups by class name or selector return collections, so the first match is
                // taken with [0]; getElementById already returns one element.
                if (!useElementId) {
                    documentSelector += "[0]";
                }
            }
        }
        return documentSelector;
    }

    private String documentSelectorForXPath(String path) {
        // The XPath is placed inside single quotes and returns the first matching node, or null if
        // none matches.
        return String.format("document.evaluate('%s', document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue", path);
    }

    /**
     * collectCredentials is called only when no stored pair exists. javascriptCreated receives the
     * final script, or null when encrypted storage cannot be opened.
     */
    public interface GenerateJavascriptCallbacks {
        void collectCredentials(CollectCredentialsCallbacks collectCredentialsCallbacks);
        void javascriptCreated(String javascript);
    }

    public interface CollectCredentialsCallbacks {
        void credentialsSet(String username, String password);
    }

    public String getOnDidLoadJavascript() {
        return mOnDidLoadJavascript;
    }

    public String getLogoImageName() {
        return mLogoImageName;
    }

    public String getDisclaimerText() {
        return mDisclaimerText;
    }

    public String getCredsInvalidText() {
        return mCredsInvalidText;
    }

    public boolean getLastCredsInvalid() {
        return mLastCredsInvalid;
    }

    private String getSecureUsernameKey() {
        // For override key "corp" this yields "corpsecure_prefs_sso_username"; with no override
        // key the bare suffix is used.
        return mOverrideKey + "secure_prefs_sso_username";
    }

    private String getSecurePasswordKey() {
        return mOverrideKey + "secure_prefs_sso_password";
    }

    public String getUsernameTextFieldPlaceholder() {
        return mUsernameTextFieldPlaceholder;
    }

    public String getPasswordTextFieldPlaceholder() {
        return mPasswordTextFieldPlaceholder;
    }

    public String getUserAgent() {
        return mCustomUserAgent;
    }

    /**
     * Read-only: the config sets this flag, and callers decide whether to retry before calling
     * invalidateCredentials.
     */
    public boolean getRetryBeforeInvalidating() { return mRetryBeforeInvalidating; }

    /**
     * Opens or creates one shared encrypted preferences file for all configs. The master key comes
     * from MasterKeys.getOrCreate. Keys are encrypted with AES256-SIV and values with AES256-GCM.
     * Any IO or security failure is turned into null, and every caller treats null as no storage
     * available.
     */
    public static SharedPreferences getEncryptedSharedPreferences(Context context) {
        try {
            return EncryptedSharedPreferences.create(
                "secure_prefs_sso_file_name",
                MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
        } catch (IOException | GeneralSecurityException e) {
            return null;
        }
    }

    /**
     * Reads must follow exactly the order of writeToParcel; a single swapped or missing line would
     * shift every later field. The pending callbacks are not parcelled, so a restored copy has
     * none.
     */
    protected SSOConfiguration(Parcel in) {
        mLogoImageName = in.readString();
        mDisclaimerText = in.readString();
        mCredsInvalidText = in.readString();
        // Booleans travel as one byte each: 1 for true, 0 for false.
        mLastCredsInvalid = in.readByte() != 0;
        mUsernameTextFieldId = in.readString();
        mPasswordTextFieldId = in.readString();
        mActionButtonId = in.readString();
        mFormId = in.readString();
        mReenterButtonId = in.readString();
        mCustomLoginAction = in.readString();
        mLoginPageRegex = in.readString();
        mLoginProcessRegex = in.readString();
        // createStringArray restores a null array as null, which keeps isUrlRedirect returning
        // false as before.
        mUrlRedirects = in.createStringArray();
        mRetryBeforeInvalidating = in.readByte() != 0;
        mOverrideKey = in.readString();
        mUsernameTextFieldName = in.readString();
        mPasswordTextFieldName = in.readString();
        mActionButtonName = in.readString();
        mFormName = in.readString();
        mReenterButtonName = in.readString();
        mUsernameTextFieldPath = in.readString();
        mPasswordTextFieldPath = in.readString();
        mActionButtonPath = in.readString();
        mFormPath = in.readString();
        mReenterButtonPath = in.readString();
        mUsernameTextFieldXPath = in.readString();
        mPasswordTextFieldXPath = in.readString();
        mActionButtonXPath = in.readString();
        mFormXPath = in.readString();
        mReenterButtonXPath = in.readString();
        mUsernameTextFieldPlaceholder = in.readString();
        mPasswordTextFieldPlaceholder = in.readString();
        mUsernameTextFieldEventName = in.readString();
        mPasswordTextFieldEventName = in.readString();
        mCustomUserAgent = in.readString();
        mOnDidLoadJavascript = in.readString();
        popupBypassStrings = in.createStringArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order defines the parcel layout. A new field must be added at the same
        // position here and in the Parcel constructor.
        dest.writeString(mLogoImageName);
        dest.writeString(mDisclaimerText);
        dest.writeString(mCredsInvalidText);
        dest.writeByte((byte) (mLastCredsInvalid ? 1 : 0));
        dest.writeString(mUsernameTextFieldId);
        dest.writeString(mPasswordTextFieldId);
        dest.writeString(mActionButtonId);
        dest.writeString(mFormId);
        dest.writeString(mReenterButtonId);
        dest.writeString(mCustomLoginAction);
        dest.writeString(mLoginPageRegex);
        dest.writeString(mLoginProcessRegex);
        dest.writeStringArray(mUrlRedirects);
        dest.writeByte((byte) (mRetryBeforeInvalidating ? 1 : 0));
        dest.writeString(mOverrideKey);
        dest.writeString(mUsernameTextFieldName);
        dest.writeString(mPasswordTextFieldName);
        dest.writeString(mActionButtonName);
        dest.writeString(mFormName);
        dest.writeString(mReenterButtonName);
        dest.writeString(mUsernameTextFieldPath);
        dest.writeString(mPasswordTextFieldPath);
        dest.writeString(mActionButtonPath);
        dest.writeString(mFormPath);
        dest.writeString(mReenterButtonPath);
        dest.writeString(mUsernameTextFieldXPath);
        dest.writeString(mPasswordTextFieldXPath);
        dest.writeString(mActionButtonXPath);
        dest.writeString(mFormXPath);
        dest.writeString(mReenterButtonXPath);
        dest.writeString(mUsernameTextFieldPlaceholder);
        dest.writeString(mPasswordTextFieldPlaceholder);
        dest.writeString(mUsernameTextFieldEventName);
        dest.writeString(mPasswordTextFieldEventName);
        dest.writeString(mCustomUserAgent);
        dest.writeString(mOnDidLoadJavascript);
        dest.writeStringArray(popupBypassStrings);
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances through the Parcel constructor
     * and to allocate typed arrays.
     */
    public static final Creator<SSOConfiguration> CREATOR = new Creator<SSOConfiguration>() {
        @Override
        public SSOConfiguration createFromParcel(Parcel in) {
            return new SSOConfiguration(in);
        }

        @Override
        public SSOConfiguration[] newArray(int size) {
            return new SSOConfiguration[size];
        }
    };
}

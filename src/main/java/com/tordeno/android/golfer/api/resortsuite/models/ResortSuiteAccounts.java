/*
 * Gson model of the accounts reply. Gson maps snake_case keys such as account_id onto these
 * fields, and accounts stays null when the key is absent.
 */
package com.tordeno.android.golfer.api.resortsuite.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to GET .../accounts: the member's house accounts.
 */
public class ResortSuiteAccounts {
    @SerializedName("accounts")
    public ArrayList<Account> accounts;

    public static class Account {
        @SerializedName("account_id")
        public String accountId;

        @SerializedName("name")
        public String name;
    }
}

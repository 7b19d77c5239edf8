/*
 * Gson model of a statement reply: the statement_url and the statement's text lines. Each is null
 * when the JSON omits its key.
 */
package com.tordeno.android.golfer.api.resortsuite.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to GET .../accounts/{id}/billings/{id}/statement: the statement document.
 */
public class ResortSuiteBillingStatement {
    @SerializedName("statement_url")
    public String statementUrl;

    @SerializedName("lines")
    public ArrayList<String> lines;
}

/*
 * Holds the result of a booking call, with fields read from JSON by the Gson @SerializedName keys.
 * It offers two ways to turn the errorMessage field into text for the user: one digs a message out
 * of nested JSON, the other returns the field as it is. Both fall back to a fixed apology when
 * Common.isStringValid rejects the field.
 */
package com.tordeno.android.golfer.diningreservation.responses;

import com.google.gson.annotations.SerializedName;
import com.tordeno.android.golfer.entities.MyReservationsPromptConfig;
import com.tordeno.android.util.Common;

import org.json.JSONException;
import org.json.JSONObject;

public class DiningReservationReserveResponse {
    @SerializedName("promptConfig")
    public MyReservationsPromptConfig promptConfig;
    @SerializedName("id")
    public String reserveId;
    @SerializedName("refreshDelay")
    public int refreshDelay;
    @SerializedName("clientId")
    public String clientId;
    @SerializedName("clientReferenceCode")
    public String clientReferenceCode;
    @SerializedName("reservationReferenceCode")
    public String reservationReferenceCode;
    @SerializedName("errorMessage")
    public String errorMessage;
    @SerializedName("success")
    public boolean success;

    public String parsedErrorMessage() {
        if (!Common.isStringValid(this.errorMessage)) { return "Sorry, something went wrong."; }
        String err_msg = "";
        try {
            // The error field must hold a JSON object whose "response" value is itself JSON text;
            // for example {"response":"{\"msg\":\"Table taken\"}"} yields Table taken. Any parse
            // failure or missing key is only logged, so the empty string set above is returned.
            JSONObject obj = new JSONObject(this.errorMessage);
            JSONObject response = new JSONObject(obj.getString("response"));
            err_msg = response.getString("msg");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return err_msg;
    }

    /**
     * Unlike parsedErrorMessage, this does no parsing, so a JSON error body comes back verbatim.
     */
    public String getErrorMessage() {
        if (Common.isStringValid(errorMessage)) {
            return errorMessage;
        } else {
            return "Sorry, something went wrong.";
        }
    }
}

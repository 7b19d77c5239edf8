package com.tordeno.android.golfer.survey;

import com.google.gson.annotations.SerializedName;

/** A survey pushed to the member: its id and question. */
public class Survey {
    @SerializedName("survey_id") public String surveyId;
    @SerializedName("survey_text") public String surveyText;
}

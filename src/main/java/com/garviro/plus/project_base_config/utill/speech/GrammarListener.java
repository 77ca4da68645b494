/*
 * Objects are built only through parse, which fills the fields from the keys error, sub_error,
 * desc, result_type and results_recognition. The getters and the is…Result checks then read those
 * fields. Missing keys give 0 or an empty string through the opt methods. If the JSON is
 * malformed, the constructor throws before anything else is set, so every field except the raw
 * text keeps its default.
 */
package com.garviro.plus.project_base_config.utill.speech;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One recognition event's parameters, parsed from the JSON the recognizer sends: the result kind,
 * the candidate texts and any error.
 */
public class GrammarListener {

    private String origalJson;
    private String[] results;
    private String resultType = "";
    private int errorCode;
    private int subErrorCode;
    private String description;

    public static GrammarListener parse(String jsonStr) {
        GrammarListener result = new GrammarListener();
        result.origalJson = jsonStr;
        try {
            JSONObject json = new JSONObject(jsonStr);
            result.errorCode = json.optInt("error");
            result.subErrorCode = json.optInt("sub_error");
            result.description = json.optString("desc");
            result.resultType = json.optString("result_type");
            // This is null when the key is absent or not an array, and results then stays null
            // rather than becoming an empty array, so callers of getResults() must allow for null.
            JSONArray arr = json.optJSONArray("results_recognition");
            if (arr != null) {
                result.results = new String[arr.length()];
                for (int i = 0; i < arr.length(); i++) {
                    result.results[i] = arr.optString(i);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public String[] getResults() {
        return results;
    }

    /**
     * Any non-zero error code, negative or positive, counts as an error. sub_error is not
     * consulted.
     */
    public boolean hasError() {
        return errorCode != 0;
    }

    public boolean isFinalResult() {
        return "final_result".equals(resultType);
    }

    public boolean isPartialResult() {
        return "partial_result".equals(resultType);
    }

    public boolean isNluResult() {
        return "nlu_result".equals(resultType);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getSubErrorCode() {
        return subErrorCode;
    }

    public String getDescription() {
        return description;
    }

    public String getOrigalJson() {
        return origalJson;
    }
}

/*
 * Wraps an API error code and message in a ResponseError, optionally tagged with the name of the
 * field it concerns. The factories read "code" and "message" from an org.json or Gson object, and
 * only the two-argument fromJson sets the field name; the others leave it null.
 */
package com.tellevel.mobile.auth.api.error;

import com.google.gson.JsonObject;
import com.ixlevik.sdk.api.error.ResponseError;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("serial")
public class ApiResponseError extends ResponseError {
	private final String mFieldName;

	public ApiResponseError(int code, String message, String fieldName) {
		super(code, message);
		mFieldName = fieldName;
	}

	public static ApiResponseError fromJson(JSONObject json, String fieldName) throws JSONException {
		// getInt and getString throw JSONException when a key is missing or cannot be converted.
		return new ApiResponseError(json.getInt("code"), json.getString("message"), fieldName);
	}

	public static ApiResponseError fromGsonJson(JsonObject json) {
		int code = json.get("code").getAsInt();
		String message = json.get("message").getAsString();
		return new ApiResponseError(code, message, null);
	}

	public static ApiResponseError fromJson(final JSONObject json) throws JSONException {
		return ApiResponseError.fromJson(json, null);
	}

	public String getFieldName() {
		return mFieldName;

	}


}

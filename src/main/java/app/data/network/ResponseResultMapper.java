/*
 * Turns a Retrofit Response into a NetworkResult: a non-null body gives Success, and anything else
 * goes through toErrorResult. That method parses the error body JSON into an ErrorDataResponse
 * and, on any exception, falls back to ThrowableToErrorMapper.
 */
package app.data.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class ResponseResultMapper {
    public static final <T> NetworkResult<T> toResult(Response<T> response) {
        T body = response.body();
        if (body == null) {
            return toErrorResult(response);
        }
        return new NetworkResult.Success<>(body);
    }

    public static final <T> NetworkResult.Error toErrorResult(Response<T> response) {
        Gson gson = new GsonBuilder().create();

        ErrorDataResponse errorResponse = new ErrorDataResponse("");
        try {
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                // string() reads the error body stream, so it can only be read once.
                errorResponse = gson.fromJson(errorBody.string(), ErrorDataResponse.class);
            }
            // From toResult the body is always null here, so this branch only runs for direct
            // callers.
            Object body = response.body();
            if (body != null) {
                String json = gson.toJson(body);
                errorResponse = gson.fromJson(json, ErrorDataResponse.class);
            }
        } catch (Exception e) {
            errorResponse = ThrowableToErrorMapper.toErrorResponse(e);
        }
        return new NetworkResult.Error(errorResponse);
    }
}

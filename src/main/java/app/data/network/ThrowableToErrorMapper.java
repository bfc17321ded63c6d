/*
 * Maps a Throwable to an ErrorDataResponse with status "0" and statusCode 0, and with message and
 * errorMessage set to one text picked by exception type. The instanceof checks run in order and
 * the first match wins. A CancellationException is rethrown instead of mapped. Any other throwable
 * uses its own message, or a fixed fallback text when that message is null.
 */
package app.data.network;

import com.zalmedex.viatv.ott.data.response.ErrorDataResponse;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.CancellationException;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;

import retrofit2.HttpException;

public final class ThrowableToErrorMapper {

    public static final ErrorDataResponse toErrorResponse(Throwable error) {
        // Every branch except cancellation overwrites the same four fields, so the empty
        // placeholder never reaches the caller.
        ErrorDataResponse body = new ErrorDataResponse("");
        if (error instanceof HttpException) {
            String errorMessage = "Error: No Internet Connection.";
            body.setStatus("0");
            body.setStatusCode(0);
            body.setMessage(errorMessage);
            body.setErrorMessage(errorMessage);

        } else if (error instanceof UnknownHostException || error instanceof NoRouteToHostException) {
            String errorMessage = "Error: Couldn't connect to server. Please check your network connection.";
            body.setStatus("0");
            body.setStatusCode(0);
            body.setMessage(errorMessage);
            body.setErrorMessage(errorMessage);
        } else if (error instanceof SocketTimeoutException) {
            String errorMessage = "Error: Connection timed out.";
            body.setStatus("0");
            body.setStatusCode(0);
            body.setMessage(errorMessage);
            body.setErrorMessage(errorMessage);
        } else if (error instanceof ConnectException) {
            String errorMessage = "Error: Couldn't connect to the server.";
            body.setStatus("0");
            body.setStatusCode(0);
            body.setMessage(errorMessage);
            body.setErrorMessage(errorMessage);
        } else if (error instanceof JsonSyntaxException) {
            String errorMessage = "Error: Data couldn't be fetched (Malformed content).";
            body.setStatus("0");
            body.setStatusCode(0);
            body.setMessage(errorMessage);
            body.setErrorMessage(errorMessage);
        } else if (error instanceof MalformedJsonException) {
            String errorMessage = "Error: Data couldn't be fetched (Malformed data).";
            body.setStatus("0");
            body.setStatusCode(0);
            body.setMessage(errorMessage);
            body.setErrorMessage(errorMessage);
        } else if (error instanceof NumberFormatException) {
            String errorMessage = "Error: Number format mismatched.";
            body.setStatus("0");
            body.setStatusCode(0);
            body.setMessage(errorMessage);
            body.setErrorMessage(errorMessage);
        } else if (error instanceof CancellationException) {
            // Rethrown so cancellation keeps propagating; when called from ResponseResultMapper's
            // catch block, it escapes toErrorResult rather than becoming an Error result.
            throw (CancellationException) error;
        } else {
            // For example, new IllegalStateException("x") yields message "x", while new
            // RuntimeException() with no message yields this fallback text.
            String fallbackMessage = "Error: Internal server error.";
            body.setStatus("0");
            body.setStatusCode(0);
            try {
                String message = error.getMessage();
                // checkNotNull throws on a null message; the catch below turns that into the
                // fallback text.
                Intrinsics.checkNotNull(message);
                body.setMessage(message);
                String errorMessage = error.getMessage();
                Intrinsics.checkNotNull(errorMessage);
                body.setErrorMessage(errorMessage);
            } catch (Exception e) {
                body.setMessage(fallbackMessage);
                body.setErrorMessage(fallbackMessage);
            }
        }
        return body;
    }
}

/*
 * Result wrapper for network calls: Success carries the parsed body, and Error carries the
 * ErrorDataResponse built by ResponseResultMapper or ThrowableToErrorMapper. Callers tell the
 * outcome apart by checking which subclass they received.
 */
package app.data.network;

import com.zalmedex.viatv.ott.data.response.ErrorDataResponse;

import kotlin.jvm.internal.Intrinsics;

public abstract class NetworkResult<J> {

    public static final class Success<J> extends NetworkResult<J> {
        public final J successData;

        public Success(J successData) {
            this.successData = successData;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // The instanceof test ignores the type argument, so Success<String>("a") equals
            // Success<Object>("a").
            if (!(other instanceof Success)) {
                return false;
            }
            Success otherSuccess = (Success) other;
            // areEqual treats two null payloads as equal, which matches hashCode returning 0 for
            // null.
            if (!Intrinsics.areEqual(this.successData, otherSuccess.successData)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            J data = this.successData;
            if (data == null) {
                return 0;
            }
            return data.hashCode();
        }

        @Override
        public String toString() {
            return new StringBuilder("Success(successData=").append(this.successData).append(')').toString();
        }
    }

    public static final class Error<J> extends NetworkResult<J> {
        /**
         * Set from the constructor and never changed; Error keeps Object's identity equals.
         */
        public final ErrorDataResponse errorData;

        public Error(ErrorDataResponse errorDataResponse) {
            this.errorData = errorDataResponse;
        }
    }

    public NetworkResult() {
    }
}

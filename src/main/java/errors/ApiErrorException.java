package errors;

import com.google.gson.JsonParseException;

/**
 * An error the server reported in a response body. It is a JsonParseException so that the
 * deserializers pass it on unchanged to the caller of the request.
 */
public class ApiErrorException extends JsonParseException {
    public final int code;
    public final String field;

    public ApiErrorException(int code, String message, String field) {
        super(message);
        this.code = code;
        this.field = field;
    }
}

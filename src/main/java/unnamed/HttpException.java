package unnamed;

import java.util.Objects;

public class HttpException extends RuntimeException {
    public final int code;

    public final String message;
    /**
     * Not serialized, so it is null after deserialization.
     */
    public final transient Response<?> response;

    /**
     * Checked here because the superclass constructor needs the message before any field is set.
     * For example, code 404 gives "HTTP 404 Not Found".
     */
    public static String buildMessage(Response<?> response) {
        Objects.requireNonNull(response, "response == null");
        return "HTTP " + response.code() + " " + response.message();
    }

    public HttpException(Response<?> response) {
        super(buildMessage(response));
        this.code = response.code();
        this.message = response.message();
        this.response = response;
    }
}

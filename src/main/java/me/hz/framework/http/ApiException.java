package me.hz.framework.http;

/**
 * A call that reached the server and came back with a failure code. Unchecked, and not an
 * IOException, so subscribers can tell it from network failures.
 */
public class ApiException extends RuntimeException {

    private final int status;

    public ApiException(int status, String message) {
        super(message);
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}

/*
 * Defines fixed ad error kinds as static instances, each pairing an integer code with a message,
 * and offers custom() for ad-hoc messages. The constructor is private, so instances come only from
 * this class.
 */
package unnamed;

import com.support.ads.AdStringCodec;

public class AdErrorType {
    public static AdErrorType DEFAULT = new AdErrorType(0, AdStringCodec.decode(""));

    static {
        new AdErrorType(1, AdStringCodec.decode(""));
    }

    public static AdErrorType NETWORK = new AdErrorType(2, AdStringCodec.decode(""));
    public static AdErrorType TIMEOUT = new AdErrorType(3, AdStringCodec.decode(""));
    public static AdErrorType NO_FILL = new AdErrorType(4, AdStringCodec.decode(""));
    public static AdErrorType LOAD_FAILED = new AdErrorType(5, AdStringCodec.decode(""));

    static {
        new AdErrorType(6, AdStringCodec.decode(""));
    }

    public static AdErrorType CANCELLED = new AdErrorType(7, AdStringCodec.decode(""));

    private int code;
    private String message;

    /**
     * Built-in kinds use codes 0 to 7 and every custom error gets code 8. Callers can tell a
     * custom error from the built-in ones by code, but they cannot tell two custom errors apart by
     * code.
     */
    public static AdErrorType custom(String message) {
        return new AdErrorType(8, message);
    }

    private AdErrorType(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return AdStringCodec.decode("") + code + AdStringCodec.decode("") + message + AdStringCodec.decode("");
    }

    public int getCode() {
        return code;
    }
}

package stubserver;

/**
 * Replacement of the shop server for development and tests: an error reply. The server answers it
 * with HTTP 200 and {"responseStatus":{"code":code,"message":message}}.
 */
class ApiError extends RuntimeException {

    private static final long serialVersionUID = 1L;

    static final String SESSION_EXPIRED = "9995";
    static final String SYSTEM = "9999";
    static final String NO_ADDRESS = "OR0002";
    static final String ORDER_REFUSED = "OR0008";
    static final String CREDIT_REFUSED = "PC0015";
    static final String GROUP_CLOSED = "RR0003";
    static final String BALANCE_LOW = "PA0003";
    static final String NO_CREDIT_CARD = "PC0007";
    static final String NO_PAY_CARD = "PC0011";
    /** Any other refusal: the app shows its message. */
    static final String REFUSED = "CM0001";

    final String code;

    ApiError(String code, String message) {
        super(message);
        this.code = code;
    }

    static ApiError refused(String message) {
        return new ApiError(REFUSED, message);
    }
}

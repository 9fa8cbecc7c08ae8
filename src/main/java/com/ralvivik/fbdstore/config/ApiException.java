/*
 * Unchecked exception that carries a server-style code string alongside its message; the message
 * sits in its own field rather than the superclass, so getMessage is overridden to return it.
 * ErrorCodes gathers known code strings as constants.
 */
package com.ralvivik.fbdstore.config;

public class ApiException extends RuntimeException {

    private String code;
    private String message;

    public ApiException(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public interface ErrorCodes {

        String CODE_9999 = "9999";

        String CODE_9995 = "9995";

        String CODE_PC0007 = "PC0007";

        String CODE_PC0011 = "PC0011";

        String CODE_PC0015 = "PC0015";

        String CODE_OR0002 = "OR0002";

        String CODE_PA0003 = "PA0003";

        String CODE_RR0001 = "RR0001";

        String CODE_RR0002 = "RR0002";

        String CODE_RR0003 = "RR0003";

        String CODE_OR0008 = "OR0008";

    }

}

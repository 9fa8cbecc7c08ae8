package com.ralvivik.fbdstore.entity;

/**
 * Common envelope of every server reply: the payload fields of a subclass sit beside
 * responseStatus in the same JSON object.
 * responseStatus : {"code":"0000","message":"成功"}
 */
public class BaseResult {

    private ResponseStatusBean responseStatus;

    public ResponseStatusBean getResponseStatus() {
        return responseStatus;
    }

    public static class ResponseStatusBean {
        /**
         * code : 0000
         * message : 成功
         */

        private String code;
        private String message;

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}

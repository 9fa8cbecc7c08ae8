/*
 * Holds the token returned with an image code.
 */
package com.ralvivik.fbdstore.entity.mine;

public class ImageCodeBean {

    /**
     * The field name starts with a capital T, matching a "Token" key.
     */
    private String Token;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

}

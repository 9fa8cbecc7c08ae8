/*
 * Holds server URL strings; imageCodeUrl is joined from apiUrl once at class initialization, so
 * reassigning apiUrl later leaves it unchanged.
 */
package com.ralvivik.fbdstore.config;

public class ApiConstants {

    public static String baseUrl = "https://admin.shop.example/";
    public static String apiUrl = "https://admin.shop.example/v1/";

    public static String imageCodeUrl = apiUrl + "imagescode/getimage?Token=";
}

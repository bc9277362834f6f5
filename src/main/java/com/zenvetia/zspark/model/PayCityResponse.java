package com.zenvetia.zspark.model;

/**
 * The order a parking lot's monthly pass is paid with, and the token of the city's pay channel.
 */
public class PayCityResponse extends PayResponse {
    private String token;

    public String getToken() {
        return token;
    }
}

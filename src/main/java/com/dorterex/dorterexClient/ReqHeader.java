/*
 * Holds the time text and key sent with a request; inTime starts as an empty string while key
 * starts null.
 */
package com.dorterex.dorterexClient;

public class ReqHeader {

    private String inTime = "";

    private String key;

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}

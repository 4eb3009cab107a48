/*
 * Holds one location entry as Serializable strings plus a long timestamp.
 */
package com.welsavel.android.api.model;

import java.io.Serializable;

public class MapHistoryLocation implements Serializable {
    /**
     * Latitude and longitude are strings, so callers must parse them before using them in
     * arithmetic.
     */
    private String latitude;
    private String longitude;
    private String address;
    /**
     * time and timestamp are set separately. Nothing here keeps the string and the long in
     * agreement.
     */
    private String time;
    private long timestamp;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}

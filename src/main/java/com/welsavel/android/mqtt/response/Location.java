package com.welsavel.android.mqtt.response;

import com.welsavel.android.api.model.MapHistoryLocation;

/**
 * The device's location in a location reply, as MapHistoryLocation.
 */
public class Location extends MapHistoryLocation {}

package com.welsavel.android.event

/**
 * Carries the JSON text of a location message from the T2 device.
 */
data class DeviceLocationEvent(val result: String?)

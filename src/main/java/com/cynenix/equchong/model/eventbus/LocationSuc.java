package com.cynenix.equchong.model.eventbus;

/** Posted when the device has been located and its city resolved. */
public class LocationSuc {
}

package com.torrovio.smartaccesscontrol.base;

/**
 * How a door is being opened, as reported to {@link DoorStatus}.
 */
public enum UnlockType {
    ble,
    qr
}

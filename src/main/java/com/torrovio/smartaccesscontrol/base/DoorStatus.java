package com.torrovio.smartaccesscontrol.base;

/**
 * Progress of one unlock, reported by an {@link UnlockDoor} controller; msg is the controller's
 * message (null when it has none).
 */
public interface DoorStatus {

    void opened(UnlockType unlockType, String msg);

    void opening(UnlockType unlockType, String msg);

    void openFail(UnlockType unlockType, String msg);
}

package com.torrovio.smartaccesscontrol.base;

import java.util.HashMap;

/**
 * A door vendor's controller: it is handed the unlock data the server gave for that vendor and
 * reports the result through the {@link DoorStatus} set on it.
 */
public abstract class UnlockDoor {

    public abstract void bleUnLock(HashMap<String, Object> params);

    public abstract void qrUnlock(HashMap<String, Object> params);

    /**
     * Releases what the controller holds (receivers, threads, connections).
     */
    public abstract void onDestroy();

    public abstract void setDoorStatus(DoorStatus doorStatus);
}

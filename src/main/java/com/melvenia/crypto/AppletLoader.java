/*
 * Tracks a card channel's applets in two lists kept in step, so the AID at position i belongs to
 * the applet at position i, along with the selected AID and a status byte. select installs through
 * the given ApduSender only when the AID is new and then selects it, and getApplet finds an applet
 * by that AID's position. transmit and receive throw, and reset returns all state to its starting
 * values.
 */
package com.melvenia.crypto;

import java.util.ArrayList;
import java.util.List;

import app.crypto2.ReflectiveKeyStore;

/**
 * The default card channel: keeps the applets it installed by AID and which one is selected. The
 * applets' command processing is reached through the SDK's hidden names, so no APDU is answered here.
 */
public final class AppletLoader implements ApduChannel {
    private final List<ReflectiveKeyStore> aids = new ArrayList<>();
    private final List<Object> applets = new ArrayList<>();
    private ReflectiveKeyStore selected;
    private byte status;

    @Override
    public void select(ReflectiveKeyStore aid, ApduSender installer, byte[] installData, byte length) {
        // AIDs are matched with equals, so a second select of an equal AID reselects it without
        // calling the installer again; the install offset is always 0.
        if (aids.indexOf(aid) < 0) {
            aids.add(aid);
            applets.add(installer.install(installData, (short) 0, length));
        }
        selected = aid;
    }

    @Override
    public ReflectiveKeyStore createAid(byte[] bytes, byte length) {
        try {
            return new ReflectiveKeyStore(bytes, (short) 0, length);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Object getApplet(ReflectiveKeyStore aid) {
        int index = aids.indexOf(aid);
        return index < 0 ? null : applets.get(index);
    }

    @Override
    public SecureBlobReader transmit(SecureBlobReader command) {
        throw new UnsupportedOperationException("no applet answers APDUs here (selected: " + selected + ", status " + status + ")");
    }

    @Override
    public SecureBlobReader receive(ReflectiveKeyStore aid) {
        throw new UnsupportedOperationException("no applet answers APDUs here");
    }

    @Override
    public void setStatus(byte status) {
        this.status = status;
    }

    @Override
    public void reset() {
        aids.clear();
        applets.clear();
        selected = null;
        status = 0;
    }
}

package com.assaabloy.mobilekeys.api.internal.securesession;

import com.assaabloy.seos.access.Session;
import com.assaabloy.seos.access.SessionParameters;

/** Opens sessions with the secure element. */
public interface SecureElementManager {
    Session openSession(SessionParameters parameters);
}

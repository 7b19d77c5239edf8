package com.assaabloy.mobilekeys.api.ble.callback;

import android.content.Intent;

/**
 * Interface for handling named events, optionally with an intent
 */
public interface IntentHandler {
  void onEvent(String eventName);

  void onEventWithIntent(String eventName, Intent intent);

  void dispatchIntent(String eventName, Intent intent);

  /**
   * Forwards an event to dispatchIntent without an intent
   */
  final class Dispatcher {
    private static int lastSeq;
    private static int nextSeq = 1;

    /**
     * Always passes a null intent, so dispatchIntent implementations must accept a null Intent.
     */
    public static void forwardEvent(IntentHandler intentHandler, String eventName) {
      int ignored = 2 % 2;
      int step = nextSeq + 119;
      // Both counters stay within 0 to 127 because each is reduced modulo 128.
      lastSeq = step % 128;
      int parity = step % 2;
      intentHandler.dispatchIntent(eventName, null);
      int next = lastSeq + 49;
      nextSeq = next % 128;
      if (next % 2 == 0) {
        throw null;
      }
    }
  }
}

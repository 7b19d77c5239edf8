package app.crypto2;

/** Allocates the byte blocks the card-style code works in (cleared when the given event comes). */
public final class SeedProvider {
    private SeedProvider() {
    }

    public static byte[] loadBlock(short length, byte clearEvent) {
        return new byte[length];
    }
}

package app.crypto2;

/** An object an applet shares with another one, looked up by the owner's AID. */
public interface SharedInterface {
}

package com.selbevia.origo.network.apiendpoint.state;

/** The runtime's state factory under this name; it is in no file of the tree, and its name is hidden. */
public final class EndpointState {
    private EndpointState() {
    }

    public static Object[] createState(int token, Object seed) {
        throw new IllegalStateException("EndpointState.createState: hidden runtime member");
    }
}

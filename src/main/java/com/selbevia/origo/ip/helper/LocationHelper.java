package com.selbevia.origo.ip.helper;

import com.selbevia.origo.ip.OrigoLocationListener;
import com.selbevia.origo.network.crypto.Deployment.Reader2;
import com.selbevia.origo.network.error.ZoneToken;

import java.util.List;

public interface LocationHelper {

	/**
	 * Sets the tracked sessions.
	 *
	 * @param sessions the session list tracking
	 */
	void setSessions(List<Reader2> sessions);

	/**
	 * Gets the sessions.
	 *
	 * @return the session list tracking
	 */
	List<Reader2> getSessions();

	/**
	 * Resets the IP provider.
	 */
	void reset();

	/**
	 * Sets the location provider config.
	 *
	 * @param source the source.
	 */
	void setConfig(ZoneToken source);

	/**
	 * Starts the IP provider.
	 */
	void start();

	/**
	 * Pauses the IP provider.
	 */
	void pause();

	/**
	 * Removes all registered listeners.
	 */
	void unregisterAll();

	/**
	 * Refreshes the IP provider.
	 */
	void refresh();

	/**
	 * Updates the status of the sessions.
	 */
	void checkStatus();

	/**
	 * Removes a location listener.
	 *
	 * @param listener the listener to remove.
	 */
	void removeListenerEntry(OrigoLocationListener listener);

	/**
	 * Flushes the helper state.
	 */
	void flush();

	/**
	 * Removes a recorded session with the same session id
	 * @param session the session id to delete
	 */
	void removeEntry(String session);
	void recordEvent(String uuid, int event);
	void removeRecord(String uuid);
}

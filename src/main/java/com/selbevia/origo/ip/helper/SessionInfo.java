package com.selbevia.origo.ip.helper;

import com.selbevia.origo.network.crypto.OrigoSiteCredentials;

/**
 * SessionInfo keeps the state of a session.
 *
 */
public interface SessionInfo {

	/**
	 * Gets entry unique name.
	 *
	 * @return the entry unique name
	 */
	String getName();

	/**
	 * Gets the label.
	 *
	 * @return the label
	 */
	String getLabel();

	/**
	 * Gets session id.
	 *
	 * @return the session id
	 */
	String getSessionId();

	/**
	 * Gets active count.
	 *
	 * @return the active count
	 */
	int getCount();

	/**
	 * Gets start time.
	 *
	 * @return the start time
	 */
	long getStartTime();

	/**
	 * Gets end time.
	 *
	 * @return the end time
	 */
	long getEndTime();

	/**
	 * Gets duration.
	 *
	 * @return the duration
	 */
	long getDuration();

	/**
	 * Is enabled boolean.
	 *
	 * @return the boolean
	 */
	boolean isEnabled();

	/**
	 * Is closed boolean.
	 *
	 * @return the boolean
	 */
	boolean isClosed();

	/**
	 * Is active boolean.
	 *
	 * @return the boolean
	 */
	boolean isActive();

	/**
	 * Clears the session state.
	 */
	void clear();

	/**
	 * Sets the timestamp.
	 *
	 * @param timestamp the timestamp
	 */
	void setTimestamp(long timestamp);

	/**
	 * Sets current session activation
	 * @param isActive boolean indicating if session is active
	 */
	void setActive(boolean isActive);


	/**
	 * Sets the accessCredentials to track the session
	 *
	 * @param accessCredentials the site credentials
	 */
	void setSource(OrigoSiteCredentials accessCredentials);


}

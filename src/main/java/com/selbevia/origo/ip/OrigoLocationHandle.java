package com.selbevia.origo.ip;

import android.app.Notification;

/**
 * The Origo Location Handle is responsible for tracking the device location.
 */
public interface OrigoLocationHandle {
	
	/**
	 * Tracks the location of the device.
	 */
	void track();
	
	/**
	 * Synchronizes the site information.
	 */
	void syncSiteInfo();
	
	
	/**
	 * Deregisters identity positioning.
	 */
	void deregisterIdentityPositioning();
	
	/**
	 * Checks the identity positioning status.
	 */
	void checkIPStatus();
	
	/**
	 * Adds an OrigoLocationListener to be able to obtain the location status
	 * @param listener the listener to add
	 */
	void addListener(OrigoLocationListener listener);

	/**
	 * Removes the listener.
	 */
	void removeListener();

	/**
	 * Starts the location handle.
	 */
	void start();
	
	/**
	 * Stops the location handle.
	 */
	void stop();
	/**
	 * Determines if the location handle has started
	 *
	 * @return boolean True if it has started otherwise false.
	 */
	boolean hasStarted();
	
	/**
	 * Starts Tracking Services as a Foreground Service with the given notification.
	 * @param notification the notification to be displayed
	 */
	void startForeground(Notification notification);

}

/*
 * Single-method callback for code that must run on each tick.
 */
package com.selbevia.origo.ip.service;

public interface Ticker {
	
	void tick();
	
}

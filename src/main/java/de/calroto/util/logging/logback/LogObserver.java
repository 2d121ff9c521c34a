package de.calroto.util.logging.logback;

import ch.qos.logback.classic.spi.LoggingEvent;

/**
 * An observer of the logging events published by the StatusService
 */
public interface LogObserver {

	/**
	 * Receives a published event
	 * @param evt the logging event
	 */
	void onEvent(LoggingEvent evt);
}

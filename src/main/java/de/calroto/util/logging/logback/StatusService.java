package de.calroto.util.logging.logback;

/**
 * The OSGI Service to which observers of the logging events are added
 */
public interface StatusService {

	/**
	 * Adds an observer which receives every newly published event
	 * @param l the observer to be added
	 */
	void addObserver(LogObserver l);

	/**
	 * Removes an observer
	 * @param l the observer to be removed
	 */
	void removeObserver(LogObserver l);
}

package de.calroto.util.logging.logback.appender;

import ch.qos.logback.classic.spi.LoggingEvent;

import de.calroto.util.logging.logback.LogObserver;
import de.calroto.util.logging.logback.StatusService;

import java.util.HashSet;
import java.util.Set;

/**
 * Implementation of the StatusService service-description.<br/>
 * <br/>
 * new Service-Observer can be added and removed via addObserver/removeObserver,
 * new event which was published trough publishEvent will be forwarded to all registered observers.
 */
public class StatusServiceImpl implements StatusService {

	/**
	 * set of the registered observer (each observer at most once) 
	 */
	private final Set<LogObserver> observers = new HashSet<LogObserver>();

	/**
	 * Adds a new observer to the observerList observers
	 * Once added new events which are published through publishEvent are forwarded to it
	 * @param l the observer to be added
	 */
	public void addObserver(final LogObserver l) {
		// One lock guards add, remove and publish, so the set never changes while publish copies it.
		synchronized (this.observers) {
			// Adding an equal observer again has no effect, so it is never notified twice.
			this.observers.add(l);
		}

	}

	/**
	 * Removes an observer from the observers set
	 * @param l the observer to be removed
	 */
	public void removeObserver(final LogObserver l) {
		synchronized (this.observers) {
			this.observers.remove(l);
		}
	}

	/**
	 * Receive new LoggingEvents and forwards them to all registered Observers in the observers set
	 * @param evt the event to be forwarded to the observers
	 */
	public void publishEvent(final LoggingEvent evt){
		// Observers run while the lock is held, so a slow observer also blocks add and remove.
		synchronized (this.observers) {
			// HashSet order is unspecified, so observers are notified in no fixed order.
			for(LogObserver o : this.observers.toArray(new LogObserver[0])){
				o.onEvent(evt);
			}
		}
	}
}

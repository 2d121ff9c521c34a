package de.calroto.util.logging.logback.appender;

import ch.qos.logback.classic.spi.LoggingEvent;
import ch.qos.logback.core.AppenderBase;

import de.calroto.util.logging.logback.Activator;
import de.calroto.util.logging.logback.StatusService;

import java.util.Properties;

import org.osgi.framework.ServiceRegistration;

/**
 * The Appender publishes logging events via a StatusService registered as OSGI Service
 */
public class ServiceAppender extends AppenderBase<LoggingEvent> {

	/**
	 * Instance of the StatusServiceImpl 
	 */
	private final  StatusServiceImpl status = 
		new StatusServiceImpl(); 
	
	/**
	 * Handle to the ServiceRegistration which is needed to unregister the service
	 */
	private ServiceRegistration serviceReg;

	/**
	 * Starts the Appender and registers 'status' as OSGI Service  
	 */
	@Override
	public void start(){
		// Started before registering, so an observer that finds the service right away already
		// receives appended events.
		super.start();
		serviceReg = Activator.getContext().registerService(
			StatusService.class.getName(),
			status, 
			new Properties()
		);
	}
	
	/**
	 * Stops the Appender and unregisters the OSGI Service
	 */
	@Override
	public void stop(){
		// Requires a prior start(), the only place serviceReg is set.
		serviceReg.unregister();
		super.stop();
	}

	/**
	 * Forwards the incoming LoggingEvent to the status
	 * @param e LoggingEvent to be appended
	 */
	@Override
	protected void append(final LoggingEvent e) {
		// Runs on the logging thread, which waits until every observer has handled the event.
		status.publishEvent(e);
	}
}

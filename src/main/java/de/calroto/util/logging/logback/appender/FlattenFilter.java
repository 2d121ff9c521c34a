package de.calroto.util.logging.logback.appender;

import ch.qos.logback.classic.spi.LoggingEvent;
import ch.qos.logback.core.filter.Filter;
import ch.qos.logback.core.spi.FilterReply;

import de.calroto.util.logging.ALoggerUtil;

/**
 * The Filter accepts only (Alogger) events which neither ends nor begins a transaction.
 */
public class FlattenFilter extends Filter<LoggingEvent> {
	/**
	 * The Deciding method which has be overwritten
	 * Replies the determined classification/action for the LoggingEvent
	 * @param e LoggingEvent
	 * @return FilterReply.DENY for begin/end transaction event; NEUTRAL else
	 */
	@Override
	public FilterReply decide(LoggingEvent e) {
		// Either marker check alone is enough to drop the event.
		if(	ALoggerUtil.beginsTransaction(e.getMarker()) 
			|| ALoggerUtil.endsTransaction(e.getMarker()) ){
			return FilterReply.DENY;
		}else {
			// NEUTRAL rather than ACCEPT, so later filters in the chain still decide on the event.
			return FilterReply.NEUTRAL;
		}
	}
}

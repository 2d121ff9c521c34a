package de.calroto.util.logging;

import org.slf4j.Marker;
import org.slf4j.MarkerFactory;

/**
 * Markers of the events which begin or end a transaction
 */
public final class ALoggerUtil {

	/**
	 * Marks the event which begins a transaction
	 */
	public static final Marker BEGIN_TRANSACTION = MarkerFactory.getMarker("BEGIN_TRANSACTION");

	/**
	 * Marks the event which ends a transaction
	 */
	public static final Marker END_TRANSACTION = MarkerFactory.getMarker("END_TRANSACTION");

	/**
	 * @param m the event's marker, may be null
	 * @return true if m is or references BEGIN_TRANSACTION
	 */
	public static boolean beginsTransaction(final Marker m) {
		return m != null && m.contains(BEGIN_TRANSACTION);
	}

	/**
	 * @param m the event's marker, may be null
	 * @return true if m is or references END_TRANSACTION
	 */
	public static boolean endsTransaction(final Marker m) {
		return m != null && m.contains(END_TRANSACTION);
	}
}

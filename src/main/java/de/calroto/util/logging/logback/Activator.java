package de.calroto.util.logging.logback;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * Keeps the bundle's context for the appender that logback creates
 */
public class Activator implements BundleActivator {

	/**
	 * The bundle's context; null while it is stopped
	 */
	private static BundleContext context;

	/**
	 * @return the bundle's context
	 */
	public static BundleContext getContext() {
		return context;
	}

	/**
	 * Keeps the context
	 * @param ctx the bundle's context
	 */
	public void start(final BundleContext ctx) {
		context = ctx;
	}

	/**
	 * Clears the context
	 * @param ctx the bundle's context
	 */
	public void stop(final BundleContext ctx) {
		context = null;
	}
}

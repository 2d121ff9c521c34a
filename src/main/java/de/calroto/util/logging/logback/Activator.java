package de.calroto.util.logging.logback;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * The bundle's start: keeps the BundleContext for the appender that logback creates
 */
public class Activator implements BundleActivator {

	/**
	 * The context of the started bundle; null while it is stopped
	 */
	private static BundleContext context;

	/**
	 * @return the context of the started bundle
	 */
	public static BundleContext getContext() {
		return context;
	}

	/**
	 * Keeps the context of the starting bundle
	 * @param ctx the bundle's context
	 */
	public void start(final BundleContext ctx) {
		context = ctx;
	}

	/**
	 * Clears the context of the stopping bundle
	 * @param ctx the bundle's context
	 */
	public void stop(final BundleContext ctx) {
		context = null;
	}
}

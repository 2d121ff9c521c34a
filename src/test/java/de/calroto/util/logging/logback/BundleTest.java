package de.calroto.util.logging.logback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ch.qos.logback.classic.LoggerContext;

import de.calroto.util.logging.ALoggerUtil;
import de.calroto.util.logging.logback.appender.StatusServiceImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.felix.framework.FrameworkFactory;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.Marker;
import org.slf4j.MarkerFactory;

/**
 * Runs the bundle in Apache Felix, configured as the README says
 */
public class BundleTest {

	/**
	 * The running framework
	 */
	private static Framework felix;

	/**
	 * Starts the framework and the bundle before logback configures itself
	 */
	@BeforeClass
	public static void startBundle() throws Exception {
		felix = new FrameworkFactory().newFramework(Map.of(
			"org.osgi.framework.system.packages.extra", "ch.qos.logback.classic.spi,ch.qos.logback.core,"
				+ "ch.qos.logback.core.filter,ch.qos.logback.core.spi,org.slf4j",
			"org.osgi.framework.bootdelegation", "de.calroto.*",
			"org.osgi.framework.bundle.parent", "app",
			"org.osgi.framework.storage", "target/felix",
			"org.osgi.framework.storage.clean", "onFirstInit"));
		felix.start();
		felix.getBundleContext().installBundle("reference:file:target/classes/").start();
	}

	/**
	 * An observer added twice gets each plain event once, in order, until it is removed;
	 * FlattenFilter drops those that begin or end a transaction, and observers may add observers
	 * while an event is handed on
	 */
	@Test
	public void publishesPlainEvents() throws Exception {
		Logger log = LoggerFactory.getLogger(BundleTest.class);
		BundleContext ctx = felix.getBundleContext();
		StatusService service = (StatusService) ctx.getService(
			ctx.getServiceReference(StatusService.class.getName()));
		List<String> got = new ArrayList<>();
		LogObserver observer = e -> got.add(e.getFormattedMessage());
		Marker step = MarkerFactory.getDetachedMarker("step");
		step.add(ALoggerUtil.BEGIN_TRANSACTION);
		service.addObserver(observer);
		service.addObserver(observer);
		log.info("plain {}", 1);
		log.info(step, "begin");
		log.info(ALoggerUtil.END_TRANSACTION, "end");
		log.info(MarkerFactory.getMarker("other"), "plain 2");
		service.removeObserver(observer);
		log.info("removed");
		assertEquals(List.of("plain 1", "plain 2"), got);
		StatusServiceImpl status = new StatusServiceImpl();
		status.addObserver(e -> status.addObserver(observer));
		status.addObserver(e -> status.addObserver(observer));
		status.publishEvent(null);
		((LoggerContext) LoggerFactory.getILoggerFactory()).stop();
		assertNull(ctx.getServiceReference(StatusService.class.getName()));
		felix.stop();
	}
}

/*
 * Boots a fresh OSGi framework, installs the jar named by the system property bundle.jar, and
 * checks its symbolic name, that it reaches ACTIVE on start and that it falls back to RESOLVED on
 * stop.
 */
package com.evratia.opus.stowage;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.util.Map;
import java.util.ServiceLoader;

import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * The built jar (system property bundle.jar) installs, starts and stops in Equinox.
 */
class BundleIT {

	@Test
	void bundleStartsAndStopsInEquinox() throws Exception {
		// Storage goes to a new temporary directory that is cleaned on first init, so no bundle
		// cached by an earlier run is picked up.
		Framework framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(Map.of(
				Constants.FRAMEWORK_STORAGE, Files.createTempDirectory("osgi").toString(),
				Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT));
		framework.start();
		try {
			Bundle bundle = framework.getBundleContext().installBundle(
					new java.io.File(System.getProperty("bundle.jar")).toURI().toString());
			assertEquals("com.evratia.opus.stowage", bundle.getSymbolicName());
			bundle.start();
			assertEquals(Bundle.ACTIVE, bundle.getState());
			bundle.stop();
			assertEquals(Bundle.RESOLVED, bundle.getState());
		} finally {
			framework.stop();
			framework.waitForStop(10000);
		}
	}
}

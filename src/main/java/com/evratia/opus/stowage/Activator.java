package com.evratia.opus.stowage;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator implements BundleActivator {

	/**
	 * Both lifecycle hooks are empty, so starting or stopping the bundle sets up and releases
	 * nothing.
	 */
	public Activator() {
	}

	public void start(BundleContext context) throws Exception {
	}

	public void stop(BundleContext context) throws Exception {
	}
}

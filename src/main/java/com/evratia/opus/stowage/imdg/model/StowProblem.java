package com.evratia.opus.stowage.imdg.model;

import com.evratia.server.plan.domain.VContainer;

/**
 * STOWAGE IMDG
 * One violation found by IMDGSegregator: its error code, message and container.
 */
public class StowProblem {
	private int errorType;
	private String description;
	private VContainer container;

	/**
	 * There are no setters, so a problem keeps the code, text and container it was built with.
	 */
	public StowProblem(int errorType, String description, VContainer container) {
		this.errorType = errorType;
		this.description = description;
		this.container = container;
	}

	public int getErrorType() {
		return errorType;
	}

	public String getDescription() {
		return description;
	}

	public VContainer getContainer() {
		return container;
	}
}

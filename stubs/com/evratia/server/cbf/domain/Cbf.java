/*
 * Stand-in for the server bundle's Cbf, which can't be had: the getters the
 * plug-in reads.
 */
package com.evratia.server.cbf.domain;

public class Cbf {
	private String pod;
	private String operator;
	private String cntrtype;

	public Cbf(String pod, String operator, String cntrtype) {
		this.pod = pod;
		this.operator = operator;
		this.cntrtype = cntrtype;
	}

	public String getPod() {
		return pod;
	}

	public String getOperator() {
		return operator;
	}

	public String getCntrtype() {
		return cntrtype;
	}
}

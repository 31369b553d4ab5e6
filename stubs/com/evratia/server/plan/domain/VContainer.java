/*
 * Stand-in for the server bundle's planned container, which can't be had: the fields and getters
 * the plug-in reads. Every field starts as "".
 */
package com.evratia.server.plan.domain;

public class VContainer {
	public String unno = "";
	public String imdg = "";
	public String imdg3 = "";
	public String imdg4 = "";
	/** 6-character records: 2 of class, then 4 of UN number */
	public String co_loaded = "";
	public String cntr_type = "";
	public String cargo_type = "";
	public String status = "";
	public String pol = "";
	public String pod = "";
	public String operator = "";
	/** labels of the position, e.g. "06", "02", "84" */
	public String bay = "";
	public String row = "";
	public String tier = "";

	public String getUnno() {
		return unno;
	}

	public String getImdg() {
		return imdg;
	}

	public String getImdg4() {
		return imdg4;
	}

	public String getCntr_type() {
		return cntr_type;
	}

	public String getCargo_type() {
		return cargo_type;
	}

	public String getStatus() {
		return status;
	}

	public String getPol() {
		return pol;
	}

	public String getPod() {
		return pod;
	}

	public String getOperator() {
		return operator;
	}

	public String getBay() {
		return bay;
	}

	public String getRow() {
		return row;
	}

	public String getTier() {
		return tier;
	}
}

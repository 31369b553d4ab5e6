/*
 * Stand-in for the server bundle's company or port IMDG policy row, which can't be had: the
 * getters the plug-in reads.
 */
package com.evratia.server.imdg.domain;

public class ImdgCompany {
	private String id;
	private String operator;
	/** '+' separated classes without dots, e.g. "21+3" or "14S" */
	private String imdgList;
	/** comma separated UN numbers */
	private String unnoList;
	/** comma separated UN numbers exempt from the class match */
	private String chkThru;

	public ImdgCompany(String id, String operator, String imdgList, String unnoList, String chkThru) {
		this.id = id;
		this.operator = operator;
		this.imdgList = imdgList;
		this.unnoList = unnoList;
		this.chkThru = chkThru;
	}

	public String getId() {
		return id;
	}

	public String getOperator() {
		return operator;
	}

	public String getImdgList() {
		return imdgList;
	}

	public String getUnnoList() {
		return unnoList;
	}

	public String getChkThru() {
		return chkThru;
	}
}

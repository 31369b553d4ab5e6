/*
 * Stand-in for the vessel-profile bundle's restriction row of the vessel's DG certificate, which
 * can't be had: the getters the plug-in reads.
 */
package com.evratia.opus.cvp.model.imdg;

public class ImdgRestrict {
	/** "C" by class, "P" a permission by class, anything else a list of UN numbers */
	private String imdgType;
	private String imdgList;
	private String cargo;
	private String flashPoint;
	private String cntrType;
	/** '+' separated bay labels */
	private String restrictBays;
	/** "W" whole bay, "O" on deck, "U" under deck */
	private String area;

	public ImdgRestrict(String imdgType, String imdgList, String cargo, String flashPoint, String cntrType,
			String restrictBays, String area) {
		this.imdgType = imdgType;
		this.imdgList = imdgList;
		this.cargo = cargo;
		this.flashPoint = flashPoint;
		this.cntrType = cntrType;
		this.restrictBays = restrictBays;
		this.area = area;
	}

	public String getImdgType() {
		return imdgType;
	}

	public String getImdgList() {
		return imdgList;
	}

	public String getCargo() {
		return cargo;
	}

	public String getFlashPoint() {
		return flashPoint;
	}

	public String getCntrType() {
		return cntrType;
	}

	public String getRestrictBays() {
		return restrictBays;
	}

	public String getArea() {
		return area;
	}
}

/*
 * Stand-in for the server bundle's size-type detail row, which can't be had: the getters the
 * plug-in reads.
 */
package com.evratia.server.code.domain;

public class ContainerTypeSizeDetailDomain {
	private String cntrSzCd;
	private String cntrTpCd;
	private String cntrTpszCd;

	public ContainerTypeSizeDetailDomain(String cntrSzCd, String cntrTpCd, String cntrTpszCd) {
		this.cntrSzCd = cntrSzCd;
		this.cntrTpCd = cntrTpCd;
		this.cntrTpszCd = cntrTpszCd;
	}

	public String getCntrSzCd() {
		return cntrSzCd;
	}

	public String getCntrTpCd() {
		return cntrTpCd;
	}

	public String getCntrTpszCd() {
		return cntrTpszCd;
	}
}

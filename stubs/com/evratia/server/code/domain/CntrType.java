/*
 * Stand-in for the server bundle's size-type codes of one operator, which can't be had: the
 * operator and its table of the operator's code to a CType.
 */
package com.evratia.server.code.domain;

import java.util.Hashtable;

public class CntrType {
	private String oper;
	private Hashtable type = new Hashtable();

	public CntrType(String oper) {
		this.oper = oper;
	}

	public String getOper() {
		return oper;
	}

	public Hashtable getType() {
		return type;
	}

	public static class CType {
		public String ISO2;
		public String ISO6;
		public String type;
		public String size;
		public String code;

		public CType(String code, String ISO2, String ISO6, String type, String size) {
			this.code = code;
			this.ISO2 = ISO2;
			this.ISO6 = ISO6;
			this.type = type;
			this.size = size;
		}
	}
}

/*
 * Holds one search request: a mode, plus the IMDG code, UN number and limited-quantity values that
 * the IMDG mode uses. The mode constants are public static but not final, so any code can reassign
 * them, and comparisons against a stored mode see the new value.
 */
package com.evratia.opus.stowage.imdg.model;

public class FindProperty {
	public static int FIND_TAG  = -1;
	public static int FIND_RF   = 0;
	public static int FIND_45   = 1;
	public static int FIND_IMDG = 2;
	
	//FIND_TAG:一般貨    ,FIND_RF:冷凍               ,FIND_45:...等
	private int find_mode;
	//FIND_IMDG用 IMDGコード 
	private String imdg;
	//FIND_IMDG用 UN番号 
	private String unno;
	//FIND_IMDG用 QT
	private String limitqty;
	public FindProperty(){
		
	}
	public FindProperty(int find_mode){
		this.setFind_mode(find_mode);
	}
	/**
	 * The constructors store every argument through the setters. The setters do no checks, so null
	 * or empty strings are kept as given.
	 */
	public FindProperty(int find_mode,String imdg,String unno,String limitqty){
		this.setFind_mode(find_mode);
		this.setImdg(imdg);
		this.setUnno(unno);
		this.setLimitqty(limitqty);
	}
	
	
	public int getFind_mode() {
		return find_mode;
	}
	public void setFind_mode(int find_mode) {
		this.find_mode = find_mode;
	}

	public String getImdg() {
		return imdg;
	}
	public void setImdg(String imdg) {
		this.imdg = imdg;
	}
	public String getUnno() {
		return unno;
	}
	public void setUnno(String unno) {
		this.unno = unno;
	}
	public String getLimitqty() {
		return limitqty;
	}
	public void setLimitqty(String limitqty) {
		this.limitqty = limitqty;
	}
	
}

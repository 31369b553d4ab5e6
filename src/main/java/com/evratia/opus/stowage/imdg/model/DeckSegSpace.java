package com.evratia.opus.stowage.imdg.model;

/**
 * Khoảng cách ly trên và dưới boong
 */
public class DeckSegSpace{
	//Trên boong
	public int onLimit;

	//Dưới boong
	public int underLimit;
	
	/**
	 * Package-private, so only classes in this package can create one.
	 */
	DeckSegSpace(int on, int under){
		this.onLimit=on;
		this.underLimit=under;
	}
}

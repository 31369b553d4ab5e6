package com.evratia.opus.stowage.imdg.model;

import java.util.ArrayList;

/**
 * STOWAGE IMDG
 * A source of dangerous-goods entries; ImdgSetFactory hands out the one to use.
 */
public abstract class ImdgSet {

	/**
	 * Every source answers the same lookups by UN number. The three-argument getImdgItem also
	 * narrows by seq.
	 */
	public abstract int hasItem(String unno);

	public abstract ImdgItem create(String unno);

	public abstract void save(ImdgItem imdgItem);

	public abstract ArrayList getUnnoList();

	public abstract ImdgItem getImdgItem(String unno, String cls_id);

	public abstract ImdgItem getImdgItem(String unno, String cls_id, String seq);

	public abstract boolean getClassItem(String unno, String cls_id);
}

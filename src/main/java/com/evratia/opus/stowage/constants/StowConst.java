/*
 * Integer codes for the kind of a stowage plan slot: load, discharge or through.
 */
package com.evratia.opus.stowage.constants;

public class StowConst {
	/**
	 * Define STOW_PLAN_SLOT.STW_KIND変数
	 */
	public static final int STOW_SLOT_LOAD = 1;
	public static final int STOW_SLOT_DISCHARGE = 2;
	public static final int STOW_SLOT_THRU = 3;
}

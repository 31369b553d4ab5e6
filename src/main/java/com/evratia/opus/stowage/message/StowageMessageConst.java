/*
 * Holds message and dialog-title keys as string constants. Each value must match a bundle entry
 * exactly, including case, dots, underscores and hyphens, because StowageMessages shows the raw
 * key when it finds no entry. As static final string literals these are compile-time constants
 * that Java copies into each class using them, so a changed value reaches those classes only once
 * they are recompiled.
 */
package com.evratia.opus.stowage.message;

/**
 * Keys into the com.evratia.opus.stowage.message.messages resource bundle. They are resolved by
 * StowageMessages and shown through StowageMessageHandler.
 */
public class StowageMessageConst {
	/**
	 * The stowage.warning prefix is only part of the key text and does not pick the dialog type;
	 * callers choose that with StowageMessageHandler's MSG constants.
	 */
	public static final String WARNING_POD = "stowage.warning.selection.pod";
	public static final String WARNING_POL = "stowage.warning.selection.pol";
	public static final String WARNING_SHIFT = "stowage.warning.shift";
	public static final String WARNING_SHIFT_SEL = "stowage.warning.shift.sel";
	public static final String WARNING_SHIFT_SIZE = "stowage.warning.shift.size";
	public static final String WARNING_VAL_HC = "stowage.warning.validation.hc";
	public static final String WARNING_VAL_RF = "stowage.warning.validation.rf";
	public static final String WARNING_VAL_H = "stowage.warning.validation.h";
	public static final String WARNING_VAL_WGT = "stowage.warning.validation.wgt";
	/**
	 * The two deck top-40 keys differ only in their last segment, 40 versus 40_2, so they are
	 * separate bundle entries.
	 */
	public static final String WARNING_VAL_DECK_BELOW_20 = "stowage.warning.validation.deck.below.20";
	public static final String WARNING_VAL_DECK_TOP_40 = "stowage.warning.validation.deck.top.40";
	public static final String WARNING_VAL_DECK_TOP_40_2 = "stowage.warning.validation.deck.top.40_2";
	public static final String WARNING_VAL_TOP_40_BELOW = "stowage.warning.validation.40.below";
	
	/**
	 * Key segments need not follow the constant name: the name ends in UNMATCH_45 while the key
	 * ends in 45.unmatch.
	 */
	public static final String WARNING_LOADABLE_UNMATCH_45 = "stowage.warning.loadable.45.unmatch";
	
	public static final String WARNING_LOADABLE_UNMATCH_RF = "stowage.warning.loadable.rf.unmatch";
	
	public static final String WARNING_PLAN_TOP_45 = "stowage.warning.load.top.45";

	/**
	 * Unlike the other keys from WARNING_POD to WARNING_VOYAGE, this key has no warning segment
	 * after stowage, so searching the bundle for that pattern misses it.
	 */
	public static final String WARNING_20HC_BALANCE= "stowage.20hc.balance";
	public static final String WARNING_VAL_BELOW_OSLOT= "stowage.warning.validation.below.oslot";
	public static final String WARNING_EXPORT_SHIFT= "stowage.warning.export.shift";
	public static final String WARNING_VAL_OSLOT_DIM = "stowage.warning.validation.oslotNdim";
	public static final String WARNING_VAL_OSLOT_INVALID = "stowage.warning.validation.oslot.invalid";
	public static final String WARNING_VAL_OSLOT_OCCUPY = "stowage.warning.validation.oslot.occupy";	
	public static final String WARNING_45_PLAN_20BAY = "stowage.warning.stowage.45in20";
	public static final String WARNING_VAL_HI_OD = "stowage.warning.validation.hi.od";	
	public static final String WARNING_VAL_HI_UD = "stowage.warning.validation.hi.ud";	
	public static final String WARNING_STABILITY_GM = "stowage.warning.stability.gm";
	public static final String WARNING_STABILITY_NO_EXIST_BONJEAN = "stowage.warning.stability.no.exist.bonjean";	
	public static final String WARNING_VOYAGE = "stowage.warning.validation.voyage";
	
	/**
	 * Shown through getMessageResult, a question key gives the caller the yes/no answer; shown
	 * through handleMessage with MSG_QUESTION, the answer is dropped.
	 */
	public static final String QUESTION_VAL_WGT = "stowage.question.validation.wgt";
	public static final String QUESTION_REMOVE_RECORD = "stowage.question.delete.record";

	public static final String INFO_FIND_DGSPACE = "stowage.info.find.dgspace";
	public static final String INFO_FIND_IMDG = "stowage.info.find.imdg";
	public static final String INFO_FINISH_DISCHARGE = "stowage.info.finish.discharge";
	public static final String INFO_FIND_SCHEDULE = "stowage.info.find.schedule";
	public static final String INFO_EXPORT_FINISH = "stowage.info.export.finish";
	public static final String INFO_EXPORT_NULL = "stowage.info.export.null";
	public static final String INFO_EXPORT_CHANGED = "stowage.info.export.change";	
	public static final String INFO_EXPORT_SERVER_ERROR = "stowage.info.export.server.error";
	
	public static final String INFO_SAVE_FINISH = "stowage.info.finish.save";	
	public static final String INFO_REPLACE_FINISH = "stowage.info.replace.finish";	
	
	/**
	 * INFO_SCHEDULE_NONE holds the same key as INFO_FIND_SCHEDULE, so both resolve to one bundle
	 * entry and show identical text; changing either value separates them.
	 */
	public static final String INFO_SCHEDULE_NONE = "stowage.info.find.schedule";
	/**
	 * This key has no info segment after stowage, so find its entry by the exact text and not by a
	 * name-based pattern.
	 */
	public static final String INFO_PRINT_FINISH = "stowage.print.job.finish"; 
	public static final String INFO_SHIFT_HISTORY = "stowage.info.shift.history"; 
	public static final String INFO_MATCH_RATE = "stowage.info.match.rate"; 	
	public static final String INFO_SAVE_SUCCESSFULLY = "stowage.info.save.success";
	
	public static final String ERROR_SEL_VESSEL = "stowage.error.vessel";
	public static final String ERROR_DEFINE_VESSEL = "stowage.error.vessel.def";	
	public static final String ERROR_DEFINE_VESSEL_MATCH = "stowage.error.vessel.def.match";		
	public static final String ERROR_SEL_LANE = "stowage.error.lane";
	public static final String ERROR_SEL_PORT = "stowage.error.port";
	public static final String ERROR_SEL_SCHEDULE = "stowage.error.schedule";
	public static final String ERROR_CODE_REGISTRY = "stowage.error.code.registry";
	public static final String ERROR_SZTP_REGISTRY = "stowage.error.sztp.registry";
	public static final String ERROR_SEL_CRANE = "stowage.error.crane";
	public static final String ERROR_SEL_BUTTON = "stowage.error.button";
	public static final String ERROR_SEL_SHIFT_CLOSE_BUTTON = "stowage.error.shift.close.button";
	
	public static final String ERROR_SEL_ITEM = "stowage.error.item.missing";
	public static final String ERROR_SEL_AUTHOR_LANE = "stowage.error.author.lane";
	public static final String ERROR_EXPORT_SEL_ITEM = "stowage.error.export.item.missing";	
	/**
	 * From here to ERROR_DG_SEGREGATION_GROUP, the constants are named ERROR or ERR but their keys
	 * sit under stowage.warning.imdg; whether an error or a warning dialog appears depends only on
	 * the type the caller passes.
	 */
	public static final String ERROR_DG_MISSING = "stowage.warning.imdg.missing";
	public static final String ERROR_DG_SHIPCERT = "stowage.warning.imdg.shipcert";
	public static final String ERROR_DG_SEGREGATION = "stowage.warning.imdg.segregation";
	/**
	 * The hyphen in co-load is part of the key.
	 */
	public static final String ERROR_DG_COLOADED = "stowage.warning.imdg.co-load";
	public static final String ERROR_DG_MP = "stowage.warning.imdg.mp";	
	public static final String ERROR_DG_STOWAGE_CATEGORY = "stowage.warning.imdg.stowage_category";
	public static final String ERROR_DG_RADIENT_HEAT = "stowage.warning.imdg.radient_heat";
	public static final String ERROR_DG_CLEAR_LIVING_QUARTER = "stowage.warning.imdg.clear_living_quarter";
	public static final String ERR_INVALID_UNNO = "stowage.warning.imdg.invalid_unno";
	public static final String ERROR_DG_COMPANY_POLICY = "stowage.warning.imdg.company_policy";
	public static final String ERROR_DG_PORT_POLICY = "stowage.warning.imdg.port_policy";
	/**
	 * The key ends in the upper-case segment IMDG727131, and bundle lookup is case-sensitive, so
	 * the entry must be spelled the same way.
	 */
	public static final String ERROR_DG_IMDG727131 = "stowage.warning.imdg.IMDG727131";
	/**
	 * This key ends in segregation_group, while ERROR_DG_SEGREGATION_GROUP below ends in
	 * segregation.group; despite the similar names they are distinct entries.
	 */
	public static final String ERROR_DG_SEG_GROUP = "stowage.warning.imdg.segregation_group";
	public static final String ERROR_DG_WRONG_NO = "stowage.warning.imdg.wrong_no";
	/**
	 * The mixed-case RF suffix must match the bundle entry letter for letter.
	 */
	public static final String ERROR_DG_SEG_RF = "stowage.warning.imdg.segregation_RF";
	public static final String ERROR_UNNO_DUP = "stowage.warning.imdg.dup_unno";
	public static final String ERROR_DG_SEGREGATION_GROUP = "stowage.warning.imdg.segregation.group";
	/**
	 * The two save-question keys put question last rather than after stowage, and
	 * QUESTION_SUB_PORT_DISCHARGE's key has no question segment at all.
	 */
	public static final String QUESTION_PLAN_SAVE = "stowage.local.save.question";
	public static final String QUESTION_PLAN_SAVE_DB = "stowage.db.save.question";
	public static final String QUESTION_SUB_PORT_DISCHARGE = "stowage.discharge.subport";
	public static final String INFO_LOCKING_USER = "stowage.info.lock.user";
	public static final String INFO_BAD_ASC_HEADER = "stowage.info.bad.asc.header";
	public static final String QUESTION_LANE_CHANGE = "stowage.question.lane.change";
	public static final String QUESTION_DETAIL_UPDATE_ALL = "stowage.question.detail.update.all";	
	public static final String INFO_COMPARE_NOT_DB = "stowage.info.compare.not.db";	
	public static final String QUESTION_DUPLICATE_TANK = "stowage.question.update.tank";
	
	public static final String QUESTION_DUPLICATE_UPDATE_PORT = "stowage.question.update.port";
	
	/**
	 * When passed as the title argument of StowageMessageHandler, these keys are resolved through
	 * StowageMessages like message keys, so a missing entry shows the key itself as the title.
	 */
	public static final String DIALOG_TITLE_INFO = "stowage.dialog.title.information";
	public static final String DIALOG_TITLE_CONFIRM = "stowage.dialog.title.confirmation";
	public static final String DIALOG_TITLE_ERROR = "stowage.dialog.title.error";
	public static final String DIALOG_TITLE_QUESTION = "stowage.dialog.title.question";
	public static final String DIALOG_TITLE_WARNING = "stowage.dialog.title.warning";
	
	public static final String WARNING_VESSEL_NOT_EXIST = "stowage.warning.import.vessel";
	
	public static final String WARNING_DELETE_ALL = "stowage.warning.delete.all";
	
	/**
	 * This key has no question segment; its category shows only in the constant name.
	 */
	public static final String QUESTION_OPEN_EMPTY_PLAN = "stowage.open.empty.plan";
	
	public static final String WARNING_VALIDATE_DUPL_CNTR = "stowage.warning.validate.dupl.cntr";
	
	public static final String WARNING_AUTHORITY_MYLANE = "stowage.warning.authority.mylane";
}

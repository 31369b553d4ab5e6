/*
 * Checks dangerous-goods containers on a vessel plan against IMDG stowage and segregation rules.
 * Depending on the mode, it marks the slots a cargo may not use, stops a single placement, or
 * lists every breach. A caller sets the mode, the targets, the bay range and the slot type through
 * setters that write static fields, then calls one of the two run methods. Each run reloads the
 * vessel, collects every dangerous and reefer container, and passes each target through a fixed
 * chain of check methods. SPACE_MODE tags slots through the stow slots' find items, CHANGE_MODE
 * returns at the first breach, and DIAGNOSE_MODE gathers StowProblem entries in errorCntrList.
 */
package com.evratia.opus.stowage.imdg;

import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.imdg.ImdgRestrict;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.opus.cvp.model.vessel.Hatch;
import com.evratia.opus.cvp.util.StringUtils;
import com.evratia.opus.stowage.common.ContainerManager;
import com.evratia.opus.stowage.common.SearchOption;
import com.evratia.opus.stowage.common.StowDataManager;
import com.evratia.opus.stowage.constants.CntrProperty;
import com.evratia.opus.stowage.constants.ImdgConst;
import com.evratia.opus.stowage.constants.ImdgContent;
import com.evratia.opus.stowage.imdg.model.FindProperty;
import com.evratia.opus.stowage.imdg.model.ImdgItem;
import com.evratia.opus.stowage.imdg.model.ImdgSet;
import com.evratia.opus.stowage.imdg.model.ImdgSetFactory;
import com.evratia.opus.stowage.imdg.model.SegSpace;
import com.evratia.opus.stowage.imdg.model.SegSpaceDef;
import com.evratia.opus.stowage.imdg.model.SegSpaceItem;
import com.evratia.opus.stowage.imdg.model.StowProblem;
import com.evratia.opus.stowage.message.StowageMessageHandler;
import com.evratia.opus.stowage.message.StowageMessages;
import com.evratia.opus.stowage.model.StowBay;
import com.evratia.opus.stowage.model.StowSlot;
import com.evratia.server.cbf.domain.Cbf;
import com.evratia.server.imdg.domain.ImdgCompany;
import com.evratia.server.plan.domain.VContainer;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Hashtable;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * All state lives in static fields, so the singleton and any direct static call share one set of
 * mode, target and result data.
 */
public class IMDGSegregator implements IRunnableWithProgress {
	
	static public IMDGSegregator singleton = new IMDGSegregator();
	
	/**
	 * Result codes returned by the check methods, where ERR_NONE (0) means a pass. The run loops
	 * stop on a value above 0 when the mode allows it, and the same code becomes the problem type
	 * when a breach is listed instead of returned.
	 */
	public final static int ERR_NONE = 0;
	public final static int ERR_SHIPCERT = 1;
	public final static int ERR_IMDG72713 = 2;
	public final static int ERR_COMPANY_POLICY = 3;
	public final static int ERR_SEGREGATION_TABLE = 4;
	public final static int ERR_SEGREGATION_REEFER = 5;
	public final static int ERR_MARINE_POLLUTANT = 6;
	public final static int ERR_STOWAGE_CATEGORY = 7;
	public final static int ERR_RADIENT_HEAT = 8;
	public final static int ERR_CLEAR_LIVING_QUARTERS = 9;
	public final static int ERR_SEGREGATION_TABLE_GROUP = 10;
	public final static int ERR_SEGREGATION_COLOADED = 11;
	public final static int ERR_PORT_POLICY = 12;
	public final static int ERR_INVALID_UNNO = 13;
	
	/**
	 * Values held in checkMode. SPACE_MODE marks the slots the target may not use, CHANGE_MODE
	 * stops at the first breach of a placed container, and DIAGNOSE_MODE checks every dangerous
	 * container and records each breach.
	 */
	public final static int SPACE_MODE = 0;
	public final static int CHANGE_MODE = 1;
	public final static int DIAGNOSE_MODE = 2;
	
	/**
	 * Lookup cache shared by all callers. It is keyed by UN number, or by class id for the
	 * class-only items built in getImdgItemFromCache, and both kinds of key live in the same
	 * table.
	 */
	public static Hashtable imdgItemCache = new Hashtable();

	/**
	 * Filled with StowProblem entries by addErrorList; initializeData replaces it with an empty
	 * list at the start of each run.
	 */
	public static ArrayList errorCntrList;
	/**
	 * Text of the latest breach. The run methods show it when a check stops the loop, and a policy
	 * check resets it to empty when the user chooses to go on.
	 */
	public static String errorMessage;
	public static boolean errorMessageResult;
	
	/**
	 * Source of IMDG items and class data for every lookup that bypasses the cache.
	 */
	private static ImdgSet imdgSet = ImdgSetFactory.getImdgSet("db");

	/**
	 * Read when the class loads and read again by initializeData, so each run works on the vessel
	 * the data manager holds at that time.
	 */
	private static Vessel vessel = StowDataManager.getInstance().getMyVessel();
	private static int checkMode;
	/**
	 * When checkRadientHeat is true, run(IProgressMonitor) skips the radiant heat check, and a
	 * true checkMP skips the marine pollutant check. run() ignores both flags.
	 */
	private static boolean checkRadientHeat;
	private static boolean checkMP;
	/**
	 * Containers to check: the one container set by a setTargetDG overload, or in DIAGNOSE_MODE
	 * every dangerous container found by initializeData.
	 */
	private static ArrayList targetDGList; 
	/**
	 * Every container with a UN number or class, and every container whose cargo type starts with
	 * the reefer code. Both lists are rebuilt by initializeData and serve as the partners in the
	 * segregation checks.
	 */
	private static ArrayList allDGList; 
	private static ArrayList reeferList; 
	/**
	 * Selects which stow slot set getOslot returns for a cell; every slot lookup in this class
	 * passes it.
	 */
	private static int stowSlotType;
	
	/**
	 * Inclusive bay index range used in SPACE_MODE by toggleProhibitedSlots, the ship certificate
	 * bay list and the living quarters marking. Only the setTargetDG overloads that take bay
	 * arguments change it.
	 */
	private static int fromBayIndex;
	private static int toBayIndex;
	/**
	 * Set by getStrongerSegValue when a chemical group value beat the table value in its most
	 * recent comparison. segregateSpace reads it to choose between the group and the table message
	 * and error code.
	 */
	private static boolean segregation_group;
	/**
	 * Message arguments naming the strongest partner goods. getStrongestSegValue builds them, and
	 * segregateSpace clears them for each partner container.
	 */
	private static Object[] targetUnno = null;
	/**
	 * Items of these UN numbers are not cached by UN number; their class is taken from the container.
	 */
	private static String[] CLASS_2_UNNO = { "1950", "2037" }; 

	private IMDGSegregator() {
	}

	private static Logger log = Logger.getLogger(IMDGSegregator.class);

	public static IMDGSegregator getInstance() {
		return singleton;
	}
	
	/**
	 * Writes the shared static field, so the mode applies to every later call until it is changed.
	 */
	public void setCheckMode(int checkMode) {
		this.checkMode = checkMode;
	}
	
	/**
	 * A true flag turns the matching check off in run(IProgressMonitor).
	 */
	public void setCheckRules(boolean checkRadientHeat, boolean checkMP) {
		this.checkRadientHeat = checkRadientHeat;
		this.checkMP = checkMP;
	}
	
	public void setCheckRadientHeat(boolean checkRadientHeat) {
		this.checkRadientHeat = checkRadientHeat;
	}

	/**
	 * Queries the IMDG set directly and returns its item, or null when the pair is unknown; the
	 * cache is not consulted.
	 */
	public static ImdgItem isValidUNNo(String unno, String cls_id) {
		ImdgItem imdgItem = imdgSet.getImdgItem(unno, cls_id);
		return imdgItem;
	}
	
	public static boolean isValidClass(String unno, String cls_id) {
		return imdgSet.getClassItem(unno, cls_id);
	}

	/**
	 * Builds a synthetic open-top container that carries only the UN number and has no bay, row or
	 * tier, for use in SPACE_MODE searches.
	 */
	public void setTargetDG(String unno, int fromBayIndex, int toBayIndex, boolean isOpen) {
		VContainer cn = new VContainer();
		cn.unno = unno;
		cn.cntr_type =  CntrProperty.CNTR_OPENTOP;
		this.fromBayIndex = fromBayIndex;
		this.toBayIndex = toBayIndex;
		
		targetDGList = new ArrayList();
		targetDGList.add(cn);
	}	
	
	/**
	 * Same as the UN-number-only overload but also sets the class, which getImdgItemFromCache
	 * falls back on when the UN number is unknown.
	 */
	public void setTargetDG(String classNo, String unno, int fromBayIndex, int toBayIndex, boolean isOpen) {
		VContainer cn = new VContainer();
		cn.imdg = classNo;
		cn.unno = unno;
		cn.cntr_type =  CntrProperty.CNTR_OPENTOP;
		this.fromBayIndex = fromBayIndex;
		this.toBayIndex = toBayIndex;
		
		targetDGList = new ArrayList();
		targetDGList.add(cn);
	}	
	
	/**
	 * Takes the port of discharge, operator and container type from the given Cbf. The policy
	 * checks and the open-container tests then see those values instead of the open-top default.
	 */
	public void setTargetDG(String unno, Cbf cbf, int fromBayIndex, int toBayIndex, boolean isOpen) {
		VContainer cn = new VContainer();
		cn.unno = unno;
		cn.pod = cbf.getPod();
		cn.operator = cbf.getOperator();
		cn.cntr_type =  cbf.getCntrtype();
		this.fromBayIndex = fromBayIndex;
		this.toBayIndex = toBayIndex;
		
		targetDGList = new ArrayList();
		targetDGList.add(cn);
	}	
	
	/**
	 * Checks a real container as it stands; fromBayIndex and toBayIndex keep whatever values they
	 * had.
	 */
	public void setTargetDG(VContainer cn) {
		targetDGList = new ArrayList();
		targetDGList.add(cn);
	}
	


	/**
	 * Must run before any check. It refreshes the vessel, resets the message and problem list, and
	 * scans every bay for dangerous and reefer containers. It reads checkMode and stowSlotType, so
	 * both must be set first.
	 */
	public static void initializeData() {
		vessel = StowDataManager.getInstance().getMyVessel();
		allDGList = new ArrayList();
		errorCntrList = new ArrayList();
		reeferList = new ArrayList();
		errorMessage = "";
		
		
		for (int b = 0; b < vessel.getDVesselDTO().getMaxBay(); b++) {
			Bay bay = vessel.getBay(b);
			reeferList.addAll(getContainersByCargo(bay, CntrProperty.CARGO_REEFER));
			allDGList.addAll(getContainersByCargo(bay, CntrProperty.CARGO_DANGER));
			// The copy is remade for each bay, so after the last bay targetDGList holds every
			// dangerous container on the vessel.
			if (checkMode == DIAGNOSE_MODE) {
				targetDGList = new ArrayList();
				targetDGList.addAll(allDGList);
			}
		}	
	}
	
	/**
	 * Runs the check chain for each target container and reports one unit of progress per
	 * container. The order of the checks is fixed, and in CHANGE_MODE the loop ends at the first
	 * check that returns a code above 0. Any exception other than InterruptedException is logged
	 * and rethrown wrapped in InvocationTargetException.
	 */
	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		try {
			initializeData();

			int TOTAL_COUNT = 0;
			// In DIAGNOSE_MODE there is one unit per dangerous container. In the other modes the
			// setTargetDG overloads supply a single target, so the total of 10 only scales the
			// monitor.
			if (checkMode == DIAGNOSE_MODE) TOTAL_COUNT = targetDGList.size();
			else TOTAL_COUNT = 10;
			
			if (monitor != null) monitor.beginTask("Running operation of the stowage & segregation to IMDG code.", TOTAL_COUNT);
			for (int i = 0; i < targetDGList.size(); i++) {
				if (monitor != null)
					monitor.worked(1);
				VContainer cn = (VContainer)targetDGList.get(i);
				
				int returnValue = ERR_NONE;
				// With the limited quantity search option on, every rule check is skipped;
				// SPACE_MODE still toggles the find marks below.
				if (!SearchOption.LIMITED_QTY.equals(SearchOption.limitedQty)) {
					// These routines will be able to show the message dialog, when the user what to stop the planing.
					returnValue = violateIMDG72713(cn);
					// This test covers every mode except DIAGNOSE_MODE, and violateIMDG72713 also
					// returns its code in SPACE_MODE, so a class 1 conflict ends a SPACE_MODE run
					// as well.
					if (checkMode != DIAGNOSE_MODE && returnValue > 0) {
						showErrorMessage();
						break;
					}
					returnValue = checkCompanyPolicy(cn);
					// No message is shown on these two breaks because the policy checks return a
					// code only after asking the user through a dialog.
					if (checkMode != DIAGNOSE_MODE && returnValue > 0) break;
					returnValue = checkPortPolicy(cn);
					if (checkMode != DIAGNOSE_MODE && returnValue > 0) break;
					returnValue = checkCoLoaded(cn);
					if (checkMode != DIAGNOSE_MODE && returnValue > 0) {
						showErrorMessage();
						break;
					}
					
					returnValue = checkShipCert(cn);
					// From here on the checks return a code only in CHANGE_MODE. In SPACE_MODE
					// they mark slots and return ERR_NONE, and in DIAGNOSE_MODE they list the
					// problem.
					if (checkMode == CHANGE_MODE && returnValue > 0) {
						showErrorMessage();
						break;
					}
					int sIndex = i;
					if (checkMode != DIAGNOSE_MODE) sIndex = -1;
					returnValue = checkSegregationTable(cn, sIndex);
					if (checkMode == CHANGE_MODE && returnValue > 0) {
						showErrorMessage();
						break;
					}
					returnValue = checkSegregationWithReefer(cn);
					if (checkMode == CHANGE_MODE && returnValue > 0) {
						showErrorMessage();
						break;
					}
					
					if (!checkMP) {
						returnValue = checkMarinePollutant(cn);
						if (checkMode == CHANGE_MODE && returnValue > 0) {
							showErrorMessage();
							break;
						}
					}
					returnValue = checkStowageCategory(cn);
					if (checkMode == CHANGE_MODE && returnValue > 0) {
						showErrorMessage();
						break;
					}
					if (!checkRadientHeat) {
						returnValue = checkShadedFromRadientHeat(cn);
						if (checkMode == CHANGE_MODE && returnValue > 0) {
							showErrorMessage();
							break;
						}
					}
					returnValue = checkClearLivingQuarter(cn);
					if (checkMode == CHANGE_MODE && returnValue > 0) {
						showErrorMessage();
						break;
					}
					returnValue = checkInvalidUnno(cn);
					if (checkMode == CHANGE_MODE && returnValue > 0) {
						showErrorMessage();
						break;
					}
				}
				// Runs after the checks have tagged the forbidden slots; see toggleProhibitedSlots
				// for how the marks are flipped across the bay range.
				if (checkMode == SPACE_MODE) {
					toggleProhibitedSlots(cn);
				}
			}
			if (monitor != null) {
				monitor.done();
				
				// Cancellation is checked only after the loop, so every target is still processed
				// before the InterruptedException is thrown.
				if (monitor.isCanceled())
					throw new InterruptedException("The operation of the stowage & segregation to IMDG code was cancelled.");
			}
		} catch (InterruptedException ex) {
			throw ex;
		} catch (Exception ex) {
			if (monitor != null) monitor.done();
			log.error(ex);
			throw new InvocationTargetException(ex);
		}
	}	
	
	/**
	 * Finds the first port policy whose id equals the container's load or discharge port, or in
	 * SPACE_MODE the planning port pair, and whose class or UN number list covers the goods.
	 * Unknown goods pass with ERR_NONE.
	 */
	private int checkPortPolicy(VContainer cn) {
		ArrayList companyList = StowDataManager.getInstance().getPortPolicy();
		boolean isFound = false;
		String portId = "";
		ImdgItem imdgItem = getImdgItemFromCache(cn.getUnno(), cn.getImdg());
		if (imdgItem == null) {
			return ERR_NONE;
		}
		
		for (int i = 0; i < companyList.size(); i++) {
			ImdgCompany imdgCompany = (ImdgCompany)companyList.get(i);
			if (imdgCompany.getId().equals(cn.getPol()) 
					|| imdgCompany.getId().equals(cn.getPod()) 
					|| (checkMode == SPACE_MODE && (imdgCompany.getId().equals(StowDataManager.getInstance().getPol()) || imdgCompany.getId().equals(StowDataManager.getInstance().getPod())))
					) {
				String[] dgCls = imdgCompany.getImdgList().split("[+]");
				for (int j = 0; j < dgCls.length; j++) {
					String cls = dgCls[j].trim();
					// Class tokens are joined by '+'. A token shorter than three characters must
					// equal the class without its dot, such as "61" for class 6.1. A
					// three-character token adds a compatibility group, so "14S" needs class 1.4
					// and group S, compared without regard to case.
					if ((cls.length() < 3 && imdgItem.getClassNo().replace(".", "").equals(cls))
							|| (cls.length() == 3 && imdgItem.getClassNo().replace(".", "").equals(cls.substring(0, 2))
									&& cls.substring(2, 3).toUpperCase().equals(imdgItem.getCmptGroup().toUpperCase().trim()))) {
						portId = imdgCompany.getId();
						isFound = true;
						break;
					}
				}
				
				if (isFound) {
					break;
				}
				
				// The UN number list is comma-separated, and each entry is trimmed before an exact
				// comparison.
				dgCls = imdgCompany.getUnnoList().split(",");
				for (int j = 0; j < dgCls.length; j++) {
					if (imdgItem.getUnno().equals(dgCls[j].trim())) {
						portId = imdgCompany.getId();
						isFound = true;
						break;
					}
				}

				if (isFound) {
					break;
				}
			}
		}
		
		//activation Check
		if (checkMode != DIAGNOSE_MODE && isFound) {
			String errorId = "stowage.warning.imdg.port_policy";
			Object[] args = { imdgItem.getClassNo() + "/" + imdgItem.getUnno(), portId };
			errorMessage = StowageMessages.getString(errorId, args);
			
			errorMessage += "\r\nDo you want to make a plan continuously ?";
			// Outside DIAGNOSE_MODE the user decides. Yes clears the message and passes. No makes
			// CHANGE_MODE return the code, while SPACE_MODE falls through and forbids every slot.
			if (StowageMessageHandler.getMessageResult(errorMessage, args, "stowage.dialog.title.error")) {
				errorMessage = "";
				return ERR_NONE;
			} else {
				if (checkMode == CHANGE_MODE) return ERR_PORT_POLICY;
			}
		}
		
		if (isFound) {
			// Marks every cell of every bay, ignoring the bay range, so the goods cannot be placed
			// anywhere.
			if (checkMode == SPACE_MODE) {
				for (int b = 0; b < vessel.getDVesselDTO().getMaxBay(); b++) {
					Bay bay = vessel.getBay(b);
					for (int r = bay.getStartRow(); r <= bay.getEndRow(); r++) {
						for (int t = bay.getStartTier(); t <= bay.getEndTier(); t++) {
							Cell slot = bay.getSlot(r, t);
							addProhibitedSlot(slot);
						}
					}
				}
				return ERR_NONE;
			} else {
				String errorId = "stowage.warning.imdg.port_policy";
				Object[] args = { imdgItem.getClassNo() + "/" + imdgItem.getUnno(), portId };
				errorMessage = StowageMessages.getString(errorId, args);
				// Only DIAGNOSE_MODE reaches addErrorList here, because CHANGE_MODE has returned
				// and SPACE_MODE took the branch above.
				if (checkMode == CHANGE_MODE) return ERR_PORT_POLICY;
				addErrorList(ERR_PORT_POLICY, cn, errorMessage);
			}
		}
		
		return ERR_NONE;
	}

	/**
	 * Runs the same check chain as run(IProgressMonitor) but without progress reporting or
	 * exception wrapping, and it returns instead of breaking. It always runs the marine pollutant
	 * and radiant heat checks, whatever checkMP and checkRadientHeat hold.
	 */
	public void run() {
		initializeData();

		for (int i = 0; i < targetDGList.size(); i++) {
			VContainer cn = (VContainer)targetDGList.get(i);
			
			int returnValue = ERR_NONE;
			if (!SearchOption.LIMITED_QTY.equals(SearchOption.limitedQty)) {
				returnValue = violateIMDG72713(cn);
				if (checkMode != DIAGNOSE_MODE && returnValue > 0) {
					showErrorMessage(errorMessage);
					return;
				}
				returnValue = checkCompanyPolicy(cn);
				if (checkMode != DIAGNOSE_MODE && returnValue > 0) return;
				returnValue = checkPortPolicy(cn);
				if (checkMode != DIAGNOSE_MODE && returnValue > 0) return;
				returnValue = checkCoLoaded(cn);
				if (checkMode != DIAGNOSE_MODE && returnValue > 0) {
					showErrorMessage(errorMessage);
					return;
				}
				
				returnValue = checkShipCert(cn);
				if (checkMode == CHANGE_MODE && returnValue > 0) {
					showErrorMessage(errorMessage);
					return;
				}
				int sIndex = i;
				if (checkMode != DIAGNOSE_MODE) sIndex = -1;
				returnValue = checkSegregationTable(cn, sIndex);
				if (checkMode == CHANGE_MODE && returnValue > 0) {
					showErrorMessage(errorMessage);
					return;
				}
				returnValue = checkSegregationWithReefer(cn);
				if (checkMode == CHANGE_MODE && returnValue > 0) {
					showErrorMessage(errorMessage);
					return;
				}
				returnValue = checkMarinePollutant(cn);
				if (checkMode == CHANGE_MODE && returnValue > 0) {
					showErrorMessage(errorMessage);
					return;
				}
				returnValue = checkStowageCategory(cn);
				if (checkMode == CHANGE_MODE && returnValue > 0) {
					showErrorMessage(errorMessage);
					return;
				}
				// No message is shown here; in CHANGE_MODE the radiant heat check has already
				// asked the user through a dialog.
				returnValue = checkShadedFromRadientHeat(cn);
				if (checkMode == CHANGE_MODE && returnValue > 0) return;
				returnValue = checkClearLivingQuarter(cn);
				if (checkMode == CHANGE_MODE && returnValue > 0) {
					showErrorMessage(errorMessage);
					return;
				}
				returnValue = checkInvalidUnno(cn);
				if (checkMode == CHANGE_MODE && returnValue > 0) {
					showErrorMessage(errorMessage);
					return;
				}
			}
			if (checkMode == SPACE_MODE) {
				toggleProhibitedSlots(cn);
			}
		}
	}

	/**
	 * Reports goods whose not-mix-with-class-1 flag is exactly "Y" when ContainerManager finds
	 * class 1 goods in the current slot set. Outside DIAGNOSE_MODE the code is returned at once,
	 * which stops SPACE_MODE too.
	 */
	private static int violateIMDG72713(VContainer cn) {
		ImdgItem imdgItem = getImdgItemFromCache(cn.getUnno(), cn.getImdg());
		if (imdgItem == null) {
			return ERR_NONE;
		}
		
		if (imdgItem.getNotMixWithClass1().matches("Y") && ContainerManager.hasDGClass1(stowSlotType)) {
			String errorId = "stowage.warning.imdg.IMDG727131";
			Object[] args = {cn.imdg + "/" + cn.unno};
			errorMessage = StowageMessages.getString(errorId, args);
			if (checkMode != DIAGNOSE_MODE) return ERR_IMDG72713;
			
			addErrorList(ERR_IMDG72713, cn, errorMessage);
		}
		return ERR_NONE;
	}
	
	/**
	 * Collects every policy whose operator equals the container's operator, or in SPACE_MODE the
	 * planning operator, and whose class or UN number list covers the goods. Unlike
	 * checkPortPolicy, the loop does not stop at the first match, and the matching operators are
	 * joined with commas for the message.
	 */
	private static int checkCompanyPolicy(VContainer cn) {
		ArrayList companyList = StowDataManager.getInstance().getCompanyPolicy();
		boolean isFound = false;
		String operator = "";
		ImdgItem imdgItem = getImdgItemFromCache(cn.getUnno(), cn.getImdg());
		if (imdgItem == null) {
			return ERR_NONE;
		}
		
		ImdgCompany imdgCompany = null;
		for (int i = 0; i < companyList.size(); i++) {
			imdgCompany = (ImdgCompany)companyList.get(i);
			if (imdgCompany.getOperator().equals(cn.getOperator()) || (checkMode == SPACE_MODE && imdgCompany.getOperator().equals(StowDataManager.getInstance().getOperator()))) {
				String[] dgCls = imdgCompany.getImdgList().split("[+]");
				for (int j = 0; j < dgCls.length; j++) {
					String cls = dgCls[j].trim();
					if (StringUtils.isEmpty(cls)) continue;
					
					// Blank tokens are skipped. A short token matches the dot-free class, or a
					// one-character class equal to the token's first character, so token "1"
					// matches class 1. A three-character token such as "11D" needs class 1.1 and
					// group D.
					if ((cls.length() < 3 && (imdgItem.getClassNo().replace(".", "").equals(cls) || (imdgItem.getClassNo().length() == 1 && imdgItem.getClassNo().equals(cls.substring(0, 1)))))
							|| (cls.length() == 3 && imdgItem.getClassNo().replace(".", "").equals(cls.substring(0, 2))
									&& cls.substring(2, 3).toUpperCase().equals(imdgItem.getCmptGroup().toUpperCase().trim()))) {
						boolean isThru = false;
						// UN numbers in the comma-separated through list are exempt from a class
						// match; such goods can still match through the policy's UN number list
						// below.
						if (!StringUtils.isEmpty(imdgCompany.getChkThru())) {
							String[] thruDgCls = imdgCompany.getChkThru().split(",");
							for (int k = 0; k < thruDgCls.length; k++) {
								if (imdgItem.getUnno().equals(thruDgCls[k].trim())) {
									isThru = true;
									break;
								}
							}
						}
						if (!isThru) {
							isFound = true;
							if (!StringUtils.isEmpty(operator)) operator += ",";
							operator += imdgCompany.getOperator();
							break;
						}
					}
				}
				
				if (!isFound) {
					dgCls = imdgCompany.getUnnoList().split(",");
					for (int j = 0; j < dgCls.length; j++) {
						if (imdgItem.getUnno().equals(dgCls[j].trim())) {
							if (!StringUtils.isEmpty(operator)) operator += ",";
							operator += imdgCompany.getOperator();
							isFound = true;
							break;
						}
					}
				}
			}
		}
		
		//activation Check
		if (checkMode != DIAGNOSE_MODE && isFound) {
			String errorId = "stowage.warning.imdg.company_policy";
			String un_no = imdgItem.getClassNo() + "/" + imdgItem.getUnno();
			// The pack group is appended as class/unno(group) when imdgCompany, which holds the
			// last policy the loop read, has an id that is neither empty nor "NIL".
			if (!StringUtils.isEmpty(imdgCompany.getId()) && !"NIL".equals(imdgCompany.getId())) {
				ImdgItem iItem = imdgSet.getImdgItem(imdgItem.getUnno(), imdgItem.getClassNo(), imdgItem.getID());
				if (iItem != null && !StringUtils.isEmpty(iItem.getPackGroup())) {
					un_no += "(" + iItem.getPackGroup() + ")";
				}
			}
			Object[] args = { un_no, operator };
			errorMessage = StowageMessages.getString(errorId, args);
			
			errorMessage += "\r\nDo you want to make a plan continuously ?";
			// Yes clears the message and passes. No returns the code in CHANGE_MODE and lets
			// SPACE_MODE fall through to forbid every slot.
			if (StowageMessageHandler.getMessageResult(errorMessage, args, "stowage.dialog.title.error")) {
				errorMessage = "";
				return ERR_NONE;
			} else {
				if (checkMode == CHANGE_MODE) return ERR_COMPANY_POLICY;
			}
		} 
		
		if (isFound) {
			// Forbids every slot on the vessel, as checkPortPolicy does.
			if (checkMode == SPACE_MODE) {
				for (int b = 0; b < vessel.getDVesselDTO().getMaxBay(); b++) {
					Bay bay = vessel.getBay(b);
					for (int r = bay.getStartRow(); r <= bay.getEndRow(); r++) {
						for (int t = bay.getStartTier(); t <= bay.getEndTier(); t++) {
							Cell slot = bay.getSlot(r, t);
							addProhibitedSlot(slot);
						}
					}
				}
				return ERR_NONE;
			} else {
				String errorId = "stowage.warning.imdg.company_policy";
				String un_no = imdgItem.getClassNo() + "/" + imdgItem.getUnno();
				if (!StringUtils.isEmpty(imdgCompany.getId()) && !"NIL".equals(imdgCompany.getId())) {
					ImdgItem iItem = imdgSet.getImdgItem(imdgItem.getUnno(), imdgItem.getClassNo(), imdgItem.getID());
					if (iItem != null && !StringUtils.isEmpty(iItem.getPackGroup())) {
						un_no += "(" + iItem.getPackGroup() + ")";
					}
				}
				Object[] args = { un_no, operator };
				errorMessage = StowageMessages.getString(errorId, args);
				if (checkMode == CHANGE_MODE) return ERR_COMPANY_POLICY;
				addErrorList(ERR_COMPANY_POLICY, cn, errorMessage);
			}
		}
		
		return ERR_NONE;
	}
	
	private static int checkCoLoaded(VContainer cn) {
		
		return ERR_NONE;
	}

	/**
	 * Applies the vessel's dangerous goods restrictions. For each restriction that matches the
	 * goods, SPACE_MODE forbids bays, while the other modes test the container's own bay and deck
	 * area. A matching permission restriction makes its bay list the only allowed bays.
	 */
	private static int checkShipCert(VContainer cn) {
		ImdgItem imdgItem = getImdgItemFromCache(cn.getUnno(), cn.getImdg());
		if (imdgItem == null) {
			return ERR_NONE;
		}
		ArrayList restrictList = StowDataManager.getInstance().getVesselRestricts();

		String dgClass = imdgItem.getClassNo().replace(".", "");

		String unno = imdgItem.getUnno();
		// For each class list, collects the cargo letters A, B and C of all restrictions. For
		// example, three restrictions on list "3" give "ABC", and getMatchClass treats a list with
		// three or more letters as covering any flash point.
		Hashtable fpHt = new Hashtable();
		for (int i = 0; i < restrictList.size(); i++) {
			ImdgRestrict restrict = (ImdgRestrict)restrictList.get(i);
			if ("A".equals(restrict.getCargo()) || "B".equals(restrict.getCargo()) || "C".equals(restrict.getCargo())) {
				if (fpHt.get(restrict.getImdgList()) == null) {
					fpHt.put(restrict.getImdgList(), restrict.getCargo());
				} else {
					fpHt.put(restrict.getImdgList(), fpHt.get(restrict.getImdgList()) + restrict.getCargo());
				}
			}
		}
		
		for (int i = 0; i < restrictList.size(); i++) {
			ImdgRestrict restrict = (ImdgRestrict)restrictList.get(i);
			boolean isFound = false;
			boolean isPermission = false;
			ImdgRestrict imdgPermission = null;
			// Class and permission restrictions are matched on class and cargo through
			// getMatchClass. Other types match when the restriction's list text contains the UN
			// number.
			if (restrict.getImdgType().matches(ImdgConst.TYPE_CLASS) || restrict.getImdgType().matches(ImdgConst.TYPE_PERMISSION)) {
				isFound = getMatchClass(restrict, imdgItem, fpHt, cn.getCargo_type());
				if (isFound && restrict.getImdgType().matches(ImdgConst.TYPE_PERMISSION)) {
					imdgPermission = (ImdgRestrict)restrictList.get(i);
					isPermission = true;
				}
				
				// A plain class match looks for another restriction that is a matching permission;
				// if one exists, that permission's bay list applies instead.
				if (isFound && !isPermission) {
					for (int j = 0; j < restrictList.size(); j++) {
						if (i != j) {
							imdgPermission = (ImdgRestrict)restrictList.get(j);
							if (getMatchClass(imdgPermission, imdgItem, fpHt, cn.getCargo_type()) && imdgPermission.getImdgType().matches(ImdgConst.TYPE_PERMISSION)) {
								isPermission = true;
								break;
							}
						}
					}
				}
			} else {
				isFound = restrict.getImdgList().contains(unno);
			}
				
			if (isFound) {
				if (checkMode == SPACE_MODE) {
					if (isPermission) {
						// Across all bays, ignoring the bay range, every bay whose index differs
						// from those of all permitted bays is forbidden in the permission's area.
						String[] bays = imdgPermission.getRestrictBays().split("[+]");
						for (int j = 0; j < vessel.getDVesselDTO().getMaxBay(); j++) {
							boolean isPermitted = false;
							for (int b = 0; b < bays.length; b++) {
								if (vessel.getBay(j).getBayIdx() == vessel.getBay(bays[b]).getBayIdx()) {
									isPermitted = true;
									break;
								}
							}
							if (!isPermitted) {
								Bay bay = vessel.getBay(j);
								addProhibitedBay(bay, imdgPermission.getArea());
							}
						}
					} else {
						// Only listed bays that exist and lie between fromBayIndex and toBayIndex
						// are forbidden.
						String[] bays = restrict.getRestrictBays().split("[+]");
						for (int b = 0; b < bays.length; b++) {
							Bay bay = vessel.getBay(bays[b]);
							if (bay != null && fromBayIndex <= bay.getBayIdx() && bay.getBayIdx() <= toBayIndex) {
								addProhibitedBay(bay, restrict.getArea());
							}
						}
					}
				} else {
					// Without a permission, the container breaks the rule when its bay appears in
					// the restriction's bay text. With a permission, only the permission
					// restriction itself is tested, and the container breaks it when its bay is
					// outside the allowed bays. Both are substring tests on the '+'-joined list.
					if ((!isPermission && restrict.getRestrictBays().contains(cn.bay))
							|| (isPermission && restrict == imdgPermission && !imdgPermission.getRestrictBays().contains(cn.bay))) {
						Bay bay = vessel.getBay(cn.bay);
						int tierIdx = bay.getTierIdx(cn.tier);
						boolean isViolate = false;
						// The area then decides. Whole ship always breaks the rule, on-deck breaks
						// it only when bDeck is true for the tier, and under-deck only when bDeck
						// is false.
						if (restrict.getArea().matches(ImdgConst.AREA_WHOLE)) {
							isViolate = true;
						} else if (restrict.getArea().matches(ImdgConst.AREA_ON_DECK) && bay.bDeck(tierIdx)) {
							isViolate = true;
						} else if (restrict.getArea().matches(ImdgConst.AREA_UNDER_DECK) && !bay.bDeck(tierIdx)) {
							isViolate = true;
						}
						
						if (isViolate) {
							String errorId = "stowage.warning.imdg.shipcert";
							Object[] args = {dgClass + "/" + unno};
							errorMessage = StowageMessages.getString(errorId, args);
							if (checkMode == CHANGE_MODE) return ERR_SHIPCERT;
							addErrorList(ERR_SHIPCERT, cn, errorMessage);
						}
					}
				}
			}
		}
		return ERR_NONE;
	}

	/**
	 * Decides whether a class or permission restriction applies to the goods. The class must
	 * appear in the '+'-joined list, and then the cargo letter or flash point must fit. A flash
	 * point code on the restriction replaces that result, and a restriction container type that
	 * differs from cargoType forces a match.
	 */
	public static boolean getMatchClass(ImdgRestrict restrict, ImdgItem imdgItem, Hashtable fpHt, String cargoType) {
		boolean isFound = false;
		String dgClass = imdgItem.getClassNo().replace(".", "");
		String cmptGroup = imdgItem.getCmptGroup();
		String fp = imdgItem.getFlashpoint();
		String cargo = imdgItem.getCargoType();
		String[] dgs = restrict.getImdgList().split("[+]");
		
		boolean isMatchedClass = false;
		for (int j = 0; j < dgs.length; j++) {
			// Each token is tested against the dot-free class used as a regular expression, and
			// against the class plus compatibility group. For example, token "14" matches class
			// 1.4 and "14S" matches class 1.4 group S.
			if (dgs[j].matches(dgClass) || dgs[j].matches(dgClass + cmptGroup)) {
				isMatchedClass = true;
				break;
			}
		}
		if (isMatchedClass) {
			// An empty or "N" cargo letter matches any goods of the class, as does a class list
			// that has three or more letters in fpHt.
			if (restrict.getCargo().matches("N") || restrict.getCargo().length() <= 0 || fpHt.get(restrict.getImdgList()) != null && ((String)fpHt.get(restrict.getImdgList())).length() >= 3) {
				isFound = true;
			} else {
				if (cargo.equals(restrict.getCargo())) {
					isFound = true;
				} else if (!StringUtils.isEmpty(fp)){
					// The flash point text loses its C and is read as an integer. "12C" gives 12,
					// which fits A (below 18); 20 fits B (18 to 23); 30 fits C (above 23).
					int iFp = Integer.parseInt(fp.replace("C", ""));
					if ("A".equals(restrict.getCargo()) && iFp < 18) {
						isFound = true;
					} else if ("B".equals(restrict.getCargo()) && iFp >= 18 && iFp <= 23) {
						isFound = true;
					} else if ("C".equals(restrict.getCargo()) && iFp > 23) {
						isFound = true;
					}
				}
			}

			// A restriction flash point other than NONE overrides the result above. Each character
			// is a code, and a match needs the goods' flash point to be below 23, from 23 to 61,
			// or above 61, as the code says. Goods without a flash point do not match.
			if (!ImdgConst.NONE.equals(restrict.getFlashPoint())) {
				isFound = false;
				if (!StringUtils.isEmpty(fp)){
					int iFp = Integer.parseInt(fp.replace("C", ""));
					for (int j = 0; j < restrict.getFlashPoint().length(); j++) {
						String rfp = restrict.getFlashPoint().substring(j, j + 1);
						if (ImdgConst.FP_BELOW_23.equals(rfp) && iFp < 23) {
							isFound = true;
						} else if (ImdgConst.FP_BETWEEN_23_61.equals(rfp) && iFp >= 23 && iFp <= 61) {
							isFound = true;
						} else if (ImdgConst.FP_UP_61.equals(rfp) && iFp > 61) {
							isFound = true;
						}
						if (isFound) {
							break;
						}
					}
				}
			}
			
			// A restriction container type other than "N" that differs from cargoType sets the
			// match, whatever the tests above found.
			if (!"N".equals(restrict.getCntrType()) && !restrict.getCntrType().equals(cargoType)) {
				isFound = true;
			}
		}
		
		return isFound;
	}
	
	/**
	 * Segregation against every dangerous container. In the placed-container modes, the window is
	 * bounded by getBoundOfBay with gap 5.
	 */
	private static int checkSegregationTable(VContainer cn, int sIndex) {
		// mode 0: segregation table
		int returnValue = segregateSpace(cn, sIndex, allDGList, 5, 0);
		return returnValue;
	}

	/**
	 * Segregation against reefer containers, using the reefer values from needToSegWithRF and a
	 * window of one bay.
	 */
	private static int checkSegregationWithReefer(VContainer cn) {
		// mode 1: segregation with reefer containers
		int returnValue = segregateSpace(cn, 0, reeferList, 1, 1); // Reefer되는 cell
		return returnValue;
	}
	
	/**
	 * Lists the UN numbers of the container's goods: its own unno unless imdg4 is "Y", then one
	 * for each six-character record of co_loaded. A record is a two-character class followed by a
	 * four-character UN number, and records flagged "Y" at their position in imdg3 are skipped.
	 * Leftover characters short of a full record are ignored, so a length of 14 gives 2 records.
	 */
	private static String[] parseUnnoStr(VContainer cn) {
		int cnt = 0;
		if (!"Y".equals(cn.getImdg4())) {
			cnt++;
		}

		for (int i = 0; i < (cn.co_loaded.length() - (cn.co_loaded.length() % 6)) / 6; i++) {
			// The empty branch leaves flagged records out of the count, so the array size matches
			// the fill loop below.
			if (cn.imdg3 != null && cn.imdg3.length() > i && "Y".equals(cn.imdg3.substring(i,i + 1))) {
			} else if (cn.co_loaded.substring(2 + i * 6, 6 + i * 6).trim().length() == 4) {
				cnt++;
			}
		}
		
		int index = 0;
		String[] unnos = new String[cnt];
		if (!"Y".equals(cn.getImdg4())) {
			unnos[index] = cn.unno;
			index++;
		}
		
		for (int i = 0; i < (cn.co_loaded.length() - (cn.co_loaded.length() % 6)) / 6; i++) {
			if (cn.imdg3 != null && cn.imdg3.length() > i && "Y".equals(cn.imdg3.substring(i, i + 1))) {
				continue;
			}
			// Only records whose UN number part has four non-blank characters are kept, as counted
			// above.
			String temp = cn.co_loaded.substring(0 + i * 6, 6 + i * 6);
			if (temp.substring(2, 6).trim().length() == 4) {
				unnos[index] = temp.substring(2, 6);
				index++;
			}
		}
		return unnos;
	}
	
	/**
	 * Builds the class list that runs parallel to parseUnnoStr, with the container's own imdg as
	 * the first entry.
	 */
	private static String[] parseImdgStr(VContainer cn) {
		int cnt = 0;
		if (!"Y".equals(cn.getImdg4())) {
			cnt++;
		}

		for (int i = 0; i < (cn.co_loaded.length() - (cn.co_loaded.length() % 6)) / 6; i++) {
			if (cn.imdg3 != null && cn.imdg3.length() > i && "Y".equals(cn.imdg3.substring(i, i + 1))) {
			} else if (cn.co_loaded.substring(2 + i * 6, 6 + i * 6).trim().length() == 4) {
				cnt++;
			}
		}
		
		int index = 0;
		String[] unnos = new String[cnt];
		if (!"Y".equals(cn.getImdg4())) {
			unnos[index] = cn.imdg;
			index++;
		}

		// Must skip exactly the same records as parseUnnoStr so that index i in both arrays refers
		// to the same goods: only records whose UN number part is a full four characters, which
		// mirrors the test there.
		for (int i = 0; i < (cn.co_loaded.length() - (cn.co_loaded.length() % 6)) / 6; i++) {
			if (cn.imdg3 != null && cn.imdg3.length() > i && "Y".equals(cn.imdg3.substring(i, i + 1))) continue;
			String temp = cn.co_loaded.substring(0 + i * 6, 6 + i * 6);
			if (temp.substring(2, 6).trim().length() != 4) continue;
			// A one-character class keeps its trailing blank, as in "3 ", and a two-character
			// class gets a dot, so "61" becomes "6.1". Any other width leaves the entry null.
			if (temp.substring(0, 2).trim().length() == 1) {
				unnos[index] = temp.substring(0, 2);
			} else if (temp.substring(0, 2).trim().length() == 2) {
				unnos[index] = temp.substring(0, 1) + "." + temp.substring(1, 2);
			}
			
			index++;
		}
		return unnos;
	}

	/**
	 * Checks the target cn against each container in checkCntrs. For every goods entry of cn, a
	 * forbidden zone is built around the partner cn2 from the segregation distance. SPACE_MODE
	 * tags every cell of that zone, and the other modes test whether cn's own position falls
	 * inside it. Mode 0 takes the distances from the segregation table and mode 1 from the reefer
	 * rules, and in the other modes the first hit ends the method.
	 */
	private static int segregateSpace(VContainer cn, int sIndex, ArrayList checkCntrs, int maxLimit, int mode) {
		int xBay = 0;
		int xRow = 0;
		int xTier = 0;
		int[] bayLimit = new int[2];
		
		// Only a placed container has a position; in SPACE_MODE the synthetic target has none, so
		// these stay 0.
		if (checkMode != SPACE_MODE) {
			Bay bay = vessel.getBay(cn.bay);
			xBay = bay.getBayIdx();
			xTier = bay.getTierIdx(cn.tier);
			xRow = bay.getRowIdx(cn.row, xTier);
			
			bayLimit = getBoundOfBay(bay, maxLimit);
		}
		

		for (int k = 0; k < checkCntrs.size(); k++) {
			// Cleared for each partner so that a message never carries arguments from an earlier
			// partner.
			targetUnno = null;
			VContainer cn2 = (VContainer)checkCntrs.get(k);
			Bay bay = vessel.getBay(cn2.getBay());
			int itier = bay.getTierIdx(cn2.getTier());
			int irow = bay.getRowIdx(cn2.getRow(), itier);
			boolean isOnDeck = bay.bDeck(itier);
			
			if (checkMode != SPACE_MODE) {
				if (bayLimit[0] < bay.getBayIdx() && bay.getBayIdx() > bayLimit[1]) break;
			}
			
			
			// The target's goods drive this loop; the partner's goods are compared inside
			// getStrongestSegValue.
			String[] unnos = parseUnnoStr(cn);
			String[] imdgs = parseImdgStr(cn);

			for (int uIdx = 0; uIdx < unnos.length; uIdx++) {
				// Every goods entry is measured from the checked container's bay; the loops below
				// move bay.
				bay = vessel.getBay(cn2.getBay());
				String un = unnos[uIdx];
				String imdg = imdgs[uIdx];
				ImdgItem imdgItem1 = getImdgItemFromCache(un, imdgs[uIdx]);
				if (imdgItem1 == null) continue;
				int foreAfter = 0;
				int athwartships = 0;
				int vertical = 0;
				
				// Mode 0: the distances come from the segregation value of the strongest goods
				// pair.
				if (mode == SPACE_MODE && imdgItem1 != null){
					// imdg Class 기준 segregation table에 따른 제한 구역 표시
					int segValue = getStrongestSegValue(imdgItem1, cn2);
					// A segregation value with no space definition gives null, and the entry is
					// skipped.
					SegSpaceItem spaceConstraints = getSpaceConstraints(segValue, cn, cn2);
					if (spaceConstraints == null) continue;
					// On-deck and under-deck limits differ and are chosen by the partner's tier.
					if (isOnDeck) {
						foreAfter = spaceConstraints.foreAfterSpace.onLimit;
						athwartships = spaceConstraints.athwartSpace.onLimit;
					} else {
						foreAfter = spaceConstraints.foreAfterSpace.underLimit;
						athwartships = spaceConstraints.athwartSpace.underLimit;
					}
					vertical = spaceConstraints.verticalLimit;
				} else {
					// RF를 기준 segregation table에 따른 제한 구역 표시.
					int limit = needToSegWithRF(cn);
					// A result of 1 means one bay fore and aft and one row on either side, 2 means
					// one bay and three rows, and 0 means no zone. The vertical limit is always
					// NOT_SAME_VERTICAL.
					switch (limit) {
					case 1 : 
						foreAfter = 1;
						athwartships = 1;
						break;
					case 2 : 
						foreAfter = 1;
						athwartships = 3;
						break;
					default :
						continue;
					}
					vertical = SegSpaceDef.NOT_SAME_VERTICAL;	
				}
				// Bay indices fore and aft of the partner; foreAfter 1, for example, gives the
				// physical neighbours on each side.
				int[] bound = getBoundOfBay(bay, foreAfter);
				int iHoldIdx = bay.getHoldIdx();
				
				// SPACE_MODE marks each bay in the window, with row and tier bounds centred on the
				// partner's row and tier.
				if (checkMode == SPACE_MODE) {
					for (int i = bound[0]; i <= bound[1]; i++) {
						bay = vessel.getBay(i);
						// When foreAfter is 1 or 3, a bay is marked only when it is in the same
						// hold, or when the checked container's tier index is below the maximum
						// deck tier.
						if (bay != null 
								&& ((foreAfter != 1 && foreAfter != 3) 
										|| iHoldIdx == bay.getHoldIdx()
										|| itier < vessel.getDVesselDTO().getMaxDeckTier())) {
							int[] boundRow = getBoundOfRow(bay, irow, athwartships);
							int[] boundTier = getBoundOfTier(bay, isOnDeck, itier, vertical);
							markingProhibitedSlots(bay, boundRow, boundTier);
						}
					}
				} else {
					// The other modes test only the target's own bay, and only when it lies inside
					// the window.
					if (bound[0] <= xBay && xBay <= bound[1]) {
						// 같은 COI내에 위치
						bay = vessel.getBay(xBay);
						// Applies the same filter as SPACE_MODE, except that a target tier below
						// the maximum deck tier also passes.
						if ((foreAfter != 1 && foreAfter != 3) 
								|| iHoldIdx == bay.getHoldIdx()
								|| itier < vessel.getDVesselDTO().getMaxDeckTier()
								|| xTier < vessel.getDVesselDTO().getMaxDeckTier()) {
							// 4, 5bay의 경우는 제외
							int[] boundRow = getBoundOfRow(bay, irow, athwartships);
							int[] boundTier = getBoundOfTier(bay, isOnDeck, itier, vertical);
							// The target breaks the rule when both its row and its tier index lie
							// inside the zone.
							if (boundRow[0] <= xRow && xRow <= boundRow[1]
									&& boundTier[0] <= xTier && xTier <= boundTier[1]) {
								if (mode == SPACE_MODE) {
									Object[] args;
									// targetUnno is the array stored by getStrongestSegValue. Slot
									// 0 is overwritten here with the target's goods, so the array
									// itself is changed.
									if (targetUnno != null) {
										args = targetUnno;
										args[0] = imdg + "/" + un.substring(0, Math.min(4, un.length()));
										args[0] = args[0].toString().trim();
									} else {
										args = new Object[] { 
												(imdg + "/" + un.substring(0, Math.min(4, un.length()))).trim(),
												(cn2.imdg + "/" + cn2.unno).trim() + "(" + cn2.bay + cn2.row + cn2.tier + ")" };												
									}
									String errorId;
									// Equal bay, row and tier strings mean both sets of goods are
									// in one container, which gets the co-load message and code.
									if (cn.bay.matches(cn2.bay) && cn.row.matches(cn2.row) && cn.tier.matches(cn2.tier)) {
										errorId = "stowage.warning.imdg.co-load";
									} else {
										if (segregation_group)
											errorId = "stowage.warning.imdg.segregation.group";
										else
											errorId = "stowage.warning.imdg.segregation";
									}
									errorMessage = StowageMessages.getString(errorId, args);
									
									if (checkMode == CHANGE_MODE) {
										if (cn.bay.matches(cn2.bay) && cn.row.matches(cn2.row) && cn.tier.matches(cn2.tier)) {
					            			// 자신의 slot은 Segregation weak 이상은 co-load 불가
											return ERR_SEGREGATION_COLOADED;
										} else {
											if (segregation_group)
												return ERR_SEGREGATION_TABLE_GROUP;
											else
												return ERR_SEGREGATION_TABLE;
										}
									} else {
										if (cn.bay.matches(cn2.bay) && cn.row.matches(cn2.row) && cn.tier.matches(cn2.tier)) {
											addErrorList(ERR_SEGREGATION_COLOADED, cn, errorMessage);
										} else {
											if (segregation_group)
												addErrorList(ERR_SEGREGATION_TABLE_GROUP, cn, errorMessage);
											else
												addErrorList(ERR_SEGREGATION_TABLE, cn, errorMessage);
										}
									}
									// Ends the check at the first hit, so in DIAGNOSE_MODE at most
									// one problem is listed per call.
									return ERR_NONE;
								} else {
									String errorId = "stowage.warning.imdg.segregation_RF";
									errorMessage = StowageMessages.getString(errorId);
						            if (checkMode == CHANGE_MODE) return ERR_SEGREGATION_REEFER;
						            
									addErrorList(ERR_SEGREGATION_REEFER, cn, errorMessage);
									return ERR_NONE;
								}
							}
						}
					}
				}
			}
		}

	    return ERR_NONE;
	}
	
	/**
	 * Goods with a marine pollutant entry may not use the outermost rows on deck. SPACE_MODE
	 * forbids the first and last rows below getMaxHoldTier in every bay. The other modes report a
	 * container on deck in the first or last row.
	 */
	private static int checkMarinePollutant(VContainer cn) {
		String unno = cn.getUnno().trim();
		if ("".equals(unno)) return ERR_NONE;
		
		ImdgItem imdgItem = getImdgItemFromCache(unno, cn.getImdg());
		if (imdgItem == null) {
			return ERR_NONE;
		}
		
		String mp = imdgItem.getMp().trim();
		if (mp.length() > 0) {
			if (checkMode == SPACE_MODE) {
				for (int b = 0; b < vessel.getDVesselDTO().getMaxBay(); b++) {
					Bay bay = vessel.getBay(b);
					IMDGSegregator.setProhibitionOutmostRows(bay);
				}
				return ERR_NONE;
			}
			
			// getRowIdx needs the tier index, so the tier is resolved first.
			Bay bay = vessel.getBay(cn.bay);
			int tier = bay.getTierIdx(cn.tier);
			int row = bay.getRowIdx(cn.row, tier);
			
			if (bay.bDeck(tier)) {
				if (row == bay.getStartRow() || row == bay.getEndRow()) {
					String errorId = "stowage.warning.imdg.mp";
					Object[] args = {cn.imdg + "/" + unno};
					errorMessage = StowageMessages.getString(errorId, args);
					if (checkMode == CHANGE_MODE) return ERR_MARINE_POLLUTANT;
					addErrorList(ERR_MARINE_POLLUTANT, cn, errorMessage);
				}
			}
		}

		return ERR_NONE;
	}

	/**
	 * Goods of stowage category C or D must be on deck. SPACE_MODE forbids tiers from
	 * getMaxHoldTier to the end tier in every bay, and the other modes report a container whose
	 * tier is not on deck. Because the test is "CD".contains, the values "C", "D" and "CD" all
	 * match, and the item comes from the IMDG set rather than the cache.
	 */
	private static int checkStowageCategory(VContainer cn) {
		String unno = cn.getUnno().trim();
		if ("".equals(unno)) return ERR_NONE;
		
		ImdgItem imdgItem = imdgSet.getImdgItem(unno, cn.getImdg());
		if (imdgItem == null) {
			return ERR_NONE;
		}
		
		String category = imdgItem.getStowageCategory().trim();
		if (category.length() > 0 && "CD".contains(category)) {
			if (checkMode == SPACE_MODE) {
				for (int b = 0; b < vessel.getDVesselDTO().getMaxBay(); b++) {
					Bay bay = vessel.getBay(b);
					for (int r = bay.getStartRow(); r <= bay.getEndRow(); r++) {
						for (int t = bay.getMaxHoldTier(); t <= bay.getEndTier(); t++) {
							Cell slot = bay.getSlot(r, t);
							addProhibitedSlot(slot);
						}
					}
				}
				return ERR_NONE;
			}
			Bay bay = vessel.getBay(cn.bay);
			int tier = bay.getTierIdx(cn.tier);
			
			if (!bay.bDeck(tier)) {
				String errorId = "stowage.warning.imdg.stowage_category";
				Object[] args = {cn.imdg + "/" + unno};
				errorMessage = StowageMessages.getString(errorId, args);
				if (checkMode == CHANGE_MODE) return ERR_STOWAGE_CATEGORY;
				addErrorList(ERR_STOWAGE_CATEGORY, cn, errorMessage);
			}
		}

		return ERR_NONE;
	}
	
	/**
	 * Goods flagged "Y" for shading from radiant heat must not sit exposed on deck. A slot counts
	 * as exposed at the first or last row or the start tier. It also counts when a neighbour at
	 * row - 1, tier - 1 or row + 1 is empty and not occupied. For a size-4 cell, an occupied but
	 * empty neighbour counts as well if the same neighbour in the bay before or after is empty.
	 */
	private static int checkShadedFromRadientHeat(VContainer cn) {
		String unno = cn.getUnno().trim();
		if ("".equals(unno)) return ERR_NONE;
		
		ImdgItem imdgItem = imdgSet.getImdgItem(unno, cn.getImdg());
		if (imdgItem == null) {
			return ERR_NONE;
		}
		
		if (imdgItem.getShadedRadient() != null && "Y".equals(imdgItem.getShadedRadient())) {
			if (checkMode == SPACE_MODE) {
				for (int b = 0; b < vessel.getDVesselDTO().getMaxBay(); b++) {
					Bay bay = vessel.getBay(b);
					for (int r = bay.getStartRow(); r <= bay.getEndRow(); r++) {
						for (int t = bay.getStartTier(); t <= bay.getMaxHoldTier() - 1; t++) {
							Cell slot = bay.getSlot(r, t);
							boolean isNext = false;
							if (slot != null) {
								StowSlot oSlot = StowDataManager.getInstance().getOslot(slot, stowSlotType);
								VContainer ocntr = oSlot.getContainer();
								// An empty slot is tagged at once and needs no neighbour test.
								if (ocntr == null) {
									addProhibitedOasisSlot(oSlot);
									isNext = true;
								}
							}
							if (slot != null && !isNext && r > bay.getStartRow()) {
								Cell slot1 = bay.getSlot(r - 1, t);
								if (slot1 != null) {
									StowSlot oSlot1 = StowDataManager.getInstance().getOslot(slot1, stowSlotType);
									if (oSlot1.getContainer() == null
											&& oSlot1.isBoccupy() == false) {
										isNext = true;
									} else if (oSlot1.getContainer() == null
											&& oSlot1.isBoccupy()
											&& slot.getCellSize() == 4) {
										// For a size-4 cell, the same row and tier in the bay
										// before and in the bay after are checked, and either one
										// being empty makes the slot exposed.
										if (bay.getBayIdx() > 0 && vessel.getBay(bay.getBayIdx() - 1).getSlot(r - 1, t) != null) {
											oSlot1 = StowDataManager.getInstance().getOslot(vessel.getBay(bay.getBayIdx() - 1).getSlot(r - 1, t), stowSlotType);
											if (oSlot1.getContainer() == null) {
												isNext = true;
											}
										}
										if (!isNext && bay.getBayIdx() < vessel.getDVesselDTO().getMaxBay() - 1 && vessel.getBay(bay.getBayIdx() + 1).getSlot(r - 1, t) != null) {
											oSlot1 = StowDataManager.getInstance().getOslot(vessel.getBay(bay.getBayIdx() + 1).getSlot(r - 1, t), stowSlotType);
											if (oSlot1.getContainer() == null) {
												isNext = true;
											}
										}
									}
								}
							} else if (r == bay.getStartRow())
								isNext = true;
							if (slot != null && !isNext && t > bay.getStartTier()) {
								Cell slot1 = bay.getSlot(r, t - 1);
								if (slot1 != null) {
									StowSlot oSlot1 = StowDataManager.getInstance().getOslot(slot1, stowSlotType);
									if (oSlot1.getContainer() == null
											&& oSlot1.isBoccupy() == false) {
										isNext = true;
									} else if (oSlot1.getContainer() == null
											&& oSlot1.isBoccupy()
											&& slot.getCellSize() == 4) {
										if (bay.getBayIdx() > 0 && vessel.getBay(bay.getBayIdx() - 1).getSlot(r, t- 1) != null) {
											oSlot1 = StowDataManager.getInstance().getOslot(vessel.getBay(bay.getBayIdx() - 1).getSlot(r, t - 1), stowSlotType);
											if (oSlot1.getContainer() == null) {
												isNext = true;
											}
										}
										if (!isNext && bay.getBayIdx() < vessel.getDVesselDTO().getMaxBay() - 1 && vessel.getBay(bay.getBayIdx() + 1).getSlot(r, t - 1) != null) {
											oSlot1 = StowDataManager.getInstance().getOslot(vessel.getBay(bay.getBayIdx() + 1).getSlot(r, t - 1), stowSlotType);
											if (oSlot1.getContainer() == null) {
												isNext = true;
											}
										}
									}
								} 
							} else if (t == bay.getStartTier())
								isNext = true;
							if (slot != null && !isNext && r < bay.getEndRow()) {
								Cell slot1 = bay.getSlot(r + 1, t);
								if (slot1 != null) {
									StowSlot oSlot1 = StowDataManager.getInstance().getOslot(slot1, stowSlotType);
									if (oSlot1.getContainer() == null
											&& oSlot1.isBoccupy() == false) {
										isNext = true;
									} else if (oSlot1.getContainer() == null
											&& oSlot1.isBoccupy()
											&& slot.getCellSize() == 4) {
										if (bay.getBayIdx() > 0 && vessel.getBay(bay.getBayIdx() - 1).getSlot(r + 1, t) != null) {
											oSlot1 = StowDataManager.getInstance().getOslot(vessel.getBay(bay.getBayIdx() - 1).getSlot(r + 1, t), stowSlotType);
											if (oSlot1.getContainer() == null) {
												isNext = true;
											}
										}
										if (!isNext && bay.getBayIdx() < vessel.getDVesselDTO().getMaxBay() - 1 && vessel.getBay(bay.getBayIdx() + 1).getSlot(r + 1, t) != null) {
											oSlot1 = StowDataManager.getInstance().getOslot(vessel.getBay(bay.getBayIdx() + 1).getSlot(r + 1, t), stowSlotType);
											if (oSlot1.getContainer() == null) {
												isNext = true;
											}
										}
									}
								}
							} else if (r == bay.getEndRow())
								isNext = true;
							
							// addProhibitedOasisSlot keeps an existing find item, so an empty slot
							// tagged above is not changed again.
							if (slot != null && isNext) {
								addProhibitedOasisSlot(StowDataManager.getInstance().getOslot(slot, stowSlotType));
							}
						}
					}
				}
				return ERR_NONE;
			}
			// In CHANGE and DIAGNOSE modes, the same exposure test is applied once to the
			// container's own slot, and only when that slot is on deck.
			Bay bay = vessel.getBay(cn.bay);
			int tier = bay.getTierIdx(cn.tier);
			int row = bay.getRowIdx(cn.row, tier);
			Cell slot = bay.getSlot(row, tier);
			if (bay.bDeck(tier)) {
				boolean isNext = false;
				if (!isNext && row > bay.getStartRow()) {
					Cell slot1 = bay.getSlot(row - 1, tier);
					if (slot1 != null) {
						StowSlot oSlot1 = StowDataManager.getInstance().getOslot(slot1, stowSlotType);
						if (oSlot1.getContainer() == null
								&& oSlot1.isBoccupy() == false) {
							isNext = true;
						} else if (oSlot1.getContainer() == null
								&& oSlot1.isBoccupy()
								&& slot.getCellSize() == 4) {
							if (bay.getBayIdx() > 0) {
								oSlot1 = StowDataManager.getInstance().getOslot(vessel.getBay(bay.getBayIdx() - 1).getSlot(row - 1, tier), stowSlotType);
								if (oSlot1.getContainer() == null) {
									isNext = true;
								}
							}
							if (!isNext && bay.getBayIdx() < vessel.getDVesselDTO().getMaxBay() - 1) {
								oSlot1 = StowDataManager.getInstance().getOslot(vessel.getBay(bay.getBayIdx() + 1).getSlot(row - 1, tier), stowSlotType);
								if (oSlot1.getContainer() == null) {
									isNext = true;
								}
							}
						}
					}
				} else if (row == bay.getStartRow())
					isNext = true;
				if (!isNext && tier > bay.getStartTier()) {
					Cell slot1 = bay.getSlot(row, tier - 1);
					if (slot1 != null) {
						StowSlot oSlot1 = StowDataManager.getInstance().getOslot(slot1, stowSlotType);
						if (oSlot1.getContainer() == null
								&& oSlot1.isBoccupy() == false) {
							isNext = true;
						} else if (oSlot1.getContainer() == null
								&& oSlot1.isBoccupy()
								&& slot.getCellSize() == 4) {
							if (bay.getBayIdx() > 0) {
								oSlot1 = StowDataManager.getInstance().getOslot(vessel.getBay(bay.getBayIdx() - 1).getSlot(row, tier - 1), stowSlotType);
								if (oSlot1.getContainer() == null) {
									isNext = true;
								}
							}
							if (!isNext && bay.getBayIdx() < vessel.getDVesselDTO().getMaxBay() - 1) {
								oSlot1 = StowDataManager.getInstance().getOslot(vessel.getBay(bay.getBayIdx() + 1).getSlot(row, tier - 1), stowSlotType);
								if (oSlot1.getContainer() == null) {
									isNext = true;
								}
							}
						}
					}
				} else if (tier == bay.getStartTier())
					isNext = true;
				if (!isNext && row < bay.getEndRow()) {
					Cell slot1 = bay.getSlot(row + 1, tier);
					if (slot1 != null) {
						StowSlot oSlot1 = StowDataManager.getInstance().getOslot(slot1, stowSlotType);
						if (oSlot1.getContainer() == null
								&& oSlot1.isBoccupy() == false) {
							isNext = true;
						} else if (oSlot1.getContainer() == null
								&& oSlot1.isBoccupy()
								&& slot.getCellSize() == 4) {
							if (bay.getBayIdx() > 0) {
								oSlot1 = StowDataManager.getInstance().getOslot(vessel.getBay(bay.getBayIdx() - 1).getSlot(row + 1, tier), stowSlotType);
								if (oSlot1.getContainer() == null) {
									isNext = true;
								}
							}
							if (!isNext && bay.getBayIdx() < vessel.getDVesselDTO().getMaxBay() - 1) {
								oSlot1 = StowDataManager.getInstance().getOslot(vessel.getBay(bay.getBayIdx() + 1).getSlot(row + 1, tier), stowSlotType);
								if (oSlot1.getContainer() == null) {
									isNext = true;
								}
							}
						}
					}
				} else if (row == bay.getEndRow())
					isNext = true;

				if (isNext) {
					String errorId = "stowage.warning.imdg.radient_heat";
					Object[] args = {cn.imdg + "/" + unno};
					// CHANGE_MODE asks the user: yes passes, and no sets the message and returns
					// the code.
					if (checkMode == CHANGE_MODE) {
						if (StowageMessageHandler.getMessageResult(errorId, args, "stowage.dialog.title.error"))
							return ERR_NONE;
						else {
							errorMessage = StowageMessages.getString(errorId, args);
							return ERR_RADIENT_HEAT;
						}
					}
					errorMessage = StowageMessages.getString(errorId, args);
					addErrorList(ERR_RADIENT_HEAT, cn, errorMessage);
				}
			}
			return ERR_NONE;
		}

		return ERR_NONE;
	}

	/**
	 * Goods flagged "Y" for clear of living quarters get forbidden zones around the bridge. The
	 * zones are worked out from hatch bridgePos - 1 and hatch bridgePos + 1, and each side yields
	 * a hold range and a narrower hatch range.
	 */
	private static int checkClearLivingQuarter(VContainer cn) {
		String unno = cn.getUnno().trim();
		// The tier index is taken before the empty check; a bay name the vessel does not know
		// gives 0.
		int itier = vessel.getBay(cn.getBay()) != null ? vessel.getBay(cn.getBay()).getTierIdx(cn.getTier()) : 0;
		
		if ("".equals(unno)) return ERR_NONE;
		
		ImdgItem imdgItem = getImdgItemFromCache(unno, cn.getImdg());
		if (imdgItem == null) {
			return ERR_NONE;
		}
		
		if (imdgItem.getClearLiving().matches("Y")) {
			// Find bridge bay idx					
			Hatch hatch = vessel.getHatch(vessel.getDVesselDTO().getBridgePos() - 1);
			int bayIndex = hatch.getEndBay();
			int iHoldIndex = vessel.getBay(bayIndex).getHoldIdx();
			int iPrevHold = iHoldIndex;
			while (iPrevHold == iHoldIndex && bayIndex != 0) {
				bayIndex--;
				iPrevHold = vessel.getBay(bayIndex).getHoldIdx();
			}				
			int iLeftBayIndex = bayIndex + 1;
			
			// Runs the same walk by hatch index, starting at the bay after that hatch, so
			// iLeftBayIndex2 is the first bay of the hatch that bay belongs to.
			bayIndex = hatch.getEndBay() + 1;
			int iHatchIndex = vessel.getBay(bayIndex).getHatchIdx();
			int iPrevHatch = iHatchIndex;					
			while (iPrevHatch == iHatchIndex && bayIndex != 0) {
				bayIndex--;
				iPrevHatch = vessel.getBay(bayIndex).getHatchIdx();
			}				
			int iLeftBayIndex2 = bayIndex + 1;

			// The right side, and so any marking or report, is computed only when the hatch list
			// is null or holds more than bridgePos + 1 hatches; otherwise the method passes.
			if (vessel.getHatchs() == null || vessel.getHatchs().size() > vessel.getDVesselDTO().getBridgePos() + 1) {
				hatch = vessel.getHatch(vessel.getDVesselDTO().getBridgePos() + 1);
				bayIndex = hatch.getStartBay();
				iHoldIndex = vessel.getBay(bayIndex).getHoldIdx();
				int iNextHold = iHoldIndex;
				// Walks forward from the first bay of hatch bridgePos + 1 to the last bay of its
				// hold, stopping at the last bay of the vessel.
				while (iNextHold == iHoldIndex) {
					bayIndex++;
					if (bayIndex != vessel.getDVesselDTO().getMaxBay()) {
						iNextHold = vessel.getBay(bayIndex).getHoldIdx();
					} else break;
				}
				int iRightBayIndex = bayIndex - 1;
				
				bayIndex = hatch.getStartBay();
				iHatchIndex = vessel.getBay(bayIndex).getHatchIdx();
				int iNextHatch = iHatchIndex;
				while (iNextHatch == iHatchIndex) {
					bayIndex++;
					if (bayIndex != vessel.getDVesselDTO().getMaxBay()) {
						iNextHatch = vessel.getBay(bayIndex).getHatchIdx();
					} else break;
				}
				int iRightBayIndex2 = bayIndex - 1;
				
				// Bays in the hatch range are forbidden in full, and other bays in the hold range
				// lose only the tiers from getMaxHoldTier up. Only bays from fromBayIndex to
				// toBayIndex are visited.
				if (checkMode == SPACE_MODE) {
					for (int i = fromBayIndex; i <= toBayIndex; i++) {
						Bay bay = vessel.getBay(i);
						if (iLeftBayIndex2 <= i && i <= iRightBayIndex2) {
							int[] boundRow = { bay.getStartRow(), bay.getEndRow() };
							int[] boundTier = { bay.getStartTier(), bay.getEndTier() };
							markingProhibitedSlots(bay, boundRow, boundTier);
						} else if (iLeftBayIndex <= i && i <= iRightBayIndex) {
							int[] boundRow = { bay.getStartRow(), bay.getEndRow() };
							int[] boundTier = { bay.getMaxHoldTier(), bay.getEndTier() };
							markingProhibitedSlots(bay, boundRow, boundTier);
						}
					}
				} else {				
					int iBayIdx = vessel.getBay(cn.bay).getBayIdx();
					boolean irregular = false;
					// A container at or above the maximum deck tier index breaks the rule inside
					// the hold range, and one below it breaks the rule inside the hatch range.
					if (itier >= vessel.getDVesselDTO().getMaxDeckTier() && iLeftBayIndex <= iBayIdx && iBayIdx <= iRightBayIndex) {
						irregular = true;
					} else if (itier < vessel.getDVesselDTO().getMaxDeckTier() && iLeftBayIndex2 <= iBayIdx && iBayIdx <= iRightBayIndex2){
						irregular = true;
					}
					if (irregular) {
						String errorId = "stowage.warning.imdg.clear_living_quarter";
						Object[] args = {cn.imdg + "/" + unno};
						errorMessage = StowageMessages.getString(errorId, args);
						if (checkMode == CHANGE_MODE) return ERR_CLEAR_LIVING_QUARTERS;
						
						addErrorList(ERR_CLEAR_LIVING_QUARTERS, cn, errorMessage);
					}
				}
			}
			return ERR_NONE;
		}

		return ERR_NONE;
	}

	/**
	 * Reports an error when the UN number of the container is not found.
	 * @param cn
	 * @return ERR_INVALID_UNNO if unno is not found in change mode
	 */
	private static int checkInvalidUnno(VContainer cn) {
		String unno = cn.getUnno().trim();
		if ("".equals(unno)) return ERR_NONE;
		
		// Queries the IMDG set directly, because getImdgItemFromCache would build a class-only
		// item for an unknown UN number that has a class and so hide the error.
		ImdgItem imdgItem = isValidUNNo(unno, cn.getImdg());
		if (imdgItem == null) {
			String errorId = "stowage.warning.imdg.invalid_unno";
			Object[] args = { unno };
			errorMessage = StowageMessages.getString(errorId, args);
			if (checkMode == CHANGE_MODE) return ERR_INVALID_UNNO;
			addErrorList(ERR_INVALID_UNNO, cn, errorMessage);
		}
		return ERR_NONE;
	}

	/**
	 * Tags the first and last row at tiers from the start tier up to getMaxHoldTier - 1.
	 */
	private static void setProhibitionOutmostRows(Bay bay) {
		for (int t = bay.getStartTier(); t < bay.getMaxHoldTier(); t++) {
			Cell slot = bay.getSlot(bay.getStartRow(), t);
			addProhibitedSlot(slot);
			slot = bay.getSlot(bay.getEndRow(), t);
			addProhibitedSlot(slot);
		}
	}

	/**
	 * Tags each cell within the inclusive row and tier bounds whose cell-map entry is above 0. An
	 * empty tier range, such as start 0 and end -1, tags nothing.
	 */
	private static void markingProhibitedSlots(Bay bay, int[] boundRow, int[] boundTier) {
		for (int r = boundRow[0]; r <= boundRow[1]; r++) {
			for (int t = boundTier[0]; t <= boundTier[1]; t++) {
				if (bay.getCells()[r][t] > 0) {
					Cell cell = bay.getSlot(r, t);
					addProhibitedSlot(cell);
				}
			}
		}
	}

	/**
	 * Splits the UN number field on '+' and returns the highest reefer value among its goods,
	 * stopping at the first blank entry. Goods missing from the IMDG data end the method with 0,
	 * so no reefer zone is drawn.
	 */
	private static int needToSegWithRF(VContainer cn) {
		int returnValue = 0;
		boolean isOpenCntr;

		isOpenCntr = cn.cntr_type.matches(CntrProperty.CNTR_OPENTOP) || cn.cntr_type.matches(CntrProperty.CNTR_OPENSIDE); 
		String unnoStr = cn.unno;
		String[] unnos = unnoStr.split("[+]");
		for (int i = 0; i < unnos.length; i++) {
			String unno = unnos[i].trim();
			if (unno.length() == 0)	break;
			
			ImdgItem imdgItem = getImdgItemFromCache(unno, cn.getImdg());
			if (imdgItem == null) {
				return ERR_NONE;
			}
			
			int segValue = getSegValueWithRF(imdgItem, isOpenCntr);
			if (segValue == 2)
				return segValue;
			else if (segValue > returnValue)
				returnValue = segValue;
		}
		
		return returnValue;
	}
	
	/**
	 * just return the segregation Value for RF Table 
	 * @param imdgItem
	 * @param isOpenCntr
	 * @return
	 */
	public static int getSegValueWithRF(ImdgItem imdgItem, boolean isOpenCntr) {
		// Returns 1 when the class or either subsidiary risk starts with 1 or 7, or, for an open
		// container, equals 6.1 or 2.3; otherwise it returns 0. For example, class 6.1 gives 1 in
		// an open-top container and 0 in a closed one.
		int returnValue = 0;
		String dgClass = imdgItem.getClassNo();
		String subRisk1 = imdgItem.getSubRisk1();
		String subRisk2 = imdgItem.getSubRisk2();

		String cls = dgClass.substring(0, 1);
		if (cls.matches("1") || cls.matches("7")) {
			returnValue = 1;
		} else if (isOpenCntr && (dgClass.matches("6.1") || dgClass.matches("2.3"))) {
			returnValue = 1;
		}
				
		if (returnValue != 2 && subRisk1.length() > 0) {
			String sub1 = subRisk1.substring(0, 1);
			if (sub1.matches("1") || sub1.matches("7")) {
				returnValue = 1;
			} else if (isOpenCntr && (subRisk1.matches("6.1") || subRisk1.matches("2.3"))) {
				returnValue = 1;
			}
		}
		
		if (returnValue != 2 && subRisk2.length() > 0) {
			String sub2 = subRisk2.substring(0, 1);
			if (sub2.matches("1") || sub2.matches("7")) {
				returnValue = 1;
			} else if (isOpenCntr && (subRisk2.matches("6.1") || subRisk2.matches("2.3"))) {
				returnValue = 1;
			}
		}
		return returnValue;
	}

	/**
	 * Returns the strongest segregation value between imdgItem1 and the goods in the container,
	 * and keeps the goods that gave it in targetUnno.
	 * 
	 * @param imdgItem1
	 * @param cn
	 * @return
	 */
	public static int getStrongestSegValue(ImdgItem imdgItem1, VContainer cn) {
		
		String[] unnos = parseUnnoStr(cn);
		String[] imdgs = parseImdgStr(cn);
		
		int segValue = 0;
		int segValue2 = 0;
		for (int i = 0; i < unnos.length; i++) {
			String un = unnos[i];
			
			ImdgItem imdgItem2 = getImdgItemFromCache(un, imdgs[i]);
			if (imdgItem2 == null) {
				continue;
			}
			
			// Goods identical to imdgItem1 in UN number and class are skipped, so a container is
			// not segregated from its own goods.
			if (imdgItem1.getUnno().equals(imdgItem2.getUnno()) && imdgItem1.getClassNo().equals(imdgItem2.getClassNo())) {
				continue;
			} else {
				segValue2 = getStrongerSegValue(imdgItem1, imdgItem2);
				// Only a strictly higher value replaces the arguments, so the first partner goods
				// with the top value are the ones named. Slot 0 is left blank for segregateSpace
				// to fill with the target's goods.
				if (segValue < segValue2) {
					segValue = segValue2;
					targetUnno = new Object[] { "", (imdgItem2.getClassNo() + "/" + imdgItem2.getUnno()).trim() + "(" + cn.bay + cn.row + cn.tier + ")" };
				}
			}
		}
		return segValue;
	}
	
	/**
	 * SegregationWith, SegregationWithChemical, ChemicalWithSegregation 중 큰 결과를 반환한다.
	 * Group 결과가 가장 크면 segregation_group 을 설정한다.
	 *  
	 * @param imdgItem1
	 * @param imdgItem2
	 * @return
	 */
	private static int getStrongerSegValue(ImdgItem imdgItem1, ImdgItem imdgItem2) {

		// Takes the larger of the two table values, one in each direction, and then lets either
		// chemical group value replace it only when strictly larger. For example, table values 2
		// and 3 with a group value of 4 give 4 and set segregation_group.
		int returnValue = 0;
		int segValue1 = 0; 
		int segValue2 = 0; 
		
		// Reset on every call so the flag reflects only this pair.
		segregation_group = false;
		// table에 기반한 segregation
		if (SearchOption.exceptSubRisk) {
			// 서브위험성은 segregation table에서 제외
			segValue1 = imdgItem1.getSegregationExceptSubrisk(imdgItem2, true);
			segValue2 = imdgItem2.getSegregationExceptSubrisk(imdgItem1, false);
		} else {
			segValue1 = imdgItem1.getSegregationWith(imdgItem2);
			segValue2 = imdgItem2.getSegregationWith(imdgItem1);
		}
		if (segValue1 < segValue2) returnValue = segValue2;
		else returnValue = segValue1;
			
		// Group 에 기반한 segregation
		segValue1 = imdgItem1.getSegregationWithChemical(imdgItem2);
		if (segValue1 > returnValue) {
			returnValue = segValue1;
			segregation_group = true;
		}
		segValue2 = imdgItem1.getChemicalWithSegregation(imdgItem2);
		if (segValue2 > returnValue) {
			returnValue = segValue2;
			segregation_group = true;
		}
		
		return returnValue;
	}

	/**
	 * 적용할 segValue 에 대한 부분적인 제한 표 값을 제공한다. 
	 * cn1 : input cargo class
	 * cn2 : existing cargo class
	 *
	 * @param segValue
	 * @param cn1
	 * @param cn2
	 * @return
	 */
	public static SegSpaceItem getSpaceConstraints(int segValue, VContainer cn1, VContainer cn2) {
		SegSpaceDef.getInstance();
		SegSpace segSpace = SegSpaceDef.getSegSpace(segValue);
		SegSpaceItem segSpaceItem = null;

		if (segSpace != null) {
			// Normal, reefer, tank and ventilated containers count as closed. Closed against
			// closed uses closedVsClosed, open against open uses openVsOpen, and one of each uses
			// closedVsOpen, whichever side is open. A segregation value with no SegSpace gives
			// null.
			if (CntrProperty.CNTR_NORMAL.equals(cn1.getCntr_type()) 
					|| CntrProperty.CNTR_REEFER.equals(cn1.getCntr_type()) 
					|| CntrProperty.CNTR_TANK.equals(cn1.getCntr_type())
					|| CntrProperty.CNTR_VENTILAT.equals(cn1.getCntr_type())) {
				if (CntrProperty.CNTR_NORMAL.equals(cn2.getCntr_type()) 
						|| CntrProperty.CNTR_REEFER.equals(cn2.getCntr_type()) 
						|| CntrProperty.CNTR_TANK.equals(cn2.getCntr_type())
						|| CntrProperty.CNTR_VENTILAT.equals(cn2.getCntr_type())) {
					segSpaceItem = segSpace.closedVsClosed;
				} else {
					segSpaceItem = segSpace.closedVsOpen;
				}
				
			} else {	//input cargo가 open 일 때
				if (CntrProperty.CNTR_NORMAL.equals(cn2.getCntr_type()) 
						|| CntrProperty.CNTR_REEFER.equals(cn2.getCntr_type()) 
						|| CntrProperty.CNTR_TANK.equals(cn2.getCntr_type())
						|| CntrProperty.CNTR_VENTILAT.equals(cn2.getCntr_type())) {
					segSpaceItem = segSpace.closedVsOpen;
				} else {
					segSpaceItem = segSpace.openVsOpen;
				}
			}
		}
		
		return segSpaceItem;
	}
	
	/**
	 * Fore and Aft
	 *  
	 * 선수-선미 방향으로 기준 거리의 bay의 경계 Index를 확정한다.
	 *  1 : Next/Prev Bay, 
	 *  2 : Two Bays,
	 *  3 : Three Bays,
	 *  4, 5 : up to the (gap - 3)th hold change
	 *
	 * @param bay
	 * @param gap
	 * @return
	 */
	public static int[] getBoundOfBay(Bay bay, int gap) {
		Bay nextBay = bay;
		Bay prevBay = bay;
		int[] bounds = new int[2];
		
		// Gaps 1 to 3 step that many physical bays each way. Gaps 4 and 5 scan until gap - 3 bays
		// outside the origin's hold have been passed. Any other gap, 0 included, gives the bay
		// itself.
		switch (gap) {
		case 1 : 
		case 2 : 
		case 3 :
			for (int i = 1; i <= gap; i++) {
				nextBay = getPhysicalNextBay(nextBay);
				prevBay = getPhysicalPrevBay(prevBay);
			}
			// If the next bound lands on the start bay of a type "B" hatch, or the previous bound
			// on its end bay, the bound moves one index further out.
			if ("B".equals(nextBay.getHatchType()) && nextBay.getBayIdx() == nextBay.getStartBay())
				nextBay = vessel.getBay(nextBay.getBayIdx() + 1);
			if ("B".equals(prevBay.getHatchType()) && prevBay.getBayIdx() == prevBay.getEndBay())
				prevBay = vessel.getBay(prevBay.getBayIdx() - 1);
			break;
			
		case 4 :
		case 5 :
			
			int iCount = gap - 3;
			int bhCount = 0;
			int ibay = bay.getBayIdx();
			// Counts bays, not holds: each bay whose hold index differs from the origin's adds
			// one. With the origin in hold 3 and the following bays in hold 4, gap 4 stops at the
			// first hold 4 bay and gap 5 at the second. Reaching the end of the vessel stops at
			// its last bay.
			while (bhCount < iCount) {
				if (++ibay < vessel.getDVesselDTO().getMaxBay()) {
					nextBay = vessel.getBay(ibay);
					if (bay.getHoldIdx() != nextBay.getHoldIdx())
						bhCount++;
				} else {
					nextBay = vessel.getBay(vessel.getDVesselDTO().getMaxBay() - 1);
					bhCount = iCount;
				}
			}
			bhCount = 0;
			ibay = bay.getBayIdx();
			while (bhCount < iCount) {
				if (--ibay > -1) {
					prevBay = vessel.getBay(ibay);
					if (bay.getHoldIdx() != prevBay.getHoldIdx())
						bhCount++;
				} else {
					prevBay = vessel.getBay(0);
					bhCount = iCount;
				}
			}
			break;
		default :
			prevBay = bay;
			nextBay = bay;
			break;
		}
		bounds[0] = prevBay.getBayIdx();
		bounds[1] = nextBay.getBayIdx();
		return bounds;
	}
	
	/**
	 * Port and Starboard , Left and Right 
	 *  
	 * 좌현-우현 방향으로 기준 거리의 row의 경계 Index를 확정한다.
	 * @param bay
	 * @param row
	 * @param athwartships
	 * @return
	 */
	public static int[] getBoundOfRow(Bay bay, int row, int athwartships) {
		int startRow = -1;
		int endRow = -1;
		int[] bounds = new int[2];
		
		// The values -1, 4 and 5 cover the whole bay, and 0 to 3 extend that many rows on each
		// side; any other value gives only the row itself. For example, row 2 with 3 gives rows -1
		// to 5, clamped to 0 to 5. The upper clamp is the vessel's maximum row count, not the
		// bay's end row.
		switch (athwartships) {
		case -1 :
		case 4 :
		case 5 :
			startRow = bay.getStartRow();
			endRow = bay.getEndRow();
			break;
		case 0 :
		case 1 :
		case 2 :
		case 3 :
			startRow = row - athwartships;
			endRow = row + athwartships;
			break;
		default :
			startRow = row;
			endRow = row;
			break;
		}
		if (startRow < 0) 
			startRow = 0;
		if (endRow >= vessel.getDVesselDTO().getMaxRow())
			endRow = vessel.getDVesselDTO().getMaxRow() - 1;
		
		bounds[0] = startRow;
		bounds[1] = endRow;
		return bounds;
	}
	
	/**
	 * top and bottom
	 * 
	 * 상하 방향으로 기준 거리의 tier의 경계 Index를 확정한다.
	 * @param bay
	 * @param isOnDeck
	 * @param tier
	 * @param vertical
	 * @return
	 */
	public static int[] getBoundOfTier(Bay bay, boolean isOnDeck, int tier, int vertical) {
		int startTier = -1;
		int endTier = -1;
		int[] bounds = new int[2];
		
		// The values -1 and NOT_SAME_VERTICAL give the tiers on the partner's side of
		// getMaxHoldTier: start tier to getMaxHoldTier - 1 when on deck, otherwise getMaxHoldTier
		// to the end tier. ONE_ON_TOP and OPEN_ON_TOP leave both bounds at -1, which clamps to the
		// empty range 0 to -1, so no tier is marked. Other values give the partner's tier alone.
		switch (vertical) {
		case -1 :
		case SegSpaceDef.NOT_SAME_VERTICAL :
			if (isOnDeck) {
				startTier = bay.getStartTier();
				endTier = bay.getMaxHoldTier() - 1;
			} else {
				startTier = bay.getMaxHoldTier();
				endTier = bay.getEndTier();
			}
			break;
		case SegSpaceDef.ONE_ON_TOP :
		case SegSpaceDef.OPEN_ON_TOP :
			break;
		default :
			startTier = tier;
			endTier = tier;
			break;
		}
		if (startTier < 0) 
			startTier = 0;
		if (endTier >= vessel.getDVesselDTO().getMaxTier())
			endTier = vessel.getDVesselDTO().getMaxTier() - 1;
		
		bounds[0] = startTier;
		bounds[1] = endTier;
		return bounds;
	}

	/**
	 * A type "B" bay steps two indices, unless its cell size is 2 and it is the end bay of its
	 * hatch, in which case it steps one. Other bays step one, and the result is clamped to the
	 * last bay.
	 */
	private static Bay getPhysicalNextBay(Bay bay) {
		int nextIndex = 0;
		
		if (bay.getBayIdx() < vessel.getDVesselDTO().getMaxBay()) {
			if ("B".equals(bay.getHatchType())) {
				if (bay.getCellSize() == 2 ? bay.getBayIdx() == bay.getEndBay() : false) 
					nextIndex = bay.getBayIdx() + 1;
				else 
					nextIndex = bay.getBayIdx() + 2;
			} else
				nextIndex = bay.getBayIdx() + 1;
			
			if (nextIndex >= vessel.getDVesselDTO().getMaxBay())
				nextIndex = vessel.getDVesselDTO().getMaxBay() - 1;
		} else {
			nextIndex = vessel.getDVesselDTO().getMaxBay() - 1;
		}
		if (nextIndex >= vessel.getDVesselDTO().getMaxBay())
			nextIndex = vessel.getDVesselDTO().getMaxBay() - 1;
		return vessel.getBay(nextIndex);
	}

	/**
	 * The mirror of getPhysicalNextBay: a type "B" bay steps back one only when its cell size is 2
	 * and it is the start bay, otherwise two, and the result is clamped to bay 0.
	 */
	private static Bay getPhysicalPrevBay(Bay bay) {
		int previousIndex = 0;
		
		if (bay.getBayIdx() > -1) {
			if ("B".equals(bay.getHatchType())) {
				if (bay.getCellSize() == 2 ? bay.getBayIdx() == bay.getStartBay() : false) 
					previousIndex = bay.getBayIdx() - 1;
				else 
					previousIndex = bay.getBayIdx() - 2;
			} else
				previousIndex = bay.getBayIdx() - 1;
			
			if (previousIndex < 0)
				previousIndex = 0;
		} else
			previousIndex = 0;
		if (previousIndex < 0)
			previousIndex = 0;
		return vessel.getBay(previousIndex);
	}

	/**
	 * On-deck areas cover tiers up to getMaxHoldTier - 1 and under-deck areas cover getMaxHoldTier
	 * to the end tier; any other area covers the whole bay.
	 */
	private static void addProhibitedBay(Bay bay, String restrictArea) {
		int sTier = bay.getStartTier();
		int eTier = bay.getEndTier();
		if (restrictArea.matches(ImdgConst.AREA_ON_DECK)) {
			eTier = bay.getMaxHoldTier() - 1;
		} else if (restrictArea.matches(ImdgConst.AREA_UNDER_DECK)) {
			sTier = bay.getMaxHoldTier();
		}	
		for (int r = bay.getStartRow(); r <= bay.getEndRow(); r++) {
			for (int t = sTier; t <= eTier; t++) {
				if (bay.getCells()[r][t] > 0) {
					Cell slot = bay.getSlot(r, t);
					addProhibitedSlot(slot);
				}
			}
		}
	}

	/**
	 * Tags only a slot that can be planned or that holds a container with status STATUS_LI. An
	 * existing find item is kept, so a slot tagged by several checks ends up with a single
	 * FIND_TAG mark.
	 */
	private static void addProhibitedOasisSlot(StowSlot oSlot) {
		if (oSlot != null) {
			VContainer ocntr = oSlot.getContainer();
			if (oSlot.canPlan() || (ocntr != null ? ocntr.getStatus().equals(CntrProperty.STATUS_LI) : false)) {
				// the slot may be tagged
			} else {
				return;
			}
			
			if (oSlot.getFindItem() == null) {
				FindProperty findProperty = new FindProperty(FindProperty.FIND_TAG);
				oSlot.setFindItem(findProperty);
			} 
		}
	}

	/**
	 * A null cell is ignored, so callers can pass getSlot results for row and tier pairs that have
	 * no cell.
	 */
	private static void addProhibitedSlot(Cell slot) {
		if (slot != null) {
			StowSlot oSlot = StowDataManager.getInstance().getOslot(slot, stowSlotType);
			addProhibitedOasisSlot(oSlot);
		}
	}
	
	/**
	 * Appends to errorCntrList, so initializeData must have run first.
	 */
	private static void addErrorList(int errorType, VContainer cn, String description) {
		StowProblem problem = new StowProblem(errorType, description, cn);
		errorCntrList.add(problem);
	}
	
	/**
	 * Looks up by UN number, then by class id, and finally builds a class-only item. Items found
	 * in the IMDG set are cached under their UN number, except the isClass2 numbers, which are
	 * fetched on every call and given cls_id as their class. A class-only item has UNNO_NONE and
	 * its class's segregation table from ImdgContent, and it is cached under cls_id; an unknown UN
	 * number with class "3", for example, ends there.
	 */
	public static ImdgItem getImdgItemFromCache(String unno, String cls_id) {
		Object obj = imdgItemCache.get(unno);
		if (obj == null) {
			ImdgItem imdgItem = imdgSet.getImdgItem(unno, cls_id);
			if (imdgItem != null) {
				if (!isClass2(unno)) {
					imdgItemCache.put(unno, imdgItem);
				} else {
					if (!StringUtils.isEmpty(cls_id))
						imdgItem.setClassNo(cls_id);
				}
			}
			obj = imdgItem;
		} 
		
		// Only the class-only items built below are stored under a class id.
		if (obj == null) obj = imdgItemCache.get(cls_id);
		if (obj == null) {
			ImdgItem imdgItem = imdgSet.getImdgItem(unno, cls_id);
			if (imdgItem != null)
				if (!isClass2(unno))
					imdgItemCache.put(unno, imdgItem);
			
			// Reached after the UN number lookup has failed; the IMDG set is queried once more
			// before the class-only item is built.
			if (imdgItem == null && cls_id.length() > 0) {
				//get Class data		
				imdgItem = new ImdgItem();
				imdgItem.setClassNo(cls_id);
				imdgItem.setUnno(ImdgConst.UNNO_NONE);
				imdgItem.setSegregationTable(ImdgContent.getSegregationTable(cls_id));
				imdgItemCache.put(cls_id, imdgItem);
			}
			
			return imdgItem;
		} else {
			return (ImdgItem)obj;
		}
	}
	
	/**
	 * Exact string match against CLASS_2_UNNO, so padded numbers do not match.
	 */
	public static boolean isClass2(String unno) {
		for (int i = 0; i < CLASS_2_UNNO.length; i++) {
			if (CLASS_2_UNNO[i].equals(unno)) 
				return true;
		}
		
		return false;
	}

	private static void showErrorMessage() {
		showErrorMessage(errorMessage);
	}
	
	private static void showErrorMessage(String key) {
		StowageMessageHandler.handleMessage(StowageMessageHandler.MSG_WARNING, key);
	}
	

	/**
	 * Scans every defined cell of the bay in the current slot set. Dangerous means a non-empty UN
	 * number or class, and reefer means a cargo type starting with CNTR_REEFER.
	 */
	private static ArrayList getContainersByCargo(Bay bay, String cargo) {
		ArrayList cntrs = new ArrayList();
		for (int i = bay.getStartRow(); i <= bay.getEndRow(); i++) {
			for (int j = bay.getStartTier(); j <= bay.getEndTier(); j++) {
				if (bay.getCells()[i][j] > 0) {
					Cell slot = bay.getSlot(i, j);
					StowSlot oSlot = StowDataManager.getInstance().getOslot(slot, stowSlotType);

					VContainer cntr = oSlot.getContainer();
					
					if (cntr != null) {
						if (cargo.matches(CntrProperty.CARGO_DANGER)) {
							if (!StringUtils.isEmpty(cntr.unno) || !StringUtils.isEmpty(cntr.imdg))
								cntrs.add(cntr);
						} else if (cargo.matches(CntrProperty.CARGO_REEFER)) {
							if (cntr != null && !StringUtils.isEmpty(cntr.cargo_type) && cntr.cargo_type.startsWith(CntrProperty.CNTR_REEFER)) {
								cntrs.add(cntr);
							}
						}
					}
				}
			}
		}
		return cntrs;
	}


	
	/**
	 * Toggles the IMDG find marks on the plannable slots between fromBayIndex and toBayIndex.
	 * 
	 * Search : class, unno
	 * @param cn
	 */
	private static void toggleProhibitedSlots(VContainer cn) {
		// Within fromBayIndex to toBayIndex, visits each slot that can be planned or holds a
		// STATUS_LI container. A slot with a find item loses it, and one without gets a FIND_IMDG
		// mark carrying the goods' class, UN number and limited quantity option. On a plan with no
		// earlier find marks, the IMDG marks therefore end up on the slots the SPACE_MODE checks
		// left untagged.
		String unno = cn.unno.trim();
		// Needs a UN number or a class; with neither, nothing is toggled.
		if (unno.length() == 0 && cn.imdg.length() == 0) return;

		ImdgItem imdgItem = getImdgItemFromCache(unno, cn.getImdg());
		if (imdgItem == null) {
			return;
		}
		
		for (int b = fromBayIndex; b <= toBayIndex; b++) {
			Bay bay = vessel.getBay(b);
			boolean findBay = false;
			for (int r = bay.getStartRow(); r <= bay.getEndRow(); r++) {
				for (int t = bay.getStartTier(); t <= bay.getEndTier(); t++) {
					if (bay.getCells()[r][t] > 0) {
						Cell slot = bay.getSlot(r, t);
						if (slot != null) {
							StowSlot oSlot = StowDataManager.getInstance().getOslot(slot, stowSlotType);
							if (oSlot != null) {
								VContainer ocntr = oSlot.getContainer();
								if (oSlot.canPlan() || (ocntr != null ? ocntr.getStatus().equals(CntrProperty.STATUS_LI) : false)) {
									// the slot may be marked
								} else {
									System.out.println();
									continue;
								}
								if (oSlot.getFindItem() != null) {
									oSlot.setFindItem(null);
								} else {
									FindProperty find = new FindProperty(FindProperty.FIND_IMDG);
									find.setImdg(imdgItem.getClassNo());
									find.setUnno(imdgItem.getUnno());
									find.setLimitqty(SearchOption.limitedQty);
									oSlot.occureFindEvent(find);
									// The bay's find event is raised once per bay, on its first
									// newly marked slot.
									if (!findBay) {
										StowBay obay = StowDataManager.getInstance().getObay(bay.getBayIdx());
										obay.occureFindEvent(true, FindProperty.FIND_IMDG);
										findBay = true;
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	public static int getStowSlotType() {
		return stowSlotType;
	}

	/**
	 * Must be set before a run, because initializeData, every slot lookup and the class 1 test
	 * read it.
	 */
	public static void setStowSlotType(int stowSlotType) {
		IMDGSegregator.stowSlotType = stowSlotType;
	}
}

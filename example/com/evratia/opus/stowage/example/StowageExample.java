/*
 * Builds a six-bay vessel in memory, stows seven containers in its slots and runs the plug-in's
 * checks on that plan one step after another, printing what each returns. The first step only
 * shows that the jar named by the first argument installs and starts in an OSGi framework, which
 * is stopped again before the plan is built. The vessel, ports, operator and slots sit in the
 * StowDataManager singleton, and both place() and the slot lookups of step 4 go through it. The
 * space search of step 4 leaves its marks in those slots, so they are read back from the manager
 * after the run, and the list of stowed containers is reused for the weights of step 5.
 */
package com.evratia.opus.stowage.example;

import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.stability.Hydrostatic;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.stowage.common.SearchOption;
import com.evratia.opus.stowage.common.StowDataManager;
import com.evratia.opus.stowage.imdg.IMDGSegregator;
import com.evratia.opus.stowage.imdg.model.FindProperty;
import com.evratia.opus.stowage.imdg.model.StowProblem;
import com.evratia.opus.stowage.model.LoadingCondition;
import com.evratia.opus.stowage.model.StowSlot;
import com.evratia.opus.stowage.tool.SztpConverter;
import com.evratia.server.plan.domain.VContainer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;
import java.util.ServiceLoader;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.osgi.framework.Bundle;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * Example: does the part of the planning application that hosts the plug-in (not in this
 * repository), step by step, and prints what each step returns. Its argument is the built jar.
 */
public class StowageExample {

	private static final String[] ROWS = { "00", "01", "02", "03" };
	/**
	 * Only the length, four, is used: step 5 turns tier index t into a height of 2.6 * (4 - t) m,
	 * so index 0 lies at 10.4 m and index 3 at 2.6 m.
	 */
	private static final String[] TIERS = { "84", "82", "04", "02" };

	/**
	 * args[0] must be the path of the jar; with no argument the install line throws
	 * ArrayIndexOutOfBoundsException before any plan is built.
	 */
	public static void main(String[] args) throws Exception {
		// 1. the OSGi framework loads the bundle
		Framework framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(Map.of(
				Constants.FRAMEWORK_STORAGE, Files.createTempDirectory("osgi").toString(),
				Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT));
		// The framework has to be started before its bundle context can install anything.
		framework.start();
		Bundle bundle = framework.getBundleContext().installBundle(new File(args[0]).toURI().toString());
		bundle.start();
		// Any state other than ACTIVE is printed as its numeric OSGi constant.
		System.out.println("Bundle " + bundle.getSymbolicName() + " state: " + (bundle.getState() == Bundle.ACTIVE ? "ACTIVE" : bundle.getState()));
		bundle.stop();
		framework.stop();
		// stop() returns before the framework has shut down; this waits up to ten seconds for it.
		framework.waitForStop(10000);

		// 2. a vessel of six 20-foot bays: holds 01 | 03 05 | 07 09 11, the bridge over bay 07
		Vessel vessel = new Vessel(4, 2, 2, 2);
		String[][] bays = { { "01", "0", "0" }, { "03", "1", "1" }, { "05", "1", "1" }, { "07", "2", "2" }, { "09", "2", "3" }, { "11", "2", "3" } };
		// Each row gives addBay its label, the two parsed integers and a fixed 2; a field that is
		// not a decimal integer ends the example with NumberFormatException.
		for (String[] bay : bays) vessel.addBay(bay[0], Integer.parseInt(bay[1]), Integer.parseInt(bay[2]), 2);
		// place() fetches the same singleton again, so every container lands in this vessel's
		// slots.
		StowDataManager manager = StowDataManager.getInstance();
		manager.setMyVessel(vessel);
		manager.setPol("KRPUS");
		manager.setPod("NLRTM");
		manager.setOperator("EVR");
		// Collects the placed containers for the weight loop of step 5.
		ArrayList containers = new ArrayList();
		// After the vessel come the bay, row and tier labels, the UN number, the class and the
		// cargo type.
		containers.add(place(vessel, "03", "00", "82", "1203", "3", "DG"));
		containers.add(place(vessel, "03", "01", "82", "1942", "5.1", "DG"));
		containers.add(place(vessel, "05", "00", "84", "3077", "9", "DG"));
		containers.add(place(vessel, "05", "02", "04", "1830", "8", "DG"));
		containers.add(place(vessel, "11", "01", "02", "1090", "3", "DG"));
		containers.add(place(vessel, "01", "02", "82", "2915", "7", "DG"));
		// The reefer has no UN number or class; place() gives it container type R.
		containers.add(place(vessel, "01", "01", "82", "", "", "RF"));

		// 3. the dangerous goods checks of the plan
		IMDGSegregator segregator = IMDGSegregator.getInstance();
		segregator.setCheckMode(IMDGSegregator.DIAGNOSE_MODE);
		segregator.run(new NullProgressMonitor());
		// errorCntrList is read through the class, not the instance, and each entry is cast to
		// StowProblem.
		System.out.println("Problems of the plan: " + IMDGSegregator.errorCntrList.size());
		for (Object item : IMDGSegregator.errorCntrList) {
			StowProblem problem = (StowProblem) item;
			System.out.println("  " + problem.getErrorType() + " " + problem.getDescription());
		}

		// 4. where may UN 1942 go?
		segregator.setCheckMode(IMDGSegregator.SPACE_MODE);
		// The bay range runs from index 0 to the last index, which is 0 to 5 for these six bays.
		segregator.setTargetDG("1942", 0, vessel.getDVesselDTO().getMaxBay() - 1, false);
		segregator.run();
		System.out.println("Slots found for UN 1942:");
		// Counts, per bay, the slots that the space run left with a find item in FIND_IMDG mode; a
		// slot with no find item was not marked.
		for (int b = 0; b < vessel.getDVesselDTO().getMaxBay(); b++) {
			Bay bay = vessel.getBay(b);
			int found = 0;
			// Row and tier bounds are inclusive and come from the bay itself.
			for (int r = bay.getStartRow(); r <= bay.getEndRow(); r++) {
				for (int t = bay.getStartTier(); t <= bay.getEndTier(); t++) {
					FindProperty find = manager.getOslot(bay.getSlot(r, t), SearchOption.SEARCH_CNTR).getFindItem();
					if (find != null && find.getFind_mode() == FindProperty.FIND_IMDG) found++;
				}
			}
			System.out.println("  bay " + bay.getBayLabel() + ": " + found);
		}

		// 5. stability: 20 t a container, 6 m a bay from the aft perpendicular, 2.6 m a tier, 2.5 m a row
		LoadingCondition condition = new LoadingCondition(120);
		ArrayList hydros = new ArrayList();
		// Arguments follow the order of hydrostatic(): displacement, draft, mtc, lcb, lcf and kmt.
		hydros.add(hydrostatic(3000, 4.0f, 40, 61, 60, 9.5f));
		hydros.add(hydrostatic(5000, 6.0f, 50, 60, 59, 8.5f));
		condition.setHydroList(hydros);
		condition.inputWeight(3500, 60, 4, 0, 0, 1.0f);
		for (Object item : containers) {
			VContainer cn = (VContainer) item;
			Bay bay = vessel.getBay(cn.bay);
			// The tier index is looked up first because getRowIdx takes it, as in place().
			int tier = bay.getTierIdx(cn.tier);
			// With 6 m a bay, 2.6 m a tier and 2.5 m a row, a container at bay index 1, tier index
			// 1 and row index 0 goes in as 20 t at 12 m, 7.8 m and -3.75 m; row indices 0 to 3
			// fall at -3.75, -1.25, 1.25 and 3.75 m, evenly about zero.
			condition.inputWeight(20, 6 * (bay.getBayIdx() + 1), 2.6f * (TIERS.length - tier), 2.5f * (bay.getRowIdx(cn.row, tier) - 1.5f));
		}
		System.out.printf("Displacement %.1f t, GM %.3f m, trim %.3f m, draft aft %.3f m, fore %.3f m, heel %.3f deg%n",
				condition.getDisplacement(), condition.getGm(), condition.getTrim(), condition.getDraftAp(), condition.getDraftFp(), condition.getHeeling());

		// 6. size-type codes
		System.out.println("Size-types: 40' high reefer " + SztpConverter.convertSztpIso("4", "H", "R")
				+ ", ISO-2 2210 is " + SztpConverter.iso6Conversion(null, null, "2210")
				+ ", 45R1 is ISO-2 " + SztpConverter.iso2Conversion("45R1")
				+ ", 22U6 is type " + SztpConverter.getCntrType("22U6"));
	}

	/**
	 * Gives the container the same ports and operator that step 2 set on the manager, records its
	 * labels and stores it in the slot those labels name; the tier label is resolved first because
	 * the row index depends on it.
	 */
	private static VContainer place(Vessel vessel, String bayLabel, String row, String tier, String unno, String imdg, String cargoType) {
		VContainer cn = new VContainer();
		cn.unno = unno;
		cn.imdg = imdg;
		cn.cargo_type = cargoType;
		cn.cntr_type = "RF".equals(cargoType) ? "R" : "N";
		cn.pol = "KRPUS";
		cn.pod = "NLRTM";
		cn.operator = "EVR";
		cn.bay = bayLabel;
		cn.row = row;
		cn.tier = tier;
		Bay bay = vessel.getBay(bayLabel);
		int tierIdx = bay.getTierIdx(tier);
		// This is the SEARCH_CNTR table; IMDGSegregatorTest shows a second table that the
		// segregator reads only after setStowSlotType(SearchOption.SEARCH_IMDG).
		StowSlot slot = StowDataManager.getInstance().getOslot(bay.getSlot(bay.getRowIdx(row, tierIdx), tierIdx), SearchOption.SEARCH_CNTR);
		slot.setContainer(cn);
		return cn;
	}

	private static Hydrostatic hydrostatic(float displacement, float draft, float mtc, float lcb, float lcf, float kmt) {
		Hydrostatic hydro = new Hydrostatic();
		hydro.setDisplacement(displacement);
		hydro.setDraft(draft);
		hydro.setMtc(mtc);
		hydro.setLcb(lcb);
		hydro.setLcf(lcf);
		hydro.setKmt(kmt);
		return hydro;
	}
}

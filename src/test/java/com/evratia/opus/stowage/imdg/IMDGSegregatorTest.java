/*
 * Drives the IMDGSegregator singleton in its three check modes on a vessel rebuilt by
 * TestPlan.build before each test, with containers stowed through TestPlan.place. DIAGNOSE runs go
 * through diagnose(), which turns the static errorCntrList into "code:unno" strings in list order.
 * In CHANGE runs, dialogs are answered and recorded by a DialogAnswerer that is created before the
 * run starts. SPACE runs are read back with marked(), which gathers the labels of slots whose find
 * item has a given mode. Results sit in static fields and in the slots, so each assertion reads
 * them right after the run it concerns.
 */
package com.evratia.opus.stowage.imdg;

import static com.evratia.opus.stowage.imdg.TestPlan.place;
import static com.evratia.opus.stowage.imdg.TestPlan.slot;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.imdg.ImdgRestrict;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.stowage.DialogAnswerer;
import com.evratia.opus.stowage.common.SearchOption;
import com.evratia.opus.stowage.common.StowDataManager;
import com.evratia.opus.stowage.imdg.model.FindProperty;
import com.evratia.opus.stowage.imdg.model.ImdgItem;
import com.evratia.opus.stowage.imdg.model.StowProblem;
import com.evratia.opus.stowage.model.StowSlot;
import com.evratia.server.cbf.domain.Cbf;
import com.evratia.server.imdg.domain.ImdgCompany;
import com.evratia.server.plan.domain.VContainer;

/**
 * IMDGSegregator on the small vessel of TestPlan with the shipped database. Dialogs of
 * CHANGE_MODE are real ones (Xvfb), answered by DialogAnswerer.
 */
class IMDGSegregatorTest {

	/**
	 * Within a test, a run reuses whatever mode, target and flags were set on this instance before
	 * it.
	 */
	private final IMDGSegregator segregator = IMDGSegregator.getInstance();
	private Vessel vessel;

	@BeforeEach
	void setUp() {
		// Tests that need another plan part way through assign a new build to this field, and
		// marked() reads it.
		vessel = TestPlan.build();
	}

	/** the problems of a DIAGNOSE run, as "code:unno" */
	private List<String> diagnose() {
		segregator.setCheckMode(IMDGSegregator.DIAGNOSE_MODE);
		try {
			// A null monitor is accepted; the checked exception of run is wrapped so that callers
			// need not declare it.
			segregator.run(null);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		List<String> found = new ArrayList<String>();
		for (Object problem : IMDGSegregator.errorCntrList) {
			found.add(((StowProblem) problem).getErrorType() + ":" + ((StowProblem) problem).getContainer().unno);
		}
		return found;
	}

	private static String code(int errorType, String unno) {
		return errorType + ":" + unno;
	}

	@Test
	void diagnoseModeListsEveryViolationOfThePlan() throws Exception {
		VContainer gasoline = place("03", "00", "82", "1203", "3");
		VContainer nitrate = place("03", "01", "82", "1942", "5.1");
		VContainer pollutant = place("11", "03", "82", "3077", "9");
		place("11", "01", "02", "1090", "3");
		place("05", "02", "04", "", "");
		// A one-element array lets the anonymous monitor add to a local.
		int[] worked = new int[1];
		segregator.setCheckMode(IMDGSegregator.DIAGNOSE_MODE);
		segregator.run(new NullProgressMonitor() {
			public void worked(int work) {
				worked[0] += work;
			}
		});

		// The run reports four units of work to the monitor in total.
		assertEquals(4, worked[0]);
		List<StowProblem> problems = IMDGSegregator.errorCntrList;
		// 1203 and 1942 stand side by side on deck in bay 03, so each gets a segregation problem
		// naming the other's slot, and 3077 on deck in row 03 gets the pollutant problem; 1090 in
		// the hold and the empty container add none.
		assertEquals(3, problems.size());
		assertEquals(IMDGSegregator.ERR_SEGREGATION_TABLE, problems.get(0).getErrorType());
		assertEquals(gasoline, problems.get(0).getContainer());
		assertEquals("3/1203 is not segregated from 5.1/1942(030182) as the IMDG Code requires.", problems.get(0).getDescription());
		assertEquals(nitrate, problems.get(1).getContainer());
		assertEquals("5.1/1942 is not segregated from 3/1203(030082) as the IMDG Code requires.", problems.get(1).getDescription());
		assertEquals(IMDGSegregator.ERR_MARINE_POLLUTANT, problems.get(2).getErrorType());
		assertEquals(pollutant, problems.get(2).getContainer());

		NullProgressMonitor cancelled = new NullProgressMonitor();
		cancelled.setCanceled(true);
		// A monitor that is already cancelled makes run throw InterruptedException.
		assertThrows(InterruptedException.class, () -> segregator.run(cancelled));
	}

	@Test
	void changeModeStopsAtTheFirstViolationAndShowsIt() throws Exception {
		place("03", "00", "82", "1203", "3");
		VContainer nitrate = place("03", "01", "82", "1942", "5.1");
		segregator.setCheckMode(IMDGSegregator.CHANGE_MODE);
		segregator.setTargetDG(nitrate);
		DialogAnswerer answerer = new DialogAnswerer("OK");
		// In CHANGE_MODE the run stops at the first violation and shows it in one OK dialog; the
		// message goes to errorMessage, and errorCntrList stays empty.
		segregator.run(new NullProgressMonitor());

		assertEquals(1, answerer.stop());
		assertEquals("5.1/1942 is not segregated from 3/1203(030082) as the IMDG Code requires.", IMDGSegregator.errorMessage);
		assertEquals(List.of(IMDGSegregator.errorMessage), answerer.texts);
		assertTrue(IMDGSegregator.errorCntrList.isEmpty());
	}

	@Test
	void changeModeAsksOnAPolicyAndGoesOnWhenTheAnswerIsYes() throws Exception {
		// An operator policy on class 9 makes 3077 prohibited for TestPlan.OPERATOR.
		StowDataManager.getInstance().getCompanyPolicy().add(new ImdgCompany("C1", TestPlan.OPERATOR, "9", "", ""));
		VContainer pollutant = place("11", "03", "82", "3077", "9");
		segregator.setCheckMode(IMDGSegregator.CHANGE_MODE);
		segregator.setTargetDG(pollutant);

		// Yes to the policy question lets the run go on to the pollutant check, whose message
		// comes in a second dialog answered with OK.
		DialogAnswerer answerer = new DialogAnswerer("Yes", "OK");
		segregator.run(new NullProgressMonitor());
		assertEquals(2, answerer.stop());
		assertEquals("Error", answerer.titles.get(0));
		assertTrue(answerer.texts.get(0).startsWith("9/3077(III) is prohibited by the policy of operator EVR."));
		assertEquals("Marine pollutant 9/3077 must not be stowed in the outermost rows on deck.", answerer.texts.get(1));

		answerer = new DialogAnswerer("No");
		// No ends the run after the first dialog and leaves the policy message in errorMessage.
		segregator.run(new NullProgressMonitor());
		assertEquals(1, answerer.stop());
		assertTrue(IMDGSegregator.errorMessage.startsWith("9/3077(III) is prohibited"));
	}

	@Test
	void changeModeAsksOnRadiantHeat() throws Exception {
		VContainer peroxide = place("01", "01", "82", "3101", "5.2");
		segregator.setCheckMode(IMDGSegregator.CHANGE_MODE);
		segregator.setTargetDG(peroxide);
		DialogAnswerer answerer = new DialogAnswerer("Yes");
		// Yes accepts the radiant heat warning and leaves errorMessage empty; No, below, keeps the
		// message and shows it again in an OK dialog.
		segregator.run(new NullProgressMonitor());
		assertEquals(1, answerer.stop());
		assertEquals("5.2/3101 must be shaded from radiant heat.", answerer.texts.get(0));
		assertEquals("", IMDGSegregator.errorMessage);

		answerer = new DialogAnswerer("No", "OK");
		segregator.run(new NullProgressMonitor());
		assertEquals(2, answerer.stop());
		assertEquals("5.2/3101 must be shaded from radiant heat.", IMDGSegregator.errorMessage);
		assertEquals(IMDGSegregator.errorMessage, answerer.texts.get(1));
	}

	@Test
	void spaceModeMarksTheSlotsFreeOfEveryRule() {
		place("03", "01", "82", "1203", "3");
		segregator.setCheckMode(IMDGSegregator.SPACE_MODE);
		// Bay indices 0 to 4 cover bays 01 to 09, so bay 11 is neither searched nor expected.
		segregator.setTargetDG("1942", 0, 4, false);
		segregator.run();

		// 1942 must be "separated from" 1203: one bay fore and aft and one row athwart on deck
		Set<String> expected = new HashSet<String>();
		for (String bay : new String[] { "01", "03", "05", "07", "09" }) {
			for (String row : new String[] { "00", "01", "02", "03" }) {
				for (String tier : new String[] { "84", "82", "04", "02" }) {
					// 1203 sits at 03 01 82, so the near slots are one bay and one row around it
					// on deck: bays 01 to 05, rows 00 to 02, tiers 84 and 82, 18 slots. Row 03 is
					// two rows off and stays free, which leaves 62 of the 80 searched slots
					// expected. Matching by contains works because every label here is a whole
					// pair.
					boolean near = "010305".contains(bay) && !"03".equals(row) && tier.startsWith("8");
					if (!near) expected.add(bay + row + tier);
				}
			}
		}
		assertEquals(expected, marked(FindProperty.FIND_IMDG));
		// The occupied slot itself gets no find item.
		assertNull(slot("03", "01", "82").getFindItem());
		FindProperty find = slot("09", "03", "02").getFindItem();
		// A marked slot's find item carries the target's class and UN number.
		assertEquals("5.1", find.getImdg());
		assertEquals("1942", find.getUnno());
	}

	@Test
	void spaceModeAppliesTheStowageRulesOfTheGoods() {
		segregator.setCheckMode(IMDGSegregator.SPACE_MODE);
		// marine pollutant: not the outermost rows on deck
		segregator.setTargetDG("9", "3077", 0, 5, false);
		segregator.run();
		// The 96 slots lose two rows in both deck tiers of each of six bays, 96 - 24 = 72; row 03
		// on deck is one of the excluded ones.
		assertEquals(96 - 6 * 2 * 2, marked(FindProperty.FIND_IMDG).size());
		assertNull(slot("05", "03", "84").getFindItem());

		// stowage category D, clear of living quarters (2.3 with sub-risk 8): on deck, forward of
		// the bridge's hatches
		vessel = TestPlan.build();
		// The mode is still SPACE_MODE from above.
		segregator.setTargetDG("1005", 0, 5, false);
		segregator.run();
		Set<String> expected = new HashSet<String>();
		// Only bays 01 to 05 and only the deck tiers 84 and 82 qualify: 3 × 4 × 2 = 24 slots.
		for (String bay : new String[] { "01", "03", "05" }) {
			for (String row : new String[] { "00", "01", "02", "03" }) {
				for (String tier : new String[] { "84", "82" }) {
					expected.add(bay + row + tier);
				}
			}
		}
		assertEquals(expected, marked(FindProperty.FIND_IMDG));
	}

	@Test
	void spaceModeTakesTheBookedContainerTypeAndOperator() throws Exception {
		place("03", "00", "04", "1203", "3");
		segregator.setCheckMode(IMDGSegregator.SPACE_MODE);
		// an open-top container keeps two rows from 1203 under deck, a closed one one row
		segregator.setTargetDG("1942", 0, 5, false);
		segregator.run(null);
		// 95 is the 96 slots less the one holding 1203; 11 more stay unmarked, among them 05 02
		// 02, which is in the hold of the next bay and two rows from 1203's row 00.
		assertEquals(95 - 11, marked(FindProperty.FIND_IMDG).size());
		assertNull(slot("05", "02", "02").getFindItem());

		vessel = TestPlan.build();
		place("03", "00", "04", "1203", "3");
		// The booking carries operator OTH and type N; with it only 7 slots stay unmarked, and 05
		// 02 02 is marked.
		segregator.setTargetDG("1942", new Cbf(TestPlan.POD, "OTH", "N"), 0, 5, false);
		segregator.run(null);
		assertEquals(95 - 7, marked(FindProperty.FIND_IMDG).size());
		assertEquals(FindProperty.FIND_IMDG, slot("05", "02", "02").getFindItem().getFind_mode());

		// the booking's operator forbids 5.1: every slot once the planner says no
		vessel = TestPlan.build();
		// The run reuses the target with the OTH booking set above, so this OTH policy on 51
		// applies; answering No leaves no slot marked.
		StowDataManager.getInstance().getCompanyPolicy().add(new ImdgCompany("C1", "OTH", "51", "", ""));
		DialogAnswerer answerer = new DialogAnswerer("No");
		segregator.run(null);
		assertEquals(1, answerer.stop());
		assertEquals(List.of(), new ArrayList<String>(marked(FindProperty.FIND_IMDG)));
	}

	@Test
	void secondSlotTableIsReadForImdgSearches() {
		Bay bay = vessel.getBay("03");
		VContainer gasoline = new VContainer();
		gasoline.unno = "1203";
		gasoline.bay = "03";
		gasoline.row = "00";
		gasoline.tier = "84";
		// Both containers go only into the second slot table, at row indices 0 and 1 of tier index
		// 0, matching their labels.
		StowDataManager.getInstance().getOslot2(bay.getSlot(0, 0)).setContainer(gasoline);
		VContainer nitrate = new VContainer();
		nitrate.unno = "1942";
		nitrate.bay = "03";
		nitrate.row = "01";
		nitrate.tier = "84";
		StowDataManager.getInstance().getOslot2(bay.getSlot(1, 0)).setContainer(nitrate);

		// The default slot type reads the other table, so nothing is found; setStowSlotType is
		// static and switches the table for later runs.
		assertEquals(List.of(), diagnose());
		IMDGSegregator.setStowSlotType(SearchOption.SEARCH_IMDG);
		assertEquals(List.of(code(4, "1203"), code(4, "1942")), diagnose());
	}

	@Test
	void segregationDistance() {
		// 1203 (3) and 1942 (5.1) must be "separated from": one bay and one row apart, deck and
		// hold apart
		place("03", "00", "82", "1203", "3");
		place("03", "02", "82", "1942", "5.1");
		place("07", "02", "84", "1090", "3");
		place("03", "01", "04", "1942", "5.1");
		place("09", "00", "02", "1203", "3");
		// Nothing is reported yet: 1942 on deck is two rows from 1203, 1090 is two bays away, the
		// two hold containers are three bays apart, and deck and hold count as apart.
		assertEquals(List.of(), diagnose());

		// the next bay on deck, also beyond the hold
		place("05", "01", "84", "1942", "5.1");
		// 1942 placed on deck in bay 05 is one bay from both 1203 in bay 03 and 1090 in bay 07, so
		// all three are reported.
		assertEquals(List.of(code(4, "1203"), code(4, "1942"), code(4, "1090")), diagnose());

		// goods known by their class alone
		vessel = TestPlan.build();
		place("03", "00", "82", "", "3");
		place("03", "01", "82", "1942", "5.1");
		// An empty UN number still segregates by class and appears as an empty code suffix and as
		// "3/" in the message.
		assertEquals(List.of(code(4, ""), code(4, "1942")), diagnose());
		assertEquals("3/ is not segregated from 5.1/1942(030182) as the IMDG Code requires.",
				((StowProblem) IMDGSegregator.errorCntrList.get(0)).getDescription());
	}

	@Test
	void segregationGroupsAndSubRisks() {
		place("05", "00", "84", "1830", "8");
		place("05", "01", "84", "1823", "8");
		place("05", "03", "84", "1090", "3");
		// Two class 8 goods side by side in rows 00 and 01 break their segregation group, code 10;
		// 1090, two rows off in row 03, is not reported.
		assertEquals(List.of(code(10, "1830"), code(10, "1823")), diagnose());
		assertEquals("8/1830 is not segregated from 8/1823(050184) as its segregation group requires.",
				((StowProblem) IMDGSegregator.errorCntrList.get(0)).getDescription());

		// 1942 (5.1) and 1017 (2.3) need segregation only through the sub-risk 8 of 1017
		vessel = TestPlan.build();
		place("05", "01", "82", "1942", "5.1");
		place("05", "02", "82", "1017", "2.3");
		assertEquals(List.of(code(4, "1942"), code(4, "1017")), diagnose());
		// With the static flag set to except sub-risks, the pair no longer needs segregation.
		SearchOption.exceptSubRisk = true;
		assertEquals(List.of(), diagnose());
	}

	@Test
	void coLoadedGoods() {
		VContainer mixed = place("03", "01", "04", "1203", "3");
		// co_loaded holds six-character records of class and UN number; this one is 5.1/1942,
		// reported as sharing a container with 1203.
		mixed.co_loaded = "511942";
		List<String> found = diagnose();
		assertEquals(List.of(code(IMDGSegregator.ERR_SEGREGATION_COLOADED, "1203")), found);
		assertEquals("3/1203 cannot be loaded in the same container as 5.1/1942(030104).",
				((StowProblem) IMDGSegregator.errorCntrList.get(0)).getDescription());

		// a record without a UN number is passed over
		mixed.co_loaded = "3     511942";
		assertEquals(found, diagnose());

		// Class 3 with 1090 raises no segregation problem with 1203 in the same container.
		mixed.co_loaded = "3 1090";
		assertEquals(List.of(), diagnose());
		// a "Y" in imdg3 skips the record
		mixed.co_loaded = "511942";
		// A Y in imdg3 skips the record even with 1942 back.
		mixed.imdg3 = "Y";
		assertEquals(List.of(), diagnose());

		// a space search measures each goods entry of the target from the checked container:
		// one bay and one row around 1942 on deck
		vessel = TestPlan.build();
		place("05", "01", "82", "1942", "5.1");
		VContainer target = new VContainer();
		target.unno = "1090";
		target.imdg = "3";
		target.co_loaded = "3 1203";
		target.cntr_type = "N";
		segregator.setCheckMode(IMDGSegregator.SPACE_MODE);
		segregator.setTargetDG("1090", 0, 5, false);
		// The container overload adds the co-loaded 1203 to the 1090 target set just above.
		segregator.setTargetDG(target);
		segregator.run();
		// Of the 95 free slots, 17 around 1942 at 05 01 82 stay unmarked; 09 01 82, two bays away,
		// is marked.
		assertEquals(95 - 17, marked(FindProperty.FIND_IMDG).size());
		assertEquals(FindProperty.FIND_IMDG, slot("09", "01", "82").getFindItem().getFind_mode());

		// goods of unknown UN number in a container do not hide the others
		vessel = TestPlan.build();
		place("03", "00", "82", "1203", "3");
		place("03", "01", "82", "9999", "").co_loaded = "511942";
		// The unknown 9999 is reported as code 13, and its co-loaded 1942 still makes both it and
		// 1203 in the next row segregation problems.
		assertEquals(List.of(code(4, "1203"), code(4, "9999"), code(13, "9999")), diagnose());
	}

	@Test
	void reefers() {
		place("01", "00", "82", "", "").cargo_type = "RF";
		place("01", "01", "82", "2915", "7");
		place("01", "00", "04", "1203", "3");
		// Only 2915, in the next row on deck, is reported; 1203 lies in the hold below the
		// reefer's row.
		assertEquals(List.of(code(IMDGSegregator.ERR_SEGREGATION_REEFER, "2915")), diagnose());
		// errorMessage carries the text of the reported problem.
		assertEquals("The dangerous goods must be segregated from a reefer container.", IMDGSegregator.errorMessage);
	}

	@Test
	void marinePollutantAndStowageCategory() {
		place("05", "00", "84", "3077", "9");
		place("05", "02", "84", "3077", "9");
		place("09", "03", "02", "3077", "9");
		place("07", "02", "84", "1830", "8");
		place("07", "02", "04", "1830", "8");
		// 3077 in row 00 on deck is reported, while the one in row 02 and the one in row 03 of the
		// hold are not; only one of the two 1830 gets code 7.
		assertEquals(List.of(code(6, "3077"), code(7, "1830")), diagnose());
		// A false first flag removes the pollutant finding and keeps the code 7 one; the setting
		// stays on the singleton.
		IMDGSegregator.getInstance().setCheckRules(false, true);
		assertEquals(List.of(code(7, "1830")), diagnose());
	}

	@Test
	void radiantHeat() {
		place("01", "01", "82", "3101", "5.2");
		// Standing alone on deck, 3101 is reported for radiant heat.
		assertEquals(List.of(code(8, "3101")), diagnose());

		place("01", "00", "82", "", "");
		place("01", "02", "82", "", "");
		place("01", "01", "84", "", "");
		// Containers on both sides and above clear the finding.
		assertEquals(List.of(), diagnose());
		IMDGSegregator.getInstance().setCheckRadientHeat(true);
		slot("01", "01", "84").setContainer(null);
		// With setCheckRadientHeat(true) no finding comes back, even once the container above is
		// removed.
		assertEquals(List.of(), diagnose());

		// a 40-foot cell in the last bay, its neighbour taken by a container of the bay before
		vessel = TestPlan.build();
		place("11", "01", "82", "3101", "5.2");
		// The cell of 3101 gets size 4, its neighbour 11 00 82 is marked occupied, and a container
		// stands in 09 00 82; 3101 is still reported, and the space search finds no slot for it.
		vessel.getBay("11").getSlot(1, 1).setCellSize(4);
		slot("11", "00", "82").setBoccupy(true);
		place("09", "00", "82", "", "");
		assertEquals(List.of(code(8, "3101")), diagnose());
		segregator.setCheckMode(IMDGSegregator.SPACE_MODE);
		segregator.setTargetDG("3101", 0, 5, false);
		segregator.run();
		assertEquals(Set.of(), marked(FindProperty.FIND_IMDG));
	}

	@Test
	void livingQuarters() {
		place("09", "01", "84", "2915", "7");
		place("03", "01", "02", "2915", "7");
		place("01", "01", "84", "2915", "7");
		place("03", "01", "84", "2915", "7");
		// Of the four 2915, only those in the hold of bay 03 and on deck in bay 09 are reported,
		// and bay 03 comes first in errorCntrList.
		assertEquals(List.of(code(9, "2915"), code(9, "2915")), diagnose());
		List<String> bays = new ArrayList<String>();
		for (Object problem : IMDGSegregator.errorCntrList) bays.add(((StowProblem) problem).getContainer().bay);
		assertEquals(List.of("03", "09"), bays);
	}

	@Test
	void certificateByArea() {
		place("05", "00", "84", "1203", "3");
		place("05", "03", "02", "1090", "3");
		place("03", "00", "84", "1203", "3");
		ArrayList restricts = StowDataManager.getInstance().getVesselRestricts();
		// The test varies the first field (C, U, P), the fourth, the sixth (bays joined by +) and
		// the last. With W last, both class 3 containers in bay 05 are flagged, and 1203 in bay
		// 03, outside 05+07, is not.
		restricts.add(new ImdgRestrict("C", "3", "N", "N", "N", "05+07", "W"));
		assertEquals(List.of(code(1, "1203"), code(1, "1090")), diagnose());
		restricts.set(0, new ImdgRestrict("C", "3", "N", "N", "N", "05", "O"));
		// With O, only the deck container in bay 05 is flagged, and errorMessage gives its text.
		assertEquals(List.of(code(1, "1203")), diagnose());
		assertEquals("The vessel is not certified to carry 3/1203 in this position.", IMDGSegregator.errorMessage);
		restricts.set(0, new ImdgRestrict("C", "3", "N", "N", "N", "05", "U"));
		// With U, only the hold container, 1090, is flagged.
		assertEquals(List.of(code(1, "1090")), diagnose());
		// by UN number
		restricts.set(0, new ImdgRestrict("U", "1090,1017", "N", "N", "N", "05", "W"));
		// With a UN list in the second field, 1090 is listed and flagged, and 1203 is not.
		assertEquals(List.of(code(1, "1090")), diagnose());
		// flashpoint band A (below 23C) matches both, band C neither
		restricts.set(0, new ImdgRestrict("C", "3", "N", "A", "N", "05+03", "W"));
		// Area 05+03 now takes in bay 03, so 1203 is flagged twice.
		assertEquals(List.of(code(1, "1203"), code(1, "1203"), code(1, "1090")), diagnose());
		restricts.set(0, new ImdgRestrict("C", "3", "N", "C", "N", "05+03", "W"));
		assertEquals(List.of(), diagnose());
	}

	@Test
	void certificatePermission() {
		place("05", "00", "84", "1203", "3");
		place("03", "00", "84", "1203", "3");
		ArrayList restricts = StowDataManager.getInstance().getVesselRestricts();
		restricts.add(new ImdgRestrict("C", "3", "N", "N", "N", "05+03", "W"));
		restricts.add(new ImdgRestrict("P", "3", "N", "N", "N", "05", "W"));
		// the permission lifts the prohibition; class 3 may then stand in bay 05 only
		assertEquals(List.of(code(1, "1203")), diagnose());
		assertEquals("03", ((StowProblem) IMDGSegregator.errorCntrList.get(0)).getContainer().bay);
	}

	@Test
	void companyPolicy() {
		ArrayList policies = StowDataManager.getInstance().getCompanyPolicy();
		place("01", "01", "84", "0012", "1.4");
		VContainer gasoline = place("11", "01", "02", "1203", "3");
		VContainer other = place("09", "02", "02", "1090", "3");
		other.operator = "OTH";
		policies.add(new ImdgCompany("C1", TestPlan.OPERATOR, "14S", "", ""));
		// Only the 1.4 goods match 14S; the two class 3 containers are passed over.
		assertEquals(List.of(code(3, "0012")), diagnose());
		assertEquals("1.4/0012 is prohibited by the policy of operator EVR.", IMDGSegregator.errorMessage);

		policies.set(0, new ImdgCompany("C1", TestPlan.OPERATOR, "14G+31", "", "1203"));
		// 1203 in the last field brings no finding, and 14G+31 matches nothing stowed.
		assertEquals(List.of(), diagnose());
		policies.set(0, new ImdgCompany("NIL", TestPlan.OPERATOR, "21", "1203, 1090", ""));
		// The UN list matches both 1203 and 1090, but 1090 belongs to operator OTH, so only 1203
		// is reported.
		assertEquals(List.of(code(3, "1203")), diagnose());
		assertEquals("3/1203 is prohibited by the policy of operator EVR.", IMDGSegregator.errorMessage);
		assertEquals(gasoline, ((StowProblem) IMDGSegregator.errorCntrList.get(0)).getContainer());
	}

	@Test
	void portPolicy() {
		ArrayList policies = StowDataManager.getInstance().getPortPolicy();
		place("01", "01", "84", "0012", "1.4");
		VContainer gasoline = place("11", "01", "02", "1203", "3");
		gasoline.pod = "DEHAM";
		policies.add(new ImdgCompany("DEHAM", "", "14S", "1203", ""));
		// The port policy names 1203 and reaches it through its discharge port; only that
		// container is reported.
		assertEquals(List.of(code(12, "1203")), diagnose());
		assertEquals("3/1203 is prohibited by the policy of port DEHAM.", IMDGSegregator.errorMessage);
		policies.set(0, new ImdgCompany(TestPlan.POL, "", "14S", "", ""));
		// A policy for the loading port reaches 0012 through 14S; 14G does not reach it.
		assertEquals(List.of(code(12, "0012")), diagnose());
		policies.set(0, new ImdgCompany(TestPlan.POL, "", "14G", "", ""));
		assertEquals(List.of(), diagnose());
	}

	@Test
	void notToBeMixedWithClass1() {
		place("11", "01", "02", "1942", "5.1");
		ImdgItem nitrate = IMDGSegregator.getImdgItemFromCache("1942", "5.1");
		// The item comes from the segregator's cache, so finally restores it.
		nitrate.setNotMixWithClass1("Y");
		try {
			assertEquals(List.of(), diagnose());
			// A container with a null class does not count as class 1.
			place("01", "00", "02", "", "").imdg = null;
			place("01", "01", "02", "0012", "1.4");
			// With 1.4 goods on board, 1942 is reported with code 2.
			assertEquals(List.of(code(2, "1942")), diagnose());
			assertEquals("5.1/1942 must not be carried with class 1 goods on board (IMDG 7.2.7.1.3).", IMDGSegregator.errorMessage);
		} finally {
			nitrate.setNotMixWithClass1("");
		}
	}

	@Test
	void unknownUnNumber() {
		place("03", "01", "02", "9999", "");
		place("05", "01", "02", "9995", "3");
		// Both numbers absent from the database get code 13, with or without a class; errorMessage
		// holds the text for 9995, the later of the two.
		assertEquals(List.of(code(13, "9999"), code(13, "9995")), diagnose());
		assertEquals("UN number 9995 is not in the IMDG database.", IMDGSegregator.errorMessage);
	}

	@Test
	void limitedQuantitySkipsTheChecks() {
		place("05", "00", "84", "3077", "9");
		// The switch is static: with Y, 3077 in row 00 on deck passes, and with N, code 6 comes
		// back.
		SearchOption.limitedQty = "Y";
		assertEquals(List.of(), diagnose());
		SearchOption.limitedQty = "N";
		assertEquals(List.of(code(6, "3077")), diagnose());
	}

	/** the places (bay, row and tier labels) of the slots whose find item has this mode */
	private Set<String> marked(int findMode) {
		Set<String> places = new HashSet<String>();
		// Walks every bay by index with fixed row and tier labels, reading each slot through
		// TestPlan.slot.
		for (int b = 0; b < vessel.getDVesselDTO().getMaxBay(); b++) {
			Bay bay = vessel.getBay(b);
			for (String row : new String[] { "00", "01", "02", "03" }) {
				for (String tier : new String[] { "84", "82", "04", "02" }) {
					StowSlot slot = slot(bay.getBayLabel(), row, tier);
					if (slot.getFindItem() != null && slot.getFindItem().getFind_mode() == findMode) {
						places.add(bay.getBayLabel() + row + tier);
					}
				}
			}
		}
		return places;
	}
}

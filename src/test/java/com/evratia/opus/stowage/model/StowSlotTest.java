/*
 * Checks the permission tests of StowSlot for planning a cell, moving, shifting, changing
 * destination and removing a loading instruction. These tests depend on the slot's cell code, its
 * occupied and over flags, and its container's cargo type, status and ports. Ports are compared
 * with the POL and POD held by the StowDataManager singleton, which setUp resets before each test.
 */
package com.evratia.opus.stowage.model;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.opus.stowage.common.StowDataManager;
import com.evratia.server.plan.domain.VContainer;

class StowSlotTest {

	/**
	 * The manager is a shared singleton, so other tests may leave other ports in it. canCod and
	 * canRemoveLI compare containers against these values.
	 */
	@BeforeEach
	void setUp() {
		StowDataManager.getInstance().setPol("KRPUS");
		StowDataManager.getInstance().setPod("NLRTM");
	}

	private static VContainer container(String pol, String pod, String cargoType, String status) {
		VContainer cn = new VContainer();
		cn.pol = pol;
		cn.pod = pod;
		cn.cargo_type = cargoType;
		cn.status = status;
		return cn;
	}

	@Test
	void canPlan() {
		// Only cell code "1" can be planned. "U" and "0" cannot.
		assertTrue(new StowSlot(new Cell("1")).canPlan());
		assertFalse(new StowSlot(new Cell("U")).canPlan());
		assertFalse(new StowSlot(new Cell("0")).canPlan());
		StowSlot slot = new StowSlot(new Cell("1"));
		slot.setBoccupy(true);
		assertFalse(slot.canPlan());
		slot = new StowSlot(new Cell("1"));
		slot.setBover(true);
		assertFalse(slot.canPlan());
		slot = new StowSlot(new Cell("1"));
		// Any container in the slot blocks planning, as does either flag.
		slot.setContainer(container("KRPUS", "DEHAM", "DG", "S"));
		assertFalse(slot.canPlan());
	}

	@Test
	void canMoveAndCanShift() {
		StowSlot slot = new StowSlot(new Cell("1"));
		assertFalse(slot.canMove());
		assertFalse(slot.canShift());
		slot.setContainer(container("KRPUS", "DEHAM", "DG", "S"));
		assertTrue(slot.canMove());
		assertTrue(slot.canShift());
		slot.setBover(true);
		// The over flag blocks moving but not shifting. Both need a container.
		assertFalse(slot.canMove());
		assertTrue(slot.canShift());
	}

	@Test
	void canCod() {
		StowSlot slot = new StowSlot(new Cell("1"));
		assertFalse(slot.canCod(true));
		slot.setContainer(container("KRPUS", "DEHAM", "EM", "S"));
		// true accepts "EM" cargo and false accepts "DG", and each rejects the other.
		assertTrue(slot.canCod(true));
		assertFalse(slot.canCod(false));
		slot.setContainer(container("KRPUS", "DEHAM", "DG", "S"));
		assertFalse(slot.canCod(true));
		assertTrue(slot.canCod(false));
		slot.setContainer(container("KRPUS", "NLRTM", "DG", "S"));
		// The change is refused when the container already goes to the current POD, or was not
		// loaded at the current POL.
		assertFalse(slot.canCod(false));
		slot.setContainer(container("CNSHA", "DEHAM", "DG", "S"));
		assertFalse(slot.canCod(false));
	}

	@Test
	void canRemoveLI() {
		StowSlot slot = new StowSlot(new Cell("1"));
		assertFalse(slot.canRemoveLI());
		slot.setContainer(container("KRPUS", "DEHAM", "DG", "L"));
		// Only a container of status "L" loaded at the current POL qualifies. A container of
		// status "S" does not.
		assertTrue(slot.canRemoveLI());
		slot.setContainer(container("CNSHA", "DEHAM", "DG", "L"));
		assertFalse(slot.canRemoveLI());
		slot.setContainer(container("KRPUS", "DEHAM", "DG", "S"));
		assertFalse(slot.canRemoveLI());
	}
}

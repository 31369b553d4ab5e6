/*
 * Checks LoadingCondition's weight sums, centres, GM, trim, drafts and heel on a two-row
 * hydrostatic table. It also checks HydrostaticList's interpolation between rows. Each weight adds
 * to the displacement and moments, and the hydrostatic figures are then looked up at the resulting
 * displacement. The expected values are written as the formulas that produce them.
 */
package com.evratia.opus.stowage.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.evratia.opus.cvp.model.stability.Hydrostatic;

class LoadingConditionTest {

	private static Hydrostatic row(float displacement, float draft, float mtc, float lcb, float lcf, float kmt) {
		Hydrostatic hydro = new Hydrostatic();
		hydro.setDisplacement(displacement);
		hydro.setDraft(draft);
		hydro.setMtc(mtc);
		hydro.setLcb(lcb);
		hydro.setLcf(lcf);
		hydro.setKmt(kmt);
		return hydro;
	}

	private static ArrayList<Hydrostatic> table() {
		// Rows at 10000 and 12000 t. At 11000 every figure is halfway: draft 9, MTC 210, LCB 99,
		// LCF 97, KMT 11.5.
		return new ArrayList<Hydrostatic>(List.of(row(10000, 8, 200, 100, 98, 12), row(12000, 10, 220, 98, 96, 11)));
	}

	@Test
	void centresAndGm() {
		LoadingCondition condition = new LoadingCondition(200);
		condition.setHydroList(table());
		condition.inputWeight(5500, 100, 8, 2);
		condition.inputWeight(5500, 98, 6, -2, 0.5f, 1.0f);
		// The first weight counts as 5500 × 1.025 = 5637.5, while the second, given density 1.0,
		// counts as 5500. Their sum is 11137.5.
		assertEquals(11137.5f, condition.getDisplacement(), 0.01);
		assertEquals((5637.5f * 100 + 5500 * 98) / 11137.5f, condition.getLcg(), 1e-4);
		assertEquals((5637.5f * 8 + 5500 * 6) / 11137.5f, condition.getVcg(), 1e-4);
		assertEquals((5637.5f * 2 - 5500 * 2) / 11137.5f, condition.getTcg(), 1e-4);
		// The FSM is the fifth argument times its weight over the displacement: 5500 × 0.5 /
		// 11137.5.
		assertEquals(5500 * 0.5f / 11137.5f, condition.getFsm(), 1e-4);
		// KMT is interpolated at 11137.5: 12 − 1137.5/2000 × (12 − 11). The expected GM is that
		// value less VCG.
		assertEquals(12 - 1137.5f / 2000 - condition.getVcg(), condition.getGm(), 1e-4);
	}

	@Test
	void evenKeelDraftsEqualTheTableDraft() {
		LoadingCondition condition = new LoadingCondition(200);
		condition.setHydroList(table());
		condition.setDensity(1.0f);
		condition.inputWeight(5500, 100, 8, 0);
		condition.inputWeight(5500, 98, 6, 0, 0, 1.0f);
		// With density 1.0 the displacement is 11000, so LCG (100 + 98)/2 = 99 equals the
		// interpolated LCB, and the trim is 0. Both drafts are then the table draft 9, and GM is
		// 11.5 − (8 + 6)/2.
		assertEquals(0, condition.getTrim(), 1e-5);
		assertEquals(9, condition.getDraftAp(), 1e-5);
		assertEquals(9, condition.getDraftFp(), 1e-5);
		assertEquals(11.5f - 7, condition.getGm(), 1e-5);
	}

	@Test
	void trimAndDrafts() {
		LoadingCondition condition = new LoadingCondition(200);
		condition.setHydroList(table());
		condition.setDensity(1.0f);
		condition.inputWeight(11000, 100, 8, 0);
		// Trim = displacement × (LCG 100 − LCB 99) / MTC 210 / 100.
		float trim = 11000f * (100 - 99) / 210 / 100;
		assertEquals(trim, condition.getTrim(), 1e-5);
		// The aft draft is the mean draft less trim × LCF 97 / length 200, and the fore draft adds
		// the whole trim to it.
		assertEquals(9 - trim * 97 / 200, condition.getDraftAp(), 1e-5);
		assertEquals(9 - trim * 97 / 200 + trim, condition.getDraftFp(), 1e-5);
	}

	@Test
	void heelOfAnOffCentreWeight() {
		LoadingCondition condition = new LoadingCondition(200);
		condition.setHydroList(new ArrayList<Hydrostatic>(List.of(row(10000, 8, 200, 100, 98, 10))));
		condition.setDensity(1.0f);
		condition.inputWeight(10000, 100, 8, 1);
		assertEquals(2, condition.getGm(), 1e-5);
		// GM is KMT 10 − VCG 8 = 2, and TCG is 1. The expected 30 degrees is the angle whose sine
		// is TCG/GM = 1/2.
		assertEquals(30, condition.getHeeling(), 1e-4);
	}

	@Test
	void hydrostaticTable() {
		HydrostaticList list = new HydrostaticList();
		// An empty list gives a row whose draft is 0 instead of null.
		assertEquals(0, list.getValue(11000).getDraft());
		ArrayList<Hydrostatic> rows = table();
		list.setHydroList(new ArrayList<Hydrostatic>(rows.subList(0, 1)));
		// With one row, that same object is returned even for a larger displacement.
		assertSame(rows.get(0), list.getValue(15000));
		list.setHydroList(rows);
		// Between two rows a new row is built with each figure interpolated linearly.
		Hydrostatic middle = list.getValue(11000);
		assertEquals(9, middle.getDraft());
		assertEquals(210, middle.getMtc());
		assertEquals(99, middle.getLcb());
		assertEquals(97, middle.getLcf());
		assertEquals(11.5f, middle.getKmt());
		// Below the first row, and exactly at the last one, the stored row object itself is
		// returned.
		assertSame(rows.get(0), list.getValue(9000));
		assertSame(rows.get(1), list.getValue(12000));
	}
}

/*
 * Holds a table of hydrostatic rows and answers lookups by displacement. getValue clamps to the
 * first or last row when the displacement is outside the table's range. Otherwise it builds a new
 * row whose draft, TPC, MTC, LCB, LCF and KMT are linearly interpolated between the two rows that
 * bracket the displacement. Rows must be in ascending displacement order for the clamping and the
 * bracket search to work.
 */
package com.evratia.opus.stowage.model;

import com.evratia.opus.cvp.model.stability.Hydrostatic;

import java.util.ArrayList;

public class HydrostaticList {

	private ArrayList<Hydrostatic> hydroList = new ArrayList<Hydrostatic>();

	public ArrayList<Hydrostatic> getHydroList() {
		return hydroList;
	}

	public void setHydroList(ArrayList<Hydrostatic> hydroList) {
		this.hydroList = hydroList;
	}

	/**
	 * An empty table yields a fresh default row, and a single row is returned for any
	 * displacement.
	 */
	public Hydrostatic getValue(float displacement) {
		if (hydroList.size() == 0) {
			return new Hydrostatic();
		}
		if (hydroList.size() == 1) {
			return hydroList.get(0);
		}

		if (hydroList.get(0).getDisplacement() >= displacement) {
			return hydroList.get(0);
		}
		if (hydroList.get(hydroList.size() - 1).getDisplacement() <= displacement) {
			return hydroList.get(hydroList.size() - 1);
		}

		// linear
		for (int i = 0; i < hydroList.size() - 1; i++) {
			Hydrostatic hydroA = hydroList.get(i);
			Hydrostatic hydroB = hydroList.get(i + 1);

			// Example: rows at displacements 1000 and 2000 with drafts 5 and 7, looked up at 1500,
			// give a draft of 6.
			if (hydroA.getDisplacement() <= displacement && hydroB.getDisplacement() > displacement) {
				Hydrostatic hydro = new Hydrostatic();
				hydro.setDisplacement(displacement);
				hydro.setDraft(linearInterpolation(hydroA.getDisplacement(), hydroA.getDraft(), hydroB.getDisplacement(), hydroB.getDraft(), displacement));
				hydro.setTpc(linearInterpolation(hydroA.getDisplacement(), hydroA.getTpc(), hydroB.getDisplacement(), hydroB.getTpc(), displacement));
				hydro.setMtc(linearInterpolation(hydroA.getDisplacement(), hydroA.getMtc(), hydroB.getDisplacement(), hydroB.getMtc(), displacement));
				hydro.setLcb(linearInterpolation(hydroA.getDisplacement(), hydroA.getLcb(), hydroB.getDisplacement(), hydroB.getLcb(), displacement));
				hydro.setLcf(linearInterpolation(hydroA.getDisplacement(), hydroA.getLcf(), hydroB.getDisplacement(), hydroB.getLcf(), displacement));
				hydro.setKmt(linearInterpolation(hydroA.getDisplacement(), hydroA.getKmt(), hydroB.getDisplacement(), hydroB.getKmt(), displacement));
				return hydro;
			}
		}
		return hydroList.get(hydroList.size() - 1);
	}

	/**
	 * Equal x values return y1, so the slope never divides by zero.
	 */
	private static float linearInterpolation(float x1, float y1, float x2, float y2, float x) {
		if (x2 == x1) {
			return y1;
		}
		if (y2 == y1) {
			return y1;
		}

		float slope = (y2 - y1) / (x2 - x1);

		return slope * (x - x1) + y1;
	}
}

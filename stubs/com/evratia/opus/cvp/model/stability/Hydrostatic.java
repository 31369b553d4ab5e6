/*
 * Stand-in for the vessel-profile bundle's hydrostatic row, which can't be had: the figures of one
 * displacement. A new one is all 0.
 */
package com.evratia.opus.cvp.model.stability;

public class Hydrostatic {
	private float displacement;
	private float draft;
	private float tpc;
	private float mtc;
	private float lcb;
	private float lcf;
	private float kmt;

	public float getDisplacement() {
		return displacement;
	}

	public void setDisplacement(float displacement) {
		this.displacement = displacement;
	}

	public float getDraft() {
		return draft;
	}

	public void setDraft(float draft) {
		this.draft = draft;
	}

	public float getTpc() {
		return tpc;
	}

	public void setTpc(float tpc) {
		this.tpc = tpc;
	}

	public float getMtc() {
		return mtc;
	}

	public void setMtc(float mtc) {
		this.mtc = mtc;
	}

	public float getLcb() {
		return lcb;
	}

	public void setLcb(float lcb) {
		this.lcb = lcb;
	}

	public float getLcf() {
		return lcf;
	}

	public void setLcf(float lcf) {
		this.lcf = lcf;
	}

	public float getKmt() {
		return kmt;
	}

	public void setKmt(float kmt) {
		this.kmt = kmt;
	}
}

/*
 * Sums weights and their moments about the longitudinal, vertical and transverse axes, then
 * derives centres of gravity, trim, end drafts, GM and heel angle. Trim, drafts and GM use
 * hydrostatics looked up at the summed displacement. All weights must be input before the getters
 * are read, because each getter recomputes from the running totals.
 */
package com.evratia.opus.stowage.model;

import com.evratia.opus.cvp.model.stability.Hydrostatic;

import java.util.ArrayList;

/**
 * 배치도에 대해서 GM 및 trim 등을 계산 하기 위해 사용한다.
 */
public class LoadingCondition {

	private HydrostaticList hydroList = new HydrostaticList();
	private float density = 1.025f;
	private float displacement;
	private float momentLcg;
	private float momentVcg;
	private float momentTcg;
	private float momentFsm;
	private float lbp;

	public LoadingCondition(float lbp) {
		this.lbp = lbp;
		displacement = 0f;
		momentLcg = 0f;
		momentVcg = 0f;
		momentTcg = 0f;
		momentFsm = 0f;
	}

	public void setHydroList(ArrayList hydroList) {
		this.hydroList.setHydroList(hydroList);
	}

	public float getDensity() {
		return density;
	}

	public void setDensity(float density) {
		this.density = density;
	}


	/**
	 * Scales the weight by the shared density, and adds nothing to the free-surface moment.
	 */
	public void inputWeight(float weight, float lcg, float vcg, float tcg) {
		displacement += weight * density;
		momentLcg += weight * density * lcg;
		momentVcg += weight * density * vcg;
		momentTcg += weight * density * tcg;
	}

	/**
	 * Scales by the given sg instead of the density, and also accumulates the free-surface moment.
	 */
	public void inputWeight(float weight, float lcg, float vcg, float tcg, float fsm, float sg) {
		displacement += weight * sg;
		momentLcg += weight * sg * lcg;
		momentVcg += weight * sg * vcg;
		momentTcg += weight * sg * tcg;
		momentFsm += weight * sg * fsm;
	}

	public float getDisplacement() {
		return displacement;
	}

	/**
	 * The centre getters divide by displacement, so with no weight input both totals are zero and
	 * the result is NaN.
	 */
	public float getLcg() {
		return momentLcg / displacement;
	}

	public float getVcg() {
		return momentVcg / displacement;
	}

	public float getTcg() {
		return momentTcg / displacement;
	}

	public float getFsm() {
		return momentFsm / displacement;
	}

	/**
	 * Trim is displacement times the LCG minus LCB lever, divided by MTC and then by 100.
	 */
	public float getTrim() {
		Hydrostatic hydro = hydroList.getValue(displacement);
		return (getDisplacement()) * (getLcg() - hydro.getLcb()) / hydro.getMtc() / 100.0f;
	}

	public float getDraftAp() {
		Hydrostatic hydro = hydroList.getValue(displacement);
		return hydro.getDraft() - getTrim() * hydro.getLcf() / lbp;
	}

	public float getDraftFp() {
		return getDraftAp() + getTrim();
	}

	public float getGm() {
		Hydrostatic hydro = hydroList.getValue(displacement);
		return hydro.getKmt() - getVcg();
	}

	/**
	 * atan(x/sqrt(1-x²)) equals asin(x) and is converted to degrees, so a TCG/GM ratio beyond ±1
	 * yields NaN.
	 */
	public double getHeeling() {
		float value = getTcg() / getGm();
		return Math.atan(value / Math.sqrt(1.0f - value * value))*180.0 / Math.PI;
	}
}

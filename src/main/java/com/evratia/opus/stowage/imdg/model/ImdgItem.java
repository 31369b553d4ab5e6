/*
 * Holds one dangerous-goods entry and works out how far this entry must be kept from another. Most
 * attributes are plain strings. Two character tables hold segregation values: one has 20 entries
 * indexed by class, and the other has 18 entries indexed by segregation group. For class lookups,
 * the target's class and subrisk classes are turned into indexes with IMDG.getDgClassIndex, and
 * the highest table character is returned. For group lookups, a '+'-joined list of group numbers
 * is split, and the highest entry is returned. Only the string setters fill the tables. Every
 * result is a character code, such as 52 for '4', and never the digit's numeric value.
 */
package com.evratia.opus.stowage.imdg.model;

import com.evratia.opus.stowage.constants.IMDG;
import com.evratia.opus.stowage.constants.ImdgContent;

public class ImdgItem {
	private ImdgSet imdgSet;
	//ID
	private String ID = "";
	//UN NO
	private String unno = "";
	//Class
	private String classNo = "";
	//Cargo Type
	private String cargoType = "";
	//Compatibility Group
	private String cmptGroup = "";
	//Proper Shipping Name
	private String psn = "";
	//Subrisk 1 Class
	private String subRisk1 = "";
	//Subrisk 2 Class
	private String subRisk2 = "";
	//See S.P.
	private String seeSP = "";
	//MP
	private String mp = "";
	//Packing Group
	private String packGroup = "";
	//Special Provisions
	private String specialProvisions = "";
	//Limited Quantities
	private String limitedQty = "";
	//Flash Point   (C)  
	private String flashpoint = "";
	
	private String flashpoint_group = "";	
	
	//Stowage Segregation
	private String stowageSegregation = "";
	//Extended Class Number
	private String extClassNo = "";
	//Segregation Group
	private String segregationGroup = "";
	/**
	 * Segregation Table (20 classes, 'X' stored as '0')
	 */
	private char segregationTable[];
	
	//Segregation Table for segregation groups (18 groups)
	private char segregationTable2[];
	//Stowage Category
	private String StowageCategory = "";
	//Foodstuffs
	private String foodstuffs = "";
	//Source of Heat
	private String heatSource = "";
	//Clear of living quarters
	private String clearLiving = "";
	//Shading Radient
	private String shadedRadient = "";
	//Properties AND Observations 
	private String propertiesObservations = "";
	//Restricted en-route to Port of
	private String portRestrict = "";
	//Restricted subject to Lift-on-Line 
	private String lineRestrict = "";
	//Vessel restriction
	private String vesselRestrict = "";
	//	Disembarkation and Transhipment Subject to PSA Port Rules 
	private String psaRule = "";
	//	Admission and Transport Subject to LPK Rules 
	private String lpkRule = "";
	//	Admission and Transport Subject 49 CFR Rules 
	private String cfr49Rule = "";
	//	Embarkation and Disembarkation Subject to SLPA Rules 
	private String slpaRule = "";
	//Packing Instruction
	private String packInstr = "";
	//Special Provisions for PACKINGS 
	private String packProv = "";
	//IBC Instruction
	private String ibcInstr = "";
	//Special Provisions for IBCs 
	private String ibcProv = "";
	//IMO Tank Instruction
	private String tankImo = "";
	//UN Tank Instruction
	private String tankUn = "";
	//Remark
	private String remark = "";
	//Tank Special Provisions 
	private String tankProv = "";
	//EmS No 
	private String ems = "";
	//Not mix with class 1
	private String notMixWithClass1 = "";
	/**
	 * Constructor
	 */
	public ImdgItem() {
		// Each constructor gives both tables 20 and 18 entries of char zero. The table fields are
		// never reassigned, so these lengths never change, and any lookup made before the matching
		// setter runs reads 0.
		segregationTable=new char[20];
		segregationTable2=new char[18];
	}
	public ImdgItem(ImdgSet ims) {
		this.imdgSet=ims;
		segregationTable=new char[20];
		segregationTable2=new char[18];
	}

	/**
	 * The same value goes into both ID and UN number. Either one can be changed on its own later
	 * through its setter.
	 */
	public ImdgItem(ImdgSet ims,String Id) {
		this.imdgSet=ims;
		this.ID=Id;
		this.unno = Id; 
		segregationTable=new char[20];
		segregationTable2=new char[18];
	}
	/**
	 * Reads this item's class table at the target's class index and then at its subrisk indexes,
	 * and keeps the largest character code. The target's class strings must not be null if
	 * IMDG.getDgClassIndex cannot accept null.
	 */
	public int getSegregationWith(ImdgItem targetImdg){
		String dgClass=targetImdg.getClassNo();
		int dgIndex=IMDG.getDgClassIndex(dgClass);
		int segValue;
		// An index below 1 means the class did not resolve, and 88 is used as the starting value.
		// The subrisk checks below still run and can replace it with any larger entry.
		if(dgIndex<1){
			segValue=88;
		}else{
			segValue=segregationTable[dgIndex-1];
		}
		dgIndex=IMDG.getDgClassIndex(targetImdg.getSubRisk1());
		// Subrisk 2 is read only when subrisk 1 resolves. If subrisk 1 does not resolve, a valid
		// subrisk 2 is never consulted.
		if(dgIndex>0){
			int subSegValue=segregationTable[dgIndex-1];
			// The comparison uses char codes, which for the digits '0' to '9' follow numeric
			// order. For example, a class entry '2' (50) and a subrisk entry '4' (52) give 52.
			if(segValue<subSegValue){
				segValue=subSegValue;
			}
			dgIndex=IMDG.getDgClassIndex(targetImdg.getSubRisk2());
			if(dgIndex>0){
				subSegValue=segregationTable[dgIndex-1];
				if(segValue<subSegValue){
					segValue=subSegValue;
				}
			}
		}
		return segValue;
	}
	
	/**
	 * Ignores the target's subrisks and looks up only its main class. When bOwn is true, the row
	 * comes from ImdgContent.getExceptSubriskSegregation for this item; otherwise the stored class
	 * table is used. An unresolved class gives 88 in both cases.
	 */
	public int getSegregationExceptSubrisk(ImdgItem targetImdg, boolean bOwn){
		String dgClass=targetImdg.getClassNo();
		int dgIndex=IMDG.getDgClassIndex(dgClass);
		int segValue;
		if(dgIndex<1){
			segValue=88;
		}else{
			if (bOwn) { //subrisk 를 제외한 자신의 분리표 사용
				// The row is fetched again on every call. It is indexed with the same dgIndex-1 as
				// the stored table, so it must be at least that long, or an
				// ArrayIndexOutOfBoundsException follows.
				char[] cCol= ImdgContent.getExceptSubriskSegregation(this);
				segValue=cCol[dgIndex-1];
				
			}else{ //기존 분리표 사용
				segValue=segregationTable[dgIndex-1];

			}
			
		}
		return segValue;
	}
	/**
	 * Looks up each segregation group number of the target in this item's 18-entry group table and
	 * returns the largest character found. The target's group string must not be null, because
	 * length() is called on it directly.
	 */
	public int getSegregationWithChemical(ImdgItem targetImdg){
		if(segregationTable2.length<1)return 0;
		String segGroup=targetImdg.getSegregationGroup();
		// An empty group returns int 0. That is below 48, the code for '0', which is what a stored
		// 'X' entry reads as, so callers can tell "no group" apart from an 'X' entry.
		if(segGroup.length()>0){
			//Segregation group may hold several IDs, e.g. [132+127]
			String[] groupStr = targetImdg.getSegregationGroup().split("[+]");
			int segValue = 0;
			int cargoIndex;
			for(int i = 0; i < groupStr.length; i++){
			 cargoIndex = Integer.valueOf(groupStr[i]);	
			 // IDs outside the table (0 or below, or above its 18 groups) are skipped rather than failing.
			 if(cargoIndex > 0 && cargoIndex <= segregationTable2.length){
				int tempSegValue=segregationTable2[cargoIndex-1];
				if(segValue<tempSegValue){
					segValue=tempSegValue;
				}
			 }
			}
			return segValue;
		}else{
			return 0;
		}
	}
	/**
	 * Mirrors getSegregationWithChemical with the roles swapped: this item's group numbers are
	 * looked up in the target's group table. The same null, empty and number-parsing rules apply,
	 * and numbers outside 1 to the table length are skipped.
	 */
	public int getChemicalWithSegregation(ImdgItem targetImdg){
		if(targetImdg.getSegregationTable2().length<1)return 0;
		String segGroup=this.segregationGroup;
		if(segGroup.length()>0){
			//Segregation group may hold several IDs, e.g. [132+127]
			String[] groupStr = segGroup.split("[+]");
			int segValue = 0;
			int cargoIndex;
			for(int i = 0; i < groupStr.length; i++){
			 cargoIndex = Integer.valueOf(groupStr[i]);	
			 if(cargoIndex > 0 && cargoIndex <= targetImdg.getSegregationTable2().length){
				int tempSegValue=targetImdg.getSegregationTable2()[cargoIndex-1];
				if(segValue<tempSegValue){
					segValue=tempSegValue;
				}
			 }
			}
			return segValue;
		}else{
			return 0;
		}
	}
	
	public String getID() {
		return ID;
	}
	public void setID(String ID) {
		this.ID = ID;
	}
	public String getSubRisk1() {
		return subRisk1;
	}
	public void setSubRisk1(String subRisk1) {
		this.subRisk1 = subRisk1;
	}
	public String getSubRisk2() {
		return subRisk2;
	}
	public void setSubRisk2(String subRisk2) {
		this.subRisk2 = subRisk2;
	}
	
	public String getExtClassNo() {
		return extClassNo;
	}
	public void setExtClassNo(String extClassNo) {
		this.extClassNo=extClassNo;
	}
	public void setClearLiving(String clearLiving) {
		this.clearLiving = clearLiving;
	}
	public String getClearLiving() {
		return clearLiving;
	}
	public String getCmptGroup() {
		return cmptGroup;
	}
	public void setCmptGroup(String cmptGroup) {
		this.cmptGroup = cmptGroup;
	}
	public String getEms() {
		return ems;
	}
	public void setEms(String ems) {
		this.ems = ems;
	}
	public String getFoodstuffs() {
		return foodstuffs;
	}
	public void setFoodstuffs(String foodstuffs) {
		this.foodstuffs = foodstuffs;
	}
	public void setHeatSource(String heatSource) {
		this.heatSource = heatSource;
	}
	public String getHeatSource() {
		return heatSource;
	}
	public String getClassNo() {
		return classNo;
	}
	public void setClassNo(String classNo) {
		this.classNo = classNo;
	}
	public String getLimitedQty() {
		return limitedQty;
	}
	public void setLimitedQty(String limitedQty) {
		this.limitedQty = limitedQty;
	}
	public String getMp() {
		return mp;
	}
	public void setMp(String mp) {
		this.mp = mp;
	}
	public String getPackGroup() {
		return packGroup;
	}
	public void setPackGroup(String packGroup) {
		this.packGroup = packGroup;
	}
	public String getPackInstr() {
		return packInstr;
	}
	public void setPackInstr(String packInstr) {
		this.packInstr = packInstr;
	}
	public String getPackProv() {
		return packProv;
	}
	public void setPackProv(String packProv) {
		this.packProv = packProv;
	}
	public String getPropertiesObservations() {
		return propertiesObservations;
	}
	public void setPropertiesObservations(String propertiesObservations) {
		this.propertiesObservations = propertiesObservations;
	}
	public String getPsn() {
		return psn;
	}
	public void setPsn(String psn) {
		this.psn = psn;
	}
	public String getSeeSP() {
		return seeSP;
	}
	public void setSeeSP(String seeSP) {
		this.seeSP = seeSP;
	}
	/**
	 * Returns the stored array itself, so a caller that writes into it changes the results of
	 * later lookups on this item.
	 */
	public char[] getSegregationTable() {
		return segregationTable;
	}
	/**
	 * Applies only to a string of exactly 20 characters; any other length is ignored without
	 * error, and the earlier contents stay. Position i fills entry i, and a lower-case 'x' is also
	 * stored as '0'. For example, "12X4…" stores '1', '2', '0', '4' in the first four entries. A
	 * null argument throws NullPointerException.
	 */
	public void setSegregationTable(String segregationTable) {
		if(segregationTable.length()==20){
			for(int i=0;i<20;i++){
				char temp;
				temp=segregationTable.charAt(i);
				if(temp=='X'||temp=='x'){
					temp='0';
				}
				this.segregationTable[i]=temp;
			}
		}
	}
	/**
	 * Returns the stored 18-entry array itself, and getChemicalWithSegregation reads another
	 * item's table through this method.
	 */
	public char[] getSegregationTable2() {
		return segregationTable2;
	}
	public void setSegregationTable2(String segregationTable2) {
		// Same rules as setSegregationTable but for 18 characters: any other length leaves the
		// table unchanged, and 'X' or 'x' becomes '0'. Entry i answers group number i+1 in the two
		// chemical lookups.
		if(segregationTable2.length()==18){
			for(int i=0;i<18;i++){
				char temp;
				temp=segregationTable2.charAt(i);
				if(temp=='X'||temp=='x'){
					temp='0';
				}
				this.segregationTable2[i]=temp;
			}
		}
	}
	public String getSpecialProvisions() {
		return specialProvisions;
	}
	public void setSpecialProvisions(String specialProvisions) {
		this.specialProvisions = specialProvisions;
	}
	public String getStowageCategory() {
		return StowageCategory;
	}
	public void setStowageCategory(String category) {
		StowageCategory = category;
	}
	public String getStowageSegregation() {
		return stowageSegregation;
	}
	public void setStowageSegregation(String stowageSegregation) {
		this.stowageSegregation = stowageSegregation;
	}
	public String getTankImo() {
		return tankImo;
	}
	public void setTankImo(String tankImo) {
		this.tankImo = tankImo;
	}
	public String getTankUn() {
		return tankUn;
	}
	public void setTankUn(String tankUn) {
		this.tankUn = tankUn;
	}
	public String getTankProv() {
		return tankProv;
	}
	public void setTankProv(String tankProv) {
		this.tankProv = tankProv;
	}
	public String getUnno() {
		return unno;
	}
	public void setUnno(String unno) {
		this.unno = unno;
	}
	public String getCfr49Rule() {
		return cfr49Rule;
	}
	public void setCfr49Rule(String cfr49Rule) {
		this.cfr49Rule = cfr49Rule;
	}
	public String getFlashpoint() {
		return flashpoint;
	}
	public void setFlashpoint(String flashpoint) {
		this.flashpoint = flashpoint;
	}
	public String getIbcInstr() {
		return ibcInstr;
	}
	public void setIbcInstr(String ibcInstr) {
		this.ibcInstr = ibcInstr;
	}
	public String getIbcProv() {
		return ibcProv;
	}
	public void setIbcProv(String ibcProv) {
		this.ibcProv = ibcProv;
	}
	public String getLineRestrict() {
		return lineRestrict;
	}
	public void setLineRestrict(String lineRestrict) {
		this.lineRestrict = lineRestrict;
	}
	public String getLpkRule() {
		return lpkRule;
	}
	public void setLpkRule(String lpkRule) {
		this.lpkRule = lpkRule;
	}
	public String getPortRestrict() {
		return portRestrict;
	}
	public void setPortRestrict(String portRestrict) {
		this.portRestrict = portRestrict;
	}
	public String getPsaRule() {
		return psaRule;
	}
	public void setPsaRule(String psaRule) {
		this.psaRule = psaRule;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getSlpaRule() {
		return slpaRule;
	}
	public void setSlpaRule(String slpaRule) {
		this.slpaRule = slpaRule;
	}
	public String getVesselRestrict() {
		return vesselRestrict;
	}
	public void setVesselRestrict(String vesselRestrict) {
		this.vesselRestrict = vesselRestrict;
	}
	public String getShadedRadient() {
		return shadedRadient;
	}
	public void setShadedRadient(String shadedRadient) {
		this.shadedRadient = shadedRadient;
	}
	public String getSegregationGroup() {
		return segregationGroup;
	}
	/**
	 * Stored as given. The '+'-separated numbers in this value drive getChemicalWithSegregation on
	 * this item and getSegregationWithChemical on other items, and a null here makes both throw.
	 */
	public void setSegregationGroup(String segregationGroup) {
		this.segregationGroup = segregationGroup;
	}
	
	public String getClassSegregation(String classNo){
		String classSegregation="x";
		return classSegregation;
	}
	public String getCargoSegregation(String cargoType){
		String cargoSegregation="x";
		return cargoSegregation;
	}

	public String getFlashpoint_group() {
		return flashpoint_group;
	}
	public void setFlashpoint_group(String flashpoint_group) {
		this.flashpoint_group = flashpoint_group;
	}

	/**
	 * @param cargoType The cargoType to set.
	 */
	public void setCargoType(String cargoType) {
		this.cargoType = cargoType;
	}
	/**
	 * @return Returns the cargoType.
	 */
	public String getCargoType() {
		return cargoType;
	}
	/**
	 * @param notMixWithClass1 The notMixWithClass1 to set.
	 */
	public void setNotMixWithClass1(String notMixWithClass1) {
		this.notMixWithClass1 = notMixWithClass1;
	}
	/**
	 * @return Returns the notMixWithClass1.
	 */
	public String getNotMixWithClass1() {
		return notMixWithClass1;
	}
}

/*
 * Reads dangerous-goods data from the dg_unno table through DBH and copies rows into ImdgItem
 * objects that belong to this set. getImdgItem builds a query from unno plus optional class and
 * seq filters and takes the first row by seq. When that query finds nothing, it falls back to the
 * unno's seq '1' row. getClassItem and isValidOnlyClassId check whether an unno/class pair, or a
 * class alone, exists, and getUnnoList returns every unno in ascending order. Database and driver
 * errors are logged and become null or false instead of being thrown, so callers cannot tell such
 * a result from "not found".
 */
package com.evratia.opus.stowage.imdg.model;

import com.evratia.opus.stowage.imdg.util.Convert;
import com.evratia.opus.stowage.imdg.util.DBH;
import com.evratia.server.StringUtils;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import org.apache.log4j.Logger;

/**
 * STOWAGE IMDG
 */
public class ImdgSetDb extends ImdgSet {
	/**
	 * Shared by all instances; every caught SQLException and ClassNotFoundException in this class
	 * is logged here.
	 */
	private static Logger log = Logger.getLogger(ImdgSetDb.class);

	@Override
	public int hasItem(String unno) {
		return 0;
	}

	@Override
	public ImdgItem create(String unno) {
		return null;
	}

	@Override
	public void save(ImdgItem imdgItem) {

	}

	/**
	 * Returns a new list of unno strings sorted ascending. An empty table gives an empty list. An
	 * SQL or driver-loading failure is logged and gives null, so callers must handle both cases.
	 */
	@Override
	public ArrayList getUnnoList() {
		try {
			String sql = "SELECT unno FROM dg_unno ORDER BY unno";

			ResultSet rs = DBH.executeStatment(sql);

			ArrayList unnoList = new ArrayList();
			while (rs.next()) {
				unnoList.add(rs.getString("unno"));
			}

			return unnoList;

		} catch (SQLException e) {
			log.error(e);
		} catch (ClassNotFoundException e) {
			log.error(e);
		}
		return null;
	}

	/**
	 * Delegates with an empty seq, so rows are filtered only by unno and, when given, the class.
	 * ORDER BY seq then makes the lowest seq win.
	 */
	@Override
	public ImdgItem getImdgItem(String unno, String cls_id) {
		return this.getImdgItem(unno, cls_id, "");
	}

	@Override
	public ImdgItem getImdgItem(String unno, String cls_id, String seq) {
		if (unno == null | "".equals(unno)) {
			return null;
		}
		// Trimming lets padded input such as ' 3 ' match imdg = '3'. A null class stays null and
		// skips the class filter.
		if (cls_id != null)
			cls_id = cls_id.trim();

		String sql = "SELECT unno,psn,imdg,cmpt_group,sub_risk,"
				+ "stowage_category,ext_imdg,segregation_group,segregation_table,segregation_table2,"
				+ "pack_group,special_prov,mp,clear_living,foodstuffs,heat_source,"
				+ "shade_radient,flashpoint,fp_group,stowage_segregation,property_observations,"
				+ "limited_qty,pack_instr,pack_prov,ibc_instr,ibc_prov,"
				+ "tank_imo,tank_un,tank_prov,ems,"
				+ "psa_rule,lpk_rule,slpa_rule,cfr49_rule,"
				+ "port_restrict,line_restrict,vessel_restrict,general_remark " + "FROM dg_unno "
				+ "WHERE unno = ? ";
		
		// Placeholders are appended in the order unno, imdg, seq, and the binding below must
		// follow that same order.
		if(!StringUtils.isEmpty(cls_id)){
			sql += " AND imdg= ?";
		}

		if(!StringUtils.isEmpty(seq)){
			sql += " AND seq = ?";
		}
		// Several rows can share one unno. Sorting by seq makes the single rs.next() below pick
		// the lowest seq.
		sql += " ORDER BY seq";
		
		try {
			PreparedStatement pstmt = DBH.getConnection().prepareStatement(sql);
			pstmt.setString(1, unno);

			// optional parameters follow unno in the order they were appended
			int paramIndex = 2;
			// Example: with both filters, the class binds to index 2 and seq to index 3. With only
			// seq, seq binds to index 2.
			if(!StringUtils.isEmpty(cls_id)){
				pstmt.setString(paramIndex++, cls_id);
			}
			if(!StringUtils.isEmpty(seq)){
				pstmt.setString(paramIndex, seq);
			}
		
			
			ResultSet rs = pstmt.executeQuery();

			// Only the first row is mapped; any later rows are ignored.
			if (rs.next()) {
				// Product
				ImdgItem imdgItem = new ImdgItem(this);
				imdgItem.setUnno(rs.getString("unno"));
				imdgItem.setPsn(Convert.Null2Str(rs.getString("psn")));
				// Section-I
				imdgItem.setClassNo(Convert.Null2Str(rs.getString("imdg")));
				imdgItem.setCmptGroup(Convert.Null2Str(rs.getString("cmpt_group")));

				// sub_risk 항목에는 &로 구분된 복합 항목이 있음
				String[] subrisk = Convert.Null2Str(rs.getString("sub_risk")).split("&");
				// Example: '2.1 & 6.1' splits into two parts, trimmed to '2.1' and '6.1'. A value
				// with no '&' fills only SubRisk1. Three or more parts set neither field.
				if (subrisk.length == 2) {
					imdgItem.setSubRisk1(subrisk[0].trim());
					imdgItem.setSubRisk2(subrisk[1].trim());
				} else if (subrisk.length == 1) {
					imdgItem.setSubRisk1(subrisk[0].trim());
				}
				imdgItem.setStowageCategory(Convert.Null2Str(rs.getString("stowage_category")));
				// Section-II
				imdgItem.setExtClassNo(Convert.Null2Str(rs.getString("ext_imdg")));
				imdgItem.setSegregationGroup(Convert.Null2Str(rs.getString("segregation_group")));
				imdgItem.setSegregationTable(Convert.Null2Str(rs.getString("segregation_table")));
				imdgItem.setSegregationTable2(Convert.Null2Str(rs.getString("segregation_table2")));
				imdgItem.setPackGroup(Convert.Null2Str(rs.getString("pack_group")));
				imdgItem.setSpecialProvisions(Convert.Null2Str(rs.getString("special_prov")));
				imdgItem.setMp(Convert.Null2Str(rs.getString("mp")));
				// Section-III
				imdgItem.setClearLiving(Convert.Null2Str(rs.getString("clear_living")));
				imdgItem.setFoodstuffs(Convert.Null2Str(rs.getString("foodstuffs")));
				imdgItem.setHeatSource(Convert.Null2Str(rs.getString("heat_source")));
				// shade_radient is the only column not passed through Convert.Null2Str, so a SQL
				// NULL is set on the item as null.
				imdgItem.setShadedRadient(rs.getString("shade_radient"));
				imdgItem.setFlashpoint(Convert.Null2Str(rs.getString("flashpoint")));
				imdgItem.setFlashpoint_group(Convert.Null2Str(rs.getString("fp_group")));

				imdgItem.setStowageSegregation(Convert.Null2Str(rs.getString("stowage_segregation")));
				// Section-IV
				imdgItem.setPropertiesObservations(Convert.Null2Str(rs
						.getString("property_observations")));
				// Section-V
				imdgItem.setLimitedQty(Convert.Null2Str(rs.getString("limited_qty")));
				imdgItem.setPackInstr(Convert.Null2Str(rs.getString("pack_instr")));
				imdgItem.setPackProv(Convert.Null2Str(rs.getString("pack_prov")));
				imdgItem.setIbcInstr(Convert.Null2Str(rs.getString("ibc_instr")));
				imdgItem.setIbcProv(Convert.Null2Str(rs.getString("ibc_prov")));
				imdgItem.setTankImo(Convert.Null2Str(rs.getString("tank_imo")));
				imdgItem.setTankUn(Convert.Null2Str(rs.getString("tank_un")));
				imdgItem.setTankProv(Convert.Null2Str(rs.getString("tank_prov")));
				imdgItem.setEms(Convert.Null2Str(rs.getString("ems")));
				// Section-VI
				imdgItem.setPsaRule(Convert.Null2Str(rs.getString("psa_rule")));
				imdgItem.setLpkRule(Convert.Null2Str(rs.getString("lpk_rule")));
				imdgItem.setSlpaRule(Convert.Null2Str(rs.getString("slpa_rule")));
				imdgItem.setCfr49Rule(Convert.Null2Str(rs.getString("cfr49_rule")));
				// Section-VII
				imdgItem.setPortRestrict(Convert.Null2Str(rs.getString("port_restrict")));
				imdgItem.setLineRestrict(Convert.Null2Str(rs.getString("line_restrict")));
				imdgItem.setVesselRestrict(Convert.Null2Str(rs.getString("vessel_restrict")));
				// Section-VIII
				imdgItem.setRemark(Convert.Null2Str(rs.getString("general_remark")));
				
				// Closing the statement also closes rs under JDBC, so every column must be read
				// before this point.
				pstmt.close();
				return imdgItem;
			} else {
				// No row matched the filters. The first statement is closed before the variable is
				// reused for the fallback query.
				pstmt.close();

				// The fallback ignores class and seq and asks for the unno's row with seq '1'.
				// Example: a request for unno X with a class absent from the table still returns
				// X's seq '1' row, if that row exists.
				sql = "SELECT unno,psn,imdg,cmpt_group,sub_risk,"
						+ "stowage_category,ext_imdg,segregation_group,segregation_table,segregation_table2,"
						+ "pack_group,special_prov,mp,clear_living,foodstuffs,heat_source,"
						+ "shade_radient,flashpoint,fp_group,stowage_segregation,property_observations,"
						+ "limited_qty,pack_instr,pack_prov,ibc_instr,ibc_prov,"
						+ "tank_imo,tank_un,tank_prov,ems,"
						+ "psa_rule,lpk_rule,slpa_rule,cfr49_rule,"
						+ "port_restrict,line_restrict,vessel_restrict,general_remark " + "FROM dg_unno "
						+ "WHERE unno = ?" + " AND seq = '1'";

				pstmt = DBH.getConnection().prepareStatement(sql);
				pstmt.setString(1, unno);

				rs = pstmt.executeQuery();
				// This mapping mirrors the first branch column by column. A change to one branch
				// must be copied to the other, or results will differ depending on which query
				// found the row.
				if (rs.next()) {
					// Product
					ImdgItem imdgItem = new ImdgItem(this);
					imdgItem.setUnno(rs.getString("unno"));
					imdgItem.setPsn(Convert.Null2Str(rs.getString("psn")));
					// Section-I
					imdgItem.setClassNo(Convert.Null2Str(rs.getString("imdg")));
					imdgItem.setCmptGroup(Convert.Null2Str(rs.getString("cmpt_group")));
					// sub_risk 항목에는 &로 구분된 복합 항목이 있음
					String[] subrisk = Convert.Null2Str(rs.getString("sub_risk")).split("&");
					if (subrisk.length == 2) {
						imdgItem.setSubRisk1(subrisk[0].trim());
						imdgItem.setSubRisk2(subrisk[1].trim());
					} else if (subrisk.length == 1) {
						imdgItem.setSubRisk1(subrisk[0].trim());
					}
					imdgItem.setStowageCategory(Convert.Null2Str(rs.getString("stowage_category")));
					// Section-II
					imdgItem.setExtClassNo(Convert.Null2Str(rs.getString("ext_imdg")));
					imdgItem.setSegregationGroup(Convert.Null2Str(rs.getString("segregation_group")));
					imdgItem.setSegregationTable(Convert.Null2Str(rs
							.getString("segregation_table")));
					imdgItem.setSegregationTable2(Convert.Null2Str(rs
							.getString("segregation_table2")));
					imdgItem.setPackGroup(Convert.Null2Str(rs.getString("pack_group")));
					imdgItem.setSpecialProvisions(Convert.Null2Str(rs.getString("special_prov")));
					imdgItem.setMp(Convert.Null2Str(rs.getString("mp")));
					// Section-III
					imdgItem.setClearLiving(Convert.Null2Str(rs.getString("clear_living")));
					imdgItem.setFoodstuffs(Convert.Null2Str(rs.getString("foodstuffs")));
					imdgItem.setHeatSource(Convert.Null2Str(rs.getString("heat_source")));
					imdgItem.setShadedRadient(rs.getString("shade_radient"));
					imdgItem.setFlashpoint(Convert.Null2Str(rs.getString("flashpoint")));
					imdgItem.setFlashpoint_group(Convert.Null2Str(rs.getString("fp_group")));
					imdgItem.setStowageSegregation(Convert.Null2Str(rs
							.getString("stowage_segregation")));
					// Section-IV
					imdgItem.setPropertiesObservations(Convert.Null2Str(rs
							.getString("property_observations")));
					// Section-V
					imdgItem.setLimitedQty(Convert.Null2Str(rs.getString("limited_qty")));
					imdgItem.setPackInstr(Convert.Null2Str(rs.getString("pack_instr")));
					imdgItem.setPackProv(Convert.Null2Str(rs.getString("pack_prov")));
					imdgItem.setIbcInstr(Convert.Null2Str(rs.getString("ibc_instr")));
					imdgItem.setIbcProv(Convert.Null2Str(rs.getString("ibc_prov")));
					imdgItem.setTankImo(Convert.Null2Str(rs.getString("tank_imo")));
					imdgItem.setTankUn(Convert.Null2Str(rs.getString("tank_un")));
					imdgItem.setTankProv(Convert.Null2Str(rs.getString("tank_prov")));
					imdgItem.setEms(Convert.Null2Str(rs.getString("ems")));
					// Section-VI
					imdgItem.setPsaRule(Convert.Null2Str(rs.getString("psa_rule")));
					imdgItem.setLpkRule(Convert.Null2Str(rs.getString("lpk_rule")));
					imdgItem.setSlpaRule(Convert.Null2Str(rs.getString("slpa_rule")));
					imdgItem.setCfr49Rule(Convert.Null2Str(rs.getString("cfr49_rule")));
					// Section-VII
					imdgItem.setPortRestrict(Convert.Null2Str(rs.getString("port_restrict")));
					imdgItem.setLineRestrict(Convert.Null2Str(rs.getString("line_restrict")));
					imdgItem.setVesselRestrict(Convert.Null2Str(rs.getString("vessel_restrict")));
					// Section-VIII
					imdgItem.setRemark(Convert.Null2Str(rs.getString("general_remark")));
					
					pstmt.close();
					return imdgItem;
				}
				// No fallback row was found either. Control falls through to return null, the same
				// result a logged failure gives.
				pstmt.close();
			}
		} catch (SQLException e) {
			log.error(e);
		} catch (ClassNotFoundException e) {
			log.error(e);
		}
		return null;
	}

	/**
	 * Returns true when dg_unno has a row for this unno with the trimmed class id. With a null or
	 * empty unno, it only checks that the class appears on some row. Errors are logged and give
	 * false.
	 */
	@Override
	public boolean getClassItem(String unno, String cls_id) {
		if(unno == null | "".equals(unno)) {
			// Class ID가 올바른지 체크한다.
			if(cls_id != null) cls_id = cls_id.trim();
			return isValidOnlyClassId(cls_id);
		}

		if(cls_id != null) cls_id = cls_id.trim();

		String sql = "SELECT imdg FROM dg_unno WHERE unno= ?  AND imdg= ?";

		try {
			PreparedStatement pstmt = DBH.getConnection().prepareStatement(sql);
			pstmt.setString(1, unno);
			pstmt.setString(2, cls_id);
			ResultSet rs = pstmt.executeQuery();

			if (rs.next()) {
				pstmt.close();
				return true;
			}
			pstmt.close();
		} catch (SQLException e) {
			log.error(e);
		} catch (ClassNotFoundException e) {
			log.error(e);
		}
		return false;
	}

	/**
	 * Only existence matters: the first matching row for the class makes it valid, whatever its
	 * unno.
	 */
	private boolean isValidOnlyClassId(String cls_id) {
		String sql = "SELECT imdg FROM dg_unno WHERE imdg= ?";

		try {
			PreparedStatement pstmt = DBH.getConnection().prepareStatement(sql);
			pstmt.setString(1, cls_id);
			ResultSet rs = pstmt.executeQuery();

			if (rs.next()) {
				pstmt.close();
				return true;
			}
			pstmt.close();
		} catch (SQLException e) {
			log.error(e);
		} catch (ClassNotFoundException e) {
			log.error(e);
		}
		return false;
	}
}

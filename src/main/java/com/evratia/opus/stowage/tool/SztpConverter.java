/*
 * Converts container size-type codes between several forms: four-character letter codes accepted
 * by checkIso6 (such as 45G1), four-digit numeric codes (such as 2210), the separate length,
 * height and kind constants of CntrProperty, and operator-specific private codes kept in lookup
 * lists. getLength, getHeight, getCntrType and getSizeDB split a code into properties, and
 * convertSztpIso and getSystemISOcode rebuild a letter code from them. iso6Conversion,
 * iso6Conversion2 and iso2Conversion map digit codes to letter codes and back, character by
 * character. isoConversion, privateConversion and privateSztpConversion scan a list of CntrType
 * entries for the one whose operator matches and search its code map, while convertSztpPrivate
 * searches ContainerTypeSizeDetailDomain records.
 */
package com.evratia.opus.stowage.tool;

import com.evratia.opus.stowage.constants.CntrProperty;
import com.evratia.server.StringUtils;
import com.evratia.server.code.domain.CntrType;
import com.evratia.server.code.domain.ContainerTypeSizeDetailDomain;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeMap;

/**
 * Holds no fields; every conversion is static and depends only on its arguments.
 */
public class SztpConverter {

   public SztpConverter(ArrayList sztps) {
   }

   /**
    * Builds a two-part code: a two-character size from length and height, then a two-character
    * kind. matches() treats each constant as a regular expression that must cover the whole
    * argument, and a null argument throws. If cntr matches no kind, type stays empty and only the
    * size is returned, e.g. "22".
    */
   public static String convertSztpIso(String length, String height, String cntr){
	   		String size = "";
	   		String type = "";
	   		
	   		if(length.matches(CntrProperty.SIZE_20)){			//Length is 20FT
	   			if(height.matches(CntrProperty.SIZE_HIGH)){ 	//Height is HIGH
	   				size = "25";
	   			}else{
	   				size = "22";
	   			}
	   		}else{
	   			// Lengths other than the 20-foot constant are told apart by height, tested in this
	   			// order, so the first matching constant wins; an unmatched height falls through to
	   			// "42".
	   			if(height.matches(CntrProperty.SIZE_45FT)){     //Height is 45FT
	   				size = "L5";
	   			}else if(height.matches(CntrProperty.SIZE_HIGH)){ //Height is HIGH
	   				size = "45";
	   			}else if (height.matches(CntrProperty.SIZE_DW)) { // Height is Dw
					size = "P2";
				} else if (height.matches(CntrProperty.SIZE_DX)) { // Height is Dx
					size = "P5";
	   			}else {
					size = "42";
	   			}
	   		}

	   		if(cntr.matches(CntrProperty.CNTR_NORMAL)) 		type = "G1";
	   		else if(cntr.matches(CntrProperty.CNTR_REEFER)) type = "R1";
	   		else if(cntr.matches(CntrProperty.CNTR_TANK)) 	type = "T1";
	   		else if(cntr.matches(CntrProperty.CNTR_FLATRACK)) type = "P4";
	   		else if(cntr.matches(CntrProperty.CNTR_PLATFORM)) type = "P0";
	   		else if(cntr.matches(CntrProperty.CNTR_OPENTOP)) type = "U1";
	   		else if(cntr.matches(CntrProperty.CNTR_OPENSIDE)) type = "U6";
	   		else if(cntr.matches(CntrProperty.CNTR_VENTILAT)) type = "V0";
	   		else if(cntr.matches(CntrProperty.CNTR_SUPERRACK)) {
	   			// Superrack is the one kind that also changes the size, so it overwrites the size
	   			// chosen above with 26 or 46.
	   			size = length.matches(CntrProperty.SIZE_20) ? "26" : "46";
	   			type = "P3";
	   		}

	   		return size + type;
}
   
   /**
    * Reads the kind from the third character, and the fourth (and for platforms the second)
    * refines it; codes shorter than four characters give "". The third character is compared by
    * equals, so a CntrProperty constant can only match here if it is one character long.
    */
   public static String getCntrType(String sztpiso){

		if (StringUtils.isEmpty(sztpiso) || sztpiso.length() < 4)	return "";
		else{
			String cntrType = "";
			String type = sztpiso.substring(2, 3);
			
			if(type.equals(CntrProperty.CNTR_REEFER)) 
				cntrType = CntrProperty.CNTR_REEFER; 

			else if("U".equals(type)) {
				// Within the U letter, a fourth character of 6 means open side; any other digit
				// means open top.
				if("6".equals(sztpiso.subSequence(3,4) ) ) {
					cntrType = CntrProperty.CNTR_OPENSIDE;
				} else {
					cntrType = CntrProperty.CNTR_OPENTOP; 
				}
			}else if(type.equals(CntrProperty.CNTR_TANK)) 
				cntrType = CntrProperty.CNTR_TANK; 
			
			//Platform
			else if(type.equals(CntrProperty.CNTR_PLATFORM)) {
				// Within the platform letter, a fourth character of 4 gives flatrack; a fourth
				// character of 3 gives superrack only when the second character is 6, otherwise
				// platform; any other fourth character gives platform.
				if( "4".equals(sztpiso.subSequence(3,4))) {
					cntrType = CntrProperty.CNTR_FLATRACK;
				} else if( "3".equals(sztpiso.subSequence(3,4))) {
					//superrack 
					if("6".equals(sztpiso.subSequence(1,2))) {
						cntrType = CntrProperty.CNTR_SUPERRACK;
					} else {
						cntrType = CntrProperty.CNTR_PLATFORM;
					}
					
				} else {
					cntrType = CntrProperty.CNTR_PLATFORM;
				}
				
			}else if(type.equals(CntrProperty.CNTR_VENTILAT)) 
				cntrType = CntrProperty.CNTR_VENTILAT;
			else
				cntrType = CntrProperty.CNTR_NORMAL; //ex) 2250, 2270, 2251, 2280, 2100, 4250, 4350, 4251, 4351, 4280, 1280, 2295, 4295
			
			return cntrType;
		}
}
   
   /**
    * The first character picks the family and a second character of "5" picks its high variant (DX
    * for the P length). A first character equal to none of the three constants yields SIZE_45FT,
    * whatever the second character is.
    */
   public static String getHeight(String sztpiso){
	   
	   if (StringUtils.isEmpty(sztpiso) || sztpiso.length() < 2){
			return "";
		} else{
			String height = "";
			String size = sztpiso.substring(0, 1);
			
			if(size.equals(CntrProperty.SIZE_20)) {
				height = "5".equals(sztpiso.substring(1, 2))? CntrProperty.SIZE_HIGH : CntrProperty.SIZE_20; 
			}else if(size.equals(CntrProperty.SIZE_40)){ 
				height = "5".equals(sztpiso.substring(1, 2))? CntrProperty.SIZE_HIGH : CntrProperty.SIZE_40; 
			}else if(size.equals(CntrProperty.LENGTH_P)) { 
				height = "5".equals(sztpiso.substring(1, 2))? CntrProperty.SIZE_DX : CntrProperty.SIZE_DW; 
			}
			else{									
				height = CntrProperty.SIZE_45FT;
			}
			
			return height;
		}
   }

   public static String getLength(String sztpiso){
		String length;
		
		if (StringUtils.isEmpty(sztpiso) || sztpiso.length() < 2){
			return "";
		}else{
			if(sztpiso != null && sztpiso.length() > 1){
				// The high test runs first, but codes starting with the 45FT or P constants are
				// excluded so they keep their own length values below.
				if(sztpiso.substring(1, 2).equals(CntrProperty.SIZE_HIGH_ISO)
						&& !sztpiso.substring(0, 1).equals(CntrProperty.SIZE_45FT)
						&& !sztpiso.substring(0, 1).equals(CntrProperty.LENGTH_P))
					length = CntrProperty.SIZE_HIGH;
				
				else {
					if(sztpiso.substring(0, 1).equals(CntrProperty.LENGTH_P)) {
						if(sztpiso.substring(1, 2).equals(CntrProperty.SIZE_HIGH_ISO))
							length = CntrProperty.SIZE_DX;
						else
							length = CntrProperty.SIZE_DW;
					} else {
						// For every other code, the first character itself is returned as the
						// length.
						length = sztpiso.substring(0, 1);
					}
				}
			}else{
				length = "";
			}
		}
		
		return length;
	}
   
   /**
    * Normalises a code by splitting it with getLength, getHeight and getCntrType and rebuilding it
    * with convertSztpIso, so inputs describing the same properties give one code; item is returned
    * if the rebuilt code is empty.
    */
   private static String getSystemISOcode(String item){

	   String length = getLength(item);
	   String height = getHeight(item);
	   String cntrType = getCntrType(item);

	   String sztp_iso = convertSztpIso(length, height, cntrType);
	   
	   if(!StringUtils.isEmpty(sztp_iso))
		   return sztp_iso;
	   
	   
		return item;
   }

   /**
    * Forward lookup from an operator's own code to its ISO2 or ISO6 value.
    */
   public static String isoConversion(ArrayList sztps, String oper, String item, String isoType){
	   
	   if(StringUtils.isEmpty(oper) || StringUtils.isEmpty(item))	return "";
	   else if(item.length() <= 0 || oper.length() <= 0) return "";
	   	else {
			CntrType sztpTypes;
			// Linear scan: the first entry whose oper equals the argument and whose isoType is
			// ISO2 or ISO6 decides the result; with any other isoType the scan runs on and ends
			// with "".
			for(int i = 0; i < sztps.size(); i++){
				sztpTypes = (CntrType)sztps.get(i);
				if(sztpTypes.getOper().equals(oper)){
					Hashtable iso = sztpTypes.getType();
					if("ISO2".equals(isoType)) {
						// Checked before the field access, so an absent key returns "" instead of
						// throwing a NullPointerException on ISO2.
						if(iso.get(item) == null) {
							return "";
						}
						return ((CntrType.CType) iso.get(item)).ISO2;
					} else if("ISO6".equals(isoType)) {
						if(iso.get(item) == null) {
							return "";
						}
						return ((CntrType.CType) iso.get(item)).ISO6;
					}
				}
			}
			return "";
		}
   }
   
   /**
    * Reverse lookup: finds the operator's own code whose ISO2 or ISO6 value equals item.
    */
   public static String privateConversion(ArrayList sztps, String oper, String item, String isoType){
	   if (StringUtils.isEmpty(oper) || StringUtils.isEmpty(item)){
			return "";
		} else{
			CntrType sztpTypes;
			
			for(int i = 0; i < sztps.size(); i++){
				sztpTypes = (CntrType)sztps.get(i);
				if(sztpTypes.getOper().equals(oper)){
					// The sorted copy visits keys in ascending order, so when several keys share
					// the same ISO value the smallest key is returned, whatever the Hashtable's
					// order is. The keys must be Strings, as the cast below requires.
					TreeMap iso = new TreeMap(sztpTypes.getType());
					Iterator keys = iso.keySet().iterator();
					String key;

					while(keys.hasNext()){
						key = (String)keys.next();
						// isoType is checked for each key; a value other than ISO2 or ISO6 never
						// matches, and the method returns "".
						if("ISO2".equals(isoType) ) {
							if(item.equals(((CntrType.CType) iso.get(key)).ISO2))
								return key;
						} else if("ISO6".equals(isoType)) {
							if(item.equals(((CntrType.CType) iso.get(key)).ISO6))
								return key;
						}
						
					}
				}
			}
			return "";
		}
   }
   
   /**
    * Private Container Size Type Conversion(code-size-type)
    * @param sztps
    * @param size
    * @param type
    * @return
    */
   public static String convertSztpPrivate(ArrayList<ContainerTypeSizeDetailDomain> sztps, String size, String type){
	   if (StringUtils.isEmpty(size) || StringUtils.isEmpty(type)){
		   return "";
	   } else{

		   String length = size;
		   // SIZE_HIGH and SIZE_45FT are rewritten to their _ISO forms before they are compared
		   // with getCntrSzCd; every other size is compared as given.
		   if(length.equals(CntrProperty.SIZE_HIGH))
			   length = CntrProperty.SIZE_HIGH_ISO;
		   else if(length.equals(CntrProperty.SIZE_45FT))
			   length = CntrProperty.SIZE_45FT_ISO;

		   // The first record matching both size and type code wins; with no match the result is
		   // "".
		   for(int i = 0; i < sztps.size(); i++){
			   if(length.equals(sztps.get(i).getCntrSzCd()) 
					   && type.equals(sztps.get(i).getCntrTpCd())){
				   return sztps.get(i).getCntrTpszCd();
			   }
		   }
		   return "";
	   }
   }

   
   
   /**
    * Private Container Size Type Conversion(size-type-code)
    * @param sztps
    * @param oper
    * @param sztpiso
    * @return
    */
   public static String privateSztpConversion(ArrayList sztps, String oper, String sztpiso){
		// There is no length check here: a code shorter than four characters gives type "", and
		// one shorter than two gives size "", so only entries whose type and size are empty
		// strings could match.
		String type = getCntrType(sztpiso);
		// getCntrType reports CNTR_NORMAL, but the entries are compared with CNTR_DRY, so the
		// value is swapped first.
		if(CntrProperty.CNTR_NORMAL.equals(type))
			type = CntrProperty.CNTR_DRY;
		String size = getSizeDB(sztpiso);
		
		for(int i = 0; i < sztps.size(); i++){
			CntrType sztpTypes = (CntrType)sztps.get(i);
			if(sztpTypes.getOper().equals(oper)){
				// Keys are walked in sorted order, so the lowest key whose entry matches type and
				// size supplies the code.
				TreeMap iso = new TreeMap(sztpTypes.getType());
				Iterator keys = iso.keySet().iterator();
				while(keys.hasNext()){
					String key = (String)keys.next();
					CntrType.CType cType = (CntrType.CType)iso.get(key);
					if(type.equals(cType.type) && size.equals(cType.size))
						return cType.code;
				}	
			}
		}
		return "";
   }
   
   /**
    * Parallels getHeight but returns size constants: 20 high gives SIZE_20HC, 40 high gives
    * SIZE_HIGH_ISO, P gives DX or DW, and any other first character gives SIZE_45FT_ISO.
    */
   public static String getSizeDB(String sztpiso ) {
		
		if (StringUtils.isEmpty(sztpiso) || sztpiso.length() < 2)	return "";
		else{
			String size = "";
			String sizeIso = sztpiso.substring(0, 1);
			if(sizeIso.equals(CntrProperty.SIZE_20)){
				size = "5".equals(sztpiso.substring(1, 2))?CntrProperty.SIZE_20HC:CntrProperty.SIZE_20;
			}else if(sizeIso.equals(CntrProperty.SIZE_40)){
				size = "5".equals(sztpiso.substring(1, 2))?CntrProperty.SIZE_HIGH_ISO:CntrProperty.SIZE_40;
			} else if(sizeIso.equals(CntrProperty.LENGTH_P)){
				size = "5".equals(sztpiso.substring(1, 2))?CntrProperty.SIZE_DX:CntrProperty.SIZE_DW;
			}
			else{									
				//45FT
				size = CntrProperty.SIZE_45FT_ISO;
			}
			return size;
		}
	}
	   
   /**
    * Turns a four-digit code into a letter code. A code that already passes checkIso6 is returned
    * unchanged, and any other input gives "". item must be non-null, since checkIso6 calls
    * item.length().
    */
   public static String iso6Conversion(ArrayList<ContainerTypeSizeDetailDomain> sztps, String oper, String item){
	  
	   if(checkIso6(item)) {
		   return item;
	   } else {
		   // The regex ensures four digits, and the >= 1000 test rules out a leading zero: "0210"
		   // parses to 210 and gives "".
		   if (item.length() == 4 && item.matches("\\d{4}") && (Integer.parseInt(item) >= 1000 && Integer.parseInt(item) < 10000)) {
			   String sztp = "";
			   // First digit: 9 gives L, 1 to 3 give 2, and 4 to 8 give 4.
			   if("9".equals(item.substring(0,1))){
					sztp = "L";
				} else if(Integer.parseInt(item.substring(0,1)) < 4) {
					sztp = "2";
				} else {
					sztp = "4";
				}
				
				// Second digit: 0, 1, 2 and 3 give 2; 4 and 5 give 5; 6 and 7 give 8; 8 and 9 are
				// copied.
				if( !("2".equals(item.substring(1,2)) || "3".equals(item.substring(1, 2))) ){
					if("4".equals(item.substring(1,2)) || "5".equals(item.substring(1, 2))){
						sztp += "5";
					}else if("0".equals(item.substring(1,2)) || "1".equals(item.substring(1, 2))){
						sztp += "2";		
					}else if("6".equals(item.substring(1,2)) || "7".equals(item.substring(1, 2))){
						sztp += "8";		
					}else
						sztp += item.substring(1,2);
					
				}else {
					sztp += "2";
				}

				// The third digit picks the letter and the fourth its digit; e.g. "2210" runs 2,
				// 2, G0 to give "22G0".
				if("0".equals(item.substring(2,3))) {
					sztp += "G";
				
					if("1".equals(item.substring(3, 4)))
						sztp += "2";		
					else if("2".equals(item.substring(3, 4)))
						sztp += "3";		
					else if("3".equals(item.substring(3, 4)) || "4".equals(item.substring(3, 4)))
						sztp += "1";
					else 
						sztp += "0";					
				} else if("1".equals(item.substring(2,3))) {
					if("0".equals(item.substring(3, 4)) || "1".equals(item.substring(3, 4)))
						sztp += "G0";		
					else if("5".equals(item.substring(3, 4)))
						sztp += "V2";
					else if("7".equals(item.substring(3, 4)))
						sztp += "V4";
					else 
						sztp += "V0";
				} else if("2".equals(item.substring(2,3))) {
					if("5".equals(item.substring(3, 4)))
						sztp += "S0";
					else if("6".equals(item.substring(3, 4)))
						sztp += "S1";
					else if("3".equals(item.substring(3, 4)))
						sztp += "B0";
					else
						sztp += "B1";
						
				} else if("3".equals(item.substring(2,3))) {
					sztp += "R";
					
					// Reefer: a fourth digit of 2 or 7 to 9 gives 1, others 0; e.g. "4532" gives
					// "45R1".
					if("2".equals(item.substring(3, 4)) || (Integer.parseInt(item.substring(3, 4)) > 6) )
						sztp += "1";		
					else 
						sztp += "0";	
				} else if("4".equals(item.substring(2,3))) {
					sztp += "H";
					if("1".equals(item.substring(3, 4)))
						sztp += "1";		
					else 
						sztp += "0";	
				} else if ("5".equals(item.substring(2, 3))) {
					sztp += "U";
					if(Integer.parseInt(item.substring(3, 4)) > 4 )
						sztp += "0";
					else 
						sztp += item.substring(3,4);
				} else if("6".equals(item.substring(2,3))) {
					sztp += "P";
					// Fourth digits above 4 are capped: P takes 5, and U above takes 0; lower
					// digits are copied.
					if(Integer.parseInt(item.substring(3, 4)) > 4 )
						sztp += "5";
					else 
						sztp += item.substring(3,4);
				} else if("7".equals(item.substring(2,3))) {
					sztp += "T"+item.substring(3, 4);
				} else if("8".equals(item.substring(2,3))) {
					sztp += "B";
					// Fourth digit: 0 gives 0, 1 to 4 give 1, 9 gives 3, and 5 to 8 give the digit
					// minus 2; e.g. "2285" gives "22B3".
					if("0".equals(item.substring(3, 4)))
						sztp += "0";
					else if((Integer.parseInt(item.substring(3, 4)) > 0) && (Integer.parseInt(item.substring(3, 4)) < 5) )
						sztp += "1";
					else if("9".equals(item.substring(3, 4)))
						sztp = sztp + "3";
					else
					   	sztp = sztp + Integer.toString(Integer.parseInt(item.substring(3, 4))-2);
						
				}  else if("9".equals(item.substring(2,3))) {
					sztp += "A0";
				} 
				
				return sztp;
		   } else {
			   return "";
		   }
	   }
   }
   
   /**
    * Same digit-to-letter mapping as iso6Conversion, but input that is neither a letter code nor a
    * four-digit code from 1000 up is returned unchanged instead of "".
    */
   public static String iso6Conversion2(String item){
		  
	   if(checkIso6(item)) {
		   return item;
	   } else {
		   if (item.length() == 4 && item.matches("\\d{4}") && (Integer.parseInt(item) >= 1000 && Integer.parseInt(item) < 10000)) {
			   String sztp = "";
			   if("9".equals(item.substring(0,1))){
					sztp = "L";
				} else if(Integer.parseInt(item.substring(0,1)) < 4) {
					sztp = "2";
				} else {
					sztp = "4";
				}
				
				if( !("2".equals(item.substring(1,2)) || "3".equals(item.substring(1, 2))) ){
					if("4".equals(item.substring(1,2)) || "5".equals(item.substring(1, 2))){
						sztp += "5";
					}else if("0".equals(item.substring(1,2)) || "1".equals(item.substring(1, 2))){
						sztp += "2";		
					}else if("6".equals(item.substring(1,2)) || "7".equals(item.substring(1, 2))){
						sztp += "8";		
					}else
						sztp += item.substring(1,2);
					
				}else {
					sztp += "2";
				}

				if("0".equals(item.substring(2,3))) {
					sztp += "G";
				
					if("1".equals(item.substring(3, 4)))
						sztp += "2";		
					else if("2".equals(item.substring(3, 4)))
						sztp += "3";		
					else if("3".equals(item.substring(3, 4)) || "4".equals(item.substring(3, 4)))
						sztp += "1";
					else 
						sztp += "0";					
				} else if("1".equals(item.substring(2,3))) {
					if("0".equals(item.substring(3, 4)) || "1".equals(item.substring(3, 4)))
						sztp += "G0";		
					else if("5".equals(item.substring(3, 4)))
						sztp += "V2";
					else if("7".equals(item.substring(3, 4)))
						sztp += "V4";
					else 
						sztp += "V0";
				} else if("2".equals(item.substring(2,3))) {
					if("5".equals(item.substring(3, 4)))
						sztp += "S0";
					else if("6".equals(item.substring(3, 4)))
						sztp += "S1";
					else if("3".equals(item.substring(3, 4)))
						sztp += "B0";
					else
						sztp += "B1";
						
				} else if("3".equals(item.substring(2,3))) {
					sztp += "R";
					
					if("2".equals(item.substring(3, 4)) || (Integer.parseInt(item.substring(3, 4)) > 6) )
						sztp += "1";		
					else 
						sztp += "0";	
				} else if("4".equals(item.substring(2,3))) {
					sztp += "H";
					if("1".equals(item.substring(3, 4)))
						sztp += "1";		
					else 
						sztp += "0";	
				} else if ("5".equals(item.substring(2, 3))) {
					sztp += "U";
					if(Integer.parseInt(item.substring(3, 4)) > 4 )
						sztp += "0";
					else 
						sztp += item.substring(3,4);
				} else if("6".equals(item.substring(2,3))) {
					sztp += "P";
					if(Integer.parseInt(item.substring(3, 4)) > 4 )
						sztp += "5";
					else 
						sztp += item.substring(3,4);
				} else if("7".equals(item.substring(2,3))) {
					sztp += "T"+item.substring(3, 4);
				} else if("8".equals(item.substring(2,3))) {
					sztp += "B";
					if("0".equals(item.substring(3, 4)))
						sztp += "0";
					else if((Integer.parseInt(item.substring(3, 4)) > 0) && (Integer.parseInt(item.substring(3, 4)) < 5) )
						sztp += "1";
					else if("9".equals(item.substring(3, 4)))
						sztp = sztp + "3";
					else
					   	sztp = sztp + Integer.toString(Integer.parseInt(item.substring(3, 4))-2);
						
				}  else if("9".equals(item.substring(2,3))) {
					sztp += "A0";
				} else {
					return "";
				}
				
				return sztp;
		   } else {
			   return item;
		   }
	   }
   }
   
   /**
    * Maps a letter code back to four digits; null, empty or shorter input is returned as-is, and
    * only the first four characters are read.
    */
   public static String iso2Conversion(String item){
		  
			  if(item == null || "".equals(item) || item.length() < 4) {
				   return item;
			   } else {
					String sztp = "";
					// L and E both become 9, so "L5G0" gives "9510", which iso6Conversion turns
					// back into "L5G0".
					if("L".equals(item.substring(0,1))){
						sztp = "9";
					} else if("E".equals(item.substring(0,1))){
						sztp = "9";
					} else {
						sztp = item.substring(0,1);
					}
					
					// Only a second character of 8 changes (to 6); all others are copied.
					if("2".equals(item.substring(1,2))){
						sztp += "2";
					} else if("5".equals(item.substring(1,2))){
						sztp += "5";		
					} else if("0".equals(item.substring(1,2))){
						sztp += "0";		
					} else if("8".equals(item.substring(1,2))) {
						sztp += "6";
					} else {
						sztp +=item.substring(1,2);
					} 

					
					// G0 is tested before the general G case and gives "10" rather than "00".
					// Under G, 2 gives 01, 3 gives 02, and any other digit gives 00, so "45G1"
					// gives "4500".
					if("G0".equals(item.substring(2, 4))) {
						sztp += "10";
					} else if ("G".equals(item.substring(2, 3))) {
						sztp += "0";
							
						if("2".equals(item.substring(3, 4)))
							sztp += "1";		
						else if("3".equals(item.substring(3, 4)))
							sztp += "2";		
						else 
							sztp += "0";		
					
					} else if ("V".equals(item.substring(2, 3))) {
						sztp += "1";
						if("2".equals(item.substring(3, 4)))
							sztp += "5";
						else if("4".equals(item.substring(3, 4)))
							sztp += "7";
						else
							sztp += "6";
					}else if ("S".equals(item.substring(2, 3))){
						sztp += "2";
						if("0".equals(item.substring(3, 4)))
							sztp += "5";		
						else if("1".equals(item.substring(3, 4)))
							sztp += "6";		
						else
							sztp += "7";
					}else if ("B".equals(item.substring(2, 3))){
						sztp += "2";
						if("0".equals(item.substring(3, 4)))
							sztp += "3";
						else
							sztp += "4";
					} else if ("R".equals(item.substring(2, 3))) {
						sztp += "3";
						if("1".equals(item.substring(3, 4)))
							sztp += "2";
						else
							sztp += "4";
					} else if("H".equals(item.substring(2,3))) {
						sztp += "1";
						if("1".equals(item.substring(3, 4)))
							sztp += "1";
						else
							sztp += "2";
					} else if("U".equals(item.substring(2,3))) {
						// U, P and T append their kind digit and then copy the fourth character
						// unchanged.
						sztp = sztp + "5" +item.substring(3,4);
					} else if("P".equals(item.substring(2,3))) {
						sztp = sztp + "6" +item.substring(3,4);
					} else if("T".equals(item.substring(2,3))) {
						sztp = sztp + "7"+ item.substring(3,4);
					} else if ("B".equals(item.substring(2,3))) {
						sztp = sztp +"8"+item.substring(3,4);
						if((Integer.parseInt(item.substring(3, 4)) > 3) && (Integer.parseInt(item.substring(3, 4)) < 8)){
						   	sztp = sztp + Integer.toString(Integer.parseInt(item.substring(3, 4))+2);
						} else if("0".equals(item.substring(3, 4))){
						   	sztp = sztp + "0";
						} else {
						   	sztp = sztp + "1";
						}
					}  else {
						// Any other letter, such as A, gets 9 plus the fourth character: "22A0"
						// gives "2290".
						sztp = sztp +"9"+item.substring(3,4);
					}
					
				    return sztp;
			   }
		   
   }
   
   /**
    * True only for exactly four characters: the first is 2, 4, L or M, the second is 2, 4, 5 or 6,
    * the third is one of the listed letters, and the fourth is a digit. For example, "45G1" passes
    * and "2210" fails. A null item throws.
    */
   public static boolean checkIso6(String item) {
	   if(item.length() == 4 && item.substring(2,3).matches("[GVBSRHUPTA]") && item.substring(1,2).matches("\\d") 
			   && item.substring(3, 4).matches("\\d") 
			   && item.substring(0, 1).matches("[24LM]") && item.substring(1, 2).matches("[2456]")) {
		   return true;
	   } else return false;
	   
   }
   
   
   
/**
 * Same as convertSztpIso except that it tests length, not height, against SIZE_45FT to give "L5",
 * and it has no DW or DX branches, so those heights take the HIGH or default branch.
 */
public static String convertSztpIso_Opti(String length, String height, String cntr){
	   		String size = "";
	   		String type = "";
	   		if(length.matches(CntrProperty.SIZE_20)){
	   			if(height.matches(CntrProperty.SIZE_HIGH)){ //HIGH 
	   				size = "25";
	   			}else{
	   				size = "22";
	   			}
	   		}else{
	   			if(length.matches(CntrProperty.SIZE_45FT)){ //45FT
	   				size = "L5";
	   			}else if(height.matches(CntrProperty.SIZE_HIGH)){
	   				size = "45";
	   			}else {
	   				size = "42";
	   			}
	   		}

	   		if(cntr.matches(CntrProperty.CNTR_NORMAL)) 		type = "G1";
	   		else if(cntr.matches(CntrProperty.CNTR_REEFER)) type = "R1";
	   		else if(cntr.matches(CntrProperty.CNTR_TANK)) 	type = "T1";
	   		else if(cntr.matches(CntrProperty.CNTR_FLATRACK)) type = "P4";
	   		else if(cntr.matches(CntrProperty.CNTR_PLATFORM)) type = "P0";
	   		else if(cntr.matches(CntrProperty.CNTR_OPENTOP)) type = "U1";
	   		else if(cntr.matches(CntrProperty.CNTR_OPENSIDE)) type = "U6";
	   		else if(cntr.matches(CntrProperty.CNTR_VENTILAT)) type = "V0";
	   		else if(cntr.matches(CntrProperty.CNTR_SUPERRACK)) {
	   			size = length.matches(CntrProperty.SIZE_20) ? "26" : "46";
	   			type = "P3";
	   		}

	   		return size + type;
}

}

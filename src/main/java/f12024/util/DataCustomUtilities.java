/*
 * Turns integer codes and readings into short display strings. The outputs are status
 * abbreviations, tyre compound letters, session letters, three-letter driver codes, and hex color
 * strings for tyre and brake temperatures, damage levels, sectors, teams and statuses. No method
 * reads or writes a field, so each result depends only on its arguments and the methods can be
 * called in any order. Many lookups fall back to an empty string for an unlisted code, but others
 * use "#000000", "---", "black" or "#00FFFF", so a caller testing for "no match" must check which
 * fallback that method uses. getTracks alone builds a list, pairing a numeric id string with a
 * track name.
 */
package f12024.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields and no instance state; every member is static and works only on its parameters and
 * locals.
 */
public class DataCustomUtilities {
	/** Pit status codes telemetry */
	public static String decodePitStatusCodeTelemetry (int code) {
		// Starts empty, so any code other than 1 or 2 (0, 3, negatives) returns "". For example,
		// code 2 yields "IN BOX" and code 0 yields "".
		String pitStatus = "";
		if ((code == 1) || (code == 2)) {
			pitStatus = "IN BOX";
		}
		return pitStatus;
	}
	/** Result status codes */
	public static String decodeResultStatusCode (int code) {
		String resultStatus = "";
		// Codes 0 to 7 each map to a distinct label. With no default branch, a code such as 8 or
		// -1 leaves the initial "" in place.
		switch (code) {
			case 0: resultStatus = "INV"; break;
			case 1: resultStatus = "INA"; break;
			case 2: resultStatus = "ACT"; break;
			case 3: resultStatus = "FIN"; break;
			case 4: resultStatus = "DNF"; break;
			case 5: resultStatus = "DSQ"; break;
			case 6: resultStatus = "DNC"; break;
			case 7: resultStatus = "RET"; break;
		}
		return resultStatus;
	}
	/** Result status codes */
	public static String decodeResultStatusCodeTelemetry (int code) {
		String resultStatus = "";
		// Covers only codes 3 to 7. Codes 0 to 2, which decodeResultStatusCode labels, come back
		// empty here: code 2 gives "ACT" there but "" here, while code 4 gives "DNF" in both.
		switch (code) {
			case 3: resultStatus = "FIN"; break;
			case 4: resultStatus = "DNF"; break;
			case 5: resultStatus = "DSQ"; break;
			case 6: resultStatus = "DNC"; break;
			case 7: resultStatus = "RET"; break;
		}
		return resultStatus;
	}
	/** Pit limiter statuses */
	public static String decodePitLimiterStatusDesc (int s) {
		String pitLimiterStatus = "";
		// Only a status of 1 produces "PIT"; 0 and every other value return "".
		switch (s) {
			case 1: pitLimiterStatus = "PIT"; break;
		}
		return pitLimiterStatus;
	}
	/** Visual tyre compounds descriptions */
	public static String decodeVisualTyreCompoundCode (int c) {
		String compound = "";
		// Several codes share a letter: 16 and 20 give "S", 17 and 21 give "M", 18 and 22 give
		// "H". Code 19 alone gives "SS" and 7 gives "I". Case 15 has no body and falls through to
		// case 8, so both yield "W". Code 10, which decodeTyreTemp groups with 8 and 15, is not
		// listed here and returns "".
		switch (c) {
			case 16: compound = "S" ; break;
			case 17: compound = "M"; break;
			case 18: compound = "H"; break;
			case 19: compound = "SS"; break;
			case 20: compound = "S"; break;
			case 21: compound = "M"; break;
			case 22: compound = "H"; break;
			case 7: compound = "I"; break;
			case 15:
			case 8: compound = "W"; break;
		}
		return compound;
	}
	/** Session type descriptions telemetry */
	public static String decodeSessionTypeTelemetry (int code) {
		String sessionType = "";
		// Empty cases fall through to the next labelled body, so 1 to 4 become "P" and 5 to 9
		// become "Q" whatever order the labels are written in. Likewise 15 to 17 become "R" and 18
		// becomes "T". Codes 0 and 10 to 14 match nothing and return "", so code 12 gives "" while
		// code 6 gives "Q".
		switch (code) {
			case 1:
			case 2:
			case 3:
			case 4: sessionType = "P"; break;
			case 8:
			case 9:
			case 7:
			case 6:
			case 5:  sessionType = "Q"; break;
			case 15:
			case 17:
			case 16: sessionType = "R"; break;
			case 18: sessionType = "T"; break;
		}
		return sessionType;
	}
	/** Ready status colors */
	public static String decodeReadyStatusColor (int s) {
		String color = "";
		// Only statuses 0, 1 and 2 have colors; any other value returns "".
		switch (s) {
			case 0: color = "#808080"; break;
			case 1: color = "#006400"; break;
			case 2: color = "#FF0000"; break;
		}
		return color;
	}
	/** Visual tyre compound colors */
	public static String decodeVisualTyreCompoundColor (int c) {
		String color = "";
		// Uses the same code groups as decodeVisualTyreCompoundCode: 16/20, 17/21 and 18/22 each
		// share a color, and 15 falls through to 8. Unlike the letter lookup, the default branch
		// gives unlisted codes such as 10 or 0 the string "#000000" rather than "". Keep both
		// switches aligned if a compound code is added.
		switch (c) {
			case 16: color = "#FF0000" ; break;
			case 17: color = "#FFA500"; break;
			case 18: color = "#FFFFFF"; break;
			case 19: color = "#FF00FF"; break;
			case 20: color = "#FF0000"; break;
			case 21: color = "#FFA500"; break;
			case 22: color = "#FFFFFF"; break;
			case 7: color = "#006400"; break;
			case 15:
			case 8: color = "#0000FF"; break;
			default: color = "#000000"; break;
		}
		return color;
	}
	/** Delta color description */
	public static String decodeDeltaColor (int delta) {
		String deltaColor = "";
		// Only 0 and 1 are mapped; any other delta value returns "". These two strings reappear in
		// decodeSectorColor for sectors 1 and 2.
		switch (delta) {
			case 0: deltaColor = "#28A745"; break;
			case 1: deltaColor = "#FFA500"; break;
		}
		return deltaColor;
	}
	/** Sector color description */
	public static String decodeSectorColor (int sector) {
		String sectorColor = "";
		// Sector values 0, 1 and 2 each get a distinct string. Sector 1 shares "#28A745" with
		// delta 0, and sector 2 shares "#FFA500" with delta 1. Values outside 0 to 2 return "".
		switch (sector) {
			case 0: sectorColor = "#c626d7"; break;
			case 1: sectorColor = "#28A745"; break;
			case 2: sectorColor = "#FFA500"; break;
		}
		return sectorColor;
	}
	/** Driver status color description */
	public static String decodeDriverStatusColor (int s) {
		String statusColor = "";
		// Statuses 0 through 4 each map to one string; anything else returns "".
		switch (s) {
			case 0: statusColor = "#FFD000"; break;
			case 1: statusColor = "#FFFFFF"; break;
			case 2: statusColor = "#FF0000"; break;
			case 3: statusColor = "#006400"; break;
			case 4: statusColor = "#0000FF"; break;
		}
		return statusColor;
	}
	/** Team color description */
	public static String decodeTeamColor (int team) {
		String teamColor = "";
		// Ids 0 to 9 are contiguous, then a sparse set (49, 77, 85 to 94) follows. Several ids
		// share a string: 1, 49, 77 and 86 all give "#E51D1D", and 0 and 85 both give "#45B9B0".
		// Letter case in the hex strings is mixed ("#0000ff", "#5f6C9C"), so compare them
		// case-insensitively. Unlisted ids get "#000000" from the default.
		switch (team) {
			case 0: teamColor = "#45B9B0"; break;
			case 1: teamColor = "#E51D1D"; break;
			case 2: teamColor = "#0000ff"; break;
			case 3: teamColor = "#0E9EDA"; break;
			case 4: teamColor = "#01584F"; break;
			case 5: teamColor = "#5f6C9C"; break;
			case 6: teamColor = "#1f2598"; break;
			case 7: teamColor = "#FF9999"; break;
			case 8: teamColor = "#F08513"; break;
			case 9: teamColor = "#00E301"; break;
			case 49: teamColor = "#E51D1D"; break;
			case 77: teamColor = "#E51D1D"; break;
			case 85: teamColor = "#45B9B0"; break;
			case 86: teamColor = "#E51D1D"; break;
			case 87: teamColor = "#222656"; break;
			case 88: teamColor = "#0E9EDA"; break;
			case 89: teamColor = "#F596C8"; break;
			case 90: teamColor = "#FFF500"; break;
			case 91: teamColor = "#1f2598"; break;
			case 92: teamColor = "#FF9999"; break;
			case 93: teamColor = "#F08513"; break;
			case 94: teamColor = "#98130C"; break;
			default: teamColor = "#000000"; break;
		}
		return teamColor;
	}
	/** Driver name initials */
	public static String decodeTla (int driver) {
		String initials = "";
		// Ids 5, 16 and 104 to 108 have no case, so they and any other unlisted value get "---".
		// The mapping is not one-to-one: 26, 81 and 90 all give "SCH", 24 and 83 give "COR", 31
		// and 86 give "CAL", and 72 and 109 give "BUT". A code therefore cannot be turned back
		// into a unique id.
		switch (driver) {
			case 0: initials = "SAI"; break;
			case 1: initials = "KVY"; break;
			case 2: initials = "RIC"; break;
			case 3: initials = "ALO"; break;
			case 4: initials = "MAS"; break;
			case 6: initials = "RAI"; break;
			case 7: initials = "HAM"; break;
			case 8: initials = "ERI"; break;
			case 9: initials = "VER"; break;
			case 10: initials = "HUL"; break;
			case 11: initials = "MAG"; break;
			case 12: initials = "GRO"; break;
			case 13: initials = "VET"; break;
			case 14: initials = "PER"; break;
			case 15: initials = "BOT"; break;
			case 17: initials = "OCO"; break;
			case 18: initials = "VAN"; break;
			case 19: initials = "STR"; break;
			case 20: initials = "BAR"; break;
			case 21: initials = "GIL"; break;
			case 22: initials = "MUR"; break;
			case 23: initials = "ROT"; break;
			case 24: initials = "COR"; break;
			case 25: initials = "LEV"; break;
			case 26: initials = "SCH"; break;
			case 27: initials = "FOR"; break;
			case 28: initials = "LET"; break;
			case 29: initials = "SAA"; break;
			case 30: initials = "ATI"; break;
			case 31: initials = "CAL"; break;
			case 32: initials = "IZU"; break;
			case 33: initials = "CLA"; break;
			case 34: initials = "KAU"; break;
			case 35: initials = "LAU"; break;
			case 36: initials = "NIE"; break;
			case 37: initials = "BEL"; break;
			case 38: initials = "MIC"; break;
			case 39: initials = "MOR"; break;
			case 40: initials = "COP"; break;
			case 41: initials = "VIS"; break;
			case 42: initials = "WAL"; break;
			case 43: initials = "QUE"; break;
			case 44: initials = "JON"; break;
			case 45: initials = "MAR"; break;
			case 46: initials = "MAK"; break;
			case 47: initials = "GEL"; break;
			case 48: initials = "DEV"; break;
			case 49: initials = "AIT"; break;
			case 50: initials = "RUS"; break;
			case 51: initials = "GUN"; break;
			case 52: initials = "FUK"; break;
			case 53: initials = "GHI"; break;
			case 54: initials = "NOR"; break;
			case 55: initials = "CAM"; break;
			case 56: initials = "DEL"; break;
			case 57: initials = "FUO"; break;
			case 58: initials = "LEC"; break;
			case 59: initials = "GAS"; break;
			case 60: initials = "HAR"; break;
			case 61: initials = "SIR"; break;
			case 62: initials = "ALB"; break;
			case 63: initials = "LAT"; break;
			case 64: initials = "BOC"; break;
			case 65: initials = "KAR"; break;
			case 66: initials = "MER"; break;
			case 67: initials = "MAI"; break;
			case 68: initials = "LOR"; break;
			case 69: initials = "MEI"; break;
			case 70: initials = "NAI"; break;
			case 71: initials = "TRE"; break;
			case 72: initials = "BUT"; break;
			case 73: initials = "WEB"; break;
			case 74: initials = "GIO"; break;
			case 75: initials = "KUB"; break;
			case 76: initials = "PRO"; break;
			case 77: initials = "SEN"; break;
			case 78: initials = "MAT"; break;
			case 79: initials = "MAZ"; break;
			case 80: initials = "ZHO"; break;
			case 81: initials = "SCH"; break;
			case 82: initials = "ILO"; break;
			case 83: initials = "COR"; break;
			case 84: initials = "KIN"; break;
			case 85: initials = "RAG"; break;
			case 86: initials = "CAL"; break;
			case 87: initials = "HUB"; break;
			case 88: initials = "ALE"; break;
			case 89: initials = "BOS"; break;
			case 90: initials = "SCH"; break;
			case 91: initials = "TIC"; break;
			case 92: initials = "ARM"; break;
			case 93: initials = "LUN"; break;
			case 94: initials = "TSU"; break;
			case 95: initials = "DAR"; break;
			case 96: initials = "SAM"; break;
			case 97: initials = "PIQ"; break;
			case 98: initials = "DRU"; break;
			case 99: initials = "SWA"; break;
			case 100: initials = "NIS"; break;
			case 101: initials = "SAT"; break;
			case 102: initials = "JAC"; break;
			case 103: initials = "AKK"; break;
			case 109: initials = "BUT"; break;
			case 110: initials = "COU"; break;
			case 111: initials = "ROS"; break;
			default:  initials = "---";	break;
		}
		return initials;
	}

	/**
	 * Any positive damage, even 1, gives "red"; zero and negative values give "black".
	 */
	public static String decodeStructDamageLabel(int damage) {
		if (damage > 0) {
			return "red";
		} else {
			return "black";
		}
	}

	public static String decodeTyreDamageLabel(int value) {
		return "black";
	}

	public static String decodeBrakeDamageLabel(int value) {
		return "black";
	}

	public static String decodeTyreTempLabel(int value) {
		return "black";
	}

	public static String decodeBrakeTempLabel(int value) {
		return "black";
	}

	/** Tyre temperature color by compound; mode is not used */
	public static String decodeTyreTemp(int temperature, int compound, int mode) {

		// Each compound branch is a ladder of ten-degree half-open bands starting at 25 and ending
		// with an open band at 135 or above. Since every int lands in some band, every branch
		// returns from inside. For compound 16 the color changes at 55, 65, 95, 115 and 125. For
		// example, temperature 60 gives "#CCFFFF", 100 gives "#F7C923", and 130 already gives
		// "#FF0000".
		if (compound == 16) {
			if (temperature < 25) {
				return "#00FFFF";
			} else if (temperature >= 25 && temperature < 35) {
				return "#00FFFF";
			} else if (temperature >= 35 && temperature < 45) {
				return "#00FFFF";
			} else if (temperature >= 45 && temperature < 55) {
				return "#00FFFF";
			} else if (temperature >= 55 && temperature < 65) {
				return "#CCFFFF";
			} else if (temperature >= 65 && temperature < 75) {
				return "#80FF00";
			} else if (temperature >= 75 && temperature < 85) {
				return "#80FF00";
			} else if (temperature >= 85 && temperature < 95) {
				return "#80FF00";
			} else if (temperature >= 95 && temperature < 105) {
				return "#F7C923";
			} else if (temperature >= 105 && temperature < 115) {
				return "#F7C923";
			} else if (temperature >= 115 && temperature < 125) {
				return "#FF8000";
			} else if (temperature >= 125 && temperature < 135) {
				return "#FF0000";
			} else if (temperature >= 135) {
				return "#FF0000";
			}
		} else if (compound == 17) {
			// Compound 17 shifts every step ten degrees up from compound 16: "#CCFFFF" from 65,
			// "#80FF00" from 75, "#F7C923" from 105, "#FF8000" from 125 and "#FF0000" from 135. So
			// at 60 this compound still returns "#00FFFF" where 16 gives "#CCFFFF".
			if (temperature < 25) {
				return "#00FFFF";
			} else if (temperature >= 25 && temperature < 35) {
				return "#00FFFF";
			} else if (temperature >= 35 && temperature < 45) {
				return "#00FFFF";
			} else if (temperature >= 45 && temperature < 55) {
				return "#00FFFF";
			} else if (temperature >= 55 && temperature < 65) {
				return "#00FFFF";
			} else if (temperature >= 65 && temperature < 75) {
				return "#CCFFFF";
			} else if (temperature >= 75 && temperature < 85) {
				return "#80FF00";
			} else if (temperature >= 85 && temperature < 95) {
				return "#80FF00";
			} else if (temperature >= 95 && temperature < 105) {
				return "#80FF00";
			} else if (temperature >= 105 && temperature < 115) {
				return "#F7C923";
			} else if (temperature >= 115 && temperature < 125) {
				return "#F7C923";
			} else if (temperature >= 125 && temperature < 135) {
				return "#FF8000";
			} else if (temperature >= 135) {
				return "#FF0000";
			}
		} else if (compound == 18) {
			// Compound 18 uses exactly the same bands and colors as compound 17; for example, 110
			// yields "#F7C923" in both.
			if (temperature < 25) {
				return "#00FFFF";
			} else if (temperature >= 25 && temperature < 35) {
				return "#00FFFF";
			} else if (temperature >= 35 && temperature < 45) {
				return "#00FFFF";
			} else if (temperature >= 45 && temperature < 55) {
				return "#00FFFF";
			} else if (temperature >= 55 && temperature < 65) {
				return "#00FFFF";
			} else if (temperature >= 65 && temperature < 75) {
				return "#CCFFFF";
			} else if (temperature >= 75 && temperature < 85) {
				return "#80FF00";
			} else if (temperature >= 85 && temperature < 95) {
				return "#80FF00";
			} else if (temperature >= 95 && temperature < 105) {
				return "#80FF00";
			} else if (temperature >= 105 && temperature < 115) {
				return "#F7C923";
			} else if (temperature >= 115 && temperature < 125) {
				return "#F7C923";
			} else if (temperature >= 125 && temperature < 135) {
				return "#FF8000";
			} else if (temperature >= 135) {
				return "#FF0000";
			}
		} else if (compound == 19) {
			// Compound 19 shifts ten degrees above 17: "#CCFFFF" from 75, "#80FF00" from 85 to
			// below 115, "#F7C923" only for 115 to 124, "#FF8000" for 125 to 134, then "#FF0000".
			// For example, 110 gives "#80FF00" here but "#F7C923" for compound 17.
			if (temperature < 25) {
				return "#00FFFF";
			} else if (temperature >= 25 && temperature < 35) {
				return "#00FFFF";
			} else if (temperature >= 35 && temperature < 45) {
				return "#00FFFF";
			} else if (temperature >= 45 && temperature < 55) {
				return "#00FFFF";
			} else if (temperature >= 55 && temperature < 65) {
				return "#00FFFF";
			} else if (temperature >= 65 && temperature < 75) {
				return "#00FFFF";
			} else if (temperature >= 75 && temperature < 85) {
				return "#CCFFFF";
			} else if (temperature >= 85 && temperature < 95) {
				return "#80FF00";
			} else if (temperature >= 95 && temperature < 105) {
				return "#80FF00";
			} else if (temperature >= 105 && temperature < 115) {
				return "#80FF00";
			} else if (temperature >= 115 && temperature < 125) {
				return "#F7C923";
			} else if (temperature >= 125 && temperature < 135) {
				return "#FF8000";
			} else if (temperature >= 135) {
				return "#FF0000";
			}
		} else if (compound == 20) {
			// Compound 20 repeats compound 19's bands and colors exactly.
			if (temperature < 25) {
				return "#00FFFF";
			} else if (temperature >= 25 && temperature < 35) {
				return "#00FFFF";
			} else if (temperature >= 35 && temperature < 45) {
				return "#00FFFF";
			} else if (temperature >= 45 && temperature < 55) {
				return "#00FFFF";
			} else if (temperature >= 55 && temperature < 65) {
				return "#00FFFF";
			} else if (temperature >= 65 && temperature < 75) {
				return "#00FFFF";
			} else if (temperature >= 75 && temperature < 85) {
				return "#CCFFFF";
			} else if (temperature >= 85 && temperature < 95) {
				return "#80FF00";
			} else if (temperature >= 95 && temperature < 105) {
				return "#80FF00";
			} else if (temperature >= 105 && temperature < 115) {
				return "#80FF00";
			} else if (temperature >= 115 && temperature < 125) {
				return "#F7C923";
			} else if (temperature >= 125 && temperature < 135) {
				return "#FF8000";
			} else if (temperature >= 135) {
				return "#FF0000";
			}
		} else if (compound == 21) {
			// Compound 21 also repeats compound 19's bands and colors exactly. Compound 22 has no
			// branch and falls through to the final return.
			if (temperature < 25) {
				return "#00FFFF";
			} else if (temperature >= 25 && temperature < 35) {
				return "#00FFFF";
			} else if (temperature >= 35 && temperature < 45) {
				return "#00FFFF";
			} else if (temperature >= 45 && temperature < 55) {
				return "#00FFFF";
			} else if (temperature >= 55 && temperature < 65) {
				return "#00FFFF";
			} else if (temperature >= 65 && temperature < 75) {
				return "#00FFFF";
			} else if (temperature >= 75 && temperature < 85) {
				return "#CCFFFF";
			} else if (temperature >= 85 && temperature < 95) {
				return "#80FF00";
			} else if (temperature >= 95 && temperature < 105) {
				return "#80FF00";
			} else if (temperature >= 105 && temperature < 115) {
				return "#80FF00";
			} else if (temperature >= 115 && temperature < 125) {
				return "#F7C923";
			} else if (temperature >= 125 && temperature < 135) {
				return "#FF8000";
			} else if (temperature >= 135) {
				return "#FF0000";
			}
		} else if (compound == 7) {
			// Compound 7 sits below compound 16: "#CCFFFF" from 45, "#80FF00" from 55 to below 85,
			// "#F7C923" from 85, "#FF8000" from 105 and "#FF0000" from 125. For example, 90 gives
			// "#F7C923" here but "#80FF00" for 16.
			if (temperature < 25) {
				return "#00FFFF";
			} else if (temperature >= 25 && temperature < 35) {
				return "#00FFFF";
			} else if (temperature >= 35 && temperature < 45) {
				return "#00FFFF";
			} else if (temperature >= 45 && temperature < 55) {
				return "#CCFFFF";
			} else if (temperature >= 55 && temperature < 65) {
				return "#80FF00";
			} else if (temperature >= 65 && temperature < 75) {
				return "#80FF00";
			} else if (temperature >= 75 && temperature < 85) {
				return "#80FF00";
			} else if (temperature >= 85 && temperature < 95) {
				return "#F7C923";
			} else if (temperature >= 95 && temperature < 105) {
				return "#F7C923";
			} else if (temperature >= 105 && temperature < 115) {
				return "#FF8000";
			} else if (temperature >= 115 && temperature < 125) {
				return "#FF8000";
			} else if (temperature >= 125 && temperature < 135) {
				return "#FF0000";
			} else if (temperature >= 135) {
				return "#FF0000";
			}
		} else if ((compound == 8) || (compound == 10) || (compound == 15)) {
			// Codes 8, 10 and 15 share the lowest ladder: "#CCFFFF" from 35, "#80FF00" from 45 to
			// below 75, "#F7C923" from 75, "#FF8000" from 95 and "#FF0000" from 115. For example,
			// 100 gives "#FF8000".
			if (temperature < 25) {
				return "#00FFFF";
			} else if (temperature >= 25 && temperature < 35) {
				return "#00FFFF";
			} else if (temperature >= 35 && temperature < 45) {
				return "#CCFFFF";
			} else if (temperature >= 45 && temperature < 55) {
				return "#80FF00";
			} else if (temperature >= 55 && temperature < 65) {
				return "#80FF00";
			} else if (temperature >= 65 && temperature < 75) {
				return "#80FF00";
			} else if (temperature >= 75 && temperature < 85) {
				return "#F7C923";
			} else if (temperature >= 85 && temperature < 95) {
				return "#F7C923";
			} else if (temperature >= 95 && temperature < 105) {
				return "#FF8000";
			} else if (temperature >= 105 && temperature < 115) {
				return "#FF8000";
			} else if (temperature >= 115 && temperature < 125) {
				return "#FF0000";
			} else if (temperature >= 125 && temperature < 135) {
				return "#FF0000";
			} else if (temperature >= 135) {
				return "#FF0000";
			}
		}

		// Reached only when the compound matches no branch, such as 22 or 0. Any temperature then
		// gets "#00FFFF", the same string as the coldest band.
		return "#00FFFF";
	}

	/**
	 * Picks one of two ladders per compound: mode 0 uses the first, and any other mode value, not
	 * only 1, uses the second. The second usually starts its bands lower and widens the "#80FF00"
	 * band. Above each ladder's last threshold, 150 and up, every compound returns "#FF0000".
	 * Unlisted compounds return the word "black" rather than a hex string.
	 */
	public static String decodeTyreTempOld(int temperature, int compound, int mode) {
		if (compound == 16) {
			// For compound 16 only, mode 0 has an extra "#FFE5CC" band from 100 to 109. Traced:
			// temperature 102 gives "#FFE5CC" in mode 0 but "#80FF00" in the other mode, whose
			// green band runs 85 to 104.
			if (mode == 0) {
				if (temperature < 70) {
					return "#00FFFF";
				} else if (temperature >= 70 && temperature < 80) {
					return "#CCFFFF";
				} else if (temperature >= 80 && temperature < 90) {
					return "#E5FFCC";
				} else if (temperature >= 90 && temperature < 100) {
					return "#80FF00";
				} else if (temperature >= 100 && temperature < 110) {
					return "#FFE5CC";
				} else if (temperature >= 110 && temperature < 150) {
					return "#FF8000";
				} else {
					return "#FF0000";
				}
			} else {
				if (temperature < 65) {
					return "#00FFFF";
				} else if (temperature >= 65 && temperature < 75) {
					return "#CCFFFF";
				} else if (temperature >= 75 && temperature < 85) {
					return "#E5FFCC";
				} else if (temperature >= 85 && temperature < 105) {
					return "#80FF00";
				} else if (temperature >= 105 && temperature < 150) {
					return "#FF8000";
				} else {
					return "#FF0000";
				}
			}

		} else if (compound == 17) {
			// Compound 17 thresholds are 73, 83, 93 and 103 in mode 0, and 68, 78, 88 and 108
			// otherwise. For example, temperature 105 gives "#FF8000" in mode 0 but "#80FF00" in
			// the other mode.
			if (mode == 0) {
				if (temperature < 73) {
					return "#00FFFf";
				} else if (temperature >= 73 && temperature < 83) {
					return "#CCFFFF";
				} else if (temperature >= 83 && temperature < 93) {
					return "#E5FFCC";
				} else if (temperature >= 93 && temperature < 103) {
					return "#80FF00";
				} else if (temperature >= 103 && temperature < 150) {
					return "#FF8000";
				} else {
					return "#FF0000";
				}
			} else {
				if (temperature < 68) {
					return "#00FFFF";
				} else if (temperature >= 68 && temperature < 78) {
					return "#CCFFFF";
				} else if (temperature >= 78 && temperature < 88) {
					return "#E5FFCC";
				} else if (temperature >= 88 && temperature < 108) {
					return "#80FF00";
				} else if (temperature >= 108 && temperature < 150) {
					return "#FF8000";
				} else {
					return "#FF0000";
				}
			}
		} else if (compound == 18) {
			// Compound 18 steps at 75, 85, 95 and 105 in mode 0, and at 65, 75, 85 and 110
			// otherwise. The green band in the second ladder therefore spans 85 to 109.
			if (mode == 0) {
				if (temperature < 75) {
					return "#00FFFf";
				} else if (temperature >= 75 && temperature < 85) {
					return "#CCFFFF";
				} else if (temperature >= 85 && temperature < 95) {
					return "#E5FFCC";
				} else if (temperature >= 95 && temperature < 105) {
					return "#80FF00";
				} else if (temperature >= 105 && temperature < 150) {
					return "#FF8000";
				} else {
					return "#FF0000";
				}
			} else {
				if (temperature < 65) {
					return "#00FFFF";
				} else if (temperature >= 65 && temperature < 75) {
					return "#CCFFFF";
				} else if (temperature >= 75 && temperature < 85) {
					return "#E5FFCC";
				} else if (temperature >= 85 && temperature < 110) {
					return "#80FF00";
				} else if (temperature >= 110 && temperature < 150) {
					return "#FF8000";
				} else {
					return "#FF0000";
				}
			}
		} else if (compound == 19) {
			// Compound 19 steps at 78, 88, 98 and 108 in mode 0, and at 68, 78, 88 and 113
			// otherwise.
			if (mode == 0) {
				if (temperature < 78) {
					return "#00FFFf";
				} else if (temperature >= 78 && temperature < 88) {
					return "#CCFFFF";
				} else if (temperature >= 88 && temperature < 98) {
					return "#E5FFCC";
				} else if (temperature >= 98 && temperature < 108) {
					return "#80FF00";
				} else if (temperature >= 108 && temperature < 150) {
					return "#FF8000";
				} else {
					return "#FF0000";
				}
			} else {
				if (temperature < 68) {
					return "#00FFFF";
				} else if (temperature >= 68 && temperature < 78) {
					return "#CCFFFF";
				} else if (temperature >= 78 && temperature < 88) {
					return "#E5FFCC";
				} else if (temperature >= 88 && temperature < 113) {
					return "#80FF00";
				} else if (temperature >= 113 && temperature < 150) {
					return "#FF8000";
				} else {
					return "#FF0000";
				}
			}
		} else if (compound == 20) {
			// Compound 20 steps at 80, 90, 100 and 110 in mode 0, and at 70, 80, 90 and 115
			// otherwise. For example, temperature 112 gives "#FF8000" in mode 0 but "#80FF00" in
			// the other mode.
			if (mode == 0) {
				if (temperature < 80) {
					return "#00FFFf";
				} else if (temperature >= 80 && temperature < 90) {
					return "#CCFFFF";
				} else if (temperature >= 90 && temperature < 100) {
					return "#E5FFCC";
				} else if (temperature >= 100 && temperature < 110) {
					return "#80FF00";
				} else if (temperature >= 110 && temperature < 150) {
					return "#FF8000";
				} else {
					return "#FF0000";
				}
			} else {
				if (temperature < 70) {
					return "#00FFFF";
				} else if (temperature >= 70 && temperature < 80) {
					return "#CCFFFF";
				} else if (temperature >= 80 && temperature < 90) {
					return "#E5FFCC";
				} else if (temperature >= 90 && temperature < 115) {
					return "#80FF00";
				} else if (temperature >= 115 && temperature < 150) {
					return "#FF8000";
				} else {
					return "#FF0000";
				}
			}
		} else if (compound == 21) {
			// In mode 0, compound 21 matches compound 20. In the other mode its steps are 75, 85,
			// 95 and 120, giving it the widest green band of any compound, 95 to 119.
			if (mode == 0) {
				if (temperature < 80) {
					return "#00FFFf";
				} else if (temperature >= 80 && temperature < 90) {
					return "#CCFFFF";
				} else if (temperature >= 90 && temperature < 100) {
					return "#E5FFCC";
				} else if (temperature >= 100 && temperature < 110) {
					return "#80FF00";
				} else if (temperature >= 110 && temperature < 150) {
					return "#FF8000";
				} else {
					return "#FF0000";
				}
			} else {
				if (temperature < 75) {
					return "#00FFFF";
				} else if (temperature >= 75 && temperature < 85) {
					return "#CCFFFF";
				} else if (temperature >= 85 && temperature < 95) {
					return "#E5FFCC";
				} else if (temperature >= 95 && temperature < 120) {
					return "#80FF00";
				} else if (temperature >= 120 && temperature < 150) {
					return "#FF8000";
				} else {
					return "#FF0000";
				}
			}
		} else if (compound == 7) {
			// Compound 7 steps at 60, 70, 80 and 90 in mode 0, and at 50, 60, 70 and 95 otherwise.
			// Its mode-0 green band is only 80 to 89.
			if (mode == 0) {
				if (temperature < 60) {
					return "#00FFFF";
				} else if (temperature >= 60 && temperature < 70) {
					return "#CCFFFF";
				} else if (temperature >= 70 && temperature < 80) {
					return "#E5FFCC";
				} else if (temperature >= 80 && temperature < 90) {
					return "#80FF00";
				} else if (temperature >= 90 && temperature < 150) {
					return "#FF8000";
				} else {
					return "#FF0000";
				}
			} else {
				if (temperature < 50) {
					return "#00FFFF";
				} else if (temperature >= 50 && temperature < 60) {
					return "#CCFFFF";
				} else if (temperature >= 60 && temperature < 70) {
					return "#E5FFCC";
				} else if (temperature >= 70 && temperature < 95) {
					return "#80FF00";
				} else if (temperature >= 95 && temperature < 150) {
					return "#FF8000";
				} else {
					return "#FF0000";
				}
			}
		} else if ((compound == 8) || (compound == 10) || (compound == 15)) {
			// Codes 8, 10 and 15 share one branch. It steps at 50, 60, 70 and 80 in mode 0, and at
			// 40, 50, 60 and 80 otherwise; both ladders switch to "#FF8000" at 80.
			if (mode == 0) {
				if (temperature < 50) {
					return "#00FFFF";
				} else if (temperature >= 50 && temperature < 60) {
					return "#CCFFFF";
				} else if (temperature >= 60 && temperature < 70) {
					return "#E5FFCC";
				} else if (temperature >= 70 && temperature < 80) {
					return "#80FF00";
				} else if (temperature >= 80 && temperature < 150) {
					return "#FF8000";
				} else {
					return "#FF0000";
				}
			} else {
				if (temperature < 40) {
					return "#00FFFF";
				} else if (temperature >= 40 && temperature < 50) {
					return "#CCFFFF";
				} else if (temperature >= 50 && temperature < 60) {
					return "#E5FFCC";
				} else if (temperature >= 60 && temperature < 80) {
					return "#80FF00";
				} else if (temperature >= 80 && temperature < 150) {
					return "#FF8000";
				} else {
					return "#FF0000";
				}
			}
		} else {
			// Any compound not matched above, including 22, returns "black" regardless of
			// temperature or mode.
			return "black";
		}
	}

	/**
	 * Uses three thresholds, 600, 800 and 1000, each the inclusive start of its band. For example,
	 * 800 gives "#FF8000", 999 still gives "#FF8000", and 1000 or more gives "#FF0000". Negative
	 * readings fall into the first band.
	 */
	public static String decodeBrakeTemp(int temperature) {
		if (temperature < 600) {
			return "#80FF00";
		} else if (temperature >= 600 && temperature < 800) {
			return "#FFFF00";
		} else if (temperature >= 800 && temperature < 1000) {
			return "#FF8000";
		} else {
			return "#FF0000";
		}
	}

	/**
	 * Bands are five units wide and include their upper bound, so 5 still gives "#80FF00" and 6
	 * gives "#33FF33". Zero shares the first band's color. Values above 90 get "#CC0000", and so
	 * do negative values, because each band requires damage of 0 or more. For example, 23 gives
	 * "#FFFF99" and -1 gives "#CC0000".
	 */
	public static String decodeTyreDamage(int damage) {
		if (damage == 0) {
			return "#80FF00";
		} else if (damage > 0 && damage <= 5) {
			return "#80FF00";
		} else if (damage > 5 && damage <= 10) {
			return "#33FF33";
		} else if (damage > 10 && damage <= 15) {
			return "#66FF66";
		} else if (damage > 15 && damage <= 20) {
			return "#99FF99";
		} else if (damage > 20 && damage <= 25) {
			return "#FFFF99";
		} else if (damage > 25 && damage <= 30) {
			return "#FFFF66";
		} else if (damage > 30 && damage <= 35) {
			return "#FFFF33";
		} else if (damage > 35 && damage <= 40) {
			return "#FFFF00";
		} else if (damage > 40 && damage <= 45) {
			return "#CCCC00";
		} else if (damage > 45 && damage <= 50) {
			return "#FFCC99";
		} else if (damage > 50 && damage <= 55) {
			return "#FFB266";
		} else if (damage > 55 && damage <= 60) {
			return "#FF9933";
		} else if (damage > 60 && damage <= 65) {
			return "#FF8000";
		} else if (damage > 65 && damage <= 70) {
			return "#CC6600";
		} else if (damage > 70 && damage <= 75) {
			return "#FF9999";
		} else if (damage > 75 && damage <= 80) {
			return "#FF6666";
		} else if (damage > 80 && damage <= 85) {
			return "#FF3333";
		} else if (damage > 85 && damage <= 90) {
			return "#FF0000";
		} else {
			return "#CC0000";
		}
	}

	/**
	 * Bands are 1 to 8, 9 to 14, 15 to 49, and 50 or more. Zero and negative values match none of
	 * them and take the final "#80FF00". For example, 9 gives "#FFFF00" and 0 gives "#80FF00".
	 */
	public static String decodeBrakeDamage(int damage) {
		if (damage > 0 && damage < 9) {
			return "#CCFF99";
		} else if (damage >= 9 && damage < 15) {
			return "#FFFF00";
		} else if (damage >= 15 && damage < 50) {
			return "#FF8000";
		} else if (damage >= 50) {
			return "#FF0000";
		} else {
			return "#80FF00";
		}
	}

	/**
	 * Uses the same thresholds and colors as decodeBrakeDamage, so equal inputs give equal
	 * strings. For example, 15 gives "#FF8000" from both.
	 */
	public static String decodeStructDamage(int damage) {
		if (damage > 0 && damage < 9) {
			return "#CCFF99";
		} else if (damage >= 9 && damage < 15) {
			return "#FFFF00";
		} else if (damage >= 15 && damage < 50) {
			return "#FF8000";
		} else if (damage >= 50) {
			return "#FF0000";
		} else {
			return "#80FF00";
		}
	}

	/**
	 * Builds a new list on every call, so a caller can modify the result without affecting later
	 * calls. Each entry is a two-element array: the id as a string at index 0 and the display name
	 * at index 1.
	 */
	public static List<String[]> getTracks() {
		List<String[]> options = new ArrayList<>();
		
		// Entries are added in ascending id order with no gaps, so the entry at list index i
		// carries the id string of i. There are 33 entries, ids 0 to 32.
		options.add(new String[] {"0", "Melbourne"});
		options.add(new String[] {"1", "Paul Ricard"});
		options.add(new String[] {"2", "Shanghai"});
		options.add(new String[] {"3", "Sakhir (Bahrain)"});
		options.add(new String[] {"4", "Catalunya"});
		options.add(new String[] {"5", "Monaco"});
		options.add(new String[] {"6", "Montreal"});
		options.add(new String[] {"7", "Silverstone"});
		options.add(new String[] {"8", "Hockenheim"});
		options.add(new String[] {"9", "Hungaroring"});
		options.add(new String[] {"10", "Spa"});
		options.add(new String[] {"11", "Monza"});
		options.add(new String[] {"12", "Singapore"});
		options.add(new String[] {"13", "Suzuka"});
		options.add(new String[] {"14", "Abu Dhabi"});
		options.add(new String[] {"15", "Texas"});
		options.add(new String[] {"16", "Brazil"});
		options.add(new String[] {"17", "Austria"});
		options.add(new String[] {"18", "Sochi"});
		options.add(new String[] {"19", "Mexico"});
		options.add(new String[] {"20", "Baku (Azerbaijan)"});
		options.add(new String[] {"21", "Sakhir Short"});
		options.add(new String[] {"22", "Silverstone Short"});
		options.add(new String[] {"23", "Texas Short"});
		options.add(new String[] {"24", "Suzuka Short"});
		options.add(new String[] {"25", "Hanoi"});
		options.add(new String[] {"26", "Zandvoort"});
		options.add(new String[] {"27", "Imola"});
		options.add(new String[] {"28", "Portimão"});
		options.add(new String[] {"29", "Jeddah"});
		options.add(new String[] {"30", "Miami"});
		options.add(new String[] {"31", "Las Vegas"});
		options.add(new String[] {"32", "Losail"});
		
		// Returns the filled list; its order is the insertion order above.
		return options;
	}

}

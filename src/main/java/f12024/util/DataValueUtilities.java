/*
 * Maps the numeric and four-letter codes carried in telemetry packets to display strings. Every
 * method is a static function of its argument alone. Most assign a local default, overwrite it in
 * a switch and return it. A group of them delegate to another decoder that uses the same code
 * table, and two build text from the number itself. Nothing is cached or shared between calls, so
 * the methods can be called in any order.
 */
package f12024.util;

/**
 * Stateless lookup helpers that turn the integer codes of the 2024 UDP format into readable names.
 * The table decoders return "" for a code the format does not list; the version and DRS distance
 * decoders format the number instead.
 */
public class DataValueUtilities {
	/** Game version part: the major version as "X.00", the minor as "0.XX" */
	public static String decodeMajorVersion (int version, boolean isMajor) {
		// isMajor only picks the formatting branch and the number is not range-checked, so 2 on
		// the major branch gives "2.00".
		if (isMajor) {
			return version + ".00";
		}
		// %02d pads to at least two digits: 5 gives "0.05" and 23 gives "0.23". The width is a
		// minimum, not a limit, so 123 gives "0.123".
		return "0." + String.format("%02d", version);
	}
	/** Team ids */
	public static String decodeTeam (int code) {
		// The default survives for every code without a case, for example 10 through 40 or 42
		// through 103, so a caller displaying the result gets a blank team name.
		String team = "";
		// Cases cover 0 to 9 plus the scattered ids 41, 104 and 143 to 153. Each case ends in
		// break, and removing one would let the next assignment overwrite the name.
		switch (code) {
			case 0: team = "Mercedes"; break;
			case 1: team = "Ferrari"; break;
			case 2: team = "Red Bull Racing"; break;
			case 3: team = "Williams"; break;
			case 4: team = "Aston Martin"; break;
			case 5: team = "Alpine"; break;
			case 6: team = "RB"; break;
			case 7: team = "Haas"; break;
			case 8: team = "McLaren"; break;
			case 9: team = "Sauber"; break;
			case 41: team = "F1 Generic"; break;
			case 104: team = "F1 Custom Team"; break;
			case 143: team = "ART GP '23"; break;
			case 144: team = "Campos '23"; break;
			case 145: team = "Carlin '23"; break;
			case 146: team = "PHM '23"; break;
			case 147: team = "DAMS '23"; break;
			case 148: team = "Hitech '23"; break;
			case 149: team = "MP Motorsport '23"; break;
			case 150: team = "Prema '23"; break;
			case 151: team = "Trident '23"; break;
			case 152: team = "Van Amersfoort Racing '23"; break;
			case 153: team = "Virtuosi '23"; break;
		}
		return team;
	}
	/** Driver ids */
	public static String decodeDriver (int code) {
		// Ids are sparse. 5, 8, 16, 18, 60, 61, 104 to 108, 119, 120 and 124 have no case and fall
		// through to the empty string, as does any id above 159.
		String driver = "";
		// Each id maps to exactly one name. Adding an id means adding a case with its own break,
		// and a repeated case label would not compile.
		switch (code) {
			case 0: driver = "Carlos Sainz"; break;
			case 1: driver = "Daniil Kvyat"; break;
			case 2: driver = "Daniel Ricciardo"; break;
			case 3: driver = "Fernando Alonso"; break;
			case 4: driver = "Felipe Massa"; break;
			case 6: driver = "Kimi Räikkönen"; break;
			case 7: driver = "Lewis Hamilton"; break;
			case 9: driver = "Max Verstappen"; break;
			case 10: driver = "Nico Hulkenberg"; break;
			case 11: driver = "Kevin Magnussen"; break;
			case 12: driver = "Romain Grosjean"; break;
			case 13: driver = "Sebastian Vettel"; break;
			case 14: driver = "Sergio Perez"; break;
			case 15: driver = "Valtteri Bottas"; break;
			case 17: driver = "Esteban Ocon"; break;
			case 19: driver = "Lance Stroll"; break;
			case 20: driver = "Arron Barnes"; break;
			case 21: driver = "Martin Giles"; break;
			case 22: driver = "Alex Murray"; break;
			case 23: driver = "Lucas Roth"; break;
			case 24: driver = "Igor Correia"; break;
			case 25: driver = "Sophie Levasseur"; break;
			case 26: driver = "Jonas Schiffer"; break;
			case 27: driver = "Alain Forest"; break;
			case 28: driver = "Jay Letourneau"; break;
			case 29: driver = "Esto Saari"; break;
			case 30: driver = "Yasar Atiyeh"; break;
			case 31: driver = "Callisto Calabresi"; break;
			case 32: driver = "Naota Izumi"; break;
			case 33: driver = "Howard Clarke"; break;
			case 34: driver = "Wilhelm Kaufmann"; break;
			case 35: driver = "Marie Laursen"; break;
			case 36: driver = "Flavio Nieves"; break;
			case 37: driver = "Peter Belousov"; break;
			case 38: driver = "Klimek Michalski"; break;
			case 39: driver = "Santiago Moreno"; break;
			case 40: driver = "Benjamin Coppens"; break;
			case 41: driver = "Noah Visser"; break;
			case 42: driver = "Gert Waldmuller"; break;
			case 43: driver = "Julian Quesada"; break;
			case 44: driver = "Daniel Jones"; break;
			case 45: driver = "Artem Markelov"; break;
			case 46: driver = "Tadasuke Makino"; break;
			case 47: driver = "Sean Gelael"; break;
			case 48: driver = "Nyck De Vries"; break;
			case 49: driver = "Jack Aitken"; break;
			case 50: driver = "George Russell"; break;
			case 51: driver = "Maximilian Günther"; break;
			case 52: driver = "Nirei Fukuzumi"; break;
			case 53: driver = "Luca Ghiotto"; break;
			case 54: driver = "Lando Norris"; break;
			case 55: driver = "Sérgio Sette Câmara"; break;
			case 56: driver = "Louis Delétraz"; break;
			case 57: driver = "Antonio Fuoco"; break;
			case 58: driver = "Charles Leclerc"; break;
			case 59: driver = "Pierre Gasly"; break;
			case 62: driver = "Alexander Albon"; break;
			case 63: driver = "Nicholas Latifi"; break;
			case 64: driver = "Dorian Boccolacci"; break;
			case 65: driver = "Niko Kari"; break;
			case 66: driver = "Roberto Merhi"; break;
			case 67: driver = "Arjun Maini"; break;
			case 68: driver = "Alessio Lorandi"; break;
			case 69: driver = "Ruben Meijer"; break;
			case 70: driver = "Rashid Nair"; break;
			case 71: driver = "Jack Tremblay"; break;
			case 72: driver = "Devon Butler"; break;
			case 73: driver = "Lukas Weber"; break;
			case 74: driver = "Antonio Giovinazzi"; break;
			case 75: driver = "Robert Kubica"; break;
			case 76: driver = "Alain Prost"; break;
			case 77: driver = "Ayrton Senna"; break;
			case 78: driver = "Nobuharu Matsushita"; break;
			case 79: driver = "Nikita Mazepin"; break;
			case 80: driver = "Guanyu Zhou"; break;
			case 81: driver = "Mick Schumacher"; break;
			case 82: driver = "Callum Ilott"; break;
			case 83: driver = "Juan Manuel Correa"; break;
			case 84: driver = "Jordan King"; break;
			case 85: driver = "Mahaveer Raghunathan"; break;
			case 86: driver = "Tatiana Calderon"; break;
			case 87: driver = "Anthoine Hubert"; break;
			case 88: driver = "Giuliano Alesi"; break;
			case 89: driver = "Ralph Boschung"; break;
			case 90: driver = "Michael Schumacher"; break;
			case 91: driver = "Dan Ticktum"; break;
			case 92: driver = "Marcus Armstrong"; break;
			case 93: driver = "Christian Lundgaard"; break;
			case 94: driver = "Yuki Tsunoda"; break;
			case 95: driver = "Jehan Daruvala"; break;
			case 96: driver = "Guilherme Samaia"; break;
			case 97: driver = "Pedro Piquet"; break;
			case 98: driver = "Felipe Drugovich"; break;
			case 99: driver = "Robert Schwartzman"; break;
			case 100: driver = "Roy Nissany"; break;
			case 101: driver = "Marino Sato"; break;
			case 102: driver = "Aidan Jackson"; break;
			case 103: driver = "Casper Akkerman"; break;
			case 109: driver = "Jenson Button"; break;
			case 110: driver = "David Coulthard"; break;
			case 111: driver = "Nico Rosberg"; break;
			case 112: driver = "Oscar Piastri"; break;
			case 113: driver = "Liam Lawson"; break;
			case 114: driver = "Juri Vips"; break;
			case 115: driver = "Theo Pourchaire"; break;
			case 116: driver = "Richard Verschoor"; break;
			case 117: driver = "Lirim Zendeli"; break;
			case 118: driver = "David Beckmann"; break;
			case 121: driver = "Alessio Deledda"; break;
			case 122: driver = "Bent Viscaal"; break;
			case 123: driver = "Enzo Fittipaldi"; break;
			case 125: driver = "Mark Webber"; break;
			case 126: driver = "Jacques Villeneuve"; break;
			case 127: driver = "Callie Mayer"; break;
			case 128: driver = "Noah Bell"; break;
			case 129: driver = "Jake Hughes"; break;
			case 130: driver = "Frederik Vesti"; break;
			case 131: driver = "Olli Caldwell"; break;
			case 132: driver = "Logan Sargeant"; break;
			case 133: driver = "Cem Bolukbasi"; break;
			case 134: driver = "Ayumu Iwasa"; break;
			case 135: driver = "Clement Novalak"; break;
			case 136: driver = "Jack Doohan"; break;
			case 137: driver = "Amaury Cordeel"; break;
			case 138: driver = "Dennis Hauger"; break;
			case 139: driver = "Calan Williams"; break;
			case 140: driver = "Jamie Chadwick"; break;
			case 141: driver = "Kamui Kobayashi"; break;
			case 142: driver = "Pastor Maldonado"; break;
			case 143: driver = "Mika Hakkinen"; break;
			case 144: driver = "Nigel Mansell"; break;
			case 145: driver = "Zane Maloney"; break;
			case 146: driver = "Victor Martins"; break;
			case 147: driver = "Oliver Bearman"; break;
			case 148: driver = "Jak Crawford"; break;
			case 149: driver = "Isack Hadjar"; break;
			case 150: driver = "Arthur Leclerc"; break;
			case 151: driver = "Brad Benavides"; break;
			case 152: driver = "Roman Stanek"; break;
			case 153: driver = "Kush Maini"; break;
			case 154: driver = "James Hunt"; break;
			case 155: driver = "Juan Pablo Montoya"; break;
			case 156: driver = "Brendon Leigh"; break;
			case 157: driver = "David Tonizza"; break;
			case 158: driver = "Jarno Opmeer"; break;
			case 159: driver = "Lucas Blakeley"; break;
		}
		return driver;
	}
	/** Nationality ids */
	public static String decodeNationality (int code) {
		// Codes run from 1 to 90 with no gaps, so 0, negatives and anything past 90 return the
		// empty default.
		String nationality = "";
		// The order is by code, not by name: 85 to 90 follow 84 even where their names would sort
		// earlier alphabetically.
		switch (code) {
			case 1: nationality = "American"; break;
			case 2: nationality = "Argentinean"; break;
			case 3: nationality = "Australian"; break;
			case 4: nationality = "Austrian"; break;
			case 5: nationality = "Azerbaijani"; break;
			case 6: nationality = "Bahraini"; break;
			case 7: nationality = "Belgian"; break;
			case 8: nationality = "Bolivian"; break;
			case 9: nationality = "Brazilian"; break;
			case 10: nationality = "British"; break;
			case 11: nationality = "Bulgarian"; break;
			case 12: nationality = "Cameroonian"; break;
			case 13: nationality = "Canadian"; break;
			case 14: nationality = "Chilean"; break;
			case 15: nationality = "Chinese"; break;
			case 16: nationality = "Colombian"; break;
			case 17: nationality = "Costa Rican"; break;
			case 18: nationality = "Croatian"; break;
			case 19: nationality = "Cypriot"; break;
			case 20: nationality = "Czech"; break;
			case 21: nationality = "Danish"; break;
			case 22: nationality = "Dutch"; break;
			case 23: nationality = "Ecuadorian"; break;
			case 24: nationality = "English"; break;
			case 25: nationality = "Emirian"; break;
			case 26: nationality = "Estonian"; break;
			case 27: nationality = "Finnish"; break;
			case 28: nationality = "French"; break;
			case 29: nationality = "German"; break;
			case 30: nationality = "Ghanaian"; break;
			case 31: nationality = "Greek"; break;
			case 32: nationality = "Guatemalan"; break;
			case 33: nationality = "Honduran"; break;
			case 34: nationality = "Hong Konger"; break;
			case 35: nationality = "Hungarian"; break;
			case 36: nationality = "Icelander"; break;
			case 37: nationality = "Indian"; break;
			case 38: nationality = "Indonesian"; break;
			case 39: nationality = "Irish"; break;
			case 40: nationality = "Israeli"; break;
			case 41: nationality = "Italian"; break;
			case 42: nationality = "Jamaican"; break;
			case 43: nationality = "Japanese"; break;
			case 44: nationality = "Jordanian"; break;
			case 45: nationality = "Kuwaiti"; break;
			case 46: nationality = "Latvian"; break;
			case 47: nationality = "Lebanese"; break;
			case 48: nationality = "Lithuanian"; break;
			case 49: nationality = "Luxembourger"; break;
			case 50: nationality = "Malaysian"; break;
			case 51: nationality = "Maltese"; break;
			case 52: nationality = "Mexican"; break;
			case 53: nationality = "Monegasque"; break;
			case 54: nationality = "New Zealander"; break;
			case 55: nationality = "Nicaraguan"; break;
			case 56: nationality = "Northern Irish"; break;
			case 57: nationality = "Norwegian"; break;
			case 58: nationality = "Omani"; break;
			case 59: nationality = "Pakistani"; break;
			case 60: nationality = "Panamanian"; break;
			case 61: nationality = "Paraguayan"; break;
			case 62: nationality = "Peruvian"; break;
			case 63: nationality = "Polish"; break;
			case 64: nationality = "Portuguese"; break;
			case 65: nationality = "Qatari"; break;
			case 66: nationality = "Romanian"; break;
			case 67: nationality = "Russian"; break;
			case 68: nationality = "Salvadoran"; break;
			case 69: nationality = "Saudi"; break;
			case 70: nationality = "Scottish"; break;
			case 71: nationality = "Serbian"; break;
			case 72: nationality = "Singaporean"; break;
			case 73: nationality = "Slovakian"; break;
			case 74: nationality = "Slovenian"; break;
			case 75: nationality = "South Korean"; break;
			case 76: nationality = "South African"; break;
			case 77: nationality = "Spanish"; break;
			case 78: nationality = "Swedish"; break;
			case 79: nationality = "Swiss"; break;
			case 80: nationality = "Thai"; break;
			case 81: nationality = "Turkish"; break;
			case 82: nationality = "Uruguayan"; break;
			case 83: nationality = "Ukrainian"; break;
			case 84: nationality = "Venezuelan"; break;
			case 85: nationality = "Barbadian"; break;
			case 86: nationality = "Welsh"; break;
			case 87: nationality = "Vietnamese"; break;
			case 88: nationality = "Algerian"; break;
			case 89: nationality = "Bosnian"; break;
			case 90: nationality = "Filipino"; break;
		}
		return nationality;
	}
	/** AI controlled flag */
	public static String decodeAIControlled (int code) {
		// Only 0 and 1 are listed, so any other value, including a negative one, returns the empty
		// default.
		String controller = "";
		switch (code) {
			case 0: controller = "Human"; break;
			case 1: controller = "AI"; break;
		}
		return controller;
	}
	/** AI controlled flag colors */
	public static String decodeAIControlledColor (int code) {
		// Returns a CSS-style hex colour string keyed on the same 0 and 1 as decodeAIControlled,
		// so the two can label and colour one driver. Any other code yields an empty colour
		// string.
		String color = "";
		switch (code) {
			case 0: color = "#006400"; break;
			case 1: color = "#FF0000"; break;
		}
		return color;
	}
	/** Your telemetry setting */
	public static String decodeTelemetry (int code) {
		// This is a two-state table with no fallback text: decodeTelemetry(1) returns "Public",
		// and 2 or more returns an empty string rather than an error.
		String telemetry = "";
		switch (code) {
			case 0: telemetry = "Restricted"; break;
			case 1: telemetry = "Public"; break;
		}
		return telemetry;
	}
	/** Participant platform */
	public static String decodePlatform (int code) {
		// Platform codes are not contiguous: 1, 3, 4, 6 and 255 are listed. 0, 2 and 5 give an
		// empty name, while 255 gives the explicit unknown label.
		String platform = "";
		switch (code) {
			case 1: platform = "Steam"; break;
			case 3: platform = "PlayStation"; break;
			case 4: platform = "Xbox"; break;
			case 6: platform = "Origin"; break;
			case 255: platform = "Unknown"; break;
		}
		return platform;
	}
	/** Show online names setting */
	public static String decodeOnlineNames (int code) {
		// decodeOnlineNames(1) returns "On". The 0/1 mapping matches decodeSteeringAssist, but
		// this table is kept separate rather than delegated.
		String onlineNames = "";
		switch (code) {
			case 0: onlineNames = "Off"; break;
			case 1: onlineNames = "On"; break;
		}
		return onlineNames;
	}
	/** Lobby ready status */
	public static String decodeReadyStatus (int code) {
		// There are three codes, 0 to 2, and decodeReadyStatus(2) returns "Spectating". Codes 3
		// and up give nothing.
		String readyStatus = "";
		switch (code) {
			case 0: readyStatus = "Not ready"; break;
			case 1: readyStatus = "Ready"; break;
			case 2: readyStatus = "Spectating"; break;
		}
		return readyStatus;
	}
	/** Track ids, named as in DataCustomUtilities.getTracks() */
	public static String decodeTrack (int code) {
		// Track codes run from 0 to 32 without gaps, so 33 or more, or a negative code, gives an
		// empty name.
		String track = "";
		// Short layouts have their own codes, 21 to 24: 22 returns "Silverstone Short" while 7
		// returns "Silverstone".
		switch (code) {
			case 0: track = "Melbourne"; break;
			case 1: track = "Paul Ricard"; break;
			case 2: track = "Shanghai"; break;
			case 3: track = "Sakhir (Bahrain)"; break;
			case 4: track = "Catalunya"; break;
			case 5: track = "Monaco"; break;
			case 6: track = "Montreal"; break;
			case 7: track = "Silverstone"; break;
			case 8: track = "Hockenheim"; break;
			case 9: track = "Hungaroring"; break;
			case 10: track = "Spa"; break;
			case 11: track = "Monza"; break;
			case 12: track = "Singapore"; break;
			case 13: track = "Suzuka"; break;
			case 14: track = "Abu Dhabi"; break;
			case 15: track = "Texas"; break;
			case 16: track = "Brazil"; break;
			case 17: track = "Austria"; break;
			case 18: track = "Sochi"; break;
			case 19: track = "Mexico"; break;
			case 20: track = "Baku (Azerbaijan)"; break;
			case 21: track = "Sakhir Short"; break;
			case 22: track = "Silverstone Short"; break;
			case 23: track = "Texas Short"; break;
			case 24: track = "Suzuka Short"; break;
			case 25: track = "Hanoi"; break;
			case 26: track = "Zandvoort"; break;
			case 27: track = "Imola"; break;
			case 28: track = "Portimão"; break;
			case 29: track = "Jeddah"; break;
			case 30: track = "Miami"; break;
			case 31: track = "Las Vegas"; break;
			case 32: track = "Losail"; break;
		}
		return track;
	}
	/** Session types */
	public static String decodeSessionType (int code) {
		// Codes 0 to 18 are all listed. 0 maps to "Unknown" as a real entry, while 19 and above
		// fall to the empty default, so the two cases print differently.
		String sessionType = "";
		switch (code) {
			case 0: sessionType = "Unknown"; break;
			case 1: sessionType = "Practice 1"; break;
			case 2: sessionType = "Practice 2"; break;
			case 3: sessionType = "Practice 3"; break;
			case 4: sessionType = "Short Practice"; break;
			case 5: sessionType = "Qualifying 1"; break;
			case 6: sessionType = "Qualifying 2"; break;
			case 7: sessionType = "Qualifying 3"; break;
			case 8: sessionType = "Short Qualifying"; break;
			case 9: sessionType = "One-Shot Qualifying"; break;
			case 10: sessionType = "Sprint Shootout 1"; break;
			case 11: sessionType = "Sprint Shootout 2"; break;
			case 12: sessionType = "Sprint Shootout 3"; break;
			case 13: sessionType = "Short Sprint Shootout"; break;
			case 14: sessionType = "One-Shot Sprint Shootout"; break;
			case 15: sessionType = "Race"; break;
			case 16: sessionType = "Race 2"; break;
			case 17: sessionType = "Race 3"; break;
			case 18: sessionType = "Time Trial"; break;
		}
		return sessionType;
	}
	/** Weather */
	public static String decodeWeather (int code) {
		// decodeWeather(3) returns "Light rain". Only codes 0 to 5 have a case.
		String weather = "";
		switch (code) {
			case 0: weather = "Clear"; break;
			case 1: weather = "Light cloud"; break;
			case 2: weather = "Overcast"; break;
			case 3: weather = "Light rain"; break;
			case 4: weather = "Heavy rain"; break;
			case 5: weather = "Storm"; break;
		}
		return weather;
	}
	/** Track temperature change */
	public static String decodeTrackTempChange (int code) {
		// 0 is Up and 1 is Down, so a zero code reports a change; the no-change state is 2.
		String change = "";
		switch (code) {
			case 0: change = "Up"; break;
			case 1: change = "Down"; break;
			case 2: change = "No change"; break;
		}
		return change;
	}
	/** Air temperature change: the same codes as the track temperature change */
	public static String decodeAirTempChange (int code) {
		// Delegating keeps the air and track labels on one table, so editing decodeTrackTempChange
		// changes this result too.
		return decodeTrackTempChange(code);
	}
	/** Marshal zone flags; the int8 -1 arrives widened to 255 */
	public static String decodeZoneFlag (int code) {
		// The first case carries two labels that share one assignment. A caller passing the signed
		// value and one passing the unsigned byte both get the invalid label.
		String flag = "";
		switch (code) {
			case -1:
			case 255: flag = "Invalid/unknown"; break;
			// 0 is a listed value meaning no flag, which is distinct from the empty result that a
			// code such as 4 gets.
			case 0: flag = "None"; break;
			case 1: flag = "Green"; break;
			case 2: flag = "Blue"; break;
			case 3: flag = "Yellow"; break;
		}
		return flag;
	}
	/** Formula */
	public static String decodeFormula (int code) {
		// Formula codes 5 and 7 have no case, so they return an empty string even though the
		// neighbouring codes 4, 6 and 8 are named.
		String formula = "";
		switch (code) {
			case 0: formula = "F1 Modern"; break;
			case 1: formula = "F1 Classic"; break;
			case 2: formula = "F2"; break;
			case 3: formula = "F1 Generic"; break;
			case 4: formula = "Beta"; break;
			case 6: formula = "Esports"; break;
			case 8: formula = "F1 World"; break;
			case 9: formula = "F1 Elimination"; break;
		}
		return formula;
	}
	/** Yes/no flags such as spectating or paused */
	public static String decodeSpectating (int code) {
		// decodeSpectating(0) returns "No" and 1 returns "Yes". There is no truthy reading, so 2
		// does not count as yes.
		String spectating = "";
		switch (code) {
			case 0: spectating = "No"; break;
			case 1: spectating = "Yes"; break;
		}
		return spectating;
	}
	/** SLI Pro support */
	public static String decodeSliProSupport (int code) {
		// decodeSliProSupport(1) returns "Active". Other non-zero codes are not treated as active.
		String support = "";
		switch (code) {
			case 0: support = "Inactive"; break;
			case 1: support = "Active"; break;
		}
		return support;
	}
	/** Safety car status, also the safety car type of the SCAR event */
	public static String decodeSafetyCarStatus (int code) {
		// There are four states, 0 to 3, and decodeSafetyCarStatus(2) returns "Virtual Safety
		// Car".
		String safetyCar = "";
		switch (code) {
			case 0: safetyCar = "No Safety Car"; break;
			case 1: safetyCar = "Full Safety Car"; break;
			case 2: safetyCar = "Virtual Safety Car"; break;
			case 3: safetyCar = "Formation Lap Safety Car"; break;
		}
		return safetyCar;
	}
	/** Safety car event types */
	public static String decodeSafetyCarType (int code) {
		// Codes follow the phases of one safety car period, 0 to 3, and decodeSafetyCarType(1)
		// returns "Returning". This table shares its numbers with decodeSafetyCarStatus but not
		// their meanings, so passing a status code here yields a different label.
		String eventType = "";
		switch (code) {
			case 0: eventType = "Deployed"; break;
			case 1: eventType = "Returning"; break;
			case 2: eventType = "Returned"; break;
			case 3: eventType = "Resume Race"; break;
		}
		return eventType;
	}
	/** Network game */
	public static String decodeNetworkGame (int code) {
		// decodeNetworkGame(1) returns "Online". Codes other than 0 and 1 get no label.
		String network = "";
		switch (code) {
			case 0: network = "Offline"; break;
			case 1: network = "Online"; break;
		}
		return network;
	}
	/** Forecast accuracy */
	public static String decodeForecastAccuracy (int code) {
		// 0 is the perfect forecast and 1 the approximate one, so decodeForecastAccuracy(1)
		// returns "Approximate".
		String accuracy = "";
		switch (code) {
			case 0: accuracy = "Perfect"; break;
			case 1: accuracy = "Approximate"; break;
		}
		return accuracy;
	}
	/** Steering assist */
	public static String decodeSteeringAssist (int code) {
		// This is a shared on/off table: the pit, pit release and ERS assists delegate here, so
		// changing these labels changes all four decoders.
		String assist = "";
		switch (code) {
			case 0: assist = "Off"; break;
			case 1: assist = "On"; break;
		}
		return assist;
	}
	/** Braking assist */
	public static String decodeBrakingAssist (int code) {
		// There are four levels, 0 to 3, going from off to high, and decodeBrakingAssist(2)
		// returns "Medium".
		String assist = "";
		switch (code) {
			case 0: assist = "Off"; break;
			case 1: assist = "Low"; break;
			case 2: assist = "Medium"; break;
			case 3: assist = "High"; break;
		}
		return assist;
	}
	/** Gearbox assist */
	public static String decodeGearboxAssist (int code) {
		// The gearbox table starts at 1, so code 0 returns an empty string rather than an off
		// label. decodeGearboxAssist(3) returns "Auto".
		String assist = "";
		switch (code) {
			case 1: assist = "Manual"; break;
			case 2: assist = "Manual & suggested gear"; break;
			case 3: assist = "Auto"; break;
		}
		return assist;
	}
	/** Pit assist: the same codes as the steering assist */
	public static String decodePitAssist (int code) {
		// Any change to decodeSteeringAssist flows straight through, so 1 returns "On" here.
		return decodeSteeringAssist(code);
	}
	/** Pit release assist: the same codes as the steering assist */
	public static String decodePitReleaseAssist (int code) {
		// This reuses the steering assist table, so 0 returns "Off" and 2 returns an empty string.
		return decodeSteeringAssist(code);
	}
	/** ERS assist: the same codes as the steering assist */
	public static String decodeERSAssist (int code) {
		// This shares the steering assist labels with the pit and pit release decoders, so all of
		// them return the same text for a given code.
		return decodeSteeringAssist(code);
	}
	/** DRS assist and DRS state */
	public static String decodeDRS (int code) {
		// decodeDRS(1) returns "On". The same 0/1 table serves both the assist setting and the
		// live DRS state, so their labels cannot differ.
		String drs = "";
		switch (code) {
			case 0: drs = "Off"; break;
			case 1: drs = "On"; break;
		}
		return drs;
	}
	/** Dynamic racing line */
	public static String decodeDynamicRacingLine (int code) {
		// There are three settings, 0 to 2, and decodeDynamicRacingLine(1) returns "Corners only".
		String line = "";
		switch (code) {
			case 0: line = "Off"; break;
			case 1: line = "Corners only"; break;
			case 2: line = "Full"; break;
		}
		return line;
	}
	/** Dynamic racing line type */
	public static String decodeDynamicRacingLineType (int code) {
		// decodeDynamicRacingLineType(0) gives "2D" and 1 gives "3D". The type table is separate
		// from the on/off racing line table.
		String lineType = "";
		switch (code) {
			case 0: lineType = "2D"; break;
			case 1: lineType = "3D"; break;
		}
		return lineType;
	}
	/** Game mode ids */
	public static String decodeGameMode (int code) {
		// Game mode ids are sparse. 1, 2, 9, 10, 16, 18 and everything from 27 to 126 have no
		// case, and 127 is listed on its own.
		String gameMode = "";
		switch (code) {
			case 0: gameMode = "Event Mode"; break;
			case 3: gameMode = "Grand Prix"; break;
			case 4: gameMode = "Grand Prix '23"; break;
			case 5: gameMode = "Time Trial"; break;
			case 6: gameMode = "Splitscreen"; break;
			case 7: gameMode = "Online Custom"; break;
			case 8: gameMode = "Online League"; break;
			case 11: gameMode = "Career Invitational"; break;
			case 12: gameMode = "Championship Invitational"; break;
			case 13: gameMode = "Championship"; break;
			case 14: gameMode = "Online Championship"; break;
			case 15: gameMode = "Online Weekly Event"; break;
			case 17: gameMode = "Story Mode"; break;
			case 19: gameMode = "Career '22"; break;
			case 20: gameMode = "Career '22 Online"; break;
			case 21: gameMode = "Career '23"; break;
			case 22: gameMode = "Career '23 Online"; break;
			case 23: gameMode = "Driver Career '24"; break;
			case 24: gameMode = "Career '24 Online"; break;
			case 25: gameMode = "My Team Career '24"; break;
			case 26: gameMode = "Curated Career '24"; break;
			case 127: gameMode = "Benchmark"; break;
		}
		return gameMode;
	}
	/** Ruleset ids */
	public static String decodeRuleSet (int code) {
		// Rule set codes 3, 5 and 7 are not listed, so the table jumps from 2 to 4, 4 to 6 and 6
		// to 8. Codes from 12 upward are unlisted too.
		String ruleSet = "";
		switch (code) {
			case 0: ruleSet = "Practice & Qualifying"; break;
			case 1: ruleSet = "Race"; break;
			case 2: ruleSet = "Time Trial"; break;
			case 4: ruleSet = "Time Attack"; break;
			case 6: ruleSet = "Checkpoint Challenge"; break;
			case 8: ruleSet = "Autocross"; break;
			case 9: ruleSet = "Drift"; break;
			case 10: ruleSet = "Average Speed Zone"; break;
			case 11: ruleSet = "Rival Duel"; break;
		}
		return ruleSet;
	}
	/** Session length */
	public static String decodeSessionLength (int code) {
		// Code 1 has no case, so the lengths go 0 and then 2 to 7. decodeSessionLength(1) returns
		// an empty string, not a length.
		String length = "";
		switch (code) {
			case 0: length = "None"; break;
			case 2: length = "Very Short"; break;
			case 3: length = "Short"; break;
			case 4: length = "Medium"; break;
			case 5: length = "Medium Long"; break;
			case 6: length = "Long"; break;
			case 7: length = "Full"; break;
		}
		return length;
	}
	/** Equal car performance setting */
	public static String decodeSettingEqualCarPerf (int code) {
		// This is a shared off/on table: the parc fermé, formation lap and both licence level
		// settings delegate here, so a label change applies to all five.
		String setting = "";
		switch (code) {
			case 0: setting = "Off"; break;
			case 1: setting = "On"; break;
		}
		return setting;
	}
	/** Recovery mode setting */
	public static String decodeSettingRecovery (int code) {
		// decodeSettingRecovery(2) returns "Auto-recovery", and 0 means no recovery at all.
		String setting = "";
		switch (code) {
			case 0: setting = "None"; break;
			case 1: setting = "Flashbacks"; break;
			case 2: setting = "Auto-recovery"; break;
		}
		return setting;
	}
	/** Flashback limit setting */
	public static String decodeSettingFlashback (int code) {
		// There are four flashback limits, 0 to 3, with 3 as unlimited, and
		// decodeSettingFlashback(1) returns "Medium".
		String setting = "";
		switch (code) {
			case 0: setting = "Low"; break;
			case 1: setting = "Medium"; break;
			case 2: setting = "High"; break;
			case 3: setting = "Unlimited"; break;
		}
		return setting;
	}
	/** Surface type setting */
	public static String decodeSettingSurface (int code) {
		// decodeSettingSurface(1) returns "Realistic". Only 0 and 1 are listed.
		String setting = "";
		switch (code) {
			case 0: setting = "Simplified"; break;
			case 1: setting = "Realistic"; break;
		}
		return setting;
	}
	/** Low fuel mode setting */
	public static String decodeSettingLowFuel (int code) {
		// 0 is the easy low-fuel mode and 1 the hard one. Other codes have no label.
		String setting = "";
		switch (code) {
			case 0: setting = "Easy"; break;
			case 1: setting = "Hard"; break;
		}
		return setting;
	}
	/** Race starts setting */
	public static String decodeSettingRaceStart (int code) {
		// decodeSettingRaceStart(0) returns "Manual" and 1 returns "Assisted".
		String setting = "";
		switch (code) {
			case 0: setting = "Manual"; break;
			case 1: setting = "Assisted"; break;
		}
		return setting;
	}
	/** Tyre temperature setting */
	public static String decodeSettingTyreTemp (int code) {
		// 0 covers the surface temperature only and 1 adds the carcass, so
		// decodeSettingTyreTemp(1) returns "Surface & Carcass".
		String setting = "";
		switch (code) {
			case 0: setting = "Surface only"; break;
			case 1: setting = "Surface & Carcass"; break;
		}
		return setting;
	}
	/** Pit lane tyre sim setting */
	public static String decodeSettingPitTyreSim (int code) {
		// Here 0 maps to "On" and 1 to "Off", the reverse of the 0/1 order in
		// decodeSettingEqualCarPerf. The unsafe pit release setting delegates here and so gets the
		// same mapping.
		String setting = "";
		switch (code) {
			case 0: setting = "On"; break;
			case 1: setting = "Off"; break;
		}
		return setting;
	}
	/** Car damage setting */
	public static String decodeSettingDamage (int code) {
		// There are four damage levels, 0 to 3, and decodeSettingDamage(2) returns "Standard".
		String setting = "";
		switch (code) {
			case 0: setting = "Off"; break;
			case 1: setting = "Reduced"; break;
			case 2: setting = "Standard"; break;
			case 3: setting = "Simulation"; break;
		}
		return setting;
	}
	/** Car damage rate setting */
	public static String decodeSettingDamageRate (int code) {
		// The damage rate table has no off state and starts at "Reduced" for 0, so the same code
		// gives a different label here than in decodeSettingDamage.
		String setting = "";
		switch (code) {
			case 0: setting = "Reduced"; break;
			case 1: setting = "Standard"; break;
			case 2: setting = "Simulation"; break;
		}
		return setting;
	}
	/** Collisions setting */
	public static String decodeSettingCollision (int code) {
		// decodeSettingCollision(1) returns "Player-to-Player Off", and 2 turns collisions fully
		// on.
		String setting = "";
		switch (code) {
			case 0: setting = "Off"; break;
			case 1: setting = "Player-to-Player Off"; break;
			case 2: setting = "On"; break;
		}
		return setting;
	}
	/** Collisions off for first lap only setting */
	public static String decodeSettingCollisionFirstLap (int code) {
		// The griefing setting delegates here. 0 is disabled and 1 is enabled, so
		// decodeSettingCollisionFirstLap(1) returns "Enabled".
		String setting = "";
		switch (code) {
			case 0: setting = "Disabled"; break;
			case 1: setting = "Enabled"; break;
		}
		return setting;
	}
	/** Multiplayer unsafe pit release setting: the same codes as the pit lane tyre sim setting */
	public static String decodeSettingUnsafePitRelease (int code) {
		// Changing decodeSettingPitTyreSim changes this label too, including its mapping of 0 to
		// "On".
		return decodeSettingPitTyreSim(code);
	}
	/** Multiplayer off for griefing setting: the same codes as the collisions off for first lap only setting */
	public static String decodeSettingGriefing (int code) {
		// This shares decodeSettingCollisionFirstLap's table, so 1 returns "Enabled" here as well.
		return decodeSettingCollisionFirstLap(code);
	}
	/** Corner cutting stringency setting */
	public static String decodeSettingCornerCutting (int code) {
		// decodeSettingCornerCutting(1) returns "Strict". Codes past 1 get no label.
		String setting = "";
		switch (code) {
			case 0: setting = "Regular"; break;
			case 1: setting = "Strict"; break;
		}
		return setting;
	}
	/** Parc fermé rules setting: the same codes as the equal car performance setting */
	public static String decodeSettingParkFerme (int code) {
		// This delegates to the off/on table, so 1 returns "On" and 0 returns "Off".
		return decodeSettingEqualCarPerf(code);
	}
	/** Pit stop experience setting */
	public static String decodeSettingPitExp (int code) {
		// There are three codes, 0 to 2, and decodeSettingPitExp(0) returns "Automatic".
		String setting = "";
		switch (code) {
			case 0: setting = "Automatic"; break;
			case 1: setting = "Broadcast"; break;
			case 2: setting = "Immersive"; break;
		}
		return setting;
	}
	/** Safety car setting */
	public static String decodeSettingSafetyCar (int code) {
		// The red flag setting delegates here, so 3 returns "Increased" for both settings.
		String setting = "";
		switch (code) {
			case 0: setting = "Off"; break;
			case 1: setting = "Reduced"; break;
			case 2: setting = "Standard"; break;
			case 3: setting = "Increased"; break;
		}
		return setting;
	}
	/** Safety car experience setting */
	public static String decodeSettingSafetyExp (int code) {
		// There are two codes. The formation lap experience setting delegates here, so 0 returns
		// "Broadcast" for both.
		String setting = "";
		switch (code) {
			case 0: setting = "Broadcast"; break;
			case 1: setting = "Immersive"; break;
		}
		return setting;
	}
	/** Formation lap setting: the same codes as the equal car performance setting */
	public static String decodeSettingFormationLap (int code) {
		// This uses the equal car performance table, so a formation lap code of 1 returns "On".
		return decodeSettingEqualCarPerf(code);
	}
	/** Formation lap experience setting: the same codes as the safety car experience setting */
	public static String decodeSettingFormationExp (int code) {
		// Any label change in decodeSettingSafetyExp appears here as well, so 1 returns
		// "Immersive".
		return decodeSettingSafetyExp(code);
	}
	/** Red flags setting: the same codes as the safety car setting */
	public static String decodeSettingRedFlag (int code) {
		// This shares the safety car table, so 0 returns "Off" and 2 returns "Standard".
		return decodeSettingSafetyCar(code);
	}
	/** Affects licence level solo setting: the same codes as the equal car performance setting */
	public static String decodeSettingLicenceLevelSolo (int code) {
		// This is one of several settings backed by decodeSettingEqualCarPerf, so 0 returns "Off".
		return decodeSettingEqualCarPerf(code);
	}
	/** Affects licence level multiplayer setting: the same codes as the equal car performance setting */
	public static String decodeSettingLicenceLevelMP (int code) {
		// This matches the solo licence level decoder code for code, because both delegate to the
		// same table.
		return decodeSettingEqualCarPerf(code);
	}
	/** Pit status */
	public static String decodePitStatus (int code) {
		// decodePitStatus(1) returns "Pitting" and 2 returns "In pit area". Codes 3 and up give
		// nothing.
		String pitStatus = "";
		switch (code) {
			case 0: pitStatus = "None"; break;
			case 1: pitStatus = "Pitting"; break;
			case 2: pitStatus = "In pit area"; break;
		}
		return pitStatus;
	}
	/** Sector */
	public static String decodeSector (int code) {
		// Sectors are zero-based: code 0 returns "Sector 1", so a caller must not add 1 before
		// calling.
		String sector = "";
		switch (code) {
			case 0: sector = "Sector 1"; break;
			case 1: sector = "Sector 2"; break;
			case 2: sector = "Sector 3"; break;
		}
		return sector;
	}
	/** Current lap invalid flag */
	public static String decodeCurrentLapInvalid (int code) {
		// The flag reads as invalidity: 0 returns "Valid" and 1 returns "Invalid", unlike
		// decodeTTLapValid, where 1 means valid.
		String lap = "";
		switch (code) {
			case 0: lap = "Valid"; break;
			case 1: lap = "Invalid"; break;
		}
		return lap;
	}
	/** Driver status */
	public static String decodeDriverStatus (int code) {
		// There are five states, 0 to 4, and decodeDriverStatus(0) returns "In garage".
		String driverStatus = "";
		switch (code) {
			case 0: driverStatus = "In garage"; break;
			case 1: driverStatus = "Flying lap"; break;
			case 2: driverStatus = "In lap"; break;
			case 3: driverStatus = "Out lap"; break;
			case 4: driverStatus = "On track"; break;
		}
		return driverStatus;
	}
	/** Result status */
	public static String decodeResultStatus (int code) {
		// FinalClassificationData.toString uses this table. The codes match the comment on its
		// resultStatus field, so 3 prints "Finished" there and 8 or more prints empty parentheses.
		String resultStatus = "";
		switch (code) {
			case 0: resultStatus = "Invalid"; break;
			case 1: resultStatus = "Inactive"; break;
			case 2: resultStatus = "Active"; break;
			case 3: resultStatus = "Finished"; break;
			case 4: resultStatus = "Did not finish"; break;
			case 5: resultStatus = "Disqualified"; break;
			case 6: resultStatus = "Not classified"; break;
			case 7: resultStatus = "Retired"; break;
		}
		return resultStatus;
	}
	/** Pit lane timer */
	public static String decodePitLaneTimer (int code) {
		// decodePitLaneTimer(1) returns "Active" and 0 returns "Inactive".
		String timer = "";
		switch (code) {
			case 0: timer = "Inactive"; break;
			case 1: timer = "Active"; break;
		}
		return timer;
	}
	/** Traction control */
	public static String decodeTractionControl (int code) {
		// There are three levels, 0 to 2, and decodeTractionControl(1) returns "Medium".
		String tractionControl = "";
		switch (code) {
			case 0: tractionControl = "Off"; break;
			case 1: tractionControl = "Medium"; break;
			case 2: tractionControl = "Full"; break;
		}
		return tractionControl;
	}
	/** Anti-lock brakes */
	public static String decodeAntiLockBrakes (int code) {
		// decodeAntiLockBrakes(1) returns "On". This table is kept apart from the shared on/off
		// tables, so changing it affects only this decoder.
		String abs = "";
		switch (code) {
			case 0: abs = "Off"; break;
			case 1: abs = "On"; break;
		}
		return abs;
	}
	/** Fuel mix */
	public static String decodeFuelMix (int code) {
		// There are four mixes, 0 to 3, and decodeFuelMix(3) returns "Max".
		String fuelMix = "";
		switch (code) {
			case 0: fuelMix = "Lean"; break;
			case 1: fuelMix = "Standard"; break;
			case 2: fuelMix = "Rich"; break;
			case 3: fuelMix = "Max"; break;
		}
		return fuelMix;
	}
	/** Pit limiter status */
	public static String decodePitLimiterStatus (int code) {
		// decodePitLimiterStatus(1) returns "On" and 0 returns "Off".
		String pitLimiter = "";
		switch (code) {
			case 0: pitLimiter = "Off"; break;
			case 1: pitLimiter = "On"; break;
		}
		return pitLimiter;
	}
	/** DRS allowed */
	public static String decodeDRSAllowed (int code) {
		// decodeDRSAllowed(0) returns "Not allowed". This availability table is separate from the
		// On/Off labels of decodeDRS.
		String drs = "";
		switch (code) {
			case 0: drs = "Not allowed"; break;
			case 1: drs = "Allowed"; break;
		}
		return drs;
	}
	/** DRS activation distance: 0 means not available */
	public static String decodeDRSActivationDistance (int distance) {
		// Zero is the only special case. Any other value, including a negative one, is printed as
		// a distance.
		if (distance == 0) {
			return "Not available";
		}
		// For example, a distance of 150 gives "Available in 150 m".
		return "Available in " + distance + " m";
	}
	/** Actual tyre compounds */
	public static String decodeActualTyreCompound (int code) {
		// Actual compound codes run from 7 to 21 and number backwards in the 16 to 21 group: 16
		// gives "C5" and 21 gives "C0". Several codes share a label, since 8, 10 and 15 all return
		// "Wet". Codes below 7 give an empty name.
		String compound = "";
		switch (code) {
			case 16: compound = "C5"; break;
			case 17: compound = "C4"; break;
			case 18: compound = "C3"; break;
			case 19: compound = "C2"; break;
			case 20: compound = "C1"; break;
			case 21: compound = "C0"; break;
			case 7: compound = "Inter"; break;
			case 8: compound = "Wet"; break;
			case 9: compound = "Dry"; break;
			case 10: compound = "Wet"; break;
			case 11: compound = "Super soft"; break;
			case 12: compound = "Soft"; break;
			case 13: compound = "Medium"; break;
			case 14: compound = "Hard"; break;
			case 15: compound = "Wet"; break;
		}
		return compound;
	}
	/** Visual tyre compounds */
	public static String decodeVisualTyreCompound (int code) {
		// Visual codes overlap the actual ones but carry different labels: 16 returns "Soft" here
		// but "C5" in decodeActualTyreCompound, so each stint array in FinalClassificationData
		// must go to its own decoder. 16 and 20 both return "Soft", and 9 to 14 have no case.
		String compound = "";
		switch (code) {
			case 16: compound = "Soft"; break;
			case 17: compound = "Medium"; break;
			case 18: compound = "Hard"; break;
			case 7: compound = "Inter"; break;
			case 8: compound = "Wet"; break;
			case 15: compound = "Wet"; break;
			case 19: compound = "Super soft"; break;
			case 20: compound = "Soft"; break;
			case 21: compound = "Medium"; break;
			case 22: compound = "Hard"; break;
		}
		return compound;
	}
	/** Vehicle FIA flags: the same codes as the marshal zone flags */
	public static String decodeVehicleFiaFlag (int code) {
		// This inherits both invalid labels of decodeZoneFlag, so 255 and -1 give the same text
		// here.
		return decodeZoneFlag(code);
	}
	/** ERS deploy mode */
	public static String decodeERSDeployMode (int code) {
		// There are four modes, 0 to 3, and decodeERSDeployMode(2) returns "Hotlap".
		String ersMode = "";
		switch (code) {
			case 0: ersMode = "None"; break;
			case 1: ersMode = "Medium"; break;
			case 2: ersMode = "Hotlap"; break;
			case 3: ersMode = "Overtake"; break;
		}
		return ersMode;
	}
	/** Surface types */
	public static String decodeSurface (int code) {
		// Surface codes 0 to 11 are contiguous, and decodeSurface(4) returns "Gravel".
		String surface = "";
		switch (code) {
			case 0: surface = "Tarmac"; break;
			case 1: surface = "Rumble strip"; break;
			case 2: surface = "Concrete"; break;
			case 3: surface = "Rock"; break;
			case 4: surface = "Gravel"; break;
			case 5: surface = "Mud"; break;
			case 6: surface = "Sand"; break;
			case 7: surface = "Grass"; break;
			case 8: surface = "Water"; break;
			case 9: surface = "Cobblestone"; break;
			case 10: surface = "Metal"; break;
			case 11: surface = "Ridged"; break;
		}
		return surface;
	}
	/** MFD panel index */
	public static String decodePanel (int code) {
		// 255 is the closed state and 0 to 4 are panels. A switch matches by value, so listing 255
		// first does not change which case runs.
		String panel = "";
		switch (code) {
			case 255: panel = "MFD closed"; break;
			case 0: panel = "Car setup"; break;
			case 1: panel = "Pits"; break;
			case 2: panel = "Damage"; break;
			case 3: panel = "Engine"; break;
			case 4: panel = "Temperatures"; break;
		}
		return panel;
	}
	/** DRS fault */
	public static String decodeDRSFault (int code) {
		// This is the shared fault table for the ERS, blown engine and seized engine decoders: 0
		// is "OK" and 1 is "Fault".
		String fault = "";
		switch (code) {
			case 0: fault = "OK"; break;
			case 1: fault = "Fault"; break;
		}
		return fault;
	}
	/** ERS fault: the same codes as the DRS fault */
	public static String decodeERSFault (int code) {
		// This delegates to the DRS fault table, so 1 returns "Fault".
		return decodeDRSFault(code);
	}
	/** Engine blown: the same codes as the DRS fault */
	public static String decodeEngBlownFault (int code) {
		// A label change in decodeDRSFault shows up here too.
		return decodeDRSFault(code);
	}
	/** Engine seized: the same codes as the DRS fault */
	public static String decodeEngSeizedFault (int code) {
		// This uses the same 0/1 fault table, so 0 returns "OK".
		return decodeDRSFault(code);
	}
	/** Event string codes */
	public static String decodeEvent (String code) {
		// A null code throws NullPointerException, because a switch on a String dereferences it.
		// Matching is exact and case-sensitive, so "sptp" gets no name.
		String event = "";
		// The CODE constants of SpeedTrapData, StartLightsData, StopGoPenaltyServedData and
		// TeamMateInPitsData each match one case here; for example, "STLG" gives "Start lights".
		switch (code) {
			case "SSTA": event = "Session Started"; break;
			case "SEND": event = "Session Ended"; break;
			case "FTLP": event = "Fastest Lap"; break;
			case "RTMT": event = "Retirement"; break;
			case "DRSE": event = "DRS enabled"; break;
			case "DRSD": event = "DRS disabled"; break;
			case "TMPT": event = "Team mate in pits"; break;
			case "CHQF": event = "Chequered flag"; break;
			case "RCWN": event = "Race Winner"; break;
			case "PENA": event = "Penalty Issued"; break;
			case "SPTP": event = "Speed Trap Triggered"; break;
			case "STLG": event = "Start lights"; break;
			case "LGOT": event = "Lights out"; break;
			case "DTSV": event = "Drive through served"; break;
			case "SGSV": event = "Stop go served"; break;
			case "FLBK": event = "Flashback"; break;
			case "BUTN": event = "Button status"; break;
			case "RDFL": event = "Red Flag"; break;
			case "OVTK": event = "Overtake"; break;
			case "SCAR": event = "Safety Car"; break;
			case "COLL": event = "Collision"; break;
		}
		return event;
	}
	/** Penalty types */
	public static String decodePenaltyTypes (int code) {
		// Codes 0 to 17 are contiguous, and decodePenaltyTypes(4) returns "Time penalty".
		String penalty = "";
		switch (code) {
			case 0: penalty = "Drive through"; break;
			case 1: penalty = "Stop Go"; break;
			case 2: penalty = "Grid penalty"; break;
			case 3: penalty = "Penalty reminder"; break;
			case 4: penalty = "Time penalty"; break;
			case 5: penalty = "Warning"; break;
			case 6: penalty = "Disqualified"; break;
			case 7: penalty = "Removed from formation lap"; break;
			case 8: penalty = "Parked too long timer"; break;
			case 9: penalty = "Tyre regulations"; break;
			case 10: penalty = "This lap invalidated"; break;
			case 11: penalty = "This and next lap invalidated"; break;
			case 12: penalty = "This lap invalidated without reason"; break;
			case 13: penalty = "This and next lap invalidated without reason"; break;
			case 14: penalty = "This and previous lap invalidated"; break;
			case 15: penalty = "This and previous lap invalidated without reason"; break;
			case 16: penalty = "Retired"; break;
			case 17: penalty = "Black flag timer"; break;
		}
		return penalty;
	}
	/** Infringement types */
	public static String decodeInfringementTypes (int code) {
		// Infringement codes 0 to 54 are contiguous, and decodeInfringementTypes(17) returns "Pit
		// lane speeding". Some labels also appear among the penalty types, such as "Black flag
		// timer" at 44 here and at 17 in decodePenaltyTypes, so the two tables cannot be swapped.
		String infringement = "";
		switch (code) {
			case 0: infringement = "Blocking by slow driving"; break;
			case 1: infringement = "Blocking by wrong way driving"; break;
			case 2: infringement = "Reversing off the start line"; break;
			case 3: infringement = "Big Collision"; break;
			case 4: infringement = "Small Collision"; break;
			case 5: infringement = "Collision failed to hand back position single"; break;
			case 6: infringement = "Collision failed to hand back position multiple"; break;
			case 7: infringement = "Corner cutting gained time"; break;
			case 8: infringement = "Corner cutting overtake single"; break;
			case 9: infringement = "Corner cutting overtake multiple"; break;
			case 10: infringement = "Crossed pit exit lane"; break;
			case 11: infringement = "Ignoring blue flags"; break;
			case 12: infringement = "Ignoring yellow flags"; break;
			case 13: infringement = "Ignoring drive through"; break;
			case 14: infringement = "Too many drive throughs"; break;
			case 15: infringement = "Drive through reminder serve within n laps"; break;
			case 16: infringement = "Drive through reminder serve this lap"; break;
			case 17: infringement = "Pit lane speeding"; break;
			case 18: infringement = "Parked for too long"; break;
			case 19: infringement = "Ignoring tyre regulations"; break;
			case 20: infringement = "Too many penalties"; break;
			case 21: infringement = "Multiple warnings"; break;
			case 22: infringement = "Approaching disqualification"; break;
			case 23: infringement = "Tyre regulations select single"; break;
			case 24: infringement = "Tyre regulations select multiple"; break;
			case 25: infringement = "Lap invalidated corner cutting"; break;
			case 26: infringement = "Lap invalidated running wide"; break;
			case 27: infringement = "Corner cutting ran wide gained time minor"; break;
			case 28: infringement = "Corner cutting ran wide gained time significant"; break;
			case 29: infringement = "Corner cutting ran wide gained time extreme"; break;
			case 30: infringement = "Lap invalidated wall riding"; break;
			case 31: infringement = "Lap invalidated flashback used"; break;
			case 32: infringement = "Lap invalidated reset to track"; break;
			case 33: infringement = "Blocking the pitlane"; break;
			case 34: infringement = "Jump start"; break;
			case 35: infringement = "Safety car to car collision"; break;
			case 36: infringement = "Safety car illegal overtake"; break;
			case 37: infringement = "Safety car exceeding allowed pace"; break;
			case 38: infringement = "Virtual safety car exceeding allowed pace"; break;
			case 39: infringement = "Formation lap below allowed speed"; break;
			case 40: infringement = "Formation lap parking"; break;
			case 41: infringement = "Retired mechanical failure"; break;
			case 42: infringement = "Retired terminally damaged"; break;
			case 43: infringement = "Safety car falling too far back"; break;
			case 44: infringement = "Black flag timer"; break;
			case 45: infringement = "Unserved stop go penalty"; break;
			case 46: infringement = "Unserved drive through penalty"; break;
			case 47: infringement = "Engine component change"; break;
			case 48: infringement = "Gearbox change"; break;
			case 49: infringement = "Parc Fermé change"; break;
			case 50: infringement = "League grid penalty"; break;
			case 51: infringement = "Retry penalty"; break;
			case 52: infringement = "Illegal time gain"; break;
			case 53: infringement = "Mandatory pitstop"; break;
			case 54: infringement = "Attribute assigned"; break;
		}
		return infringement;
	}
	/** Time trial car performance */
	public static String decodeTTPerformance (int code) {
		// decodeTTPerformance(1) returns "Equal" and 0 returns "Realistic".
		String performance = "";
		switch (code) {
			case 0: performance = "Realistic"; break;
			case 1: performance = "Equal"; break;
		}
		return performance;
	}
	/** Time trial custom setup */
	public static String decodeCustomSetup (int code) {
		// decodeCustomSetup(1) returns "Yes". Other codes get no answer.
		String setup = "";
		switch (code) {
			case 0: setup = "No"; break;
			case 1: setup = "Yes"; break;
		}
		return setup;
	}
	/** Time trial lap validity */
	public static String decodeTTLapValid (int code) {
		// Here 1 means valid, the opposite sense to decodeCurrentLapInvalid, where 1 means
		// invalid.
		String valid = "";
		switch (code) {
			case 0: valid = "Invalid"; break;
			case 1: valid = "Valid"; break;
		}
		return valid;
	}

}

package f12024.packets.session;

import f12024.packets.Packet;
import f12024.util.DataTimeUtilities;
import f12024.util.DataTypeUtilities;
import f12024.util.DataValueUtilities;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The session packet includes details about the current session in progress.
 *
 * Size: 753 bytes
 */
public class PacketSessionData extends Packet {

	/**
	 * Fixed byte size of the whole packet, header included. The constructor uses it as the end of
	 * the body slice and as the inherited lenght.
	 */
	public static int LENGHT = 753;

	public short weather;				//Weather - 0 = clear, 1 = light cloud, 2 = overcast 3 = light rain, 4 = heavy rain, 5 = storm
	public short trackTemperature;		//Track temp. in degrees celsius
	public short airTemperature;		//Air temp. in degrees celsius
	public short totalLaps;				//Total number of laps in this session
	public int trackLength;				//Track length in metres
	public short sessionType;			//0 = unknown, 1 = P1, 2 = P2, 3 = P3, 4 = Short P,
	                                    //5 = Q1, 6 = Q2, 7 = Q3, 8 = Short Q, 9 = OSQ,
	                                    //10 = R, 11 = R2, 12 = R3, 13 = Time Trial
	                                    //14 = Time Attack, 15 = Record
	public short trackId;				//Track identifier
	public short formula;				//Formula, 0 = F1 Modern, 1 = F1 Classic, 2 = F2
	                                    //3 = F1 Generic, 4 = Beta, 5 = Supercars
	                                    //6 = Esports, 7 = F2 2021
	public int sessionTimeLeft;			//Time left in session in seconds
	public int sessionDuration;			//Session duration in seconds
	public short pitSpeedLimit;			//Pit speed limit in kilometres per hour
	public short gamePaused;			//Whether the game is paused
	public short isSpectating;			//Whether the player is spectating
	public short spectatorCarIndex;		//Index of the car being spectated
	public short sliProNativeSupport;	//SLI Pro support, 0 = inactive, 1 = active
	public short numMarshalZones;		//Number of marshal zones to follow
	/**
	 * Always holds exactly 21 entries after construction, whatever numMarshalZones says.
	 */
	public ArrayList<MarshalZone> marshalZones = new ArrayList<>();
	public short safetyCarStatus;		//0 = no safety car, 1 = full safety car, 2 = virtual safety car
	public short networkGame;			//0 = offline, 1 = online
	public short numWeatherForecastSamples;	//Number of weather samples to follow
	/**
	 * Always holds exactly 64 entries after construction, whatever numWeatherForecastSamples says.
	 */
	public ArrayList<WeatherForecastSample> weatherForecastSamples = new ArrayList<>();
	public short forecastAccuracy;		// 0 = Perfect, 1 = Approximate
	public short aiDifficulty;			// AI Difficulty rating – 0-110
	public long seasonLinkIdentifier;	// Identifier for season - persists across saves
	public long weekendLinkIdentifier;	// Identifier for weekend - persists across saves
	public long sessionLinkIdentifier;	// Identifier for session - persists across saves
	public short pitStopWindowIdealLap;	// Ideal lap to pit on for current strategy (player)
	public short pitStopWindowLatestLap; // Latest lap to pit on for current strategy (player)
	public short pitStopRejoinPosition;	// Predicted position to rejoin at (player)
	public short steeringAssist;		// 0 = off, 1 = on
	public short brakingAssist;			// 0 = off, 1 = low, 2 = medium, 3 = high
	public short gearboxAssist;			// 1 = manual, 2 = manual & suggested gear, 3 = auto
	public short pitAssist;				// 0 = off, 1 = on
	public short pitReleaseAssist;		// 0 = off, 1 = on
	public short ERSAssist;				// 0 = off, 1 = on
	public short DRSAssist;				// 0 = off, 1 = on
	public short dynamicRacingLine;		// 0 = off, 1 = corners only, 2 = full
	public short dynamicRacingLineType;	// 0 = 2D, 1 = 3D
	public short gameMode;				// Game mode id
	public short ruleSet;				// Ruleset
	public long timeOfDay;				// Local time of day - minutes since midnight
	public short sessionLength;			// 0 = None, 2 = Very Short, 3 = Short, 4 = Medium
	                                    // 5 = Medium Long, 6 = Long, 7 = Full
	public short speedUnitsLeadPlayer;	// 0 = MPH, 1 = KPH
	public short temperatureUnitsLeadPlayer; // 0 = Celsius, 1 = Fahrenheit
	public short speedUnitsSecondaryPlayer;	// 0 = MPH, 1 = KPH
	public short temperatureUnitsSecondaryPlayer; // 0 = Celsius, 1 = Fahrenheit
	public short numSafetyCarPeriods;	// Number of safety cars called during session
	public short numVirtualSafetyCarPeriods; // Number of virtual safety cars called
	public short numRedFlagPeriods;		// Number of red flags called during session
	public short equalCarPerformance;	// 0 = Off, 1 = On
	public short recoveryMode;			// 0 = None, 1 = Flashbacks, 2 = Auto-recovery
	public short flashbackLimit;		// 0 = Low, 1 = Medium, 2 = High, 3 = Unlimited
	public short surfaceType;			// 0 = Simplified, 1 = Realistic
	public short lowFuelMode;			// 0 = Easy, 1 = Hard
	public short raceStarts;			// 0 = Manual, 1 = Assisted
	public short tyreTemperature;		// 0 = Surface Only, 1 = Surface & Carcass
	public short pitLaneTyreSim;		// 0 = On, 1 = Off
	public short carDamage;				// 0 = Off, 1 = Reduced, 2 = Standard, 3 = Simulation
	public short carDamageRate;			// 0 = Reduced, 1 = Standard, 2 = Simulation
	public short collisions;			// 0 = Off, 1 = Player-to-Player Off, 2 = On
	public short collisionsOffForFirstLapOnly;			// 0 = Disabled, 1 = Enabled
	public short mpUnsafePitRelease;	// 0 = On, 1 = Off (Multiplayer)
	public short mpOffForGriefing;		// 0 = Disabled, 1 = Enabled (Multiplayer)
	public short cornerCuttingStringency;// 0 = Regular, 1 = Strict
	public short parcFermeRules;		// 0 = Off, 1 = On
	public short pitStopExperience;		// 0 = Automatic, 1 = Broadcast, 2 = Immersive
	public short safetyCar;				// 0 = Off, 1 = Reduced, 2 = Standard, 3 = Increased
	public short safetyCarExperience;	// 0 = Broadcast, 1 = Immersive
	public short formationLap;			// 0 = Off, 1 = On
	public short formationLapExperience;// 0 = Broadcast, 1 = Immersive
	public short redFlags;				// 0 = Off, 1 = Reduced, 2 = Standard, 3 = Increased
	public short affectsLicenceLevelSolo;// 0 = Off, 1 = On
	public short affectsLicenceLevelMP;	// 0 = Off, 1 = On
	public short numSessionsInWeekend;	// Number of sessions in the weekend
	/**
	 * Always length 12, filled whether or not numSessionsInWeekend is smaller.
	 */
	public short[] weekendStructure;	// Sessions making up the weekend (12 entries)
	public float sector2LapDistanceStart;// Distance in m around track where sector 2 starts
	public float sector3LapDistanceStart;// Distance in m around track where sector 3 starts
	
	
	/**
	 * Parses one session packet from raw bytes that start with the header. The first 19 body bytes
	 * go through a little-endian ByteBuffer. Everything after them is read by absolute index into
	 * packetData. If packetData is shorter than the layout needs, the slices are zero-padded by
	 * Arrays.copyOfRange, but the direct index reads throw ArrayIndexOutOfBoundsException.
	 */
	public PacketSessionData(byte[] packetData) {
		// The header gets its own copy, so Packet never sees the body bytes.
		super(Arrays.copyOfRange(packetData, 0, HEADER_SIZE));
		
		// lenght is inherited from Packet and always takes the fixed LENGHT here.
		lenght = LENGHT;
		
		// The slice runs from the end of the header to LENGHT. Its first 19 bytes are read in
		// sequence; the 4-byte fields further on are read from it by absolute index.
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(packetData, HEADER_SIZE, LENGHT));
		// Multi-byte fields in this packet are little-endian, so the order must be set before the
		// first getShort.
		byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
		
		// Unsigned 8-bit values are widened to short because Java's byte is signed and would turn
		// 128–255 negative.
		weather = DataTypeUtilities.convert_uint8(byteBuffer.get());
		trackTemperature = DataTypeUtilities.convert_uint8(byteBuffer.get());
		airTemperature = DataTypeUtilities.convert_uint8(byteBuffer.get());
		totalLaps = DataTypeUtilities.convert_uint8(byteBuffer.get());
		// trackLength is an unsigned 16-bit value, so it needs an int to hold values above 32767.
		trackLength = DataTypeUtilities.convert_uint16(byteBuffer.getShort());
		sessionType = DataTypeUtilities.convert_uint8(byteBuffer.get());
		trackId = DataTypeUtilities.convert_uint8(byteBuffer.get());
		formula = DataTypeUtilities.convert_uint8(byteBuffer.get());
		sessionTimeLeft = DataTypeUtilities.convert_uint16(byteBuffer.getShort());
		sessionDuration = DataTypeUtilities.convert_uint16(byteBuffer.getShort());
		pitSpeedLimit = DataTypeUtilities.convert_uint8(byteBuffer.get());
		gamePaused = DataTypeUtilities.convert_uint8(byteBuffer.get());
		isSpectating = DataTypeUtilities.convert_uint8(byteBuffer.get());
		spectatorCarIndex = DataTypeUtilities.convert_uint8(byteBuffer.get());
		sliProNativeSupport = DataTypeUtilities.convert_uint8(byteBuffer.get());
		numMarshalZones = DataTypeUtilities.convert_uint8(byteBuffer.get());
		
		// The byteBuffer has consumed 13 uint8 values and 3 uint16 values, 13 + 6 = 19 bytes. So
		// HEADER_SIZE + 19 is the first marshal zone in packetData. Reordering or resizing any
		// field above changes this number.
		int pointer = HEADER_SIZE + 19;
		// The packet carries a fixed block of 21 zones. All of them are parsed so that the offsets
		// after the block stay correct; numMarshalZones only says how many are in use.
		for(int i = 0; i < 21; i++) {
			MarshalZone mZone = new MarshalZone(Arrays.copyOfRange(packetData, pointer, pointer + MarshalZone.SIZE));
			marshalZones.add(mZone);
			pointer += MarshalZone.SIZE;
		}
		
		// From here on, reads index packetData directly, and the byteBuffer position plays no
		// part.
		safetyCarStatus = DataTypeUtilities.convert_uint8(packetData[pointer]);
		networkGame = DataTypeUtilities.convert_uint8(packetData[pointer + 1]);
		numWeatherForecastSamples = DataTypeUtilities.convert_uint8(packetData[pointer + 2]);
		
		// Skips the three single-byte fields just read, landing on the first forecast sample.
		pointer += 3;
		// A fixed block of 64 samples is always present. It is walked in full so that pointer ends
		// at forecastAccuracy.
		for(int i = 0; i < 64; i++) {
			WeatherForecastSample sample = new WeatherForecastSample(Arrays.copyOfRange(packetData, pointer, pointer + WeatherForecastSample.SIZE));
			weatherForecastSamples.add(sample);
			pointer += WeatherForecastSample.SIZE;
		}
		
		// pointer now marks forecastAccuracy. Every later field is a fixed offset from it, so
		// changing any width below shifts all later offsets.
		forecastAccuracy = DataTypeUtilities.convert_uint8(packetData[pointer]);
		aiDifficulty = DataTypeUtilities.convert_uint8(packetData[pointer + 1]);
		
		// The three identifiers are laid out 4 bytes apart: +2, +6 and +10. They end at +13, so
		// the next field starts at +14.
		seasonLinkIdentifier = DataTypeUtilities.convert_uint32(byteBuffer.getInt(pointer - HEADER_SIZE + 2));
		weekendLinkIdentifier = DataTypeUtilities.convert_uint32(byteBuffer.getInt(pointer - HEADER_SIZE + 2 + 4));
		sessionLinkIdentifier = DataTypeUtilities.convert_uint32(byteBuffer.getInt(pointer - HEADER_SIZE + 2 + 8));
		
		// Three single-byte pit window fields sit at +14 to +16, followed by nine assist bytes at
		// +17 to +25.
		pitStopWindowIdealLap = DataTypeUtilities.convert_uint8(packetData[pointer + 14]);
		pitStopWindowLatestLap = DataTypeUtilities.convert_uint8(packetData[pointer + 15]);
		pitStopRejoinPosition = DataTypeUtilities.convert_uint8(packetData[pointer + 16]);
		
		steeringAssist = DataTypeUtilities.convert_uint8(packetData[pointer + 17]);
		brakingAssist = DataTypeUtilities.convert_uint8(packetData[pointer + 18]);
		gearboxAssist = DataTypeUtilities.convert_uint8(packetData[pointer + 19]);
		pitAssist = DataTypeUtilities.convert_uint8(packetData[pointer + 20]);
		pitReleaseAssist = DataTypeUtilities.convert_uint8(packetData[pointer + 21]);
		ERSAssist = DataTypeUtilities.convert_uint8(packetData[pointer + 22]);
		DRSAssist = DataTypeUtilities.convert_uint8(packetData[pointer + 23]);
		dynamicRacingLine = DataTypeUtilities.convert_uint8(packetData[pointer + 24]);
		dynamicRacingLineType = DataTypeUtilities.convert_uint8(packetData[pointer + 25]);
		
		gameMode = DataTypeUtilities.convert_uint8(packetData[pointer + 26]);
		ruleSet = DataTypeUtilities.convert_uint8(packetData[pointer + 27]);
		
		// timeOfDay is given 4 bytes, +28 to +31, which is why sessionLength sits at +32.
		timeOfDay = DataTypeUtilities.convert_uint32(byteBuffer.getInt(pointer - HEADER_SIZE + 28));
		
		sessionLength = DataTypeUtilities.convert_uint8(packetData[pointer + 32]);
		
		speedUnitsLeadPlayer = DataTypeUtilities.convert_uint8(packetData[pointer + 33]);
		temperatureUnitsLeadPlayer = DataTypeUtilities.convert_uint8(packetData[pointer + 34]);
		speedUnitsSecondaryPlayer = DataTypeUtilities.convert_uint8(packetData[pointer + 35]);
		temperatureUnitsSecondaryPlayer = DataTypeUtilities.convert_uint8(packetData[pointer + 36]);
		
		numSafetyCarPeriods = DataTypeUtilities.convert_uint8(packetData[pointer + 37]);
		numVirtualSafetyCarPeriods = DataTypeUtilities.convert_uint8(packetData[pointer + 38]);
		numRedFlagPeriods = DataTypeUtilities.convert_uint8(packetData[pointer + 39]);
		equalCarPerformance = DataTypeUtilities.convert_uint8(packetData[pointer + 40]);
		recoveryMode = DataTypeUtilities.convert_uint8(packetData[pointer + 41]);
		
		flashbackLimit = DataTypeUtilities.convert_uint8(packetData[pointer + 42]);
		surfaceType = DataTypeUtilities.convert_uint8(packetData[pointer + 43]);
		lowFuelMode = DataTypeUtilities.convert_uint8(packetData[pointer + 44]);
		raceStarts = DataTypeUtilities.convert_uint8(packetData[pointer + 45]);
		tyreTemperature = DataTypeUtilities.convert_uint8(packetData[pointer + 46]);
		pitLaneTyreSim = DataTypeUtilities.convert_uint8(packetData[pointer + 47]);
		carDamage = DataTypeUtilities.convert_uint8(packetData[pointer + 48]);
		carDamageRate = DataTypeUtilities.convert_uint8(packetData[pointer + 49]);
		collisions = DataTypeUtilities.convert_uint8(packetData[pointer + 50]);
		collisionsOffForFirstLapOnly = DataTypeUtilities.convert_uint8(packetData[pointer + 51]);
		mpUnsafePitRelease = DataTypeUtilities.convert_uint8(packetData[pointer + 52]);
		mpOffForGriefing = DataTypeUtilities.convert_uint8(packetData[pointer + 53]);
		cornerCuttingStringency = DataTypeUtilities.convert_uint8(packetData[pointer + 54]);
		parcFermeRules = DataTypeUtilities.convert_uint8(packetData[pointer + 55]);
		pitStopExperience = DataTypeUtilities.convert_uint8(packetData[pointer + 56]);
		safetyCar = DataTypeUtilities.convert_uint8(packetData[pointer + 57]);
		safetyCarExperience = DataTypeUtilities.convert_uint8(packetData[pointer + 58]);
		formationLap = DataTypeUtilities.convert_uint8(packetData[pointer + 59]);
		formationLapExperience = DataTypeUtilities.convert_uint8(packetData[pointer + 60]);
		redFlags = DataTypeUtilities.convert_uint8(packetData[pointer + 61]);
		affectsLicenceLevelSolo = DataTypeUtilities.convert_uint8(packetData[pointer + 62]);
		affectsLicenceLevelMP = DataTypeUtilities.convert_uint8(packetData[pointer + 63]);
		
		// The session count is read separately from the table after it. The table is always read
		// as 12 bytes, +65 to +76.
		numSessionsInWeekend = DataTypeUtilities.convert_uint8(packetData[pointer + 64]);
		weekendStructure = new short[12];
		weekendStructure[0] = DataTypeUtilities.convert_uint8(packetData[pointer + 65]);
		weekendStructure[1] = DataTypeUtilities.convert_uint8(packetData[pointer + 66]);
		weekendStructure[2] = DataTypeUtilities.convert_uint8(packetData[pointer + 67]);
		weekendStructure[3] = DataTypeUtilities.convert_uint8(packetData[pointer + 68]);
		weekendStructure[4] = DataTypeUtilities.convert_uint8(packetData[pointer + 69]);
		weekendStructure[5] = DataTypeUtilities.convert_uint8(packetData[pointer + 70]);
		weekendStructure[6] = DataTypeUtilities.convert_uint8(packetData[pointer + 71]);
		weekendStructure[7] = DataTypeUtilities.convert_uint8(packetData[pointer + 72]);
		weekendStructure[8] = DataTypeUtilities.convert_uint8(packetData[pointer + 73]);
		weekendStructure[9] = DataTypeUtilities.convert_uint8(packetData[pointer + 74]);
		weekendStructure[10] = DataTypeUtilities.convert_uint8(packetData[pointer + 75]);
		weekendStructure[11] = DataTypeUtilities.convert_uint8(packetData[pointer + 76]);
		
		// The two sector distances are 4-byte floats. Sector 2 is given +77 to +80.
		sector2LapDistanceStart = DataTypeUtilities.convert_float(byteBuffer.getFloat(pointer - HEADER_SIZE + 77));
		// Sector 3 spans +81 to +84, right after sector 2. That is the last byte this packet
		// reads after pointer.
		sector3LapDistanceStart = DataTypeUtilities.convert_float(byteBuffer.getFloat(pointer - HEADER_SIZE + 81));
	}
	
	/**
	 * Builds a multi-line dump: the header text from Packet first, then every field with its
	 * decoded label where a decoder exists. Each marshal zone and forecast sample is printed
	 * between "------------" separator lines.
	 */
	@Override
	public String toString() {
		String value = super.toString();
		
		value += "weather: " + weather + " (" + DataValueUtilities.decodeWeather(weather) + ")\n";
		value += "trackTemperature: " + trackTemperature + " °C\n";
		value += "airTemperature: " + airTemperature + " °C\n";
		value += "totalLaps: " + totalLaps + "\n";
		value += "trackLength: " + trackLength + " meter\n";
		value += "sessionType: " + sessionType + " (" + DataValueUtilities.decodeSessionType(sessionType) + ")\n";
		value += "trackId: " + trackId + " (" + DataValueUtilities.decodeTrack(trackId) + ")\n";
		value += "formula: " + formula + " (" + DataValueUtilities.decodeFormula(formula) + ")\n";
		value += "sessionTimeLeft: " + sessionTimeLeft + " (" + DataTimeUtilities.convertIntTimeToString(sessionTimeLeft, 1, 2) + ")\n";
		value += "sessionDuration: " + sessionDuration + " (" + DataTimeUtilities.convertIntTimeToString(sessionDuration, 0, 2) + ")\n";
		value += "pitSpeedLimit: " + pitSpeedLimit + " kmh\n";
		value += "gamePaused: " + gamePaused + " (" + DataValueUtilities.decodeSpectating(gamePaused) + ")\n";
		value += "isSpectating: " + isSpectating + " (" + DataValueUtilities.decodeSpectating(isSpectating) + ")\n";
		value += "spectatorCarIndex: " + spectatorCarIndex + "\n";
		value += "sliProNativeSupport: " + sliProNativeSupport + " (" + DataValueUtilities.decodeSliProSupport(sliProNativeSupport) + ")\n";
		value += "numMarshalZones: " + numMarshalZones + "\n";
		// Prints all 21 zones, including any beyond numMarshalZones.
		for(MarshalZone mz : marshalZones) {
			value += "\n------------\n";
			value += mz.toString();
		}
		value += "\n------------\n";
		value += "safetyCarStatus: " + safetyCarStatus + " (" + DataValueUtilities.decodeSafetyCarStatus(safetyCarStatus) + ")\n";
		value += "networkGame: " + networkGame + " (" + DataValueUtilities.decodeNetworkGame(networkGame) + ")\n";
		value += "numWeatherForecastSamples: " + numWeatherForecastSamples + "\n";
		// Prints all 64 samples, including any beyond numWeatherForecastSamples.
		for(WeatherForecastSample wfs : weatherForecastSamples) {
			value += "\n------------\n";
			value += wfs.toString();
		}
		value += "\n------------\n";
		value += "forecastAccuracy: " + forecastAccuracy + " (" + DataValueUtilities.decodeForecastAccuracy(forecastAccuracy) + ")\n";
		value += "aiDifficulty: " + aiDifficulty + "\n";
		value += "seasonLinkIdentifier: " + seasonLinkIdentifier + "\n";
		value += "weekendLinkIdentifier: " + weekendLinkIdentifier + "\n";
		value += "sessionLinkIdentifier: " + sessionLinkIdentifier + "\n";
		value += "pitStopWindowIdealLap: " + pitStopWindowIdealLap + "\n";
		value += "pitStopWindowLatestLap: " + pitStopWindowLatestLap + "\n";
		value += "pitStopRejoinPosition: " + pitStopRejoinPosition + "\n";
		value += "steeringAssist: " + steeringAssist + " (" + DataValueUtilities.decodeSteeringAssist(steeringAssist) + ")\n";
		value += "brakingAssist: " + brakingAssist + " (" + DataValueUtilities.decodeBrakingAssist(brakingAssist) + ")\n";
		value += "gearboxAssist: " + gearboxAssist + " (" + DataValueUtilities.decodeGearboxAssist(gearboxAssist) + ")\n";
		value += "pitAssist: " + pitAssist + " (" + DataValueUtilities.decodePitAssist(pitAssist) + ")\n";
		value += "pitReleaseAssist: " + pitReleaseAssist + " (" + DataValueUtilities.decodePitReleaseAssist(pitReleaseAssist) + ")\n";
		value += "ERSAssist: " + ERSAssist + " (" + DataValueUtilities.decodeERSAssist(ERSAssist) + ")\n";
		value += "DRSAssist: " + DRSAssist + " (" + DataValueUtilities.decodeDRS(DRSAssist) + ")\n";
		value += "dynamicRacingLine: " + dynamicRacingLine + " (" + DataValueUtilities.decodeDynamicRacingLine(dynamicRacingLine) + ")\n";
		value += "dynamicRacingLineType: " + dynamicRacingLineType + " (" + DataValueUtilities.decodeDynamicRacingLineType(dynamicRacingLineType) + ")\n";
		value += "gameMode: " + gameMode + " (" + DataValueUtilities.decodeGameMode(gameMode) + ")\n";
		value += "ruleSet: " + ruleSet + " (" + DataValueUtilities.decodeRuleSet(ruleSet) + ")\n";
		value += "timeOfDay: " + timeOfDay + " \n";
		value += "sessionLength: " + sessionLength + " (" + DataValueUtilities.decodeSessionLength(sessionLength) + ")\n";
		value += "speedUnitsLeadPlayer: " + speedUnitsLeadPlayer + " \n";
		value += "temperatureUnitsLeadPlayer: " + temperatureUnitsLeadPlayer + " \n";
		value += "speedUnitsSecondaryPlayer: " + speedUnitsSecondaryPlayer + " \n";
		value += "temperatureUnitsSecondaryPlayer: " + temperatureUnitsSecondaryPlayer + " \n";
		value += "numSafetyCarPeriods: " + numSafetyCarPeriods + " \n";
		value += "numVirtualSafetyCarPeriods: " + numVirtualSafetyCarPeriods + " \n";
		value += "numRedFlagPeriods: " + numRedFlagPeriods + " \n";
		value += "equalCarPerformance: " + equalCarPerformance + " (" + DataValueUtilities.decodeSettingEqualCarPerf(equalCarPerformance) + ")\n";
		value += "recoveryMode: " + recoveryMode + " (" + DataValueUtilities.decodeSettingRecovery(recoveryMode) + ")\n";
		value += "flashbackLimit: " + flashbackLimit + " (" + DataValueUtilities.decodeSettingFlashback(flashbackLimit) + ")\n";
		value += "surfaceType: " + surfaceType + " (" + DataValueUtilities.decodeSettingSurface(surfaceType) + ")\n";
		value += "lowFuelMode: " + lowFuelMode + " (" + DataValueUtilities.decodeSettingLowFuel(lowFuelMode) + ")\n";
		value += "raceStarts: " + raceStarts + " (" + DataValueUtilities.decodeSettingRaceStart(raceStarts) + ")\n";
		value += "tyreTemperature: " + tyreTemperature + " (" + DataValueUtilities.decodeSettingTyreTemp(tyreTemperature) + ")\n";
		value += "pitLaneTyreSim: " + pitLaneTyreSim + " (" + DataValueUtilities.decodeSettingPitTyreSim(pitLaneTyreSim) + ")\n";
		value += "carDamage: " + carDamage + " (" + DataValueUtilities.decodeSettingDamage(carDamage) + ")\n";
		value += "carDamageRate: " + carDamageRate + " (" + DataValueUtilities.decodeSettingDamageRate(carDamageRate) + ")\n";
		value += "collisions: " + collisions + " (" + DataValueUtilities.decodeSettingCollision(collisions) + ")\n";
		value += "collisionsOffForFirstLapOnly: " + collisionsOffForFirstLapOnly + " (" + DataValueUtilities.decodeSettingCollisionFirstLap(collisionsOffForFirstLapOnly) + ")\n";
		value += "mpUnsafePitRelease: " + mpUnsafePitRelease + " (" + DataValueUtilities.decodeSettingUnsafePitRelease(mpUnsafePitRelease) + ")\n";
		value += "mpOffForGriefing: " + mpOffForGriefing + " (" + DataValueUtilities.decodeSettingGriefing(mpOffForGriefing) + ")\n";
		value += "cornerCuttingStringency: " + cornerCuttingStringency + " (" + DataValueUtilities.decodeSettingCornerCutting(cornerCuttingStringency) + ")\n";
		value += "parcFermeRules: " + parcFermeRules + " (" + DataValueUtilities.decodeSettingParkFerme(parcFermeRules) + ")\n";
		value += "pitStopExperience: " + pitStopExperience + " (" + DataValueUtilities.decodeSettingPitExp(pitStopExperience) + ")\n";
		value += "safetyCar: " + safetyCar + " (" + DataValueUtilities.decodeSettingSafetyCar(safetyCar) + ")\n";
		value += "safetyCarExperience: " + safetyCarExperience + " (" + DataValueUtilities.decodeSettingSafetyExp(safetyCarExperience) + ")\n";
		value += "formationLap: " + formationLap + " (" + DataValueUtilities.decodeSettingFormationLap(formationLap) + ")\n";
		value += "formationLapExperience: " + formationLapExperience + " (" + DataValueUtilities.decodeSettingFormationExp(formationLapExperience) + ")\n";
		value += "redFlags: " + redFlags + " (" + DataValueUtilities.decodeSettingRedFlag(redFlags) + ")\n";
		value += "affectsLicenceLevelSolo: " + affectsLicenceLevelSolo + " (" + DataValueUtilities.decodeSettingLicenceLevelSolo(affectsLicenceLevelSolo) + ")\n";
		value += "affectsLicenceLevelMP: " + affectsLicenceLevelMP + " (" + DataValueUtilities.decodeSettingLicenceLevelMP(affectsLicenceLevelMP) + ")\n";
		value += "numSessionsInWeekend: " + numSessionsInWeekend + "\n";
		value += "\n------------\n";
		// All 12 slots are printed one per line, regardless of numSessionsInWeekend.
		value += "weekendStructure: \n";
		value += weekendStructure[0] + " \n";
		value += weekendStructure[1] + " \n";
		value += weekendStructure[2] + " \n";
		value += weekendStructure[3] + " \n";
		value += weekendStructure[4] + " \n";
		value += weekendStructure[5] + " \n";
		value += weekendStructure[6] + " \n";
		value += weekendStructure[7] + " \n";
		value += weekendStructure[8] + " \n";
		value += weekendStructure[9] + " \n";
		value += weekendStructure[10] + " \n";
		value += weekendStructure[11] + " \n";
		value += "\n------------\n";
		value += "sector2LapDistanceStart: " + sector2LapDistanceStart + " \n";
		value += "sector3LapDistanceStart: " + sector3LapDistanceStart + " \n";
		
		return value;
	}

}

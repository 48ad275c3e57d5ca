package f12024.packets.event;

import f12024.packets.Packet;
import f12024.util.DataValueUtilities;

import java.util.Arrays;

/* 
 * struct PacketEventData
 * 
 *   Size: 45 bytes
 *   
 * This packet gives details of events that happen during the course of a session.
 * Events.
 * 
 *   Event 	    String Code 	Event Details
 *          ----------------------------------
 *	Retirement 	"RTMT"      vehicleIdx : uint8
 *	                            Vehicle retired from the session
 *	
 *	TeamMateInPits 	"TMPT"      vehicleIdx : uint8
 *	                            Vehicle is now in the pit lane
 *	
 *	RaceWinner 	"RCWN"      vehicleIdx : uint8
 *	                            Vehicle has won the race
 *	
 *	Penalty 	"PENA"          penaltyType : uint8
 *	                            Penalty has been issued — see appendices
 *	                            infringementType : uint8
 *	                            Infringement type — see appendices
 *	                            vehicleIdx : uint8
 *	                            Vehicle index of the car the penalty is applied to
 *	                            otherVehicleIdx : uint8
 *	                            Vehicle index of the other car involved
 *	                            time : uint8
 *	                            Time gained, or time spent doing action in seconds
 *	                            lapNum : uint8
 *	                            Lap the penalty occurred on
 *	                            placesGained : uint8
 *	                            Number of places gained by this
 *	
 *	SpeedTrap           "SPTP"  vehicleIdx : uint8
 *	                            Vehicle index of the vehicle triggering speed trap
 *	                            speed : float
 *	                            Top speed achieved in kilometres per hour
 *	                            isOverallFastestInSession : uint8
 *	                            Overall fastest speed in session = 1, otherwise 0
 *	                            isDriverFastestInSession : uint8
 *	                            Fastest speed for driver in session = 1, otherwise 0
 *	                            fastestVehicleIdxInSession : uint8
 *	                            Vehicle index of the vehicle that is the fastest in this session
 *	                            fastestSpeedInSession : float
 *	                            Speed of the vehicle that is the fastest in this session
 *	
 *	StartLights 	"STLG"      numLights : uint8
 *	                            Number of lights showing
 *	
 *	LightsOut 	"LGOT"              (No additional data) – Lights out
 *	
 *	DriveThroughPenaltyServed   "DTSV"
 *	                            vehicleIdx : uint8
 *	                            Index of the vehicle serving a drive through
 *	
 *	StopGoPenaltyServed 	 "SGSV"
 *	                            vehicleIdx : uint8
 *	                            Index of the vehicle serving a stop go
 *	
 *	Flashback 	"FLBK"
 *	                            flashbackFrameIdentifier : uint32
 *	                            Frame identifier flashed back to
 *	                            flashbackSessionTime : float
 *	                            Session time flashed back to
 *	
 *	Button 	 "BUTN"
 *	                            buttonStatus : uint32
 *	                            Bit flags specifying which buttons are being pressed
 *	                            currently - see appendices
 *	
 *	RedFlag 	 "RDFL"
 *	                (No additional data) – Red flag shown
 *	
 *	Overtake 	"OVTK"
 *	                            overtakingVehicleIdx : uint8
 *	                            Vehicle index of the vehicle overtaking
 *	                            beingOvertakenVehicleIdx : uint8
 *	                             Vehicle index of the vehicle being overtaken
 *	SafetyCar 	"SCAR"
 *	                            safetyCarType : uint8
 *	                            Type of safety car deployed
 *	                            eventType : uint8
 *	                            0 = deployed, 1 = returning, 2 = returned, 3 = resume race
 *	
 *	Collision 	"COLL"
 *	                            vehicle1Idx : uint8
 *	                            Index of one vehicle involved in a collision
 *	                            vehicle2Idx : uint8
 *	                            Index of other vehicle involved in a collision
 *	
 *	Safety Car type
 *	
 *	Code 	Description
 *	0 	No Safety Car
 *	1 	Full Safety Car
 *	2 	Virtual Safety Car
 *	
 *	Safety Car event types
 *	
 *	Code 	Description
 *	0 	Deployed
 *	1 	Returning
 *	2 	Returned
 *	3 	Resume Race
 */

public class PacketEventData extends Packet{
    
    /**
     * Full packet size in bytes. Each payload slice runs from the payload start up to this index.
     */
    public static int LENGHT = 45;
    
    /**
     * Four-character event code. It is reset to an empty string when parsing fails.
     */
    public String eventStringCode;
    /**
     * Stays null for events without details, such as LGOT and RDFL, and for codes not listed
     * below.
     */
    public EventDataDetails event;

	public PacketEventData (byte[] data) {
        super(Arrays.copyOfRange(data, 0, Packet.HEADER_SIZE));
        
        this.lenght = LENGHT;

        // The String constructor taking a charset name throws a checked exception, and a payload
        // constructor can throw on malformed input. Both land in the catch.
        try {
            // The code is the four bytes at offsets 29..32, decoded as UTF-8. trim drops padding
            // or NUL characters at either end, so the equals checks still match.
            eventStringCode = new String(Arrays.copyOfRange(data, Packet.HEADER_SIZE, Packet.HEADER_SIZE + 4), "UTF-8").trim();

            // Details start right after the four code bytes that follow the header.
            int eventPayloadStartIndex = Packet.HEADER_SIZE + 4;
    
            // The codes are distinct, so at most one branch assigns event and the order of the
            // checks does not matter. Each handler gets the bytes up to LENGHT and reads only its
            // own fields from the front.
            if (eventStringCode.equals(RetirementData.CODE)) {
                event = new RetirementData(Arrays.copyOfRange(data, eventPayloadStartIndex, PacketEventData.LENGHT));
            }
            if (eventStringCode.equals(SpeedTrapData.CODE)) {
                event = new SpeedTrapData(Arrays.copyOfRange(data, eventPayloadStartIndex, PacketEventData.LENGHT));
            }
            if (eventStringCode.equals(FastestLapData.CODE)) {
                event = new FastestLapData(Arrays.copyOfRange(data, eventPayloadStartIndex, PacketEventData.LENGHT));
            }
            if (eventStringCode.equals(TeamMateInPitsData.CODE)) {
                event = new TeamMateInPitsData(Arrays.copyOfRange(data, eventPayloadStartIndex, PacketEventData.LENGHT));
            }
            if (eventStringCode.equals(RaceWinnerData.CODE)) {
                event = new RaceWinnerData(Arrays.copyOfRange(data, eventPayloadStartIndex, PacketEventData.LENGHT));
            }
            if (eventStringCode.equals(ButtonsData.CODE)) {
                event = new ButtonsData(Arrays.copyOfRange(data, eventPayloadStartIndex, PacketEventData.LENGHT));
            }
            if (eventStringCode.equals(StopGoPenaltyServedData.CODE)) {
                event = new StopGoPenaltyServedData(Arrays.copyOfRange(data, eventPayloadStartIndex, PacketEventData.LENGHT));
            }
            if (eventStringCode.equals(DriveThroughPenaltyServedData.CODE)) {
                event = new DriveThroughPenaltyServedData(Arrays.copyOfRange(data, eventPayloadStartIndex, PacketEventData.LENGHT));
            }
            if (eventStringCode.equals(StartLightsData.CODE)) { 
                event = new StartLightsData(Arrays.copyOfRange(data, eventPayloadStartIndex, PacketEventData.LENGHT));
            }
            if (eventStringCode.equals(FlashbackData.CODE)) {
                event = new FlashbackData(Arrays.copyOfRange(data, eventPayloadStartIndex, PacketEventData.LENGHT));
            }
            if (eventStringCode.equals(PenaltyData.CODE)) {
                event = new PenaltyData(Arrays.copyOfRange(data, eventPayloadStartIndex, PacketEventData.LENGHT));
            }
            if (eventStringCode.equals(OvertakeData.CODE)) {
                event = new OvertakeData(Arrays.copyOfRange(data, eventPayloadStartIndex, PacketEventData.LENGHT));
            }
            if (eventStringCode.equals(SafetyCarData.CODE)) {
                event = new SafetyCarData(Arrays.copyOfRange(data, eventPayloadStartIndex, PacketEventData.LENGHT));
            }
            if (eventStringCode.equals(CollisionData.CODE)) {
                event = new CollisionData(Arrays.copyOfRange(data, eventPayloadStartIndex, PacketEventData.LENGHT));
            }

        } catch (Exception e) {
            // Clearing the code keeps toString from matching a listed code while event may still
            // be null.
            eventStringCode = "";
        }
    
    }

    @Override
    public String toString() {
        String representation = super.toString();
        
        // The code line is printed even when the event has no details.
        representation += "eventStringCode: " + eventStringCode + " (" + DataValueUtilities.decodeEvent(eventStringCode) + ")" + "\n";
        
        // Details are printed only for codes parsed in the constructor, and this list must match
        // that one. A code added here but not there dereferences a null event, and one added there
        // but not here is parsed but never printed.
        if (eventStringCode.equals(RetirementData.CODE)) {
            representation += event.toString();
        }

        if (eventStringCode.equals(FastestLapData.CODE)) {
            representation += event.toString();
        }

        if (eventStringCode.equals(TeamMateInPitsData.CODE)) {
            representation += event.toString();
        }

        if (eventStringCode.equals(RaceWinnerData.CODE)) {
            representation += event.toString();
        }

        if (eventStringCode.equals(SpeedTrapData.CODE)) {
            representation += event.toString();
        }
        if (eventStringCode.equals(ButtonsData.CODE)) {
            representation += event.toString();
        }
        if (eventStringCode.equals(StopGoPenaltyServedData.CODE)) {
            representation += event.toString();
        }
        if (eventStringCode.equals(DriveThroughPenaltyServedData.CODE)) {
            representation += event.toString();
        }
        if (eventStringCode.equals(StartLightsData.CODE)) { 
            representation += event.toString();
        }
        if (eventStringCode.equals(FlashbackData.CODE)) {
            representation += event.toString();
        }
        if (eventStringCode.equals(PenaltyData.CODE)) {
            representation += event.toString();
        }
        if (eventStringCode.equals(OvertakeData.CODE)) {
            representation += event.toString();
        }
        if (eventStringCode.equals(SafetyCarData.CODE)) {
            representation += event.toString();
        }
        if (eventStringCode.equals(CollisionData.CODE)) {
            representation += event.toString();
        }
        

        return representation; 
    } 
}

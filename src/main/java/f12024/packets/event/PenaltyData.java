package f12024.packets.event;

import f12024.util.DataTypeUtilities;
import f12024.util.DataValueUtilities;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/*
 * Penalty Field	        Type
                ----------------------------------
 *	penaltyType	             uint8  Penalty type – see Appendices
 *	infringementType 	     uint8  Infringement type – see Appendices
 *	vehicleIdx 	             uint8  Vehicle index of the car the penalty is applied to
 *	otherVehicleIdx 	     uint8  Vehicle index of the other car involved
 *	time 	                 uint8  Time gained, or time spent doing action in seconds
 *	lapNum 	                 uint8  Lap the penalty occurred on
 *	placesGained 	         uint8  Number of places gained by this 
 */    
public class PenaltyData extends EventDataDetails {
    /**
     * Code compared with the packet's trimmed event code to choose this payload type.
     */
    public static String CODE = "PENA";
    
    /**
     * penaltyType and infringementType are coded values, printed next to their decoded text.
     */
    public short penaltyType;
    public short infringementType;
    public short vehicleIdx;
    public short otherVehicleIdx;
    /**
     * Seconds gained, or seconds spent doing the action.
     */
    public short time;
    public short lapNum;
    public short placesGained;

    /**
     * Seven packed uint8 fields read in wire order. Each get advances one byte, so a reordered
     * read mislabels every later field.
     */
    public PenaltyData(byte[] data) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

        penaltyType = DataTypeUtilities.convert_uint8(byteBuffer.get());
        infringementType = DataTypeUtilities.convert_uint8(byteBuffer.get());
        vehicleIdx = DataTypeUtilities.convert_uint8(byteBuffer.get());
        otherVehicleIdx = DataTypeUtilities.convert_uint8(byteBuffer.get());
        time = DataTypeUtilities.convert_uint8(byteBuffer.get());
        lapNum = DataTypeUtilities.convert_uint8(byteBuffer.get());
        placesGained = DataTypeUtilities.convert_uint8(byteBuffer.get());
    }

    @Override
    public String toString() {
        String representation = "";

        representation += "penaltyType: " + penaltyType + " (" + DataValueUtilities.decodePenaltyTypes(penaltyType) + ")" + "\n";
        representation += "infringementType: " + infringementType + " (" + DataValueUtilities.decodeInfringementTypes(infringementType) + ")" + "\n";
        representation += "vehicleIdx: " + vehicleIdx + "\n";
        representation += "otherVehicleIdx: " + otherVehicleIdx + "\n";
        representation += "time: " + time + "\n";
        representation += "lapNum: " + lapNum + "\n";
        representation += "placesGained: " + placesGained + "\n";

        return representation;

    }
}

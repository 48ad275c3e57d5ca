package f12024.packets.cartelemetry;

import f12024.packets.Packet;
import f12024.util.DataTypeUtilities;
import f12024.util.DataValueUtilities;

import java.util.ArrayList;
import java.util.Arrays;

/* 
 * struct PacketCarTelemetryData
 * 
 *   Size: 1352 bytes
 *   
 * This packet details telemetry for all the cars in the race. 
 * It details various values that would be recorded on the car such as speed, throttle application, DRS etc.
 * 
 * Note: You can retrieve the player car data via the use of playerCarIndex element 
 * from the packet header.
 * 
 *   Field 	                   Type
 *          ----------------------------------
 *	carTelemetryData 	       CarTelemetryData[22]
 *	mfdPanelIndex 	           uint8
 *	mfdPanelIndexSecondaryPlayer 	uint8
 *	suggestedGear 	           uint8
 */

public class PacketCarTelemetryData extends Packet{
    
    /**
     * Total packet length in bytes, stored into the inherited lenght field.
     */
    public static int LENGHT = 1352;
    
    public ArrayList<CarTelemetryData> carTelemetryData;
    public short mfdPanelIndex;
    public short mfdPanelIndexSecondaryPlayer;
    public short suggestedGear;

	public PacketCarTelemetryData (byte[] data) {
        // The superclass gets a copy of only the header bytes, so it never sees the car records.
        super(Arrays.copyOfRange(data, 0, Packet.HEADER_SIZE));
        
        carTelemetryData = new ArrayList<CarTelemetryData>();
        
        this.lenght = LENGHT;
        
        // The three trailing uint8 values are read by absolute index, independent of how many
        // records the loop below walks.
        this.mfdPanelIndex = DataTypeUtilities.convert_uint8(data[1349]);
        this.mfdPanelIndexSecondaryPlayer = DataTypeUtilities.convert_uint8(data[1349+1]);
        this.suggestedGear = DataTypeUtilities.convert_uint8(data[1349+2]);
        
        // Car records follow the header back to back, each CarTelemetryData.SIZE bytes. The list
        // keeps them in packet order, so list position equals car index.
        int packetStartIndex = Packet.HEADER_SIZE;
        for (int i = 0; i < Packet.NUM_CAR_DATA; i++) {
            // copyOfRange pads with zeros when the range runs past the end of data, so a short
            // packet yields zeroed records instead of an exception.
            byte[] rawData  = Arrays.copyOfRange(data, packetStartIndex, packetStartIndex+CarTelemetryData.SIZE);
            CarTelemetryData telemetryData = new CarTelemetryData(rawData);
            carTelemetryData.add(telemetryData);
            packetStartIndex += CarTelemetryData.SIZE;
        }
    }

    @Override
    public String toString() {
        String representation = super.toString();
        
        representation += "mfdPanelIndex: " + mfdPanelIndex + " (" + DataValueUtilities.decodePanel(mfdPanelIndex) + ")" + "\n";
        representation += "mfdPanelIndexSecondaryPlayer: " + mfdPanelIndexSecondaryPlayer + " (" + DataValueUtilities.decodePanel(mfdPanelIndexSecondaryPlayer) + ")"  + "\n";
        representation += "suggestedGear: " + suggestedGear + "\n";
        // carIdx counts along the list, matching each record's position in the packet.
        int carIdx = 0;
        for (CarTelemetryData telemetry : carTelemetryData) {
            representation += "\n------------\n";
            representation += "CarIdx: " + carIdx + "\n";
            representation += telemetry.toString();
            carIdx++;
        }

        return representation; 
    } 
}

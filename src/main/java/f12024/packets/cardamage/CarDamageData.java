/*
 * Decodes one car's damage block from a car-damage packet and renders it as readable text. The
 * constructor walks a little-endian ByteBuffer over the slice and fills each field in declaration
 * order. toString reads the filled fields back out and maps the fault flags through
 * DataValueUtilities. PacketCarDamageData creates one instance per car by cutting SIZE-byte slices
 * from the packet body, so SIZE and the read sequence here must stay in step.
 */
package f12024.packets.cardamage;

import f12024.util.DataTypeUtilities;
import f12024.util.DataValueUtilities;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class CarDamageData {
	
	/**
	 * 42 bytes per car: four 4-byte floats (16), eight one-byte tyre and brake values (8) and
	 * eighteen single-byte fields (18). PacketCarDamageData steps through its buffer by this
	 * amount, so it must change whenever the reads below change.
	 */
	public static int SIZE = 42;
	
	/**
	 * Each per-wheel array holds four entries; toString labels indexes 0 to 3 as RL, RR, FL, FR,
	 * and tyresDamage and brakesDamage use the same order.
	 */
	public float[] tyresWear;                   	// Tyre wear (percentage)
	public short[] tyresDamage;                  // Tyre damage (percentage)
	public short[] brakesDamage;                 // Brakes damage (percentage)
	public short frontLeftWingDamage;                // Front left wing damage (percentage)
	public short frontRightWingDamage;                // Front right wing damage (percentage)
	public short rearWingDamage;                      // Rear wing damage (percentage)
	public short floorDamage;                         // Floor damage (percentage)
	public short diffuserDamage;                      // Diffuser damage (percentage)
	public short sidepodDamage;                       // Sidepod damage (percentage)
	public short drsFault;                            // Indicator for DRS fault, 0 = OK, 1 = fault
	public short ersFault;                            // Indicator for ERS fault, 0 = OK, 1 = fault
	public short gearBoxDamage;                   		// Gear box damage (percentage)
	public short engineDamage;                        // Engine damage (percentage)
	public short engineMGUHWear;                         // Engine MGU-H wear (percentage)
	public short engineESWear;                          // Engine ES wear (percentage)
	public short engineCEWear;                           // Engine CE wear (percentage)
	public short engineICEWear;                         // Engine ICE wear (percentage)
	public short engineMGUKWear;                         // Engine MGU-K wear (percentage)
	public short engineTCWear;                          // Engine TC wear (percentage)
	public short engineBlown;                           // Engine blown, 0 = OK, 1 = fault
	public short engineSeized;                        // Engine seized, 0 = OK, 1 = fault


	/**
	 * Expects a slice that starts at this car's first byte. Reads are relative, so fields are
	 * taken strictly in the order written, and moving any line shifts every later field. Bytes
	 * past index 41 are ignored; fewer than 42 bytes makes a read throw BufferUnderflowException.
	 */
	public CarDamageData(byte[] data) {
		// fields are little-endian
        ByteBuffer b = ByteBuffer.wrap(data);
        // ByteBuffer defaults to big-endian, so without this call each float would be read with
        // its bytes reversed.
        b.order(ByteOrder.LITTLE_ENDIAN);
		
		// Bytes 0 to 15: one 4-byte float per wheel, each passed through convert_float.
		this.tyresWear = new float[4];
        this.tyresWear[0] = DataTypeUtilities.convert_float(b.getFloat());
        this.tyresWear[1] = DataTypeUtilities.convert_float(b.getFloat());
        this.tyresWear[2] = DataTypeUtilities.convert_float(b.getFloat());
        this.tyresWear[3] = DataTypeUtilities.convert_float(b.getFloat());
        // Bytes 16 to 19: one byte per wheel, stored as a short.
        this.tyresDamage = new short[4];
        this.tyresDamage[0] = DataTypeUtilities.convert_uint8(b.get());
        this.tyresDamage[1] = DataTypeUtilities.convert_uint8(b.get());
        this.tyresDamage[2] = DataTypeUtilities.convert_uint8(b.get());
        this.tyresDamage[3] = DataTypeUtilities.convert_uint8(b.get());
        // Bytes 20 to 23, in the same wheel order.
        this.brakesDamage = new short[4];
        this.brakesDamage[0] = DataTypeUtilities.convert_uint8(b.get());
        this.brakesDamage[1] = DataTypeUtilities.convert_uint8(b.get());
        this.brakesDamage[2] = DataTypeUtilities.convert_uint8(b.get());
        this.brakesDamage[3] = DataTypeUtilities.convert_uint8(b.get());
        
        
        // Bytes 24 to 41: eighteen one-byte fields in a row, ending with engineSeized at index 41.
        this.frontLeftWingDamage = DataTypeUtilities.convert_uint8(b.get());
        this.frontRightWingDamage = DataTypeUtilities.convert_uint8(b.get());
        this.rearWingDamage = DataTypeUtilities.convert_uint8(b.get());
        this.floorDamage = DataTypeUtilities.convert_uint8(b.get());
        this.diffuserDamage = DataTypeUtilities.convert_uint8(b.get());
        this.sidepodDamage = DataTypeUtilities.convert_uint8(b.get());
        this.drsFault = DataTypeUtilities.convert_uint8(b.get());
        this.ersFault = DataTypeUtilities.convert_uint8(b.get());
        this.gearBoxDamage = DataTypeUtilities.convert_uint8(b.get());
        this.engineDamage = DataTypeUtilities.convert_uint8(b.get());
        this.engineMGUHWear = DataTypeUtilities.convert_uint8(b.get());
        this.engineESWear = DataTypeUtilities.convert_uint8(b.get());
        this.engineCEWear = DataTypeUtilities.convert_uint8(b.get());
        this.engineICEWear = DataTypeUtilities.convert_uint8(b.get());
        this.engineMGUKWear = DataTypeUtilities.convert_uint8(b.get());
        this.engineTCWear = DataTypeUtilities.convert_uint8(b.get());
        this.engineBlown = DataTypeUtilities.convert_uint8(b.get());
        this.engineSeized = DataTypeUtilities.convert_uint8(b.get());
	}
	
	
	/**
	 * Builds a multi-line report with one value per line and the wheel arrays broken out by
	 * position. Percentage fields get a % suffix. The four fault flags get their raw value
	 * followed by the text DataValueUtilities returns for it, in parentheses.
	 */
	@Override
    public String toString() {

		StringBuilder s = new StringBuilder("");
		
		s.append("tyresWear: \n")
		.append(" - RL: ").append(this.tyresWear[0]).append(" %")
		.append("\n - RR: ").append(this.tyresWear[1]).append(" %")
		.append("\n - FL: ").append(this.tyresWear[2]).append(" %")
		.append("\n - FR: ").append(this.tyresWear[3]).append(" %")
		.append("\ntyresDamage: \n")
		.append(" - RL: ").append(this.tyresDamage[0]).append(" %")
		.append("\n - RR: ").append(this.tyresDamage[1]).append(" %")
		.append("\n - FL: ").append(this.tyresDamage[2]).append(" %")
		.append("\n - FR: ").append(this.tyresDamage[3]).append(" %")
		.append("\nbrakesDamage: \n")
		.append(" - RL: ").append(this.brakesDamage[0]).append(" %")
		.append("\n - RR: ").append(this.brakesDamage[1]).append(" %")
		.append("\n - FL: ").append(this.brakesDamage[2]).append(" %")
		.append("\n - FR: ").append(this.brakesDamage[3]).append(" %")
		
		
		.append("\nfrontLeftWingDamage: ").append(this.frontLeftWingDamage).append(" %")
		.append("\nfrontRightWingDamage: ").append(this.frontRightWingDamage).append(" %")
		.append("\nrearWingDamage: ").append(this.rearWingDamage).append(" %")
		.append("\nfloorDamage: ").append(this.floorDamage).append(" %")
		.append("\ndiffuserDamage: ").append(this.diffuserDamage).append(" %")
		.append("\nsidepodDamage: ").append(this.sidepodDamage).append(" %")
		.append("\ndrsFault: ").append(this.drsFault).append(" (").append(DataValueUtilities.decodeDRSFault(this.drsFault)).append(")")
		.append("\nersFault: ").append(this.ersFault).append(" (").append(DataValueUtilities.decodeERSFault(this.ersFault)).append(")")
		.append("\ngearBoxDamage: ").append(this.gearBoxDamage).append(" %")
		.append("\nengineDamage: ").append(this.engineDamage).append(" %")
		.append("\nengineMGUHWear: ").append(this.engineMGUHWear).append(" %")
		.append("\nengineESWear: ").append(this.engineESWear).append(" %")
		.append("\nengineCEWear: ").append(this.engineCEWear).append(" %")
		.append("\nengineICEWear: ").append(this.engineICEWear).append(" %")
		.append("\nengineMGUKWear: ").append(this.engineMGUKWear).append(" %")
		.append("\nengineTCWear: ").append(this.engineTCWear).append(" %")
		.append("\nengineBlown: ").append(this.engineBlown).append("(").append(DataValueUtilities.decodeEngBlownFault(this.engineBlown)).append(")")
		.append("\nengineSeized: ").append(this.engineSeized).append("(").append(DataValueUtilities.decodeEngSeizedFault(this.engineSeized)).append(")")
		.append("\n");
		
		
		// The text ends with a newline, so cars printed one after another by PacketCarDamageData
		// stay on separate lines.
		return s.toString();

    }

}

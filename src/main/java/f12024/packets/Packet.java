package f12024.packets;

import f12024.util.DataTimeUtilities;
import f12024.util.DataTypeUtilities;
import f12024.util.DataValueUtilities;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Parses the header shared by every packet type. Subclasses give this constructor only the header
 * bytes and read their own payload afterwards.
 */
public class Packet {
	
	// HEADER PACKET 2023
	public static int HEADER_SIZE = 29;
	/**
	 * Number of car entries in a per-car packet; the car damage packet length is 953 = 29 + 22 ×
	 * 42.
	 */
	public static int NUM_CAR_DATA = 22;
	/**
	 * Total packet size in bytes. It stays 0 on a bare header and is set by subclasses such as
	 * PacketCarDamageData.
	 */
	public int lenght;
	public int packetFormat;              // 2023
    public short gameYear;                // Game year - last two digits e.g. 23
    public short gameMajorVersion;        // Game major version - "X.00"
    public short gameMinorVersion;        // Game minor version - "1.XX"
    public short packetVersion;           // Version of this packet type, all start from 1
    public short packetId;                // Identifier for the packet type (0 to 14)
    public BigInteger sessionUID;         // Unique identifier for the session
    public float sessionTime;             // Session timestamp
    public Long frameIdentifier;        // Identifier for the frame the data was retrieved on
    public Long overallFrameIdentifier;      // Overall identifier for the frame the data was retrieved on
    public short playerCarIndex;          // Index of player's car in the array
    public short secondaryPlayerCarIndex;
    public static int PACKET_FORMAT = 2023;
    

	/**
	 * Wire layout is 2+1+1+1+1+1+8+4+4+4+1+1 = 29 bytes, equal to HEADER_SIZE. A shorter array
	 * makes a get throw BufferUnderflowException. Bytes after the header are ignored.
	 */
	public Packet(byte[] data) {
		// header fields are little-endian
        ByteBuffer b = ByteBuffer.wrap(data);
        b.order(ByteOrder.LITTLE_ENDIAN);
		
		// Each relative get advances the buffer position, so these reads must stay in wire order;
		// moving one shifts every later field. DataTypeUtilities widens the unsigned wire values,
		// e.g. a uint8 into a short.
		this.packetFormat =  DataTypeUtilities.convert_uint16(b.getShort());
		this.gameYear = DataTypeUtilities.convert_uint8(b.get());
		this.gameMajorVersion = DataTypeUtilities.convert_uint8(b.get());
		this.gameMinorVersion = DataTypeUtilities.convert_uint8(b.get());
		this.packetVersion = DataTypeUtilities.convert_uint8(b.get());
		this.packetId = DataTypeUtilities.convert_uint8(b.get());
		this.sessionUID = DataTypeUtilities.convert_uint64(b.getLong());
		this.sessionTime = b.getFloat();
		this.frameIdentifier = DataTypeUtilities.convert_uint32(b.getInt());
		this.overallFrameIdentifier = DataTypeUtilities.convert_uint32(b.getInt());
		this.playerCarIndex = DataTypeUtilities.convert_uint8(b.get());
		this.secondaryPlayerCarIndex = DataTypeUtilities.convert_uint8(b.get());
		

	}

	

	/**
	 * One "name: value" per line, with decoded text in parentheses where a decoder exists.
	 */
	@Override
    public String toString() {
		StringBuilder s = new StringBuilder("");
		
		s.append("packetFormat: ").append(this.packetFormat)
		.append("\ngameYear: ").append(this.gameYear)
		.append("\ngameMajorVersion: ").append(this.gameMajorVersion).append(" (").append(DataValueUtilities.decodeMajorVersion(this.gameMajorVersion, true)).append(")")
		.append("\ngameMinorVersion: ").append(this.gameMinorVersion).append(" (").append(DataValueUtilities.decodeMajorVersion(this.gameMinorVersion, false)).append(")")
		.append("\npacketVersion: ").append(this.packetVersion)
		.append("\npacketId: ").append(this.packetId)
		.append("\nsessionUID: ").append(this.sessionUID)
		.append("\nsessionTime: ").append(this.sessionTime).append(" (").append(DataTimeUtilities.convertFloatTimeToString(this.sessionTime, 0, 2)).append(")")
		.append("\nframeIdentifier: ").append(this.frameIdentifier)
		.append("\noverallFrameIdentifier: ").append(this.overallFrameIdentifier)
		.append("\nplayerCarIndex: ").append(this.playerCarIndex)
		.append("\nsecondaryPlayerCarIndex: ").append(this.secondaryPlayerCarIndex)
		.append("\n");
				
		return s.toString();
	}



	
	
	
}

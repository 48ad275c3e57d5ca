/*
 * Decodes an extended-motion packet for one car. The first HEADER_SIZE bytes go to Packet. Then
 * one little-endian ByteBuffer, positioned past the header, is read float by float into four-wheel
 * arrays and scalar fields, each value passing through DataTypeUtilities.convert_float. Fields are
 * filled strictly in wire order, which differs from their declaration order, so moving any read
 * shifts every field after it. toString prints the stored values once construction has finished.
 */
package f12024.packets.motionex;

import f12024.packets.Packet;
import f12024.util.DataTypeUtilities;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * Extended motion data for one car, read as 52 little-endian floats (208 bytes) after the header,
 * in the order of the reads in the constructor.
 */
public class PacketMotionExData extends Packet {
    /**
     * Full packet length with the header included: 237 bytes, of which 208 are the float payload.
     * The constructor copies this value into the inherited lenght field.
     */
    static public int LENGHT = 237;
    
    public float[] suspensionPosition;       // Note: All wheel arrays have the following order:
    public float[] suspensionVelocity;		// RL, RR, FL, FR = [0] [1] [2] [3]
    public float[] suspensionAcceleration; 	// RL, RR, FL, FR = [0] [1] [2] [3]
    public float[] wheelSpeed;			// Speed of each wheel  [0] [1] [2] [3]
    public float[] wheelSlipRatio;		// Slip ratio for each wheel [0] [1] [2] [3]
    public float[] wheelSlipAngle;			// Slip angles for each wheel [0] [1] [2] [3]
    public float[] wheelLatForce;			// Lateral forces for each wheel [0] [1] [2] [3]
    public float[] wheelLongForce;			// Longitudinal forces for each wheel [0] [1] [2] [3]
    public float[] wheelVertForce;			// Vertical forces for each wheel [0] [1] [2] [3]
    public float heightOfCOGAboveGround;	// Height of centre of gravity above ground
    public float localVelocityX;		// Velocity in local space
    public float localVelocityY;			// Velocity in local space
    public float localVelocityZ;		// Velocity in local space
    public float angularVelocityX;	// Angular velocity x-component
    public float angularVelocityY;	// Angular velocity y-component
    public float angularVelocityZ;	// Angular velocity z-component
    public float angularAccelerationX;	// Angular acceleration x-component
    public float angularAccelerationY;	// Angular acceleration y-component
    public float angularAccelerationZ;	// Angular acceleration z-component
    public float frontWheelsAngle;		// Current front wheels angle
    
    public float frontAeroHeight;
    public float rearAeroHeight;
    public float frontRollAngle;
    public float rearRollAngle;
    public float chassisYaw;
    
    /**
     * Expects at least HEADER_SIZE + 208 bytes. A shorter array makes getFloat throw
     * BufferUnderflowException partway through, and any bytes beyond that length are ignored.
     */
    public PacketMotionExData(byte[] data_bytes){
        // The superclass receives only a copy of the header bytes, so it never sees the payload.
        super(Arrays.copyOfRange(data_bytes, 0, HEADER_SIZE));
        lenght = LENGHT;

        // Wraps the whole array rather than the header copy, and skips the header by setting the
        // position. Payload reads therefore index from the packet start.
        ByteBuffer data = ByteBuffer.wrap(data_bytes);
        data.order(ByteOrder.LITTLE_ENDIAN);
        data.position(HEADER_SIZE);

        // A new four-element array is allocated before each group, so each field owns its own
        // array. Reusing one array would leave several fields pointing at the last four values
        // read.
        float[] wheelValues;

        // Four consecutive floats fill indexes 0 to 3 in wire order, which the field comments give
        // as RL, RR, FL, FR.
        wheelValues = new float[4];
        for(int i =0; i<4; i++){
            wheelValues[i] = DataTypeUtilities.convert_float(data.getFloat());
        }
        suspensionPosition = wheelValues;


        wheelValues = new float[4];
        for(int i =0; i<4; i++){
            wheelValues[i] = DataTypeUtilities.convert_float(data.getFloat());
        }
        suspensionVelocity = wheelValues;

        wheelValues = new float[4];
        for(int i =0; i<4; i++){
            wheelValues[i] = DataTypeUtilities.convert_float(data.getFloat());
        }
        suspensionAcceleration = wheelValues;

        wheelValues = new float[4];
        for(int i =0; i<4; i++){
            wheelValues[i] = DataTypeUtilities.convert_float(data.getFloat());
        }
        wheelSpeed = wheelValues;

        wheelValues = new float[4];
        for(int i =0; i<4; i++){
            wheelValues[i] = DataTypeUtilities.convert_float(data.getFloat());
        }
        wheelSlipRatio = wheelValues;

        wheelValues = new float[4];
        for(int i =0; i<4; i++){
            wheelValues[i] = DataTypeUtilities.convert_float(data.getFloat());
        }
        wheelSlipAngle = wheelValues;

        wheelValues = new float[4];
        for(int i =0; i<4; i++){
            wheelValues[i] = DataTypeUtilities.convert_float(data.getFloat());
        }
        wheelLatForce = wheelValues;

        wheelValues = new float[4];
        for(int i =0; i<4; i++){
            wheelValues[i] = DataTypeUtilities.convert_float(data.getFloat());
        }
        wheelLongForce = wheelValues;

        // Payload bytes 128 to 131, right after the eight 16-byte wheel groups that end with
        // wheelLongForce.
        heightOfCOGAboveGround = DataTypeUtilities.convert_float(data.getFloat());

        // After eight wheel arrays (8 × 16 = 128 bytes) and the height (4 bytes) come ten scalar
        // floats (40 bytes): local velocity, angular velocity, angular acceleration and front
        // wheels angle.
        localVelocityX = DataTypeUtilities.convert_float(data.getFloat());
        localVelocityY = DataTypeUtilities.convert_float(data.getFloat());
        localVelocityZ = DataTypeUtilities.convert_float(data.getFloat());
        
        // Angular velocity occupies payload bytes 144 to 155: 128 + 4 for the height + 12 for
        // local velocity = 144.
        angularVelocityX = DataTypeUtilities.convert_float(data.getFloat());
        angularVelocityY = DataTypeUtilities.convert_float(data.getFloat());
        angularVelocityZ = DataTypeUtilities.convert_float(data.getFloat());

        angularAccelerationX = DataTypeUtilities.convert_float(data.getFloat());
        angularAccelerationY = DataTypeUtilities.convert_float(data.getFloat());
        angularAccelerationZ = DataTypeUtilities.convert_float(data.getFloat());

        // Front wheels angle sits at payload bytes 168 to 171 and closes the ten-scalar block at
        // 172.
        frontWheelsAngle = DataTypeUtilities.convert_float(data.getFloat());

        // Vertical forces are declared with the other wheel arrays but come after frontWheelsAngle
        // in the byte stream, so this group must stay here. Its four floats cover payload bytes
        // 172 to 187.
        wheelValues = new float[4];
        for(int i =0; i<4; i++){
            wheelValues[i] = DataTypeUtilities.convert_float(data.getFloat());
        }
        wheelVertForce = wheelValues;

        // The last five floats take 20 bytes, bringing the total to 128 + 4 + 40 + 16 + 20 = 208
        // bytes.
        frontAeroHeight = DataTypeUtilities.convert_float(data.getFloat());
        rearAeroHeight = DataTypeUtilities.convert_float(data.getFloat());

        // Roll angles follow the two aero heights at payload bytes 196 to 203, which leaves
        // chassisYaw as the last float at 204 to 207.
        frontRollAngle = DataTypeUtilities.convert_float(data.getFloat());
        rearRollAngle = DataTypeUtilities.convert_float(data.getFloat());

        // After this read the buffer position is HEADER_SIZE + 208, which equals LENGHT (237) only
        // when HEADER_SIZE is 29.
        chassisYaw = DataTypeUtilities.convert_float(data.getFloat());
    }

    @Override
    public String toString(){
        
        // Relies on the constructor having filled every array with four entries. Indexes 0 to 3
        // are labelled RL, RR, FL, FR, and the sections follow wire order, so vertical forces
        // print after frontWheelsAngle.
        return "Suspension Position:\n" +
        " - RL: " + suspensionPosition[0] + "\n" +
        " - RR: " + suspensionPosition[1] + "\n" +
        " - FL: " + suspensionPosition[2] + "\n" +
        " - FR: " + suspensionPosition[3] + "\n" +
        "Suspension Velocity:\n" +
        " - RL: " + suspensionVelocity[0] + "\n" +
        " - RR: " + suspensionVelocity[1] + "\n" +
        " - FL: " + suspensionVelocity[2] + "\n" +
        " - FR: " + suspensionVelocity[3] + "\n" +
        "Suspension Acceleration:\n" +
        " - RL: " + suspensionAcceleration[0] + "\n" +
        " - RR: " + suspensionAcceleration[1] + "\n" +
        " - FL: " + suspensionAcceleration[2] + "\n" +
        " - FR: " + suspensionAcceleration[3] + "\n" +
        "Wheel speed:\n" +
        " - RL: " + wheelSpeed[0] + "\n" +
        " - RR: " + wheelSpeed[1] + "\n" +
        " - FL: " + wheelSpeed[2] + "\n" +
        " - FR: " + wheelSpeed[3] + "\n" +
        "Wheel slip Ratio:\n" +
        " - RL: " + wheelSlipRatio[0] + "\n" +
        " - RR: " + wheelSlipRatio[1] + "\n" +
        " - FL: " + wheelSlipRatio[2] + "\n" +
        " - FR: " + wheelSlipRatio[3] + "\n" +
        "Wheel slip Angle:\n" +
        " - RL: " + wheelSlipAngle[0] + "\n" +
        " - RR: " + wheelSlipAngle[1] + "\n" +
        " - FL: " + wheelSlipAngle[2] + "\n" +
        " - FR: " + wheelSlipAngle[3] + "\n" +
        "Wheel Lat Force:\n" +
        " - RL: " + wheelLatForce[0] + "\n" +
        " - RR: " + wheelLatForce[1] + "\n" +
        " - FL: " + wheelLatForce[2] + "\n" +
        " - FR: " + wheelLatForce[3] + "\n" +
        "Wheel Long Force:\n" +
        " - RL: " + wheelLongForce[0] + "\n" +
        " - RR: " + wheelLongForce[1] + "\n" +
        " - FL: " + wheelLongForce[2] + "\n" +
        " - FR: " + wheelLongForce[3] + "\n" +
        "Height Of COG Above Ground:" + heightOfCOGAboveGround + "\n" +
        "Local Velocity X:" + localVelocityX +"\n"+
        "Local Velocity Y:" + localVelocityY +"\n"+
        "Local Velocity Z:" + localVelocityZ +"\n"+
        "Angular Velocity X:" + angularVelocityX +"\n"+
        "Angular Velocity Y:" + angularVelocityY +"\n"+
        "Angular Velocity Z:" + angularVelocityZ +"\n"+
        "Angular Acceleration X:" + angularAccelerationX +"\n"+
        "Angular Acceleration Y:" + angularAccelerationY +"\n"+
        "Angular Acceleration Z:" + angularAccelerationZ +"\n"+
        "Front Wheels Angle:" + frontWheelsAngle +"\n"+
        "Wheel Vert Force:\n" +
        " - RL: " + wheelVertForce[0] + "\n" +
        " - RR: " + wheelVertForce[1] + "\n" +
        " - FL: " + wheelVertForce[2] + "\n" +
        " - FR: " + wheelVertForce[3] + "\n" +
        " - frontAeroHeight: " + frontAeroHeight + "\n" +
        " - rearAeroHeight: " + rearAeroHeight + "\n" + 
        " - frontRollAngle: " + frontRollAngle + "\n" +
        " - rearRollAngle: " + rearRollAngle + "\n" + 
        " - chassisYaw: " + chassisYaw  + "\n";
    }
}

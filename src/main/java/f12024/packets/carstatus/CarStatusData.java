/*
 * Decodes one 55-byte little-endian car status record covering assists, fuel, RPM limits, DRS,
 * tyres, flags and ERS energy, and formats it as text. The constructor reads each field in one
 * forward pass over a ByteBuffer, so the read order must match the record layout exactly. toString
 * prints every field and appends a label from DataValueUtilities to the coded ones. toStringShort
 * prints only the traction control and ABS lines.
 */
package f12024.packets.carstatus;

import f12024.util.DataTypeUtilities;
import f12024.util.DataValueUtilities;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class CarStatusData {

    /**
     * Equals the bytes the constructor consumes: 13 one-byte values, 3 two-byte values and 9
     * floats, 13 + 6 + 36 = 55.
     */
    public static int SIZE = 55;

    public short tractionControl; // Traction control setting
    public short antiLockBrakes;  // Anti-lock brakes setting
    public short fuelMix;         // Fuel mix
    public short frontBrakeBias;  // Front brake bias
    public short pitLimiterStatus; // Pit limiter status
    public float fuelInTank;       // Current fuel mass
    public float fuelCapacity;     // Fuel capacity
    public float fuelRemainingLaps; // Fuel remaining in terms of laps
    /**
     * The two-byte unsigned readings are widened to int, because Java's short stops at 32767 and
     * an unsigned 16-bit value can reach 65535.
     */
    public int maxRPM;             // Cars max RPM
    public int idleRPM;            // Cars idle RPM
    public short maxGears;         // Maximum number of gears
    public short drsAllowed;       // Whether DRS is allowed

    public int drsActivationDistance; // Distance until DRS becomes available

    public short actualTyreCompound;  // Actual tyre compound
    public short visualTyreCompound;  // Visual tyre compound (can be different from actual compound)
    public short tyresAgeLaps;       // Age in laps of the current set of tyres
    public short vehicleFiaFlags;    // FIA flag shown to the vehicle

    public float enginePowerICE;       // Engine power output of ICE
    public float enginePowerMGUK;      // Engine power output of MGU-K
    public float ersStoreEnergy;       // ERS energy store
    public short ersDeployMode;       // ERS deployment mode
    public float ersHarvestedThisLapMGUK; // ERS energy harvested this lap by MGU-K
    public float ersHarvestedThisLapMGUH; // ERS energy harvested this lap by MGU-H
    public float ersDeployedThisLap;   // ERS energy deployed this lap
    public short networkPaused;       // Whether the car is paused in a network game

    /**
     * Requires at least 55 bytes from index 0. A shorter array makes a read throw
     * BufferUnderflowException, and bytes past 55 are never read.
     */
    public CarStatusData(byte[] data) {
        ByteBuffer b = ByteBuffer.wrap(data);
        // ByteBuffer defaults to big-endian, so without this the shorts and floats would be
        // assembled with their bytes reversed.
        b.order(ByteOrder.LITTLE_ENDIAN);

        this.tractionControl = DataTypeUtilities.convert_uint8(b.get());
        this.antiLockBrakes = DataTypeUtilities.convert_uint8(b.get());
        this.fuelMix = DataTypeUtilities.convert_uint8(b.get());
        this.frontBrakeBias = DataTypeUtilities.convert_uint8(b.get());
        this.pitLimiterStatus = DataTypeUtilities.convert_uint8(b.get());
        this.fuelInTank = DataTypeUtilities.convert_float(b.getFloat());
        this.fuelCapacity = DataTypeUtilities.convert_float(b.getFloat());
        this.fuelRemainingLaps = DataTypeUtilities.convert_float(b.getFloat());
        // maxRPM sits at offset 17, after five single bytes and three floats (5 + 12). getShort
        // consumes two bytes, so idleRPM follows at 19.
        this.maxRPM = DataTypeUtilities.convert_uint16(b.getShort());
        this.idleRPM = DataTypeUtilities.convert_uint16(b.getShort());
        this.maxGears = DataTypeUtilities.convert_uint8(b.get());
        this.drsAllowed = DataTypeUtilities.convert_uint8(b.get());
        // Comes after maxGears at 21 and drsAllowed at 22, so it spans offsets 23–24 and the
        // compound bytes start at 25.
        this.drsActivationDistance = DataTypeUtilities.convert_uint16(b.getShort());
        this.actualTyreCompound = DataTypeUtilities.convert_uint8(b.get());
        this.visualTyreCompound = DataTypeUtilities.convert_uint8(b.get());
        this.tyresAgeLaps = DataTypeUtilities.convert_uint8(b.get());
        this.vehicleFiaFlags = DataTypeUtilities.convert_uint8(b.get());
        this.enginePowerICE = DataTypeUtilities.convert_float(b.getFloat());
        this.enginePowerMGUK = DataTypeUtilities.convert_float(b.getFloat());
        this.ersStoreEnergy = DataTypeUtilities.convert_float(b.getFloat());
        // A single byte at offset 41 sits between two float groups, so the next floats start at
        // offset 42; getFloat reads from any position.
        this.ersDeployMode = DataTypeUtilities.convert_uint8(b.get());
        this.ersHarvestedThisLapMGUK = DataTypeUtilities.convert_float(b.getFloat());
        this.ersHarvestedThisLapMGUH = DataTypeUtilities.convert_float(b.getFloat());
        this.ersDeployedThisLap = DataTypeUtilities.convert_float(b.getFloat());
        // The last byte, at offset 54; after this read the buffer position equals SIZE.
        this.networkPaused = DataTypeUtilities.convert_uint8(b.get());
    }

    @Override
    public String toString() {
        String data = "";

        // Coded fields show the raw number followed by the decoded label in parentheses.
        // frontBrakeBias, tyresAgeLaps, maxGears, networkPaused and the physical quantities are
        // printed raw.
        data += "tractionControl: " + this.tractionControl + " (" + DataValueUtilities.decodeTractionControl(this.tractionControl) + ")\n";
        data += "antiLockBrakes: " + this.antiLockBrakes + " (" + DataValueUtilities.decodeAntiLockBrakes(this.antiLockBrakes) + ")\n";
        data += "fuelMix: " + this.fuelMix + " (" + DataValueUtilities.decodeFuelMix(this.fuelMix) + ")\n";
        data += "frontBrakeBias: " + this.frontBrakeBias + "\n";
        data += "pitLimiterStatus: " + this.pitLimiterStatus + " (" + DataValueUtilities.decodePitLimiterStatus(this.pitLimiterStatus) + ")\n";
        data += "fuelInTank: " + this.fuelInTank + "\n";
        data += "fuelCapacity: " + this.fuelCapacity + "\n";
        data += "fuelRemainingLaps: " + this.fuelRemainingLaps + "\n";
        data += "maxRPM: " + this.maxRPM + "\n";
        data += "idleRPM: " + this.idleRPM + "\n";
        data += "maxGears: " + this.maxGears + "\n";
        data += "drsAllowed: " + this.drsAllowed + " (" + DataValueUtilities.decodeDRSAllowed(this.drsAllowed) + ")\n";
        data += "drsActivationDistance: " + this.drsActivationDistance + " (" + DataValueUtilities.decodeDRSActivationDistance(this.drsActivationDistance) + ")\n";
        data += "actualTyreCompound: " + this.actualTyreCompound + " (" + DataValueUtilities.decodeActualTyreCompound(this.actualTyreCompound) + ")\n";
        data += "visualTyreCompound: " + this.visualTyreCompound + " (" + DataValueUtilities.decodeVisualTyreCompound(this.visualTyreCompound) + ")\n";
        data += "tyresAgeLaps: " + this.tyresAgeLaps + "\n";
        data += "vehicleFiaFlags: " + this.vehicleFiaFlags + " (" + DataValueUtilities.decodeVehicleFiaFlag(this.vehicleFiaFlags) + ")\n";
        data += "enginePowerICE: " + this.enginePowerICE + "\n";
        data += "enginePowerMGUK: " + this.enginePowerMGUK + "\n";
        data += "ersStoreEnergy: " + this.ersStoreEnergy + "\n";
        data += "ersDeployMode: " + this.ersDeployMode + " (" + DataValueUtilities.decodeERSDeployMode(this.ersDeployMode) + ")\n";
        data += "ersHarvestedThisLapMGUK: " + this.ersHarvestedThisLapMGUK + "\n";
        data += "ersHarvestedThisLapMGUH: " + this.ersHarvestedThisLapMGUH + "\n";
        data += "ersDeployedThisLap: " + this.ersDeployedThisLap + "\n";
        data += "networkPaused: " + this.networkPaused + "\n";

        return data;
    }

    /**
     * Uses the same two decode calls as the first lines of toString, but with shorter labels.
     */
    public String toStringShort() {
        String data = "";
        data += "Traction Control: " + this.tractionControl + " (" + DataValueUtilities.decodeTractionControl(this.tractionControl) + ")\n";
        data += "ABS: " + this.antiLockBrakes + " (" + DataValueUtilities.decodeAntiLockBrakes(this.antiLockBrakes) + ")\n";

        return data;
    }
}

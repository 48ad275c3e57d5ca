/*
 * Decodes one weather forecast entry of eight single bytes, each read as an unsigned value in a
 * fixed order, and prints them with decoded labels and units. Because every field is one byte, the
 * little-endian setting does not change any value read here. toString formats the time offset
 * through the time utility and decodes the session type, weather and temperature-change codes.
 */
package f12024.packets.session;

import f12024.util.DataTimeUtilities;
import f12024.util.DataTypeUtilities;
import f12024.util.DataValueUtilities;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * This class refers to single weather forecast data
 *
 */
public class WeatherForecastSample{
    /**
     * Eight fields of one byte each; the caller must pass at least this many bytes, or the eighth
     * get() throws BufferUnderflowException.
     */
    public static int SIZE = 8;
    public short sessionType;
    public short timeOffset;
    public short weather;
    public short trackTemperature;
    public short trackTemperatureChange;
    public short airTemperature;
    public short airTemperatureChange;
    public short rainPercentage;

    /**
     * PACKET CONSTRUCTOR
     * @param data byte array with forecast data
     */
    public WeatherForecastSample(byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data);
        buffer.order(ByteOrder.LITTLE_ENDIAN);

        /* DATA INITIALIZATION */
        this.sessionType = DataTypeUtilities.convert_uint8(buffer.get());
        // The field order below must match the byte layout exactly, since each get() moves the
        // buffer forward one byte.
        this.timeOffset = DataTypeUtilities.convert_uint8(buffer.get());
        this.weather = DataTypeUtilities.convert_uint8(buffer.get());
        this.trackTemperature = DataTypeUtilities.convert_uint8(buffer.get());
        this.trackTemperatureChange = DataTypeUtilities.convert_uint8(buffer.get());
        this.airTemperature = DataTypeUtilities.convert_uint8(buffer.get());
        this.airTemperatureChange = DataTypeUtilities.convert_uint8(buffer.get());
        this.rainPercentage = DataTypeUtilities.convert_uint8(buffer.get());
    }
    /**
     * @return packet data
     */
    public String toString(){
        String string = "";
        string += "sessionType: " + sessionType + " (" + DataValueUtilities.decodeSessionType(sessionType) + ")\n";
        // The offset is shown both raw and formatted through convertShortTimeToString with the
        // arguments 1 and 2.
        string += "timeOffset: " + timeOffset + " (" + DataTimeUtilities.convertShortTimeToString(timeOffset,1,2) + ")\n";
        string += "weather: " + weather + " (" + DataValueUtilities.decodeWeather(weather) + ")\n";
        string += "trackTemperature: " + trackTemperature + " °C\n";
        string += "trackTemperatureChange: " + trackTemperatureChange + " (" + DataValueUtilities.decodeTrackTempChange(trackTemperatureChange) + ")\n";
        string += "airTemperature: " + airTemperature + " °C\n";
        string += "airTemperatureChange: " + airTemperatureChange + " (" + DataValueUtilities.decodeAirTempChange(airTemperatureChange) + ")\n";
        // The temperatures and rain chance are printed raw with their units, and no decoding table
        // is applied.
        string += "rainPercentage: " + rainPercentage + " %\n";
        return string;
    }
}

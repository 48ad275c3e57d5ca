/*
 * Turns a raw telemetry datagram into the typed packet object that matches its header id.
 * getPacket first parses only the common header with Packet's constructor to learn packetId. It
 * then hands the same full byte array to the subclass for that id, which re-reads the header
 * itself and decodes its body. The probe object is then dropped.
 */
package f12024.packets;

import f12024.packets.cardamage.PacketCarDamageData;
import f12024.packets.carsetup.PacketCarSetupData;
import f12024.packets.carstatus.PacketCarStatusData;
import f12024.packets.cartelemetry.PacketCarTelemetryData;
import f12024.packets.event.PacketEventData;
import f12024.packets.finalclassification.PacketFinalClassificationData;
import f12024.packets.lapdata.PacketLapData;
import f12024.packets.lobbyinfo.PacketLobbyInfoData;
import f12024.packets.motion.PacketMotionData;
import f12024.packets.motionex.PacketMotionExData;
import f12024.packets.partecipants.PacketParticipantsData;
import f12024.packets.session.PacketSessionData;
import f12024.packets.sessionhistory.PacketSessionHistoryData;
import f12024.packets.timetrial.PacketTimeTrialData;
import f12024.packets.tyreset.PacketTyreSetData;

public class PacketFactory {

	/**
	 * Needs at least the 29 header bytes, or a ByteBuffer read in the probe throws
	 * BufferUnderflowException. For example, data whose byte at index 6 (the packetId position) is
	 * 10 comes back as a PacketCarDamageData.
	 */
	public static Packet getPacket(byte[] data) {
		Packet p = new Packet(data);
		
		switch(p.packetId) {
			case 0: return new PacketMotionData(data);
			case 1: return new PacketSessionData(data);
			case 2: return new PacketLapData(data);
			case 3: return new PacketEventData(data);
			case 4: return new PacketParticipantsData(data);
			case 5: return new PacketCarSetupData(data);
			case 6: return new PacketCarTelemetryData(data);
			case 7: return new PacketCarStatusData(data);
			case 8: return new PacketFinalClassificationData(data);
			case 9: return new PacketLobbyInfoData(data);
			case 10: return new PacketCarDamageData(data);
			case 11: return new PacketSessionHistoryData(data);
			case 12: return new PacketTyreSetData(data);
			case 13: return new PacketMotionExData(data);
			case 14: return new PacketTimeTrialData(data);
		}
		
		// Ids above 14 give null, so callers must check before use.
		return null;

	}
}

/*
 * Test helper that assembles packet bytes for PacketFactory. The constructor fills the header,
 * chained setters write fields at absolute offsets without moving the buffer position, and decode
 * parses the result.
 */
package f12024.packets;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Builds a raw 2024 packet: a filled 29-byte header, then little-endian values put at absolute
 * offsets of the whole packet.
 */
public final class PacketBytes {

	private final ByteBuffer b;

	public PacketBytes(int packetId, int length) {
		b = ByteBuffer.allocate(length).order(ByteOrder.LITTLE_ENDIAN);
		b.putShort(0, (short) 2024).put(2, (byte) 24).put(3, (byte) 1).put(4, (byte) 5).put(5, (byte) 1);
		// -2L and 0x80000001 have the top bit set, so the header test can check unsigned reads:
		// 18446744073709551614 and 2147483649.
		b.put(6, (byte) packetId).putLong(7, -2L).putFloat(15, 75.5f).putInt(19, 0x80000001).putInt(23, 1500);
		b.put(27, (byte) 3).put(28, (byte) 255);
	}

	public PacketBytes u8(int off, int v) { b.put(off, (byte) v); return this; }
	public PacketBytes u16(int off, int v) { b.putShort(off, (short) v); return this; }
	public PacketBytes u32(int off, long v) { b.putInt(off, (int) v); return this; }
	public PacketBytes f32(int off, float v) { b.putFloat(off, v); return this; }
	public PacketBytes f64(int off, double v) { b.putDouble(off, v); return this; }
	public PacketBytes u64(int off, long v) { b.putLong(off, v); return this; }

	/**
	 * Writes no terminator; the bytes after the string stay zero from allocation unless another
	 * setter wrote them.
	 */
	public PacketBytes text(int off, String s) {
		byte[] t = s.getBytes(StandardCharsets.UTF_8);
		for (int i = 0; i < t.length; i++) {
			b.put(off + i, t[i]);
		}
		return this;
	}

	public byte[] bytes() {
		return b.array();
	}

	Packet decode() {
		return PacketFactory.getPacket(b.array());
	}
}

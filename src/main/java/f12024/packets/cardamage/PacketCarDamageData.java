/*
 * Decodes a car-damage packet: the 29-byte header via Packet, then 22 consecutive 42-byte
 * CarDamageData blocks, kept in carDamages in the order they appear.
 */
package f12024.packets.cardamage;

import f12024.packets.Packet;

import java.util.ArrayList;
import java.util.Arrays;

public class PacketCarDamageData extends Packet {
	
	public static int LENGHT = 953;
	
	// PACKET 10 - CAR DAMAGE
	public ArrayList<CarDamageData> carDamages;
	
	public PacketCarDamageData(byte[] data) {
		super(Arrays.copyOfRange(data, 0, HEADER_SIZE));
		
		this.lenght = LENGHT;
		
		this.carDamages = new ArrayList<CarDamageData>(); 
		// 953 = 29 + 22 × 42, so i runs 29, 71, … 911, giving 22 entries.
		for(int i=HEADER_SIZE; i<LENGHT; i=i+CarDamageData.SIZE) {
			
			byte[] singleCarData = Arrays.copyOfRange(data, i, i+CarDamageData.SIZE);
			CarDamageData cData = new CarDamageData(singleCarData);
			this.carDamages.add(cData);
		}
		
	}
	
	@Override
    public String toString() {
		String s = super.toString();
		
		for(CarDamageData d: carDamages) {
			s = s + "\n------------\n";
			s = s + d.toString();
		}	
		
		return s;
	}
	
	

}

/*
 * Decodes a time-trial packet. The shared header goes to the superclass. Three back-to-back
 * TimeTrialDataSet records follow it in a fixed order: session best, personal best, then rival.
 * Each record is parsed from its own copied slice of the input.
 */
package f12024.packets.timetrial;

import f12024.packets.Packet;

import java.util.Arrays;

public class PacketTimeTrialData extends Packet {
	
	/**
	 * Total packet length in bytes; the constructor stores it into the inherited lenght field.
	 */
	public static int LENGHT = 101;
	
	public TimeTrialDataSet playerSessionBestDataSet; 
	public TimeTrialDataSet personalBestDataSet;
	public TimeTrialDataSet rivalDataSet;
	
	public PacketTimeTrialData(byte[] data) {
		// Only the first HEADER_SIZE bytes reach the superclass; the first record starts right
		// after them.
		super(Arrays.copyOfRange(data, 0, HEADER_SIZE));
		
		lenght = LENGHT;
		
		int iter = HEADER_SIZE;
		int iterInc = TimeTrialDataSet.SIZE;
		playerSessionBestDataSet = new TimeTrialDataSet(Arrays.copyOfRange(data, iter, iter + iterInc));
		
		//Personal Best Data
		iter += iterInc;
		personalBestDataSet = new TimeTrialDataSet(Arrays.copyOfRange(data, iter, iter + iterInc));
		
		//Rival Data
		iter += iterInc;
		rivalDataSet = new TimeTrialDataSet(Arrays.copyOfRange(data, iter, iter + iterInc));
		
	}
	
	public String toString() {
		String result = "";
		
		result += 
				"playerSessionBestDataSet:\n" + 
				playerSessionBestDataSet.toString() +
				"\npersonalBestDataSet:\n" + 
				personalBestDataSet.toString() +
				"\nrivalDataSet:\n" + 
				rivalDataSet.toString() + 
				"\n";
		
		return result;
	}

}

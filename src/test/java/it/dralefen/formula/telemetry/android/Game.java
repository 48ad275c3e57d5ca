/*
 * Builds UDP packets in the game's 2024 telemetry layout, byte by byte, for tests. Every builder
 * starts from packet(), which writes the session UID at offset 7 and the player car index at
 * offset 27. It then writes each Car's fields into that car's slot, found as a header offset plus
 * idx times the per-car record size. Car objects are mutable, so tests change their fields between
 * builds and each packet is a snapshot of the cars at call time. running() puts a whole session in
 * order, and send() pushes a list over loopback UDP to port 20777.
 */
package it.dralefen.formula.telemetry.android;

import f12024.packets.PacketBytes;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/** The racing game's side: one session's 2024 packets for a few cars, sent to the phone's port 20777. */
final class Game {

    /** One car; the fields are what the game reports for it. */
    static final class Car {
        /**
         * idx picks the car's slot in every per-car layout, so two cars with the same idx write
         * over each other's bytes.
         */
        final int idx, team, number, driverId;
        final String name;
        /**
         * The defaults describe a car on lap 1 with driverStatus 1; tests overwrite these fields
         * and rebuild packets to move the session on.
         */
        int telemetry, position, lap = 1, driverStatus = 1, unservedDt, gap, penalties;
        int tyre = 16, age = 1, wing, temp = 90, best;
        float fuel = 2.5f;
        /**
         * laps() casts s1 and s2 to int and writes them as 16-bit fields, while last and current
         * go out as 32-bit fields.
         */
        long last, current, s1, s2;
        /** Session history laps: {lap time, sector 1, sector 2, sector 3}. */
        long[][] laps = {};
        /** Session history stints: {end lap, actual compound, visual compound}. */
        int[][] stints = {{255, 19, 16}};

        Car(int idx, String name, int team, int number, int driverId) {
            this.idx = idx;
            this.name = name;
            this.team = team;
            this.number = number;
            this.driverId = driverId;
        }
    }

    final long uid;
    final int player;

    Game(long uid, int player) {
        this.uid = uid;
        this.player = player;
    }

    /**
     * Every builder goes through here, so all packets from one Game carry the same UID;
     * PackageRulesTest relies on this to keep its packets in one session.
     */
    PacketBytes packet(int id, int length) {
        return new PacketBytes(id, length).u64(7, uid).u8(27, player);
    }

    /**
     * One socket serves the whole list and packets go out in list order, with a 10 ms pause after
     * each datagram; the socket is closed even if a send or the sleep throws.
     */
    static void send(List<PacketBytes> packets) throws Exception {
        try (DatagramSocket out = new DatagramSocket()) {
            for (PacketBytes p : packets) {
                byte[] b = p.bytes();
                out.send(new DatagramPacket(b, b.length, InetAddress.getLoopbackAddress(), 20777));
                Thread.sleep(10);
            }
        }
    }

    PacketBytes session(int type, int track) {
        // Callers can chain more setters onto the result; LeagueTest adds bytes 29 and 31, which
        // its assertions read back as weatherId and airTemperature.
        return packet(1, 753).u8(35, type).u8(36, track);
    }

    PacketBytes participants(Car... cars) {
        // The car count goes at 29, followed by 60-byte records from 30, so idx 1 starts at 90 and
        // its name text at 97.
        PacketBytes p = packet(4, 1350).u8(29, cars.length);
        for (Car c : cars) {
            int o = 30 + c.idx * 60;
            p.u8(o + 1, c.driverId).u8(o + 3, c.team).u8(o + 5, c.number).text(o + 7, c.name).u8(o + 55, c.telemetry);
        }
        return p;
    }

    PacketBytes status(Car... cars) {
        PacketBytes p = packet(7, 1239);
        for (Car c : cars) {
            // 55-byte records start at 29; for idx 1, o is 84 and fuel sits at 97. The compound at
            // o + 25 comes from stints[0], so replacing the first stint also changes this packet.
            int o = 29 + c.idx * 55;
            p.f32(o + 13, c.fuel).u8(o + 25, c.stints[0][1]).u8(o + 26, c.tyre).u8(o + 27, c.age);
        }
        return p;
    }

    /** Brakes at temp * 5, tyre surface at temp, tyre inner at temp + 10 (rear-left, rear-right, front-left, front-right get +0..3). */
    PacketBytes telemetry(Car... cars) {
        PacketBytes p = packet(6, 1352);
        for (Car c : cars) {
            int o = 29 + c.idx * 60;
            // k runs over the four wheels; with the default temp 90, wheel 0 gets brakes 450,
            // surface 90 and inner 100, and wheel 3 gets 453, 93 and 103.
            for (int k = 0; k < 4; k++) {
                p.u16(o + 22 + 2 * k, c.temp * 5 + k).u8(o + 30 + k, c.temp + k).u8(o + 34 + k, c.temp + 10 + k);
            }
        }
        return p;
    }

    /** Front-left wing damage from the car; front-right wing gets wing + 1. */
    PacketBytes damage(Car... cars) {
        PacketBytes p = packet(10, 953);
        for (Car c : cars) {
            // 42-byte records start at 29, so idx 1 writes its two wing bytes at 95 and 96.
            int o = 29 + c.idx * 42;
            p.u8(o + 24, c.wing).u8(o + 25, c.wing + 1);
        }
        return p;
    }

    PacketBytes laps(Car... cars) {
        PacketBytes p = packet(2, 1285);
        for (Car c : cars) {
            // 57-byte records start at 29. Every car gets the constant 2 at o + 45, so no packet
            // built here reports any other value there.
            int o = 29 + c.idx * 57;
            p.u32(o, c.last).u32(o + 4, c.current).u16(o + 8, (int) c.s1).u16(o + 11, (int) c.s2).u16(o + 17, c.gap).u8(o + 32, c.position)
                    .u8(o + 33, c.lap).u8(o + 38, c.penalties).u8(o + 41, c.unservedDt).u8(o + 44, c.driverStatus).u8(o + 45, 2); // active
        }
        return p;
    }

    PacketBytes history(Car c) {
        // One car per packet. The header holds the car index, lap count, stint count and best. Lap
        // records are 14 bytes each from 36. Every lap's last byte is 15; PackageRulesTest stores
        // laps with 15 as valid and one overwritten to 0x0E as invalid.
        PacketBytes p = packet(11, 1460).u8(29, c.idx).u8(30, c.laps.length).u8(31, c.stints.length).u8(32, c.best);
        for (int i = 0; i < c.laps.length; i++) {
            int o = 36 + i * 14;
            p.u32(o, c.laps[i][0]).u16(o + 4, (int) c.laps[i][1]).u16(o + 7, (int) c.laps[i][2]).u16(o + 10, (int) c.laps[i][3]).u8(o + 13, 15);
        }
        // Stint records are 3 bytes each from 1436, so the default single stint fills only bytes
        // 1436 to 1438.
        for (int i = 0; i < c.stints.length; i++) {
            p.u8(1436 + 3 * i, c.stints[i][0]).u8(1437 + 3 * i, c.stints[i][1]).u8(1438 + 3 * i, c.stints[i][2]);
        }
        return p;
    }

    /** One history packet per car in the session, as the game cycles through them. */
    List<PacketBytes> histories(Car... cars) {
        List<PacketBytes> all = new ArrayList<>();
        for (Car car : cars) {
            all.add(history(car));
        }
        return all;
    }

    /** The packets of a running session, in the order the screens need them. */
    List<PacketBytes> running(int type, int track, Car... cars) {
        // The session packet leads, so the per-car packets that follow are handled under that
        // session; the history packets come last.
        List<PacketBytes> all = new ArrayList<>(List.of(session(type, track), participants(cars), status(cars),
                telemetry(cars), damage(cars), laps(cars)));
        all.addAll(histories(cars));
        return all;
    }

    PacketBytes penalty(int type, int infringement, int car, int lap) {
        // A 45-byte event packet with the code PENA. Byte 35 is the car index, byte 36 is always
        // 255, and byte 38 holds the lap.
        return packet(3, 45).text(29, "PENA").u8(33, type).u8(34, infringement).u8(35, car).u8(36, 255).u8(38, lap);
    }

    /** Players: {team, car number, ready status} with their names. */
    PacketBytes lobby(String[] names, int[][] players) {
        // Players get 58-byte records from 30. players must have at least as many rows as names,
        // because index i of each describes the same player.
        PacketBytes p = packet(9, 1306).u8(29, names.length);
        for (int i = 0; i < names.length; i++) {
            int o = 30 + i * 58;
            p.u8(o + 1, players[i][0]).text(o + 4, names[i]).u8(o + 52, players[i][1]).u8(o + 57, players[i][2]);
        }
        return p;
    }

    /** Cars' rows: {position, laps, grid, pit stops, result status, best lap ms, penalties time, penalties}, race time in s. */
    PacketBytes classification(Car[] cars, int[][] rows, double[] raceTimes) {
        // Records are placed by each car's idx rather than by i, but rows[i] and raceTimes[i] must
        // belong to cars[i]. The race time is written as a 64-bit float at o + 10.
        PacketBytes p = packet(8, 1020).u8(29, cars.length);
        for (int i = 0; i < cars.length; i++) {
            int o = 30 + cars[i].idx * 45;
            int[] r = rows[i];
            p.u8(o, r[0]).u8(o + 1, r[1]).u8(o + 2, r[2]).u8(o + 4, r[3]).u8(o + 5, r[4]).u32(o + 6, r[5])
                    .f64(o + 10, raceTimes[i]).u8(o + 18, r[6]).u8(o + 19, r[7]);
        }
        return p;
    }
}

package f12024.packets.event;

/**
 * Common type for event payloads. Events that carry no details leave PacketEventData.event null.
 */
public class EventDataDetails{

    // elements, or structure of the element depends of the event type
}

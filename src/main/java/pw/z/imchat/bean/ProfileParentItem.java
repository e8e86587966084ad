/*
 * Abstract base whose subclasses supply a type code, while it holds an in-room flag and a payload
 * change code, starting at false and 0, behind final accessors.
 */
package pw.z.imchat.bean;

public abstract class ProfileParentItem {
    public abstract int getType();

    private boolean inRoom;

    private int payloadChangeType;

    public final boolean getInRoom() {
        return inRoom;
    }

    public final void setInRoom(boolean inRoom) {
        this.inRoom = inRoom;
    }

    public final int getPayloadChangeType() {
        return payloadChangeType;
    }

    public final void setPayloadChangeType(int payloadChangeType) {
        this.payloadChangeType = payloadChangeType;
    }
}

/*
 * Final class with no members, holding no state and defining no behaviour.
 */
package pw.z.imchat.feature.baseroom;

public final class BaseRoomFeature {
}

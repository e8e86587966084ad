/*
 * Lets an implementer report, through isGroup, whether it stands for a group.
 */
package pw.z.imchat.bean;

public interface ChannelGroupManage {
    boolean isGroup();
}

/*
 * Holds two DNS labels in public final fields that only the constructor sets.
 */
package app.dns.model;

import org.minidns.dnslabel.DnsLabel;

public class LabelPair {
    public final DnsLabel first;
    public final DnsLabel second;

    public LabelPair(DnsLabel first, DnsLabel second) {
        this.first = first;
        this.second = second;
    }
}

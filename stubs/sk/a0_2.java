// Stand-in for the sink type that app/textdiff's DiffCallback copies ranges into (an obfuscated class of an unidentified
// library, not served): DiffCallback names the type only and calls none of its members.
package sk;

public interface a0_2 {
}
